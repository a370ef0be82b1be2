/*
 * Binds a Comment, a StoryDetailsListener and an addMargin flag to one comment row. The comment
 * fills the content and date texts, the comment owner's user state drives the avatar and username,
 * and addMargin picks the root's bottom margin. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind; a change to the owner-state LiveData sets another bit through
 * onFieldChange. executeBindings then takes and clears those bits under the lock and updates only
 * the views whose inputs are marked. Avatar clicks go through mCallback44 into
 * _internalCallbackOnClick, which hands the current comment to the listener.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

public class StoryDetailsCommentItemBindingImpl extends StoryDetailsCommentItemBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the dot view is looked up by id; mapBindings places it at index 5 of the bindings
        // array, after the views at indexes 0 to 4 that the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_dot, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    /**
     * Bits of mDirtyFlags: 0x1 owner-state LiveData, 0x2 item, 0x4 listener, 0x8 addMargin, 0x10
     * full rebind; the constructor's invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public StoryDetailsCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one slot for each view the private constructor
        // picks out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoryDetailsCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the comment's owner-state
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.emoji.widget.EmojiTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.emoji.widget.EmojiTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.commentContent.setTag(null);
        this.commentDate.setTag(null);
        this.commentUserImg.setTag(null);
        this.commentUsername.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so the first executeBindings fills every view and also attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here because 0x10 alone matches every mask that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // Variable ids: 5 is item, 6 is listener, 1 is addMargin; any other id returns false so
        // the caller knows nothing was set, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.Comment) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.story.details.StoryDetailsListener) variable);
        }
        else if (1 == variableId) {
            setAddMargin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.Comment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifying property 5 tells observers of this binding about the new item, while
        // requestRebind schedules the view update.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.story.details.StoryDetailsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAddMargin(@Nullable java.lang.Boolean AddMargin) {
        this.mAddMargin = AddMargin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the owner-state LiveData registered in executeBindings; any other slot
                // returns false.
                return onChangeItemOwnerState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOwnerState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ItemOwnerState, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the owner bit; returning true
        // asks for a rebind.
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
            // Reading and zeroing the flags inside the lock means a setter that runs during this
            // pass marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        com.solbeno.whatstory.data.cloud.models.Comment item = mItem;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> itemOwnerState = null;
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
        java.lang.CharSequence itemRelativeTimeSpan = null;
        java.lang.Boolean addMargin = mAddMargin;
        com.solbeno.whatstory.data.cloud.models.ModelState itemOwnerStateGetValue = null;
        float addMarginViewDimenDimenCommentsFewerMbAddMarginViewDimenDimenCommentsNotFewerMb = 0f;

        // 0x17 covers owner state, item, listener and full rebind, because the avatar adapter
        // needs both the owner state and the listener.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x12L) != 0) {
                        // read item.content
                        itemContent = ((item) != null) ? item.getContent() : null;
                        // read item.relativeTimeSpan
                        itemRelativeTimeSpan = ((item) != null) ? item.getRelativeTimeSpan() : null;
                }
                // read item.ownerState
                itemOwnerState = ((item) != null) ? item.getOwnerState() : null;
                // Moves the slot 0 observer onto the current comment's LiveData, so a new item
                // stops updates from the old one; with no item null is registered.
                updateLiveDataRegistration(0, itemOwnerState);

                // read ItemOwnerState.getValue()
                itemOwnerStateGetValue = (itemOwnerState != null) ? itemOwnerState.getValue() : null;
        }
        // safeUnbox turns a null addMargin into false, so with no flag the root gets
        // comments_not_fewer_mb, and with true it gets comments_fewer_mb, read in pixels by
        // getDimension.
        if ((dirtyFlags & 0x18L) != 0) {



                // read safeUnbox(addMargin)
                boolean AddMarginJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(addMargin);
            if((dirtyFlags & 0x18L) != 0) {
                if(AddMarginJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(addMargin) ? @dimen/comments_fewer_mb : @dimen/comments_not_fewer_mb
                addMarginViewDimenDimenCommentsFewerMbAddMarginViewDimenDimenCommentsNotFewerMb = ((AddMarginJavaLangBooleanFalse) ? (mboundView0.getResources().getDimension(R.dimen.comments_fewer_mb)) : (mboundView0.getResources().getDimension(R.dimen.comments_not_fewer_mb)));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Both texts are set to null when item is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentDate, itemRelativeTimeSpan);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.commentUserImg.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.commentUserImg, itemOwnerStateGetValue, listener);
        }
        // The username reads only the owner state, so a listener change alone (0x4) does not redo
        // it.
        if ((dirtyFlags & 0x13L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.commentUsername, itemOwnerStateGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLayoutMarginBottom(this.mboundView0, addMarginViewDimenDimenCommentsFewerMbAddMarginViewDimenDimenCommentsNotFewerMb);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.solbeno.whatstory.data.cloud.models.Comment item = mItem;
        // listener
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener a click does nothing; item may still be null and is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onOwnedUserClicked(item);
        }
    }
}
