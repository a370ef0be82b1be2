/*
 * Holds typed references to the views of the fragment_verify_phone layout plus a
 * VerifyPhoneViewModel, and offers static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which call
 * inflateInternal or bind with the layout id. setModel is abstract, so a concrete subclass must
 * store the model and drive the view updates.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel;

public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout resendContainer;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final TextView verifyPhoneEnterText;

  @NonNull
  public final ImageView verifyPhoneLogo;

  @NonNull
  public final TextView verifyPhoneNumber;

  @NonNull
  public final Button verifyPhoneResendBtn;

  @NonNull
  public final MaterialButton verifyPhoneTimerBtn;

  @NonNull
  public final LinearLayout verifyPhoneTimerContainer;

  @NonNull
  public final ProgressBar verifyPhoneTimerProgress;

  @NonNull
  public final TextView verifyPhoneWaitingText;

  /**
   * Protected so that the subclass's setModel can store it; getModel returns whatever was last
   * stored, or null before any set.
   */
  @Bindable
  protected VerifyPhoneViewModel mModel;

  protected FragmentVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout resendContainer, EditText verificationCode, TextView verifyPhoneEnterText,
      ImageView verifyPhoneLogo, TextView verifyPhoneNumber, Button verifyPhoneResendBtn,
      MaterialButton verifyPhoneTimerBtn, LinearLayout verifyPhoneTimerContainer,
      ProgressBar verifyPhoneTimerProgress, TextView verifyPhoneWaitingText) {
    // _localFieldCount tells the base class how many observed fields the subclass will register;
    // each view reference is final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.resendContainer = resendContainer;
    this.verificationCode = verificationCode;
    this.verifyPhoneEnterText = verifyPhoneEnterText;
    this.verifyPhoneLogo = verifyPhoneLogo;
    this.verifyPhoneNumber = verifyPhoneNumber;
    this.verifyPhoneResendBtn = verifyPhoneResendBtn;
    this.verifyPhoneTimerBtn = verifyPhoneTimerBtn;
    this.verifyPhoneTimerContainer = verifyPhoneTimerContainer;
    this.verifyPhoneTimerProgress = verifyPhoneTimerProgress;
    this.verifyPhoneWaitingText = verifyPhoneWaitingText;
  }

  public abstract void setModel(@Nullable VerifyPhoneViewModel model);

  @Nullable
  public VerifyPhoneViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, null, false, component);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_verify_phone layout, since the result is cast to
    // this type.
    return (FragmentVerifyPhoneBinding)bind(component, view, R.layout.fragment_verify_phone);
  }
}
