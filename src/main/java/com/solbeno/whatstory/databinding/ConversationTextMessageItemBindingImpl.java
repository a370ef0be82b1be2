/*
 * Binds a text message row from one TextMessage. setItem stores it, sets bit 0x1 and requests a
 * rebind, and executeBindings writes the time span, state text and content. mDirtyFlags, guarded
 * by synchronized(this), is the only state shared between the setter and the pass, and with no
 * observable fields onFieldChange always returns false.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConversationTextMessageItemBindingImpl extends ConversationTextMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used. All four slots the constructor reads (0 through 3) come from
        // mapBindings with sViewsWithIds null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConversationTextMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConversationTextMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 become the date, state and content views. Slot 0 is the root
        // ConstraintLayout, kept locally.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.emoji.widget.EmojiTextView) bindings[1]
            );
        this.conMsgDate.setTag(null);
        this.conMsgState.setTag(null);
        this.conTextMsgContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x2 so the first
        // pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the item's 0x1 it forms the 0x3 mask
                // that gates every update.
                mDirtyFlags = 0x2L;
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
        // Only id 5, the item, is accepted. Any other id returns false.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.TextMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.TextMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and clearing the flags under the lock lets a setItem during this pass queue
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemSentTimeSpan = null;
        com.solbeno.whatstory.data.cloud.models.TextMessage item = mItem;
        int itemMessageStateRes = 0;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the time span and content null and the state resource 0, and
                // those defaults are written to the views below.
                if (item != null) {
                    // read item.sentTimeSpan
                    itemSentTimeSpan = item.getSentTimeSpan();
                    // read item.messageStateRes
                    itemMessageStateRes = item.getMessageStateRes();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        // The three views always update together. For example, setItem gives 0x1, and 0x1 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conMsgDate, itemSentTimeSpan);
            this.conMsgState.setText(itemMessageStateRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conTextMsgContent, itemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
