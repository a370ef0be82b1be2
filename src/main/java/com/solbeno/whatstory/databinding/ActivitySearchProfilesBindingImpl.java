/*
 * Keeps the progress bar and a ConstraintLayout Group of the profiles search screen in step with
 * two LiveData<Boolean> values of the bound model. setModel, invalidateAll and the LiveData
 * observers only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-reads only the values whose bits are set,
 * re-registers the observers on the current LiveData objects and sets each view's visibility. The
 * bits mean: 0x1 the empty-UI LiveData changed, 0x2 the loading LiveData changed, 0x4 the model
 * was replaced, 0x8 full invalidation.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

public class ActivitySearchProfilesBindingImpl extends ActivitySearchProfilesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 8 of the array that mapBindings fills. Slots 0 to 2 hold the
        // root, the progress bar and the group, and they are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_profiles_toolbar, 3);
        sViewsWithIds.put(R.id.search_profiles_recycler, 4);
        sViewsWithIds.put(R.id.search_profiles_empty_img, 5);
        sViewsWithIds.put(R.id.search_profiles_empty_title, 6);
        sViewsWithIds.put(R.id.search_profiles_empty_content, 7);
        sViewsWithIds.put(R.id.search_profiles_bottom_ad, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public ActivitySearchProfilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 9 views, indexed by the slot numbers used
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchProfilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the field count because two LiveData values are observed: slot 0 is
        // showProfilesEmptyUi and slot 1 is showLoadingUi. The array indices here must match the
        // ids put in sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.searchProfilesProgress.setTag(null);
        setRootTag(root);
        // If no model has been set by the time the first pass runs, both views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough because both masks, 0xd and 0xe, contain it, so both
                // branches of executeBindings run.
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
        // 7 is the id of the "model" variable
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModel Model) {
        // null is accepted. On the next pass the LiveData lookups are skipped, and safeUnbox turns
        // the missing values into false.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 0x4 is in both masks, so a new model refreshes both views and moves both observers onto
        // the new model's LiveData.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowProfilesEmptyUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowProfilesEmptyUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowProfilesEmptyUi, int fieldId) {
        // 0 marks a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A loading change sets only 0x2, which the 0xd mask lacks, so the group is
                    // left as it is.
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
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelShowLoadingUiGetValue = null;
        com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModel model = mModel;
        java.lang.Boolean modelShowProfilesEmptyUiGetValue = null;
        boolean modelShowLoadingUiGetValueInt = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowProfilesEmptyUi = null;
        int boundViewAndroidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValueBoundViewAndroidVisibilityBoundViewAndroidVisibilityGONE = 0;
        int modelShowLoadingUiGetValueIntBoundViewAndroidVisibilityBoundViewAndroidVisibilityGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLoadingUi = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowProfilesEmptyUiGetValue = false;

        // 0xd = 0x1 | 0x4 | 0x8: the group is recomputed when its LiveData changed, when the model
        // was replaced, or when everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.showProfilesEmptyUi
                    modelShowProfilesEmptyUi = model.getShowProfilesEmptyUi();
                }
                // This call runs even when the LiveData is null, so slot 0 stops observing any
                // previous model's LiveData.
                updateLiveDataRegistration(0, modelShowProfilesEmptyUi);


                if (modelShowProfilesEmptyUi != null) {
                    // read model.showProfilesEmptyUi.getValue()
                    modelShowProfilesEmptyUiGetValue = modelShowProfilesEmptyUi.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showProfilesEmptyUi.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelShowProfilesEmptyUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowProfilesEmptyUiGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelShowProfilesEmptyUiGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showProfilesEmptyUi.getValue()) ? View.VISIBLE : View.GONE
                boundViewAndroidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValueBoundViewAndroidVisibilityBoundViewAndroidVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowProfilesEmptyUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe = 0x2 | 0x4 | 0x8. Example: setModel with loading true and empty false passes both
        // masks, so the group becomes GONE and the progress bar VISIBLE. A later switch of loading
        // to false sets only 0x2, so only this branch runs and the progress bar becomes GONE.
        if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.showLoadingUi
                    modelShowLoadingUi = model.getShowLoadingUi();
                }
                updateLiveDataRegistration(1, modelShowLoadingUi);


                if (modelShowLoadingUi != null) {
                    // read model.showLoadingUi.getValue()
                    modelShowLoadingUiGetValue = modelShowLoadingUi.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                modelShowLoadingUiGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLoadingUiGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(modelShowLoadingUiGetValueInt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                modelShowLoadingUiGetValueIntBoundViewAndroidVisibilityBoundViewAndroidVisibilityGONE = ((modelShowLoadingUiGetValueInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after both values are computed, and a view whose mask did not
        // match keeps its current visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(boundViewAndroidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValueBoundViewAndroidVisibilityBoundViewAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The view is VISIBLE only when showLoadingUi holds true; false, null or a missing
            // model give GONE.
            this.searchProfilesProgress.setVisibility(modelShowLoadingUiGetValueIntBoundViewAndroidVisibilityBoundViewAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
