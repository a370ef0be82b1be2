/*
 * Binds a screen of nine on/off switches, a progress bar and a save button to a
 * PrivacySettingsViewModel. The model's nine Boolean LiveData values set the switches' checked
 * state, and each switch writes its new state back into the matching LiveData. The userState
 * LiveData decides whether the progress bar shows and whether the controls are enabled, and a
 * click on the save button is forwarded to the model. Every change is recorded as a bit in the
 * shared mDirtyFlags mask: setModel, invalidateAll and LiveData change callbacks set bits and ask
 * for a rebind. executeBindings then takes and clears the bits and updates only the views whose
 * inputs changed.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * The class implements the generated-callback Listener interface so that the save button's single
 * click callback, built in the constructor, comes back into _internalCallbackOnClick.
 */
public class ActivityPrivacySettingsBindingLandImpl extends ActivityPrivacySettingsBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts that mapBindings would have to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to slots in the bindings array for views that have an ID but no
     * binding expression, here slots 11 to 29. Slots 0 to 10 are the views found through their
     * binding tags and later cleared with setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 11 is the one the private constructor passes on as a Toolbar.
        sViewsWithIds.put(2131362566, 11);
        sViewsWithIds.put(R.id.main_title, 12);
        sViewsWithIds.put(R.id.privacy_settings_guideline, 13);
        sViewsWithIds.put(R.id.privacy_settings_opp_t, 14);
        sViewsWithIds.put(R.id.privacy_settings_opp_h, 15);
        sViewsWithIds.put(R.id.privacy_settings_dpp_t, 16);
        sViewsWithIds.put(R.id.privacy_settings_dpp_h, 17);
        sViewsWithIds.put(R.id.privacy_settings_sbd_t, 18);
        sViewsWithIds.put(R.id.privacy_settings_sbd_h, 19);
        sViewsWithIds.put(R.id.privacy_settings_sc_t, 20);
        sViewsWithIds.put(R.id.privacy_settings_sc_h, 21);
        sViewsWithIds.put(R.id.privacy_settings_scm_t, 22);
        sViewsWithIds.put(R.id.privacy_settings_scm_h, 23);
        sViewsWithIds.put(R.id.privacy_settings_ocp_t, 24);
        sViewsWithIds.put(R.id.privacy_settings_ocp_h, 25);
        sViewsWithIds.put(R.id.privacy_settings_dcp_t, 26);
        sViewsWithIds.put(R.id.privacy_settings_dcp_h, 27);
        sViewsWithIds.put(R.id.privacy_settings_smb_t, 28);
        sViewsWithIds.put(R.id.privacy_settings_smb_h, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar whose visibility executeBindings derives from userState.hasLoaded.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;

    /**
     * mapBindings walks the inflated tree under root and fills an array of 30 slots, numbered 0 to
     * 29. Each slot holds one view the binding knows, and the array is handed to the private
     * constructor.
     */
    public ActivityPrivacySettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of LiveData fields this binding observes, matching
     * localFieldId 0 to 8 in onFieldChange. Each cast below must match the view type at that slot,
     * or construction fails with a ClassCastException.
     */
    private ActivityPrivacySettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Slot 0 is the layout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view once the view is held in a
        // field. The same holds for each setTag(null) below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.privacySettingsDcpS.setTag(null);
        this.privacySettingsDppS.setTag(null);
        this.privacySettingsOcpS.setTag(null);
        this.privacySettingsOppS.setTag(null);
        this.privacySettingsSaveBtn.setTag(null);
        this.privacySettingsSbdS.setTag(null);
        this.privacySettingsScS.setTag(null);
        this.privacySettingsScmS.setTag(null);
        this.privacySettingsSmbS.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback112 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with exactly 0x400 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced. 0x400 is
                // part of every mask tested in executeBindings, so the next pass re-reads every
                // input and also runs the listener block that only 0x400 opens.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read under the same lock that setters and LiveData callbacks use when
        // they set bits. The method reports true while any bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only when the id does not belong to this layout.
        boolean variableSet = true;
        // 7 is the id of the "model" variable
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel) variable);
        }
        else {
            // For any other id, no state changes and false tells the caller that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel Model) {
        // For example, after setModel(vm) the mask gains 0x200. Every per-LiveData mask is
        // 0x400|0x200|its own bit, so the next pass reads all nine LiveData and userState again
        // from vm and observes them.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anything observing this binding's model property (id 7) that it has changed. The
        // rebind is then requested separately.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, and id
        // n maps to dirty bit 1<<n: 0 is openPP at 0x1, through 8 is downloadPP at 0x100.
        // Returning true asks the base class to rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOpenPP((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowCountry((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 3 :
                return onChangeModelShowBD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelShowCM((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelDownloadCP((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelOpenCP((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelShowMB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelDownloadPP((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the LiveData value itself. Only that change sets bit 0x1, which
     * later re-checks the opp switch.
     */
    private boolean onChangeModelOpenPP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOpenPP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern: showCountry changes set 0x2 and lead to the sc switch.
     */
    private boolean onChangeModelShowCountry(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * userState changes set 0x4. That bit drives the progress bar, every control's enabled state
     * and the monetization check.
     */
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * showBD sets 0x8 for the sbd switch, showCM 0x10 for scm, downloadCP 0x20 for dcp, openCP
     * 0x40 for ocp, showMB 0x80 for smb and downloadPP 0x100 for dpp.
     */
    private boolean onChangeModelShowBD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowBD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCM(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowCM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadCP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDownloadCP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOpenCP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOpenCP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowMB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowMB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadPP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDownloadPP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is read for the whole pass. Clearing the field under the lock means a
        // change that arrives while views are updated sets fresh bits and causes another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenPP = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelOpenPPGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCountry = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelShowCountryGetValue = false;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> ModelUserStateGetValue = null;
        boolean modelUserStateEnableMonetization = false;
        boolean modelUserStateHasLoadedModelUserStateInt8 = false;
        int modelUserStateLoadingVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowBD = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelShowBDGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCM = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelShowCMGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadCP = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelDownloadCPGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenCP = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelOpenCPGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowMB = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelShowMBGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadPP = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelDownloadPPGetValue = false;
        // The model is read once so the whole pass uses one model even if setModel runs in
        // between. A null model leaves every LiveData null and every value false.
        com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;

        // 0x7ff covers bits 0 to 10: the nine LiveData bits, the model bit 0x200 and the
        // invalidate bit 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x601 is 0x400 (invalidateAll), 0x200 (new model) or 0x1 (openPP value changed). For
            // example, if only showBD changed, the flags are 0x8 and only the 0x608 block below
            // runs.
            if ((dirtyFlags & 0x601L) != 0) {
                if (model != null) {
                    // read model.openPP
                    modelOpenPP = model.getOpenPP();
                }
                // Moves observation to whatever LiveData the current model returns, null included,
                // so later openPP changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, modelOpenPP);
                // read model.openPP.value
                androidXDatabindingViewDataBindingSafeUnboxModelOpenPPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelOpenPP != null ? modelOpenPP.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (model != null) {
                    // read model.showCountry
                    modelShowCountry = model.getShowCountry();
                }
                // Index 1 pairs this LiveData with onChangeModelShowCountry and bit 0x2.
                updateLiveDataRegistration(1, modelShowCountry);
                // read model.showCountry.value
                androidXDatabindingViewDataBindingSafeUnboxModelShowCountryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowCountry != null ? modelShowCountry.getValue() : null);
            }
            // This block produces three outputs from userState: the monetization result, the
            // hasLoaded flag and the progress bar visibility.
            if ((dirtyFlags & 0x604L) != 0) {
                if (model != null) {
                    // read model.userState
                    modelUserState = model.getUserState();
                }
                // Index 2 pairs userState with onChangeModelUserState and bit 0x4.
                updateLiveDataRegistration(2, modelUserState);
                if (modelUserState != null) {
                    // read model.userState.value
                    ModelUserStateGetValue = modelUserState.getValue();
                }
                if (model != null) {
                    // read model.enableMonetizationBtn(model.userState.value)
                    modelUserStateEnableMonetization = model.enableMonetizationBtn(ModelUserStateGetValue);
                }
                // A null state leaves hasLoaded false, so a missing state is shown as still
                // loading.
                if (ModelUserStateGetValue != null) {
                    // read model.userState.value.hasLoaded
                    modelUserStateHasLoadedModelUserStateInt8 = ModelUserStateGetValue.getHasLoaded();
                }
                if (modelUserStateHasLoadedModelUserStateInt8) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read model.userState.value.hasLoaded ? View.GONE : View.VISIBLE
                modelUserStateLoadingVisibleViewGONEViewVISIBLE = ((modelUserStateHasLoadedModelUserStateInt8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (model != null) {
                    // read model.showBD
                    modelShowBD = model.getShowBD();
                }
                // Index 3 pairs showBD with bit 0x8. The blocks below follow the same shape for
                // indices 4 to 8.
                updateLiveDataRegistration(3, modelShowBD);
                // read model.showBD.value
                androidXDatabindingViewDataBindingSafeUnboxModelShowBDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowBD != null ? modelShowBD.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (model != null) {
                    // read model.showCM
                    modelShowCM = model.getShowCM();
                }
                updateLiveDataRegistration(4, modelShowCM);
                // read model.showCM.value
                androidXDatabindingViewDataBindingSafeUnboxModelShowCMGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowCM != null ? modelShowCM.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (model != null) {
                    // read model.downloadCP
                    modelDownloadCP = model.getDownloadCP();
                }
                updateLiveDataRegistration(5, modelDownloadCP);
                // read model.downloadCP.value
                androidXDatabindingViewDataBindingSafeUnboxModelDownloadCPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelDownloadCP != null ? modelDownloadCP.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (model != null) {
                    // read model.openCP
                    modelOpenCP = model.getOpenCP();
                }
                updateLiveDataRegistration(6, modelOpenCP);
                // read model.openCP.value
                androidXDatabindingViewDataBindingSafeUnboxModelOpenCPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelOpenCP != null ? modelOpenCP.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (model != null) {
                    // read model.showMB
                    modelShowMB = model.getShowMB();
                }
                updateLiveDataRegistration(7, modelShowMB);
                // read model.showMB.value
                androidXDatabindingViewDataBindingSafeUnboxModelShowMBGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowMB != null ? modelShowMB.getValue() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (model != null) {
                    // read model.downloadPP
                    modelDownloadPP = model.getDownloadPP();
                }
                updateLiveDataRegistration(8, modelDownloadPP);
                // read model.downloadPP.value
                androidXDatabindingViewDataBindingSafeUnboxModelDownloadPPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelDownloadPP != null ? modelDownloadPP.getValue() : null);
            }
        }
        // 0x604 means userState changed, a new model arrived or everything was invalidated. Only
        // then are the progress bar and enabled states pushed.
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView1.setVisibility(modelUserStateLoadingVisibleViewGONEViewVISIBLE);
            this.privacySettingsDcpS.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            this.privacySettingsDppS.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            this.privacySettingsOcpS.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            this.privacySettingsOppS.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            this.privacySettingsSaveBtn.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            this.privacySettingsSbdS.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            this.privacySettingsScS.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            this.privacySettingsScmS.setEnabled(modelUserStateHasLoadedModelUserStateInt8);
            // The smb switch is the one control enabled by the model's monetization check instead
            // of by hasLoaded.
            this.privacySettingsSmbS.setEnabled(modelUserStateEnableMonetization);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Each setChecked below runs only when its own LiveData bit, the model bit or the
            // invalidate bit is set, so unrelated changes do not touch the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsDcpS, androidXDatabindingViewDataBindingSafeUnboxModelDownloadCPGetValue);
        }
        // Only invalidateAll sets 0x400, so the listeners are attached on the first bind and after
        // any later invalidateAll, not on every value change. The null argument means no separate
        // OnCheckedChangeListener is installed alongside the inverse listener.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsDcpS, null, privacySettingsDcpSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsDppS, null, privacySettingsDppSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsOcpS, null, privacySettingsOcpSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsOppS, null, privacySettingsOppSandroidCheckedAttrChanged);
            // A click on the save button goes through mCallback112 into _internalCallbackOnClick
            // with sourceId 1.
            this.privacySettingsSaveBtn.setOnClickListener(mCallback112);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsSbdS, null, privacySettingsSbdSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsScS, null, privacySettingsScSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsScmS, null, privacySettingsScmSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsSmbS, null, privacySettingsSmbSandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsDppS, androidXDatabindingViewDataBindingSafeUnboxModelDownloadPPGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsOcpS, androidXDatabindingViewDataBindingSafeUnboxModelOpenCPGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsOppS, androidXDatabindingViewDataBindingSafeUnboxModelOpenPPGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsSbdS, androidXDatabindingViewDataBindingSafeUnboxModelShowBDGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsScS, androidXDatabindingViewDataBindingSafeUnboxModelShowCountryGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsScmS, androidXDatabindingViewDataBindingSafeUnboxModelShowCMGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsSmbS, androidXDatabindingViewDataBindingSafeUnboxModelShowMBGetValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener privacySettingsDcpSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the dcp switch's checked state changes and copies it into model.downloadCP.
        // The anonymous listener is a field initializer, so it exists before the constructor body
        // runs invalidateAll and executeBindings attaches it.
        @Override
        public void onChange() {
            // Inverse of model.downloadCP
            boolean modelDownloadCP = privacySettingsDcpS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.downloadCP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadCP1 = null;
            // model.downloadCP != null
            boolean modelDownloadCP1JavaLangObjectNull = false;



            // If there is no model or no downloadCP LiveData, the toggle is dropped and the model
            // keeps its old value.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelDownloadCP1 = model.getDownloadCP();

                modelDownloadCP1JavaLangObjectNull = (modelDownloadCP1) != (null);
                if (modelDownloadCP1JavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread. It reaches this
                    // binding's own observer, which sets 0x20 and rebinds the dcp switch to the
                    // value it already shows.
                    modelDownloadCP1.setValue(((boolean) (modelDownloadCP)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener privacySettingsDppSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the dpp switch into model.downloadPP, which reaches bit 0x100.
        @Override
        public void onChange() {
            // Inverse of model.downloadPP
            boolean modelDownloadPP = privacySettingsDppS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.downloadPP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadPP1 = null;
            // model.downloadPP != null
            boolean modelDownloadPP1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelDownloadPP1 = model.getDownloadPP();

                modelDownloadPP1JavaLangObjectNull = (modelDownloadPP1) != (null);
                if (modelDownloadPP1JavaLangObjectNull) {




                    modelDownloadPP1.setValue(((boolean) (modelDownloadPP)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener privacySettingsOcpSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the ocp switch into model.openCP, which reaches bit 0x40.
        @Override
        public void onChange() {
            // Inverse of model.openCP
            boolean modelOpenCP = privacySettingsOcpS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.openCP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenCP1 = null;
            // model.openCP != null
            boolean modelOpenCP1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelOpenCP1 = model.getOpenCP();

                modelOpenCP1JavaLangObjectNull = (modelOpenCP1) != (null);
                if (modelOpenCP1JavaLangObjectNull) {




                    modelOpenCP1.setValue(((boolean) (modelOpenCP)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener privacySettingsOppSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the opp switch into model.openPP, which reaches bit 0x1.
        @Override
        public void onChange() {
            // Inverse of model.openPP
            boolean modelOpenPP = privacySettingsOppS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.openPP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenPP1 = null;
            // model.openPP != null
            boolean modelOpenPP1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelOpenPP1 = model.getOpenPP();

                modelOpenPP1JavaLangObjectNull = (modelOpenPP1) != (null);
                if (modelOpenPP1JavaLangObjectNull) {




                    modelOpenPP1.setValue(((boolean) (modelOpenPP)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener privacySettingsSbdSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the sbd switch into model.showBD, which reaches bit 0x8.
        @Override
        public void onChange() {
            // Inverse of model.showBD
            boolean modelShowBD = privacySettingsSbdS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showBD
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowBD1 = null;
            // model.showBD != null
            boolean modelShowBD1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelShowBD1 = model.getShowBD();

                modelShowBD1JavaLangObjectNull = (modelShowBD1) != (null);
                if (modelShowBD1JavaLangObjectNull) {




                    modelShowBD1.setValue(((boolean) (modelShowBD)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener privacySettingsScSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the sc switch into model.showCountry, which reaches bit 0x2.
        @Override
        public void onChange() {
            // Inverse of model.showCountry
            boolean modelShowCountry = privacySettingsScS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showCountry
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCountry1 = null;
            // model.showCountry != null
            boolean modelShowCountry1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelShowCountry1 = model.getShowCountry();

                modelShowCountry1JavaLangObjectNull = (modelShowCountry1) != (null);
                if (modelShowCountry1JavaLangObjectNull) {




                    modelShowCountry1.setValue(((boolean) (modelShowCountry)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener privacySettingsScmSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the scm switch into model.showCM, which reaches bit 0x10.
        @Override
        public void onChange() {
            // Inverse of model.showCM
            boolean modelShowCM = privacySettingsScmS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showCM
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCM1 = null;
            // model.showCM != null
            boolean modelShowCM1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelShowCM1 = model.getShowCM();

                modelShowCM1JavaLangObjectNull = (modelShowCM1) != (null);
                if (modelShowCM1JavaLangObjectNull) {




                    modelShowCM1.setValue(((boolean) (modelShowCM)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener privacySettingsSmbSandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the smb switch into model.showMB, which reaches bit 0x80. This
        // switch can only be toggled while the monetization check has enabled it.
        @Override
        public void onChange() {
            // Inverse of model.showMB
            boolean modelShowMB = privacySettingsSmbS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showMB
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowMB1 = null;
            // model.showMB != null
            boolean modelShowMB1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelShowMB1 = model.getShowMB();

                modelShowMB1JavaLangObjectNull = (modelShowMB1) != (null);
                if (modelShowMB1JavaLangObjectNull) {




                    modelShowMB1.setValue(((boolean) (modelShowMB)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because the save button's callback, built with id 1, is the only
        // one. With no model set, the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // Only the model method is invoked here. Whatever saving happens is up to the model,
            // which can read the current switch states from its LiveData.
            model.onSaveChangesClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
