/*
 * Binds the profile-settings screen layout to Java fields and to a ProfileSettingsViewModel. The
 * static inflate and bind factories pass the activity_profile_settings layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the binding object. The
 * protected constructor takes each located view and stores it in a public final field. Callers
 * then attach a model with setModel, which subclasses implement, and read it back with getModel.
 * The view fields are fixed at construction, while mModel can change afterwards.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setModel has no body here; the public final fields let callers reach each view
 * directly instead of searching the hierarchy.
 */
public abstract class ActivityProfileSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton profileSettingsBackBtn;

  @NonNull
  public final AutoCompleteTextView profileSettingsBirthDay;

  @NonNull
  public final TextInputLayout profileSettingsBirthDayLayout;

  @NonNull
  public final AutoCompleteTextView profileSettingsBirthMonth;

  @NonNull
  public final TextInputLayout profileSettingsBirthMonthLayout;

  @NonNull
  public final AutoCompleteTextView profileSettingsBirthYear;

  @NonNull
  public final TextInputLayout profileSettingsBirthYearLayout;

  @NonNull
  public final Guideline profileSettingsCenterGuideline;

  @NonNull
  public final MaterialButton profileSettingsChangeImgBtn;

  @NonNull
  public final ImageButton profileSettingsChangeImgImBtn;

  @NonNull
  public final CircleImageView profileSettingsColorOverImg;

  @NonNull
  public final AutoCompleteTextView profileSettingsCountry;

  @NonNull
  public final TextInputLayout profileSettingsCountryLayout;

  @NonNull
  public final TextInputEditText profileSettingsFName;

  @NonNull
  public final TextInputLayout profileSettingsFNameLayout;

  @NonNull
  public final Chip profileSettingsGenderFemale;

  @NonNull
  public final ChipGroup profileSettingsGenderGroup;

  @NonNull
  public final Chip profileSettingsGenderMale;

  @NonNull
  public final TextView profileSettingsGenderTitle;

  @NonNull
  public final TextInputEditText profileSettingsLName;

  @NonNull
  public final TextInputLayout profileSettingsLNameLayout;

  @NonNull
  public final Barrier profileSettingsNameBarrier;

  @NonNull
  public final MaterialButton profileSettingsSaveBtn;

  @NonNull
  public final TextView profileSettingsTitle;

  @NonNull
  public final CircleImageView profileSettingsUserImg;

  @Bindable
  protected ProfileSettingsViewModel mModel;

  /**
   * Receives views already found in the inflated hierarchy; _root is the top view of the layout
   * and _localFieldCount, the number of observable fields this binding tracks, goes unchanged to
   * the base class.
   */
  protected ActivityProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton profileSettingsBackBtn, AutoCompleteTextView profileSettingsBirthDay,
      TextInputLayout profileSettingsBirthDayLayout, AutoCompleteTextView profileSettingsBirthMonth,
      TextInputLayout profileSettingsBirthMonthLayout, AutoCompleteTextView profileSettingsBirthYear,
      TextInputLayout profileSettingsBirthYearLayout, Guideline profileSettingsCenterGuideline,
      MaterialButton profileSettingsChangeImgBtn, ImageButton profileSettingsChangeImgImBtn,
      CircleImageView profileSettingsColorOverImg, AutoCompleteTextView profileSettingsCountry,
      TextInputLayout profileSettingsCountryLayout, TextInputEditText profileSettingsFName,
      TextInputLayout profileSettingsFNameLayout, Chip profileSettingsGenderFemale,
      ChipGroup profileSettingsGenderGroup, Chip profileSettingsGenderMale,
      TextView profileSettingsGenderTitle, TextInputEditText profileSettingsLName,
      TextInputLayout profileSettingsLNameLayout, Barrier profileSettingsNameBarrier,
      MaterialButton profileSettingsSaveBtn, TextView profileSettingsTitle,
      CircleImageView profileSettingsUserImg) {
    // The base class must be set up first, as Java requires; the assignments after it only copy
    // references, so their order has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileSettingsBackBtn = profileSettingsBackBtn;
    this.profileSettingsBirthDay = profileSettingsBirthDay;
    this.profileSettingsBirthDayLayout = profileSettingsBirthDayLayout;
    this.profileSettingsBirthMonth = profileSettingsBirthMonth;
    this.profileSettingsBirthMonthLayout = profileSettingsBirthMonthLayout;
    this.profileSettingsBirthYear = profileSettingsBirthYear;
    this.profileSettingsBirthYearLayout = profileSettingsBirthYearLayout;
    this.profileSettingsCenterGuideline = profileSettingsCenterGuideline;
    this.profileSettingsChangeImgBtn = profileSettingsChangeImgBtn;
    this.profileSettingsChangeImgImBtn = profileSettingsChangeImgImBtn;
    this.profileSettingsColorOverImg = profileSettingsColorOverImg;
    this.profileSettingsCountry = profileSettingsCountry;
    this.profileSettingsCountryLayout = profileSettingsCountryLayout;
    this.profileSettingsFName = profileSettingsFName;
    this.profileSettingsFNameLayout = profileSettingsFNameLayout;
    this.profileSettingsGenderFemale = profileSettingsGenderFemale;
    this.profileSettingsGenderGroup = profileSettingsGenderGroup;
    this.profileSettingsGenderMale = profileSettingsGenderMale;
    this.profileSettingsGenderTitle = profileSettingsGenderTitle;
    this.profileSettingsLName = profileSettingsLName;
    this.profileSettingsLNameLayout = profileSettingsLNameLayout;
    this.profileSettingsNameBarrier = profileSettingsNameBarrier;
    this.profileSettingsSaveBtn = profileSettingsSaveBtn;
    this.profileSettingsTitle = profileSettingsTitle;
    this.profileSettingsUserImg = profileSettingsUserImg;
  }

  /**
   * Declared without a body, so each concrete subclass decides how the new model is stored and
   * when the bound views refresh; null is an allowed argument.
   */
  public abstract void setModel(@Nullable ProfileSettingsViewModel model);

  /**
   * Returns the field as is, so the result stays null until a non-null model has been set.
   */
  @Nullable
  public ProfileSettingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component so callers avoid the deprecated overload
    // that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_profile_settings and builds its binding in one step. If root is null, no
    // parent layout parameters apply. The explicit type argument fixes the return type.
    return ViewDataBinding.<ActivityProfileSettingsBinding>inflateInternal(inflater, R.layout.activity_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut as the three-argument inflate, for callers with no parent
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is never attached anywhere; the caller must
    // place getRoot() itself, for example through setContentView in an activity.
    return ViewDataBinding.<ActivityProfileSettingsBinding>inflateInternal(inflater, R.layout.activity_profile_settings, null, false, component);
  }

  public static ActivityProfileSettingsBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from activity_profile_settings, for example by
    // the framework, and needs a binding attached afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base method which layout's binding to create for the view; the cast
    // is needed because that method returns the general ViewDataBinding type.
    return (ActivityProfileSettingsBinding)bind(component, view, R.layout.activity_profile_settings);
  }
}
