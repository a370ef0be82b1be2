/*
 * Binds a profile-settings screen's views to a ProfileSettingsViewModel. Twelve LiveData values of
 * the model drive text, checked state, menu selections, error messages, enabled state and the user
 * image. Edits to the two name fields and the male chip flow back into the model, and six click
 * listeners forward taps to model methods. LiveData observers call onFieldChange, which sets one
 * bit of mDirtyFlags per value; setModel and invalidateAll set higher bits. executeBindings then
 * copies and clears those bits under the object's lock, re-reads and re-observes only the flagged
 * values, and pushes them into the views. Click and inverse listeners read mModel at the moment
 * they fire, so they do nothing while no model is set.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each of the six OnClickListener instances built in the
 * constructor can route its numeric id back into _internalCallbackOnClick.
 */
public class ActivityProfileSettingsBindingLandImpl extends ActivityProfileSettingsBinding implements OnClickListener.Listener {

    /**
     * Set to null in the static block, which tells mapBindings there are no included layouts to
     * bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 22 to 25 of the bindings array to views that have an id but no binding
     * expression; mapBindings places them by id and the constructor reads the same slot numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array; it is held here and not in the superclass, and only its tag is
     * touched after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 21 of the bindings array, and the only view whose visibility executeBindings changes:
     * it is shown while the user state has not loaded.
     */
    @NonNull
    private final android.widget.ProgressBar userImgProgress;

    /**
     * The six click listeners are created once in the constructor, each with an id from 1 to 6.
     * The id, not the field name, decides which model method _internalCallbackOnClick runs; id 3
     * is attached to profileSettingsColorOverImg and ends in onSelectUserImgClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Id 1: attached to profileSettingsBackBtn, calls onBackClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Id 4: attached to profileSettingsChangeImgImBtn, calls onSelectUserImgClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Id 5: attached to profileSettingsChangeImgBtn, calls onSelectUserImgClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Id 2: attached to profileSettingsUserImg, calls onSelectUserImgClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 6: attached to profileSettingsSaveBtn, calls onSaveChangesClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Two-way link for the first-name field. executeBindings installs this listener as a text
     * watcher, so every edit calls onChange, which copies the field's current text into
     * model.firstName. If either the model or its firstName LiveData is null, the edit is dropped
     * and nothing in the model changes.
     */
    private androidx.databinding.InverseBindingListener profileSettingsFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.firstName.getValue()
            //         is model.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileSettingsFName);
            // localize variables for thread safety
            // model
            com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
            // model.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
            // model.firstName != null
            boolean modelFirstNameJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The model and its LiveData are fetched fresh on each edit, so a model set after the
            // watcher was installed is still the one written to.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFirstName = model.getFirstName();

