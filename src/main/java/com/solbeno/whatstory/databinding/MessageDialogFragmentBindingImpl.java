/*
 * Fills the message dialog's title and content from two LiveData strings in MessageDialogViewModel
 * and forwards OK button clicks to the model's onOkClicked. dialogContent is observed as local
 * field 0 and dialogTitle as field 1; their changes, or setModel, set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock and updates only the
 * TextView whose source changed. The click listener is attached only on a full invalidation.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.dialog.message.MessageDialogViewModel;

public class MessageDialogFragmentBindingImpl extends MessageDialogFragmentBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two separators have ids but no expressions, so this table places them at slots 4 and
        // 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_separator, 4);
        sViewsWithIds.put(R.id.selectors_separator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;

    public MessageDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, one per LiveData; slot 2 is the content text, 3 the button
        // and 1 the title.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDialogContent.setTag(null);
        this.messageDialogOk.setTag(null);
        this.messageDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback49 exists, so the first pass, flagged 0x8, can install it on the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xd, 0xe and the 0x8 listener mask, so every view is rewritten.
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
        // Only id 7 is accepted; any other id returns false.
        boolean variableSet = true;
        // 7: id of the "model" variable
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.dialog.message.MessageDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.dialog.message.MessageDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model rereads both title and content.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the content LiveData and field 1 the title LiveData, matching the
                // registrations in executeBindings.
                return onChangeModelDialogContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDialogTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDialogContent(androidx.lifecycle.LiveData<java.lang.String> ModelDialogContent, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDialogTitle(androidx.lifecycle.LiveData<java.lang.String> ModelDialogTitle, int fieldId) {
        // fieldId 0 means the LiveData's value changed as a whole.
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
            // Taken and cleared under the lock so a change arriving mid-pass sets bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        // field Model.getDialogContent()
        LiveData<String> modelDialogContent = null;
        // field Model.getDialogContent().getValue()
        String modelDialogContentGetValue = null;
        // field Model.getDialogTitle()
        LiveData<String> modelDialogTitle = null;
        // field Model
        MessageDialogViewModel model = mModel;
        // field Model.getDialogTitle().getValue()
        String modelDialogTitleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers content, model and full invalidation; for dirty = 0x2 (title only),
                // 0x2 & 0xd = 0 skips the content while 0x2 & 0xe = 0x2 rereads the title.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read Model.getDialogContent()
                            modelDialogContent = model.getDialogContent();
                        }
                    // Observation of field 0 follows the current model's content LiveData; with no
                    // model or no LiveData the text becomes null.
                    updateLiveDataRegistration(0, modelDialogContent);

                        if (modelDialogContent != null) {
                            // read Model.getDialogContent().getValue()
                            modelDialogContentGetValue = modelDialogContent.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read Model.getDialogTitle()
                            modelDialogTitle = model.getDialogTitle();
                        }
                    updateLiveDataRegistration(1, modelDialogTitle);

                        if (modelDialogTitle != null) {
                            // read Model.getDialogTitle().getValue()
                            modelDialogTitleGetValue = modelDialogTitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDialogContent, modelDialogContentGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // setModel never sets 0x8, so the listener is attached once; it reads mModel at click
            // time, so later models still receive clicks.
            this.messageDialogOk.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDialogTitle, modelDialogTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        // Model != null
        modelJavaLangObjectNull = (mModel) != (null);
        // Model
        com.solbeno.whatstory.ui.dialog.message.MessageDialogViewModel model = mModel;



        // A click with no model bound does nothing.
        if(modelJavaLangObjectNull) {

            model.onOkClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.dialogContent
        flag 1 (0x2L): Model.dialogTitle
        flag 2 (0x4L): Model
        flag 3 (0x8L): null
    flag mapping end*/
}
