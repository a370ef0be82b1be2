/*
 * Gives typed access to the root ConstraintLayout and message TextView of
 * R.layout.content_fragment and holds a ContentViewModel reference. setModel is abstract and left
 * to a subclass. The inflate overloads pass that layout to ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that was already inflated. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.studio.content.ContentViewModel;

public abstract class ContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView message;

  /**
   * Model last passed to setModel. getModel returns it, or null if none was set.
   */
  @Bindable
  protected ContentViewModel mModel;

  /**
   * Stores the root layout and message view resolved by the subclass. _localFieldCount sizes the
   * superclass's table of observed fields.
   */
  protected ContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.message = message;
  }

  public abstract void setModel(@Nullable ContentViewModel model);

  @Nullable
  public ContentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters without attaching the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal choosing the binding class from
    // R.layout.content_fragment.
    return (ContentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent.
    return (ContentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_fragment, null, false, component);
  }

  public static ContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The layout id lets the library select the binding for
    // content_fragment.
    return (ContentFragmentBinding)bind(component, view, R.layout.content_fragment);
  }
}
