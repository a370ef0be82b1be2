/*
 * Connects a register/login screen layout to a RegisterNavViewModel. It pushes LiveData values
 * (field texts, error messages and a sign-in/sign-up toggle) into the views, writes typed text
 * back into the model, and sends button clicks to model methods. Pending work is kept as bits in
 * mDirtyFlags: setModel, invalidateAll and the LiveData observers set bits, requestRebind
 * schedules a pass, and executeBindings takes and clears the bits, rereads only the affected
 * LiveData and updates only the views those bits touch. Click listeners carry a numeric id that
 * _internalCallbackOnClick switches on, and they are attached only on a full invalidation (bit
 * 0x100), which the constructor starts by calling invalidateAll.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.BR;
import com.solbeno.whatstory.R;

/**
 * Implementing Listener lets each OnClickListener built in the constructor call back into
 * _internalCallbackOnClick with its own id, so one method serves all eight buttons.
 */
public class FragmentRegisterNavBindingImpl extends FragmentRegisterNavBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here and fills the array with
        // plain views only.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is the only view given a fixed slot, 19, out of the 20 slots mapBindings
        // fills. It carries no binding expressions and is only handed to the base constructor.
        sViewsWithIds.put(R.id.reg_nav_in_up_barrier, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The eight click listeners are created once in the constructor and attached in
     * executeBindings only when bit 0x100 is set. Each one holds the id that selects its case in
     * _internalCallbackOnClick; for example, mCallback11 holds id 4 and leads to
     * onGoogleLoginClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    @NonNull

    private androidx.databinding.InverseBindingListener regNavAccEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change to the email field's text through the watcher that executeBindings
        // attaches, and copies that text into the model's email LiveData. If the binding observes
        // that LiveData, the store sets bit 0x2 through onChangeModelEmail and starts a rebind
        // that writes the same text back into the field.
        @Override
        public void onChange() {
            // Writes the typed text back into model.getEmail()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regNavAccEmail);
            // localize variables for thread safety
            // model
            com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
            // model.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
            // model.email
            boolean modelEmailJavaLangObjectNull = false;



            // With no model, or a model whose getEmail() returns null, the typed text is dropped
            // and nothing is stored.
            modelEmailJavaLangObjectNull = (model) != (null);
            if (modelEmailJavaLangObjectNull) {




                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. Text watcher callbacks run
                    // there, so the value is stored at once rather than posted.
                    modelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener regNavAccPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the password field: the text goes into getPassword(), and an observed
        // change comes back as bit 0x8.
        @Override
        public void onChange() {
            // Writes the typed text back into model.getPassword()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regNavAccPassword);
            // localize variables for thread safety
            // model
            com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
            // model.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
            // model.password
            boolean modelPasswordJavaLangObjectNull = false;



            modelPasswordJavaLangObjectNull = (model) != (null);
            if (modelPasswordJavaLangObjectNull) {




                modelPassword = model.getPassword();

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    modelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener regNavConAccPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the confirmation field: the text goes into getConPassword(), with bit
        // 0x20. Here the model check has its own flag, but the outcome matches the other two
        // listeners: nothing is stored when the model or the LiveData is null.
        @Override
        public void onChange() {
            // Writes the typed text back into model.getConPassword()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regNavConAccPassword);
            // localize variables for thread safety
            // model.getConPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelConPassword = null;
            // model
            com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
            // model.conPassword
            boolean modelConPasswordJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelConPassword = model.getConPassword();

                modelConPasswordJavaLangObjectNull = (modelConPassword) != (null);
                if (modelConPasswordJavaLangObjectNull) {




                    modelConPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Takes the root of an inflated layout. mapBindings walks it and fills 20 slots, indices 0 to
     * 19, which the private constructor then casts into typed views.
     */
    public FragmentRegisterNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local slots, matching the ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. The views follow the base constructor's
        // parameter order, so moving an argument would bind the wrong view. Two positions are
        // passed as null.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.facebook.login.widget.LoginButton) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        // Each bound view's tag is cleared once mapBindings has used it to place the view in the
        // array.
        this.regNavAccEmail.setTag(null);
        this.regNavAccEmailLayout.setTag(null);
        this.regNavAccPassword.setTag(null);
        this.regNavAccPasswordLayout.setTag(null);
        this.regNavConAccPassword.setTag(null);
        this.regNavConAccPasswordLayout.setTag(null);
        this.regNavDefLoginBtn.setTag(null);
        this.regNavFacebookAccBtn.setTag(null);
        this.regNavFacebookDefBtn.setTag(null);
        this.regNavFcLogo.setTag(null);
        this.regNavForgottenPassBtn.setTag(null);
        this.regNavGoogleAccBtn.setTag(null);
        this.regNavLoginNavBtn.setTag(null);
        this.regNavLoginNavDesc.setTag(null);
        this.regNavLoginTitle.setTag(null);
        this.regNavMethodsTitle.setTag(null);
        this.regNavMobileNumberBtn.setTag(null);
        this.regNavTwitterAccBtn.setTag(null);
        // The root ConstraintLayout comes from slot 0. It is tagged but never updated by
        // executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view, so later lookups from the root find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        // The ids map as follows: 1 forgotten password, 2 default login button, 3 mobile number, 4
        // Google, 5 Twitter, 6 Facebook account button, 7 Facebook default button, 8 login/sign-up
        // switch. They must stay in step with the cases in _internalCallbackOnClick.
        mCallback15 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 7);
        // invalidateAll comes last, so every view field and listener already exists when the first
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, which lies outside the flag mapping. Every read mask in
                // executeBindings includes it: 0x100 & 0x182 is nonzero, and so on. A full pass
                // therefore rereads all seven LiveData, recomputes the toggle values and attaches
                // the listeners. Plain assignment is enough because this pass covers everything
                // any other bit would trigger.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules the pass rather than running executeBindings inline, so several
        // invalidations before the next frame collapse into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits that observers set between passes, means a pass is due.
            // The lock pairs with the one in executeBindings that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id this binding accepts, the same id that setModel notifies with.
        // Any other id returns false and changes nothing. A value of the wrong type for id 7 fails
        // at the cast.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x80 (flag 7) is in every read mask (0x181 to 0x1c0). A new model therefore
            // rereads all seven LiveData, moves each observer registration to the new model's
            // objects and reattaches the editor action listeners. It does not reattach the click
            // listeners, since those read mModel at click time.
            mDirtyFlags |= 0x80L;
        }
        // Tells anyone observing this binding that variable 7 changed. The requestRebind that
        // follows then schedules the view update.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id equals the bit it sets; for example, slot 3 (password) sets 0x8, which is 1
        // << 3. An unknown slot falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelConPasswordErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelShowSignInLayout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelPasswordErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelConPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelEmailErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelConPasswordErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelConPasswordErrorMessage, int fieldId) {
        // Only BR._all marks the bit. Any other fieldId returns false and sets nothing. A true
        // result tells the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        // Slot 1 (email): sets bit 0x2, which drives the reread under mask 0x182.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowSignInLayout(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowSignInLayout, int fieldId) {
        // Slot 2 (showSignInLayout): sets bit 0x4, which recomputes every value that depends on
        // the toggle under mask 0x184.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        // Slot 3 (password): sets bit 0x8, which drives the reread under mask 0x188.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelPasswordErrorMessage, int fieldId) {
        // Slot 4 (password error): sets bit 0x10, which drives the reread under mask 0x190.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelConPassword, int fieldId) {
        // Slot 5 (confirmation password): sets bit 0x20, which drives the reread under mask 0x1a0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelEmailErrorMessage, int fieldId) {
        // Slot 6 (email error): sets bit 0x40, which drives the reread under mask 0x1c0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means that bits observers set while this
            // pass runs survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so every read in this pass uses the same model even if setModel
        // runs in the meantime.
        com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> modelConPasswordErrorMessage = null;
        java.lang.Integer modelConPasswordErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        java.lang.String modelEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowSignInLayout = null;
        boolean modelShowSignInLayoutGetValue = false;
        java.lang.String modelShowSignInLayoutRegNavSignUpTitleRegNavSignInTitle = null;
        int modelShowSignInLayoutViewGoneViewVisible = 0;
        java.lang.String modelShowSignInLayoutRegNavInMethodsTitleRegNavUpMethodsTitle = null;
        java.lang.String modelShowSignInLayoutRegNavSignInDescTitleRegNavSignUpDescTitle = null;
        int modelShowSignInLayoutViewVisibleViewGone = 0;
        int modelShowSignInLayoutImeActionDoneImeActionNext = 0;
        java.lang.String modelShowSignInLayoutRegNavSignUpDescRegNavSignInDesc = null;
        java.lang.String modelShowSignInLayoutRegNavSignInTitleRegNavSignUpTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        java.lang.String modelPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelPasswordErrorMessage = null;
        java.lang.Integer modelPasswordErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelConPassword = null;
        java.lang.String modelConPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelEmailErrorMessage = null;
        java.lang.Integer modelEmailErrorMessageGetValue = null;

        // 0x1ff covers bits 0 to 8: the seven LiveData, the model and full invalidation. Every
        // later mask lies inside it, so with none of these bits set no LiveData is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each read mask is its own bit plus 0x80 and 0x100. For example, 0x181 = 0x100 | 0x80
            // | 0x1, so the confirmation error is reread when it changes, when the model changes
            // or on a full pass, but not when only email (0x2) changes.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read model.getConPasswordErrorMessage()
                    if (model != null) {
                        modelConPasswordErrorMessage = model.getConPasswordErrorMessage();
                    }else {
                        modelConPasswordErrorMessage = null;
                    }
                    // Moves slot 0's observer onto this LiveData and drops it from the previous
                    // one. With null, slot 0 observes nothing. Calling it whenever the mask
                    // matches keeps the registration in step with the current model.
                    updateLiveDataRegistration(0, modelConPasswordErrorMessage);


                // A null LiveData or a null value leaves the Integer null, and that null is passed
                // as is to setErrorMessage below.
                if (modelConPasswordErrorMessage != null) {
                    // read model.getConPasswordErrorMessage().getValue()
                    modelConPasswordErrorMessageGetValue = modelConPasswordErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read model.getEmail()
                    if (model != null) {
                        modelEmail = model.getEmail();
                    }else {
                        modelEmail = null;
                    }
                    // Slot 1: from now on, changes to this email LiveData reach
                    // onChangeModelEmail.
                    updateLiveDataRegistration(1, modelEmail);


                if (modelEmail != null) {
                    // read model.getEmail().getValue()
                    modelEmailGetValue = modelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read model.getShowSignInLayout()
                    if (model != null) {
                        modelShowSignInLayout = model.getShowSignInLayout();
                    }else {
                        modelShowSignInLayout = null;
                    }
                    // Slot 2: from now on, toggle changes reach onChangeModelShowSignInLayout and
                    // set bit 0x4.
                    updateLiveDataRegistration(2, modelShowSignInLayout);


                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // shows the sign-up state.
                if (modelShowSignInLayout != null) {
                    // read model.getShowSignInLayout().getValue()
                    modelShowSignInLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowSignInLayout.getValue());
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(modelShowSignInLayoutGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read (model.getShowSignInLayout().getValue()) ? (@string/reg_nav_sign_up_title) : (@string/reg_nav_sign_in_title)
                    modelShowSignInLayoutRegNavSignUpTitleRegNavSignInTitle = ((modelShowSignInLayoutGetValue) ? (regNavLoginNavBtn.getResources().getString(R.string.reg_nav_sign_up_title)) : (regNavLoginNavBtn.getResources().getString(R.string.reg_nav_sign_in_title)));
                    // read (model.getShowSignInLayout().getValue()) ? (View.GONE) : (View.VISIBLE)
                    modelShowSignInLayoutViewGoneViewVisible = ((modelShowSignInLayoutGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read (model.getShowSignInLayout().getValue()) ? (@string/reg_nav_in_methods_title) : (@string/reg_nav_up_methods_title)
                    modelShowSignInLayoutRegNavInMethodsTitleRegNavUpMethodsTitle = regNavMethodsTitle.getResources().getString((modelShowSignInLayoutGetValue) ? (R.string.reg_nav_in_methods_title) : (R.string.reg_nav_up_methods_title));
                    // read (model.getShowSignInLayout().getValue()) ? (@string/reg_nav_sign_in_desc_title) : (@string/reg_nav_sign_up_desc_title)
                    modelShowSignInLayoutRegNavSignInDescTitleRegNavSignUpDescTitle = ((modelShowSignInLayoutGetValue) ? (regNavLoginTitle.getResources().getString(R.string.reg_nav_sign_in_desc_title)) : (regNavLoginTitle.getResources().getString(R.string.reg_nav_sign_up_desc_title)));
                    // read (model.getShowSignInLayout().getValue()) ? (View.VISIBLE) : (View.GONE)
                    modelShowSignInLayoutViewVisibleViewGone = ((modelShowSignInLayoutGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read (model.getShowSignInLayout().getValue()) ? (IME_ACTION_DONE) : (IME_ACTION_NEXT)
                    modelShowSignInLayoutImeActionDoneImeActionNext = ((modelShowSignInLayoutGetValue) ? (android.view.inputmethod.EditorInfo.IME_ACTION_DONE) : (android.view.inputmethod.EditorInfo.IME_ACTION_NEXT));
                    // read (model.getShowSignInLayout().getValue()) ? (@string/reg_nav_sign_up_desc) : (@string/reg_nav_sign_in_desc)
                    modelShowSignInLayoutRegNavSignUpDescRegNavSignInDesc = regNavLoginNavDesc.getResources().getString((modelShowSignInLayoutGetValue) ? (R.string.reg_nav_sign_up_desc) : (R.string.reg_nav_sign_in_desc));
                    // read (model.getShowSignInLayout().getValue()) ? (@string/reg_nav_sign_in_title) : (@string/reg_nav_sign_up_title)
                    modelShowSignInLayoutRegNavSignInTitleRegNavSignUpTitle = ((modelShowSignInLayoutGetValue) ? (regNavDefLoginBtn.getResources().getString(R.string.reg_nav_sign_in_title)) : (regNavDefLoginBtn.getResources().getString(R.string.reg_nav_sign_up_title)));
            }
            // 0x188 = 0x100 | 0x80 | 0x8: the password is reread on its own change, a model change
            // or a full pass.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read model.getPassword()
                    if (model != null) {
                        modelPassword = model.getPassword();
                    }else {
                        modelPassword = null;
                    }
                    // Slot 3 now observes the password LiveData, which is the same object the
                    // password inverse listener writes into.
                    updateLiveDataRegistration(3, modelPassword);


                if (modelPassword != null) {
                    // read model.getPassword().getValue()
                    modelPasswordGetValue = modelPassword.getValue();
                }
            }
            // 0x190 covers the password error, slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read model.getPasswordErrorMessage()
                    if (model != null) {
                        modelPasswordErrorMessage = model.getPasswordErrorMessage();
                    }else {
                        modelPasswordErrorMessage = null;
                    }
                    updateLiveDataRegistration(4, modelPasswordErrorMessage);


                if (modelPasswordErrorMessage != null) {
                    // read model.getPasswordErrorMessage().getValue()
                    modelPasswordErrorMessageGetValue = modelPasswordErrorMessage.getValue();
                }
            }
            // 0x1a0 covers the confirmation password, slot 5, which is also the target of the
            // confirmation inverse listener.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read model.getConPassword()
                    if (model != null) {
                        modelConPassword = model.getConPassword();
                    }else {
                        modelConPassword = null;
                    }
                    updateLiveDataRegistration(5, modelConPassword);


                if (modelConPassword != null) {
                    // read model.getConPassword().getValue()
                    modelConPasswordGetValue = modelConPassword.getValue();
                }
            }
            // 0x1c0 covers the email error, slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read model.getEmailErrorMessage()
                    if (model != null) {
                        modelEmailErrorMessage = model.getEmailErrorMessage();
                    }else {
                        modelEmailErrorMessage = null;
                    }
                    updateLiveDataRegistration(6, modelEmailErrorMessage);


                if (modelEmailErrorMessage != null) {
                    // read model.getEmailErrorMessage().getValue()
                    modelEmailErrorMessageGetValue = modelEmailErrorMessage.getValue();
                }
            }
        }
        // After the inverse listener has stored typed text, this writes it back.
        // TextViewBindingAdapter.setText compares with the current text and skips equal content,
        // which keeps the cursor in place and stops a loop between the watcher and the observer.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavAccEmail, modelEmailGetValue);
        }
        // This block runs only on bit 0x100. setModel alone (0x80) does not reach it, so the
        // watchers and click listeners are attached once per full invalidation. They stay valid
        // across models because they read mModel when the event fires.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the last argument is given, so the inverse listener runs after each text change
            // and no before, on or after callbacks are installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNavAccEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regNavAccEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNavAccPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regNavAccPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNavConAccPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regNavConAccPasswordandroidTextAttrChanged);
            // Pairs each button with its id: default login 2, Facebook account 6, Facebook default
            // 7, forgotten password 1, Google 4, login switch 8, mobile number 3, Twitter 5.
            this.regNavDefLoginBtn.setOnClickListener(mCallback8);
            this.regNavFacebookAccBtn.setOnClickListener(mCallback12);
            this.regNavFacebookDefBtn.setOnClickListener(mCallback10);
            this.regNavForgottenPassBtn.setOnClickListener(mCallback7);
            this.regNavGoogleAccBtn.setOnClickListener(mCallback11);
            this.regNavLoginNavBtn.setOnClickListener(mCallback15);
            this.regNavMobileNumberBtn.setOnClickListener(mCallback9);
            this.regNavTwitterAccBtn.setOnClickListener(mCallback13);
        }
        // The email error Integer, possibly null, goes to the email layout whenever slot 6 or the
        // model changes.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.regNavAccEmailLayout, modelEmailErrorMessageGetValue);
        }
        // When the toggle is true, the confirmation layout is GONE, the logo and
        // forgotten-password button are VISIBLE, the password field gets IME_ACTION_DONE, the
        // default button shows reg_nav_sign_in_title and the switch button shows
        // reg_nav_sign_up_title. When it is false, each of these flips.
        if ((dirtyFlags & 0x184L) != 0) {

            // setImeOptions exists from API level 3, so the guard only skips it on older
            // platforms.
            if(getBuildSdkInt() >= 3) {
                this.regNavAccPassword.setImeOptions(modelShowSignInLayoutImeActionDoneImeActionNext);
            }
            // In sign-in mode the confirmation field is hidden, so the password field is the last
            // input and takes DONE. In sign-up mode, NEXT moves focus on to the confirmation
            // field.
            this.regNavConAccPasswordLayout.setVisibility(modelShowSignInLayoutViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavDefLoginBtn, modelShowSignInLayoutRegNavSignInTitleRegNavSignUpTitle);
            // The logo and the forgotten-password button share one computed value, so they are
            // always shown or hidden together.
            this.regNavFcLogo.setVisibility(modelShowSignInLayoutViewVisibleViewGone);
            this.regNavForgottenPassBtn.setVisibility(modelShowSignInLayoutViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavLoginNavBtn, modelShowSignInLayoutRegNavSignUpTitleRegNavSignInTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavLoginNavDesc, modelShowSignInLayoutRegNavSignUpDescRegNavSignInDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavLoginTitle, modelShowSignInLayoutRegNavSignInDescTitleRegNavSignUpDescTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavMethodsTitle, modelShowSignInLayoutRegNavInMethodsTitleRegNavUpMethodsTitle);
        }
        // The password text is written back under mask 0x188, with the same equality skip as the
        // email field.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavAccPassword, modelPasswordGetValue);
        }
        // 0x180 means a model change or a full pass, never a LiveData change alone. Both password
        // fields receive the same model, which may be null.
        if ((dirtyFlags & 0x180L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.regNavAccPassword, model);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.regNavConAccPassword, model);
        }
        // The password error goes to the password layout, not to the field itself.
        if ((dirtyFlags & 0x190L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.regNavAccPasswordLayout, modelPasswordErrorMessageGetValue);
        }
        // The confirmation text is written back under mask 0x1a0.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavConAccPassword, modelConPasswordGetValue);
        }
        // Slot 0's confirmation error goes to the confirmation layout. It is updated even while
        // that layout is GONE in sign-in mode.
        if ((dirtyFlags & 0x181L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.regNavConAccPasswordLayout, modelConPasswordErrorMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Each case checks the model read once at entry. With a null model the click does nothing,
        // and an id outside 1 to 8 matches no case and is ignored.
        switch(sourceId) {
            case 4: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 4, from the Google button. No argument is passed.
                    model.onGoogleLoginClicked();
                }
                break;
            }
            case 8: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 8, from the login switch button. The clicked view is passed along.
                    model.switchLoginUi(callbackArg_0);
                }
                break;
            }
            case 5: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 5 is the only handler given a Context. It is taken from the root view,
                    // not the clicked one.
                    model.onTwitterLoginClicked(getRoot().getContext());
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 1, from the forgotten-password button, which executeBindings shows only
                    // in sign-in mode.
                    model.forgottenPasswordClicked();
                }
                break;
            }
            case 6: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 6, from the Facebook account button. The clicked view is passed, as in
                    // cases 2, 7 and 8.
                    model.onFacebookCusLoginClicked(callbackArg_0);
                }
                break;
            }
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 3, from the mobile number button. No argument is passed.
                    model.onMobileNumberLoginClicked();
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 2, from the default login button, whose label switches between the
                    // sign-in and sign-up titles.
                    model.emailLoginBtnClicked(callbackArg_0);
                }
                break;
            }
            case 7: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 7, from the Facebook default button. The clicked view is passed to
                    // onFacebookLoginClicked.
                    model.onFacebookLoginClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.conPasswordErrorMessage
        flag 1 (0x2L): model.email
        flag 2 (0x4L): model.showSignInLayout
        flag 3 (0x8L): model.password
        flag 4 (0x10L): model.passwordErrorMessage
        flag 5 (0x20L): model.conPassword
        flag 6 (0x40L): model.emailErrorMessage
        flag 7 (0x80L): model
    flag mapping end*/
}
