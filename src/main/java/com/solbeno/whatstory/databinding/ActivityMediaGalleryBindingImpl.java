/*
 * Keeps the media gallery's title TextView in step with a MediaGalleryViewModel. setModel flags
 * the model for rebinding. executeBindings reads the model's toolbarTitle LiveData, observes it in
 * slot 0 and writes its current value into galleryTitle. When that LiveData changes, onFieldChange
 * sets bit 0x1 so the next pass refreshes the text. The toolbar and container are only mapped, and
 * flag updates are guarded by synchronized(this).
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.solbeno.whatstory.BR;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryViewModel;

public class ActivityMediaGalleryBindingImpl extends ActivityMediaGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery_toolbar, 2);
        // The toolbar and container carry no binding expressions, so they are looked up by id into
        // slots 2 and 3; slot 1 is the title and slot 0 the root.
        sViewsWithIds.put(R.id.gallery_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMediaGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMediaGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the base class's parameter order, not slot order: the container
        // is slot 3, the title slot 1 and the toolbar slot 2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.galleryTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it lies inside the 0x7 mask, so the title is reread
                // on the next pass.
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
            setModel((MediaGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MediaGalleryViewModel Model) {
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
                // Slot 0 is the only observable, the toolbarTitle LiveData; any other slot returns
                // false.
                return onChangeModelToolbarTitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelToolbarTitle(LiveData<java.lang.String> ModelToolbarTitle, int fieldId) {
        // Only the catch-all field id marks the title dirty, and returning true asks the base
        // class to schedule a rebind.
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
        java.lang.String modelToolbarTitleLiveDataGet = null;
        LiveData<java.lang.String> modelToolbarTitle = null;
        com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryViewModel model = mModel;

        // Any of the three bits recomputes the title, whether the model, the LiveData or
        // everything changed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.toolbarTitle
                    modelToolbarTitle = model.getToolbarTitle();
                }
                // Runs even when the LiveData is null, so replacing or clearing the model moves or
                // drops the observer in slot 0.
                updateLiveDataRegistration(0, modelToolbarTitle);


                // With no LiveData or no value, modelToolbarTitleLiveDataGet stays null and the
                // title text is set to null.
                if (modelToolbarTitle != null) {
                    // read model.toolbarTitle.getValue()
                    modelToolbarTitleLiveDataGet = modelToolbarTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.galleryTitle, modelToolbarTitleLiveDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.toolbarTitle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
