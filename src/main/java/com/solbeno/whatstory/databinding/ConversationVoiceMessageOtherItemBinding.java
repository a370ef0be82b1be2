/*
 * Declares the binding for a voice message row from another user. It has public fields for the
 * date text, player, circular profile image and barrier, plus three bindable variables (listener,
 * item and displayUserImg) whose setters a subclass supplies. Static inflate and bind helpers are
 * tied to the conversation_voice_message_other_item layout. The non-deprecated helpers fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.VoiceMessage;
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConversationVoiceMessageOtherItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView conOtherVoiceMsgDate;

  @NonNull
  public final PlayerView conOtherVoiceMsgPlayer;

  @NonNull
  public final CircleImageView conOtherVoiceMsgUserImg;

  /**
   * No variable drives the barrier. It is exposed only as a layout element.
   */
  @NonNull
  public final Barrier conVoiceMsgBarrier;

  @Bindable
  protected MessagesRecyclerListener mListener;

  @Bindable
  protected VoiceMessage mItem;

  /**
   * This is a boxed Boolean, so it can be null. The implementation in this document treats null as
   * false.
   */
  @Bindable
  protected Boolean mDisplayUserImg;

  protected ConversationVoiceMessageOtherItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conOtherVoiceMsgDate, PlayerView conOtherVoiceMsgPlayer,
      CircleImageView conOtherVoiceMsgUserImg, Barrier conVoiceMsgBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conOtherVoiceMsgDate = conOtherVoiceMsgDate;
    this.conOtherVoiceMsgPlayer = conOtherVoiceMsgPlayer;
    this.conOtherVoiceMsgUserImg = conOtherVoiceMsgUserImg;
    this.conVoiceMsgBarrier = conVoiceMsgBarrier;
  }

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

  /**
   * Abstract. The implementation in this document uses the value to show or hide the profile
   * image.
   */
  public abstract void setDisplayUserImg(@Nullable Boolean displayUserImg);

  @Nullable
  public Boolean getDisplayUserImg() {
    return mDisplayUserImg;
  }

  @NonNull
  public static ConversationVoiceMessageOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationVoiceMessageOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library created for it.
    return ViewDataBinding.<ConversationVoiceMessageOtherItemBinding>inflateInternal(inflater, R.layout.conversation_voice_message_other_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationVoiceMessageOtherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationVoiceMessageOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent for layout parameters.
    return ViewDataBinding.<ConversationVoiceMessageOtherItemBinding>inflateInternal(inflater, R.layout.conversation_voice_message_other_item, null, false, component);
  }

  @NonNull
  public static ConversationVoiceMessageOtherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationVoiceMessageOtherItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from conversation_voice_message_other_item for this cast to hold.
    return (ConversationVoiceMessageOtherItemBinding)bind(component, view, R.layout.conversation_voice_message_other_item);
  }
}
