/*
 * Binds one image message row. setItem and setListener store their value, set a dirty bit and
 * request a rebind, and executeBindings later pushes the stored values into the views. mDirtyFlags
 * is the state the two sides share, guarded by synchronized(this): setters OR in a bit, and
 * executeBindings copies and clears the word, then updates only the views whose inputs changed.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ConversationImgMessageItemBindingImpl extends ConversationImgMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one view is found by id: R.id.con_img_msg_con fills slot 4 of the bindings array,
        // which the constructor casts to the FrameLayout handed to the base class.
        sViewsWithIds.put(R.id.con_img_msg_con, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ConversationImgMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConversationImgMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 2 become the frame, date and state views, in the base constructor's
        // parameter order. A field count of 0 means no observable fields are watched, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.conMsgDate.setTag(null);
        this.conMsgState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x4. That way the
        // first pass writes every view even if no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks used in executeBindings (0x5 and 0x7)
                // include it, so every branch runs on the next pass.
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
        // Ids 5 and 6 are the item and the listener. Any other id changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.ImageMessage) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.ImageMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener Listener) {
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemSentTimeSpan = null;
        com.solbeno.whatstory.data.cloud.models.ImageMessage item = mItem;
        int itemMessageStateRes = 0;
        com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener listener = mListener;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the time span null and the state resource 0, and those
                // defaults are still written below.
                if (item != null) {
                    // read item.sentTimeSpan
                    itemSentTimeSpan = item.getSentTimeSpan();
                    // read item.messageStateRes
                    itemMessageStateRes = item.getMessageStateRes();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conMsgDate, itemSentTimeSpan);
            this.conMsgState.setText(itemMessageStateRes);
        }
        // The image reloads on any change. For example, setListener alone gives 0x2: that fails
        // 0x5, so the date and state keep their text, but it passes 0x7, so loadMessageImage runs
        // with the current item and the new listener.
        if ((dirtyFlags & 0x7L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.loadMessageImage(this.mboundView1, listener, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
