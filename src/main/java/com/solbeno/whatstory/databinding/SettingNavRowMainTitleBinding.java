/*
 * Declares the back ImageButton and the item and listener variables for the header title row of
 * the settings navigation. It also provides static factories tied to
 * R.layout.setting_nav_row_main_title. Calls without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the component overloads cast what inflateInternal or
 * bind returns to this type.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.Setting;
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener;

public abstract class SettingNavRowMainTitleBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field; the row's title text view is not declared here.
   */
  @NonNull
  public final ImageButton settingNavBackBtn;

  @Bindable
  protected SettingsNavRecyclerListener mListener;

  /**
   * Typed as Setting.SettingMainTitle, so only that type can be stored in this row's item.
   */
  @Bindable
  protected Setting.SettingMainTitle mItem;

  /**
   * Takes the mapped back button along with the observable-field count and passes the count to
   * ViewDataBinding.
   */
  protected SettingNavRowMainTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton settingNavBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingNavBackBtn = settingNavBackBtn;
  }

  /**
   * Abstract; an implementation stores the listener, and this class only reads it back.
   */
  public abstract void setListener(@Nullable SettingsNavRecyclerListener listener);

  @Nullable
  public SettingsNavRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable Setting.SettingMainTitle item);

  @Nullable
  public Setting.SettingMainTitle getItem() {
    return mItem;
  }

  @NonNull
  public static SettingNavRowMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the default-component overload above still forwards here.
   */
  @Deprecated
  @NonNull
  public static SettingNavRowMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SettingNavRowMainTitleBinding)inflateInternal(inflater, R.layout.setting_nav_row_main_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingNavRowMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a view that is not attached anywhere.
    return (SettingNavRowMainTitleBinding)inflateInternal(inflater, R.layout.setting_nav_row_main_title, null, false, bindingComponent);
  }

  @NonNull
  public static SettingNavRowMainTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowMainTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from this layout for the cast to hold.
    return (SettingNavRowMainTitleBinding)bind(bindingComponent, view, R.layout.setting_nav_row_main_title);
  }
}
