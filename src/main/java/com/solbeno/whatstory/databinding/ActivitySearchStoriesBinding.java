/*
 * Holds typed references to the views of the activity_search_stories layout and to the
 * SearchStoriesViewModel bound to it. Its static factories either inflate that layout or attach to
 * a view already inflated from it. Each factory passes R.layout.activity_search_stories to
 * ViewDataBinding.inflateInternal or to the base bind call, so the result is that layout's
 * concrete binding. setModel is implemented by ActivitySearchStoriesBindingImpl, which records the
 * change and requests a rebind.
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
import com.solbeno.whatstory.ui.search.stories.SearchStoriesViewModel;

public abstract class ActivitySearchStoriesBinding extends ViewDataBinding {
  @NonNull
  public final AdView searchStoriesBottomAd;

  @NonNull
  public final TextView searchStoriesEmptyContent;

  @NonNull
  public final ImageView searchStoriesEmptyImg;

  @NonNull
  public final TextView searchStoriesEmptyTitle;

  @NonNull
  public final ProgressBar searchStoriesProgress;

  @NonNull
  public final RecyclerView searchStoriesRecycler;

  @NonNull
  public final Toolbar searchStoriesToolbar;

  /**
   * The field is null until setModel runs. getModel hands it back unchanged, so callers must allow
   * for null.
   */
  @Bindable
  protected SearchStoriesViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observed-value slots to keep. The seven views
   * are stored once here and never reassigned.
   */
  protected ActivitySearchStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView searchStoriesBottomAd, TextView searchStoriesEmptyContent,
      ImageView searchStoriesEmptyImg, TextView searchStoriesEmptyTitle,
      ProgressBar searchStoriesProgress, RecyclerView searchStoriesRecycler,
      Toolbar searchStoriesToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchStoriesBottomAd = searchStoriesBottomAd;
    this.searchStoriesEmptyContent = searchStoriesEmptyContent;
    this.searchStoriesEmptyImg = searchStoriesEmptyImg;
    this.searchStoriesEmptyTitle = searchStoriesEmptyTitle;
    this.searchStoriesProgress = searchStoriesProgress;
    this.searchStoriesRecycler = searchStoriesRecycler;
    this.searchStoriesToolbar = searchStoriesToolbar;
  }

  public abstract void setModel(@Nullable SearchStoriesViewModel model);

  @Nullable
  public SearchStoriesViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySearchStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchStoriesBinding>inflateInternal(inflater, R.layout.activity_search_stories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchStoriesBinding>inflateInternal(inflater, R.layout.activity_search_stories, null, false, component);
  }

  @NonNull
  public static ActivitySearchStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchStoriesBinding)bind(component, view, R.layout.activity_search_stories);
  }
}
