/*
 * Binds a voice message in a row with no profile image. setItem and setListener set bits 0x1 and
 * 0x2 in mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the
 * lock. The item drives the date and state texts (mask 0x5), and item and listener together set up
 * the player (mask 0x7). invalidateAll sets 0x4, which both masks include, so the first pass after
 * construction fills all three views.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solbeno.whatstory.data.cloud.models.VoiceMessage;
import com.solbeno.whatstory.internal.recycler.DataBindingAdapters;
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener;

public class ConversationVoiceMessageItemBindingImpl extends ConversationVoiceMessageItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no ids registered, mapBindings fills only the four tagged slots.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ConversationVoiceMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root, 1 the player, 2 the state text and 3 the date text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ConversationVoiceMessageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (PlayerView) bindings[1]
        );
    this.conMsgDate.setTag(null);
    this.conMsgState.setTag(null);
    this.conVoiceMsgPlayer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x4, the full-invalidation bit that both masks in
      // executeBindings match.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only ids 5 and 6 are accepted. Id 3, which the other-user rows use for displayUserImg,
    // returns false here.
    if (5 == variableId) {
      setItem((com.solbeno.whatstory.data.cloud.models.VoiceMessage) variable);
    }
    else if (6 == variableId) {
      setListener((com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable VoiceMessage Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable MessagesRecyclerListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // item
    com.solbeno.whatstory.data.cloud.models.VoiceMessage item = mItem;
    // item.getSentTimeSpan()
    java.lang.CharSequence itemGetSentTimeSpan = null;
    // listener
    com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener listener = mListener;
    // item.getMessageStateRes()
    int itemGetMessageStateRes = 0;
    // item != null
    boolean itemJavaLangObjectNull = false;

    // The 0x7 test is implied by the 0x5 test, so item values are read only when the item or a
    // full invalidation is dirty. A null item leaves the date null and the state resource 0.
    if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x5L) != 0) {

      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {


        itemGetSentTimeSpan = item.getSentTimeSpan();
        itemGetMessageStateRes = item.getMessageStateRes();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.conMsgDate, itemGetSentTimeSpan);
      // setText(int) treats the value from getMessageStateRes as a string resource id.
      this.conMsgState.setText(itemGetMessageStateRes);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The player is given the item field directly, not the null-checked locals. A listener-only
      // change (0x2) therefore also re-runs initVoiceMsgPlayer with the current item.
      DataBindingAdapters.initVoiceMsgPlayer(this.conVoiceMsgPlayer, listener, item);
    }
  }
}
