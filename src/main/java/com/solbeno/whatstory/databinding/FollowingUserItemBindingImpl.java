/*
 * Binds a Follow item, a listener and an isFirstItem flag to one following-user row. Two of the
 * item's LiveData values are observed: selected in slot 0 and userState in slot 1. Changes to them
 * and the three setters each set their own bit in mDirtyFlags. executeBindings tests masks of
 * these bits to recompute only what depends on them: the background from selected, the name and
 * image from userState (the image also from listener), and the start margin from isFirstItem.
 * Clicks on the row and on its image card both call listener.selectFollowing with the current
 * item.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solbeno.whatstory.R;

public class FollowingUserItemBindingImpl extends FollowingUserItemBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra views are looked up by id; all four slots are bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback138;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------

    public FollowingUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: root 0, image card 1, image 2, name 3, matching the casts below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private FollowingUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are item.selected (slot 0) and item.userState (slot 1).
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[3]
            );
        this.followingUserImg.setTag(null);
        this.followingUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback138 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone satisfies every mask in executeBindings (0x25, 0x26, 0x28, 0x36,
                // 0x37). One pass therefore rebinds everything and attaches both click listeners.
                mDirtyFlags = 0x20L;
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
        // 5, 4 and 6 are the ids passed to notifyPropertyChanged by setItem, setIsFirstItem and
        // setListener. Any other id returns false.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.Follow) variable);
        }
        else if (4 == variableId) {
            setIsFirstItem((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.main.following.FollowingUsersRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.Follow Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in the selected, userState and name masks, so both LiveData registrations
            // move to the new item. It is not in 0x28, so the margin is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIsFirstItem(@Nullable java.lang.Boolean IsFirstItem) {
        this.mIsFirstItem = IsFirstItem;
        synchronized(this) {
            // 0x8 only feeds mask 0x28, so a new isFirstItem recomputes just the start margin.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setListener(@Nullable com.solbeno.whatstory.ui.main.following.FollowingUsersRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 appears only in mask 0x36: a new listener re-reads userState and rebinds the
            // image, because setUserImg takes both. The click callbacks read mListener at click
            // time and need no rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // selected, 1 for userState.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ItemSelected, int fieldId) {
        // 0x1 appears only in mask 0x25, so a change to selected recomputes only the background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ItemUserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in masks 0x26 and 0x36, so the name and image are rebound but not the
                    // background or the margin.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.data.cloud.models.Follow item = mItem;
        java.lang.Boolean isFirstItem = mIsFirstItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemSelected = null;
        boolean itemUserStateJavaLangObjectNull1 = false;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> itemUserStateGetValue = null;
        boolean itemSelectedBoxedUnboxed = false;
        android.graphics.drawable.Drawable mboundView0AndroidBackgroundDrawableItemSelectedBoxedMboundView0ContextGetDrawableFollowingUserSelectedBackgroundMboundView0ContextGetDrawableFollowingUserBackground = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> itemUserState1 = null;
        java.lang.Boolean itemSelectedBoxed = null;
        float isFirstItemMboundView0GetResourcesGetDimensionFollowingUserItemHmFollowingUserItemNoMs = 0f;
        boolean isFirstItemBoxedUnboxed = false;
        com.solbeno.whatstory.ui.main.following.FollowingUsersRecyclerListener listener = mListener;

        // The three tests reduce to one check against 0x37, which contains both other masks. Any
        // of bits 0x1, 0x2, 0x4, 0x10 or 0x20 enters.
        if (((dirtyFlags & 0x37L) != 0)
                || ((dirtyFlags & 0x25L) != 0)
                || ((dirtyFlags & 0x36L) != 0)) {




                if ((dirtyFlags & 0x25L) != 0) {

                        if (item != null) {
                            // read item.selected
                            itemSelected = item.getSelected();
                        }
                        // Registration runs even when the value is null, so the previous item's
                        // selected LiveData stops being observed.
                        updateLiveDataRegistration(0, itemSelected);


                        if (itemSelected != null) {
                            // read item.selected.getValue()
                            itemSelectedBoxed = itemSelected.getValue();
                        }
                }
                if ((dirtyFlags & 0x36L) != 0) {

                        if (item != null) {
                            // read item.userState
                            itemUserState1 = item.getUserState();
                        }
                        // As with slot 0, a null here drops observation of the previous userState.
                        updateLiveDataRegistration(1, itemUserState1);


                        itemUserStateJavaLangObjectNull1 = (itemUserState1) != (null);
                        if (itemUserStateJavaLangObjectNull1) {




                            // read item.userState.getValue()
                            itemUserStateGetValue = itemUserState1.getValue();
                        }
                }


                // safeUnbox turns a null value (no item, no LiveData, or an unset value) into
                // false, which picks following_user_background. Only true picks the selected
                // drawable.
                if ((dirtyFlags & 0x25L) != 0) {

                        // read item.selected.getValue() == true
                        // read item.selected.getValue() ? @drawable/following_user_selected_background : @drawable/following_user_background
                        itemSelectedBoxedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedBoxed);


                        if((dirtyFlags & 0x25L) != 0) {
                            if(itemSelectedBoxedUnboxed) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if(itemSelectedBoxedUnboxed) {
                            mboundView0AndroidBackgroundDrawableItemSelectedBoxedMboundView0ContextGetDrawableFollowingUserSelectedBackgroundMboundView0ContextGetDrawableFollowingUserBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.following_user_selected_background);
                        }
                        else {
                            mboundView0AndroidBackgroundDrawableItemSelectedBoxedMboundView0ContextGetDrawableFollowingUserSelectedBackgroundMboundView0ContextGetDrawableFollowingUserBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.following_user_background);
                        }
                }
        }
        // isFirstItem is unboxed the same way, with null counting as false. True takes the
        // following_user_item_hm dimension as pixels; anything else takes
        // following_user_item_no_ms.
        if ((dirtyFlags & 0x28L) != 0) {

                // read isFirstItem
                isFirstItemBoxedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isFirstItem);
                            if((dirtyFlags & 0x28L) != 0) {
                                if(isFirstItemBoxedUnboxed) {
                                    dirtyFlags |= 0x80L;
                                }
                                else {
                                    dirtyFlags |= 0x40L;
                                }
                            }

                // read isFirstItem ? @dimen/following_user_item_hm : @dimen/following_user_item_no_ms
                isFirstItemMboundView0GetResourcesGetDimensionFollowingUserItemHmFollowingUserItemNoMs = (isFirstItemBoxedUnboxed) ? (mboundView0.getResources().getDimension(R.dimen.following_user_item_hm)) : (mboundView0.getResources().getDimension(R.dimen.following_user_item_no_ms));
        }
        // Both callbacks are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.followingUserImg.setOnClickListener(mCallback139);
            this.mboundView0.setOnClickListener(mCallback138);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Mask 0x26 sits inside 0x36, so itemUserStateGetValue was read above. It is null when
            // the item, its userState or the value is null, and that null is passed on.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.followingUserName, itemUserStateGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The same 0x28 mask guards the computation above, so the margin value is always fresh
            // when this runs.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLayoutMarginStart(this.mboundView0, isFirstItemMboundView0GetResourcesGetDimensionFollowingUserItemHmFollowingUserItemNoMs);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // This mask matches the block that chose the drawable, so the background is set only
            // when that choice was recomputed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidBackgroundDrawableItemSelectedBoxedMboundView0ContextGetDrawableFollowingUserSelectedBackgroundMboundView0ContextGetDrawableFollowingUserBackground);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // The current listener goes in with the user value, which is why setListener's 0x10
            // bit is part of this mask.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.mboundView2, itemUserStateGetValue, listener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The card (id 2) and the row (id 1) act the same. Each reads mItem and mListener at click
        // time and does nothing when no listener is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                com.solbeno.whatstory.data.cloud.models.Follow item = mItem;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.solbeno.whatstory.ui.main.following.FollowingUsersRecyclerListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // item is passed as read, so it is null if setItem was never called.
                    listener.selectFollowing(item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                com.solbeno.whatstory.data.cloud.models.Follow item = mItem;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.solbeno.whatstory.ui.main.following.FollowingUsersRecyclerListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.selectFollowing(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
