/*
 * Binds the about-settings screen layout to an AboutSettingsViewModel. It keeps one typed, final
 * reference for each named view, plus the bound model in mModel, which getModel reads back. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_about_settings. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setModel is left abstract, so the concrete binding
 * decides how a new model is stored and when views are refreshed.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel;

public abstract class ActivityAboutSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView aboutSettingsCoverCon;

  @NonNull
  public final TextInputEditText aboutSettingsDesc;

  @NonNull
  public final TextInputLayout aboutSettingsDescLayout;

  @NonNull
  public final Guideline aboutSettingsGuideline;

  @NonNull
  public final TextInputEditText aboutSettingsQuote;

  @NonNull
  public final TextInputLayout aboutSettingsQuoteLayout;

  @NonNull
  public final MaterialButton aboutSettingsSaveBtn;

  @NonNull
  public final Toolbar aboutSettingsToolbar;

  @NonNull
  public final TextInputEditText aboutSettingsUsername;

  @NonNull
  public final TextInputLayout aboutSettingsUsernameLayout;

  @NonNull
  public final TextView mainTitle;

  /**
   * Null until setModel is called. The subclass's listeners and its executeBindings read this
   * field each time they run, so they always see the latest model.
   */
  @Bindable
  protected AboutSettingsViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots this binding tracks. The view
   * references are stored exactly as passed and are never reassigned.
   */
  protected ActivityAboutSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView aboutSettingsCoverCon, TextInputEditText aboutSettingsDesc,
      TextInputLayout aboutSettingsDescLayout, Guideline aboutSettingsGuideline,
      TextInputEditText aboutSettingsQuote, TextInputLayout aboutSettingsQuoteLayout,
      MaterialButton aboutSettingsSaveBtn, Toolbar aboutSettingsToolbar,
      TextInputEditText aboutSettingsUsername, TextInputLayout aboutSettingsUsernameLayout,
      TextView mainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSettingsCoverCon = aboutSettingsCoverCon;
    this.aboutSettingsDesc = aboutSettingsDesc;
    this.aboutSettingsDescLayout = aboutSettingsDescLayout;
    this.aboutSettingsGuideline = aboutSettingsGuideline;
    this.aboutSettingsQuote = aboutSettingsQuote;
    this.aboutSettingsQuoteLayout = aboutSettingsQuoteLayout;
    this.aboutSettingsSaveBtn = aboutSettingsSaveBtn;
    this.aboutSettingsToolbar = aboutSettingsToolbar;
    this.aboutSettingsUsername = aboutSettingsUsername;
    this.aboutSettingsUsernameLayout = aboutSettingsUsernameLayout;
    this.mainTitle = mainTitle;
  }

  /**
   * Implementations must store the model and schedule a rebind. Passing null leaves the views
   * bound to empty values.
   */
  public abstract void setModel(@Nullable AboutSettingsViewModel model);

  @Nullable
  public AboutSettingsViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component, so it behaves like the four-argument overload with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityAboutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityAboutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to root, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityAboutSettingsBinding>inflateInternal(inflater, R.layout.activity_about_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so no parent layout
   * parameters are applied to the root view.
   */
  @NonNull
  public static ActivityAboutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityAboutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached. The caller must add getRoot() to a hierarchy or pass it to
    // setContentView.
    return ViewDataBinding.<ActivityAboutSettingsBinding>inflateInternal(inflater, R.layout.activity_about_settings, null, false, component);
  }

  /**
   * For a view already inflated from activity_about_settings. The binding reuses that view tree
   * instead of inflating a new one.
   */
  public static ActivityAboutSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  public static ActivityAboutSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast narrows it to this type.
    return (ActivityAboutSettingsBinding)bind(component, view, R.layout.activity_about_settings);
  }
}
