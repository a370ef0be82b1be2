/*
 * Declares the bindable item for a plain section-title row in the settings navigation, plus static
 * factories for R.layout.setting_nav_row_title. The row exposes no view fields and no listener.
 * The factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * component overloads, which cast the result to this type.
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
import com.solbeno.whatstory.data.cloud.models.Setting;

public abstract class SettingNavRowTitleBinding extends ViewDataBinding {
  /**
   * Only read here; storing it is left to an implementation of the abstract setItem.
   */
  @Bindable
  protected Setting.SettingTitle mItem;

  /**
   * No view parameters, because this class exposes no bound view.
   */
  protected SettingNavRowTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Setting.SettingTitle item);

  @Nullable
  public Setting.SettingTitle getItem() {
    return mItem;
  }

  @NonNull
  public static SettingNavRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is valid because inflateInternal creates the binding registered for this layout id.
    return (SettingNavRowTitleBinding)inflateInternal(inflater, R.layout.setting_nav_row_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingNavRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching the view.
    return (SettingNavRowTitleBinding)inflateInternal(inflater, R.layout.setting_nav_row_title, null, false, bindingComponent);
  }

  @NonNull
  public static SettingNavRowTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent
      ) {
    // The view must have been inflated from this layout.
    return (SettingNavRowTitleBinding)bind(bindingComponent, view, R.layout.setting_nav_row_title);
  }
}
