/*
 * Binds the views of a profile-settings screen to a ProfileSettingsViewModel and keeps the two in
 * step. The binding observes twelve LiveData values on the model and records each change as a bit
 * in a dirty-flag word. On rebind, executeBindings pushes only the affected values into the views.
 * Three inverse listeners write edits from the first-name field, the last-name field and the male
 * chip back into the model's MutableLiveData. Six click listeners share one dispatcher keyed by
 * source id, which calls the model's back, select-image or save handler.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ActivityProfileSettingsBindingImpl extends ActivityProfileSettingsBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null here and only walks views in this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 22 to 26. These views have ids but no binding
     * expressions, and mapBindings uses this table to place them into the array the private
     * constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_settings_title, 22);
        sViewsWithIds.put(R.id.profile_settings_name_barrier, 23);
        sViewsWithIds.put(R.id.profile_settings_gender_title, 24);
        sViewsWithIds.put(R.id.profile_settings_gender_group, 25);
        sViewsWithIds.put(R.id.profile_settings_center_guideline, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar in slot 21 has no public field. executeBindings only toggles its visibility
     * from the user state's loaded flag.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each click listener carries a source id that _internalCallbackOnClick switches on.
     * mCallback18 has id 1 (back), mCallback19 id 2 (user image), mCallback20 id 3 (colour
     * overlay), mCallback21 id 4 (change-image image button), mCallback22 id 5 (change-image
     * button) and mCallback23 id 6 (save).
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener profileSettingsFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the first-name field and copies the field's text into
        // model.firstName. If the model or its LiveData is null, the edit is kept only in the
        // view. A successful setValue makes onChangeModelFirstName set bit 0x1, which schedules a
        // rebind that pushes the same text back.
        @Override
        public void onChange() {
            // Inverse of model.firstName.getValue()
            //         is model.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileSettingsFName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
            // model.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
            // model.firstName != null
            boolean modelFirstNameJavaLangObjectNull1 = false;

            modelJavaLangObjectNull = (model) != (null);
            // The model is read once into a local, so a concurrent setModel cannot swap it between
            // the null check and the use.
            if (modelJavaLangObjectNull) {

                modelFirstName = model.getFirstName();

                modelFirstNameJavaLangObjectNull1 = (modelFirstName) != (null);
                if (modelFirstNameJavaLangObjectNull1) {

                    // MutableLiveData.setValue must run on the main thread; this holds because the
                    // call comes from the view's own text watcher.
                    modelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the male chip's checked state into model.maleChecked. The female chip has no inverse
     * listener, so only changes to the male chip reach the model; the female chip is driven
     * one-way as the negation of maleChecked.
     */
    private androidx.databinding.InverseBindingListener profileSettingsGenderMaleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.maleChecked.getValue()
            //         is model.maleChecked.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = profileSettingsGenderMale.isChecked();
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
            // model.maleChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelMaleChecked = null;
            // model.maleChecked != null
            boolean modelMaleCheckedJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMaleChecked = model.getMaleChecked();

                modelMaleCheckedJavaLangObjectNull = (modelMaleChecked) != (null);
                if (modelMaleCheckedJavaLangObjectNull) {

                    // The primitive boolean is boxed into the LiveData, so once the chip has been
                    // toggled the stored value is never null.
                    modelMaleChecked.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirror of the first-name listener for the last-name field, writing into model.lastName and
     * causing bit 0x2 through onChangeModelLastName.
     */
    private androidx.databinding.InverseBindingListener profileSettingsLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.lastName.getValue()
            //         is model.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileSettingsLName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
            // model.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
            // model.lastName != null
            boolean modelLastNameJavaLangObjectNull = false;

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
    /**
     * Dirty-flag word. Bits 0x1 to 0x800 match the LiveData local ids 0 to 11 (firstName,
     * lastName, userState, year, userImgPlaceholder, day, maleChecked, country, userImgUri, lName
     * error, fName error, month). 0x1000 means the model changed and 0x2000 means invalidate all.
     * The initial -1 reports pending bindings until the constructor's invalidateAll replaces it
     * with 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds and collects the layout's 27 bound views, slots 0 to 26, under the root, then hands
     * the array to the private constructor.
     */
    public ActivityProfileSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of observed local fields, matching onFieldChange cases
     * 0 to 11. The casts take slots in the order of the base class constructor's parameters, so a
     * layout change that moves a slot must update this list.
     */
    private ActivityProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.chip.ChipGroup) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried so mapBindings could find it, leaving view tags
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.profileSettingsBackBtn.setTag(null);
        this.profileSettingsBirthDay.setTag(null);
        this.profileSettingsBirthDayLayout.setTag(null);
        this.profileSettingsBirthMonth.setTag(null);
        this.profileSettingsBirthMonthLayout.setTag(null);
        this.profileSettingsBirthYear.setTag(null);
        this.profileSettingsBirthYearLayout.setTag(null);
        this.profileSettingsChangeImgBtn.setTag(null);
        this.profileSettingsChangeImgImBtn.setTag(null);
        this.profileSettingsColorOverImg.setTag(null);
        this.profileSettingsCountry.setTag(null);
        this.profileSettingsCountryLayout.setTag(null);
        this.profileSettingsFName.setTag(null);
        this.profileSettingsFNameLayout.setTag(null);
        this.profileSettingsGenderFemale.setTag(null);
        this.profileSettingsGenderMale.setTag(null);
        this.profileSettingsLName.setTag(null);
        this.profileSettingsLNameLayout.setTag(null);
        this.profileSettingsSaveBtn.setTag(null);
        this.profileSettingsUserImg.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Runs after every callback field is assigned, because the 0x2000 pass this schedules
        // attaches those listeners to the views.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2000 instead of OR-ing. Every read mask in executeBindings
     * includes 0x2000 (for example 0x3001), so this one bit forces every value to be re-read and
     * every listener to be attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
        boolean variableSet = false;
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 3 :
                return onChangeModelYearMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelUserImgPlaceholder((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelDayMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelMaleChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelCountryMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelUserImgUri((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 9 :
                return onChangeModelLNameErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeModelFNameErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelMonthMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change that LiveData reports. It sets bit 0x1 and returns
     * true, so a rebind is scheduled; any other id returns false and nothing changes.
     */
    private boolean onChangeModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFirstName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the first-name handler for lastName, setting bit 0x2.
     */
    private boolean onChangeModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4. This bit drives both the enabled state and progress bar (mask 0x3004) and the
     * image block (mask 0x3114).
     */
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the birth-year selection.
     */
    private boolean onChangeModelYearMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelYearMenuSelection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10. This bit only affects the image block, which re-reads the uri, the
     * placeholder and the user state together.
     */
    private boolean onChangeModelUserImgPlaceholder(androidx.lifecycle.LiveData<java.lang.Integer> ModelUserImgPlaceholder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x20 for the birth-day selection.
     */
    private boolean onChangeModelDayMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelDayMenuSelection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x40. Both gender chips are refreshed from this one value.
     */
    private boolean onChangeModelMaleChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelMaleChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x80 for the country selection.
     */
    private boolean onChangeModelCountryMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelCountryMenuSelection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x100, which belongs to the image block's 0x3114 mask.
     */
    private boolean onChangeModelUserImgUri(androidx.lifecycle.LiveData<android.net.Uri> ModelUserImgUri, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x200, which reapplies the last-name layout's error message.
     */
    private boolean onChangeModelLNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelLNameErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x400, which reapplies the first-name layout's error message.
     */
    private boolean onChangeModelFNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelFNameErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x800 for the birth-month selection.
     */
    private boolean onChangeModelMonthMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelMonthMenuSelection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
        // model.firstName.getValue()
        java.lang.String modelFirstNameGetValue = null;
        // model.lastName.getValue()
        java.lang.String modelLastNameGetValue = null;
        // model.userState.getValue()
        com.solbeno.whatstory.data.cloud.models.ModelState modelUserStateGetValue = null;
        // model.userState.getValue().getHasLoaded()
        boolean modelUserStateGetValueHasLoadedUnboxed = false;
        // model.userState.getValue().getHasLoaded() ? View.GONE : View.VISIBLE
        int modelUserStateGetValueHasLoadedViewGONEViewVISIBLE = 0;
        // model.userImgUri.getValue()
        android.net.Uri modelUserImgUriGetValue = null;
        // safeUnbox(model.userImgPlaceholder.getValue())
        int modelUserImgPlaceholderGetValueUnboxed = 0;
        // model.yearMenuSelection.getValue()
        java.lang.String modelYearMenuSelectionGetValue = null;
        // model.dayMenuSelection.getValue()
        java.lang.String modelDayMenuSelectionGetValue = null;
        // safeUnbox(model.maleChecked.getValue())
        boolean modelMaleCheckedGetValueUnboxed = false;
        // !safeUnbox(model.maleChecked.getValue())
        boolean modelMaleCheckedGetValueUnboxedNot = false;
        // model.countryMenuSelection.getValue()
        java.lang.String modelCountryMenuSelectionGetValue = null;
        // model.lNameErrorMessage.getValue()
        java.lang.Integer modelLNameErrorMessageGetValue = null;
        // model.fNameErrorMessage.getValue()
        java.lang.Integer modelFNameErrorMessageGetValue = null;
        // model.monthMenuSelection.getValue()
        java.lang.String modelMonthMenuSelectionGetValue = null;

        // 0x3fff covers bits 0x1 through 0x2000. The 0x4000 and 0x8000 bits are only set later in
        // the local copy, so they never enter this test.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // 0x3001 is the firstName bit plus the model and invalidate-all bits. Registration
            // runs even when the model is null, so the previous model's LiveData stops triggering
            // rebinds.
            if ((dirtyFlags & 0x3001L) != 0) {
                // read model.firstName
                androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
                if (model != null) {
                    modelFirstName = model.getFirstName();
                }
                updateLiveDataRegistration(0, modelFirstName);

                if (modelFirstName != null) {
                    // read model.firstName.getValue()
                    modelFirstNameGetValue = modelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                // read model.lastName
                androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
                if (model != null) {
                    modelLastName = model.getLastName();
                }
                updateLiveDataRegistration(1, modelLastName);

                if (modelLastName != null) {
                    // read model.lastName.getValue()
                    modelLastNameGetValue = modelLastName.getValue();
                }
            }
            // 0x3114 combines userState (0x4), userImgPlaceholder (0x10) and userImgUri (0x100)
            // with 0x3000. setImage needs all three, so a change to any one of them re-reads and
            // re-registers all three.
            if ((dirtyFlags & 0x3114L) != 0) {
                // read model.userState, model.userImgPlaceholder and model.userImgUri
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
                androidx.lifecycle.LiveData<java.lang.Integer> modelUserImgPlaceholder = null;
                androidx.lifecycle.LiveData<android.net.Uri> modelUserImgUri = null;
                if (model != null) {
                    modelUserState = model.getUserState();
                    modelUserImgPlaceholder = model.getUserImgPlaceholder();
                    modelUserImgUri = model.getUserImgUri();
                }
                updateLiveDataRegistration(2, modelUserState);
                updateLiveDataRegistration(4, modelUserImgPlaceholder);
                updateLiveDataRegistration(8, modelUserImgUri);

                if (modelUserState != null) {
                    // read model.userState.getValue()
                    modelUserStateGetValue = modelUserState.getValue();
                }
                // read model.userImgPlaceholder.getValue()
                java.lang.Integer modelUserImgPlaceholderGetValue = modelUserImgPlaceholder != null ? modelUserImgPlaceholder.getValue() : null;
                if (modelUserImgUri != null) {
                    // read model.userImgUri.getValue()
                    modelUserImgUriGetValue = modelUserImgUri.getValue();
                }
                // Narrows to the userState bit and the model bits. With no state or no value,
                // hasLoaded stays false, so the progress bar is VISIBLE and the inputs are
                // disabled.
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (modelUserStateGetValue != null) {
                        // read model.userState.getValue().getHasLoaded()
                        modelUserStateGetValueHasLoadedUnboxed = modelUserStateGetValue.getHasLoaded();
                    }
                    if (modelUserStateGetValueHasLoadedUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    // the progress bar is hidden once the user has loaded
                    modelUserStateGetValueHasLoadedViewGONEViewVISIBLE = ((modelUserStateGetValueHasLoadedUnboxed) ? (View.GONE) : (View.VISIBLE));
                }
                // read safeUnbox(model.userImgPlaceholder.getValue())
                modelUserImgPlaceholderGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelUserImgPlaceholderGetValue);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // read model.yearMenuSelection
                androidx.lifecycle.LiveData<java.lang.String> modelYearMenuSelection = null;
                if (model != null) {
                    modelYearMenuSelection = model.getYearMenuSelection();
                }
                updateLiveDataRegistration(3, modelYearMenuSelection);

                if (modelYearMenuSelection != null) {
                    // read model.yearMenuSelection.getValue()
                    modelYearMenuSelectionGetValue = modelYearMenuSelection.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                // read model.dayMenuSelection
                androidx.lifecycle.LiveData<java.lang.String> modelDayMenuSelection = null;
                if (model != null) {
                    modelDayMenuSelection = model.getDayMenuSelection();
                }
                updateLiveDataRegistration(5, modelDayMenuSelection);

                if (modelDayMenuSelection != null) {
                    // read model.dayMenuSelection.getValue()
                    modelDayMenuSelectionGetValue = modelDayMenuSelection.getValue();
                }
            }
            // safeUnbox turns a null Boolean into false. For example, maleChecked null gives male
            // false and female true.
            if ((dirtyFlags & 0x3040L) != 0) {
                // read model.maleChecked
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelMaleChecked = null;
                if (model != null) {
                    modelMaleChecked = model.getMaleChecked();
                }
                updateLiveDataRegistration(6, modelMaleChecked);

                // read safeUnbox(model.maleChecked.getValue())
                modelMaleCheckedGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelMaleChecked != null ? modelMaleChecked.getValue() : null);
                // read !safeUnbox(model.maleChecked.getValue())
                modelMaleCheckedGetValueUnboxedNot = !modelMaleCheckedGetValueUnboxed;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // read model.countryMenuSelection
                androidx.lifecycle.LiveData<java.lang.String> modelCountryMenuSelection = null;
                if (model != null) {
                    modelCountryMenuSelection = model.getCountryMenuSelection();
                }
                updateLiveDataRegistration(7, modelCountryMenuSelection);

                if (modelCountryMenuSelection != null) {
                    // read model.countryMenuSelection.getValue()
                    modelCountryMenuSelectionGetValue = modelCountryMenuSelection.getValue();
                }
            }
            // Error messages are kept as Integer and passed on even when null.
            if ((dirtyFlags & 0x3200L) != 0) {
                // read model.lNameErrorMessage
                androidx.lifecycle.LiveData<java.lang.Integer> modelLNameErrorMessage = null;
                if (model != null) {
                    modelLNameErrorMessage = model.getLNameErrorMessage();
                }
                updateLiveDataRegistration(9, modelLNameErrorMessage);

                if (modelLNameErrorMessage != null) {
                    // read model.lNameErrorMessage.getValue()
                    modelLNameErrorMessageGetValue = modelLNameErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // read model.fNameErrorMessage
                androidx.lifecycle.LiveData<java.lang.Integer> modelFNameErrorMessage = null;
                if (model != null) {
                    modelFNameErrorMessage = model.getFNameErrorMessage();
                }
                updateLiveDataRegistration(10, modelFNameErrorMessage);

                if (modelFNameErrorMessage != null) {
                    // read model.fNameErrorMessage.getValue()
                    modelFNameErrorMessageGetValue = modelFNameErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                // read model.monthMenuSelection
                androidx.lifecycle.LiveData<java.lang.String> modelMonthMenuSelection = null;
                if (model != null) {
                    modelMonthMenuSelection = model.getMonthMenuSelection();
                }
                updateLiveDataRegistration(11, modelMonthMenuSelection);

                if (modelMonthMenuSelection != null) {
                    // read model.monthMenuSelection.getValue()
                    modelMonthMenuSelectionGetValue = modelMonthMenuSelection.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3004L) != 0) {

            // Hides the progress bar once the user state has loaded. The same flag enables ten
            // input controls. The back button, the user image, the colour overlay and the
            // change-image image button are never disabled here.
            this.mboundView21.setVisibility(modelUserStateGetValueHasLoadedViewGONEViewVISIBLE);
            this.profileSettingsBirthDayLayout.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsBirthMonthLayout.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsBirthYearLayout.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsChangeImgBtn.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsCountryLayout.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsFNameLayout.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsGenderFemale.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsGenderMale.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsLNameLayout.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
            this.profileSettingsSaveBtn.setEnabled(modelUserStateGetValueHasLoadedUnboxed);
        }
        // Runs only on the pass that follows invalidateAll. The click callbacks read mModel when
        // clicked, so a later setModel needs no reattachment.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.profileSettingsBackBtn.setOnClickListener(mCallback18);
            this.profileSettingsChangeImgBtn.setOnClickListener(mCallback22);
            this.profileSettingsChangeImgImBtn.setOnClickListener(mCallback21);
            this.profileSettingsColorOverImg.setOnClickListener(mCallback20);
            // Only the after-change inverse listener is passed, so every text edit calls
            // profileSettingsFNameandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileSettingsFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileSettingsFNameandroidTextAttrChanged);
            // The male chip's checked changes feed its inverse listener; no separate
            // checked-change listener is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileSettingsGenderMale, (android.widget.CompoundButton.OnCheckedChangeListener)null, profileSettingsGenderMaleandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileSettingsLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileSettingsLNameandroidTextAttrChanged);
            this.profileSettingsSaveBtn.setOnClickListener(mCallback23);
            this.profileSettingsUserImg.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Each dropdown takes its current selection string, which may be null, through the
            // app's own setMenuSelection adapter.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.profileSettingsBirthDay, modelDayMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.profileSettingsBirthMonth, modelMonthMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.profileSettingsBirthYear, modelYearMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.profileSettingsCountry, modelCountryMenuSelectionGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The text watcher is attached earlier in the same first pass. A text set here can
            // therefore call the inverse listener, which writes the same string back to
            // model.firstName and marks bit 0x1 again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingsFName, modelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.profileSettingsFNameLayout, modelFNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Both chips take their state from the single maleChecked value, so they always show
            // opposite states after a bind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingsGenderFemale, modelMaleCheckedGetValueUnboxedNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingsGenderMale, modelMaleCheckedGetValueUnboxed);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingsLName, modelLastNameGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.profileSettingsLNameLayout, modelLNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x3114L) != 0) {

            // setImage receives the uri (may be null), the placeholder (0 when the LiveData or its
            // value is null), the whole user state and the model itself.
            com.solbeno.whatstory.ui.settings.profile.DataBindingAdapters.setImage(this.profileSettingsUserImg, modelUserImgUriGetValue, modelUserImgPlaceholderGetValueUnboxed, modelUserStateGetValue, model);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;

        // The model is read once for the whole click. With a null model every click is ignored,
        // and an unknown source id does nothing. Ids 2, 3, 4 and 5 all call
        // onSelectUserImgClicked, so the user image, the colour overlay and both change-image
        // buttons act the same.
        switch (sourceId) {
            // Id 6 comes from the save button.
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onSaveChangesClicked()
                    model.onSaveChangesClicked();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onSelectUserImgClicked()
                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onSelectUserImgClicked()
                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onSelectUserImgClicked()
                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onSelectUserImgClicked()
                    model.onSelectUserImgClicked();
                }
                break;
            }
            // Id 1 comes from the back button, which stays enabled while the user is loading.
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onBackClicked()
                    model.onBackClicked();
                }
                break;
            }
        }
    }
}
