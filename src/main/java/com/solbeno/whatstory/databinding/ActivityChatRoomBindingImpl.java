/*
 * Connects the chat room header views to a ChatRoomViewModel's currentUser LiveData. A new model,
 * or a change to that LiveData, sets a dirty bit and requests a rebind. executeBindings then
 * re-registers the observer and pushes the user's full name, status and image to the views. The
 * avatar card and the name each get a fixed click listener that calls openUserProfile on the model
 * that is current at click time. The dirty flags are accessed under synchronized(this), and
 * executeBindings works from a cleared snapshot.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ActivityChatRoomBindingImpl extends ActivityChatRoomBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 are views reached only by id; slots 0 to 4 hold the views with bound
        // expressions.
        sViewsWithIds.put(R.id.chat_toolbar, 5);
        sViewsWithIds.put(R.id.conversation_container, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Source id 1 (mCallback104) goes on the avatar card and source id 2 (mCallback105) on the
     * name; both lead to the same call.
     */
    private final android.view.View.OnClickListener mCallback105;

    public ActivityChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field is the currentUser LiveData, registered at slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.emoji.widget.EmojiTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.chatRoomCurUserImg.setTag(null);
        this.chatRoomCurUserName.setTag(null);
        this.chatRoomCurUserState.setTag(null);
        this.main.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback105 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Runs last so the listener fields exist before the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the data mask 0x7 and the listener mask 0x4, so the first bind
                // reads the user and attaches the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the "model" variable
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is inside 0x7 but not 0x4, so a new model re-reads currentUser while the
            // existing listeners stay in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurrentUser((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCurrentUser(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.User> ModelCurrentUser, int fieldId) {
        // Only a change to the LiveData's own value (fieldId 0) marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.User> modelCurrentUser = null;
        com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModel model = mModel;
        // localize variables for thread safety
        boolean modelCurrentUserJavaLangObjectNotNull = false;
        com.solbeno.whatstory.data.cloud.models.User modelCurrentUserGetValue = null;
        java.lang.String modelCurrentUserGetValueFullName = null;
        com.solbeno.whatstory.data.cloud.models.UserStatus.Response modelCurrentUserGetValueStatus = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.currentUser
                    modelCurrentUser = model.getCurrentUser();
                }
                // Registered even when null, so slot 0 follows the current model's LiveData, or
                // nothing when there is no model.
                updateLiveDataRegistration(0, modelCurrentUser);


                if (modelCurrentUser != null) {
                    // read model.currentUser.getValue()
                    modelCurrentUserGetValue = modelCurrentUser.getValue();
                }


                // read model.currentUser.getValue() != null
                modelCurrentUserJavaLangObjectNotNull = (modelCurrentUserGetValue) != (null);
            // With no model or no user value, the name and status stay null and the adapters below
            // receive nulls.
            if (modelCurrentUserJavaLangObjectNotNull) {


                if (modelCurrentUserJavaLangObjectNotNull) {

                    // read model.currentUser.getValue().getFullName()
                    modelCurrentUserGetValueFullName = modelCurrentUserGetValue.getFullName();
                    // read model.currentUser.getValue().status
                    modelCurrentUserGetValueStatus = modelCurrentUserGetValue.getStatus();
                }
            }
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.chatRoomCurUserImg.setOnClickListener(mCallback104);
            this.chatRoomCurUserName.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatRoomCurUserName, modelCurrentUserGetValueFullName);
            com.solbeno.whatstory.ui.chat.details.container.DataBindingAdapters.setCurrentUserStatus(this.chatRoomCurUserState, modelCurrentUserGetValueStatus);
            // The adapter receives both the user, which may be null, and the model, which may be
            // null.
            com.solbeno.whatstory.ui.chat.details.container.DataBindingAdapters.setCurrentUserImg(this.mboundView2, modelCurrentUserGetValue, model);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNotNull = false;



        // The model is read at click time; both source ids call openUserProfile, and a click with
        // no model set does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {




                    model.openUserProfile();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {




                    model.openUserProfile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.currentUser
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
