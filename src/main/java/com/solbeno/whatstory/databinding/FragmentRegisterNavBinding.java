/*
 * Holds typed references to the views of the register-navigation layout, plus the bindable
 * RegisterNavViewModel, and leaves setModel abstract. The static inflate and bind methods create
 * or attach an instance for fragment_register_nav. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms, which call
 * ViewDataBinding.inflateInternal or bind. Views arrive through the constructor, so each field is
 * set once and never reassigned.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel;

public abstract class FragmentRegisterNavBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText regNavAccEmail;

  @NonNull
  public final TextInputLayout regNavAccEmailLayout;

  @NonNull
  public final TextInputEditText regNavAccPassword;

  @NonNull
  public final TextInputLayout regNavAccPasswordLayout;

  @NonNull
  public final Guideline regNavCenterGuideline;

  @NonNull
  public final TextInputEditText regNavConAccPassword;

  @NonNull
  public final TextInputLayout regNavConAccPasswordLayout;

  @NonNull
  public final MaterialButton regNavDefLoginBtn;

  @NonNull
  public final MaterialButton regNavFacebookAccBtn;

  @NonNull
  public final LoginButton regNavFacebookDefBtn;

  @NonNull
  public final ImageView regNavFcLogo;

  @NonNull
  public final TextView regNavForgottenPassBtn;

  @NonNull
  public final MaterialButton regNavGoogleAccBtn;

  @NonNull
  public final Barrier regNavInUpBarrier;

  @NonNull
  public final TextView regNavLoginNavBtn;

  @NonNull
  public final TextView regNavLoginNavDesc;

  @NonNull
  public final TextView regNavLoginTitle;

  @NonNull
  public final TextView regNavMethodsTitle;

  @NonNull
  public final MaterialButton regNavMobileNumberBtn;

  @NonNull
  public final ConstraintLayout regNavSecondaryCon;

  @NonNull
  public final MaterialButton regNavTwitterAccBtn;

  /**
   * Stores the variable that a subclass's setModel assigns. getModel returns null until that
   * happens.
   */
  @Bindable
  protected RegisterNavViewModel mModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; it is the number of observable fields
   * the concrete subclass tracks. The view arguments are stored in the same order they are
   * received.
   */
  protected FragmentRegisterNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText regNavAccEmail, TextInputLayout regNavAccEmailLayout,
      TextInputEditText regNavAccPassword, TextInputLayout regNavAccPasswordLayout,
      Guideline regNavCenterGuideline, TextInputEditText regNavConAccPassword,
      TextInputLayout regNavConAccPasswordLayout, MaterialButton regNavDefLoginBtn,
      MaterialButton regNavFacebookAccBtn, LoginButton regNavFacebookDefBtn,
      ImageView regNavFcLogo, TextView regNavForgottenPassBtn, MaterialButton regNavGoogleAccBtn,
      Barrier regNavInUpBarrier, TextView regNavLoginNavBtn, TextView regNavLoginNavDesc,
      TextView regNavLoginTitle, TextView regNavMethodsTitle, MaterialButton regNavMobileNumberBtn,
      ConstraintLayout regNavSecondaryCon, MaterialButton regNavTwitterAccBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regNavAccEmail = regNavAccEmail;
    this.regNavAccEmailLayout = regNavAccEmailLayout;
    this.regNavAccPassword = regNavAccPassword;
    this.regNavAccPasswordLayout = regNavAccPasswordLayout;
    this.regNavCenterGuideline = regNavCenterGuideline;
    this.regNavConAccPassword = regNavConAccPassword;
    this.regNavConAccPasswordLayout = regNavConAccPasswordLayout;
    this.regNavDefLoginBtn = regNavDefLoginBtn;
    this.regNavFacebookAccBtn = regNavFacebookAccBtn;
    this.regNavFacebookDefBtn = regNavFacebookDefBtn;
    this.regNavFcLogo = regNavFcLogo;
    this.regNavForgottenPassBtn = regNavForgottenPassBtn;
    this.regNavGoogleAccBtn = regNavGoogleAccBtn;
    this.regNavInUpBarrier = regNavInUpBarrier;
    this.regNavLoginNavBtn = regNavLoginNavBtn;
    this.regNavLoginNavDesc = regNavLoginNavDesc;
    this.regNavLoginTitle = regNavLoginTitle;
    this.regNavMethodsTitle = regNavMethodsTitle;
    this.regNavMobileNumberBtn = regNavMobileNumberBtn;
    this.regNavSecondaryCon = regNavSecondaryCon;
    this.regNavTwitterAccBtn = regNavTwitterAccBtn;
  }

  /**
   * Implemented by the layout-specific subclass.
   */
  public abstract void setModel(@Nullable RegisterNavViewModel model);

  @Nullable
  public RegisterNavViewModel getModel() {
    return mModel;
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false, the inflated view is
    // returned unattached.
    return ViewDataBinding.<FragmentRegisterNavBinding>inflateInternal(inflater, R.layout.fragment_register_nav, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is not attached to any
    // parent.
    return ViewDataBinding.<FragmentRegisterNavBinding>inflateInternal(inflater, R.layout.fragment_register_nav, null, false, component);
  }

  public static FragmentRegisterNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRegisterNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking form with the default component, giving a view with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRegisterNavBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view hierarchy under the fragment_register_nav layout id and casts the
    // result to this type.
    return (FragmentRegisterNavBinding)bind(component, view, R.layout.fragment_register_nav);
  }
}
