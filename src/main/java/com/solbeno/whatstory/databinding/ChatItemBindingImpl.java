/*
 * Turns a Conversation and a ChatsListRecyclerListener into the state of the chat row views. Each
 * setter, and each change to the observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and re-reads only the parts of the
 * conversation whose bits are set, passing the results through static binding adapters. The
 * lastMessage and otherState LiveData are registered as local fields 0 and 1, so their updates
 * come back in through onFieldChange. Two click callbacks, with source ids 1 and 2, meet in
 * _internalCallbackOnClick, which forwards to the listener's openChat or openUserProfile.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ChatItemBindingImpl extends ChatItemBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator is looked up by id, and it fills slot 8 of the bindings array. Slots
        // 0 to 7 are filled from the root and the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_separator, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback140 is click source 1 (the whole row, opening the chat). mCallback141 below is
     * source 2 (the avatar, opening the profile).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public ChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering the indices 0 through 8 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: lastMessage is registered at index 0 and otherState
        // at index 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.emoji.widget.EmojiTextView) bindings[6]
            , (androidx.emoji.widget.EmojiTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the marker tags that mapBindings used to locate the bound views, so they carry no
        // leftover tag.
        this.conUserImg.setTag(null);
        this.conUserState.setTag(null);
        this.conUsername.setTag(null);
        this.lastMsgContent.setTag(null);
        this.lastMsgDate.setTag(null);
        this.lastMsgMic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newMsg.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback140 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback141 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Sets the 0x10 bit and schedules the first pass, which also attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is contained in every mask tested in
                // executeBindings (0x1f, 0x15, 0x1e, 0x16 and 0x10), so the next pass recomputes
                // every view and reattaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings takes the bits
            // and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setChat and id 6 to setListener, the same ids the setters pass to
        // notifyPropertyChanged. An unknown id changes nothing and returns false.
        if (2 == variableId) {
            setChat((com.solbeno.whatstory.data.cloud.models.Conversation) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.chat.list.ChatsListRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable com.solbeno.whatstory.data.cloud.models.Conversation Chat) {
        this.mChat = Chat;
        synchronized(this) {
            // 0x4 is contained in 0x15, 0x1e and 0x16, so a new conversation refreshes both the
            // message views and the user views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.chat.list.ChatsListRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 only matches 0x1e, so replacing the listener reruns the otherState read and
            // setUserImg, the one adapter that takes the listener, and nothing tied to messages.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot is reported
        // as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatLastMessage((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Message>) object, fieldId);
            case 1 :
                return onChangeChatOtherState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatLastMessage(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Message> ChatLastMessage, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatOtherState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ChatOtherState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches 0x1e and 0x16 but not 0x15, so a user state update touches only
                    // the avatar, status and name views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and requests another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Message> chatLastMessage = null;
        java.lang.CharSequence sentTimeSpan = null;
        com.solbeno.whatstory.data.cloud.models.Conversation chat = mChat;
        java.lang.Integer typeGetValue = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> chatOtherState = null;
        com.solbeno.whatstory.ui.chat.list.ChatsListRecyclerListener listener = mListener;
        java.lang.Boolean chatHere = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> chatOtherStateGetValue = null;
        com.solbeno.whatstory.data.cloud.models.Message chatLastMessageGetValue = null;
        int typeGetValueUnboxed = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is lastMessage (0x1), chat (0x4) and full refresh (0x10).
            if ((dirtyFlags & 0x15L) != 0) {

                    if (chat != null) {
                        // read chat.lastMessage
                        chatLastMessage = chat.getLastMessage();
                        // read chat.here
                        chatHere = chat.getHere();
                    }

                    // Registering even a null value detaches the observer from the previous
                    // conversation's LiveData, so a row shown for a new chat stops reacting to the
                    // old one.
                    updateLiveDataRegistration(0, chatLastMessage);


                    if (chatLastMessage != null) {
                        // read chat.lastMessage.getValue()
                        chatLastMessageGetValue = chatLastMessage.getValue();
                    }

                    // With no conversation or no current message, sentTimeSpan and typeGetValue
                    // stay null.
                    if ((chatLastMessageGetValue) != null) {
                        // read chat.lastMessage.getValue().sentTimeSpan
                        sentTimeSpan = chatLastMessageGetValue.getSentTimeSpan();
                        // read chat.lastMessage.getValue().type
                        typeGetValue = chatLastMessageGetValue.getType();
                    }


                    // read safeUnbox(chat.lastMessage.getValue().type)
                    typeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(typeGetValue);
            }

            // 0x1e is otherState (0x2), chat (0x4), listener (0x8) and full refresh (0x10). The
            // listener bit is included because setUserImg below takes the listener.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (chat != null) {
                        // read chat.otherState
                        chatOtherState = chat.getOtherState();
                    }

                    // Like slot 0, a null here drops any earlier otherState observation.
                    updateLiveDataRegistration(1, chatOtherState);


                    if (chatOtherState != null) {
                        // read chat.otherState.getValue()
                        chatOtherStateGetValue = chatOtherState.getValue();
                    }
            }
        }
        // Only the full-refresh bit attaches the click listeners. The callbacks read mChat and
        // mListener at click time, so a later setChat or setListener needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.conUserImg.setOnClickListener(mCallback141);
            this.mboundView0.setOnClickListener(mCallback140);
        }
        // Each write uses the mask of the block that computed its inputs, or a subset of it (0x16
        // falls within 0x1e), so no view gets a value left null by a skipped block. For example,
        // setChat alone gives 0x4, which passes 0x15, 0x1e and 0x16 but not 0x10.
        if ((dirtyFlags & 0x1eL) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.conUserImg, chatOtherStateGetValue, listener);
        }
        // Leaves out the listener bit 0x8, because neither adapter here takes the listener.
        if ((dirtyFlags & 0x16L) != 0) {

            com.solbeno.whatstory.ui.chat.list.DataBindingAdapters.setChatUserStatus(this.conUserState, chatOtherStateGetValue);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.conUsername, chatOtherStateGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.solbeno.whatstory.ui.chat.list.DataBindingAdapters.setMessageContent(this.lastMsgContent, chatLastMessageGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMsgDate, sentTimeSpan);
            com.solbeno.whatstory.ui.chat.list.DataBindingAdapters.setMessageIcon(this.lastMsgMic, typeGetValueUnboxed);
            // chatHere is the conversation's nullable Boolean and stays null when chat is null.
            com.solbeno.whatstory.ui.chat.list.DataBindingAdapters.displayNewMessageInfo(this.newMsg, chatLastMessageGetValue, chatHere);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // chat
        com.solbeno.whatstory.data.cloud.models.Conversation chat = mChat;
        // listener.openUserProfile
        com.solbeno.whatstory.ui.chat.list.ChatsListRecyclerListener listenerOpenUserProfile = mListener;
        // listener.openChat
        com.solbeno.whatstory.ui.chat.list.ChatsListRecyclerListener listenerOpenChat = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull_1 = false;



        // Source 2 is the avatar image and source 1 is the row root, matching the ids given to the
        // callbacks in the constructor. With a null listener a click does nothing, and a null chat
        // is passed on as it is.
        switch(sourceId) {
            case 2: {
                listenerJavaLangObjectNull_1 = (listenerOpenUserProfile) != (null);
                if (listenerJavaLangObjectNull_1) {





                    listenerOpenUserProfile.openUserProfile(chat);
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listenerOpenChat) != (null);
                if (listenerJavaLangObjectNull) {





                    listenerOpenChat.openChat(chat);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat.lastMessage
        flag 1 (0x2L): chat.otherState
        flag 2 (0x4L): chat
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag mapping end*/
}
