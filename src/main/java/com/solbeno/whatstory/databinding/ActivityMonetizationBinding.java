/*
 * Declares the view-holder contract for the activity_monetization layout. It exposes public final
 * references to the title, fragment container, guideline, two progress bars, showcase image and
 * toolbar, plus a bindable MonetizationViewModel slot. The static inflate and bind methods resolve
 * the layout resource and hand the work to ViewDataBinding, which returns a concrete subclass. The
 * two shown subclasses, ActivityMonetizationBindingImpl and ActivityMonetizationBindingLandImpl,
 * supply the views and implement setModel. Callers get an instance from these factories and then
 * set a model so the subclass can drive view state.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel;

public abstract class ActivityMonetizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final FragmentContainerView monetizationContainer;

  /**
   * Nullable because a subclass may have no guideline: ActivityMonetizationBindingImpl passes null
   * here, while ActivityMonetizationBindingLandImpl passes a real view.
   */
  @Nullable
  public final Guideline monetizationGuideline;

  @NonNull
  public final ProgressBar monetizationLoading;

  @NonNull
  public final ImageView monetizationShowcase;

  @NonNull
  public final Toolbar monetizationToolbar;

  @NonNull
  public final ProgressBar monetizationUpdating;

  /**
   * Written only by the subclass setModel implementations and read back by getModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected MonetizationViewModel mModel;

  /**
   * Views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass tracks, which is 2 in both shown subclasses.
   */
  protected ActivityMonetizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainTitle, FragmentContainerView monetizationContainer, Guideline monetizationGuideline,
      ProgressBar monetizationLoading, ImageView monetizationShowcase, Toolbar monetizationToolbar,
      ProgressBar monetizationUpdating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTitle = mainTitle;
    this.monetizationContainer = monetizationContainer;
    this.monetizationGuideline = monetizationGuideline;
    this.monetizationLoading = monetizationLoading;
    this.monetizationShowcase = monetizationShowcase;
    this.monetizationToolbar = monetizationToolbar;
    this.monetizationUpdating = monetizationUpdating;
  }

  /**
   * Subclasses store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setModel(@Nullable MonetizationViewModel model);

  @Nullable
  public MonetizationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMonetizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot follows LayoutInflater rules, so nothing is
    // attached when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonetizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_monetization and returns the result typed as this class.
    return ViewDataBinding.<ActivityMonetizationBinding>inflateInternal(inflater, R.layout.activity_monetization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonetizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonetizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonetizationBinding>inflateInternal(inflater, R.layout.activity_monetization, null, false, component);
  }

  public static ActivityMonetizationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one. The view must come
    // from activity_monetization.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonetizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout resolves to a subclass of this type.
    return (ActivityMonetizationBinding)bind(component, view, R.layout.activity_monetization);
  }
}
