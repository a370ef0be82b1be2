/*
 * Declares the binding for a voice message row. It exposes the date text, state text and player
 * view as fields and holds the listener and item variables that a subclass sets. Static inflate
 * and bind helpers route through the data binding library with the conversation_voice_message_item
 * layout. The shorter overloads supply DataBindingUtil's default component, and the deprecated
 * ones take it explicitly.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.VoiceMessage;
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener;

public abstract class ConversationVoiceMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView conMsgDate;

  @NonNull
  public final TextView conMsgState;

  @NonNull
  public final PlayerView conVoiceMsgPlayer;

  @Bindable
  protected MessagesRecyclerListener mListener;

  @Bindable
  protected VoiceMessage mItem;

  protected ConversationVoiceMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conMsgDate, TextView conMsgState, PlayerView conVoiceMsgPlayer) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.conMsgDate = conMsgDate;
    this.conMsgState = conMsgState;
    this.conVoiceMsgPlayer = conVoiceMsgPlayer;
  }

  /**
   * Abstract. The getter below only returns the stored field.
   */
  public abstract void setListener(@Nullable MessagesRecyclerListener listener);

  @Nullable
  public MessagesRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable VoiceMessage item);

  @Nullable
  public VoiceMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ConversationVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationVoiceMessageItemBinding>inflateInternal(inflater, R.layout.conversation_voice_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to resolve layout parameters against.
    return ViewDataBinding.<ConversationVoiceMessageItemBinding>inflateInternal(inflater, R.layout.conversation_voice_message_item, null, false, component);
  }

  @NonNull
  public static ConversationVoiceMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationVoiceMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from conversation_voice_message_item, since
    // bind resolves the binding by that layout id.
    return (ConversationVoiceMessageItemBinding)bind(component, view, R.layout.conversation_voice_message_item);
  }
}
