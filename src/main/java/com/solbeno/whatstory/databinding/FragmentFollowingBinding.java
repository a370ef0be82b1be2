/*
 * Holds typed references to the views of the fragment_following layout and a bindable model, and
 * offers static factories that build a binding either by inflating that layout or by attaching to
 * an already inflated root. Each non-deprecated factory passes DataBindingUtil's default component
 * to its deprecated twin, and that twin hands the layout id to ViewDataBinding, which returns the
 * binding typed as this class. The subclass passes the views to the constructor, which stores each
 * one once, and implements setModel.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.main.following.FollowingViewModel;

/**
 * Base binding for the fragment_following layout. It exposes the followed-users row, the stories
 * list with its refresh layout and loaders, the offline and empty views, and the model variable.
 */
public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final TextView followingEmptyContent;

  @NonNull
  public final ImageView followingEmptyImg;

  @NonNull
  public final TextView followingEmptyTitle;

  @NonNull
  public final TextView followingErrorOccurredContent;

  @NonNull
  public final ImageView followingErrorOccurredImg;

  @NonNull
  public final TextView followingErrorOccurredTitle;

  @NonNull
  public final ProgressBar followingLoading;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references at
   * once.
   */
  @NonNull
  public final Group followingOfflineContainer;

  @NonNull
  public final RecyclerView followingRecycler;

  @NonNull
  public final SwipeRefreshLayout followingRefreshLayout;

  @NonNull
  public final MaterialButton followingRefreshStories;

  @NonNull
  public final MaterialButton followingRetryBtn;

  /**
   * The first-load progress bar for the users list, separate from nextFollowingUsersLoading, which
   * belongs to the next page.
   */
  @NonNull
  public final ProgressBar followingUsersProgress;

  @NonNull
  public final RecyclerView followingUsersRecycler;

  @NonNull
  public final ProgressBar nextFollowingLoading;

  @NonNull
  public final ProgressBar nextFollowingUsersLoading;

  /**
   * Written by setModel in the subclass and returned by getModel.
   */
  @Bindable
  protected FollowingViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected FragmentFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followingEmptyContent, ImageView followingEmptyImg, TextView followingEmptyTitle,
      TextView followingErrorOccurredContent, ImageView followingErrorOccurredImg,
      TextView followingErrorOccurredTitle, ProgressBar followingLoading,
      Group followingOfflineContainer, RecyclerView followingRecycler,
      SwipeRefreshLayout followingRefreshLayout, MaterialButton followingRefreshStories,
      MaterialButton followingRetryBtn, ProgressBar followingUsersProgress,
      RecyclerView followingUsersRecycler, ProgressBar nextFollowingLoading,
      ProgressBar nextFollowingUsersLoading) {
    // The root and the observed-field count go to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass must pass the views in the parameter order, which is alphabetical by field
    // name; swapping two views of the same type would still compile and bind the wrong view.
    this.followingEmptyContent = followingEmptyContent;
    this.followingEmptyImg = followingEmptyImg;
    this.followingEmptyTitle = followingEmptyTitle;
    this.followingErrorOccurredContent = followingErrorOccurredContent;
    this.followingErrorOccurredImg = followingErrorOccurredImg;
    this.followingErrorOccurredTitle = followingErrorOccurredTitle;
    this.followingLoading = followingLoading;
    this.followingOfflineContainer = followingOfflineContainer;
    this.followingRecycler = followingRecycler;
    this.followingRefreshLayout = followingRefreshLayout;
    this.followingRefreshStories = followingRefreshStories;
    this.followingRetryBtn = followingRetryBtn;
    this.followingUsersProgress = followingUsersProgress;
    this.followingUsersRecycler = followingUsersRecycler;
    this.nextFollowingLoading = nextFollowingLoading;
    this.nextFollowingUsersLoading = nextFollowingUsersLoading;
  }

  public abstract void setModel(@Nullable FollowingViewModel model);

  @Nullable
  public FollowingViewModel getModel() {
    // Returns the last stored model, or null while none has been set, since the field starts as
    // null.
    return mModel;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload delegates here, so every inflation with a parent goes through this
   * one call to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_following. attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is not added to any view group.
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, null, false, component);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated, with the default component; no new views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_following layout for this cast to hold.
    return (FragmentFollowingBinding)bind(component, view, R.layout.fragment_following);
  }
}
