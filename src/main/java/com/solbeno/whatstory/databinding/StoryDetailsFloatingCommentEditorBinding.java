/*
 * Declares the binding for the floating comment editor layout: final references to the content
 * field, share button, sharing progress bar and user image, plus a bindable listener that a
 * concrete subclass stores and binds. The static inflate and bind methods create or attach the
 * binding for that one layout, using the default binding component unless one is passed.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.story.details.StoryDetailsListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StoryDetailsFloatingCommentEditorBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText ceContent;

  @NonNull
  public final ImageButton ceShareBtn;

  @NonNull
  public final ProgressBar ceSharingComment;

  @NonNull
  public final CircleImageView ceUserImg;

  /**
   * getListener returns this field; the subclass's setListener writes it and schedules a rebind.
   */
  @Bindable
  protected StoryDetailsListener mListener;

  protected StoryDetailsFloatingCommentEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiEditText ceContent, ImageButton ceShareBtn,
      ProgressBar ceSharingComment, CircleImageView ceUserImg) {
    // _localFieldCount sizes the observable slots in which the subclass registers LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.ceContent = ceContent;
    this.ceShareBtn = ceShareBtn;
    this.ceSharingComment = ceSharingComment;
    this.ceUserImg = ceUserImg;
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
  public static StoryDetailsFloatingCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil; the deprecated overload below accepts one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryDetailsFloatingCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryDetailsFloatingCommentEditorBinding>inflateInternal(inflater, R.layout.story_details_floating_comment_editor, root, attachToRoot, component);
  }

  @NonNull
  public static StoryDetailsFloatingCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryDetailsFloatingCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryDetailsFloatingCommentEditorBinding>inflateInternal(inflater, R.layout.story_details_floating_comment_editor, null, false, component);
  }

  @NonNull
  public static StoryDetailsFloatingCommentEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryDetailsFloatingCommentEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of story_details_floating_comment_editor, the layout id
    // passed to bind.
    return (StoryDetailsFloatingCommentEditorBinding)bind(component, view, R.layout.story_details_floating_comment_editor);
  }
}
