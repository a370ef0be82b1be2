/*
 * Holds typed references to ten views of the payments layout, among them cards, texts, a payout
 * button and a linear progress indicator, plus a bindable MonetizationViewModel in mModel. Static
 * inflate and bind factories all resolve through ViewDataBinding using R.layout.payments_fragment;
 * overloads without a component use DataBindingUtil's default component. setModel is left
 * abstract, so the concrete binding decides how a new model is stored and rebound.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel;

public abstract class PaymentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView paymentsCriteriaDesc;

  @NonNull
  public final TextView paymentsEarningTitle;

  @NonNull
  public final CardView paymentsInfoCon;

  @NonNull
  public final CardView paymentsLastPaymentCon;

  @NonNull
  public final TextView paymentsLastPaymentDesc;

  @NonNull
  public final CardView paymentsLastPaymentState;

  @NonNull
  public final TextView paymentsPayoutAmount;

  @NonNull
  public final MaterialButton paymentsPayoutBtn;

  @NonNull
  public final LinearProgressIndicator paymentsPayoutPercent;

  @NonNull
  public final TextView paymentsPayoutPercentDesc;

  /**
   * Protected so the implementing binding can write it; getModel returns it as is.
   */
  @Bindable
  protected MonetizationViewModel mModel;

  /**
   * The views come in already located; the local field count tells ViewDataBinding how many
   * observable fields the layout tracks.
   */
  protected PaymentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView paymentsCriteriaDesc, TextView paymentsEarningTitle, CardView paymentsInfoCon,
      CardView paymentsLastPaymentCon, TextView paymentsLastPaymentDesc,
      CardView paymentsLastPaymentState, TextView paymentsPayoutAmount,
      MaterialButton paymentsPayoutBtn, LinearProgressIndicator paymentsPayoutPercent,
      TextView paymentsPayoutPercentDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentsCriteriaDesc = paymentsCriteriaDesc;
    this.paymentsEarningTitle = paymentsEarningTitle;
    this.paymentsInfoCon = paymentsInfoCon;
    this.paymentsLastPaymentCon = paymentsLastPaymentCon;
    this.paymentsLastPaymentDesc = paymentsLastPaymentDesc;
    this.paymentsLastPaymentState = paymentsLastPaymentState;
    this.paymentsPayoutAmount = paymentsPayoutAmount;
    this.paymentsPayoutBtn = paymentsPayoutBtn;
    this.paymentsPayoutPercent = paymentsPayoutPercent;
    this.paymentsPayoutPercentDesc = paymentsPayoutPercentDesc;
  }

  public abstract void setModel(@Nullable MonetizationViewModel model);

  @Nullable
  public MonetizationViewModel getModel() {
    // Null until setModel has been called with a model.
    return mModel;
  }

  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component instead of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies its
    // layout parameters.
    return ViewDataBinding.<PaymentsFragmentBinding>inflateInternal(inflater, R.layout.payments_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<PaymentsFragmentBinding>inflateInternal(inflater, R.layout.payments_fragment, null, false, component);
  }

  public static PaymentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a layout inflated from payments_fragment.
    return (PaymentsFragmentBinding)bind(component, view, R.layout.payments_fragment);
  }
}
