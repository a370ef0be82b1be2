/*
 * Declares the typed view fields and three bindable variables for the story_details_comment_item
 * layout: listener, the Comment item and addMargin. The setters are abstract and left to a
 * subclass, and each getter returns the field's last stored value. Static inflate and bind methods
 * create an instance either from a freshly inflated layout or from an existing view. The overloads
 * without a component use the default one.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.Comment;
import com.solbeno.whatstory.ui.story.details.StoryDetailsListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StoryDetailsCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView commentContent;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentDot;

  @NonNull
  public final CircleImageView commentUserImg;

  @NonNull
  public final EmojiTextView commentUsername;

  @Bindable
  protected StoryDetailsListener mListener;

  /**
   * May be null, since setItem accepts null; getItem returns whatever is currently stored here.
   */
  @Bindable
  protected Comment mItem;

  /**
   * Boxed, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mAddMargin;

  /**
   * Only stores the five views; _localFieldCount sizes the base class's slots for any fields the
   * subclass observes.
   */
  protected StoryDetailsCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiTextView commentContent, TextView commentDate, TextView commentDot,
      CircleImageView commentUserImg, EmojiTextView commentUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.commentDate = commentDate;
    this.commentDot = commentDot;
    this.commentUserImg = commentUserImg;
    this.commentUsername = commentUsername;
  }

  public abstract void setListener(@Nullable StoryDetailsListener listener);

  @Nullable
  public StoryDetailsListener getListener() {
    return mListener;
  }

  /**
   * Abstract, so the subclass decides how a new comment reaches the views.
   */
  public abstract void setItem(@Nullable Comment item);

  @Nullable
  public Comment getItem() {
    return mItem;
  }

  public abstract void setAddMargin(@Nullable Boolean addMargin);

  @Nullable
  public Boolean getAddMargin() {
    return mAddMargin;
  }

  /**
   * Inflates story_details_comment_item with the default component; attachToRoot decides whether
   * the new view is added to root.
   */
  @NonNull
  public static StoryDetailsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDetailsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryDetailsCommentItemBinding>inflateInternal(inflater, R.layout.story_details_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static StoryDetailsCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDetailsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<StoryDetailsCommentItemBinding>inflateInternal(inflater, R.layout.story_details_comment_item, null, false, component);
  }

  /**
   * Wraps an existing view from story_details_comment_item instead of inflating a new one.
   */
  @NonNull
  public static StoryDetailsCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDetailsCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StoryDetailsCommentItemBinding)bind(component, view, R.layout.story_details_comment_item);
  }
}
