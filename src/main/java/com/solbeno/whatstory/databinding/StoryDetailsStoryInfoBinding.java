/*
 * Declares the binding for the story info layout: final references to its title, user,
 * description, reaction, share, download, follow and report views, plus a bindable
 * StoryDetailsListener that a concrete subclass stores and binds. The static inflate and bind
 * methods create or attach the binding for story_details_story_info only, using the default
 * binding component unless one is passed.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.story.details.StoryDetailsListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StoryDetailsStoryInfoBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from the view the subclass passes in and is
   * marked NonNull, so callers can use it without null checks.
   */
  @NonNull
  public final View descSeparator;

  @NonNull
  public final TextView disappointmentStatistic;

  @NonNull
  public final ImageView downloadAvailableBadge;

  @NonNull
  public final ImageButton downloadStory;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView happyStatistic;

  @NonNull
  public final ImageView infoShowDesc;

  @NonNull
  public final TextView infoStoryCatTitle;

  @NonNull
  public final MaterialButton infoStoryCategoryBtn;

  @NonNull
  public final TextView infoStoryDate;

  @NonNull
  public final EmojiTextView infoStoryDesc;

  @NonNull
  public final MaterialButton infoStoryReportBtn;

  @NonNull
  public final View infoUserSeparator;

  @NonNull
  public final ProgressBar loadingNextProgress;

  @NonNull
  public final TextView loveStatistic;

  @NonNull
  public final ImageButton reactDisappointment;

  @NonNull
  public final ImageButton reactHappy;

  @NonNull
  public final ImageButton reactLove;

  @NonNull
  public final View reactSeparator;

  @NonNull
  public final ImageButton shareStory;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final MaterialButton storyDetailsFollowBtn;

  @NonNull
  public final EmojiTextView storyTitle;

  @NonNull
  public final ConstraintLayout storyTitleContainer;

  @NonNull
  public final CircleImageView storyUserImg;

  @NonNull
  public final EmojiTextView storyUsername;

  @NonNull
  public final ProgressBar userProfileFollowLoading;

  @NonNull
  public final TextView viewsNumber;

  /**
   * getListener returns this field, which is null until a listener is set.
   */
  @Bindable
  protected StoryDetailsListener mListener;

  /**
   * Parameters follow the fields in name order; a subclass must pass the views in exactly this
   * order, because several share a type and a swap would still compile.
   */
  protected StoryDetailsStoryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View descSeparator, TextView disappointmentStatistic,
      ImageView downloadAvailableBadge, ImageButton downloadStory, TextView downloadTitle,
      TextView happyStatistic, ImageView infoShowDesc, TextView infoStoryCatTitle,
      MaterialButton infoStoryCategoryBtn, TextView infoStoryDate, EmojiTextView infoStoryDesc,
      MaterialButton infoStoryReportBtn, View infoUserSeparator, ProgressBar loadingNextProgress,
      TextView loveStatistic, ImageButton reactDisappointment, ImageButton reactHappy,
      ImageButton reactLove, View reactSeparator, ImageButton shareStory, TextView shareTitle,
      MaterialButton storyDetailsFollowBtn, EmojiTextView storyTitle,
      ConstraintLayout storyTitleContainer, CircleImageView storyUserImg,
      EmojiTextView storyUsername, ProgressBar userProfileFollowLoading, TextView viewsNumber) {
    // _localFieldCount sizes the observable slots the subclass uses for LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.descSeparator = descSeparator;
    this.disappointmentStatistic = disappointmentStatistic;
    this.downloadAvailableBadge = downloadAvailableBadge;
    this.downloadStory = downloadStory;
    this.downloadTitle = downloadTitle;
    this.happyStatistic = happyStatistic;
    this.infoShowDesc = infoShowDesc;
    this.infoStoryCatTitle = infoStoryCatTitle;
    this.infoStoryCategoryBtn = infoStoryCategoryBtn;
    this.infoStoryDate = infoStoryDate;
    this.infoStoryDesc = infoStoryDesc;
    this.infoStoryReportBtn = infoStoryReportBtn;
    this.infoUserSeparator = infoUserSeparator;
    this.loadingNextProgress = loadingNextProgress;
    this.loveStatistic = loveStatistic;
    this.reactDisappointment = reactDisappointment;
    this.reactHappy = reactHappy;
    this.reactLove = reactLove;
    this.reactSeparator = reactSeparator;
    this.shareStory = shareStory;
    this.shareTitle = shareTitle;
    this.storyDetailsFollowBtn = storyDetailsFollowBtn;
    this.storyTitle = storyTitle;
    this.storyTitleContainer = storyTitleContainer;
    this.storyUserImg = storyUserImg;
    this.storyUsername = storyUsername;
    this.userProfileFollowLoading = userProfileFollowLoading;
    this.viewsNumber = viewsNumber;
  }

  /**
   * The subclass decides how a new listener reaches the views that read it.
   */
  public abstract void setListener(@Nullable StoryDetailsListener listener);

  @Nullable
  public StoryDetailsListener getListener() {
    return mListener;
  }

  @NonNull
  public static StoryDetailsStoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; a non-null root also
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryDetailsStoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that takes an explicit component instead of the default.
    return ViewDataBinding.<StoryDetailsStoryInfoBinding>inflateInternal(inflater, R.layout.story_details_story_info, root, attachToRoot, component);
  }

  @NonNull
  public static StoryDetailsStoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryDetailsStoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryDetailsStoryInfoBinding>inflateInternal(inflater, R.layout.story_details_story_info, null, false, component);
  }

  @NonNull
  public static StoryDetailsStoryInfoBinding bind(@NonNull View view) {
    // view must be the root of a story_details_story_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryDetailsStoryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (StoryDetailsStoryInfoBinding)bind(component, view, R.layout.story_details_story_info);
  }
}
