/*
 * Keeps the image viewer's title text and zoomable image in step with an ImageViewerViewModel.
 * setModel flags the model for rebinding. executeBindings then reads the model's imageTitle
 * LiveData, observes it in slot 0 and writes its current value into mainTitle. It also hands the
 * whole model to DataBindingAdapters.setZoomImg. When the LiveData changes, onFieldChange sets
 * only the title bit, so the next pass refreshes the text without touching the image.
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
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModel;

public class ActivityImageViewerBindingImpl extends ActivityImageViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is looked up by id into slot 3; slot 1
        // holds the zoom image and slot 2 the title.
        sViewsWithIds.put(R.id.image_viewer_toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.solbeno.whatstory.internal.views.zoom.ZoomImageView zoomImage;

    public ActivityImageViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which imageTitle uses.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (TextView) bindings[2]
            );
        this.mainTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.zoomImage = (com.solbeno.whatstory.internal.views.zoom.ZoomImageView) bindings[1];
        this.zoomImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both checks in executeBindings include it, so
                // every view is refreshed.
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
            setModel((ImageViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ImageViewerViewModel Model) {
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
                // Slot 0 is the only registered observable; any other slot returns false and
                // schedules no rebind.
                return onChangeModelImageTitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelImageTitle(LiveData<java.lang.String> ModelImageTitle, int fieldId) {
        // Only the catch-all field id marks the title dirty, and returning true makes the base
        // class schedule a rebind.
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
        java.lang.String modelImageTitleLiveDataGet = null;
        LiveData<java.lang.String> modelImageTitle = null;
        com.solbeno.whatstory.ui.viewer.ImageViewerViewModel model = mModel;

        // Any of the three bits recomputes the title. With a null model or a LiveData holding no
        // value, the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.imageTitle
                    modelImageTitle = model.getImageTitle();
                }
                // This runs on every pass, even when modelImageTitle is null, so switching models
                // moves the observer to the new LiveData and a null drops the old one.
                updateLiveDataRegistration(0, modelImageTitle);


                if (modelImageTitle != null) {
                    // read model.imageTitle.getValue()
                    modelImageTitleLiveDataGet = modelImageTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTitle, modelImageTitleLiveDataGet);
        }
        // Mask 0x6 covers the model and full-rebind bits but not 0x1. For example, a title change
        // alone leaves flags 0x1; 0x1 & 0x6 is 0, so only the text is set and setZoomImg is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.solbeno.whatstory.ui.viewer.DataBindingAdapters.setZoomImg(this.zoomImage, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.imageTitle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
