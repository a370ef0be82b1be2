/*
 * Concrete binding for activity_monetization in the variant that has no guideline. Setting a model
 * through setModel or setVariable, or a change to its title or userState LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * refreshes only the views whose inputs changed. The title feeds mainTitle. userState passes
 * through the model's userUpdating and checkMonetization to choose the visibility of the updating
 * bar, the loading bar and the showcase image. After construction, every access to mDirtyFlags
 * happens inside synchronized(this).
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ActivityMonetizationBindingImpl extends ActivityMonetizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the toolbar and the fragment container slots 5 and 6 in the bindings array that
        // the private constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.monetization_toolbar, 5);
        sViewsWithIds.put(R.id.monetization_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMonetizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indices 0 to 6, and the private constructor reads it
        // back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMonetizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData fields watched: local field 0 is model.title and local field
        // 1 is model.userState, matching onFieldChange. The guideline argument is null because
        // this variant has none.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , null
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Resets the tags of the bound views now that they are held in fields.
        this.mainTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monetizationLoading.setTag(null);
        this.monetizationShowcase.setTag(null);
        this.monetizationUpdating.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first executeBindings pass fills every view
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8 rather than OR-ing it in. Every mask in
                // executeBindings (0xd, 0xe and 0xf) includes 0x8, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setModel, a LiveData change or invalidateAll means executeBindings
            // has not yet handled that change.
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
            // The cast throws ClassCastException if id 7 carries an object of another type. Any
            // other id returns false, so the caller learns the variable is not part of this
            // layout.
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
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes the title and all three
            // visibilities. notifyPropertyChanged(7) then tells registered callbacks that the
            // model property changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateLiveDataRegistration.
        // Returning true tells the base class the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.LiveData<java.lang.Integer> ModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Bit 0x1 falls only under mask 0xd, so the
        // user-state views are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        // Bit 0x2 falls only under mask 0xe, so a new user state refreshes the three visibilities
        // but not the title.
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
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // updating sets a fresh bit for a later pass instead of being lost.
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

        // 0xf is the union of the four input bits. With none set, every value keeps its default
        // and both update blocks below are skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    // Moves observation to the current title LiveData, or drops it when the model
                    // or its title is null. This stops a replaced model's old LiveData from
                    // triggering rebinds.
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
                    // Same re-registration for userState under local field 1.
                    updateLiveDataRegistration(1, modelUserState);


                    if (modelUserState != null) {
                        // read model.userState.getValue()
                        modelUserStateValue = modelUserState.getValue();
                    }


                    // With a null model, userUpdating stays false and checkMonetization stays 0.
                    // The updating and loading bars then become GONE and the showcase becomes
                    // VISIBLE.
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
                // If checkMonetization returns -1, the loading bar is shown and the showcase
                // hidden. Any other value, such as 0 or 1, hides the loading bar and shows the
                // showcase, so exactly one of the two is visible.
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

            // modelTitleValue is null when the model, its title LiveData or that LiveData's
            // current value is missing, and it is handed to setText unchanged.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setText(this.mainTitle, modelTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All three visibilities are applied together whenever the user state, the model or
            // the invalidate bit changed.
            this.monetizationLoading.setVisibility(modelIsLoadingViewVISIBLEViewGONE);
            this.monetizationShowcase.setVisibility(modelCheckMonetizationInt1ViewGONEViewVISIBLE);
            this.monetizationUpdating.setVisibility(modelIsUpdatingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
