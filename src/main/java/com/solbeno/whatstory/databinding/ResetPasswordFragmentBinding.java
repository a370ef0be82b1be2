/*
 * Declares the reset password screen's binding type: public handles to its views, a bindable model
 * reference, and static factories that inflate or bind the reset_password_fragment layout. The
 * concrete subclass fills the view fields through the protected constructor and implements
 * setModel. The inflate and bind overloads without a component all delegate to the overloads that
 * take one, passing the default component.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton resetPasswordBackBtn;

  @NonNull
  public final Guideline resetPasswordCenterGuideline;

  @NonNull
  public final TextInputEditText resetPasswordEmail;

  @NonNull
  public final TextInputLayout resetPasswordEmailLayout;

  @NonNull
  public final ImageView resetPasswordFcLogo;

  @NonNull
  public final TextView resetPasswordForgetDesc;

  @NonNull
  public final TextView resetPasswordForgetTitle;

  @NonNull
  public final ProgressBar resetPasswordLoading;

  @NonNull
  public final MaterialButton resetPasswordRestBtn;

  @NonNull
  public final TextView resetPasswordTitle;

  /**
   * Holds the current view model. It is assigned only through setModel in the subclass and
   * returned as is by getModel.
   */
  @Bindable
  protected ResetPasswordViewModel mModel;

  /**
   * Each view argument is stored once in a final field, so the views a binding exposes never
   * change after construction.
   */
  protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton resetPasswordBackBtn, Guideline resetPasswordCenterGuideline,
      TextInputEditText resetPasswordEmail, TextInputLayout resetPasswordEmailLayout,
      ImageView resetPasswordFcLogo, TextView resetPasswordForgetDesc,
      TextView resetPasswordForgetTitle, ProgressBar resetPasswordLoading,
      MaterialButton resetPasswordRestBtn, TextView resetPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetPasswordBackBtn = resetPasswordBackBtn;
    this.resetPasswordCenterGuideline = resetPasswordCenterGuideline;
    this.resetPasswordEmail = resetPasswordEmail;
    this.resetPasswordEmailLayout = resetPasswordEmailLayout;
    this.resetPasswordFcLogo = resetPasswordFcLogo;
    this.resetPasswordForgetDesc = resetPasswordForgetDesc;
    this.resetPasswordForgetTitle = resetPasswordForgetTitle;
    this.resetPasswordLoading = resetPasswordLoading;
    this.resetPasswordRestBtn = resetPasswordRestBtn;
    this.resetPasswordTitle = resetPasswordTitle;
  }

  /**
   * Implementations must store the model and schedule a rebind. Null is allowed and unbinds the
   * views' model inputs.
   */
  public abstract void setModel(@Nullable ResetPasswordViewModel Model);

  @Nullable
  public ResetPasswordViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. Calling this is the same as calling the
    // overload below with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates reset_password_fragment into the given parent and attaches it only when
    // attachToRoot is true, then returns its binding.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches. The caller places the returned root view.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
  }

  public static ResetPasswordFragmentBinding bind(@NonNull View view) {
    // Binds an existing view that was already inflated from reset_password_fragment, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is reset_password_fragment, because the layout id passed
    // here selects the binding class.
    return (ResetPasswordFragmentBinding)bind(component, view, R.layout.reset_password_fragment);
  }
}
