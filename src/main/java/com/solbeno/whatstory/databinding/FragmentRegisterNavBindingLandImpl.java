/*
 * Binds the landscape sign-in/sign-up navigation layout to a RegisterNavViewModel. The constructor
 * pulls the views out of the inflated tree by slot index, creates eight click callbacks and
 * schedules a full first pass. Changes to the model's seven LiveData values arrive through
 * onFieldChange, which sets one bit each in the shared mDirtyFlags. executeBindings takes those
 * bits, reads and re-observes only the affected LiveData, and pushes the values into the views.
 * Edits in the three text fields flow back into the model through inverse listeners, and clicks
 * reach model methods through _internalCallbackOnClick; every access to mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.solbeno.whatstory.R;

/**
 * Implements the callback Listener interface so each shared OnClickListener instance can call back
 * into _internalCallbackOnClick with the small integer it was built with, keeping one dispatch
 * method for all eight buttons.
 */
public class FragmentRegisterNavBindingLandImpl extends FragmentRegisterNavBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout uses no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 18 to 21 of the bindings
        // array. Slot 0 is the root and slots 1 to 17 hold the expression views, so the array
        // needs 22 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reg_nav_center_guideline, 18);
        sViewsWithIds.put(R.id.reg_nav_fc_logo, 19);
        sViewsWithIds.put(R.id.reg_nav_secondary_con, 20);
        sViewsWithIds.put(R.id.reg_nav_in_up_barrier, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private InverseBindingListener regNavAccEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the email field's text changes, through the text watcher installed during
        // the first full executeBindings pass. It copies the current text into model.email and
        // silently drops the edit if the model or its email LiveData is null. The resulting
        // LiveData change sets bit 0x2 and causes a rebind whose setText leaves the view alone
        // when the text is already equal, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of model.email.getValue()
            String modelEmailGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regNavAccEmail);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email.getValue() != null
            boolean modelEmailGetValueJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
            // model.email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelEmail = model.getEmail();

                modelEmailGetValueJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailGetValueJavaLangObjectNull) {



                    // MutableLiveData.setValue must run on the main thread; text watchers fire
                    // there, so this direct write is allowed.
                    modelEmail.setValue(((String) (modelEmailGetValue)));
                }
            }
        }
    };
    private InverseBindingListener regNavAccPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the email listener, for the password field and model.password, whose
        // change later sets dirty bit 0x8.
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            String modelPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regNavAccPassword);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password.getValue() != null
            boolean modelPasswordGetValueJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPassword = model.getPassword();

                modelPasswordGetValueJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordGetValueJavaLangObjectNull) {



                    modelPassword.setValue(((String) (modelPasswordGetValue)));
                }
            }
        }
    };
    private InverseBindingListener regNavConAccPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for the confirm-password field and model.conPassword, whose change later
        // sets dirty bit 0x20.
        @Override
        public void onChange() {
            // Inverse of model.conPassword.getValue()
            String modelConPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regNavConAccPassword);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.conPassword.getValue() != null
            boolean modelConPasswordGetValueJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
            // model.conPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> modelConPassword = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelConPassword = model.getConPassword();

                modelConPasswordGetValueJavaLangObjectNull = (modelConPassword) != (null);
                if (modelConPasswordGetValueJavaLangObjectNull) {



                    modelConPassword.setValue(((String) (modelConPasswordGetValue)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentRegisterNavBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 22-slot array. Tagged views are placed
        // by the index in their tag, and views listed in sViewsWithIds are placed by their id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterNavBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots (0 to 6) the base class reserves for LiveData
        // observers. The casts hand the typed views to the superclass fields, so changing a view's
        // type in the layout without this order breaks with a ClassCastException.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.facebook.login.widget.LoginButton) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags cleared here were only the markers mapBindings used to find views; clearing
        // them leaves each view's tag free for other code. setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.regNavAccEmail.setTag(null);
        this.regNavAccEmailLayout.setTag(null);
        this.regNavAccPassword.setTag(null);
        this.regNavAccPasswordLayout.setTag(null);
        this.regNavConAccPassword.setTag(null);
        this.regNavConAccPasswordLayout.setTag(null);
        this.regNavDefLoginBtn.setTag(null);
        this.regNavFacebookAccBtn.setTag(null);
        this.regNavFacebookDefBtn.setTag(null);
        this.regNavForgottenPassBtn.setTag(null);
        this.regNavGoogleAccBtn.setTag(null);
        this.regNavLoginNavBtn.setTag(null);
        this.regNavLoginNavDesc.setTag(null);
        this.regNavLoginTitle.setTag(null);
        this.regNavMethodsTitle.setTag(null);
        this.regNavMobileNumberBtn.setTag(null);
        this.regNavTwitterAccBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 6);
        // The number passed in is the sourceId that _internalCallbackOnClick switches on, and it
        // differs from the field name's suffix by 53. For example mCallback59 carries 6, is
        // attached to regNavFacebookAccBtn, and ends in onFacebookCusLoginClicked.
        mCallback55 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 7);
        mCallback58 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 8);
        // Forces the first executeBindings to be a full pass, which is the only pass that installs
        // text watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of the binding's own model property, then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * LiveData observers always report fieldId 0, meaning the whole value changed. Each of these
     * handlers sets only its own bit, from 0x1 for slot 0 up to 0x40 for slot 6, so the next pass
     * touches just the views fed by that value.
     */
    private boolean onChangeModelConPasswordErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelConPasswordErrorMessage, int fieldId) {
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
    private boolean onChangeModelShowSignInLayout(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowSignInLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelPasswordErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelConPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelConPasswordGetValue = null;
        java.lang.String regNavLoginNavDescAndroidStringRegNavSignUpDescRegNavSignInDesc = null;
        java.lang.String modelPasswordGetValue = null;
        java.lang.String modelLoginTitleGetResourcesGetStringRegNavSignInDescTitleRegNavSignUpDescTitle = null;
        java.lang.Integer modelPasswordErrorMessageGetValue = null;
        java.lang.Integer modelConPasswordErrorMessageGetValue = null;
        java.lang.String modelEmailGetValue = null;
        java.lang.String modelMethodsTitleGetResourcesGetStringRegNavInMethodsTitleRegNavUpMethodsTitle = null;
        java.lang.String modelLoginNavBtnGetResourcesGetStringRegNavSignUpTitleRegNavSignInTitle = null;
        int regNavConAccPasswordLayoutAndroidVisibilityViewGONEAndroidVisibilityViewVISIBLE = 0;
        com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model = mModel;
        java.lang.Integer modelEmailErrorMessageGetValue = null;
        java.lang.Boolean modelShowSignInLayoutGetValue = null;
        boolean showSignInLayout = false;
        int modelShowSignInLayoutEditorInfoIMEACTIONDONEEditorInfoIMEACTIONNEXT = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelEmailErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelConPasswordErrorMessage = null;
        java.lang.String regNavDefLoginBtnAndroidStringRegNavSignUpTitleRegNavSignInTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelConPassword = null;
        int modelShowSignInLayoutViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowSignInLayout = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelPasswordErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;

        // 0x1ff covers all nine source bits: seven LiveData bits, 0x80 for a model swap and 0x100
        // for full invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is 0x180 plus one field bit, so the branch runs on a full invalidation, a
            // model swap or a change to that value. For example, if only email changed, dirtyFlags
            // is 0x2, and only the 0x182 branch matches.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.conPasswordErrorMessage
                        modelConPasswordErrorMessage = model.getConPasswordErrorMessage();
                    }
                    // Moves the slot-0 observer onto the current LiveData, or removes it when the
                    // value is null, so a model with no such LiveData also stops observing the old
                    // one.
                    updateLiveDataRegistration(0, modelConPasswordErrorMessage);


                    // Without a LiveData the value stays null, and that null is still passed to
                    // setErrorMessage below.
                    if (modelConPasswordErrorMessage != null) {
                        // read model.conPasswordErrorMessage.getValue()
                        modelConPasswordErrorMessageGetValue = modelConPasswordErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
                    updateLiveDataRegistration(1, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.getValue()
                        modelEmailGetValue = modelEmail.getValue();
                    }
            }
            // Derives eight view values from one Boolean. When it is true, the forgotten-password
            // button is visible, the confirm-password layout is gone and the password keyboard
            // shows Done. When it is false, the opposite holds and the keyboard shows Next.
            // Strings are loaded through each target view's own resources.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.showSignInLayout
                        modelShowSignInLayout = model.getShowSignInLayout();
                    }
                    updateLiveDataRegistration(2, modelShowSignInLayout);


                    // A missing LiveData or a null value stays null here, and safeUnbox turns it
                    // into false, so such a model shows the sign-up variant of every text and
                    // visibility.
                    if (modelShowSignInLayout != null) {
                        // read model.showSignInLayout.getValue()
                        modelShowSignInLayoutGetValue = modelShowSignInLayout.getValue();
                    }


                    // read safeUnbox(model.showSignInLayout.getValue())
                    showSignInLayout = androidx.databinding.ViewDataBinding.safeUnbox(modelShowSignInLayoutGetValue);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (showSignInLayout) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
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


                    // read showSignInLayout ? R.string.reg_nav_sign_up_title : R.string.reg_nav_sign_in_title
                    modelLoginNavBtnGetResourcesGetStringRegNavSignUpTitleRegNavSignInTitle = ((showSignInLayout) ? (regNavLoginNavBtn.getResources().getString(R.string.reg_nav_sign_up_title)) : (regNavLoginNavBtn.getResources().getString(R.string.reg_nav_sign_in_title)));
                    // read showSignInLayout ? View.GONE : View.VISIBLE
                    regNavConAccPasswordLayoutAndroidVisibilityViewGONEAndroidVisibilityViewVISIBLE = ((showSignInLayout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read showSignInLayout ? R.string.reg_nav_in_methods_title : R.string.reg_nav_up_methods_title
                    modelMethodsTitleGetResourcesGetStringRegNavInMethodsTitleRegNavUpMethodsTitle = ((showSignInLayout) ? (regNavMethodsTitle.getResources().getString(R.string.reg_nav_in_methods_title)) : (regNavMethodsTitle.getResources().getString(R.string.reg_nav_up_methods_title)));
                    // read showSignInLayout ? R.string.reg_nav_sign_in_desc_title : R.string.reg_nav_sign_up_desc_title
                    modelLoginTitleGetResourcesGetStringRegNavSignInDescTitleRegNavSignUpDescTitle = ((showSignInLayout) ? (regNavLoginTitle.getResources().getString(R.string.reg_nav_sign_in_desc_title)) : (regNavLoginTitle.getResources().getString(R.string.reg_nav_sign_up_desc_title)));
                    // read showSignInLayout ? View.VISIBLE : View.GONE
                    modelShowSignInLayoutViewVISIBLEViewGONE = ((showSignInLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read showSignInLayout ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT
                    modelShowSignInLayoutEditorInfoIMEACTIONDONEEditorInfoIMEACTIONNEXT = ((showSignInLayout) ? (android.view.inputmethod.EditorInfo.IME_ACTION_DONE) : (android.view.inputmethod.EditorInfo.IME_ACTION_NEXT));
                    // read showSignInLayout ? R.string.reg_nav_sign_up_desc : R.string.reg_nav_sign_in_desc
                    regNavLoginNavDescAndroidStringRegNavSignUpDescRegNavSignInDesc = ((showSignInLayout) ? (regNavLoginNavDesc.getResources().getString(R.string.reg_nav_sign_up_desc)) : (regNavLoginNavDesc.getResources().getString(R.string.reg_nav_sign_in_desc)));
                    // read showSignInLayout ? R.string.reg_nav_sign_in_title : R.string.reg_nav_sign_up_title
                    regNavDefLoginBtnAndroidStringRegNavSignUpTitleRegNavSignInTitle = ((showSignInLayout) ? (regNavDefLoginBtn.getResources().getString(R.string.reg_nav_sign_in_title)) : (regNavDefLoginBtn.getResources().getString(R.string.reg_nav_sign_up_title)));
            }
            // Reads model.password only for bit 0x8, a model swap or full invalidation; its value
            // feeds the password field's text.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.getPassword();
                    }
                    updateLiveDataRegistration(3, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.getValue()
                        modelPasswordGetValue = modelPassword.getValue();
                    }
            }
            // Reads the password error code for bit 0x10, a model swap or full invalidation; it
            // feeds the password layout's error.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.passwordErrorMessage
                        modelPasswordErrorMessage = model.getPasswordErrorMessage();
                    }
                    updateLiveDataRegistration(4, modelPasswordErrorMessage);


                    if (modelPasswordErrorMessage != null) {
                        // read model.passwordErrorMessage.getValue()
                        modelPasswordErrorMessageGetValue = modelPasswordErrorMessage.getValue();
                    }
            }
            // Reads model.conPassword for bit 0x20, a model swap or full invalidation; it feeds
            // the confirm-password field's text.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.conPassword
                        modelConPassword = model.getConPassword();
                    }
                    updateLiveDataRegistration(5, modelConPassword);


                    if (modelConPassword != null) {
                        // read model.conPassword.getValue()
                        modelConPasswordGetValue = modelConPassword.getValue();
                    }
            }
            // Reads the email error code for bit 0x40, a model swap or full invalidation; it feeds
            // the email layout's error.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.emailErrorMessage
                        modelEmailErrorMessage = model.getEmailErrorMessage();
                    }
                    updateLiveDataRegistration(6, modelEmailErrorMessage);


                    if (modelEmailErrorMessage != null) {
                        // read model.emailErrorMessage.getValue()
                        modelEmailErrorMessageGetValue = modelEmailErrorMessage.getValue();
                    }
            }
        }
        // Writing text back into the field that just produced it does not loop, because the
        // adapter's setText leaves the view alone when the text is unchanged.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavAccEmail, modelEmailGetValue);
        }
        // Runs only on full invalidation, because neither the text watchers nor the callbacks
        // depend on the model. Each callback reads mModel when it is clicked, so a later setModel
        // needs no rewiring.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNavAccEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regNavAccEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNavAccPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regNavAccPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNavConAccPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regNavConAccPasswordandroidTextAttrChanged);
            this.regNavDefLoginBtn.setOnClickListener(mCallback55);
            this.regNavFacebookAccBtn.setOnClickListener(mCallback59);
            this.regNavFacebookDefBtn.setOnClickListener(mCallback60);
            this.regNavForgottenPassBtn.setOnClickListener(mCallback54);
            this.regNavGoogleAccBtn.setOnClickListener(mCallback57);
            this.regNavLoginNavBtn.setOnClickListener(mCallback61);
            this.regNavMobileNumberBtn.setOnClickListener(mCallback56);
            this.regNavTwitterAccBtn.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavAccPassword, modelPasswordGetValue);
        }
        // Applies the values derived from showSignInLayout in one place, so all eight views switch
        // together between the sign-in and sign-up variants.
        if ((dirtyFlags & 0x184L) != 0) {
            // setImeOptions is applied only when the build SDK is 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.regNavAccPassword.setImeOptions(modelShowSignInLayoutEditorInfoIMEACTIONDONEEditorInfoIMEACTIONNEXT);
            }
            this.regNavConAccPasswordLayout.setVisibility(regNavConAccPasswordLayoutAndroidVisibilityViewGONEAndroidVisibilityViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavDefLoginBtn, regNavDefLoginBtnAndroidStringRegNavSignUpTitleRegNavSignInTitle);
            this.regNavForgottenPassBtn.setVisibility(modelShowSignInLayoutViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavLoginNavBtn, modelLoginNavBtnGetResourcesGetStringRegNavSignUpTitleRegNavSignInTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavLoginNavDesc, regNavLoginNavDescAndroidStringRegNavSignUpDescRegNavSignInDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavLoginTitle, modelLoginTitleGetResourcesGetStringRegNavSignInDescTitleRegNavSignUpDescTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavMethodsTitle, modelMethodsTitleGetResourcesGetStringRegNavInMethodsTitleRegNavUpMethodsTitle);
        }
        // Passes the Integer unchanged, including null, to the app's own setErrorMessage adapter.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.regNavAccEmailLayout, modelEmailErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.regNavAccPasswordLayout, modelPasswordErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.regNavConAccPasswordLayout, modelConPasswordErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNavConAccPassword, modelConPasswordGetValue);
        }
        // The editor action listeners take the model itself, so they are replaced only on a model
        // swap or full invalidation, and they receive null when no model is set.
        if ((dirtyFlags & 0x180L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.regNavAccPassword, model);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.regNavConAccPassword, model);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mModel into a local once per click, so the null check and the call use the same
        // reference even if setModel runs in between. With no model the click is ignored. Cases 2,
        // 6, 7 and 8 pass the clicked view, cases 1, 3 and 4 pass nothing, and case 5 passes a
        // Context.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    model_1.onFacebookCusLoginClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    model_1.emailLoginBtnClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    model_1.onMobileNumberLoginClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    model_1.onGoogleLoginClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    model_1.onFacebookLoginClicked(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    model_1.switchLoginUi(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    model_1.forgottenPasswordClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // getRoot().getContext()
                android.content.Context getRootGetContext = null;
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // getRoot()
                android.view.View getRoot = null;
                // model
                com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModel model_1 = mModel;


                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {




                    // getRoot()
                    getRoot = getRoot();

                    // Case 5 is the only one that needs a Context, which it takes from the
                    // binding's root view rather than from the clicked button.
                    getRootGetContext = getRoot.getContext();

                    model_1.onTwitterLoginClicked(getRootGetContext);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
