/*
 * Exposes the views of the fragment_user_info layout as typed fields and pairs them with a
 * UserInfoViewModel for data binding. Callers get an instance only through the static inflate or
 * bind factories, and each of them passes R.layout.fragment_user_info to ViewDataBinding, so the
 * object returned always matches that layout. The constructor only stores the view references it
 * is handed. The model is set through the abstract setModel and read back through getModel.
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
import com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView userInfoAgreementAnd;

  @NonNull
  public final TextView userInfoAgreementBase;

  @NonNull
  public final TextView userInfoAgreementDot;

  @NonNull
  public final TextView userInfoAgreementPrivacy;

  @NonNull
  public final TextView userInfoAgreementTerms;

  @NonNull
  public final AutoCompleteTextView userInfoBirthDay;

  @NonNull
  public final TextInputLayout userInfoBirthDayLayout;

  @NonNull
  public final AutoCompleteTextView userInfoBirthMonth;

  @NonNull
  public final TextInputLayout userInfoBirthMonthLayout;

  @NonNull
  public final AutoCompleteTextView userInfoBirthYear;

  @NonNull
  public final TextInputLayout userInfoBirthYearLayout;

  @NonNull
  public final Guideline userInfoCenterGuideline;

  @NonNull
  public final MaterialButton userInfoChangeImgBtn;

  @NonNull
  public final ImageButton userInfoChangeImgImBtn;

  @NonNull
  public final CircleImageView userInfoColorOverImg;

  @NonNull
  public final TextInputEditText userInfoFName;

  @NonNull
  public final TextInputLayout userInfoFNameLayout;

  @NonNull
  public final Chip userInfoGenderFemale;

  @NonNull
  public final ChipGroup userInfoGenderGroup;

  @NonNull
  public final Chip userInfoGenderMale;

  @NonNull
  public final TextView userInfoGenderTitle;

  @NonNull
  public final TextInputEditText userInfoLName;

  @NonNull
  public final TextInputLayout userInfoLNameLayout;

  @NonNull
  public final MaterialButton userInfoLoginBtn;

  @NonNull
  public final Barrier userInfoNameBarrier;

  @NonNull
  public final CircleImageView userInfoUserImg;

  @Bindable
  protected UserInfoViewModel mModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments must arrive in this exact order, because each one is stored positionally into the
   * field of the same name.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userInfoAgreementAnd, TextView userInfoAgreementBase, TextView userInfoAgreementDot,
      TextView userInfoAgreementPrivacy, TextView userInfoAgreementTerms,
      AutoCompleteTextView userInfoBirthDay, TextInputLayout userInfoBirthDayLayout,
      AutoCompleteTextView userInfoBirthMonth, TextInputLayout userInfoBirthMonthLayout,
      AutoCompleteTextView userInfoBirthYear, TextInputLayout userInfoBirthYearLayout,
      Guideline userInfoCenterGuideline, MaterialButton userInfoChangeImgBtn,
      ImageButton userInfoChangeImgImBtn, CircleImageView userInfoColorOverImg,
      TextInputEditText userInfoFName, TextInputLayout userInfoFNameLayout, Chip userInfoGenderFemale,
      ChipGroup userInfoGenderGroup, Chip userInfoGenderMale, TextView userInfoGenderTitle,
      TextInputEditText userInfoLName, TextInputLayout userInfoLNameLayout,
      MaterialButton userInfoLoginBtn, Barrier userInfoNameBarrier,
      CircleImageView userInfoUserImg) {
    // Java requires the superclass to be initialized before any field here can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoAgreementAnd = userInfoAgreementAnd;
    this.userInfoAgreementBase = userInfoAgreementBase;
    this.userInfoAgreementDot = userInfoAgreementDot;
    this.userInfoAgreementPrivacy = userInfoAgreementPrivacy;
    this.userInfoAgreementTerms = userInfoAgreementTerms;
    this.userInfoBirthDay = userInfoBirthDay;
    this.userInfoBirthDayLayout = userInfoBirthDayLayout;
    this.userInfoBirthMonth = userInfoBirthMonth;
    this.userInfoBirthMonthLayout = userInfoBirthMonthLayout;
    this.userInfoBirthYear = userInfoBirthYear;
    this.userInfoBirthYearLayout = userInfoBirthYearLayout;
    this.userInfoCenterGuideline = userInfoCenterGuideline;
    this.userInfoChangeImgBtn = userInfoChangeImgBtn;
    this.userInfoChangeImgImBtn = userInfoChangeImgImBtn;
    this.userInfoColorOverImg = userInfoColorOverImg;
    this.userInfoFName = userInfoFName;
    this.userInfoFNameLayout = userInfoFNameLayout;
    this.userInfoGenderFemale = userInfoGenderFemale;
    this.userInfoGenderGroup = userInfoGenderGroup;
    this.userInfoGenderMale = userInfoGenderMale;
    this.userInfoGenderTitle = userInfoGenderTitle;
    this.userInfoLName = userInfoLName;
    this.userInfoLNameLayout = userInfoLNameLayout;
    this.userInfoLoginBtn = userInfoLoginBtn;
    this.userInfoNameBarrier = userInfoNameBarrier;
    this.userInfoUserImg = userInfoUserImg;
  }

  /**
   * A concrete subclass supplies the body of this method, and the signature explicitly accepts
   * null.
   */
  public abstract void setModel(@Nullable UserInfoViewModel model);

  @Nullable
  public UserInfoViewModel getModel() {
    // This returns whatever mModel currently holds, which is null until a model has been stored.
    return mModel;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload called with DataBindingUtil's default
    // component. It is the path to use when no custom binding component exists.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Under LayoutInflater rules, attachToRoot true adds the inflated layout to root. With false,
    // root is used only to supply layout parameters, and a null root yields views with no parent
    // parameters.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument overload with the default component, so the result is
    // inflated detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the views are created unattached, and the caller
    // must add the root view to a container itself.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    // Use this for a view hierarchy that was already inflated elsewhere; the default binding
    // component is applied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_user_info layout. The lookup is
    // keyed by that layout id, and the result is cast to this type.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
