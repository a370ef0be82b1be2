/*
 * Binds a PhoneLoginViewModel to the landscape phone-login layout in both directions. It pushes
 * the model's LiveData values into the country dropdown, the country-code field, the phone-number
 * field and the error layout, and writes text the user types back into the model. Pending work is
 * tracked as bits in mDirtyFlags: setModel, invalidateAll and the onChangeModel* handlers set
 * bits, requestRebind schedules a pass, and executeBindings takes and clears the bits, then
 * re-reads only the marked LiveData and updates only the views that depend on them. The two
 * inverse listeners and the click callback read mModel when the event fires and do nothing while
 * it is null.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.BR;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;

public class FragmentPhoneLoginBindingLandImpl extends FragmentPhoneLoginBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are located by id. Each entry gives the slot they
        // take in the bindings array; slots 6 to 9 feed the matching constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hi_title, 6);
        sViewsWithIds.put(R.id.start_text, 7);
        sViewsWithIds.put(R.id.phone_countries_menu, 8);
        sViewsWithIds.put(R.id.phone_country_code_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener phoneProceedBtnCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneCountryCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of phoneCountryCode into model.countryCode. The copy is skipped
        // if either the model or that LiveData is null. Setting the value notifies the
        // registration in slot 1, so onChangeModelCountryCode marks 0x2 and the next pass writes
        // the text back to the field.
        @Override
        public void onChange() {
            // Inverse of model.countryCode.getValue()
            //         is model.countryCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneCountryCode);
            // localize variables for thread safety
            // model.countryCode != null
            boolean modelCountryCodeJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;
            // model.countryCode
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCountryCode = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCountryCode = model.getCountryCode();

                modelCountryCodeJavaLangObjectNull = (modelCountryCode) != (null);
                if (modelCountryCodeJavaLangObjectNull) {




                    modelCountryCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same round trip as the country-code listener, but for phoneSimNumber and model.phoneNumber.
     * The registration in slot 0 then marks flag 0x1.
     */
    private androidx.databinding.InverseBindingListener phoneSimNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber.getValue()
            //         is model.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneSimNumber);
            // localize variables for thread safety
            // model.phoneNumber != null
            boolean modelPhoneNumberJavaLangObjectNull = false;
            // model.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
            // model
            com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPhoneNumber = model.getPhoneNumber();

                modelPhoneNumberJavaLangObjectNull = (modelPhoneNumber) != (null);
                if (modelPhoneNumberJavaLangObjectNull) {




                    modelPhoneNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentPhoneLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an array of 10 views. Slot 0 is the root
        // layout, slots 1 to 5 are bound views, and slots 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields. It matches the slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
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
        // Clears the tags that mapBindings used to locate these views.
        this.phoneCountriesDropdown.setTag(null);
        this.phoneCountryCode.setTag(null);
        this.phoneProceedBtn.setTag(null);
        this.phoneSimNumber.setTag(null);
        this.phoneSimNumberLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        phoneProceedBtnCallback = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to set every view and install every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 (flag 5) covers everything. Every
                // mask in executeBindings (0x31, 0x32, 0x34, 0x38, 0x30) includes 0x20, so a full
                // invalidate re-reads all four LiveData and also installs the listeners guarded by
                // 0x20 alone.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag bit is still set. There are no included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the model variable, the same id passed to notifyPropertyChanged in setModel. Any
        // other id returns false to say this layout has no such variable.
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
            // Flag 4 (0x10) is in all four LiveData masks and in 0x30. A new model therefore
            // re-reads and re-registers every LiveData and rebinds the editor-action listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 phoneNumber, 1
        // countryCode, 2 phoneErrorMessage, 3 countryMenuSelection. The result is true only when a
        // flag was set, which tells the caller to schedule a rebind.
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
        // LiveData changes arrive with BR._all; any other field id is ignored and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelPhoneErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountryMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelCountryMenuSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock. A change that arrives during this pass
        // then sets new bits and gets its own pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhoneNumberGetValue = null;
        java.lang.String modelCountryCodeGetValue = null;
        java.lang.Integer modelPhoneErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelCountryMenuSelection = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelPhoneErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
        java.lang.String modelCountryMenuSelectionGetValue = null;
        com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;

        // 0x3f covers all six flags. This first half only reads values and refreshes observer
        // registrations.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a phone-number change sets only 0x1. Then 0x1 & 0x31 is nonzero while
            // 0x1 & 0x32, 0x34 and 0x38 are zero, so only phoneNumber is re-read and only
            // phoneSimNumber's text is reset.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.phoneNumber
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    // This runs even when the model is null. Passing null unregisters slot 0, so
                    // LiveData from an earlier model stops triggering rebinds.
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
        // This second half applies the values. When the model or its LiveData is null, the view
        // receives null.
        if ((dirtyFlags & 0x38L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.phoneCountriesDropdown, modelCountryMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneCountryCode, modelCountryCodeGetValue);
        }
        // Runs only when 0x20 is set, which happens only through invalidateAll. The text watchers
        // and click listener are installed once and are not touched on model or field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneCountryCodeandroidTextAttrChanged);
            this.phoneProceedBtn.setOnClickListener(phoneProceedBtnCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneSimNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneSimNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneSimNumber, modelPhoneNumberGetValue);
        }
        // The editor-action adapter receives the model itself rather than a LiveData value. So it
        // is rebound on a model swap (0x10) or a full invalidate (0x20), not on field changes.
        if ((dirtyFlags & 0x30L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.phoneSimNumber, model);
        }
        // The error value is an Integer read from phoneErrorMessage; it is null when the model or
        // that LiveData is missing.
        if ((dirtyFlags & 0x34L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.phoneSimNumberLayout, modelPhoneErrorMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked. The only callback created in this class uses id 1, so every
        // click calls onProceedClicked on the current model.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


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
        flag 5 (0x20L): null
    flag mapping end*/
}
