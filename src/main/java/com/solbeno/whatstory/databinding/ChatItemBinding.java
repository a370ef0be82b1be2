/*
 * Gives typed access to the views of the chat list row layout R.layout.chat_item and holds the
 * conversation and click listener bound to it. The setters are abstract, so the concrete subclass
 * decides how a new value triggers a rebind. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. The bind overloads wrap a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * caller inflates or binds first, then calls setChat and setListener, and the subclass pushes the
 * values into these views.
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
import com.solbeno.whatstory.data.cloud.models.Conversation;
import com.solbeno.whatstory.ui.chat.list.ChatsListRecyclerListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatItemBinding extends ViewDataBinding {
  @NonNull
  public final View conSeparator;

  @NonNull
  public final CircleImageView conUserImg;

  @NonNull
  public final CircleImageView conUserState;

  @NonNull
  public final TextView conUsername;

  @NonNull
  public final EmojiTextView lastMsgContent;

  @NonNull
  public final EmojiTextView lastMsgDate;

  @NonNull
  public final ImageView lastMsgMic;

  @NonNull
  public final TextView newMsg;

  /**
   * Conversation last passed to setChat. getChat returns it unchanged, so it stays null until a
   * value is set.
   */
  @Bindable
  protected Conversation mChat;

  /**
   * Listener last passed to setListener. The concrete binding reads it when the row or the avatar
   * image is clicked and passes it to the avatar adapter.
   */
  @Bindable
  protected ChatsListRecyclerListener mListener;

  /**
   * Stores the views the subclass resolved from the layout. _localFieldCount sizes the
   * superclass's table of observed fields, such as LiveData the layout watches.
   */
  protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View conSeparator, CircleImageView conUserImg, CircleImageView conUserState,
      TextView conUsername, EmojiTextView lastMsgContent, EmojiTextView lastMsgDate,
      ImageView lastMsgMic, TextView newMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeparator = conSeparator;
    this.conUserImg = conUserImg;
    this.conUserState = conUserState;
    this.conUsername = conUsername;
    this.lastMsgContent = lastMsgContent;
    this.lastMsgDate = lastMsgDate;
    this.lastMsgMic = lastMsgMic;
    this.newMsg = newMsg;
  }

  public abstract void setChat(@Nullable Conversation chat);

  @Nullable
  public Conversation getChat() {
    return mChat;
  }

  public abstract void setListener(@Nullable ChatsListRecyclerListener listener);

  @Nullable
  public ChatsListRecyclerListener getListener() {
    return mListener;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, LayoutInflater uses root only for layout
    // parameters and returns the row detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal choosing the binding class from R.layout.chat_item, which
    // yields a ChatItemBinding subtype.
    return (ChatItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached and gets no parent
    // layout parameters.
    return (ChatItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_item, null, false, component);
  }

  public static ChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout when it wraps a view that
    // was inflated elsewhere.
    return (ChatItemBinding)bind(component, view, R.layout.chat_item);
  }
}
