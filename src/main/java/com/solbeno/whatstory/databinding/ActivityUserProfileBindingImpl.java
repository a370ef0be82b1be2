/*
 * Binds the user profile layout's one dynamic view, the nextFollowingLoading progress bar, to a
 * UserProfileViewModel. The bar is VISIBLE while the model's showNextLoadingUi LiveData holds
 * true, and GONE otherwise, including when the model, the LiveData or its value is null. setModel,
 * the LiveData change callback and invalidateAll each set a bit in mDirtyFlags under the instance
 * lock: 0x1 when the LiveData changed, 0x2 when the model was replaced, 0x4 for a full
 * invalidation. executeBindings later takes and clears those bits, re-reads the model,
 * re-registers the observer and applies the visibility.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The posts list has an id but no binding tag, so it is mapped by id into slot 2 of the
        // bindings array. Slots 0 and 1 hold the root and the progress bar, as the constructor's
        // casts show.
        sViewsWithIds.put(R.id.user_profile_posts, 2);
    }

    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the highest slot used, index 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, matching the single
        // LiveData slot 0 used in executeBindings. The nulls fill the view slots of the superclass
        // that this layout does not contain, so those fields stay null with this variant.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            );
        this.nextFollowingLoading.setTag(null);
        this.userProfileRoot.setTag(null);
        // Stores this binding in the root view's tag so it can later be found from the root.
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings applies the visibility even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the initial -1L. The 0x4 bit alone falls
                // inside the 0x7 mask, so the whole bind reruns.
                mDirtyFlags = 0x4L;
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
        // Variable id 7 is the only one this binding accepts. Any other id returns false so the
        // caller knows the value was not taken.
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
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners under the same id 7 before scheduling the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the showNextLoadingUi LiveData registered in executeBindings, is
        // observed. Any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowNextLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowNextLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowNextLoadingUi, int fieldId) {
        // fieldId 0 is a whole-value change of the LiveData. It sets bit 0x1 and returns true, so
        // the base class schedules a rebind. Other field ids are ignored.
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
        // Snapshot and clear under the lock, so a change that arrives during the bind sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelShowNextLoadingUiViewVISIBLEViewGONE = 0;
        com.solbeno.whatstory.ui.user.UserProfileViewModel Model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowNextLoadingUi = null;
        java.lang.Boolean ModelShowNextLoadingUiGetValue = false;
        boolean ModelShowNextLoadingUiGetValue1 = false;

        // Example: after setModel, dirtyFlags is 0x2, and 0x2 & 0x7 is non-zero, so this block
        // reads the new model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    // read Model.showNextLoadingUi
                    ModelShowNextLoadingUi = Model.getShowNextLoadingUi();
                }
                // Runs even when the LiveData is null, so replacing the model detaches the
                // observer from the old model's LiveData and attaches one to the new LiveData when
                // it exists.
                updateLiveDataRegistration(0, ModelShowNextLoadingUi);


                if (ModelShowNextLoadingUi != null) {
                    // read Model.showNextLoadingUi.getValue()
                    ModelShowNextLoadingUiGetValue = ModelShowNextLoadingUi.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showNextLoadingUi.getValue())
                ModelShowNextLoadingUiGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowNextLoadingUiGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(ModelShowNextLoadingUiGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showNextLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                ModelShowNextLoadingUiViewVISIBLEViewGONE = ((ModelShowNextLoadingUiGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as the block above, so the view is only touched on a pass that computed the
        // value. safeUnbox turns a null Boolean into false, which gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextFollowingLoading.setVisibility(ModelShowNextLoadingUiViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
