/*
 * Binds the question dialog layout to a view model: it shows the model's live title and content
 * strings and sends taps on the two answer buttons back to the model. Changes move through a bit
 * mask, mDirtyFlags. setModel, invalidateAll and the LiveData observers each set bits and request
 * a rebind. executeBindings then takes the bits and refreshes only the views whose inputs changed.
 * The click listeners read mModel at tap time, so replacing the model needs no new listeners.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;

/**
 * Acts as its own click listener target, so both buttons report back through
 * _internalCallbackOnClick with a source id.
 */
public class QuestionDialogFragmentBindingImpl extends QuestionDialogFragmentBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 5 to 7 in the bindings array, so mapBindings can find these
     * separator views by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_separator, 5);
        sViewsWithIds.put(R.id.selectors_separator, 6);
        sViewsWithIds.put(R.id.answer_btn_separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback16;
    /**
     * mCallback16 carries source id 1 and goes on the no button; mCallback17 carries id 2 and goes
     * on the yes button.
     */
    private final View.OnClickListener mCallback17;

    public QuestionDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, 0 to 7, and the private constructor below reads every index from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuestionDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 must match the observer slots 0 and 1 that executeBindings
        // registers for dialogContent and dialogTitle. The array indices must line up with the
        // view order in the superclass constructor.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that were used to locate these views while the bindings were mapped.
        this.answerDialogNo.setTag(null);
        this.answerDialogYes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionDialogContent.setTag(null);
        this.questionDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        // Forces a first full bind, so the listeners and both texts are set before the dialog is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 falls inside both text masks, 0xd and 0xe,
                // and also selects the listener setup, so one full pass covers everything.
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
        // Only variable id 7 is accepted, as the model. Any other id returns false and changes
        // nothing.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.dialog.question.QuestionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.dialog.question.QuestionDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes the title and the content
            // but does not reattach the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for content, 1 for
        // title. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDialogContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDialogTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDialogContent(androidx.lifecycle.LiveData<java.lang.String> ModelDialogContent, int fieldId) {
        // Only a field id of 0, a change of the whole LiveData value, marks content dirty. Other
        // ids return false, and no rebind follows.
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
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDialogContentGetValue = null;
        java.lang.String modelDialogTitleGetValue = null;
        com.solbeno.whatstory.ui.dialog.question.QuestionDialogViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> modelDialogContent = null;
        androidx.lifecycle.LiveData<java.lang.String> modelDialogTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is content, model or all. For example, a change to the title alone
                // leaves flags at 0x2, which skips this block and keeps the content text as it is.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.dialogContent
                            modelDialogContent = model.getDialogContent();
                        }
                        // Moves the slot 0 observer to the current LiveData. When the model is
                        // null, null is passed, and that slot stops observing.
                        updateLiveDataRegistration(0, modelDialogContent);

                        if (modelDialogContent != null) {
                            // read model.dialogContent.getValue()
                            modelDialogContentGetValue = modelDialogContent.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.dialogTitle
                            modelDialogTitle = model.getDialogTitle();
                        }
                        updateLiveDataRegistration(1, modelDialogTitle);

                        if (modelDialogTitle != null) {
                            // read model.dialogTitle.getValue()
                            modelDialogTitleGetValue = modelDialogTitle.getValue();
                        }
                }
        }
        // Listeners are attached only on a full invalidation, since each callback looks up mModel
        // when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.answerDialogNo.setOnClickListener(mCallback16);
            this.answerDialogYes.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the model or its LiveData is null, the value stays null and is passed to the
            // text adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDialogContent, modelDialogContentGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDialogTitle, modelDialogTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.dialog.question.QuestionDialogViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // mModel is copied into a local once, so the null check and the call use the same
                // model even if setModel runs in between. A tap with no model does nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onNoClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.dialog.question.QuestionDialogViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source id 2 comes only from mCallback17, the yes button.
                    model.onYesClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.dialogContent
        flag 1 (0x2L): model.dialogTitle
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
