/*
 * Declares the views and the item and listener variables of the user row in the settings
 * navigation, together with static factories for R.layout.setting_nav_row_user. The row holds a
 * full name, a description, a circular user image and a progress bar. The factories without a
 * component argument forward DataBindingUtil.getDefaultComponent() to overloads that cast the
 * result of inflateInternal or bind to this type.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.Setting;
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SettingNavRowUserBinding extends ViewDataBinding {
  /**
   * Each view is final and assigned once from the constructor arguments.
   */
  @NonNull
  public final TextView settingFullName;

  @NonNull
  public final TextView settingUserDesc;

  @NonNull
  public final CircleImageView settingUserImg;

  @NonNull
  public final ProgressBar userLoadingProgress;

  @Bindable
  protected SettingsNavRecyclerListener mListener;

  /**
   * Typed as Setting.SettingUser; the abstract setters below leave storing the value and
   * scheduling a rebind to an implementation.
   */
  @Bindable
  protected Setting.SettingUser mItem;

  protected SettingNavRowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingFullName, TextView settingUserDesc, CircleImageView settingUserImg,
      ProgressBar userLoadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingFullName = settingFullName;
    this.settingUserDesc = settingUserDesc;
    this.settingUserImg = settingUserImg;
    this.userLoadingProgress = userLoadingProgress;
  }

  /**
   * Abstract; this class only reads the listener back through getListener.
   */
  public abstract void setListener(@Nullable SettingsNavRecyclerListener listener);

  @Nullable
  public SettingsNavRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable Setting.SettingUser item);

  @Nullable
  public Setting.SettingUser getItem() {
    return mItem;
  }

  @NonNull
  public static SettingNavRowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // id.
    return (SettingNavRowUserBinding)inflateInternal(inflater, R.layout.setting_nav_row_user, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingNavRowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller attaches the view.
    return (SettingNavRowUserBinding)inflateInternal(inflater, R.layout.setting_nav_row_user, null, false, bindingComponent);
  }

  @NonNull
  public static SettingNavRowUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must come from this layout.
    return (SettingNavRowUserBinding)bind(bindingComponent, view, R.layout.setting_nav_row_user);
  }
}
