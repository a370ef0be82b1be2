/*
 * Keeps the verify-phone screen's views in step with a VerifyPhoneViewModel and sends user actions
 * back to it. Each of the model's nine LiveData properties owns one dirty bit, from 0x1 to 0x100;
 * setModel owns 0x200 and invalidateAll owns 0x400. onFieldChange and setModel set these bits, and
 * executeBindings takes and clears them, then refreshes only the views whose mask matches. Text
 * typed into the code field flows back through an inverse listener into the model's
 * verification-code LiveData, and clicks on the resend and timer buttons reach the model through
 * _internalCallbackOnClick. The flag word is only read or written inside synchronized(this), so
 * changes from other threads are not lost between passes.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * Implements Listener so the two click listeners built in the constructor can call back into
 * _internalCallbackOnClick with their source ids.
 */
public class FragmentVerifyPhoneBindingLandImpl extends FragmentVerifyPhoneBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have no binding expression from their id to a slot in the bindings
        // array, so slots 6 to 10 are filled from these ids and handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verify_phone_logo, 6);
        sViewsWithIds.put(R.id.verify_phone_waiting_text, 7);
        sViewsWithIds.put(R.id.verify_phone_enter_text, 8);
        sViewsWithIds.put(R.id.resend_container, 9);
        sViewsWithIds.put(R.id.verify_phone_timer_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1; the full rebind attaches it to the resend button and it
     * routes to case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Click listener with source id 2; the full rebind attaches it to the timer button and it
     * routes to case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the code field's text changes, once setTextWatcher in the 0x400 block has
        // hooked this listener in, and copies the text into model.getVerificationCode().
        @Override
        public void onChange() {
            // verificationCode.getText()
            java.lang.String verificationCodeTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // model
            com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel model = mModel;

            // If the model or its verification-code LiveData is null, the typed text is dropped
            // and nothing is stored.
            if ((model != null)) {
                // model.getVerificationCode()
                androidx.lifecycle.MutableLiveData<java.lang.String> modelVerificationCode = model.getVerificationCode();

                if ((modelVerificationCode != null)) {
                    // setValue also notifies the registration held in slot 5, which marks bit 0x20
                    // and leads to another setText on this same field in the next pass.
                    modelVerificationCode.setValue(((java.lang.String) (verificationCodeTextString)));
                }
            }
        }
    };

    /**
     * Starts with every bit set so the binding counts as pending, until the constructor's
     * invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVerifyPhoneBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root in slot 0 plus ten child views in slots 1
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPhoneBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, one for each LiveData id 0 to 8 used by
        // onFieldChange and updateLiveDataRegistration; the views after it are cast from their
        // bindings slots and stored in the base class.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 always holds the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root and on each of the five views that receive bound values or
        // listeners.
        this.mboundView0.setTag(null);
        this.verificationCode.setTag(null);
        this.verifyPhoneNumber.setTag(null);
        this.verifyPhoneResendBtn.setTag(null);
        this.verifyPhoneTimerBtn.setTag(null);
        this.verifyPhoneTimerProgress.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; without it no view would receive model values or
        // listeners until some property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x400 alone is enough: every mask in
                // executeBindings includes it (for example 0x601 & 0x400 is 0x400), so all views
                // and listeners are rebound.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so pending work depends only on the flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id this binding maps to the model. Any other id returns false and
        // leaves state alone, and a non-null object that is not a VerifyPhoneViewModel fails the
        // cast with a ClassCastException.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel Model) {
        // Stored before the flag is raised so the next executeBindings reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x200 is part of every block mask, so a new model, or null, rereads all nine
            // LiveData properties and moves each registration slot to the new model's objects.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        // notifyPropertyChanged(7) informs listeners of the bindable model property, and
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot raises its own single bit; for example slot 4 (isResendEnabled) raises 0x10.
        // An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsTimerEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCodeErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelShowTimerProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTimerProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelIsResendEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelTimer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelPhoneNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelTimerIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1, rebinds the timer button's enabled state. In this handler and in each
     * handler below, only fieldId 0 marks the bit; any other fieldId returns false and leaves the
     * flags as they are.
     */
    private boolean onChangeModelIsTimerEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsTimerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, rebinds the error message on the code field.
     */
    private boolean onChangeModelCodeErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelCodeErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, rebinds the visibility of the timer progress bar.
     */
    private boolean onChangeModelShowTimerProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowTimerProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, rebinds the timer progress value.
     */
    private boolean onChangeModelTimerProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelTimerProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, rebinds the resend button's enabled state.
     */
    private boolean onChangeModelIsResendEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsResendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, rebinds the text of the code field.
     */
    private boolean onChangeModelVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, rebinds the text of the timer button.
     */
    private boolean onChangeModelTimer(androidx.lifecycle.LiveData<java.lang.String> ModelTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, rebinds the text of the phone number view.
     */
    private boolean onChangeModelPhoneNumber(androidx.lifecycle.LiveData<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, rebinds the timer button's icon.
     */
    private boolean onChangeModelTimerIcon(androidx.lifecycle.LiveData<java.lang.Integer> ModelTimerIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while the views
        // are being updated raises a fresh bit for the next pass instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or one of its LiveData objects is null, the views receive these defaults
        // or their safeUnbox results: null text, disabled buttons, progress 0 and a GONE progress
        // bar.
        java.lang.String modelTimerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVerificationCode = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTimerIcon = null;
        java.lang.Boolean modelIsTimerEnabledGetValue = null;
        java.lang.Integer modelCodeErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowTimerProgress = null;
        boolean modelIsResendEnabledGetValue = false;
        java.lang.Integer modelTimerProgressGetValue = null;
        java.lang.Boolean modelIsResendEnabledGetValue1 = null;
        java.lang.String modelPhoneNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsTimerEnabled = null;
        int modelShowTimerProgressVar = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsResendEnabled = null;
        boolean modelShowTimerProgressGetValue1 = false;
        java.lang.Boolean modelShowTimerProgressGetValue = null;
        com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> modelTimer1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelCodeErrorMessage = null;
        boolean modelIsTimerEnabledGetValue2 = false;
        androidx.lifecycle.LiveData<java.lang.String> modelPhoneNumber = null;
        java.lang.Integer modelTimerIconGetValue1 = null;
        java.lang.String modelVerificationCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTimerProgress1 = null;
        int modelTimerProgressGetValue1 = 0;

        // 0x7ff covers every bit from 0x1 to 0x400; if none is set, no model property is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block tests its own bit together with 0x200 (new model) and 0x400 (full
            // rebind); here 0x601 is 0x1 | 0x200 | 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.isTimerEnabled
                        modelIsTimerEnabled = model.isTimerEnabled();
                    }
                    // Ties slot 0 to this LiveData so that later changes come back through
                    // onFieldChange(0, …); the call is made even when the LiveData is null.
                    updateLiveDataRegistration(0, modelIsTimerEnabled);


                    if (modelIsTimerEnabled != null) {
                        // read model.isTimerEnabled.getValue()
                        modelIsTimerEnabledGetValue = modelIsTimerEnabled.getValue();
                    }

                    // read safeUnbox(model.isTimerEnabled.getValue())
                    modelIsTimerEnabledGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsTimerEnabledGetValue);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (model != null) {
                        // read model.getCodeErrorMessage
                        modelCodeErrorMessage = model.getCodeErrorMessage();
                    }
                    updateLiveDataRegistration(1, modelCodeErrorMessage);


                    if (modelCodeErrorMessage != null) {
                        // read model.getCodeErrorMessage.getValue()
                        modelCodeErrorMessageGetValue = modelCodeErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.getShowTimerProgress
                        modelShowTimerProgress = model.getShowTimerProgress();
                    }
                    updateLiveDataRegistration(2, modelShowTimerProgress);


                    if (modelShowTimerProgress != null) {
                        // read model.getShowTimerProgress.getValue()
                        modelShowTimerProgressGetValue = modelShowTimerProgress.getValue();
                    }

                    // read safeUnbox(model.getShowTimerProgress.getValue())
                    modelShowTimerProgressGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelShowTimerProgressGetValue);
                if((dirtyFlags & 0x604L) != 0) {
                    if(modelShowTimerProgressGetValue1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(model.getShowTimerProgress.getValue()) ? View.VISIBLE : View.GONE
                    modelShowTimerProgressVar = ((modelShowTimerProgressGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (model != null) {
                        // read model.getTimerProgress
                        modelTimerProgress1 = model.getTimerProgress();
                    }
                    updateLiveDataRegistration(3, modelTimerProgress1);


                    if (modelTimerProgress1 != null) {
                        // read model.getTimerProgress.getValue()
                        modelTimerProgressGetValue = modelTimerProgress1.getValue();
                    }

                    // read safeUnbox(model.getTimerProgress.getValue())
                    modelTimerProgressGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelTimerProgressGetValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.isResendEnabled
                        modelIsResendEnabled = model.isResendEnabled();
                    }
                    updateLiveDataRegistration(4, modelIsResendEnabled);


                    if (modelIsResendEnabled != null) {
                        // read model.isResendEnabled.getValue()
                        modelIsResendEnabledGetValue1 = modelIsResendEnabled.getValue();
                    }

                    // read safeUnbox(model.isResendEnabled.getValue())
                    modelIsResendEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsResendEnabledGetValue1);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (model != null) {
                        // read model.getVerificationCode
                        modelVerificationCode = model.getVerificationCode();
                    }
                    updateLiveDataRegistration(5, modelVerificationCode);


                    if (modelVerificationCode != null) {
                        // read model.getVerificationCode.getValue()
                        modelVerificationCodeGetValue = modelVerificationCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.getTimer
                        modelTimer1 = model.getTimer();
                    }
                    updateLiveDataRegistration(6, modelTimer1);


                    if (modelTimer1 != null) {
                        // read model.getTimer.getValue()
                        modelTimerGetValue = modelTimer1.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.getPhoneNumber
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    updateLiveDataRegistration(7, modelPhoneNumber);


                    if (modelPhoneNumber != null) {
                        // read model.getPhoneNumber.getValue()
                        modelPhoneNumberGetValue = modelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (model != null) {
                        // read model.getTimerIcon
                        modelTimerIcon = model.getTimerIcon();
                    }
                    updateLiveDataRegistration(8, modelTimerIcon);


                    if (modelTimerIcon != null) {
                        // read model.getTimerIcon.getValue()
                        modelTimerIconGetValue1 = modelTimerIcon.getValue();
                    }
            }
        }
        // View writes run after all reads, and each one uses the same mask as the block that read
        // its value, so a view changes only when its source, the model or a full rebind changed.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, modelVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The error value may be null and is passed through unchanged to
            // setEditTextErrorMessage.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditTextErrorMessage(this.verificationCode, modelCodeErrorMessageGetValue);
        }
        // Only a full rebind attaches the text watcher and the two click listeners. setModel
        // raises 0x200 rather than 0x400, so the listeners stay in place and pick up the new model
        // by reading mModel at event time.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
            this.verifyPhoneResendBtn.setOnClickListener(mCallback47);
            this.verifyPhoneTimerBtn.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPhoneNumber, modelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.verifyPhoneResendBtn.setEnabled(modelIsResendEnabledGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The timer button's enabled state follows the same 0x601 mask as the block that read
            // it.
            this.verifyPhoneTimerBtn.setEnabled(modelIsTimerEnabledGetValue2);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPhoneTimerBtn, modelTimerGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The icon value may be null and is passed through unchanged to setButtonIcon.
            com.solbeno.whatstory.ui.register.phone.verify_number.DataBindingAdapters.setButtonIcon(this.verifyPhoneTimerBtn, modelTimerIconGetValue1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.verifyPhoneTimerProgress.setProgress(modelTimerProgressGetValue1);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.verifyPhoneTimerProgress.setVisibility(modelShowTimerProgressVar);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each listener was built: 1 for the resend button and 2 for
        // the timer button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                // When no model is set, the click is ignored.
                if (modelJavaLangObjectNull) {




                    model.onResendCodeClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel model = mModel;



                modelJavaLangObjectNull_1 = (model) != (null);
                if (modelJavaLangObjectNull_1) {




                    // The timer button's click calls onProceedClicked.
                    model.onProceedClicked();
                }
                break;
            }
        }
    }
}
