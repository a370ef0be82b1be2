// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (not served): this app's layouts use static adapters only, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
