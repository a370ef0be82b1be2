/*
 * Binds the image-cropper layout's three buttons to click handlers that call into
 * ImageCropperViewModel. The constructor collects the views, builds three OnClickListener objects,
 * each with its own source id, and calls invalidateAll, which marks a full rebind. The next
 * executeBindings pass then attaches those listeners to the buttons. A click comes back through
 * _internalCallbackOnClick with the listener's source id, and that method reads mModel at click
 * time. So setModel only stores the model and flags it, and a click made before any model is set
 * does nothing. mDirtyFlags, guarded by synchronized(this), is the state shared between the
 * setters and executeBindings.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperViewModel;

public class ActivityImageCropperBindingImpl extends ActivityImageCropperBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The crop view has no binding expression, so it is looked up by id and placed in slot 4
        // of the bindings array. Slot 0 is the root and slots 1 to 3 are the buttons cast in the
        // constructor.
        sViewsWithIds.put(R.id.imageCropperView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public ActivityImageCropperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 5 slots, one per mapped view,
        // which the private constructor then casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImageCropperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.solbeno.whatstory.internal.views.crop.CropImageView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            );
        // Clearing the tags removes the binding markers once the views have been mapped into
        // fields.
        this.cancelCropping.setTag(null);
        this.completeCropping.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rotateImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 3);
        // Source ids pair each listener with a case in _internalCallbackOnClick: 3 completes, 1
        // cancels and 2 rotates, matching the buttons each listener is attached to in
        // executeBindings.
        mCallback3 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it instead of OR-ing it replaces the
                // all-ones starting value, and executeBindings attaches the listeners only when
                // this bit is set.
                mDirtyFlags = 0x2L;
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
        // Only variable id 7 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (7 == variableId) {
            setModel((ImageCropperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ImageCropperViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings does nothing for 0x1 alone. That is
            // enough because the listeners read mModel when a button is clicked, not when bindings
            // run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set while bindings run is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageCropperViewModel model = mModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.cancelCropping.setOnClickListener(mCallback3);
            this.completeCropping.setOnClickListener(mCallback1);
            this.rotateImage.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        ImageCropperViewModel model;
        // model != null
        boolean modelJavaLangObjectNull;

        // Each case rereads mModel into a local and checks it for null; with no model set, the
        // click is ignored.
        switch(sourceId) {
            case 3: {
                // model
                model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.completeCropping();
                }
                break;
            }
            case 1: {
                // model
                model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.cancelCropping();
                }
                break;
            }
            case 2: {
                // model
                model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.rotateImage();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so no
        // change notification needs handling.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
