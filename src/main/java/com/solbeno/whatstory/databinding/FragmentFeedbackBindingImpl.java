package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the feedback dialog to a FeedbackViewModel. The editor text is two-way bound to
 * model.feedbackState through FeedbackViewModel's text adapters, and the cancel and send buttons
 * forward clicks to the model.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and the progress bar have ids but no expressions; slots 4 and 5 must match
        // the bindings[4] and [5] casts in the constructor.
        sViewsWithIds.put(com.solbeno.whatstory.R.id.feedback_title, 4);
        sViewsWithIds.put(com.solbeno.whatstory.R.id.feedback_sending_progress, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    /**
     * Editor-to-model direction: each text change stores a new PartialState built from the editor
     * text in model.feedbackState. It is skipped when the model or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener feedbackEditorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.feedbackState.getValue()
            //         is model.feedbackState.setValue((PartialState) callbackArg_0)
            com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState callbackArg_0 = com.solbeno.whatstory.ui.feedback.FeedbackViewModel.getFeedback(feedbackEditor);
            // localize variables for thread safety
            // model.feedbackState != null
            boolean modelFeedbackStateJavaLangObjectNull = false;
            // model.feedbackState
            androidx.lifecycle.MutableLiveData<com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState> modelFeedbackState = null;
            // model
            com.solbeno.whatstory.ui.feedback.FeedbackViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFeedbackState = model.getFeedbackState();

                modelFeedbackStateJavaLangObjectNull = (modelFeedbackState) != (null);
                if (modelFeedbackStateJavaLangObjectNull) {




                    // Writing the value fires the slot 0 observer; setFeedback then finds the same
                    // text in the editor and leaves it alone.
                    modelFeedbackState.setValue(((com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 the root, 1 the editor, 2 cancel, 3 send, 4 the title, 5 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: model.feedbackState at registration index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.feedbackCancelBtn.setTag(null);
        this.feedbackEditor.setTag(null);
        this.feedbackSendBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback151 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone installs the click listeners and the text watcher. Because 0x7
                // includes it, the feedback state is also read and registered.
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
        // 7: id of the "model" variable
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.feedback.FeedbackViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 re-reads and re-registers model.feedbackState. Listeners are not reinstalled,
            // because they read mModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFeedbackState((androidx.lifecycle.MutableLiveData<com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFeedbackState(androidx.lifecycle.MutableLiveData<com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState> ModelFeedbackState, int fieldId) {
        switch (fieldId) {
            case com.solbeno.whatstory.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during the pass schedule another pass.
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.ui.feedback.FeedbackViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState> modelFeedbackState = null;
        com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState modelFeedbackStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (model != null) {
                        // read model.feedbackState
                        modelFeedbackState = model.getFeedbackState();
                    }
                    // Slot 0 tracks the feedbackState LiveData of the current model, including
                    // when a new model is set.
                    updateLiveDataRegistration(0, modelFeedbackState);


                    if (modelFeedbackState != null) {
                        // read model.feedbackState.getValue()
                        modelFeedbackStateGetValue = modelFeedbackState.getValue();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.feedbackCancelBtn.setOnClickListener(mCallback151);
            // Installed once per full invalidation. Only the inverse listener is passed, and the
            // other three text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEditor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackEditorandroidTextAttrChanged);
            this.feedbackSendBtn.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.solbeno.whatstory.ui.feedback.FeedbackViewModel.setFeedback(this.feedbackEditor, modelFeedbackStateGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mModel at click time and ignores the click when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.feedback.FeedbackViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onCancelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.feedback.FeedbackViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onSendClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.feedbackState
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
