/*
 * Binds a text message from another user to its row. Each setter stores a value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the flags under the
 * object's lock, then pushes only the dirty values into the views. Bit 0x1 is the item (content
 * and sent time), 0x2 the listener (profile image), 0x4 displayUserImg (image visibility) and 0x8
 * a full invalidation. The constructor's invalidateAll sets only 0x8, which every mask tested in
 * executeBindings includes, so the first pass fills all views.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ConversationTextMessageOtherItemBindingImpl extends ConversationTextMessageOtherItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Registering the barrier id with index 4 lets mapBindings place it in slot 4 of the
        // bindings array, which is where the private constructor casts it from.
        sViewsWithIds.put(R.id.con_text_msg_barrier, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConversationTextMessageOtherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root ConstraintLayout, 1 to 3 are the image, content and
        // date views, and 4 is the barrier found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConversationTextMessageOtherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.emoji.widget.EmojiTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // mapBindings located these views through their tags, so the tags are cleared once the
        // views are held in fields.
        this.conTextMsgContent.setTag(null);
        this.conTextMsgDate.setTag(null);
        this.conTextMsgUserImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x8, which
                // every mask in executeBindings still matches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit 0x8, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6 and 3 are the item, listener and displayUserImg variables. Any other id returns
        // false so the caller can tell this layout has no such variable.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.TextMessage) variable);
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
    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.TextMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told of the change. requestRebind then schedules
        // executeBindings instead of updating the views here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDisplayUserImg(@Nullable java.lang.Boolean DisplayUserImg) {
        this.mDisplayUserImg = DisplayUserImg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable fields are tracked
        // and there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside the lock means a setter that runs during this
            // pass sets its bit afresh and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.solbeno.whatstory.data.cloud.models.TextMessage item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getSentTimeSpan()
        java.lang.CharSequence itemGetSentTimeSpan = null;
        // item.content
        java.lang.String itemContent = null;

        // Mask 0x9 means the item or a full invalidation is dirty. With a null item, both content
        // and date stay null and the views receive null text.
        if ((dirtyFlags & 0x9L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemGetSentTimeSpan = item.getSentTimeSpan();
                itemContent = item.getContent();
            }
        }
        // listener
        com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.getOtherState()
        com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadedState<com.solbeno.whatstory.data.cloud.models.User> listenerGetOtherState = null;

        if ((dirtyFlags & 0xaL) != 0) {
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listenerGetOtherState = listener.getOtherState();
            }
        }
        // displayUserImg
        java.lang.Boolean displayUserImg = mDisplayUserImg;
        // displayUserImg.booleanValue()
        boolean displayUserImgBooleanValue = false;
        // displayUserImg.booleanValue() ? View.VISIBLE : View.GONE
        int displayUserImgConViewVISIBLEViewGONE = 0;

        // Mask 0xc means displayUserImg or a full invalidation is dirty. safeUnbox turns a null
        // Boolean into false, so a missing value hides the image instead of throwing.
        if ((dirtyFlags & 0xcL) != 0) {


            displayUserImgBooleanValue = ViewDataBinding.safeUnbox(displayUserImg);
            if((dirtyFlags & 0xcL) != 0) {
                if(displayUserImgBooleanValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // For example, TRUE gives VISIBLE, while null or FALSE gives GONE, which also removes
            // the image from the layout.
            displayUserImgConViewVISIBLEViewGONE = ((displayUserImgBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conTextMsgContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conTextMsgDate, itemGetSentTimeSpan);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.conTextMsgUserImg.setVisibility(displayUserImgConViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Image source and visibility use separate masks. A listener-only change (0x2) reloads
            // the image without touching its visibility.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.conTextMsgUserImg, listenerGetOtherState, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
