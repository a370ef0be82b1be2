// Stand-in for androidx.databinding:databinding-adapters' CompoundButtonBindingAdapter (not served): android:checked, one- and two-way.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    /** Only a real change is applied, so a value written back does not fire the listener again. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** checkedAttrChanged hears of every change of the checked state, after listener. */
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener checkedAttrChanged) {
        if (checkedAttrChanged == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
            checkedAttrChanged.onChange();
        });
    }
}
