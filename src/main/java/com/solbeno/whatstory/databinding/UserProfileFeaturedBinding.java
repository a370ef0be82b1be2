/*
 * Gives typed access to the three views of the user_profile_featured layout (an empty-state
 * TextView, a ProgressBar and a RecyclerView) and holds one bindable UserProfileRecyclerListener
 * that drives them. Callers get an instance from one of the static inflate or bind factories, each
 * of which ends in the data-binding library with the same layout id. They then hand over a
 * listener through setListener. This abstract type only keeps the view references and exposes the
 * listener; the subclass decides when and how the views are refreshed from it.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.user.UserProfileRecyclerListener;

public abstract class UserProfileFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final TextView userProfileStoriesEmpty;

  @NonNull
  public final ProgressBar userProfileStoriesProgress;

  @NonNull
  public final RecyclerView userProfileStoriesRecycler;

  /**
   * Stays null until setListener is called, so getListener returns null before that. The subclass
   * reads it each time it rebinds.
   */
  @Bindable
  protected UserProfileRecyclerListener mListener;

  protected UserProfileFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userProfileStoriesEmpty, ProgressBar userProfileStoriesProgress,
      RecyclerView userProfileStoriesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileStoriesEmpty = userProfileStoriesEmpty;
    this.userProfileStoriesProgress = userProfileStoriesProgress;
    this.userProfileStoriesRecycler = userProfileStoriesRecycler;
  }

  /**
   * UserProfileFeaturedBindingImpl stores the listener in mListener and schedules the three views
   * to be refreshed from it; null is accepted.
   */
  public abstract void setListener(@Nullable UserProfileRecyclerListener listener);

  @Nullable
  public UserProfileRecyclerListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserProfileFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component, for
    // callers that have no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserProfileFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view. With
    // true, the view is also added to root.
    return ViewDataBinding.<UserProfileFeaturedBinding>inflateInternal(inflater, R.layout.user_profile_featured, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no parent-derived layout
    // parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserProfileFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfileFeaturedBinding>inflateInternal(inflater, R.layout.user_profile_featured, null, false, component);
  }

  @NonNull
  public static UserProfileFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserProfileFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from user_profile_featured instead of inflating a new one.
    return bind(component, view, R.layout.user_profile_featured);
  }
}