                modelFirstNameJavaLangObjectNull = (modelFirstName) != (null);
                if (modelFirstNameJavaLangObjectNull) {




                    // Writing here notifies observers of model.firstName; this binding's own
                    // observer, registered as local field 0, marks bit 0x1 so the next rebind
                    // re-reads the value.
                    modelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way link for the male chip. CompoundButtonBindingAdapter.setListeners, called in
     * executeBindings, makes every change of the chip's checked state run onChange, which stores
     * the new state in model.maleChecked. The female chip has no such listener in this class; it
     * only follows maleChecked and its own state is never written back.
     */
    private androidx.databinding.InverseBindingListener profileSettingsGenderMaleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.maleChecked.getValue()
            //         is model.maleChecked.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = profileSettingsGenderMale.isChecked();
            // localize variables for thread safety
            // model
            com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
            // model.maleChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelMaleChecked = null;
            // model.maleChecked != null
            boolean modelMaleCheckedJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // As with the name fields, a null model or a null maleChecked LiveData makes the
            // change a no-op.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMaleChecked = model.getMaleChecked();

                modelMaleCheckedJavaLangObjectNull = (modelMaleChecked) != (null);
                if (modelMaleCheckedJavaLangObjectNull) {




                    // The primitive boolean is boxed into the Boolean LiveData; the rebind this
                    // causes sets the female chip to the opposite value.
                    modelMaleChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the first-name listener, for profileSettingsLName and model.lastName, which
     * is registered as local field 1 with bit 0x2.
     */
    private androidx.databinding.InverseBindingListener profileSettingsLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.lastName.getValue()
            //         is model.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileSettingsLName);
            // localize variables for thread safety
            // model
            com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
            // model.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
            // model.lastName != null
            boolean modelLastNameJavaLangObjectNull = false;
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

    /**
     * One bit per reason to rebind. Bits 0x1 to 0x800 match local fields 0 to 11; for example
     * local field 9, LNameErrorMessage, is 1 << 9 = 0x200. 0x1000 means the model was replaced,
     * and 0x2000 means everything, listeners included, must be bound. The field starts with every
     * bit set, and the constructor's invalidateAll then replaces that with 0x2000. After
     * construction, every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These four views carry no expressions, so they are found by id. The constructor passes
        // all four slots to the superclass, but executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_settings_name_barrier, 22);
        sViewsWithIds.put(R.id.profile_settings_gender_title, 23);
        sViewsWithIds.put(R.id.profile_settings_gender_group, 24);
        sViewsWithIds.put(R.id.profile_settings_center_guideline, 25);
    }

    /**
     * Receives the bindings array filled by mapBindings and casts each slot to the view type the
     * superclass expects, so slot numbers here must agree with the layout and with sViewsWithIds.
     */
    private ActivityProfileSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The literal 12 is the number of local observable fields and matches cases 0 to 11 in
        // onFieldChange and the ids passed to updateLiveDataRegistration; changing one requires
        // changing the others.
        super(bindingComponent, root, 12
                , (android.widget.ImageButton) bindings[1], (android.widget.AutoCompleteTextView) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10], (android.widget.AutoCompleteTextView) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12], (android.widget.AutoCompleteTextView) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (com.google.android.material.button.MaterialButton) bindings[5], (android.widget.ImageButton) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3], (android.widget.AutoCompleteTextView) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16], (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6], (com.google.android.material.chip.Chip) bindings[19]
                , (com.google.android.material.chip.ChipGroup) bindings[24], (com.google.android.material.chip.Chip) bindings[18]
                , (android.widget.TextView) bindings[23], (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8], (androidx.constraintlayout.widget.Barrier) bindings[22]
                , (com.google.android.material.button.MaterialButton) bindings[20], null
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        );
        // mapBindings locates bound views through their tags. Once every view is stored in a
        // field, those tags are cleared so the views' tag slot is left empty.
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userImgProgress = (android.widget.ProgressBar) bindings[21];
        this.userImgProgress.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to this
        // binding object.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        // Sets the full-rebind bit 0x2000 and requests the first executeBindings, which reads
        // every model value and attaches all listeners. While no model is set, the views receive
        // null, false or zero defaults.
        invalidateAll();
    }

    public ActivityProfileSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an array of 26 slots, one more than the
        // highest index used, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Overwrites the flags with 0x2000 alone instead of OR-ing. Every mask in executeBindings
     * (0x3fff, 0x3001, 0x3114 and so on) includes 0x2000, so all twelve values are re-read, and
     * the listener block, which tests 0x2000 only, runs as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example right after construction, or after a model or
     * LiveData change that executeBindings has not yet consumed. No included bindings exist, so
     * the flags alone decide.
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
     * Generic setter for callers that know only a variable id. Id 7 is the one setModel announces
     * through notifyPropertyChanged, and the value is cast to ProfileSettingsViewModel, so passing
     * another type under id 7 throws ClassCastException. Any other id is ignored and reported by
     * returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model first, then sets bit 0x1000, which every mask in executeBindings
     * includes. The next rebind therefore fetches all twelve LiveData from the new model and
     * re-registers the observers on them. Null is accepted: the rebind then unregisters the
     * observers and fills the views with null, false or zero defaults.
     */
    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners of this binding's own properties that the variable with id 7, the model,
        // has changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration changes; localFieldId
     * is the id given at registration. Each case sets the single bit 1 << localFieldId (case 4,
     * userImgPlaceholder, sets 0x10) and returns true, which lets the caller request a rebind. An
     * id outside 0 to 11 returns false.
     */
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
     * Accepts only fieldId 0, the id a LiveData change is reported with; any other value leaves
     * the flags alone and returns false. Every handler below has the same shape and differs only
     * in its bit.
     */
    private boolean onChangeModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFirstName
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastName
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the most views: the progress bar, the enabled state of ten inputs and,
     * through mask 0x3114, the image binding.
     */
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelYearMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelYearMenuSelection
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 shares the image block with 0x4 and 0x100, so a placeholder change also re-reads
     * userState and userImgUri.
     */
    private boolean onChangeModelUserImgPlaceholder(androidx.lifecycle.LiveData<java.lang.Integer> ModelUserImgPlaceholder
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDayMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelDayMenuSelection
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates both gender chips at once, because the female chip shows the negation of
     * maleChecked.
     */
    private boolean onChangeModelMaleChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelMaleChecked
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountryMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelCountryMenuSelection
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserImgUri(androidx.lifecycle.LiveData<android.net.Uri> ModelUserImgUri
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelLNameErrorMessage
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFNameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelFNameErrorMessage
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMonthMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelMonthMenuSelection
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the work recorded in mDirtyFlags. The flags are copied and zeroed under the lock
     * first, so changes that arrive while views are being updated set fresh bits for the next pass
     * instead of being lost. Every local starts at null, false or 0, and those are the values
     * pushed into views whenever the model, a LiveData or its value is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFirstNameGetValue = null;
        java.lang.String modelYearMenuSelectionGetValue = null;
        java.lang.Boolean modelMaleCheckedGetValue = null;
        android.net.Uri modelUserImgUriGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFirstName = null;
        androidx.lifecycle.LiveData<java.lang.String> modelYearMenuSelection = null;
        java.lang.Integer modelLNameErrorMessageGetValue = null;
        java.lang.String modelDayMenuSelectionGetValue = null;
        com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelMaleChecked = null;
        androidx.lifecycle.LiveData<java.lang.String> modelDayMenuSelection = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelUserImgPlaceholderGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLastName = null;
        java.lang.String modelMonthMenuSelectionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelMonthMenuSelection = null;
        java.lang.String modelLastNameGetValue = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> modelUserStateGetValue = null;
        int modelUserStateGetValueHasLoadedViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> modelCountryMenuSelection = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelFNameErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelLNameErrorMessage = null;
        boolean viewModelIsCheckedViewModelIsCheckedCheckedInt1Int0 = false;
        java.lang.Integer modelUserImgPlaceholderGetValue = null;
        java.lang.Integer modelFNameErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<android.net.Uri> modelUserImgUri = null;
        boolean modelUserStateHasLoaded = false;
        boolean viewModelIsChecked1 = false;
        java.lang.String modelCountryMenuSelectionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelUserImgPlaceholder = null;

        // 0x3fff covers every bit from 0x1 to 0x2000; if none is set, no value needs reading.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x3001 combines the full rebind 0x2000, the new model 0x1000 and the firstName
            // bit 0x1. Each later block uses the same form with its own field bit.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (model != null) {
                        // read model.firstName
                        modelFirstName = model.getFirstName();
                    }
                    // Registration happens even when modelFirstName is null, which drops any
                    // observer left on the previous model's LiveData. When it is not null, later
                    // changes come back as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, modelFirstName);


                    if (modelFirstName != null) {
                        // read model.firstName.getValue()
                        modelFirstNameGetValue = modelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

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
            // userState, userImgPlaceholder and userImgUri are read together because setImage
            // needs all three. A change to any of bits 0x4, 0x10 or 0x100 re-reads and
            // re-registers all three.
            if ((dirtyFlags & 0x3114L) != 0) {

                    if (model != null) {
                        // read model.userState
                        modelUserState = model.getUserState();
                        // read model.userImgPlaceholder
                        modelUserImgPlaceholder = model.getUserImgPlaceholder();
                        // read model.userImgUri
                        modelUserImgUri = model.getUserImgUri();
                    }
                    updateLiveDataRegistration(2, modelUserState);
                    updateLiveDataRegistration(4, modelUserImgPlaceholder);
                    updateLiveDataRegistration(8, modelUserImgUri);


                    if (modelUserState != null) {
                        // read model.userState.getValue()
                        modelUserStateGetValue = modelUserState.getValue();
                    }
                    if (modelUserImgPlaceholder != null) {
                        // read model.userImgPlaceholder.getValue()
                        modelUserImgPlaceholderGetValue = modelUserImgPlaceholder.getValue();
                    }
                    if (modelUserImgUri != null) {
                        // read model.userImgUri.getValue()
                        modelUserImgUriGetValue = modelUserImgUri.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so setImage receives 0 when there is
                    // no placeholder value.
                    androidxDatabindingViewDataBindingSafeUnboxModelUserImgPlaceholderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelUserImgPlaceholderGetValue);

                // hasLoaded is only recomputed when bit 0x4, the model bit or the full bit is set.
                // For an image-only change it stays false but is not applied, because the apply
                // step below is guarded by the same 0x3004 mask.
                if ((dirtyFlags & 0x3004L) != 0) {

                        // A null ModelState counts as not loaded: hasLoaded stays false, so the
                        // progress bar becomes VISIBLE and the inputs are disabled.
                        if (modelUserStateGetValue != null) {
                            // read model.userState.getValue().getHasLoaded()
                            modelUserStateHasLoaded = modelUserStateGetValue.getHasLoaded();
                        }
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(modelUserStateHasLoaded) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read model.userState.getValue().getHasLoaded() ? View.GONE : View.VISIBLE
                        modelUserStateGetValueHasLoadedViewGONEViewVISIBLE = ((modelUserStateHasLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Each menu-selection block reads a String, which may be null, for its own bit: year
            // 0x8, day 0x20, country 0x80 and month 0x800.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (model != null) {
                        // read model.yearMenuSelection
                        modelYearMenuSelection = model.getYearMenuSelection();
                    }
                    updateLiveDataRegistration(3, modelYearMenuSelection);


                    if (modelYearMenuSelection != null) {
                        // read model.yearMenuSelection.getValue()
                        modelYearMenuSelectionGetValue = modelYearMenuSelection.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (model != null) {
                        // read model.dayMenuSelection
                        modelDayMenuSelection = model.getDayMenuSelection();
                    }
                    updateLiveDataRegistration(5, modelDayMenuSelection);


                    if (modelDayMenuSelection != null) {
                        // read model.dayMenuSelection.getValue()
                        modelDayMenuSelectionGetValue = modelDayMenuSelection.getValue();
                    }
            }
            // A null maleChecked LiveData or value unboxes to false, so the male chip is set
            // unchecked and the female chip, given the negation, checked; a value of true gives
            // the reverse.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (model != null) {
                        // read model.maleChecked
                        modelMaleChecked = model.getMaleChecked();
                    }
                    updateLiveDataRegistration(6, modelMaleChecked);


                    if (modelMaleChecked != null) {
                        // read model.maleChecked.getValue()
                        modelMaleCheckedGetValue = modelMaleChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.maleChecked.getValue())
                    viewModelIsCheckedViewModelIsCheckedCheckedInt1Int0 = androidx.databinding.ViewDataBinding.safeUnbox(modelMaleCheckedGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(model.maleChecked.getValue())
                    viewModelIsChecked1 = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsCheckedViewModelIsCheckedCheckedInt1Int0);
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (model != null) {
                        // read model.countryMenuSelection
                        modelCountryMenuSelection = model.getCountryMenuSelection();
                    }
                    updateLiveDataRegistration(7, modelCountryMenuSelection);


                    if (modelCountryMenuSelection != null) {
                        // read model.countryMenuSelection.getValue()
                        modelCountryMenuSelectionGetValue = modelCountryMenuSelection.getValue();
                    }
            }
            // The error-message Integers are passed on to setErrorMessage as read, null included.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (model != null) {
                        // read model.LNameErrorMessage
                        modelLNameErrorMessage = model.getLNameErrorMessage();
                    }
                    updateLiveDataRegistration(9, modelLNameErrorMessage);


                    if (modelLNameErrorMessage != null) {
                        // read model.LNameErrorMessage.getValue()
                        modelLNameErrorMessageGetValue = modelLNameErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (model != null) {
                        // read model.FNameErrorMessage
                        modelFNameErrorMessage = model.getFNameErrorMessage();
                    }
                    updateLiveDataRegistration(10, modelFNameErrorMessage);


                    if (modelFNameErrorMessage != null) {
                        // read model.FNameErrorMessage.getValue()
                        modelFNameErrorMessageGetValue = modelFNameErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (model != null) {
                        // read model.monthMenuSelection
                        modelMonthMenuSelection = model.getMonthMenuSelection();
                    }
                    updateLiveDataRegistration(11, modelMonthMenuSelection);


                    if (modelMonthMenuSelection != null) {
                        // read model.monthMenuSelection.getValue()
                        modelMonthMenuSelectionGetValue = modelMonthMenuSelection.getValue();
                    }
            }
        }
        // The loaded state gates the form. With hasLoaded true, the progress bar is GONE and the
        // ten inputs and buttons are enabled; with false, including when there is no model or
        // state, the bar is VISIBLE and they are disabled. The enabled state of
        // profileSettingsBackBtn, profileSettingsChangeImgImBtn, profileSettingsColorOverImg and
        // profileSettingsUserImg is not changed here.
        if ((dirtyFlags & 0x3004L) != 0) {

            this.userImgProgress.setVisibility(modelUserStateGetValueHasLoadedViewGONEViewVISIBLE);
            this.profileSettingsBirthDayLayout.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsBirthMonthLayout.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsBirthYearLayout.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsChangeImgBtn.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsCountryLayout.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsFNameLayout.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsGenderFemale.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsGenderMale.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsLNameLayout.setEnabled(modelUserStateHasLoaded);
            this.profileSettingsSaveBtn.setEnabled(modelUserStateHasLoaded);
        }
        // Listeners are attached only under the full-rebind bit, which in this class only
        // invalidateAll sets. setModel does not reattach them, and this needs no change, because
        // every listener reads mModel when it fires.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.profileSettingsBackBtn.setOnClickListener(mCallback1);
            this.profileSettingsChangeImgBtn.setOnClickListener(mCallback5);
            this.profileSettingsChangeImgImBtn.setOnClickListener(mCallback4);
            this.profileSettingsColorOverImg.setOnClickListener(mCallback3);
            // The inverse listener is passed as the attribute-changed argument with the three
            // other watchers null, so every text change in the first-name field runs
            // profileSettingsFNameandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileSettingsFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileSettingsFNameandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileSettingsGenderMale, (android.widget.CompoundButton.OnCheckedChangeListener)null, profileSettingsGenderMaleandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileSettingsLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileSettingsLNameandroidTextAttrChanged);
            this.profileSettingsSaveBtn.setOnClickListener(mCallback6);
            this.profileSettingsUserImg.setOnClickListener(mCallback2);
        }
        // Each birth-date menu and the country menu receive the raw String from their own
        // LiveData, or null when the model, the LiveData or its value is missing.
        if ((dirtyFlags & 0x3020L) != 0) {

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
        // Runs on a first-name change, a new model or a full rebind; a null value is passed
        // through to setText as it is.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingsFName, modelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.profileSettingsFNameLayout, modelFNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The female chip receives the negation computed above, so this pass sets exactly one
            // of the two chips checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingsGenderFemale, viewModelIsChecked1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingsGenderMale, viewModelIsCheckedViewModelIsCheckedCheckedInt1Int0);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingsLName, modelLastNameGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.profileSettingsLNameLayout, modelLNameErrorMessageGetValue);
        }
        // The same 0x3114 mask guards both the reads above and this call, so setImage always
        // receives values read in this pass, never defaults left by a skipped read; it also
        // receives the model itself.
        if ((dirtyFlags & 0x3114L) != 0) {

            com.solbeno.whatstory.ui.settings.profile.DataBindingAdapters.setImage(this.profileSettingsUserImg, modelUserImgUriGetValue, androidxDatabindingViewDataBindingSafeUnboxModelUserImgPlaceholderGetValue, modelUserStateGetValue, model);
        }
    }
    /**
     * Single entry point for the six OnClickListener instances; sourceId is the id each was
     * created with. Ids 2, 3, 4 and 5 all call onSelectUserImgClicked, 1 calls onBackClicked and 6
     * calls onSaveChangesClicked. The model is read once on entry: if it is null the click is
     * ignored, and an id outside 1 to 6 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        switch(sourceId) {
            case 3: {
                // model != null
                if (modelJavaLangObjectNull) {

                        model.onSelectUserImgClicked();
                }
                break;
            }
            case 1: {
                // model != null
                if (modelJavaLangObjectNull) {

                    model.onBackClicked();
                }
                break;
            }
            case 4: {
                // model != null
                if (modelJavaLangObjectNull) {

                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 5: {
                // model != null
                if (modelJavaLangObjectNull) {

                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 2: {
                // model != null
                if (modelJavaLangObjectNull) {

                    model.onSelectUserImgClicked();
                }
                break;
            }
            case 6: {
                // model != null
                if (modelJavaLangObjectNull) {

                    model.onSaveChangesClicked();
                }
                break;
            }
        }
    }
}
