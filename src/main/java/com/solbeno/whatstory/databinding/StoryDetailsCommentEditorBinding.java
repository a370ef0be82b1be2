/*
 * Declares the typed view fields and two bindable variables, listener and addMargin, for the
 * story_details_comment_editor layout. The setters are abstract and are left to a subclass that
 * updates the views. The static inflate and bind methods build an instance either by inflating
 * that layout or by wrapping a view that is already inflated. The shorter overloads pass the
 * default binding component.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.story.details.StoryDetailsListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StoryDetailsCommentEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton commentBtn;

  @NonNull
  public final EmojiEditText commentEditor;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final CircleImageView keyUserImg;

  @NonNull
  public final View setCommentSeparator;

  @NonNull
  public final ProgressBar sharingComment;

  @NonNull
  public final View userSeparator;

  /**
   * Read by the subclass when it binds and when it handles clicks; change it through setListener
   * so that a rebind is requested.
   */
  @Bindable
  protected StoryDetailsListener mListener;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mAddMargin;

  /**
   * Stores the views that the subclass pulls out of its mapped bindings array; _localFieldCount
   * sizes the base class's slots for observed fields.
   */
  protected StoryDetailsCommentEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton commentBtn, EmojiEditText commentEditor,
      TextView commentsTitle, CircleImageView keyUserImg, View setCommentSeparator,
      ProgressBar sharingComment, View userSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBtn = commentBtn;
    this.commentEditor = commentEditor;
    this.commentsTitle = commentsTitle;
    this.keyUserImg = keyUserImg;
    this.setCommentSeparator = setCommentSeparator;
    this.sharingComment = sharingComment;
    this.userSeparator = userSeparator;
  }

  /**
   * Abstract so that the subclass can mark the value dirty and request a rebind instead of writing
   * to views directly.
   */
  public abstract void setListener(@Nullable StoryDetailsListener listener);

  @Nullable
  public StoryDetailsListener getListener() {
    return mListener;
  }

  public abstract void setAddMargin(@Nullable Boolean addMargin);

  @Nullable
  public Boolean getAddMargin() {
    return mAddMargin;
  }

  /**
   * Inflates story_details_comment_editor with the default component; with attachToRoot false,
   * root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static StoryDetailsCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDetailsCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryDetailsCommentEditorBinding>inflateInternal(inflater, R.layout.story_details_comment_editor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout parameters from one.
   */
  @NonNull
  public static StoryDetailsCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDetailsCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryDetailsCommentEditorBinding>inflateInternal(inflater, R.layout.story_details_comment_editor, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from story_details_comment_editor instead of inflating
   * a new one.
   */
  @NonNull
  public static StoryDetailsCommentEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryDetailsCommentEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StoryDetailsCommentEditorBinding)bind(component, view, R.layout.story_details_comment_editor);
  }
}
