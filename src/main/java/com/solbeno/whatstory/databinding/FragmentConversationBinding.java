/*
 * Declares the view fields and model slot for the fragment_conversation layout, plus the static
 * factories that build it, while a subclass does the binding work. inflate and bind route through
 * ViewDataBinding's inflateInternal and bind with R.layout.fragment_conversation, then cast the
 * result to this type. The model stays null until setModel is called on the subclass.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModel;

public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton conAttachImgBtn;

  @NonNull
  public final EmojiEditText contentEditor;

  @NonNull
  public final ConstraintLayout messageEditor;

  @NonNull
  public final ProgressBar messageProgress;

  @NonNull
  public final RecyclerView messagesRecycler;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton sendRecordBtn;

  @Bindable
  protected ConversationViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and each view
   * argument is stored once and never reassigned.
   */
  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton conAttachImgBtn, EmojiEditText contentEditor, ConstraintLayout messageEditor,
      ProgressBar messageProgress, RecyclerView messagesRecycler, ConstraintLayout rootView,
      ImageButton sendRecordBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conAttachImgBtn = conAttachImgBtn;
    this.contentEditor = contentEditor;
    this.messageEditor = messageEditor;
    this.messageProgress = messageProgress;
    this.messagesRecycler = messagesRecycler;
    this.rootView = rootView;
    this.sendRecordBtn = sendRecordBtn;
  }

  public abstract void setModel(@Nullable ConversationViewModel model);

  @Nullable
  public ConversationViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout parameters that depend on a
   * parent are not applied to the root view.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  /**
   * The view must be the root of a fragment_conversation layout, and the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
