/*
 * Holds typed references to the views of the activity_search_profiles layout and to the
 * SearchProfilesViewModel bound to it. Its static factories either inflate that layout or attach
 * to a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or the
 * base bind call with R.layout.activity_search_profiles, so callers get that layout's concrete
 * binding. setModel is left to ActivitySearchProfilesBindingImpl, which stores the model and
 * schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModel;

public abstract class ActivitySearchProfilesBinding extends ViewDataBinding {
  @NonNull
  public final AdView searchProfilesBottomAd;

  @NonNull
  public final TextView searchProfilesEmptyContent;

  @NonNull
  public final ImageView searchProfilesEmptyImg;

  @NonNull
  public final TextView searchProfilesEmptyTitle;

  @NonNull
  public final ProgressBar searchProfilesProgress;

  @NonNull
  public final RecyclerView searchProfilesRecycler;

  @NonNull
  public final Toolbar searchProfilesToolbar;

  /**
   * The bound view model starts as null and stays null until setModel runs. getModel returns it
   * unchanged, so callers must handle null.
   */
  @Bindable
  protected SearchProfilesViewModel mModel;

  /**
   * _localFieldCount is the number of observed-value slots the base class keeps for this layout.
   * The view arguments are stored once, and these final fields keep them for the binding's whole
   * life.
   */
  protected ActivitySearchProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView searchProfilesBottomAd, TextView searchProfilesEmptyContent,
      ImageView searchProfilesEmptyImg, TextView searchProfilesEmptyTitle,
      ProgressBar searchProfilesProgress, RecyclerView searchProfilesRecycler,
      Toolbar searchProfilesToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchProfilesBottomAd = searchProfilesBottomAd;
    this.searchProfilesEmptyContent = searchProfilesEmptyContent;
    this.searchProfilesEmptyImg = searchProfilesEmptyImg;
    this.searchProfilesEmptyTitle = searchProfilesEmptyTitle;
    this.searchProfilesProgress = searchProfilesProgress;
    this.searchProfilesRecycler = searchProfilesRecycler;
    this.searchProfilesToolbar = searchProfilesToolbar;
  }

  public abstract void setModel(@Nullable SearchProfilesViewModel model);

  @Nullable
  public SearchProfilesViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySearchProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchProfilesBinding>inflateInternal(inflater, R.layout.activity_search_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere and gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchProfilesBinding>inflateInternal(inflater, R.layout.activity_search_profiles, null, false, component);
  }

  @NonNull
  public static ActivitySearchProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchProfilesBinding)bind(component, view, R.layout.activity_search_profiles);
  }
}
