/*
 * Shows or hides the media browser's indicator RecyclerView according to a MediaBrowserViewModel.
 * setModel flags the model for rebinding. executeBindings reads the model's showIndicatorRecycler
 * LiveData, observes it in slot 0 and turns its value into View.VISIBLE or View.GONE. When that
 * LiveData changes, onFieldChange sets bit 0x1 and the next pass recomputes the visibility. The
 * ViewPager is mapped but never bound, and all flag updates happen under synchronized(this).
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.solbeno.whatstory.BR;
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserViewModel;

public class ActivityMediaBrowserBindingImpl extends ActivityMediaBrowserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view registered under this id goes to slot 2, the slot the constructor casts to
        // ViewPager; slot 1 is the indicator recycler and slot 0 the root FrameLayout.
        sViewsWithIds.put(2131362373, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityMediaBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMediaBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used for showIndicatorRecycler.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaBrowserIndicatorRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it falls inside the 0x7 mask, so the visibility is
                // recomputed.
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
        if (7 == variableId) {
            setModel((MediaBrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MediaBrowserViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable; other slots return false and schedule nothing.
                return onChangeModelShowIndicatorRecycler((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowIndicatorRecycler(LiveData<java.lang.Boolean> ModelShowIndicatorRecycler, int fieldId) {
        // Only the catch-all field id marks the visibility dirty, and returning true schedules a
        // rebind.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelShowIndicatorRecyclerGetValue = null;
        // Starts at 0, the value of View.VISIBLE, but is always overwritten before use, because
        // the block that computes it and the block that applies it test the same 0x7 mask.
        int modelShowIndicatorRecyclerViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> modelShowIndicatorRecycler = null;
        com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.showIndicatorRecycler
                    modelShowIndicatorRecycler = model.getShowIndicatorRecycler();
                }
                // Runs on every pass, so a model switch moves the observer to the new LiveData and
                // a null model drops the old one.
                updateLiveDataRegistration(0, modelShowIndicatorRecycler);


                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // hides the recycler. For example, null gives false and then View.GONE, while TRUE
                // gives View.VISIBLE.
                if (modelShowIndicatorRecycler != null) {
                    // read model.showIndicatorRecycler.getValue()
                    modelShowIndicatorRecyclerGetValue = modelShowIndicatorRecycler.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.showIndicatorRecycler.getValue())
                boolean modelShowIndicatorRecyclerViewModelShowIndicatorRecyclerGetValueViewDataBindingSafeUnboxModelShowIndicatorRecyclerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowIndicatorRecyclerGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelShowIndicatorRecyclerViewModelShowIndicatorRecyclerGetValueViewDataBindingSafeUnboxModelShowIndicatorRecyclerGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewDataBinding.safeUnbox(model.showIndicatorRecycler.getValue()) ? View.VISIBLE : View.GONE
                modelShowIndicatorRecyclerViewVISIBLEViewGONE = ((modelShowIndicatorRecyclerViewModelShowIndicatorRecyclerGetValueViewDataBindingSafeUnboxModelShowIndicatorRecyclerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mediaBrowserIndicatorRecycler.setVisibility(modelShowIndicatorRecyclerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showIndicatorRecycler
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.showIndicatorRecycler is false
        flag 4 (0x10L): model.showIndicatorRecycler is true
    flag mapping end*/
}
