/*
 * Binds a phone-verification screen's views to a VerifyPhoneViewModel, turning nine LiveData
 * values into text, enabled states, an icon, progress and visibility, and sending two button
 * clicks and edits of the code field back into the model. Changes are recorded as bits in
 * mDirtyFlags: setModel, invalidateAll and the onChangeModel handlers set bits, and
 * executeBindings takes and clears them. It then re-reads only the LiveData whose bits are set,
 * moves observers onto them and pushes the values into views. The click listeners call back into
 * _internalCallbackOnClick with a source id, and the inverse text listener copies the edit field's
 * text into the model's verification code.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * Acts as the Listener for both click callbacks, so each button click reaches
 * _internalCallbackOnClick carrying the source id its callback was created with.
 */
public class FragmentVerifyPhoneBindingImpl extends FragmentVerifyPhoneBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four views that have only an id their slots 6 to 9 in the bindings array; they
        // are handed to the base class but no model value is ever written to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verify_phone_logo, 6);
        sViewsWithIds.put(R.id.verify_phone_waiting_text, 7);
        sViewsWithIds.put(R.id.verify_phone_enter_text, 8);
        sViewsWithIds.put(R.id.verify_phone_timer_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created with source id 2 and attached to verifyPhoneTimerBtn, so its clicks run
     * model.onProceedClicked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    /**
     * Created with source id 1 and attached to verifyPhoneResendBtn, so its clicks run
     * model.onResendCodeClicked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    public FragmentVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for ten slots, indices 0 to 9, where index 0 is the root
        // ConstraintLayout and 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observable slots, matching localFieldId 0 to 8 in
        // onFieldChange and the ids passed to updateLiveDataRegistration; the casts must stay in
        // the order the base constructor takes its views.
        super(bindingComponent, root, 9
            , null
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find the bound views are cleared once they are mapped,
        // and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.verificationCode.setTag(null);
        this.verifyPhoneNumber.setTag(null);
        this.verifyPhoneResendBtn.setTag(null);
        this.verifyPhoneTimerBtn.setTag(null);
        this.verifyPhoneTimerProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit alone and
        // schedules the first pass, so every block in executeBindings runs once.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing into them: 0x400 by itself already matches every
     * mask in executeBindings, so any other pending bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, from a change being recorded until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted and handed to setModel; any other id returns false so the
     * caller knows this binding has no such variable. A value of the wrong type fails with
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel Model) {
        // Setting bit 0x200, which is part of every per-field mask, makes the next pass re-read
        // all nine LiveData from the new model and move the observers onto them; with a null model
        // every read is null, observers are dropped and views get null, false, zero or GONE.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Reports a change under the same id 7 that setVariable uses for the model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dispatches an observer callback by the slot number executeBindings gave to
     * updateLiveDataRegistration; the slot order here must stay in step with those calls and with
     * the flag mapping at the end of the class. An unknown slot returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Slot 0: only fieldId 0, a change of the whole value, sets bit 0x1 and returns true so a
     * rebind follows; any other fieldId is ignored. The eight handlers below follow the same
     * pattern with bits 0x2 up to 0x100.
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
    private boolean onChangeModelCodeErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelCodeErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowTimerProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowTimerProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimerProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelTimerProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
     * Also fires when the inverse text listener writes the field's own text into the model, so the
     * 0x20 pass then sets the EditText to the text it already holds.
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
    private boolean onChangeModelTimer(androidx.lifecycle.LiveData<java.lang.String> ModelTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneNumber(androidx.lifecycle.LiveData<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimerIcon(androidx.lifecycle.LiveData<java.lang.Integer> ModelTimerIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group below runs when its own bit, the model bit 0x200 or the full bit 0x400 is set.
     * For example, a timerProgress change sets 0x8, so only the 0x608 group re-reads
     * getTimerProgress() and only setProgress is called at the end; after setModel, 0x200 makes
     * all nine groups run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTimerProgressGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsResendEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelCodeErrorMessage = null;
        int modelShowTimerProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTimerIcon = null;
        java.lang.String modelVerificationCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsTimerEnabled = null;
        java.lang.String modelPhoneNumberGetValue = null;
        java.lang.String modelTimerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelTimer = null;
        boolean modelIsResendEnabledGetValue = false;
        java.lang.Integer modelCodeErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVerificationCode = null;
        java.lang.Integer modelTimerIconGetValue = null;
        boolean modelIsTimerEnabledGetValue = false;
        java.lang.Boolean modelShowTimerProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowTimerProgress = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTimerProgress = null;
        com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> modelPhoneNumber = null;

        // 0x7ff covers all eleven bits; when none is set, no LiveData is read at all.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                    if (model != null) {
                        // read Model.isTimerEnabled
                        modelIsTimerEnabled = model.isTimerEnabled();
                    }
                    // Called even when model is null, so the observer in slot 0 moves to the
                    // current LiveData or is dropped instead of staying on an old one.
                    updateLiveDataRegistration(0, modelIsTimerEnabled);


                    // safeUnbox turns a null value into false, so a LiveData holding no value
                    // leaves the timer button disabled.
                    if (modelIsTimerEnabled != null) {
                        // read Model.isTimerEnabled.getValue()
                        modelIsTimerEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsTimerEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (model != null) {
                        // read Model.getCodeErrorMessage()
                        modelCodeErrorMessage = model.getCodeErrorMessage();
                    }
                    updateLiveDataRegistration(1, modelCodeErrorMessage);


                    // The error message stays a boxed Integer, so null reaches
                    // setEditTextErrorMessage unchanged when the model, the LiveData or its value
                    // is absent.
                    if (modelCodeErrorMessage != null) {
                        // read Model.getCodeErrorMessage().getValue()
                        modelCodeErrorMessageGetValue = modelCodeErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (model != null) {
                        // read Model.getShowTimerProgress()
                        modelShowTimerProgress = model.getShowTimerProgress();
                    }
                    updateLiveDataRegistration(2, modelShowTimerProgress);


                    // The Boolean stays boxed until the ternary below, where null and false both
                    // map to GONE, hiding the progress bar without keeping its space, and only
                    // true maps to VISIBLE.
                    if (modelShowTimerProgress != null) {
                        // read Model.getShowTimerProgress().getValue()
                        modelShowTimerProgressGetValue = modelShowTimerProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.getShowTimerProgress().getValue())
                    modelShowTimerProgressViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(modelShowTimerProgressGetValue)
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (model != null) {
                        // read Model.getTimerProgress()
                        modelTimerProgress = model.getTimerProgress();
                    }
                    updateLiveDataRegistration(3, modelTimerProgress);


                    // A null progress value is unboxed to 0, emptying the progress bar.
                    if (modelTimerProgress != null) {
                        // read Model.getTimerProgress().getValue()
                        modelTimerProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTimerProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (model != null) {
                        // read Model.isResendEnabled()
                        modelIsResendEnabled = model.isResendEnabled();
                    }
                    updateLiveDataRegistration(4, modelIsResendEnabled);


                    if (modelIsResendEnabled != null) {
                        // read Model.isResendEnabled().getValue()
                        modelIsResendEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsResendEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (model != null) {
                        // read Model.getVerificationCode()
                        modelVerificationCode = model.getVerificationCode();
                    }
                    updateLiveDataRegistration(5, modelVerificationCode);


                    // This plain String is what setText writes back into the EditText at the end
                    // of the pass.
                    if (modelVerificationCode != null) {
                        // read Model.getVerificationCode().getValue()
                        modelVerificationCodeGetValue = modelVerificationCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (model != null) {
                        // read Model.getTimer()
                        modelTimer = model.getTimer();
                    }
                    updateLiveDataRegistration(6, modelTimer);


                    if (modelTimer != null) {
                        // read Model.getTimer().getValue()
                        modelTimerGetValue = modelTimer.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (model != null) {
                        // read Model.getPhoneNumber()
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    updateLiveDataRegistration(7, modelPhoneNumber);


                    if (modelPhoneNumber != null) {
                        // read Model.getPhoneNumber().getValue()
                        modelPhoneNumberGetValue = modelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (model != null) {
                        // read Model.getTimerIcon()
                        modelTimerIcon = model.getTimerIcon();
                    }
                    updateLiveDataRegistration(8, modelTimerIcon);


                    // The icon stays boxed and may be null when it is passed to setButtonIcon.
                    if (modelTimerIcon != null) {
                        // read Model.getTimerIcon().getValue()
                        modelTimerIconGetValue = modelTimerIcon.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, modelVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditTextErrorMessage(this.verificationCode, modelCodeErrorMessageGetValue);
        }
        // The text watcher and both click listeners are attached only under 0x400, so this happens
        // on the first pass and after invalidateAll, not on model or value changes; the watcher
        // reports each edit to verificationCodeandroidTextAttrChanged.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
            this.verifyPhoneResendBtn.setOnClickListener(mCallback121);
            this.verifyPhoneTimerBtn.setOnClickListener(mCallback122);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPhoneNumber, modelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.verifyPhoneResendBtn.setEnabled(modelIsResendEnabledGetValue);
        }
        // The timer button takes its enabled state, text and icon from three separate LiveData, so
        // each can change without touching the other two.
        if ((dirtyFlags & 0x601L) != 0) {
            this.verifyPhoneTimerBtn.setEnabled(modelIsTimerEnabledGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPhoneTimerBtn, modelTimerGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            com.solbeno.whatstory.ui.register.phone.verify_number.DataBindingAdapters.setButtonIcon(this.verifyPhoneTimerBtn, modelTimerIconGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.verifyPhoneTimerProgress.setProgress(modelTimerProgressGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.verifyPhoneTimerProgress.setVisibility(modelShowTimerProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel model = mModel;



        // mModel is read once into a local, so the null check and the call use the same object
        // even if setModel runs meanwhile; a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onResendCodeClicked();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onProceedClicked();
                }
                break;
            }
        }
    }
    /**
     * Runs on each edit of the verificationCode EditText, copying its text into
     * model.getVerificationCode() and doing nothing when the model or that MutableLiveData is
     * null. Being an instance field, it is set after the base constructor and before the
     * constructor body, so it exists before the first pass attaches it.
     */
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Model.verificationCode
            //         is Model.getVerificationCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // model.getVerificationCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelVerificationCode = null;
            // model.getVerificationCode() != null
            boolean modelVerificationCodeJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelVerificationCode = model.getVerificationCode();

                modelVerificationCodeJavaLangObjectNull = (modelVerificationCode) != (null);
                if (modelVerificationCodeJavaLangObjectNull) {




                    // This setValue fires slot 5 and bit 0x20, so the next pass writes the same
                    // text back to the field.
                    modelVerificationCode.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isTimerEnabled
        flag 1 (0x2L): model.codeErrorMessage
        flag 2 (0x4L): model.showTimerProgress
        flag 3 (0x8L): model.timerProgress
        flag 4 (0x10L): model.isResendEnabled
        flag 5 (0x20L): model.verificationCode
        flag 6 (0x40L): model.timer
        flag 7 (0x80L): model.phoneNumber
        flag 8 (0x100L): model.timerIcon
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}
