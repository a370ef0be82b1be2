/*
 * Concrete binding for activity_monetization in the variant that includes a guideline. Its
 * behaviour matches the variant without one, apart from the extra view slot. A new model, a title
 * change or a userState change each set one bit in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, clears them and updates only the affected views. The
 * title drives mainTitle. userState goes through the model's userUpdating and checkMonetization to
 * set the visibility of the two progress bars and the showcase image.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ActivityMonetizationBindingLandImpl extends ActivityMonetizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the toolbar, guideline and fragment container slots 5, 6 and 7 in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.monetization_toolbar, 5);
        sViewsWithIds.put(R.id.monetization_guideline, 6);
        sViewsWithIds.put(R.id.monetization_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMonetizationBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds an 8-slot array, one slot larger than the variant without a
        // guideline, because slot 6 holds the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMonetizationBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData fields are tracked: index 0 for model.title and index 1 for
        // model.userState. Unlike the other variant, slot 6 is passed as a real Guideline and the
        // container moves to slot 7.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Resets the tags of the bound views once they are stored in fields.
        this.mainTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monetizationLoading.setTag(null);
        this.monetizationShowcase.setTag(null);
        this.monetizationUpdating.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first binding pass writes the title and every visibility,
        // even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x8 is part of every mask checked in
                // executeBindings, so all views get recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been applied to the views.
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
            // A value of the wrong type under id 7 fails the cast with ClassCastException. Unknown
            // ids return false, leaving the variable unhandled.
            setModel((com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is covered by both 0xd and 0xe. Swapping the model therefore refreshes the title
            // and the three visibilities, and listeners are then told property 7 changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the indices registered through updateLiveDataRegistration. A true
        // result schedules a rebind in the base class.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.LiveData<java.lang.Integer> ModelTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and 0x1 is checked only by mask 0xd, so only mainTitle is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        // Bit 0x2 is checked only by mask 0xe, so only the three visibility updates run.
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
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps any change that arrives mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelTitleValue = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> modelUserStateValue = null;
        com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel model = mModel;
        int modelIsUpdatingViewVISIBLEViewGONE = 0;
        boolean modelUserUpdating = false;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTitle = null;
        int modelIsLoadingViewVISIBLEViewGONE = 0;
        int modelCheckMonetization = 0;
        boolean modelCheckMonetizationInt1 = false;
        int modelCheckMonetizationInt1ViewGONEViewVISIBLE = 0;

        // If none of the four input bits are set, nothing is read from the model and neither view
        // update below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    // Points the observer at the current title LiveData, or removes it when that
                    // is null, so a previous model's LiveData stops causing rebinds.
                    updateLiveDataRegistration(0, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.getValue()
                        modelTitleValue = modelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.userState
                        modelUserState = model.getUserState();
                    }
                    // The same registration for userState under index 1.
                    updateLiveDataRegistration(1, modelUserState);


                    if (modelUserState != null) {
                        // read model.userState.getValue()
                        modelUserStateValue = modelUserState.getValue();
                    }


                    // Both results depend on the same user-state value. With no model they remain
                    // false and 0.
                    if (model != null) {
                        // read model.userUpdating(modelUserStateValue)
                        modelUserUpdating = model.userUpdating(modelUserStateValue);
                        // read model.checkMonetization(modelUserStateValue)
                        modelCheckMonetization = model.checkMonetization(modelUserStateValue);
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelUserUpdating) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read model.userUpdating(modelUserStateValue) ? View.VISIBLE : View.GONE
                    modelIsUpdatingViewVISIBLEViewGONE = ((modelUserUpdating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read model.checkMonetization(modelUserStateValue) == -1
                    modelCheckMonetizationInt1 = (modelCheckMonetization) == (-1);
                // Example: a checkMonetization result of -1 gives loading VISIBLE and showcase
                // GONE. A result of 2 gives loading GONE and showcase VISIBLE, so the two views
                // always take opposite visibilities.
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelCheckMonetizationInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(!modelCheckMonetizationInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read model.checkMonetization(modelUserStateValue) == -1 ? View.VISIBLE : View.GONE
                    modelIsLoadingViewVISIBLEViewGONE = ((modelCheckMonetizationInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.checkMonetization(modelUserStateValue) == -1 ? View.GONE : View.VISIBLE
                    modelCheckMonetizationInt1ViewGONEViewVISIBLE = ((modelCheckMonetizationInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null whenever the model, its title LiveData or the current title value is
            // absent.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setText(this.mainTitle, modelTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applied as one group whenever bit 0x2, 0x4 or 0x8 was set.
            this.monetizationLoading.setVisibility(modelIsLoadingViewVISIBLEViewGONE);
            this.monetizationShowcase.setVisibility(modelCheckMonetizationInt1ViewGONEViewVISIBLE);
            this.monetizationUpdating.setVisibility(modelIsUpdatingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
