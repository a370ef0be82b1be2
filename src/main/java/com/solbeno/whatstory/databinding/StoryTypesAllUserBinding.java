/*
 * Declares the typed access point for the story_types_all_user layout: seven public views for the
 * love and happy icons and counts, the text content, a duration label and the thumbnail. It adds a
 * bindable Story item and a UserProfileRecyclerListener. The static inflate and bind factories
 * pass the layout id to ViewDataBinding. The StoryTypesAllUserBindingImpl subclass supplies the
 * setters that store each variable and schedule a rebind. The getters return the last value set,
 * null before any.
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
import androidx.emoji.widget.EmojiTextView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.Story;
import com.solbeno.whatstory.ui.user.UserProfileRecyclerListener;

public abstract class StoryTypesAllUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView happyShowcase;

  @NonNull
  public final TextView happyStatistic;

  @NonNull
  public final ImageView loveShowcase;

  @NonNull
  public final TextView loveStatistic;

  @NonNull
  public final EmojiTextView userStoryContent;

  @NonNull
  public final TextView userStoryDur;

  @NonNull
  public final ImageView userStoryThumbnail;

  /**
   * Read when the thumbnail is clicked, so a null listener makes the click do nothing.
   */
  @Bindable
  protected UserProfileRecyclerListener mListener;

  /**
   * The subclass observes its love and happy state values, so the counts refresh without calling
   * setItem again.
   */
  @Bindable
  protected Story mItem;

  /**
   * The subclass passes 2 here, one local field per observed state of the item.
   */
  protected StoryTypesAllUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView happyShowcase, TextView happyStatistic, ImageView loveShowcase,
      TextView loveStatistic, EmojiTextView userStoryContent, TextView userStoryDur,
      ImageView userStoryThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.happyShowcase = happyShowcase;
    this.happyStatistic = happyStatistic;
    this.loveShowcase = loveShowcase;
    this.loveStatistic = loveStatistic;
    this.userStoryContent = userStoryContent;
    this.userStoryDur = userStoryDur;
    this.userStoryThumbnail = userStoryThumbnail;
  }

  public abstract void setListener(@Nullable UserProfileRecyclerListener listener);

  @Nullable
  public UserProfileRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable Story item);

  @Nullable
  public Story getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static StoryTypesAllUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTypesAllUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryTypesAllUserBinding>inflateInternal(inflater, R.layout.story_types_all_user, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so no parent layout params are applied.
   */
  @NonNull
  public static StoryTypesAllUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTypesAllUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryTypesAllUserBinding>inflateInternal(inflater, R.layout.story_types_all_user, null, false, component);
  }

  /**
   * The view must come from story_types_all_user because the lookup is keyed by that layout id.
   */
  @NonNull
  public static StoryTypesAllUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTypesAllUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryTypesAllUserBinding)bind(component, view, R.layout.story_types_all_user);
  }
}
