/*
 * Gives typed, non-null access to every view of the user_profile_info layout and holds one
 * bindable UserProfileRecyclerListener. The views include the cover and avatar images, name,
 * description, verified badge, three CardViews with their number and title texts, three
 * MaterialButtons and a ProgressBar. Instances come from the static inflate and bind factories,
 * all of which reach the data-binding library with the same layout id. A listener is then supplied
 * through setListener, whose effect on the views is left to a subclass.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.internal.views.loader.LoaderImageView;
import com.solbeno.whatstory.internal.views.loader.LoaderTextView;
import com.solbeno.whatstory.ui.user.UserProfileRecyclerListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton userProfileConversationBtn;

  /**
   * LoaderImageView and LoaderTextView are the app's own view classes. The fields keep their
   * concrete types so their own methods can be called without casts.
   */
  @NonNull
  public final LoaderImageView userProfileCoverImg;

  @NonNull
  public final LoaderTextView userProfileDesc;

  @NonNull
  public final MaterialButton userProfileEditBtn;

  @NonNull
  public final MaterialButton userProfileFollowBtn;

  @NonNull
  public final ProgressBar userProfileFollowLoading;

  @NonNull
  public final CardView userProfileFollowerCon;

  @NonNull
  public final LoaderTextView userProfileFollowersNumber;

  @NonNull
  public final TextView userProfileFollowersTitle;

  @NonNull
  public final CardView userProfileFollowingCon;

  @NonNull
  public final LoaderTextView userProfileFollowingNumber;

  @NonNull
  public final TextView userProfileFollowingTitle;

  @NonNull
  public final CircleImageView userProfileImg;

  @NonNull
  public final CardView userProfileInfoCon;

  @NonNull
  public final LoaderTextView userProfileName;

  @NonNull
  public final CardView userProfilePostsCon;

  @NonNull
  public final LoaderTextView userProfilePostsNumber;

  @NonNull
  public final TextView userProfilePostsTitle;

  @NonNull
  public final ImageView userProfileVerifiedBadge;

  /**
   * Stays null until setListener is called; getListener returns it unchanged.
   */
  @Bindable
  protected UserProfileRecyclerListener mListener;

  /**
   * Each parameter is stored as given. Parameters of the same type (the MaterialButtons,
   * CardViews, LoaderTextViews and TextViews) are told apart only by position, so a caller must
   * pass them in exactly this order. A swap would still compile and leave fields pointing at the
   * wrong views.
   */
  protected UserProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton userProfileConversationBtn, LoaderImageView userProfileCoverImg,
      LoaderTextView userProfileDesc, MaterialButton userProfileEditBtn,
      MaterialButton userProfileFollowBtn, ProgressBar userProfileFollowLoading,
      CardView userProfileFollowerCon, LoaderTextView userProfileFollowersNumber,
      TextView userProfileFollowersTitle, CardView userProfileFollowingCon,
      LoaderTextView userProfileFollowingNumber, TextView userProfileFollowingTitle,
      CircleImageView userProfileImg, CardView userProfileInfoCon, LoaderTextView userProfileName,
      CardView userProfilePostsCon, LoaderTextView userProfilePostsNumber,
      TextView userProfilePostsTitle, ImageView userProfileVerifiedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileConversationBtn = userProfileConversationBtn;
    this.userProfileCoverImg = userProfileCoverImg;
    this.userProfileDesc = userProfileDesc;
    this.userProfileEditBtn = userProfileEditBtn;
    this.userProfileFollowBtn = userProfileFollowBtn;
    this.userProfileFollowLoading = userProfileFollowLoading;
    this.userProfileFollowerCon = userProfileFollowerCon;
    this.userProfileFollowersNumber = userProfileFollowersNumber;
    this.userProfileFollowersTitle = userProfileFollowersTitle;
    this.userProfileFollowingCon = userProfileFollowingCon;
    this.userProfileFollowingNumber = userProfileFollowingNumber;
    this.userProfileFollowingTitle = userProfileFollowingTitle;
    this.userProfileImg = userProfileImg;
    this.userProfileInfoCon = userProfileInfoCon;
    this.userProfileName = userProfileName;
    this.userProfilePostsCon = userProfilePostsCon;
    this.userProfilePostsNumber = userProfilePostsNumber;
    this.userProfilePostsTitle = userProfilePostsTitle;
    this.userProfileVerifiedBadge = userProfileVerifiedBadge;
  }

  /**
   * Abstract here, so what assigning a listener does to the views is decided by the subclass; null
   * is accepted.
   */
  public abstract void setListener(@Nullable UserProfileRecyclerListener listener);

  @Nullable
  public UserProfileRecyclerListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; this is the overload to call when no custom component is
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated
    // layout is also added to root.
    return ViewDataBinding.<UserProfileInfoBinding>inflateInternal(inflater, R.layout.user_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent-derived layout parameters
    // until it is attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfileInfoBinding>inflateInternal(inflater, R.layout.user_profile_info, null, false, component);
  }

  @NonNull
  public static UserProfileInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from user_profile_info instead of inflating a new one, again
    // with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and the user_profile_info layout id to the library's bind, which selects the
    // binding for that layout.
    return bind(component, view, R.layout.user_profile_info);
  }
}
