/*
 * Binds an image message row that also shows a user image. Three setters store the item, the
 * listener and the displayUserImg flag; each sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and derives the time span, the
 * listener's other state and the user image visibility. It then updates each view only when one of
 * that view's inputs is dirty.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ConversationImgMessageOtherItemBindingImpl extends ConversationImgMessageOtherItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_img_msg_img, 4);
        // Two views are found by id: the FrameLayout goes to slot 4 and the barrier to slot 5. The
        // array size of 6 passed by the public constructor covers slots 0 through 5.
        sViewsWithIds.put(R.id.con_text_msg_barrier, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ConversationImgMessageOtherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConversationImgMessageOtherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 5 and 3 go to the base class as frame, user image, barrier and date. Slots 0
        // and 2 stay here as the root layout and the image view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.conImgMsgUserImg.setTag(null);
        this.conTextMsgDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x8. Because 0x8
        // is inside every mask below, the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6 and 3 select item, listener and displayUserImg. Other ids return false and
        // change nothing.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.ImageMessage) variable);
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
    public void setDisplayUserImg(@Nullable java.lang.Boolean DisplayUserImg) {
        this.mDisplayUserImg = DisplayUserImg;
        // All setters share one locked flag word, so bits set by several calls before a pass
        // accumulate and are handled together.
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
        int displayUserImgVisibleGone = 0;
        java.lang.CharSequence itemSentTimeSpan = null;
        com.solbeno.whatstory.data.cloud.models.ImageMessage item = mItem;
        com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener listener = mListener;
        com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadedState listenerOtherState = null;
        java.lang.Boolean displayUserImg = mDisplayUserImg;

        // Each mask is an input bit plus 0x8: 0x9 for item, 0xa for listener, 0xc for
        // displayUserImg, and 0xb for item or listener.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.sentTimeSpan
                    itemSentTimeSpan = item.getSentTimeSpan();
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null listener, listenerOtherState stays null and is still passed to
                // setUserImg below.
                if (listener != null) {
                    // read listener.otherState
                    listenerOtherState = listener.getOtherState();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(displayUserImg)
                    boolean displayUserImgJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(displayUserImg);

                if((dirtyFlags & 0xcL) != 0) {
                    if(displayUserImgJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(displayUserImg) ? View.VISIBLE : View.GONE
                    displayUserImgVisibleGone = (displayUserImgJavaLangBooleanFalse) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.conImgMsgUserImg.setVisibility(displayUserImgVisibleGone);
        }
        // setUserImg runs only on a listener change or full refresh, so a new item alone does not
        // reload the user image.
        if ((dirtyFlags & 0xaL) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.conImgMsgUserImg, listenerOtherState, listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conTextMsgDate, itemSentTimeSpan);
        }
        // The message image depends on both item and listener, so a change to either reloads it. A
        // displayUserImg change alone (0x4) does not.
        if ((dirtyFlags & 0xbL) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.loadMessageImage(this.mboundView2, listener, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): displayUserImg
        flag 3 (0x8L): null
    flag mapping end*/
}
