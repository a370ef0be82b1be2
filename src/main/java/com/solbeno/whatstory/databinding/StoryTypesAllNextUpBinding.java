/*
 * Typed handle for the story_types_all_next_up layout: five view references plus a bindable Story
 * item and StoryDetailsListener. Instances come from the inflate overloads, which inflate that
 * layout, or from bind on an existing root view. Overloads without a component use
 * DataBindingUtil's default one. The concrete binding turns setItem and setListener calls into
 * pending view updates.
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
import com.solbeno.whatstory.ui.story.details.StoryDetailsListener;

public abstract class StoryTypesAllNextUpBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView nextUpContent;

  @NonNull
  public final EmojiTextView nextUpDate;

  @NonNull
  public final TextView nextUpDur;

  @NonNull
  public final ImageView nextUpImg;

  @NonNull
  public final EmojiTextView nextUpTitle;

  /**
   * Current story, null until setItem is called; the concrete binding also reads it again when a
   * tap happens.
   */
  @Bindable
  protected Story mItem;

  @Bindable
  protected StoryDetailsListener mListener;

  /**
   * Stores the views the subclass mapped; the concrete subclass passes 0 for _localFieldCount
   * because it observes no LiveData.
   */
  protected StoryTypesAllNextUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView nextUpContent, EmojiTextView nextUpDate, TextView nextUpDur, ImageView nextUpImg,
      EmojiTextView nextUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextUpContent = nextUpContent;
    this.nextUpDate = nextUpDate;
    this.nextUpDur = nextUpDur;
    this.nextUpImg = nextUpImg;
    this.nextUpTitle = nextUpTitle;
  }

  public abstract void setItem(@Nullable Story item);

  @Nullable
  public Story getItem() {
    return mItem;
  }

  /**
   * Implementations record the listener and request a rebind; the image adapter and the tap
   * handler both read it.
   */
  public abstract void setListener(@Nullable StoryDetailsListener listener);

  @Nullable
  public StoryDetailsListener getListener() {
    return mListener;
  }

  @NonNull
  public static StoryTypesAllNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryTypesAllNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryTypesAllNextUpBinding>inflateInternal(inflater, R.layout.story_types_all_next_up, root, attachToRoot, component);
  }

  @NonNull
  public static StoryTypesAllNextUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryTypesAllNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is not attached to anything.
    return ViewDataBinding.<StoryTypesAllNextUpBinding>inflateInternal(inflater, R.layout.story_types_all_next_up, null, false, component);
  }

  public static StoryTypesAllNextUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryTypesAllNextUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of story_types_all_next_up.
    return (StoryTypesAllNextUpBinding)bind(component, view, R.layout.story_types_all_next_up);
  }
}
