/*
 * Declares the view fields and model slot for the fragment_downloads layout. Its static inflate
 * and bind factories call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_downloads and cast the result to this type. Binding logic lives in a subclass,
 * reached through setModel, and getModel returns null until a model is set.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.main.downloads.DownloadsViewModel;

public abstract class FragmentDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout downloadedRefreshLayout;

  @NonNull
  public final RecyclerView downloadedStoriesRecycler;

  @NonNull
  public final TextView infoNoSavedStories;

  @NonNull
  public final ConstraintLayout savedStoriesRoot;

  @Bindable
  protected DownloadsViewModel mModel;

  /**
   * Stores the four views once; _localFieldCount is the number of observable slots the subclass
   * uses.
   */
  protected FragmentDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout downloadedRefreshLayout, RecyclerView downloadedStoriesRecycler,
      TextView infoNoSavedStories, ConstraintLayout savedStoriesRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadedRefreshLayout = downloadedRefreshLayout;
    this.downloadedStoriesRecycler = downloadedStoriesRecycler;
    this.infoNoSavedStories = infoNoSavedStories;
    this.savedStoriesRoot = savedStoriesRoot;
  }

  public abstract void setModel(@Nullable DownloadsViewModel model);

  @Nullable
  public DownloadsViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout parameters that depend on a
   * parent are not applied to the root view.
   */
  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, null, false, component);
  }

  /**
   * The view must be the root of a fragment_downloads layout, and the result is cast to this type.
   */
  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDownloadsBinding)bind(component, view, R.layout.fragment_downloads);
  }
}
