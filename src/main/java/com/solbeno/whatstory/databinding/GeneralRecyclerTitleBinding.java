/*
 * Declares the binding type for the general_recycler_title layout: it holds a bindable Integer
 * title and offers static inflate and bind factories. Every inflate overload ends in
 * inflateInternal with R.layout.general_recycler_title, and the default DataBindingComponent is
 * used when none is given. bind casts the base bind result for that layout, and subclasses supply
 * setTitle.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public abstract class GeneralRecyclerTitleBinding extends ViewDataBinding {
  /**
   * Kept as an Integer so that null stays distinct from 0; only a subclass's setTitle writes it.
   */
  @Bindable
  protected Integer mTitle;

  protected GeneralRecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable Integer title);

  @Nullable
  public Integer getTitle() {
    return mTitle;
  }

  @NonNull
  public static GeneralRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralRecyclerTitleBinding>inflateInternal(inflater, R.layout.general_recycler_title, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralRecyclerTitleBinding>inflateInternal(inflater, R.layout.general_recycler_title, null, false, component);
  }

  public static GeneralRecyclerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralRecyclerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (GeneralRecyclerTitleBinding)bind(component, view, R.layout.general_recycler_title);
  }
}
