/*
 * Declares the binding for the monetization criteria screen. Public fields give direct access to
 * the description and title texts, the four card containers and the payout button. A single
 * bindable model variable holds a MonetizationViewModel that a subclass sets. Static inflate and
 * bind helpers resolve everything against the criteria_fragment layout, and the non-deprecated
 * ones fill in DataBindingUtil's default component.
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
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel;

public abstract class CriteriaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView monetizationCriteriaDesc;

  @NonNull
  public final CardView monetizationFollowerCon;

  @NonNull
  public final CardView monetizationInfoCon;

  @NonNull
  public final TextView monetizationPartnerDesc;

  @NonNull
  public final TextView monetizationTitle;

  @NonNull
  public final CardView monetizationVideosCon;

  @NonNull
  public final CardView monetizationViewsCon;

  @NonNull
  public final MaterialButton paymentsPayoutBtn;

  /**
   * This is the only bindable variable. getModel returns the field unchanged, so it reads null
   * until a subclass assigns it.
   */
  @Bindable
  protected MonetizationViewModel mModel;

  /**
   * Each view argument must be the matching view from criteria_fragment. The fields are final, so
   * the views are fixed for the life of the binding.
   */
  protected CriteriaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView monetizationCriteriaDesc, CardView monetizationFollowerCon, CardView monetizationInfoCon,
      TextView monetizationPartnerDesc, TextView monetizationTitle, CardView monetizationVideosCon,
      CardView monetizationViewsCon, MaterialButton paymentsPayoutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monetizationCriteriaDesc = monetizationCriteriaDesc;
    this.monetizationFollowerCon = monetizationFollowerCon;
    this.monetizationInfoCon = monetizationInfoCon;
    this.monetizationPartnerDesc = monetizationPartnerDesc;
    this.monetizationTitle = monetizationTitle;
    this.monetizationVideosCon = monetizationVideosCon;
    this.monetizationViewsCon = monetizationViewsCon;
    this.paymentsPayoutBtn = paymentsPayoutBtn;
  }

  /**
   * Abstract. The concrete binding decides how a new model reaches the views.
   */
  public abstract void setModel(@Nullable MonetizationViewModel model);

  @Nullable
  public MonetizationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CriteriaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CriteriaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CriteriaFragmentBinding>inflateInternal(inflater, R.layout.criteria_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CriteriaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CriteriaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout attributes of the root element have no container to be
    // resolved against.
    return ViewDataBinding.<CriteriaFragmentBinding>inflateInternal(inflater, R.layout.criteria_fragment, null, false, component);
  }

  @NonNull
  public static CriteriaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CriteriaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from criteria_fragment, since the binding is looked
    // up by that layout id.
    return (CriteriaFragmentBinding)bind(component, view, R.layout.criteria_fragment);
  }
}
