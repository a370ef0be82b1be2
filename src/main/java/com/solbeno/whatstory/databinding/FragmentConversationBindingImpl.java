/*
 * Binds the conversation screen to a ConversationViewModel, with its message LiveData tied both
 * ways to the contentEditor. executeBindings copies the message value into the editor and keeps an
 * observer in slot 0. contentEditorandroidTextAttrChanged writes each edit back with setValue,
 * which marks bit 0x1 and causes another bind. The attach and send buttons share one click entry
 * point, _internalCallbackOnClick, which dispatches on source ids 2 and 1 to the model. In
 * mDirtyFlags, 0x1 stands for message, 0x2 for the model and 0x4 for full invalidation.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConversationBindingImpl extends FragmentConversationBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no binding tags, so mapBindings places them by id into
        // slots 4, 5 and 6.
        sViewsWithIds.put(com.solbeno.whatstory.R.id.message_progress, 4);
        sViewsWithIds.put(com.solbeno.whatstory.R.id.message_editor, 5);
        sViewsWithIds.put(com.solbeno.whatstory.R.id.messages_recycler, 6);
    }
    /**
     * The click callback for the attach-image button, with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    /**
     * The click callback for the send/record button, with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    /**
     * Called by the text watcher on each edit. It re-reads model and model.message at that moment
     * and drops the edit if either is null. Otherwise the editor text is written with setValue,
     * which LiveData requires on the main thread, where text watchers fire.
     */
    private androidx.databinding.InverseBindingListener contentEditorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.message.getValue()
            //         is model.message.setValue((java.lang.String) text)
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.message.getValue()
            java.lang.String modelMessageGetValue = null;
            // model.message != null
            boolean modelMessageJavaLangObjectNull = false;
            // model.message
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMessage = null;
            // model
            com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.message
                modelMessage = model.getMessage();
                // model.message != null
                modelMessageJavaLangObjectNull = (modelMessage) != (null);
                if (modelMessageJavaLangObjectNull) {




                    // read the editor text
                    modelMessageGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEditor);

                    // Example: typing "hi" sets message to "hi", and the observer marks 0x1. On
                    // the rebind, TextViewBindingAdapter.setText sees the same text and skips it,
                    // which keeps edits from looping back into the editor.
                    modelMessage.setValue(((java.lang.String) (modelMessageGetValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 3 come from binding tags and 4 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for model.message. The slots map as 0 rootView, 1
        // sendRecordBtn, 2 conAttachImgBtn, 3 contentEditor, 4 messageProgress, 5 messageEditor
        // and 6 messagesRecycler.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (androidx.emoji.widget.EmojiEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            );
        // Only the tagged views, in slots 0 to 3, have a binding tag to clear.
        this.conAttachImgBtn.setTag(null);
        this.contentEditor.setTag(null);
        this.rootView.setTag(null);
        this.sendRecordBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback143 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // This runs last, so both callbacks and the inverse listener exist before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 installs the listeners and the text watcher. Because 0x4 lies inside
                // 0x7, invalidateAll both re-attaches them and refreshes the editor text.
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
        // 7 is the only variable id accepted, as the model; any other id returns false.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 re-reads message from the new model and re-registers slot 0. It leaves the
            // listeners in place, since they read mModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is model.message, the only LiveData this binding registers; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMessage, int fieldId) {
        switch (fieldId) {
            // LiveData changes come with BR._all. Marking 0x1 and returning true makes the base
            // class request a rebind.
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
            // Taking and clearing the bits under one lock lets a change during the pass schedule a
            // new pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMessage = null;
        java.lang.String modelMessageGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (model != null) {
                        // read model.message
                        modelMessage = model.getMessage();
                    }
                    // With no model or no message this registers null, which drops the observer on
                    // the previous LiveData.
                    updateLiveDataRegistration(0, modelMessage);


                    if (modelMessage != null) {
                        // read model.message.getValue()
                        modelMessageGetValue = modelMessage.getValue();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.conAttachImgBtn.setOnClickListener(mCallback144);
            // Only the inverse listener is given, and the three other text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEditorandroidTextAttrChanged);
            this.sendRecordBtn.setOnClickListener(mCallback143);
        }
        // Runs for any of the three bits, so a new model, a message change or a full invalidate
        // all push the current value into the editor.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditor, modelMessageGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from mCallback144 on conAttachImgBtn and 1 from mCallback143 on
        // sendRecordBtn; any other id does nothing. In both cases a click while no model is set is
        // ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAttachImageClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onSendMessageClicked();
                }
                break;
            }
        }
    }
}
