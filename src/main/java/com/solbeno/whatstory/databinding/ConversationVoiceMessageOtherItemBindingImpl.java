/*
 * Binds a voice message from another user, combining the player setup of the own-message row with
 * the profile image of the text row. The setters for item, listener and displayUserImg set bits
 * 0x1, 0x2 and 0x4, and invalidateAll sets the full-invalidation bit 0x8. executeBindings
 * snapshots and clears the flags under the lock, derives values per mask and then updates the date
 * (0x9), player (0xb), image visibility (0xc) and image source (0xa). Because 0x8 is in every
 * mask, the constructor's invalidateAll makes the first pass update everything.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.VoiceMessage;
import com.solbeno.whatstory.internal.recycler.DataBindingAdapters;
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationVoiceMessageOtherItemBindingImpl extends ConversationVoiceMessageOtherItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the barrier's id to slot 4, so mapBindings fills the slot that the private constructor
    // casts as a Barrier.
    sViewsWithIds.put(R.id.con_voice_msg_barrier, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ConversationVoiceMessageOtherItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root, 1 the image, 2 the player, 3 the date and 4 the barrier.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ConversationVoiceMessageOtherItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (PlayerView) bindings[2]
        , (CircleImageView) bindings[1]
        , (Barrier) bindings[4]
        );
    this.conOtherVoiceMsgDate.setTag(null);
    this.conOtherVoiceMsgPlayer.setTag(null);
    this.conOtherVoiceMsgUserImg.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops any pending bits in favour of 0x8, which every mask in executeBindings
      // matches.
      mDirtyFlags = 0x8L;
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
    if (5 == variableId) {
      setItem((com.solbeno.whatstory.data.cloud.models.VoiceMessage) variable);
    }
    else if (6 == variableId) {
      setListener((com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener) variable);
    }
    else if (3 == variableId) {
      setDisplayUserImg((java.lang.Boolean) variable);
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
  public void setDisplayUserImg(@Nullable Boolean DisplayUserImg) {
    this.mDisplayUserImg = DisplayUserImg;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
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
    // listener.getOtherState()
    com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadedState<com.solbeno.whatstory.data.cloud.models.User> listenerGetOtherState = null;
    // displayUserImg
    java.lang.Boolean displayUserImg = mDisplayUserImg;
    // displayUserImg.booleanValue()
    boolean displayUserImgBooleanValue = false;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // displayUserImg.booleanValue() ? View.VISIBLE : View.GONE
    int displayUserImgConViewVISIBLEViewGONE = 0;

    // The outer 0xb test covers the item, the listener or a full invalidation, but the inner 0x9
    // test reads the sent time only when the item or a full invalidation is dirty. A listener-only
    // pass leaves it null, and the date view is written only under 0x9.
    if ((dirtyFlags & 0xbL) != 0) {

      if ((dirtyFlags & 0x9L) != 0) {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


          itemGetSentTimeSpan = item.getSentTimeSpan();
        }
      }
    }
    // With a null listener, listenerGetOtherState stays null, and setUserImg receives null for
    // both arguments.
    if ((dirtyFlags & 0xaL) != 0) {

      listenerJavaLangObjectNull = (listener) != (null);
      if (listenerJavaLangObjectNull) {


        listenerGetOtherState = listener.getOtherState();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {


      // safeUnbox maps null to false, so an unset displayUserImg yields GONE.
      displayUserImgBooleanValue = ViewDataBinding.safeUnbox(displayUserImg);
      if((dirtyFlags & 0xcL) != 0) {
        if(displayUserImgBooleanValue) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


      displayUserImgConViewVISIBLEViewGONE = ((displayUserImgBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.conOtherVoiceMsgDate, itemGetSentTimeSpan);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // For example, setListener alone sets 0x2. Since 0x2 & 0xb is non-zero, the player is
      // re-initialised with the current item and the new listener, while the date, tested with
      // 0x9, is left untouched.
      DataBindingAdapters.initVoiceMsgPlayer(this.conOtherVoiceMsgPlayer, listener, item);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.conOtherVoiceMsgUserImg.setVisibility(displayUserImgConViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // The image source depends only on the listener (0xa), so toggling displayUserImg (0x4)
      // changes visibility without reloading the image.
      DataBindingAdapters.setUserImg(this.conOtherVoiceMsgUserImg, listenerGetOtherState, listener);
    }
  }
}
