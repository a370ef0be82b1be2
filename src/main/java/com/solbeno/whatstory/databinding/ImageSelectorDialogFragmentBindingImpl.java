/*
 * Binds the image-selector dialog layout to an ImageSelectorDialogViewModel: the title TextView
 * follows the model's dialogTitle LiveData, and the camera, gallery, remove and cancel buttons
 * pass their clicks to the model. All binding state is one long of dirty bits, and every access to
 * it synchronizes on the instance. setModel, invalidateAll and LiveData change callbacks set bits
 * and request a rebind. executeBindings then takes the bits, clears them, and refreshes only the
 * views those bits cover. The four click listeners are built once in the constructor, each with a
 * source id from 1 to 4, and all of them route into _internalCallbackOnClick.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogViewModel;

public class ImageSelectorDialogFragmentBindingImpl extends ImageSelectorDialogFragmentBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag, each paired with its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback106;
    @NonNull
    private final View.OnClickListener mCallback107;
    @NonNull
    private final View.OnClickListener mCallback108;
    @NonNull
    private final View.OnClickListener mCallback109;

    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 come back out of the bindings array as the two separator View arguments to
        // the superclass constructor.
        sViewsWithIds.put(R.id.title_separator, 6);
        sViewsWithIds.put(R.id.selectors_separator, 7);
    }


    public ImageSelectorDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 is the root ConstraintLayout, 1 the title, 2 to 5 the
        // buttons, and 6 and 7 the separators.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImageSelectorDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for model.dialogTitle. In the
        // argument order the buttons are camera 2, cancel 5, gallery 3 and remove 4.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[7]
            , (View) bindings[6]
            );
        // The tags used to locate the bound views are cleared once each view is held in a field.
        this.imgSelectorCameraBtn.setTag(null);
        this.imgSelectorCancelBtn.setTag(null);
        this.imgSelectorGalleryBtn.setTag(null);
        this.imgSelectorRemoveBtn.setTag(null);
        this.imgSelectorTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 1);
        mCallback107 = new OnClickListener(this, 2);
        mCallback108 = new OnClickListener(this, 3);
        mCallback109 = new OnClickListener(this, 4);
        // Sets bit 0x4, so the first executeBindings both attaches the listeners and reads the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x7 and the 0x4 tests in
                // executeBindings, so a full invalidation refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding has no included child bindings, so pending work means only a nonzero
            // dirty word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the model variable. Any other id returns false, telling the caller the variable
        // does not belong to this binding.
        if (7 == variableId) {
            setModel((ImageSelectorDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ImageSelectorDialogViewModel Model) {
        // The field is written before bit 0x2 is set, so the rebind it triggers reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered through updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDialogTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDialogTitle(LiveData<String> ModelDialogTitle, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true reports that the binding became dirty.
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
        // The bits are copied and zeroed under the lock, so changes arriving while views update
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelDialogTitleGetValue = null;
        LiveData<String> modelDialogTitle = null;
        ImageSelectorDialogViewModel model = mModel;

        // 0x7 covers the title LiveData (0x1), the model (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.dialogTitle
                    modelDialogTitle = model.getDialogTitle();
                }
                // This also runs with null, so local field 0 always observes the current model's
                // LiveData, or nothing when there is no model.
                updateLiveDataRegistration(0, modelDialogTitle);


                if (modelDialogTitle != null) {
                    // read model.dialogTitle.getValue()
                    modelDialogTitleGetValue = modelDialogTitle.getValue();
                }
        }
        // The listeners depend on no variable, so only full invalidation attaches them. They read
        // mModel at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgSelectorCameraBtn.setOnClickListener(mCallback106);
            this.imgSelectorCancelBtn.setOnClickListener(mCallback109);
            this.imgSelectorGalleryBtn.setOnClickListener(mCallback107);
            this.imgSelectorRemoveBtn.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title receives null when the model, its LiveData or the LiveData's value is
            // missing.
            TextViewBindingAdapter.setText(this.imgSelectorTitle, modelDialogTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                ImageSelectorDialogViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                // When no model is set at click time, the click does nothing. The other three
                // cases follow the same rule.
                if (modelJavaLangObjectNull) {




                    model.onCameraClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                ImageSelectorDialogViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onGalleryClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                ImageSelectorDialogViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onRemoveClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                ImageSelectorDialogViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.dialogTitle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
