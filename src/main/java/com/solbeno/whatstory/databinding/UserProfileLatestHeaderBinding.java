/*
 * Declares the binding type for the user_profile_latest_header layout: it holds the layout's title
 * view and empty-state views plus the listener variable. The static inflate and bind methods turn
 * a LayoutInflater or an existing view into an instance through ViewDataBinding, and the concrete
 * subclass supplies setListener.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.user.UserProfileRecyclerListener;

public abstract class UserProfileLatestHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView userProfileLatestEmptyContent;

  @NonNull
  public final ImageView userProfileLatestEmptyImg;

  @NonNull
  public final TextView userProfileLatestEmptyTitle;

  @NonNull
  public final TextView userProfileLatestTitle;

  @Bindable
  protected UserProfileRecyclerListener mListener;

  /**
   * The subclass passes the views it found in the layout; _localFieldCount is the number of
   * observable fields it will track.
   */
  protected UserProfileLatestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userProfileLatestEmptyContent, ImageView userProfileLatestEmptyImg,
      TextView userProfileLatestEmptyTitle, TextView userProfileLatestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileLatestEmptyContent = userProfileLatestEmptyContent;
    this.userProfileLatestEmptyImg = userProfileLatestEmptyImg;
    this.userProfileLatestEmptyTitle = userProfileLatestEmptyTitle;
    this.userProfileLatestTitle = userProfileLatestTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the listener and schedules a rebind.
   */
  public abstract void setListener(@Nullable UserProfileRecyclerListener listener);

  @Nullable
  public UserProfileRecyclerListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserProfileLatestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileLatestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<UserProfileLatestHeaderBinding>inflateInternal(inflater, R.layout.user_profile_latest_header, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileLatestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileLatestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout parameters in the root layout are not resolved
    // against any container.
    return ViewDataBinding.<UserProfileLatestHeaderBinding>inflateInternal(inflater, R.layout.user_profile_latest_header, null, false, component);
  }

  public static UserProfileLatestHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileLatestHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching concrete binding; the cast fails if the
    // view was inflated from another layout.
    return (UserProfileLatestHeaderBinding)bind(component, view, R.layout.user_profile_latest_header);
  }
}
