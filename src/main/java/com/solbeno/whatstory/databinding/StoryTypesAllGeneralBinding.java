/*
 * Declares the typed handle for the story_types_all_general row layout: twelve view references,
 * plus the bindable Story item and StoriesRecyclerListener that the concrete binding renders from.
 * Callers get an instance in one of two ways: an inflate overload inflates that layout, or bind
 * attaches to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default one. Values reach the views only through setItem and setListener,
 * which the subclass implements to mark its state changed and schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.Story;
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StoryTypesAllGeneralBinding extends ViewDataBinding {
  @NonNull
  public final TextView dot;

  @NonNull
  public final ConstraintLayout searchStoryRoot;

  @NonNull
  public final CardView storyCardThumbnail;

  @NonNull
  public final EmojiTextView storyContent;

  @NonNull
  public final TextView storyDuration;

  @NonNull
  public final ImageView storyThumbnail;

  @NonNull
  public final EmojiTextView storyTitle;

  @NonNull
  public final CircleImageView storyUserImg;

  @NonNull
  public final EmojiTextView storyUsername;

  @NonNull
  public final TextView storyWatched;

  @NonNull
  public final TextView videoStoryDate;

  @NonNull
  public final ProgressBar watchedDuration;

  /**
   * Current story, read by getItem and by the concrete binding on every rebind and every tap; it
   * stays null until setItem is called.
   */
  @Bindable
  protected Story mItem;

  /**
   * Current listener, null until setListener is called; the shown subclass drops taps while it is
   * null.
   */
  @Bindable
  protected StoriesRecyclerListener mListener;

  /**
   * Stores the views the subclass has already looked up; _localFieldCount tells the base class how
   * many observable slots to reserve for LiveData registrations.
   */
  protected StoryTypesAllGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dot, ConstraintLayout searchStoryRoot, CardView storyCardThumbnail,
      EmojiTextView storyContent, TextView storyDuration, ImageView storyThumbnail,
      EmojiTextView storyTitle, CircleImageView storyUserImg, EmojiTextView storyUsername,
      TextView storyWatched, TextView videoStoryDate, ProgressBar watchedDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.searchStoryRoot = searchStoryRoot;
    this.storyCardThumbnail = storyCardThumbnail;
    this.storyContent = storyContent;
    this.storyDuration = storyDuration;
    this.storyThumbnail = storyThumbnail;
    this.storyTitle = storyTitle;
    this.storyUserImg = storyUserImg;
    this.storyUsername = storyUsername;
    this.storyWatched = storyWatched;
    this.videoStoryDate = videoStoryDate;
    this.watchedDuration = watchedDuration;
  }

  /**
   * Implementations store the item and request a rebind, so the views change only when the pending
   * bindings execute.
   */
  public abstract void setItem(@Nullable Story item);

  @Nullable
  public Story getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable StoriesRecyclerListener listener);

  @Nullable
  public StoriesRecyclerListener getListener() {
    return mListener;
  }

  @NonNull
  public static StoryTypesAllGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryTypesAllGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryTypesAllGeneralBinding>inflateInternal(inflater, R.layout.story_types_all_general, root, attachToRoot, component);
  }

  @NonNull
  public static StoryTypesAllGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryTypesAllGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated row is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<StoryTypesAllGeneralBinding>inflateInternal(inflater, R.layout.story_types_all_general, null, false, component);
  }

  public static StoryTypesAllGeneralBinding bind(@NonNull View view) {
    // The view must be the root of story_types_all_general.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryTypesAllGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryTypesAllGeneralBinding)bind(component, view, R.layout.story_types_all_general);
  }
}
