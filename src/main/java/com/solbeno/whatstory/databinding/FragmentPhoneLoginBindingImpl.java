/*
 * Binds the phone login layout to a PhoneLoginViewModel in both directions. The model's phone
 * number, country code, error message and country menu selection are pushed into the views. Two
 * InverseBindingListeners write edited text from the country code and phone number fields back
 * into the model's MutableLiveData. setModel and LiveData callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the mask under the lock, then re-reads, re-observes and
 * applies only what changed. The proceed button's click and the phone number field's editor action
 * are routed to the model.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 are views that only need an id lookup. Slots 0 to 5 carry binding
        // expressions and are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hi_title, 6);
        sViewsWithIds.put(R.id.start_text, 7);
        sViewsWithIds.put(R.id.phone_countries_menu, 8);
        sViewsWithIds.put(R.id.phone_country_code_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneCountryCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.countryCode.getValue()
            //         is model.countryCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneCountryCode);
            // localize variables for thread safety
            // model
            com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;
            // model.countryCode
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCountryCode = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.countryCode != null
            boolean modelCountryCodeJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // model.countryCode
                modelCountryCode = model.getCountryCode();

                modelCountryCodeJavaLangObjectNull = (modelCountryCode) != (null);
                if (modelCountryCodeJavaLangObjectNull) {




                    modelCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works the same way for phoneSimNumber and model.phoneNumber. Typing updates the LiveData,
     * the rebind sees equal text and leaves the field alone, and the cursor stays put.
     */
    private androidx.databinding.InverseBindingListener phoneSimNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber.getValue()
            //         is model.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneSimNumber);
            // localize variables for thread safety
            // model.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
            // model
            com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneNumber != null
            boolean modelPhoneNumberJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // model.phoneNumber
                modelPhoneNumber = model.getPhoneNumber();

                modelPhoneNumberJavaLangObjectNull = (modelPhoneNumber) != (null);
                if (modelPhoneNumberJavaLangObjectNull) {




                    modelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9, match the highest index used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable field slots are reserved. The slot order follows the superclass
        // constructor: hiTitle 6, dropdown 1, countries menu 8, country code 2, code layout 9,
        // proceed button 5, number field 4, number layout 3, start text 7.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneCountriesDropdown.setTag(null);
        this.phoneCountryCode.setTag(null);
        this.phoneProceedBtn.setTag(null);
        this.phoneSimNumber.setTag(null);
        this.phoneSimNumberLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every group mask, so the first pass sets all text, installs the
                // watchers and the listener, and registers every LiveData.
                mDirtyFlags = 0x20L;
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
        // Id 7 is the only variable accepted here. Any other id returns false.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is part of every group mask. A model change re-reads all four LiveData objects,
            // re-registers them, and rebinds the editor action listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit mapping: 0 phoneNumber (0x1), 1 countryCode (0x2), 2 phoneErrorMessage
        // (0x4), 3 countryMenuSelection (0x8). An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPhoneErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelCountryMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneNumber, int fieldId) {
        // Only a LiveData value change (fieldId 0) marks the field dirty. Returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelPhoneErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountryMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelCountryMenuSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.CharSequence modelCountryCodeGetValue1 = null;
        java.lang.CharSequence modelPhoneNumberGetValue = null;
        java.lang.String modelCountryCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelCountryMenuSelection = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCountryCode = null;
        java.lang.Integer modelPhoneErrorMessageGetValue = null;
        com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> modelPhoneErrorMessage = null;
        java.lang.String modelCountryMenuSelectionGetValue = null;

        // The mask is copied and cleared atomically, so edits that arrive during this pass set new
        // bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the phone number changed, the model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.phoneNumber
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    // Passing null, for example when there is no model, drops any old observer in
                    // slot 0.
                    updateLiveDataRegistration(0, modelPhoneNumber);


                    if (modelPhoneNumber != null) {
                        // read model.phoneNumber.getValue()
                        modelPhoneNumberGetValue = modelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.countryCode
                        modelCountryCode = model.getCountryCode();
                    }
                    updateLiveDataRegistration(1, modelCountryCode);


                    if (modelCountryCode != null) {
                        // read model.countryCode.getValue()
                        modelCountryCodeGetValue = modelCountryCode.getValue();
                    }


                    // read (model.countryCode.getValue())
                    modelCountryCodeGetValue1 = (modelCountryCodeGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.phoneErrorMessage
                        modelPhoneErrorMessage = model.getPhoneErrorMessage();
                    }
                    updateLiveDataRegistration(2, modelPhoneErrorMessage);


                    if (modelPhoneErrorMessage != null) {
                        // read model.phoneErrorMessage.getValue()
                        modelPhoneErrorMessageGetValue = modelPhoneErrorMessage.getValue();
                    }
            }
            // 0x38 covers countryMenuSelection together with the model and invalidate-all bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.countryMenuSelection
                        modelCountryMenuSelection = model.getCountryMenuSelection();
                    }
                    updateLiveDataRegistration(3, modelCountryMenuSelection);


                    if (modelCountryMenuSelection != null) {
                        // read model.countryMenuSelection.getValue()
                        modelCountryMenuSelectionGetValue = modelCountryMenuSelection.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the selection string, null when there is no model or no value, to the app's
            // setMenuSelection adapter for the dropdown.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.phoneCountriesDropdown, modelCountryMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneCountryCode, modelCountryCodeGetValue1);
        }
        // Installed only on invalidate-all. Both watchers and the click callback read mModel when
        // they fire, so swapping the model does not require reinstalling them.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , phoneCountryCodeandroidTextAttrChanged);
            this.phoneProceedBtn.setOnClickListener(mCallback142);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneSimNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , phoneSimNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneSimNumber, modelPhoneNumberGetValue);
        }
        // 0x30 is model or invalidate-all. The listener receives the model object itself, so it is
        // rebound only when the model changes, never on a LiveData change.
        if ((dirtyFlags & 0x30L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.phoneSimNumber, model);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The error value is an Integer that may be null. It is handed as-is to the app's
            // setErrorMessage adapter for the number layout.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.phoneSimNumberLayout, modelPhoneErrorMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;



        // The model is read once into a local. A tap on proceed while no model is set is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // model.onProceedClicked()
            model.onProceedClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phoneNumber
        flag 1 (0x2L): model.countryCode
        flag 2 (0x4L): model.phoneErrorMessage
        flag 3 (0x8L): model.countryMenuSelection
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
