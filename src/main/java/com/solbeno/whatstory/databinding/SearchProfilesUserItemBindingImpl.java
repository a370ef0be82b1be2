/*
 * Implements the search-profile row binding. It fills the name, username, post count and profile
 * image from a User, sets the row's top margin from the first-item flag, and routes four clicks to
 * the SearchProfilesRecyclerListener. Setters record a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the views fed by changed inputs. None
 * of the inputs is observed, so a change inside a User shows up only after setItem is called
 * again.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;

public class SearchProfilesUserItemBindingImpl extends SearchProfilesUserItemBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id, in slot 8. Slots 0 to 7 are the root and the views
        // with bindings.
        sViewsWithIds.put(R.id.search_profiles_separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Holds the profile image from slot 2, which the base class exposes no field for.
     */
    @NonNull
    private final android.widget.ImageView profileImage;
    // listeners
    private OnClickListener mCallback31;
    private OnClickListener mCallback29;
    private OnClickListener mCallback28;
    /**
     * Source ids are 1 for the row, 2 for the image card, 3 for the open button and 4 for the
     * share button; _internalCallbackOnClick switches on them.
     */
    private OnClickListener mCallback30;

    public SearchProfilesUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchProfilesUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.emoji.widget.EmojiTextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.emoji.widget.EmojiTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.emoji.widget.EmojiTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.emoji.widget.EmojiTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage = (android.widget.ImageView) bindings[2];
        this.profileImage.setTag(null);
        this.searchProfilesUserImg.setTag(null);
        this.searchProfilesUserName.setTag(null);
        this.searchProfilesUserOpenBtn.setTag(null);
        this.searchProfilesUserPosts.setTag(null);
        this.searchProfilesUserShareBtn.setTag(null);
        this.searchProfilesUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 2);
        mCallback28 = new OnClickListener(this, 1);
        mCallback30 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit and falls inside every mask tested in executeBindings
            // (0xd, 0x9, 0xa and 0x8).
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
        // Variable ids are 5 for the item, 4 for isFirstItem and 6 for the listener; any other id
        // returns false.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.User) variable);
        }
        else if (4 == variableId) {
            setIsFirstItem((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.User Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks a new item, which redraws the texts, the post count and the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 marks a new listener. It only feeds the image loader, because the click
            // callbacks read mListener when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsFirstItem(@Nullable java.lang.Boolean IsFirstItem) {
        this.mIsFirstItem = IsFirstItem;
        synchronized(this) {
            // 0x2 marks the first-item flag, which only affects the top margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under one lock, so a setter running during this pass
            // raises fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.data.cloud.models.User item = mItem;
        java.lang.String itemFUsername = null;
        java.lang.String itemFullName = null;
        float isFirstItemI = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFirstItem = false;
        com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener listener = mListener;
        java.lang.Boolean isFirstItem = mIsFirstItem;

        // 0xd covers an item change, a listener change or a full refresh. The item's fields are
        // read only under the narrower 0x9, so a listener-only change (0x4) reads nothing here.
        if ((dirtyFlags & 0xdL) != 0) {

            if((dirtyFlags & 0x9L) != 0) {
                // A null item leaves both strings null.
                if(item!=null) {
                    // read item.fUsername
                    itemFUsername = item.getFUsername();
                    // read item.fullName
                    itemFullName = item.getFullName();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isFirstItem)
                androidxDatabindingViewDataBindingSafeUnboxIsFirstItem = androidx.databinding.ViewDataBinding.safeUnbox(isFirstItem);
            // safeUnbox maps a null flag to false. For example, isFirstItem true picks
            // search_profiles_user_item_mt, while false or null picks
            // search_profiles_user_item_no_mt.
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsFirstItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read @dimen/search_profiles_user_item_mt : @dimen/search_profiles_user_item_no_mt
                isFirstItemI = androidxDatabindingViewDataBindingSafeUnboxIsFirstItem ? rootLayout.getResources().getDimension(R.dimen.search_profiles_user_item_mt)
                    : rootLayout.getResources().getDimension(R.dimen.search_profiles_user_item_no_mt);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // getDimension returns the size in pixels as a float, and that float is what the
            // adapter receives.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLayoutMarginTop(this.rootLayout, isFirstItemI);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These are attached only on a full refresh; each callback reads mItem and mListener
            // at click time, so later setItem calls need no reattach.
            this.rootLayout.setOnClickListener(mCallback28);
            this.searchProfilesUserImg.setOnClickListener(mCallback29);
            this.searchProfilesUserOpenBtn.setOnClickListener(mCallback30);
            this.searchProfilesUserShareBtn.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This reruns when the item or the listener changes, and either may be null.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.loadProfileImage(this.profileImage, listener, item);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchProfilesUserName, itemFullName);
            // The adapter receives the whole User, which may be null.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserPostsCount(this.searchProfilesUserPosts, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchProfilesUsername, itemFUsername);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping the share button fires id 4 and calls shareProfileLink with the
        // current item, while ids 1, 2 and 3 all call openProfile. With no listener set, every
        // click is ignored; the item passed may be null.
        switch(sourceId) {
            case 4: {
                // item
                com.solbeno.whatstory.data.cloud.models.User item = mItem;
                // listener
                com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener listener = mListener;
                // listener != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (listener) != (null);
                if (viewModelJavaLangObjectNull) {


                    listener.shareProfileLink(item);
                }
                break;
            }
            case 2: {
                // item
                com.solbeno.whatstory.data.cloud.models.User item = mItem;
                // listener
                com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener listener = mListener;
                // listener != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (listener) != (null);
                if (viewModelJavaLangObjectNull) {


                    listener.openProfile(item);
                }
                break;
            }
            case 1: {
                // item
                com.solbeno.whatstory.data.cloud.models.User item = mItem;
                // listener
                com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener listener = mListener;
                // listener != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (listener) != (null);
                if (viewModelJavaLangObjectNull) {


                    listener.openProfile(item);
                }
                break;
            }
            case 3: {
                // item
                com.solbeno.whatstory.data.cloud.models.User item = mItem;
                // listener
                com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener listener = mListener;
                // listener != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (listener) != (null);
                if (viewModelJavaLangObjectNull) {


                    listener.openProfile(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
