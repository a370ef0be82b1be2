/*
 * Binds a user-info registration form to a UserInfoViewModel in both directions. Nine LiveData
 * values from the model (the two names, the day, month and year selections, the two name error
 * messages, the image URI and the image placeholder) are pushed into the views, and edits in the
 * two name fields are written back into the model's MutableLiveData. Every change source only sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under
 * the object lock and re-reads and re-applies only the values whose bits are set. Click wrappers
 * built once in the constructor carry ids 1 to 7, and each click is routed back through
 * _internalCallbackOnClick to the matching model handler.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.BR;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;
import com.solbeno.whatstory.internal.recycler.DataBindingAdapters;

/**
 * Implements the click-callback Listener so that all seven OnClickListener wrappers report to this
 * one object, which tells them apart by the source id each one was built with.
 */
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts for the view lookup to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to their slot in the bindings array.
        // The bound views take slots 0 to 14, so these continue from 15 to 26, and the private
        // constructor reads the same slots: for example, slot 20 is cast to the ChipGroup for the
        // gender chips.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_info_name_barrier, 15);
        sViewsWithIds.put(R.id.user_info_birth_day_layout, 16);
        sViewsWithIds.put(R.id.user_info_birth_month_layout, 17);
        sViewsWithIds.put(R.id.user_info_birth_year_layout, 18);
        sViewsWithIds.put(R.id.user_info_gender_title, 19);
        sViewsWithIds.put(R.id.user_info_gender_group, 20);
        sViewsWithIds.put(R.id.user_info_gender_male, 21);
        sViewsWithIds.put(R.id.user_info_gender_female, 22);
        sViewsWithIds.put(R.id.user_info_agreement_base, 23);
        sViewsWithIds.put(R.id.user_info_agreement_and, 24);
        sViewsWithIds.put(R.id.user_info_agreement_dot, 25);
        sViewsWithIds.put(R.id.user_info_center_guideline, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * The number in each field name differs from the source id it is built with: mCallback11
     * carries id 7 (login) and mCallback5 carries id 1 (user image), so go by the ids in the
     * constructor, not by the names.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userInfoFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.firstName.getValue()
            //         is model.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userInfoFName);
            // model
            com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;
            // model.firstName != null
            boolean modelFirstNameJavaLangObjectNull = false;
            // model.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Uses a local copy of mModel so that a setModel call part-way through cannot swap the
            // model between the null check and the write.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFirstName = model.getFirstName();

                modelFirstNameJavaLangObjectNull = (modelFirstName) != (null);
                // If the model or its firstName LiveData is null, the typed text is dropped and
                // nothing is stored.
                if (modelFirstNameJavaLangObjectNull) {




                    // Storing the value fires this binding's own observer, which sets dirty bit
                    // 0x1 and schedules a rebind that reapplies the text to the field.
                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // the text watcher fires there.
                    modelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the first-name handler for the last-name field: it copies the text into
     * model.lastName, or drops it when the model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener userInfoLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.lastName.getValue()
            //         is model.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userInfoLName);
            // model
            com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;
            // model.lastName != null
            boolean modelLastNameJavaLangObjectNull = false;
            // model.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelLastName = model.getLastName();

                modelLastNameJavaLangObjectNull = (modelLastName) != (null);
                if (modelLastNameJavaLangObjectNull) {




                    modelLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array (slots 0 to 26). The view lookup fills it from the
        // bound views and from sViewsWithIds before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData slots the binding can observe, local ids 0 to 8,
        // matching the cases in onFieldChange. Each following argument casts one array slot to its
        // view type; for example, slot 9 is the birth-day AutoCompleteTextView and slot 16 is its
        // TextInputLayout.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // Slot 0 holds the root ConstraintLayout. It is kept in this class because the parent
        // receives only the views that follow.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried so it could be found while the array was filled.
        // After this the tags no longer carry any binding data.
        this.mboundView0.setTag(null);
        this.userInfoAgreementPrivacy.setTag(null);
        this.userInfoAgreementTerms.setTag(null);
        this.userInfoBirthDay.setTag(null);
        this.userInfoBirthMonth.setTag(null);
        this.userInfoBirthYear.setTag(null);
        this.userInfoChangeImgBtn.setTag(null);
        this.userInfoChangeImgImBtn.setTag(null);
        this.userInfoColorOverImg.setTag(null);
        this.userInfoFName.setTag(null);
        this.userInfoFNameLayout.setTag(null);
        this.userInfoLName.setTag(null);
        this.userInfoLNameLayout.setTag(null);
        this.userInfoLoginBtn.setTag(null);
        this.userInfoUserImg.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 3);
        // Sets mDirtyFlags to 0x400, replacing the all-ones start value, so the first
        // executeBindings pass attaches the listeners and reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone makes every value block run, because each block mask includes that
                // bit: for example, 0x400 & 0x601 = 0x400, which is not zero.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings. The views change when that pass runs, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen. Any
        // nonzero bit means an update is still waiting.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id returns false and changes nothing, so a
        // caller can tell that the variable does not belong to this layout.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel Model) {
        // The field is written before the dirty bit is set so that the next executeBindings pass
        // reads the new model. A null model is allowed, and it empties every bound value.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x200 is part of every value mask (0x601, 0x602, 0x604, 0x610, 0x628, 0x640,
            // 0x680, 0x700), so a new model causes every LiveData to be looked up again and
            // re-registered. It is not part of 0x400, so the click listeners and text watchers are
            // not re-attached.
            mDirtyFlags |= 0x200L;
        }
        // Tells any observers of this binding that its model property has changed, separately from
        // the view update scheduled on the next line.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true marks the change as relevant, and the binding then requests a rebind. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelYearMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelUserImgPlaceholder((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelDayMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelUserImgUri((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 6 :
                return onChangeModelLNameErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeModelFNameErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeModelMonthMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all, which sets bit 0x1 so only the first-name block and
     * the views it feeds are redone. Any other field id is ignored.
     */
    private boolean onChangeModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the name handlers: the year selection owns bit 0x4, and only a BR._all
     * change sets it.
     */
    private boolean onChangeModelYearMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelYearMenuSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The placeholder owns bit 0x8. It shares the 0x628 block with the image URI's bit 0x20, so a
     * change to either one redraws the image with both values.
     */
    private boolean onChangeModelUserImgPlaceholder(androidx.lifecycle.LiveData<java.lang.Integer> ModelUserImgPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDayMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelDayMenuSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserImgUri(androidx.lifecycle.LiveData<android.net.Uri> ModelUserImgUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelLNameErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The first-name error owns bit 0x80 and the last-name error owns 0x40. Each feeds only the
     * error display on its own input layout.
     */
    private boolean onChangeModelFNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelFNameErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMonthMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelMonthMenuSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0. A local that is not read stays at that default, but it
        // is used only in a view block guarded by the same mask as the read.
        java.lang.String modelFirstNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelYearMenuSelection = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
        java.lang.Integer modelUserImgPlaceholderGetValue = null;
        android.net.Uri modelUserImgUriGetValue = null;
        java.lang.String modelLastNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelUserImgPlaceholder = null;
        androidx.lifecycle.LiveData<android.net.Uri> modelUserImgUri = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelLNameErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> modelDayMenuSelection = null;
        java.lang.Integer modelLNameErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelFNameErrorMessage = null;
        com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;
        java.lang.Integer modelFNameErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
        java.lang.String modelYearMenuSelectionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelMonthMenuSelection = null;
        java.lang.String modelMonthMenuSelectionGetValue = null;
        java.lang.String modelDayMenuSelectionGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelUserImgPlaceholderGetValue = 0;

        // 0x7ff covers bits 0 through 10, which are all the defined flags. With no bits set, the
        // method reads nothing from the model.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines the firstName bit 0x1, the model bit 0x200 and the full-rebind bit
            // 0x400. Any of the three means the text must be read again.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (model != null) {
                        // read model.firstName
                        modelFirstName = model.getFirstName();
                    }
                    // Called even when the LiveData is null so that slot 0 stops observing a
                    // LiveData from a previous model before it watches the current one. Without
                    // this, the old model's changes would still mark this binding dirty.
                    updateLiveDataRegistration(0, modelFirstName);


                    if (modelFirstName != null) {
                        // read model.firstName.getValue()
                        modelFirstNameGetValue = modelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (model != null) {
                        // read model.lastName
                        modelLastName = model.getLastName();
                    }
                    // Slot 1 follows the same rule for lastName: the observer moves to the current
                    // LiveData, or is dropped when there is none.
                    updateLiveDataRegistration(1, modelLastName);


                    if (modelLastName != null) {
                        // read model.lastName.getValue()
                        modelLastNameGetValue = modelLastName.getValue();
                    }
            }
            // 0x604 adds the year bit 0x4 to the model and full-rebind bits.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (model != null) {
                        // read model.yearMenuSelection
                        modelYearMenuSelection = model.getYearMenuSelection();
                    }
                    updateLiveDataRegistration(2, modelYearMenuSelection);


                    if (modelYearMenuSelection != null) {
                        // read model.yearMenuSelection.getValue()
                        modelYearMenuSelectionGetValue = modelYearMenuSelection.getValue();
                    }
            }
            // The placeholder and URI are read together under 0x628 (0x8 + 0x20 + 0x200 + 0x400)
            // because setImage needs both. A change in either one re-reads both and keeps their
            // observers on slots 3 and 5.
            if ((dirtyFlags & 0x628L) != 0) {
                    if (model != null) {
                        // read model.userImgPlaceholder
                        modelUserImgPlaceholder = model.getUserImgPlaceholder();
                        // read model.userImgUri
                        modelUserImgUri = model.getUserImgUri();
                    }
                    updateLiveDataRegistration(3, modelUserImgPlaceholder);
                    updateLiveDataRegistration(5, modelUserImgUri);


                    if (modelUserImgPlaceholder != null) {
                        // read model.userImgPlaceholder.getValue()
                        modelUserImgPlaceholderGetValue = modelUserImgPlaceholder.getValue();
                    }
                    if (modelUserImgUri != null) {
                        // read model.userImgUri.getValue()
                        modelUserImgUriGetValue = modelUserImgUri.getValue();
                    }


                    // a missing placeholder becomes 0
                    androidxDatabindingViewDataBindingSafeUnboxModelUserImgPlaceholderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelUserImgPlaceholderGetValue);
            }
            // 0x610 adds the day bit 0x10. The day selection is registered on slot 4, which is not
            // in the same order as its position in the form.
            if ((dirtyFlags & 0x610L) != 0) {
                    if (model != null) {
                        // read model.dayMenuSelection
                        modelDayMenuSelection = model.getDayMenuSelection();
                    }
                    updateLiveDataRegistration(4, modelDayMenuSelection);


                    if (modelDayMenuSelection != null) {
                        // read model.dayMenuSelection.getValue()
                        modelDayMenuSelectionGetValue = modelDayMenuSelection.getValue();
                    }
            }
            // 0x640 adds the last-name error bit 0x40. The error value is an Integer and may stay
            // null when there is no model or no value.
            if ((dirtyFlags & 0x640L) != 0) {
                    if (model != null) {
                        // read model.LNameErrorMessage
                        modelLNameErrorMessage = model.getLNameErrorMessage();
                    }
                    updateLiveDataRegistration(6, modelLNameErrorMessage);


                    if (modelLNameErrorMessage != null) {
                        // read model.LNameErrorMessage.getValue()
                        modelLNameErrorMessageGetValue = modelLNameErrorMessage.getValue();
                    }
            }
            // 0x680 adds the first-name error bit 0x80, registered on slot 7.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (model != null) {
                        // read model.FNameErrorMessage
                        modelFNameErrorMessage = model.getFNameErrorMessage();
                    }
                    updateLiveDataRegistration(7, modelFNameErrorMessage);


                    if (modelFNameErrorMessage != null) {
                        // read model.FNameErrorMessage.getValue()
                        modelFNameErrorMessageGetValue = modelFNameErrorMessage.getValue();
                    }
            }
            // 0x700 adds the month bit 0x100 (0x100 + 0x200 + 0x400), and the month selection is
            // registered on slot 8.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (model != null) {
                        // read model.monthMenuSelection
                        modelMonthMenuSelection = model.getMonthMenuSelection();
                    }
                    updateLiveDataRegistration(8, modelMonthMenuSelection);


                    if (modelMonthMenuSelection != null) {
                        // read model.monthMenuSelection.getValue()
                        modelMonthMenuSelectionGetValue = modelMonthMenuSelection.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Click listeners and text watchers are attached only when bit 0x400 is set, which is
            // at construction or on invalidateAll. A model swap does not need them again, because
            // every handler reads mModel when it runs.
            this.userInfoAgreementPrivacy.setOnClickListener(mCallback10);
            this.userInfoAgreementTerms.setOnClickListener(mCallback9);
            this.userInfoChangeImgBtn.setOnClickListener(mCallback8);
            this.userInfoChangeImgImBtn.setOnClickListener(mCallback7);
            this.userInfoColorOverImg.setOnClickListener(mCallback6);
            // Only the after-change inverse listener is supplied, with the three ordinary text
            // callbacks left null, so each edit runs userInfoFNameandroidTextAttrChanged and
            // nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userInfoFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userInfoFNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userInfoLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userInfoLNameandroidTextAttrChanged);
            this.userInfoLoginBtn.setOnClickListener(mCallback11);
            this.userInfoUserImg.setOnClickListener(mCallback5);
        }
        // Each view update is guarded by the same mask as the read that fills its local. The value
        // passed is therefore always the current one, even when it is null.
        if ((dirtyFlags & 0x610L) != 0) {

            // Passes the day selection, which may be null, to the project's menu-selection
            // adapter. Month and year follow with their own masks.
            DataBindingAdapters.setMenuSelection(this.userInfoBirthDay, modelDayMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            DataBindingAdapters.setMenuSelection(this.userInfoBirthMonth, modelMonthMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            DataBindingAdapters.setMenuSelection(this.userInfoBirthYear, modelYearMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Writes model.firstName into the field. The watcher attached above reports user edits
            // back, so the two directions share one value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoFName, modelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Hands the possibly null Integer error value to the project adapter for the
            // first-name input layout.
            DataBindingAdapters.setErrorMessage(this.userInfoFNameLayout, modelFNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoLName, modelLastNameGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Does the same for the last-name input layout, with the value read under 0x640.
            DataBindingAdapters.setErrorMessage(this.userInfoLNameLayout, modelLNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x628L) != 0) {

            // The placeholder arrives already unboxed, so a missing placeholder is passed as 0
            // alongside a URI that may be null.
            com.solbeno.whatstory.ui.register.user_info.DataBindingAdapters.setImage(this.userInfoUserImg, modelUserImgUriGetValue, androidxDatabindingViewDataBindingSafeUnboxModelUserImgPlaceholderGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given when a wrapper was built. Ids 1 to 4 (user image, colour
        // overlay, image-change image button, image-change button) all call
        // onSelectUserImgClicked. Id 5 is terms, 6 is privacy and 7 is login, and any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;



                // A click that arrives while no model is set is ignored instead of throwing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;



                // Id 5 comes from the terms text view (mCallback9) and opens the model's terms
                // handler when a model is set.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onAgreementTermsClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;



                // Id 6 comes from the privacy text view (mCallback10).
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onAgreementPrivacyClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;



                // Id 7 comes from the login button (mCallback11). Like every other case, it reads
                // mModel at the moment of the click.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLoginClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.firstName
        flag 1 (0x2L): model.lastName
        flag 2 (0x4L): model.yearMenuSelection
        flag 3 (0x8L): model.userImgPlaceholder
        flag 4 (0x10L): model.dayMenuSelection
        flag 5 (0x20L): model.userImgUri
        flag 6 (0x40L): model.LNameErrorMessage
        flag 7 (0x80L): model.FNameErrorMessage
        flag 8 (0x100L): model.monthMenuSelection
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}
