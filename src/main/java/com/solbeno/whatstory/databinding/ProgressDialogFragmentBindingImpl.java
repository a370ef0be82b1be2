/*
 * Binds the progress dialog layout to a ProgressDialogViewModel, keeping its title and caption
 * texts in step with two LiveData strings on the model. setModel and each LiveData emission set
 * their own bit in mDirtyFlags and request a rebind. executeBindings then clears the bits and,
 * using masks, re-reads only the LiveData whose own bit, the model bit or the rebind-all bit is
 * set. The progress bar has no bound value and is only referenced.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ProgressDialogFragmentBindingImpl extends ProgressDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar carries an id but no bound expression, so it is found by id and placed
        // in slot 3 of the four-slot array.
        sViewsWithIds.put(R.id.dialog_progress, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProgressDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for dialogCaption and 1 for dialogTitle, matching the
        // ids used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the bound views have their tags cleared, and the progress bar, found by id, is left
        // as is.
        this.loadingText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressDialogTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit, and it falls in both masks 0xd and 0xe, so both texts
                // are refreshed.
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
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.dialog.progress.ProgressDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.dialog.progress.ProgressDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 belongs to both masks, so a new model causes both LiveData fields to be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 for the caption and slot 1 sets bit 0x2 for the title. An unknown
        // slot returns false and dirties nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDialogCaption((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDialogTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDialogCaption(androidx.lifecycle.LiveData<java.lang.String> ModelDialogCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDialogTitle(androidx.lifecycle.LiveData<java.lang.String> ModelDialogTitle, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelDialogCaption = null;
        java.lang.String modelDialogCaptionGetValueAndroidDatabindingCollectionsEmptyModelValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelDialogTitle = null;
        com.solbeno.whatstory.ui.dialog.progress.ProgressDialogViewModel Model = mModel;
        java.lang.String modelDialogTitleGetValueAndroidDatabindingCollectionsEmptyModelValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd combines 0x1, 0x4 and 0x8. For example, if only the title emitted,
            // dirtyFlags is 0x2, and 0x2 & 0xd is 0, so the caption is left alone and only the 0xe
            // branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.dialogCaption
                        modelDialogCaption = Model.getDialogCaption();
                    }
                // A null model leaves modelDialogCaption null, which drops slot 0's observer, and
                // the caption text is then set to null.
                updateLiveDataRegistration(0, modelDialogCaption);


                if (modelDialogCaption != null) {
                    // read Model.dialogCaption.getValue()
                    modelDialogCaptionGetValueAndroidDatabindingCollectionsEmptyModelValue = modelDialogCaption.getValue();
                }
            }
            // Mask 0xe combines 0x2, 0x4 and 0x8, so the title is refreshed on its own emission, a
            // model change or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.dialogTitle
                        modelDialogTitle = Model.getDialogTitle();
                    }
                updateLiveDataRegistration(1, modelDialogTitle);


                if (modelDialogTitle != null) {
                    // read Model.dialogTitle.getValue()
                    modelDialogTitleGetValueAndroidDatabindingCollectionsEmptyModelValue = modelDialogTitle.getValue();
                }
            }
        }
        // The write guards use the same masks as the reads, so a view is only touched when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingText, modelDialogCaptionGetValueAndroidDatabindingCollectionsEmptyModelValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressDialogTitle, modelDialogTitleGetValueAndroidDatabindingCollectionsEmptyModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.dialogCaption
        flag 1 (0x2L): model.dialogTitle
        flag 2 (0x4L): model
        flag 3 (0x8L): null (rebind all)
    flag mapping end*/
}
