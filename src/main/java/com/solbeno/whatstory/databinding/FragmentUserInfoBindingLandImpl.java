/*
 * Binds a user-info form to a UserInfoViewModel. Nine LiveData fields of the model feed the name
 * fields, the birth-date menus, the error messages and the profile image, and two text fields
 * write typed text back into firstName and lastName. A model swap or a LiveData change only sets
 * bits in mDirtyFlags and asks for a rebind: bits 0–8 are the LiveData fields, bit 9 is the model
 * and bit 10 is a full refresh. executeBindings later takes and clears those bits and updates only
 * the views whose masks match. Seven click listeners share one callback method, which dispatches
 * on a source id to the model's click handlers.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * Implements the Listener interface so that each per-view OnClickListener built in the constructor
 * can route its click back into _internalCallbackOnClick with its own source id.
 */
public class FragmentUserInfoBindingLandImpl extends FragmentUserInfoBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the 27-entry bindings array; views listed here are found by id,
     * while slots 1–14 are filled from views that mapBindings locates by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_info_agreement_and, 24);
        sViewsWithIds.put(R.id.user_info_agreement_dot, 25);
        sViewsWithIds.put(R.id.user_info_agreement_base, 23);
        sViewsWithIds.put(R.id.user_info_center_guideline, 26);
        sViewsWithIds.put(R.id.user_info_birth_day_layout, 16);
        sViewsWithIds.put(R.id.user_info_birth_month_layout, 17);
        sViewsWithIds.put(R.id.user_info_birth_year_layout, 18);
        sViewsWithIds.put(R.id.user_info_gender_title, 19);
        sViewsWithIds.put(R.id.user_info_gender_group, 20);
        // These two entries use plain integer ids instead of R.id constants; they fill slots 21
        // and 22, which the constructor casts to the two Chip views.
        sViewsWithIds.put(2131362902, 21);
        sViewsWithIds.put(2131362900, 22);
        sViewsWithIds.put(R.id.user_info_name_barrier, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback94;
    /**
     * Each listener is created once in the constructor and keeps its source id for the life of the
     * binding; which view receives which listener is fixed in executeBindings.
     */
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback91;
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback93;

    /**
     * mapBindings walks root and fills a 27-slot array, indexes 0–26 with 26 the highest slot
     * named in sViewsWithIds, before the private constructor casts each slot.
     */
    public FragmentUserInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observed local fields, ids 0–8 as used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the superclass
        // constructor's parameter order, so a view reordered or retyped there has to be matched
        // here.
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
        // Slot 0 is the root ConstraintLayout, kept so that its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings read leaves each bound view with a null tag, and
        // setRootTag then records this binding on the root view.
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
        setRootTag(root);
        // listeners
        mCallback94 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 6);
        // Source ids 1–7 are the values handed back to _internalCallbackOnClick, so each id must
        // stay paired with its case there.
        mCallback90 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 7);
        mCallback91 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        mCallback89 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback92 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        mCallback93 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 5);
        // Starts with a full refresh, so the first pass reads every model field and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Setting only bit 10 (0x400) is enough for a full refresh because every mask in
     * executeBindings includes 0x400, for example 0x601 for firstName. It assigns rather than ORs,
     * so pending per-field bits are dropped, and the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit waits for executeBindings, including the full refresh
     * requested by the constructor.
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
     * Only variable id 7 is accepted and routed to setModel; any other id leaves the binding
     * unchanged and returns false so the caller can tell it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 9 (0x200), which appears in every field mask, so all
     * nine read blocks run against the new model. Null is allowed: the getters are skipped, each
     * LiveData registration is cleared, and the views receive null values.
     */
    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of variable 7, the same id that setVariable accepts, then requests a
        // rebind so that executeBindings picks up bit 0x200.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the id given to
     * updateLiveDataRegistration in executeBindings, so the case numbers must match those calls;
     * for example, id 3 is userImgPlaceholder, registered beside userImgUri under mask 0x628.
     * Returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Every onChange handler below follows one pattern. A fieldId of 0 means the whole value
     * changed, so the handler ORs in that field's own bit (here 0x1) under the lock and returns
     * true; any other fieldId is ignored and returns false.
     */
    private boolean onChangeModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelYearMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelYearMenuSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The placeholder bit 0x8 shares mask 0x628 with the image URI bit 0x20, so a placeholder
     * change alone still recomputes and reapplies the whole image.
     */
    private boolean onChangeModelUserImgPlaceholder(androidx.lifecycle.LiveData<java.lang.Integer> ModelUserImgPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDayMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelDayMenuSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserImgUri(androidx.lifecycle.LiveData<android.net.Uri> ModelUserImgUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelLNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelFNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMonthMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelMonthMenuSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during the pass
     * sets fresh bits and triggers another pass instead of being lost. For example, after only
     * lastName emits, dirtyFlags is 0x2: 0x602 & 0x2 is non-zero, so lastName is read and set,
     * while 0x601 & 0x2 is 0 and firstName is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null model or a null LiveData flows through to the view
        // setters as null.
        java.lang.Integer modelUserImgPlaceholderGetValue = null;
        java.lang.String modelLastNameGetValue = null;
        java.lang.String modelDayMenuSelectionGetValue = null;
        java.lang.String modelYearMenuSelectionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
        androidx.lifecycle.LiveData<java.lang.String> modelYearMenuSelection = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
        androidx.lifecycle.LiveData<java.lang.String> modelDayMenuSelection = null;
        java.lang.Integer modelFNameErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelUserImgPlaceholder = null;
        com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;
        java.lang.String modelFirstNameGetValue = null;
        java.lang.Integer modelLNameErrorMessageGetValue = null;
        android.net.Uri modelUserImgUriGetValue = null;
        java.lang.String modelMonthMenuSelectionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelMonthMenuSelection = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelLNameErrorMessage = null;
        androidx.lifecycle.LiveData<android.net.Uri> modelUserImgUri = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelFNameErrorMessage = null;

        // 0x7ff covers bits 0–10, so all model reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.firstName
                        modelFirstName = model.getFirstName();
                    }
                    // Registration happens even when modelFirstName is null, which drops any
                    // observer left on the previous model's LiveData; a non-null LiveData is
                    // observed under local id 0.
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
                    updateLiveDataRegistration(1, modelLastName);


                    if (modelLastName != null) {
                        // read model.lastName.getValue()
                        modelLastNameGetValue = modelLastName.getValue();
                    }
            }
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
            // Placeholder and URI are read together because setImage needs both; mask 0x628
            // combines their bits 0x8 and 0x20 with the model and full-refresh bits.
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
            }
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
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.lNameErrorMessage
                        modelLNameErrorMessage = model.getLNameErrorMessage();
                    }
                    updateLiveDataRegistration(6, modelLNameErrorMessage);


                    if (modelLNameErrorMessage != null) {
                        // read model.lNameErrorMessage.getValue()
                        modelLNameErrorMessageGetValue = modelLNameErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.fNameErrorMessage
                        modelFNameErrorMessage = model.getFNameErrorMessage();
                    }
                    updateLiveDataRegistration(7, modelFNameErrorMessage);


                    if (modelFNameErrorMessage != null) {
                        // read model.fNameErrorMessage.getValue()
                        modelFNameErrorMessageGetValue = modelFNameErrorMessage.getValue();
                    }
            }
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

            // Listeners are attached only on a full refresh, not on a model swap. They read mModel
            // at click time, so a new model needs no reattachment.
            this.userInfoAgreementPrivacy.setOnClickListener(mCallback94);
            this.userInfoAgreementTerms.setOnClickListener(mCallback93);
            this.userInfoChangeImgBtn.setOnClickListener(mCallback92);
            this.userInfoChangeImgImBtn.setOnClickListener(mCallback91);
            this.userInfoColorOverImg.setOnClickListener(mCallback90);
            // After each edit the watcher calls userInfoFNameandroidTextAttrChanged, which writes
            // the typed text back into model.firstName; together with setText below, this makes
            // the field two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userInfoFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userInfoFNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userInfoLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userInfoLNameandroidTextAttrChanged);
            this.userInfoLoginBtn.setOnClickListener(mCallback95);
            this.userInfoUserImg.setOnClickListener(mCallback89);
        }
        // Each view update reuses the mask of the block that computed its value, so a view is
        // touched only when its own source, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x610L) != 0) {

            // The day, month and year menus each have their own bit, so a change to one selection
            // updates only that AutoCompleteTextView.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.userInfoBirthDay, modelDayMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.userInfoBirthMonth, modelMonthMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.userInfoBirthYear, modelYearMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged. That
            // ends the loop in which typed text is written to firstName, the LiveData emits, and
            // the same text arrives back here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoFName, modelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.userInfoFNameLayout, modelFNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoLName, modelLastNameGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.userInfoLNameLayout, modelLNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x628L) != 0) {

            // safeUnbox turns a null placeholder into 0, so setImage gets a primitive even when
            // the LiveData is empty or the model is null.
            com.solbeno.whatstory.ui.register.user_info.DataBindingAdapters.setImage(this.userInfoUserImg, modelUserImgUriGetValue, androidx.databinding.ViewDataBinding.safeUnbox(modelUserImgPlaceholderGetValue));
        }
    }
    /**
     * Every click listener ends here with its source id. Ids 1–4 (user image, colour overlay,
     * image button, change-image button) all call onSelectUserImgClicked, 5 is terms, 6 is privacy
     * and 7 is login. mModel is read once into a local, and a click with no model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;
        switch(sourceId) {
            case 1: {
                if (model != null) {
                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 2: {
                if (model != null) {
                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 3: {
                if (model != null) {
                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 4: {
                if (model != null) {
                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 5: {
                if (model != null) {
                    model.onAgreementTermsClicked();
                }
                break;
            }
            case 6: {
                if (model != null) {
                    model.onAgreementPrivacyClicked();
                }
                break;
            }
            case 7: {
                if (model != null) {
                    model.onLoginClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userInfoFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of userInfoFName and stores it in model.firstName; if the model
        // or its firstName LiveData is null, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of model.firstName.getValue()
            //         is model.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userInfoFName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;
            // model.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
            // model.firstName != null
            boolean modelFirstNameJavaLangObjectNull_1 = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFirstName = model.getFirstName();

                modelFirstNameJavaLangObjectNull_1 = (modelFirstName) != (null);
                if (modelFirstNameJavaLangObjectNull_1) {




                    // setValue makes firstName emit, which sets bit 0x1 and reruns setText with
                    // the same text, where the adapter's equality check stops the cycle.
                    modelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener userInfoLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back as the first-name listener, taking text from userInfoLName into
        // model.lastName.
        @Override
        public void onChange() {
            // Inverse of model.lastName.getValue()
            //         is model.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userInfoLName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.register.user_info.UserInfoViewModel model = mModel;
            // model.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
            // model.lastName != null
            boolean modelLastNameJavaLangObjectNull_1 = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelLastName = model.getLastName();

                modelLastNameJavaLangObjectNull_1 = (modelLastName) != (null);
                if (modelLastNameJavaLangObjectNull_1) {




                    modelLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.firstName
        flag 1 (0x2L): model.lastName
        flag 2 (0x4L): model.yearMenuSelection
        flag 3 (0x8L): model.userImgPlaceholder
        flag 4 (0x10L): model.dayMenuSelection
        flag 5 (0x20L): model.userImgUri
        flag 6 (0x40L): model.lNameErrorMessage
        flag 7 (0x80L): model.fNameErrorMessage
        flag 8 (0x100L): model.monthMenuSelection
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}
