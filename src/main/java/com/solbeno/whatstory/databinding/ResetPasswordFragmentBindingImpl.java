/*
 * Binds the reset password layout to its view model. It keeps the email field in sync both ways,
 * shows a progress bar and disables input while loading, shows the email error, and routes the
 * back and reset buttons to the model. setModel, invalidateAll, the three LiveData observers and
 * the user's typing all set bits in mDirtyFlags and request a rebind. executeBindings then applies
 * only the groups whose bits are set. Typed text reaches the model through an inverse listener.
 * The model's echo of that text then comes back through the normal email binding path.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;

public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Gives these four views, which have no expressions, fixed slots 6 to 9 in the bindings
        // array, found by id.
        sViewsWithIds.put(R.id.reset_password_title, 6);
        sViewsWithIds.put(R.id.reset_password_fc_logo, 7);
        sViewsWithIds.put(R.id.reset_password_forget_title, 8);
        sViewsWithIds.put(R.id.reset_password_forget_desc, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback110;
    /**
     * mCallback110 carries source id 1 for the back button; mCallback111 carries id 2 for the
     * reset button.
     */
    private final View.OnClickListener mCallback111;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener resetPasswordEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes and copies the typed string into model.email.
        // This is the reverse direction of the text binding in executeBindings.
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is reset_password_email.getText()
            java.lang.String resetPasswordEmailandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(resetPasswordEmail);
            // localize variables for thread safety
            // model.email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // When there is no model, or model.getEmail() returns null, the typed text is dropped
            // and nothing is stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // Setting the value makes the email observer set bit 0x2, which rebinds the
                    // same text back into the field.
                    modelEmail.setValue(((java.lang.String) (resetPasswordEmailandroidTextAttrChanged)));
                }
            }
        }
    };

    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, 0 to 9, and the private constructor below reads every index from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers observer slots 0 to 2: showLoadingUi, email and
        // emailErrorMessage. The guideline argument is null, so resetPasswordCenterGuideline holds
        // null in instances built here.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to locate the bound views, after the bindings array is
        // filled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetPasswordBackBtn.setTag(null);
        this.resetPasswordEmail.setTag(null);
        this.resetPasswordEmailLayout.setTag(null);
        this.resetPasswordLoading.setTag(null);
        this.resetPasswordRestBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        mCallback111 = new OnClickListener(this, 2);
        // Forces a first full bind, which installs the click listeners and the text watcher and
        // fills every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every group mask (0x19, 0x1a, 0x1c and 0x18) and also selects the
                // one-time listener setup.
                mDirtyFlags = 0x10L;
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
        // Only variable id 7 is accepted, as the model. Any other id returns false and leaves the
        // binding unchanged.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a new model refreshes every value
            // group and the editor action listener, but not the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used in updateLiveDataRegistration: 0 for loading, 1 for
        // email, 2 for the error message.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmailErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi, int fieldId) {
        // Only field id 0, a whole-value change, sets the loading bit. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot taken under the lock and then cleared, so a change during this pass
            // triggers another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isInputEnable = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLoadingUi = null;
        com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        java.lang.Integer modelEmailErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelEmailErrorMessage = null;
        int loadingVisible = 0;
        java.lang.String modelEmailGetValue = null;
        java.lang.Boolean modelShowLoadingUiGetValue = null;
        boolean modelShowLoadingUiGetValueAndroidDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue = false;

        // Mask 0x1f covers the five input bits. When only bits outside it are set, no model values
        // are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is loading, model or all. It drives the progress bar and the enabled state
            // together.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (model != null) {
                        // read model.showLoadingUi
                        modelShowLoadingUi = model.getShowLoadingUi();
                    }
                    updateLiveDataRegistration(0, modelShowLoadingUi);


                    // A missing LiveData or a null value unboxes to false. For example, false
                    // gives loadingVisible 8 (View.GONE) and isInputEnable true, while true gives
                    // 0 (View.VISIBLE) and disables the email layout and the reset button.
                    if (modelShowLoadingUi != null) {
                        // read model.showLoadingUi.getValue()
                        modelShowLoadingUiGetValue = modelShowLoadingUi.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                    modelShowLoadingUiGetValueAndroidDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLoadingUiGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelShowLoadingUiGetValueAndroidDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? 0 : 8
                    loadingVisible = ((modelShowLoadingUiGetValueAndroidDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue) ? (0) : (8));


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                    isInputEnable = !modelShowLoadingUiGetValueAndroidDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()))
                    isInputEnable = androidx.databinding.ViewDataBinding.safeUnbox(isInputEnable);
            }
            // Mask 0x1a is email, model or all. When the model is null, modelEmailGetValue stays
            // null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
                    // Moves the slot 1 observer to the current email LiveData. Passing null stops
                    // observing.
                    updateLiveDataRegistration(1, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.getValue()
                        modelEmailGetValue = modelEmail.getValue();
                    }
            }
            // Mask 0x1c is error message, model or all. The error value is an Integer that may be
            // null.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (model != null) {
                        // read model.emailErrorMessage
                        modelEmailErrorMessage = model.getEmailErrorMessage();
                    }
                    updateLiveDataRegistration(2, modelEmailErrorMessage);


                    if (modelEmailErrorMessage != null) {
                        // read model.emailErrorMessage.getValue()
                        modelEmailErrorMessageGetValue = modelEmailErrorMessage.getValue();
                    }
            }
        }
        // These are installed once, on a full invalidation. The callbacks and the inverse listener
        // read mModel when they fire, so a later setModel needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            this.resetPasswordBackBtn.setOnClickListener(mCallback110);
            // Only the after-change inverse listener is set. The three text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.resetPasswordEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, resetPasswordEmailandroidTextAttrChanged);
            this.resetPasswordRestBtn.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The text adapter compares the new value with the current text and skips unchanged
            // text, so the round trip started by typing stops here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetPasswordEmail, modelEmailGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the current model, which may be null. This runs again whenever the model is
            // replaced or everything is invalidated.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.resetPasswordEmail, model);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.resetPasswordEmailLayout.setEnabled(isInputEnable);
            this.resetPasswordLoading.setVisibility(loadingVisible);
            // The same isInputEnable value enables or disables both the email layout and the reset
            // button, so they always match.
            this.resetPasswordRestBtn.setEnabled(isInputEnable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the raw Integer from emailErrorMessage, including null when the model or
            // the LiveData is missing.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.resetPasswordEmailLayout, modelEmailErrorMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // mModel is copied into a local once, so the null check and the call use the same
                // model. A tap with no model does nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source id 2 comes only from mCallback111, the reset button.
                    model.resetPasswordBtnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showLoadingUi
        flag 1 (0x2L): model.email
        flag 2 (0x4L): model.emailErrorMessage
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? 0 : 8
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? 0 : 8
    flag mapping end*/
}
