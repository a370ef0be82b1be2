/*
 * Declares the typed access point for the story_types_all_saved layout: six public, non-null view
 * references and two bindable variables, a LocalStory item and a DownloadsRecyclerListener. The
 * static inflate and bind factories hand the layout id to ViewDataBinding, and the subclass's
 * setters store each variable and schedule a rebind. A caller inflates or binds once, then sets
 * the item and the listener. The getters only return what was last set, which is null until then.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.LocalStory;
import com.solbeno.whatstory.ui.main.downloads.DownloadsRecyclerListener;

public abstract class StoryTypesAllSavedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton savedOpenStory;

  @NonNull
  public final MaterialButton savedShareStory;

  @NonNull
  public final CardView savedStoryCardThumbnail;

  @NonNull
  public final EmojiTextView savedStoryDate;

  @NonNull
  public final ImageView savedStoryThumbnail;

  @NonNull
  public final EmojiTextView savedStoryTitle;

  /**
   * Read by the subclass during binding and again at click time, so a new listener takes effect on
   * the next click without reattaching any click listener.
   */
  @Bindable
  protected DownloadsRecyclerListener mListener;

  @Bindable
  protected LocalStory mItem;

  /**
   * The views arrive already located in the inflated tree; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected StoryTypesAllSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton savedOpenStory, MaterialButton savedShareStory, CardView savedStoryCardThumbnail,
      EmojiTextView savedStoryDate, ImageView savedStoryThumbnail, EmojiTextView savedStoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savedOpenStory = savedOpenStory;
    this.savedShareStory = savedShareStory;
    this.savedStoryCardThumbnail = savedStoryCardThumbnail;
    this.savedStoryDate = savedStoryDate;
    this.savedStoryThumbnail = savedStoryThumbnail;
    this.savedStoryTitle = savedStoryTitle;
  }

  public abstract void setListener(@Nullable DownloadsRecyclerListener listener);

  @Nullable
  public DownloadsRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable LocalStory item);

  @Nullable
  public LocalStory getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned root view is left
   * unattached.
   */
  @NonNull
  public static StoryTypesAllSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTypesAllSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryTypesAllSavedBinding>inflateInternal(inflater, R.layout.story_types_all_saved, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no parent layout params until something adds it.
   */
  @NonNull
  public static StoryTypesAllSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTypesAllSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryTypesAllSavedBinding>inflateInternal(inflater, R.layout.story_types_all_saved, null, false, component);
  }

  /**
   * The view must have been inflated from story_types_all_saved, since the lookup is keyed by that
   * layout id.
   */
  @NonNull
  public static StoryTypesAllSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTypesAllSavedBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryTypesAllSavedBinding)bind(component, view, R.layout.story_types_all_saved);
  }
}
