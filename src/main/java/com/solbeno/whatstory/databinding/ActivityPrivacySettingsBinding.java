/*
 * Declares the view-holder contract for the activity_privacy_settings layout. It holds a title, a
 * toolbar, a save button, an optional guideline, and eight settings groups. Each group is made of
 * a TextView ending in H, a SwitchMaterial ending in S and a TextView ending in T. It also keeps a
 * bindable PrivacySettingsViewModel slot whose setModel is left to subclasses. Static inflate and
 * bind methods look up the layout resource and delegate to ViewDataBinding, which returns a
 * concrete subclass that passes in every view through the protected constructor.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel;

public abstract class ActivityPrivacySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView privacySettingsDcpH;

  @NonNull
  public final SwitchMaterial privacySettingsDcpS;

  @NonNull
  public final TextView privacySettingsDcpT;

  @NonNull
  public final TextView privacySettingsDppH;

  @NonNull
  public final SwitchMaterial privacySettingsDppS;

  @NonNull
  public final TextView privacySettingsDppT;

  @Nullable
  public final Guideline privacySettingsGuideline;

  @NonNull
  public final TextView privacySettingsOcpH;

  @NonNull
  public final SwitchMaterial privacySettingsOcpS;

  @NonNull
  public final TextView privacySettingsOcpT;

  @NonNull
  public final TextView privacySettingsOppH;

  @NonNull
  public final SwitchMaterial privacySettingsOppS;

  @NonNull
  public final TextView privacySettingsOppT;

  /**
   * The single button in this binding. The eight switches sit alongside it as separate fields.
   */
  @NonNull
  public final MaterialButton privacySettingsSaveBtn;

  @NonNull
  public final TextView privacySettingsSbdH;

  @NonNull
  public final SwitchMaterial privacySettingsSbdS;

  @NonNull
  public final TextView privacySettingsSbdT;

  @NonNull
  public final TextView privacySettingsScH;

  @NonNull
  public final SwitchMaterial privacySettingsScS;

  @NonNull
  public final TextView privacySettingsScT;

  @NonNull
  public final TextView privacySettingsScmH;

  @NonNull
  public final SwitchMaterial privacySettingsScmS;

  @NonNull
  public final TextView privacySettingsScmT;

  @NonNull
  public final TextView privacySettingsSmbH;

  @NonNull
  public final SwitchMaterial privacySettingsSmbS;

  @NonNull
  public final TextView privacySettingsSmbT;

  @NonNull
  public final Toolbar privacySettingsToolbar;

  /**
   * Assigned by subclass setModel implementations and returned by getModel. It is null until a
   * model is set.
   */
  @Bindable
  protected PrivacySettingsViewModel mModel;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass views in exactly
   * this sequence. Many neighbouring parameters share a type, such as the H and T TextViews, so
   * the compiler cannot catch a swapped pair.
   */
  protected ActivityPrivacySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mainTitle, TextView privacySettingsDcpH,
      SwitchMaterial privacySettingsDcpS, TextView privacySettingsDcpT, TextView privacySettingsDppH,
      SwitchMaterial privacySettingsDppS, TextView privacySettingsDppT,
      Guideline privacySettingsGuideline, TextView privacySettingsOcpH,
      SwitchMaterial privacySettingsOcpS, TextView privacySettingsOcpT, TextView privacySettingsOppH,
      SwitchMaterial privacySettingsOppS, TextView privacySettingsOppT,
      MaterialButton privacySettingsSaveBtn, TextView privacySettingsSbdH,
      SwitchMaterial privacySettingsSbdS, TextView privacySettingsSbdT, TextView privacySettingsScH,
      SwitchMaterial privacySettingsScS, TextView privacySettingsScT, TextView privacySettingsScmH,
      SwitchMaterial privacySettingsScmS, TextView privacySettingsScmT, TextView privacySettingsSmbH,
      SwitchMaterial privacySettingsSmbS, TextView privacySettingsSmbT, Toolbar privacySettingsToolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTitle = mainTitle;
    this.privacySettingsDcpH = privacySettingsDcpH;
    this.privacySettingsDcpS = privacySettingsDcpS;
    this.privacySettingsDcpT = privacySettingsDcpT;
    this.privacySettingsDppH = privacySettingsDppH;
    this.privacySettingsDppS = privacySettingsDppS;
    this.privacySettingsDppT = privacySettingsDppT;
    this.privacySettingsGuideline = privacySettingsGuideline;
    this.privacySettingsOcpH = privacySettingsOcpH;
    this.privacySettingsOcpS = privacySettingsOcpS;
    this.privacySettingsOcpT = privacySettingsOcpT;
    this.privacySettingsOppH = privacySettingsOppH;
    this.privacySettingsOppS = privacySettingsOppS;
    this.privacySettingsOppT = privacySettingsOppT;
    this.privacySettingsSaveBtn = privacySettingsSaveBtn;
    this.privacySettingsSbdH = privacySettingsSbdH;
    this.privacySettingsSbdS = privacySettingsSbdS;
    this.privacySettingsSbdT = privacySettingsSbdT;
    this.privacySettingsScH = privacySettingsScH;
    this.privacySettingsScS = privacySettingsScS;
    this.privacySettingsScT = privacySettingsScT;
    this.privacySettingsScmH = privacySettingsScmH;
    this.privacySettingsScmS = privacySettingsScmS;
    this.privacySettingsScmT = privacySettingsScmT;
    this.privacySettingsSmbH = privacySettingsSmbH;
    this.privacySettingsSmbS = privacySettingsSmbS;
    this.privacySettingsSmbT = privacySettingsSmbT;
    this.privacySettingsToolbar = privacySettingsToolbar;
  }

  /**
   * Each subclass decides how a new model is stored and when the views refresh.
   */
  public abstract void setModel(@Nullable PrivacySettingsViewModel model);

  @Nullable
  public PrivacySettingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root and attachToRoot false, the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_privacy_settings and returns the result typed as this class.
    return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, matching the single-argument
    // overload.
    return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, null, false, component);
  }

  public static ActivityPrivacySettingsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one. The view must come from
    // activity_privacy_settings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view's layout maps to a subclass of this type.
    return (ActivityPrivacySettingsBinding)bind(component, view, R.layout.activity_privacy_settings);
  }
}
