/*
 * Declares the phone login layout's binding: final references to nine views, a bindable
 * PhoneLoginViewModel slot, and static inflate and bind factories. The factories go through
 * ViewDataBinding with the fragment_phone_login layout and return the concrete subclass, which
 * implements setModel and the binding logic. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload that does take one.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView hiTitle;

  @NonNull
  public final AutoCompleteTextView phoneCountriesDropdown;

  @NonNull
  public final TextInputLayout phoneCountriesMenu;

  @NonNull
  public final TextInputEditText phoneCountryCode;

  @NonNull
  public final TextInputLayout phoneCountryCodeLayout;

  @NonNull
  public final Button phoneProceedBtn;

  @NonNull
  public final TextInputEditText phoneSimNumber;

  @NonNull
  public final TextInputLayout phoneSimNumberLayout;

  @NonNull
  public final TextView startText;

  /**
   * Written by the subclass's setModel. It is null until a model is set, and getModel returns
   * whatever is stored here.
   */
  @Bindable
  protected PhoneLoginViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable field slots to reserve. The view
   * arguments must arrive in the order the fields are listed.
   */
  protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hiTitle, AutoCompleteTextView phoneCountriesDropdown,
      TextInputLayout phoneCountriesMenu, TextInputEditText phoneCountryCode,
      TextInputLayout phoneCountryCodeLayout, Button phoneProceedBtn,
      TextInputEditText phoneSimNumber, TextInputLayout phoneSimNumberLayout, TextView startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiTitle = hiTitle;
    this.phoneCountriesDropdown = phoneCountriesDropdown;
    this.phoneCountriesMenu = phoneCountriesMenu;
    this.phoneCountryCode = phoneCountryCode;
    this.phoneCountryCodeLayout = phoneCountryCodeLayout;
    this.phoneProceedBtn = phoneProceedBtn;
    this.phoneSimNumber = phoneSimNumber;
    this.phoneSimNumberLayout = phoneSimNumberLayout;
    this.startText = startText;
  }

  public abstract void setModel(@Nullable PhoneLoginViewModel Model);

  @Nullable
  public PhoneLoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the layout standalone, without layout params
    // from any container.
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view by looking up this layout, then casts the result to this
    // type.
    return (FragmentPhoneLoginBinding)bind(component, view, R.layout.fragment_phone_login);
  }
}
