/*
 * Declares the bound views and the two bindable variables, item and listener, for a
 * settings-navigation element row. It also declares static factories that either inflate
 * R.layout.setting_nav_row_element or attach to a view already inflated from it. Each factory
 * without a component argument forwards to its component overload with
 * DataBindingUtil.getDefaultComponent(). That overload casts the result of inflateInternal or bind
 * to this type.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class SettingNavRowElementBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor from the views the caller maps out
   * of the layout.
   */
  @NonNull
  public final CircleImageView settingBtnBg;

  @NonNull
  public final ImageView settingBtnImg;

  @NonNull
  public final TextView settingTitle;

  /**
   * Only read here; the abstract setters below leave storing it and scheduling a rebind to a
   * subclass.
   */
  @Bindable
  protected SettingsNavRecyclerListener mListener;

  @Bindable
  protected Setting.SettingElement mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks for change
   * notifications.
   */
  protected SettingNavRowElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView settingBtnBg, ImageView settingBtnImg, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingBtnBg = settingBtnBg;
    this.settingBtnImg = settingBtnImg;
    this.settingTitle = settingTitle;
  }

  /**
   * Abstract, so that an implementation can mark its dirty state and request a rebind along with
   * storing the value.
   */
  public abstract void setListener(@Nullable SettingsNavRecyclerListener listener);

  @Nullable
  public SettingsNavRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable Setting.SettingElement item);

  @Nullable
  public Setting.SettingElement getItem() {
    return mItem;
  }

  @NonNull
  public static SettingNavRowElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding class registered for this layout
    // id.
    return (SettingNavRowElementBinding)inflateInternal(inflater, R.layout.setting_nav_row_element, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingNavRowElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a view that is not attached anywhere, and the
    // caller adds it where needed.
    return (SettingNavRowElementBinding)inflateInternal(inflater, R.layout.setting_nav_row_element, null, false, bindingComponent);
  }

  @NonNull
  public static SettingNavRowElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingNavRowElementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that was already inflated from this layout; the cast depends on that layout
    // id.
    return (SettingNavRowElementBinding)bind(bindingComponent, view, R.layout.setting_nav_row_element);
  }
}
