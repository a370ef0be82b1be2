/*
 * Binds the following screen's views to a FollowingViewModel: four LiveData<Boolean> flags on the
 * model set the visibility of the loading spinner, the users list with its refresh button, the
 * empty-state group and the next-page spinner, and two click listeners send taps back to the
 * model. Changes are tracked as bits in mDirtyFlags. setModel, invalidateAll and the LiveData
 * callbacks routed through onFieldChange set bits and request a rebind. executeBindings then takes
 * and clears the mask under the lock, re-reads and re-observes only the flagged LiveData, and
 * touches only the views those flags affect. A click arrives at _internalCallbackOnClick with
 * source id 1 or 2, and that id picks which model method runs.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * Implementing the Listener interface lets both click listener objects created in the constructor
 * call back into this binding with their own source id.
 */
public class FragmentFollowingBindingImpl extends FragmentFollowingBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings which array slot each listed view goes into. Slots 7 to 17 hold views
        // with an id but no bound expression. Slots 0 to 6 hold the views that carry binding
        // expressions, and those are located by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362216, 7);
        sViewsWithIds.put(2131362219, 8);
        sViewsWithIds.put(2131362218, 9);
        sViewsWithIds.put(2131362454, 10);
        sViewsWithIds.put(R.id.following_error_occurred_img, 11);
        sViewsWithIds.put(R.id.following_error_occurred_title, 12);
        sViewsWithIds.put(R.id.following_error_occurred_content, 13);
        sViewsWithIds.put(2131362217, 14);
        sViewsWithIds.put(R.id.following_empty_img, 15);
        sViewsWithIds.put(R.id.following_empty_title, 16);
        sViewsWithIds.put(R.id.following_empty_content, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots, indices 0 to 17, which covers the highest index used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots (0 to 3) used by
        // updateLiveDataRegistration and onFieldChange. The views are cast from their slot indices
        // and passed in the order the superclass constructor expects.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views gives the tag back to the
        // views once mapping is done.
        this.followingRefreshStories.setTag(null);
        this.followingRetryBtn.setTag(null);
        this.followingUsersProgress.setTag(null);
        this.followingUsersRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.nextFollowingUsersLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are created, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with bit 0x20. Every group
                // mask (0x31, 0x32, 0x34, 0x38) contains 0x20, so the next pass evaluates every
                // expression and also attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The check is made under the
            // same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this binding accepts, and setModel announces the same id. Any
        // other id returns false so the caller knows nothing was set.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.main.following.FollowingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.main.following.FollowingViewModel Model) {
        // The field is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is part of every group mask. A new model therefore re-reads all four LiveData
            // objects and moves each observer off the old model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slots 0 to 3 map to dirty
        // bits 0x1, 0x2, 0x4 and 0x8. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowUsersUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelShowEmptyUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelShowNextLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi, int fieldId) {
        // Returning true tells the base class to request a rebind. Only fieldId 0 counts, and that
        // is the id a LiveData change arrives with.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowUsersUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowUsersUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowEmptyUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowEmptyUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowNextLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowNextLoadingUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelShowLoadingUiViewVISIBLEViewGONE = 0;
        int modelShowUsersUiViewVISIBLEViewGONE = 0;
        int modelShowEmptyUiViewVISIBLEViewGONE = 0;
        com.solbeno.whatstory.ui.main.following.FollowingViewModel model = mModel;
        int modelShowNextLoadingUiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLoadingUi = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowUsersUi = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowEmptyUi = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowNextLoadingUi = null;

        // The mask is copied and zeroed atomically. A change that arrives while views are being
        // updated sets fresh bits and causes another pass, rather than being wiped out by a late
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers bits 0 to 5: the four LiveData fields, the model and invalidate-all.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is showLoadingUi (0x1), the model (0x10) and invalidate-all (0x20). For
            // example, after setModel the mask is 0x10, and 0x10 & 0x31 is not zero, so this block
            // runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.showLoadingUi
                        modelShowLoadingUi = model.getShowLoadingUi();
                    }
                    // This runs even when model is null. Passing null drops the old observer from
                    // slot 0, and passing a LiveData observes it so that later changes reach
                    // onFieldChange with slot 0.
                    updateLiveDataRegistration(0, modelShowLoadingUi);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                    boolean modelShowLoadingUiGetValue = false;
                    // read model.showLoadingUi.getValue()
                    java.lang.Boolean modelShowLoadingUiValue = null;
                    if (modelShowLoadingUi != null) {
                        // read model.showLoadingUi.getValue()
                        modelShowLoadingUiValue = modelShowLoadingUi.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. A missing model or an unset
                    // LiveData therefore leaves the spinner GONE.
                    modelShowLoadingUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLoadingUiValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelShowLoadingUiGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                    modelShowLoadingUiViewVISIBLEViewGONE = ((modelShowLoadingUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 is showUsersUi (0x2) together with the model and invalidate-all bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.showUsersUi
                        modelShowUsersUi = model.getShowUsersUi();
                    }
                    updateLiveDataRegistration(1, modelShowUsersUi);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showUsersUi.getValue())
                    boolean modelShowUsersUiGetValue = false;
                    // read model.showUsersUi.getValue()
                    java.lang.Boolean modelShowUsersUiValue = null;
                    if (modelShowUsersUi != null) {
                        // read model.showUsersUi.getValue()
                        modelShowUsersUiValue = modelShowUsersUi.getValue();
                    }

                    modelShowUsersUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowUsersUiValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelShowUsersUiGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showUsersUi.getValue()) ? View.VISIBLE : View.GONE
                    modelShowUsersUiViewVISIBLEViewGONE = ((modelShowUsersUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 is showEmptyUi (0x4) together with the model and invalidate-all bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.showEmptyUi
                        modelShowEmptyUi = model.getShowEmptyUi();
                    }
                    updateLiveDataRegistration(2, modelShowEmptyUi);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showEmptyUi.getValue())
                    boolean modelShowEmptyUiGetValue = false;
                    // read model.showEmptyUi.getValue()
                    java.lang.Boolean modelShowEmptyUiValue = null;
                    if (modelShowEmptyUi != null) {
                        // read model.showEmptyUi.getValue()
                        modelShowEmptyUiValue = modelShowEmptyUi.getValue();
                    }

                    modelShowEmptyUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowEmptyUiValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelShowEmptyUiGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showEmptyUi.getValue()) ? View.VISIBLE : View.GONE
                    modelShowEmptyUiViewVISIBLEViewGONE = ((modelShowEmptyUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 is showNextLoadingUi (0x8) together with the model and invalidate-all bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.showNextLoadingUi
                        modelShowNextLoadingUi = model.getShowNextLoadingUi();
                    }
                    updateLiveDataRegistration(3, modelShowNextLoadingUi);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showNextLoadingUi.getValue())
                    boolean modelShowNextLoadingUiGetValue = false;
                    // read model.showNextLoadingUi.getValue()
                    java.lang.Boolean modelShowNextLoadingUiValue = null;
                    if (modelShowNextLoadingUi != null) {
                        // read model.showNextLoadingUi.getValue()
                        modelShowNextLoadingUiValue = modelShowNextLoadingUi.getValue();
                    }

                    modelShowNextLoadingUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowNextLoadingUiValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelShowNextLoadingUiGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showNextLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                    modelShowNextLoadingUiViewVISIBLEViewGONE = ((modelShowNextLoadingUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on invalidate-all. A model swap does not need them again,
        // because the click callback reads mModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.followingRefreshStories.setOnClickListener(mCallback45);
            this.followingRetryBtn.setOnClickListener(mCallback46);
        }
        // The refresh button and the users list share one flag, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x32L) != 0) {

            this.followingRefreshStories.setVisibility(modelShowUsersUiViewVISIBLEViewGONE);
            this.followingUsersRecycler.setVisibility(modelShowUsersUiViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.followingUsersProgress.setVisibility(modelShowLoadingUiViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView6 is a ConstraintLayout Group, so this visibility is applied to every view
            // that the group references.
            this.mboundView6.setVisibility(modelShowEmptyUiViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.nextFollowingUsersLoading.setVisibility(modelShowNextLoadingUiViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.main.following.FollowingViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read once into a local. A click while no model is set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            // Source id 1 (refresh button) calls onRenewClicked. Source id 2 (retry button) calls
            // retryInit with the root view's context. Any other id is ignored.
            switch(sourceId) {
                case 1: {
                    // model.onRenewClicked()
                    model.onRenewClicked();
                    break;
                }
                case 2: {
                    // model.retryInit(getRoot().getContext())
                    model.retryInit(this.getRoot().getContext());
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showLoadingUi
        flag 1 (0x2L): model.showUsersUi
        flag 2 (0x4L): model.showEmptyUi
        flag 3 (0x8L): model.showNextLoadingUi
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(model.showUsersUi.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(model.showUsersUi.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(model.showNextLoadingUi.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(model.showNextLoadingUi.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(model.showEmptyUi.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(model.showEmptyUi.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
