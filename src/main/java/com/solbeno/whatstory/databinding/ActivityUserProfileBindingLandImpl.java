/*
 * Binds the landscape user profile layout to a UserProfileViewModel. Three LiveData sources (user
 * state, next-loading flag and follow state) drive the texts, images and visibilities of the
 * profile views, and twelve click targets forward to model actions. Each source, setModel and
 * invalidateAll set one bit in mDirtyFlags under the instance lock: 0x1 user state, 0x2
 * next-loading, 0x4 follow state, 0x8 model, 0x10 full invalidation. executeBindings takes and
 * clears the bits and uses the masks 0x19, 0x1a, 0x1c, 0x18 and 0x10 to redo only the view groups
 * that depend on what changed. Clicks arrive through _internalCallbackOnClick by source id and do
 * nothing while no model is set.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

/**
 * Implements the click Listener so that each OnClickListener wrapper built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class ActivityUserProfileBindingLandImpl extends ActivityUserProfileBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no binding tags. They are mapped by id into slots 21 to 27,
        // after the root at slot 0 and the tagged views at slots 1 to 20.
        sViewsWithIds.put(R.id.user_profile_posts, 21);
        sViewsWithIds.put(R.id.user_profile_guideline, 22);
        sViewsWithIds.put(R.id.user_profile_info_con, 23);
        sViewsWithIds.put(R.id.user_profile_posts_con, 24);
        sViewsWithIds.put(R.id.user_profile_posts_title, 25);
        sViewsWithIds.put(R.id.user_profile_follower_con, 26);
        sViewsWithIds.put(R.id.user_profile_following_con, 27);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView10;
    /**
     * mboundView15 and mboundView16 have no fields in the superclass. Their visibility follows
     * loadedAndMonetized and loadedAndProtected, and mboundView15 also gets the model's long-click
     * listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * mboundView3 forwards its clicks as source id 2, which calls onBackClicked.
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    /**
     * mboundView7 (source id 3) and mboundView10 (source id 6) are clickable containers that call
     * showFollowers and showFollowing.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each field's numeric suffix is 67 above the source id it is built with: mCallback68 carries
     * id 1 and mCallback79 carries id 12. The pairs are fixed in the constructor.
     */
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback73;

    public ActivityUserProfileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: slot 0 is the root, slots 1 to 20 are tagged views and slots 21 to 27 are the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, one for each LiveData slot 0 to 2 registered in
        // executeBindings. Each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.solbeno.whatstory.internal.views.loader.LoaderImageView) bindings[2]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            );
        // Views without a superclass field are kept in this class's own final fields.
        this.mboundView10 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.nextFollowingLoading.setTag(null);
        this.userProfileConversationBtn.setTag(null);
        this.userProfileCoverImg.setTag(null);
        this.userProfileDesc.setTag(null);
        this.userProfileEditBtn.setTag(null);
        this.userProfileFollowBtn.setTag(null);
        this.userProfileFollowLoading.setTag(null);
        this.userProfileFollowersNumber.setTag(null);
        this.userProfileFollowersTitle.setTag(null);
        this.userProfileFollowingNumber.setTag(null);
        this.userProfileFollowingTitle.setTag(null);
        this.userProfileImg.setTag(null);
        this.userProfileName.setTag(null);
        this.userProfilePostsNumber.setTag(null);
        this.userProfileRoot.setTag(null);
        this.userProfileVerifiedBadge.setTag(null);
        // Stores this binding in the root view's tag so it can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback79 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 12);
        mCallback74 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 7);
        mCallback70 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 9);
        mCallback75 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 8);
        mCallback71 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        mCallback69 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 10);
        mCallback72 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 5);
        mCallback78 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 11);
        mCallback73 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 6);
        // The full invalidation comes last, after every listener exists, because the first
        // executeBindings attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit. Every mask used in executeBindings includes 0x10, so all
                // groups rerun and the click listeners are reattached.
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
        // Variable id 7 is the only one accepted. Any other id returns false without touching the
        // binding.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.user.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.user.UserProfileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x1a, 0x1c and 0x18. A new model therefore refreshes
            // every data group and the long-click listeners, but not the click listeners, which
            // read mModel when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registration slots in executeBindings: 0 is userState, 1
        // is showNextLoadingUi and 2 is followState. Unknown ids return false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 1 :
                return onChangeModelShowNextLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelFollowState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        // Only fieldId 0, a whole-value change, marks bit 0x1. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowNextLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowNextLoadingUi, int fieldId) {
        // Marks bit 0x2, which only the 0x1a group and the outer 0x1f check react to.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFollowState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>> ModelFollowState, int fieldId) {
        // Marks bit 0x4, which drives the follow button group under mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every group in this pass sees the same instance even if
        // setModel runs meanwhile.
        com.solbeno.whatstory.ui.user.UserProfileViewModel Model = mModel;
        java.lang.String ModelUserStateGetDesc = null;
        int ModelShowNextLoadingUiViewVISIBLEViewGONE = 0;
        int ModelUserStateLoadedAndVerifiedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowNextLoadingUi = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>> ModelFollowState = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> ModelUserStateGetValue = null;
        java.lang.String ModelUserStateGetFollowingNumber = null;
        java.lang.String ModelUserStateGetFollowersNumber = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState = null;
        java.lang.String ModelUserStateGetPostNumbers = null;
        int ModelFollowStateLoadedOrEmptyViewVISIBLEViewGONE = 0;
        int ModelUserStateLoadedAndProtectedViewVISIBLEViewGONE = 0;
        int ModelUserStateLoadedAndCurrentViewVISIBLEViewGONE = 0;
        int ModelUserStateLoadedAndNotCurrentViewVISIBLEViewGONE = 0;
        // With a null model these flags stay false, so each dependent view is set GONE. The
        // strings stay null, so the number and description texts are set to null.
        boolean ModelFollowStateLoadedOrEmpty = false;
        boolean ModelUserStateLoadedAndProtected = false;
        boolean ModelUserStateLoadedAndNotCurrent = false;
        int ModelUserStateLoadedAndMonetizedViewVISIBLEViewGONE = 0;
        boolean ModelUserStateLoadedAndCurrent = false;
        java.lang.Boolean ModelShowNextLoadingUiGetValue = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow> ModelFollowStateGetValue1 = null;
        boolean ModelShowNextLoadingUiGetValue1 = false;
        boolean ModelFollowStateUpdating = false;
        boolean ModelUserStateLoadedAndVerified = false;
        boolean ModelUserStateLoadedAndMonetized = false;
        int ModelFollowStateUpdatingViewVISIBLEViewGONE = 0;

        // 0x1f is the union of all bits. Example: a lone 0x2 from the next-loading LiveData enters
        // here, fails 0x19 and 0x1c, and reruns only the 0x1a group.
        if ((dirtyFlags & 0x1fL) != 0) {
            // User-state group: it runs on bit 0x1, on a new model (0x8) or on a full invalidation
            // (0x10).
            if((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read Model.userState
                        ModelUserState = Model.getUserState();
                    }
                    // Registers even when the LiveData is null, so swapping the model detaches the
                    // observer from the old model's user state.
                    updateLiveDataRegistration(0, ModelUserState);


                    if (ModelUserState != null) {
                        // read Model.userState.getValue()
                        ModelUserStateGetValue = ModelUserState.getValue();
                    }
                        // The model's getters are called even when the state value is null, and
                        // each decides its own result for that case. The root's Context is passed
                        // so the description can be built from it.
                        if (Model != null) {
                            // read Model.getDesc(Model.userState.getValue(),getRoot().getContext())
                            ModelUserStateGetDesc = Model.getDesc(ModelUserStateGetValue, getRoot().getContext());
                            // read Model.loadedAndVerified(Model.userState.getValue())
                            ModelUserStateLoadedAndVerified = Model.loadedAndVerified(ModelUserStateGetValue);
                            // read Model.getFollowingNumber(Model.userState.getValue())
                            ModelUserStateGetFollowingNumber = Model.getFollowingNumber(ModelUserStateGetValue);
                            // read Model.getFollowersNumber(Model.userState.getValue())
                            ModelUserStateGetFollowersNumber = Model.getFollowersNumber(ModelUserStateGetValue);
                            // read Model.loadedAndProtected(Model.userState.getValue())
                            ModelUserStateLoadedAndProtected = Model.loadedAndProtected(ModelUserStateGetValue);
                            // read Model.getPostNumbers(Model.userState.getValue())
                            ModelUserStateGetPostNumbers = Model.getPostNumbers(ModelUserStateGetValue);
                            // read Model.loadedAndNotCurrent(Model.userState.getValue())
                            ModelUserStateLoadedAndNotCurrent = Model.loadedAndNotCurrent(ModelUserStateGetValue);
                            // read Model.loadedAndCurrent(Model.userState.getValue())
                            ModelUserStateLoadedAndCurrent = Model.loadedAndCurrent(ModelUserStateGetValue);
                            // read Model.loadedAndMonetized(Model.userState.getValue())
                            ModelUserStateLoadedAndMonetized = Model.loadedAndMonetized(ModelUserStateGetValue);
                        }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ModelUserStateLoadedAndVerified) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ModelUserStateLoadedAndProtected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ModelUserStateLoadedAndNotCurrent) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ModelUserStateLoadedAndCurrent) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ModelUserStateLoadedAndMonetized) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read Model.loadedAndVerified(Model.userState.getValue()) ? View.VISIBLE : View.GONE
                    ModelUserStateLoadedAndVerifiedViewVISIBLEViewGONE = ((ModelUserStateLoadedAndVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Model.loadedAndProtected(Model.userState.getValue()) ? View.VISIBLE : View.GONE
                    ModelUserStateLoadedAndProtectedViewVISIBLEViewGONE = ((ModelUserStateLoadedAndProtected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Model.loadedAndNotCurrent(Model.userState.getValue()) ? View.VISIBLE : View.GONE
                    ModelUserStateLoadedAndNotCurrentViewVISIBLEViewGONE = ((ModelUserStateLoadedAndNotCurrent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Model.loadedAndCurrent(Model.userState.getValue()) ? View.VISIBLE : View.GONE
                    ModelUserStateLoadedAndCurrentViewVISIBLEViewGONE = ((ModelUserStateLoadedAndCurrent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Model.loadedAndMonetized(Model.userState.getValue()) ? View.VISIBLE : View.GONE
                    ModelUserStateLoadedAndMonetizedViewVISIBLEViewGONE = ((ModelUserStateLoadedAndMonetized) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Next-loading group: it runs on bit 0x2, on a new model or on a full invalidation.
            if((dirtyFlags & 0x1aL) != 0) {
                        if (Model != null) {
                            // read Model.showNextLoadingUi
                            ModelShowNextLoadingUi = Model.getShowNextLoadingUi();
                        }
                        // Slot 1 matches local field id 1 in onFieldChange.
                        updateLiveDataRegistration(1, ModelShowNextLoadingUi);


                        if (ModelShowNextLoadingUi != null) {
                            // read Model.showNextLoadingUi.getValue()
                            ModelShowNextLoadingUiGetValue = ModelShowNextLoadingUi.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showNextLoadingUi.getValue())
                        ModelShowNextLoadingUiGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowNextLoadingUiGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ModelShowNextLoadingUiGetValue1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showNextLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                        ModelShowNextLoadingUiViewVISIBLEViewGONE = ((ModelShowNextLoadingUiGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Follow group: it runs on bit 0x4, on a new model or on a full invalidation.
            if((dirtyFlags & 0x1cL) != 0) {
                    if (Model != null) {
                        // read Model.followState
                        ModelFollowState = Model.getFollowState();
                    }
                    // Slot 2 matches local field id 2 in onFieldChange.
                    updateLiveDataRegistration(2, ModelFollowState);


                    if (ModelFollowState != null) {
                        // read Model.followState.getValue()
                        ModelFollowStateGetValue1 = ModelFollowState.getValue();
                    }
                    // loadedOrEmpty controls the follow button and updating controls its progress
                    // bar. With no model both stay false and both views are GONE.
                    if (Model != null) {
                        // read Model.loadedOrEmpty(Model.followState.getValue())
                        ModelFollowStateLoadedOrEmpty = Model.loadedOrEmpty(ModelFollowStateGetValue1);
                        // read Model.updating(Model.followState.getValue())
                        ModelFollowStateUpdating = Model.updating(ModelFollowStateGetValue1);
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(ModelFollowStateLoadedOrEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(ModelFollowStateUpdating) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read Model.loadedOrEmpty(Model.followState.getValue()) ? View.VISIBLE : View.GONE
                    ModelFollowStateLoadedOrEmptyViewVISIBLEViewGONE = ((ModelFollowStateLoadedOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Model.updating(Model.followState.getValue()) ? View.VISIBLE : View.GONE
                    ModelFollowStateUpdatingViewVISIBLEViewGONE = ((ModelFollowStateUpdating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidation attaches the click listeners. They do not need refreshing on a
        // model swap because each resolves mModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView10.setOnClickListener(mCallback73);
            this.mboundView3.setOnClickListener(mCallback69);
            this.mboundView7.setOnClickListener(mCallback70);
            this.userProfileConversationBtn.setOnClickListener(mCallback78);
            this.userProfileCoverImg.setOnClickListener(mCallback68);
            this.userProfileEditBtn.setOnClickListener(mCallback79);
            this.userProfileFollowBtn.setOnClickListener(mCallback77);
            this.userProfileFollowersNumber.setOnClickListener(mCallback71);
            this.userProfileFollowersTitle.setOnClickListener(mCallback72);
            this.userProfileFollowingNumber.setOnClickListener(mCallback74);
            this.userProfileFollowingTitle.setOnClickListener(mCallback75);
            this.userProfileImg.setOnClickListener(mCallback76);
        }
        // User-state views. The cover, image and name adapters receive the raw ModelState, which
        // may be null, together with the model. They run on every matching pass, even with a null
        // model.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView15.setVisibility(ModelUserStateLoadedAndMonetizedViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(ModelUserStateLoadedAndProtectedViewVISIBLEViewGONE);
            this.userProfileConversationBtn.setVisibility(ModelUserStateLoadedAndNotCurrentViewVISIBLEViewGONE);
            com.solbeno.whatstory.ui.user.DataBindingAdapters.setUserCoverImg(this.userProfileCoverImg, ModelUserStateGetValue, Model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileDesc, ModelUserStateGetDesc);
            this.userProfileEditBtn.setVisibility(ModelUserStateLoadedAndCurrentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileFollowersNumber, ModelUserStateGetFollowersNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileFollowingNumber, ModelUserStateGetFollowingNumber);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.userProfileImg, ModelUserStateGetValue, Model);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.userProfileName, ModelUserStateGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfilePostsNumber, ModelUserStateGetPostNumbers);
            this.userProfileVerifiedBadge.setVisibility(ModelUserStateLoadedAndVerifiedViewVISIBLEViewGONE);
        }
        // The long-click listeners depend only on the model, not on any LiveData value, so a
        // user-state change alone (0x1) does not rebind them.
        if ((dirtyFlags & 0x18L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLongClickListener(this.mboundView15, Model);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLongClickListener(this.userProfileVerifiedBadge, Model);
        }
        // The next-loading bar only changes under 0x1a: the next-loading bit, a new model or a
        // full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.nextFollowingLoading.setVisibility(ModelShowNextLoadingUiViewVISIBLEViewGONE);
        }
        // The follow button's visibility and its follow-state adapter are applied together, so
        // both always reflect the same ModelState value.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.userProfileFollowBtn.setVisibility(ModelFollowStateLoadedOrEmptyViewVISIBLEViewGONE);
            // Receives the raw follow state, which is null when no model or LiveData is present.
            com.solbeno.whatstory.ui.user.DataBindingAdapters.setUserFollowState(this.userProfileFollowBtn, ModelFollowStateGetValue1);
            this.userProfileFollowLoading.setVisibility(ModelFollowStateUpdatingViewVISIBLEViewGONE);
        }
    }
    /**
     * Dispatches a click by the source id each wrapper was built with. mModel is read once into a
     * local, and a null model makes every case a no-op. Ids 3, 4 and 5 all call showFollowers, and
     * ids 6, 7 and 8 all call showFollowing. An id outside 1 to 12 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model == null
        boolean ModelJavaLangObjectNull = false;
        com.solbeno.whatstory.ui.user.UserProfileViewModel Model = mModel;


        ModelJavaLangObjectNull = (Model) == (null);

        switch(sourceId) {
            // Id 1 is the cover image, and the clicked view is handed to the model.
            case 1: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.openProfileCover(callbackArg_0);
                }
                break;
            }
            // Id 12 is the edit button.
            case 12: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.openProfileSettings();
                }
                break;
            }
            // Id 2 is mboundView3.
            case 2: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.onBackClicked();
                }
                break;
            }
            // Id 4 is the followers number.
            case 4: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.showFollowers();
                }
                break;
            }
            // Id 5 is the followers title.
            case 5: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.showFollowers();
                }
                break;
            }
            // Id 3 is the mboundView7 container.
            case 3: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.showFollowers();
                }
                break;
            }
            // Id 8 is the following title.
            case 8: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.showFollowing();
                }
                break;
            }
            // Id 9 is the profile image, and the clicked view is handed to the model.
            case 9: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.openProfilePicture(callbackArg_0);
                }
                break;
            }
            // Id 7 is the following number.
            case 7: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.showFollowing();
                }
                break;
            }
            // Id 10 is the follow button.
            case 10: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.followUser();
                }
                break;
            }
            // Id 11 is the conversation button.
            case 11: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.openConversation();
                }
                break;
            }
            // Id 6 is the mboundView10 container.
            case 6: {
                // Model != null
                boolean isNonNull = !ModelJavaLangObjectNull;
                if (isNonNull) {
                    Model.showFollowing();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
