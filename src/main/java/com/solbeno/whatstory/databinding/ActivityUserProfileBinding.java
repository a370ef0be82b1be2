/*
 * Holds typed references to the views of the user profile layout, together with the profile view
 * model. Among them are the follow, edit and conversation buttons, loader-style text and image
 * views for the name, description and counts, and a RecyclerView. All four inflate overloads and
 * both bind overloads target activity_user_profile; the forms without a component fetch
 * DataBindingUtil's default component and pass it on. A concrete subclass supplies setModel and
 * fills each final view field once through the protected constructor, and getModel only returns
 * what that setter stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.internal.views.loader.LoaderImageView;
import com.solbeno.whatstory.internal.views.loader.LoaderTextView;
import com.solbeno.whatstory.ui.user.UserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar nextFollowingLoading;

  @NonNull
  public final MaterialButton userProfileConversationBtn;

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

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline userProfileGuideline;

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
  public final RecyclerView userProfileRecycler;

  @NonNull
  public final ConstraintLayout userProfileRoot;

  @NonNull
  public final ImageView userProfileVerifiedBadge;

  @Bindable
  protected UserProfileViewModel mModel;

  /**
   * Views arrive already located in the inflated hierarchy, and each is assigned to its final
   * field exactly once. _localFieldCount goes to ViewDataBinding, which sizes its observer slots
   * from it.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar nextFollowingLoading, MaterialButton userProfileConversationBtn,
      LoaderImageView userProfileCoverImg, LoaderTextView userProfileDesc,
      MaterialButton userProfileEditBtn, MaterialButton userProfileFollowBtn,
      ProgressBar userProfileFollowLoading, CardView userProfileFollowerCon,
      LoaderTextView userProfileFollowersNumber, TextView userProfileFollowersTitle,
      CardView userProfileFollowingCon, LoaderTextView userProfileFollowingNumber,
      TextView userProfileFollowingTitle, Guideline userProfileGuideline,
      CircleImageView userProfileImg, CardView userProfileInfoCon, LoaderTextView userProfileName,
      CardView userProfilePostsCon, LoaderTextView userProfilePostsNumber,
      TextView userProfilePostsTitle, RecyclerView userProfileRecycler,
      ConstraintLayout userProfileRoot, ImageView userProfileVerifiedBadge) {
    // Must precede the field assignments; it also stores _root as the view getRoot returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextFollowingLoading = nextFollowingLoading;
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
    this.userProfileGuideline = userProfileGuideline;
    this.userProfileImg = userProfileImg;
    this.userProfileInfoCon = userProfileInfoCon;
    this.userProfileName = userProfileName;
    this.userProfilePostsCon = userProfilePostsCon;
    this.userProfilePostsNumber = userProfilePostsNumber;
    this.userProfilePostsTitle = userProfilePostsTitle;
    this.userProfileRecycler = userProfileRecycler;
    this.userProfileRoot = userProfileRoot;
    this.userProfileVerifiedBadge = userProfileVerifiedBadge;
  }

  /**
   * Left to the concrete subclass; null is allowed by the annotation.
   */
  public abstract void setModel(@Nullable UserProfileViewModel model);

  /**
   * Returns the stored model unchanged, null if setModel has not been called; reading it does not
   * trigger a rebind.
   */
  @Nullable
  public UserProfileViewModel getModel() {
    return mModel;
  }

  /**
   * Delegates with the default component. When attachToRoot is true the inflated hierarchy is
   * added to root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through DataBindingUtil; the explicit type
    // argument sets the return type.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached until the caller adds it.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_user_profile instead of inflating a new one,
   * using the default component.
   */
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout's id and casts the result to this
    // type.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
