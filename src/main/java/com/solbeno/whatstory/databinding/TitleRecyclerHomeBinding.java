/*
 * Declares the typed access point for the title_recycler_home layout, whose only bound view,
 * homeRecTitle, is also its root. One bindable Integer, the title, is stored by the subclass's
 * setTitle and returned by getTitle, null until set. Static inflate and bind factories pass the
 * layout id to ViewDataBinding.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public abstract class TitleRecyclerHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeRecTitle;

  /**
   * Boxed so it can be null; the subclass passes it unchanged to the text adapter.
   */
  @Bindable
  protected Integer mTitle;

  /**
   * The single view arrives already located by the subclass.
   */
  protected TitleRecyclerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeRecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRecTitle = homeRecTitle;
  }

  public abstract void setTitle(@Nullable Integer title);

  @Nullable
  public Integer getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static TitleRecyclerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleRecyclerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleRecyclerHomeBinding>inflateInternal(inflater, R.layout.title_recycler_home, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no parent layout params apply.
   */
  @NonNull
  public static TitleRecyclerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleRecyclerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleRecyclerHomeBinding>inflateInternal(inflater, R.layout.title_recycler_home, null, false, component);
  }

  /**
   * The view must come from title_recycler_home, as the lookup is keyed by that layout id.
   */
  @NonNull
  public static TitleRecyclerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleRecyclerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleRecyclerHomeBinding)bind(component, view, R.layout.title_recycler_home);
  }
}
