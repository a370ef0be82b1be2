/*
 * Binds a user profile header layout to a UserProfileRecyclerListener and sends taps on its views
 * back to that listener. executeBindings reads two LiveData values from the listener, a user state
 * and a follow state. It asks the listener to turn them into texts and booleans, and the booleans
 * become VISIBLE or GONE on the views. The mDirtyFlags bitmask is the state that ties the methods
 * together: invalidateAll, setListener and the LiveData change handlers set bits under a lock, and
 * executeBindings takes a snapshot of the bits, clears them and redraws only the view groups whose
 * bits are set. Each clickable view gets a fixed callback object carrying a source id, and
 * _internalCallbackOnClick turns that id into one listener method.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * Implements the callback Listener so that every OnClickListener built in the constructor routes
 * its click back here as _internalCallbackOnClick with that callback's own source id.
 */
public class UserProfileInfoBindingImpl extends UserProfileInfoBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that have ids but no bound expressions to fixed slots 20, 21 and 22
        // of the bindings array, so the constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 20 reaches the base class as the info container CardView.
        sViewsWithIds.put(R.id.user_profile_info_con, 20);
        sViewsWithIds.put(R.id.user_profile_posts_con, 21);
        sViewsWithIds.put(R.id.user_profile_posts_title, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView in slot 14 that has no id; its visibility follows listener.loadedAndMonetized and
     * it gets the listener's long-click handler.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * ImageView in slot 15 that has no id; its visibility follows listener.loadedAndProtected.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * ImageButton in slot 2; a tap goes through source id 2 to listener.onBackClicked.
     */
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each callback field wraps this binding with a source id set in the constructor, and the
     * numeric suffix is not that id: mCallback136 carries id 12 and mCallback125 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    /**
     * mapBindings walks the inflated root and fills an array of 23 slots, indices 0 to 22, that
     * the private constructor then casts by position.
     */
    public UserProfileInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of local observable fields, slots 0 (userState) and 1
     * (followState), matching the updateLiveDataRegistration and onFieldChange ids. Each cast must
     * match the view type at that index in the layout, or it throws ClassCastException.
     */
    private UserProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.solbeno.whatstory.internal.views.loader.LoaderImageView) bindings[1]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            );
        // Slot 0 is the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag this view carried in the inflated layout, where mapBindings reads it to
        // locate the view, so the tag does not stay on the view at run time.
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.userProfileConversationBtn.setTag(null);
        this.userProfileCoverImg.setTag(null);
        this.userProfileDesc.setTag(null);
        this.userProfileEditBtn.setTag(null);
        this.userProfileFollowBtn.setTag(null);
        this.userProfileFollowLoading.setTag(null);
        this.userProfileFollowerCon.setTag(null);
        this.userProfileFollowersNumber.setTag(null);
        this.userProfileFollowersTitle.setTag(null);
        this.userProfileFollowingCon.setTag(null);
        this.userProfileFollowingNumber.setTag(null);
        this.userProfileFollowingTitle.setTag(null);
        this.userProfileImg.setTag(null);
        this.userProfileName.setTag(null);
        this.userProfilePostsNumber.setTag(null);
        this.userProfileVerifiedBadge.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding call on that view can
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback128 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        // Source 12 is the edit button, which opens profile settings.
        mCallback136 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 12);
        mCallback132 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 8);
        mCallback129 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 5);
        // Source 1 is the cover image; its handler is given the clicked view.
        mCallback125 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback133 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 9);
        mCallback126 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback134 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 10);
        mCallback130 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 6);
        mCallback127 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        mCallback135 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 11);
        mCallback131 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty and schedules the first pass, so all views, both LiveData
        // observers and all click listeners are set before the first frame binds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flag value with only flag 3 (0x8). Every mask that
                // executeBindings tests (0xf, 0xd, 0xe, 0xc, 0x8) contains bit 0x8, so this one
                // bit re-runs every section.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run at the next rebind rather than drawing views right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the derived bits from 0x10 upward, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "listener" variable
        if (6 == variableId) {
            // Any object that is not a UserProfileRecyclerListener throws ClassCastException here;
            // null is passed through and clears the listener.
            setListener((com.solbeno.whatstory.ui.user.UserProfileRecyclerListener) variable);
        }
        else {
            // Any other variable id is not part of this layout, so false tells the caller nothing
            // was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.user.UserProfileRecyclerListener Listener) {
        // The field is written before the flag is set, so the pass that flag triggers reads the
        // new listener.
        this.mListener = Listener;
        synchronized(this) {
            // Flag 2 (0x4) is in masks 0xd, 0xe and 0xc, so both LiveData are fetched again from
            // the new listener and the long-click handlers are rebound. It is not in 0x8, so the
            // click listeners stay, which works because they read mListener on each click.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the variable with id 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the user state and 1
        // is the follow state; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListenerUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 1 :
                return onChangeListenerFollowState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> Listener, int fieldId) {
        // Only fieldId 0 marks the user state dirty and returns true; any other id is ignored, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerFollowState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>> Listener, int fieldId) {
        // Same rule as the user state handler, but sets flag 1 (0x2), which reaches only the
        // follow section (mask 0xe) and not the user section (mask 0xd).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so that the bits set below for each branch never reach the shared
        // field.
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the field cleared under one lock, so a change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> userState = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>> followState = null;
        com.solbeno.whatstory.ui.user.UserProfileRecyclerListener listener = mListener;
        boolean listenerLoadedAndMonetizedUserStateValue = false;
        java.lang.String listenerGetPostNumbersUserStateValue = null;
        boolean listenerLoadedAndCurrentUserStateValue = false;
        java.lang.String listenerGetFollowingNumberUserStateValue = null;
        int listenerLoadedOrEmptyFollowStateValueViewVISIBLEViewGONE = 0;
        java.lang.String listenerGetFollowersNumberUserStateValue = null;
        int listenerLoadedAndCurrentUserStateValueViewVISIBLEViewGONE = 0;
        boolean listenerLoadedAndNotCurrentUserStateValue = false;
        int listenerLoadedAndNotCurrentUserStateValueViewVISIBLEViewGONE = 0;
        int listenerLoadedAndVerifiedUserStateValueViewVISIBLEViewGONE = 0;
        boolean listenerLoadedAndVerifiedUserStateValue = false;
        com.solbeno.whatstory.data.cloud.models.ModelState followStateValue = null;
        boolean listenerLoadedOrEmptyFollowStateValue = false;
        com.solbeno.whatstory.data.cloud.models.ModelState userStateValue = null;
        java.lang.String listenerGetDescUserStateValueGetRootGetContext = null;
        int listenerLoadedAndProtectedUserStateValueViewVISIBLEViewGONE = 0;
        boolean listenerLoadedAndProtectedUserStateValue = false;
        int listenerLoadedAndMonetizedUserStateValueViewVISIBLEViewGONE = 0;
        boolean listenerUpdatingFollowStateValue = false;
        int listenerUpdatingFollowStateValueViewVISIBLEViewGONE = 0;

        // 0xf covers flags 0 to 3; when none of them is set, the derived values keep their
        // defaults, but the later blocks test the same low bits and so skip as well.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is flags 0, 2 and 3: the user LiveData changed, the listener was replaced,
                // or everything was invalidated. A change to the follow state alone (0x2) does not
                // reach this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (listener != null) {
                            // read listener.userState
                            userState = listener.getUserState();
                        }
                    // Observes this LiveData under slot 0 and replaces whatever slot 0 observed
                    // before. With a null listener, userState stays null and slot 0 ends up with
                    // no source.
                    updateLiveDataRegistration(0, userState);

                        if (userState != null) {
                            // read userState.getValue()
                            userStateValue = userState.getValue();
                        }


                        // With a null listener every derived value keeps its default (false or
                        // null), so every flag-driven view below turns GONE and every bound text
                        // is set to null.
                        if (listener != null) {
                            // read listener.loadedAndMonetized(userStateValue)
                            listenerLoadedAndMonetizedUserStateValue = listener.loadedAndMonetized(userStateValue);
                            // read listener.getPostNumbers(userStateValue)
                            listenerGetPostNumbersUserStateValue = listener.getPostNumbers(userStateValue);
                            // read listener.getFollowersNumber(userStateValue)
                            listenerGetFollowersNumberUserStateValue = listener.getFollowersNumber(userStateValue);
                            // read listener.loadedAndCurrent(userStateValue)
                            listenerLoadedAndCurrentUserStateValue = listener.loadedAndCurrent(userStateValue);
                            // read listener.loadedAndNotCurrent(userStateValue)
                            listenerLoadedAndNotCurrentUserStateValue = listener.loadedAndNotCurrent(userStateValue);
                            // read listener.getFollowingNumber(userStateValue)
                            listenerGetFollowingNumberUserStateValue = listener.getFollowingNumber(userStateValue);
                            // read listener.loadedAndVerified(userStateValue)
                            listenerLoadedAndVerifiedUserStateValue = listener.loadedAndVerified(userStateValue);
                            // read listener.getDesc(userStateValue, getRoot().getContext())
                            listenerGetDescUserStateValueGetRootGetContext = listener.getDesc(userStateValue, getRoot().getContext());
                            // read listener.loadedAndProtected(userStateValue)
                            listenerLoadedAndProtectedUserStateValue = listener.loadedAndProtected(userStateValue);
                        }
                    // Each boolean sets one bit of its true/false pair from the flag mapping in
                    // the local copy; for example a true loadedAndMonetized adds 0x200 and a false
                    // one adds 0x100.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(listenerLoadedAndMonetizedUserStateValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(listenerLoadedAndCurrentUserStateValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(listenerLoadedAndNotCurrentUserStateValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(listenerLoadedAndVerifiedUserStateValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(listenerLoadedAndProtectedUserStateValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read listenerLoadedAndMonetizedUserStateValue ? View.VISIBLE : View.GONE
                        listenerLoadedAndMonetizedUserStateValueViewVISIBLEViewGONE = ((listenerLoadedAndMonetizedUserStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read listenerLoadedAndCurrentUserStateValue ? View.VISIBLE : View.GONE
                        listenerLoadedAndCurrentUserStateValueViewVISIBLEViewGONE = ((listenerLoadedAndCurrentUserStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read listenerLoadedAndNotCurrentUserStateValue ? View.VISIBLE : View.GONE
                        listenerLoadedAndNotCurrentUserStateValueViewVISIBLEViewGONE = ((listenerLoadedAndNotCurrentUserStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read listenerLoadedAndVerifiedUserStateValue ? View.VISIBLE : View.GONE
                        listenerLoadedAndVerifiedUserStateValueViewVISIBLEViewGONE = ((listenerLoadedAndVerifiedUserStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read listenerLoadedAndProtectedUserStateValue ? View.VISIBLE : View.GONE
                        listenerLoadedAndProtectedUserStateValueViewVISIBLEViewGONE = ((listenerLoadedAndProtectedUserStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is flags 1, 2 and 3: the follow LiveData changed, the listener was replaced,
                // or everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (listener != null) {
                            // read listener.followState
                            followState = listener.getFollowState();
                        }
                    // Registers the follow LiveData under slot 1, which onFieldChange routes to
                    // onChangeListenerFollowState.
                    updateLiveDataRegistration(1, followState);

                        if (followState != null) {
                            // read followState.getValue()
                            followStateValue = followState.getValue();
                        }


                        // Both booleans stay false without a listener, so the follow button and
                        // its progress bar are both hidden.
                        if (listener != null) {
                            // read listener.loadedOrEmpty(followStateValue)
                            listenerLoadedOrEmptyFollowStateValue = listener.loadedOrEmpty(followStateValue);
                            // read listener.updating(followStateValue)
                            listenerUpdatingFollowStateValue = listener.updating(followStateValue);
                        }
                    // Records the loadedOrEmpty branch as bit 0x20 for true or 0x10 for false in
                    // the local copy.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(listenerLoadedOrEmptyFollowStateValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(listenerUpdatingFollowStateValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read listenerLoadedOrEmptyFollowStateValue ? View.VISIBLE : View.GONE
                        listenerLoadedOrEmptyFollowStateValueViewVISIBLEViewGONE = ((listenerLoadedOrEmptyFollowStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read listenerUpdatingFollowStateValue ? View.VISIBLE : View.GONE
                        listenerUpdatingFollowStateValueViewVISIBLEViewGONE = ((listenerUpdatingFollowStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: with flags 0x1 after a user state change, this block runs while the follow
            // block below does not; a false loadedAndMonetized gives GONE for this icon.
            this.mboundView14.setVisibility(listenerLoadedAndMonetizedUserStateValueViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(listenerLoadedAndProtectedUserStateValueViewVISIBLEViewGONE);
            this.userProfileConversationBtn.setVisibility(listenerLoadedAndNotCurrentUserStateValueViewVISIBLEViewGONE);
            // Receives the raw, possibly null, state and the listener; how the image is loaded is
            // decided by that adapter.
            com.solbeno.whatstory.ui.user.DataBindingAdapters.setUserCoverImg(this.userProfileCoverImg, userStateValue, listener);
            // The description text depends on a Context taken from the root view, so getDesc is
            // given getRoot().getContext().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileDesc, listenerGetDescUserStateValueGetRootGetContext);
            this.userProfileEditBtn.setVisibility(listenerLoadedAndCurrentUserStateValueViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileFollowersNumber, listenerGetFollowersNumberUserStateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileFollowingNumber, listenerGetFollowingNumberUserStateValue);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.userProfileImg, userStateValue, listener);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.userProfileName, userStateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfilePostsNumber, listenerGetPostNumbersUserStateValue);
            // The verified badge uses the same VISIBLE or GONE rule as the other flags.
            this.userProfileVerifiedBadge.setVisibility(listenerLoadedAndVerifiedUserStateValueViewVISIBLEViewGONE);
        }
        // 0xc is flags 2 and 3; the long-click handlers depend only on the listener, so a change
        // in user or follow state does not rebind them.
        if ((dirtyFlags & 0xcL) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLongClickListener(this.mboundView14, listener);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLongClickListener(this.userProfileVerifiedBadge, listener);
        }
        // The click listeners are attached only when flag 3 is set, that is, on invalidateAll.
        // Their callback objects never change and read mListener at click time, so a new listener
        // does not require attaching them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback126);
            this.userProfileConversationBtn.setOnClickListener(mCallback135);
            this.userProfileCoverImg.setOnClickListener(mCallback125);
            this.userProfileEditBtn.setOnClickListener(mCallback136);
            this.userProfileFollowBtn.setOnClickListener(mCallback134);
            this.userProfileFollowerCon.setOnClickListener(mCallback127);
            this.userProfileFollowersNumber.setOnClickListener(mCallback128);
            this.userProfileFollowersTitle.setOnClickListener(mCallback129);
            this.userProfileFollowingCon.setOnClickListener(mCallback130);
            this.userProfileFollowingNumber.setOnClickListener(mCallback131);
            this.userProfileFollowingTitle.setOnClickListener(mCallback132);
            this.userProfileImg.setOnClickListener(mCallback133);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The follow button shows only when loadedOrEmpty is true for the follow state.
            this.userProfileFollowBtn.setVisibility(listenerLoadedOrEmptyFollowStateValueViewVISIBLEViewGONE);
            // The adapter receives the follow state value, which may be null.
            com.solbeno.whatstory.ui.user.DataBindingAdapters.setUserFollowState(this.userProfileFollowBtn, followStateValue);
            // The follow progress bar shows only while listener.updating reports true.
            this.userProfileFollowLoading.setVisibility(listenerUpdatingFollowStateValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Listener - null-checks
        boolean listenerNotNull = false;
        // localize variables for thread safety
        // listener
        com.solbeno.whatstory.ui.user.UserProfileRecyclerListener listener = mListener;
        // listener != null
        listenerNotNull = (listener) != (null);

        // mListener is read once into a local, so a setListener on another thread cannot change it
        // part way through a click, and a null listener turns every click into a no-op. Source
        // ids: 1 cover, 2 back, 3 to 5 follower container, number and title, 6 to 8 following
        // container, number and title, 9 profile image, 10 follow, 11 conversation, 12 edit.
        switch(sourceId) {
            // Source 4 is the followers number; ids 3, 4 and 5 all lead to showFollowers.
            case 4: {
                // Listener != null
                if (listenerNotNull) {
                    listener.showFollowers();
                }
                break;
            }
            // Source 12 is the edit button, which is shown only for the loaded current user.
            case 12: {
                // Listener != null
                if (listenerNotNull) {
                    listener.openProfileSettings();
                }
                break;
            }
            // Source 8 is the following title; ids 6, 7 and 8 all lead to showFollowing.
            case 8: {
                // Listener != null
                if (listenerNotNull) {
                    listener.showFollowing();
                }
                break;
            }
            case 5: {
                // Listener != null
                if (listenerNotNull) {
                    listener.showFollowers();
                }
                break;
            }
            // Only the cover and profile picture handlers receive the clicked view.
            case 1: {
                // Listener != null
                if (listenerNotNull) {
                    listener.openProfileCover(callbackArg_0);
                }
                break;
            }
            // Source 9 is the profile image, which also passes the clicked view.
            case 9: {
                // Listener != null
                if (listenerNotNull) {
                    listener.openProfilePicture(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Listener != null
                if (listenerNotNull) {
                    listener.onBackClicked();
                }
                break;
            }
            // Source 10 is the follow button, whose visibility follows loadedOrEmpty on the follow
            // state.
            case 10: {
                // Listener != null
                if (listenerNotNull) {
                    listener.followUser();
                }
                break;
            }
            case 6: {
                // Listener != null
                if (listenerNotNull) {
                    listener.showFollowing();
                }
                break;
            }
            case 3: {
                // Listener != null
                if (listenerNotNull) {
                    listener.showFollowers();
                }
                break;
            }
            // Source 11 is the conversation button, which is shown only when loadedAndNotCurrent
            // is true.
            case 11: {
                // Listener != null
                if (listenerNotNull) {
                    listener.openConversation();
                }
                break;
            }
            case 7: {
                // Listener != null
                if (listenerNotNull) {
                    listener.showFollowing();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener.userState
        flag 1 (0x2L): listener.followState
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4, 5 (0x10L, 0x20L): listener.loadedOrEmpty(followStateValue) false / true
        flag 6, 7 (0x40L, 0x80L): listener.loadedAndVerified(userStateValue) false / true
        flag 8, 9 (0x100L, 0x200L): listener.loadedAndMonetized(userStateValue) false / true
        flag 10, 11 (0x400L, 0x800L): listener.updating(followStateValue) false / true
        flag 12, 13 (0x1000L, 0x2000L): listener.loadedAndProtected(userStateValue) false / true
        flag 14, 15 (0x4000L, 0x8000L): listener.loadedAndCurrent(userStateValue) false / true
        flag 16, 17 (0x10000L, 0x20000L): listener.loadedAndNotCurrent(userStateValue) false / true
    flag mapping end*/
}
