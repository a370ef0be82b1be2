/*
 * Connects a privacy-settings layout to a PrivacySettingsViewModel. Eight switches are bound both
 * ways to Boolean MutableLiveData, a progress bar and the enabled state of the controls follow the
 * model's user-state LiveData, and a save button calls the model. Model changes arrive through
 * setModel or onFieldChange, which set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose bits were set. Switch toggles
 * flow back through the InverseBindingListener fields into the model's LiveData, which notifies
 * this binding again, so each value makes a round trip that ends when the switch already shows it.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.solbeno.whatstory.BR;
import com.solbeno.whatstory.R;

/**
 * Implements the callback OnClickListener's Listener interface, so the one save-button listener
 * built in the constructor can hand its clicks back to _internalCallbackOnClick along with its
 * source id.
 */
public class ActivityPrivacySettingsBindingImpl extends ActivityPrivacySettingsBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings is given no included layouts to resolve as child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 11 to 28 of the bindings array, so mapBindings can place
     * those views by id. Slots 0 to 10 hold the bound views, whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the constructor casts back out of the
        // bindings array. For example, main_title_panel goes to slot 11, which the constructor
        // casts to the Toolbar, and main_title goes to slot 12, which it casts to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_title_panel, 11);
        sViewsWithIds.put(R.id.main_title, 12);
        sViewsWithIds.put(R.id.privacy_settings_opp_t, 13);
        sViewsWithIds.put(R.id.privacy_settings_opp_h, 14);
        sViewsWithIds.put(R.id.privacy_settings_dpp_t, 15);
        sViewsWithIds.put(R.id.privacy_settings_dpp_h, 16);
        sViewsWithIds.put(R.id.privacy_settings_sbd_t, 17);
        sViewsWithIds.put(R.id.privacy_settings_sbd_h, 18);
        sViewsWithIds.put(R.id.privacy_settings_sc_t, 19);
        sViewsWithIds.put(R.id.privacy_settings_sc_h, 20);
        sViewsWithIds.put(R.id.privacy_settings_scm_t, 21);
        sViewsWithIds.put(R.id.privacy_settings_scm_h, 22);
        sViewsWithIds.put(R.id.privacy_settings_ocp_t, 23);
        sViewsWithIds.put(R.id.privacy_settings_ocp_h, 24);
        sViewsWithIds.put(R.id.privacy_settings_dcp_t, 25);
        sViewsWithIds.put(R.id.privacy_settings_dcp_h, 26);
        sViewsWithIds.put(R.id.privacy_settings_smb_t, 27);
        sViewsWithIds.put(R.id.privacy_settings_smb_h, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar at slot 1. executeBindings hides it with GONE once the user state reports
     * hasLoaded and shows it in every other case, including a null state or a null model.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * One listener object shared by the save button. It is built in the constructor with source id
     * 1 and attached only in the initial-binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 29-entry array (slots 0 to 28) using the tags
     * and the id map above. The private constructor then casts each slot into its typed field.
     */
    public ActivityPrivacySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of locally observed fields. It matches the localFieldId values
     * 0 to 8 handled in onFieldChange and the slots registered with updateLiveDataRegistration in
     * executeBindings.
     */
    private ActivityPrivacySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[15]
            , null
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Slots 0 and 1 are the root ConstraintLayout and the progress bar, which this class keeps
        // in its own fields rather than passing to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the bound views served only to locate them while mapping, so each one is
        // reset to null once its view has been captured.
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
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback53 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit and asks for the first executeBindings pass, which reads
        // every model value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of OR-ing it in. That single bit is enough to refresh every view,
     * because each mask tested in executeBindings contains 0x400, either through 0x600 or as 0x400
     * alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1L, with all bits set, so this reports true from construction until
     * the first executeBindings pass clears the flags. After that it is true only while some
     * change bit is waiting.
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
     * Variable id 7 is the model, the same id that setModel passes to notifyPropertyChanged. Any
     * other id is ignored and reported as not set by returning false. A non-null value of another
     * type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks bit 0x200 and does not read the LiveData here. Every mask in executeBindings
     * contains 0x200, so the next pass re-reads all nine LiveData from the new model and moves
     * each observer registration over to them. A null model is accepted: all reads then yield
     * null, the switches show unchecked, the progress bar shows and the controls are disabled.
     */
    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anyone observing this binding's properties that variable 7, the model, has
        // changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot it was registered under in
     * executeBindings. Returning true asks for a rebind, and an id outside 0 to 8 returns false so
     * nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Slot 0, openPP. Like each handler below, it reacts only to BR._all, the id a LiveData change
     * arrives with, and sets just its own bit, so only the views depending on that one LiveData
     * are refreshed.
     */
    private boolean onChangeModelOpenPP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOpenPP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCountry(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, userState, sets bit 0x4. Through mask 0x604 this bit drives the progress bar and the
     * enabled state of all nine controls, not any checked state.
     */
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowBD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowBD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, showCM, sets 0x10. Traced through: executeBindings then matches only mask 0x610
     * among the per-value branches, so only the Scm switch is re-checked.
     */
    private boolean onChangeModelShowCM(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowCM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadCP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDownloadCP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOpenCP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOpenCP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowMB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowMB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadPP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDownloadPP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a rebind pass in two phases. The first reads the model values whose bits are set and
     * registers observers. The second writes to the views, using the same masks so each view is
     * touched only when its inputs were read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being updated sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A branch that is skipped leaves its defaults
        // unused, because the matching view update below is guarded by the same mask.
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
        java.lang.Boolean modelOpenPPGetValueJavaLangBooleanFalse = null;
        com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelOpenPPGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowCountryGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowBDGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowCMGetValue = false;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> modelUserStateGetValue = null;
        java.lang.Boolean modelShowCountryGetValueJavaLangBooleanFalse = null;
        java.lang.Boolean modelDownloadCPGetValueJavaLangBooleanFalse = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowBD = null;
        java.lang.Boolean modelOpenCPGetValueJavaLangBooleanFalse = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenCP = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDownloadCPGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelOpenCPGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCM = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenPP = null;
        java.lang.Boolean modelShowBDGetValueJavaLangBooleanFalse = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCountry = null;
        java.lang.Boolean modelDownloadPPGetValueJavaLangBooleanFalse = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadCP = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadPP = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowMB = null;
        java.lang.Boolean modelShowCMGetValueJavaLangBooleanFalse = null;
        java.lang.Boolean modelShowMBGetValueJavaLangBooleanFalse = null;
        boolean userStateHasLoadedEnabledMonetization = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDownloadPPGetValue = false;
        int userStateHasLoadedViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowMBGetValue = false;
        boolean userStateHasLoadedTrue = false;

        // 0x7ff covers bits 0 to 10, which are the nine LiveData bits, the model bit and the
        // initial-binding bit. With none of them set, no model value is read at all.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // 0x601 is the initial-binding bit 0x400, the model bit 0x200 and openPP's bit
                // 0x1. openPP is re-read when any of these is set, and not when some other
                // LiveData changes.
                if ((dirtyFlags & 0x601L) != 0) {
                        if (model != null) {
                            // read model.openPP
                            modelOpenPP = model.getOpenPP();
                        }
                        // Ties slot 0 to whatever LiveData the current model returns. When the
                        // model is null, passing null drops the observer on the earlier LiveData,
                        // so a replaced model stops triggering rebinds.
                        updateLiveDataRegistration(0, modelOpenPP);


                        // getValue can be null before any value has been set. safeUnbox turns that
                        // null into false, so the switch shows unchecked instead of throwing on
                        // unboxing.
                        if (modelOpenPP != null) {
                            // read model.openPP.getValue()
                            modelOpenPPGetValueJavaLangBooleanFalse = modelOpenPP.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.openPP.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelOpenPPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelOpenPPGetValueJavaLangBooleanFalse);
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        if (model != null) {
                            // read model.showCountry
                            modelShowCountry = model.getShowCountry();
                        }
                        updateLiveDataRegistration(1, modelShowCountry);


                        if (modelShowCountry != null) {
                            // read model.showCountry.getValue()
                            modelShowCountryGetValueJavaLangBooleanFalse = modelShowCountry.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showCountry.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowCountryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowCountryGetValueJavaLangBooleanFalse);
                }
                // 0x604 brings userState's bit 0x4 in with the model and initial bits. This branch
                // produces three results: the enabled flag for the monetization switch, hasLoaded,
                // and the progress bar's visibility.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (model != null) {
                            // read model.userState
                            modelUserState = model.getUserState();
                        }
                        updateLiveDataRegistration(2, modelUserState);


                        if (modelUserState != null) {
                            // read model.userState.getValue()
                            modelUserStateGetValue = modelUserState.getValue();
                        }
                        // enableMonetizationBtn is called only with a non-null model, but it
                        // receives the state value, which may itself be null. With a null model
                        // the flag keeps its default of false, so the Smb switch is disabled.
                        if (model != null) {
                            // read model.enableMonetizationBtn(model.userState.getValue())
                            userStateHasLoadedEnabledMonetization = model.enableMonetizationBtn(modelUserStateGetValue);
                    }


                    // read model.userState.getValue().hasLoaded
                    userStateHasLoadedTrue = (modelUserStateGetValue) != null ? modelUserStateGetValue.getHasLoaded() : false;
                    // Records the hasLoaded outcome in the local flag copy, as 0x1000 when loaded
                    // and 0x800 when not, matching the flag mapping at the end of the class.
                    if((dirtyFlags & 0x604L) != 0) {
                        if(userStateHasLoadedTrue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read model.userState.getValue().hasLoaded ? View.GONE : View.VISIBLE
                    userStateHasLoadedViewGONEViewVISIBLE = ((userStateHasLoadedTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // showBD uses mask 0x608. Its result feeds only the Sbd switch's checked state.
                if ((dirtyFlags & 0x608L) != 0) {
                        if (model != null) {
                            // read model.showBD
                            modelShowBD = model.getShowBD();
                        }
                        updateLiveDataRegistration(3, modelShowBD);


                        if (modelShowBD != null) {
                            // read model.showBD.getValue()
                            modelShowBDGetValueJavaLangBooleanFalse = modelShowBD.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showBD.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowBDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowBDGetValueJavaLangBooleanFalse);
                }
                // showCM uses mask 0x610. Its result feeds only the Scm switch.
                if ((dirtyFlags & 0x610L) != 0) {
                        if (model != null) {
                            // read model.showCM
                            modelShowCM = model.getShowCM();
                        }
                        updateLiveDataRegistration(4, modelShowCM);


                        if (modelShowCM != null) {
                            // read model.showCM.getValue()
                            modelShowCMGetValueJavaLangBooleanFalse = modelShowCM.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showCM.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowCMGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowCMGetValueJavaLangBooleanFalse);
                }
                // downloadCP uses mask 0x620 and slot 5. Its result feeds the Dcp switch.
                if ((dirtyFlags & 0x620L) != 0) {
                        if (model != null) {
                            // read model.downloadCP
                            modelDownloadCP = model.getDownloadCP();
                        }
                        updateLiveDataRegistration(5, modelDownloadCP);


                        if (modelDownloadCP != null) {
                            // read model.downloadCP.getValue()
                            modelDownloadCPGetValueJavaLangBooleanFalse = modelDownloadCP.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.downloadCP.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelDownloadCPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelDownloadCPGetValueJavaLangBooleanFalse);
                }
                // openCP uses mask 0x640 and slot 6. Its result feeds the Ocp switch.
                if ((dirtyFlags & 0x640L) != 0) {
                        if (model != null) {
                            // read model.openCP
                            modelOpenCP = model.getOpenCP();
                        }
                        updateLiveDataRegistration(6, modelOpenCP);


                        if (modelOpenCP != null) {
                            // read model.openCP.getValue()
                            modelOpenCPGetValueJavaLangBooleanFalse = modelOpenCP.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.openCP.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelOpenCPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelOpenCPGetValueJavaLangBooleanFalse);
                }
                // showMB uses mask 0x680 and slot 7. For example, a change to showMB sets 0x80,
                // and 0x80 & 0x680 is non-zero, so only this branch and the Smb checked update
                // run.
                if ((dirtyFlags & 0x680L) != 0) {
                        if (model != null) {
                            // read model.showMB
                            modelShowMB = model.getShowMB();
                        }
                        updateLiveDataRegistration(7, modelShowMB);


                        if (modelShowMB != null) {
                            // read model.showMB.getValue()
                            modelShowMBGetValueJavaLangBooleanFalse = modelShowMB.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showMB.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowMBGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowMBGetValueJavaLangBooleanFalse);
                }
                // downloadPP uses mask 0x700, which is 0x400, 0x200 and its own 0x100. Its result
                // feeds the Dpp switch.
                if ((dirtyFlags & 0x700L) != 0) {
                        if (model != null) {
                            // read model.downloadPP
                            modelDownloadPP = model.getDownloadPP();
                        }
                        updateLiveDataRegistration(8, modelDownloadPP);


                        if (modelDownloadPP != null) {
                            // read model.downloadPP.getValue()
                            modelDownloadPPGetValueJavaLangBooleanFalse = modelDownloadPP.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.downloadPP.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelDownloadPPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelDownloadPPGetValueJavaLangBooleanFalse);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {

            // GONE when hasLoaded is true and VISIBLE otherwise, so a null state keeps the
            // progress bar on screen.
            this.mboundView1.setVisibility(userStateHasLoadedViewGONEViewVISIBLE);
            // Seven switches and the save button become usable only once the user state has
            // loaded. This keeps edits and saves from happening before loaded values are shown.
            this.privacySettingsDcpS.setEnabled(userStateHasLoadedTrue);
            this.privacySettingsDppS.setEnabled(userStateHasLoadedTrue);
            this.privacySettingsOcpS.setEnabled(userStateHasLoadedTrue);
            this.privacySettingsOppS.setEnabled(userStateHasLoadedTrue);
            this.privacySettingsSaveBtn.setEnabled(userStateHasLoadedTrue);
            this.privacySettingsSbdS.setEnabled(userStateHasLoadedTrue);
            this.privacySettingsScS.setEnabled(userStateHasLoadedTrue);
            this.privacySettingsScmS.setEnabled(userStateHasLoadedTrue);
            // The monetization switch follows enableMonetizationBtn instead of hasLoaded, so it
            // can stay disabled after loading, depending on what the model returns.
            this.privacySettingsSmbS.setEnabled(userStateHasLoadedEnabledMonetization);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The Dcp switch shows downloadCP. The switch abbreviations do not all match their
            // LiveData names, so each pairing is noted below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsDcpS, androidxDatabindingViewDataBindingSafeUnboxModelDownloadCPGetValue);
        }
        // Only the initial-binding bit reaches this block. It is set by invalidateAll and by the
        // starting value of -1L, so listeners are attached on the first pass and again only after
        // another invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            // Passes a null plain OnCheckedChangeListener and the inverse listener. The adapter
            // calls the inverse listener whenever the user's toggle changes the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsDcpS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsDcpSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsDppS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsDppSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsOcpS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsOcpSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsOppS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsOppSandroidCheckedAttrChanged);
            // The save button gets the shared callback, which reaches the model through
            // _internalCallbackOnClick.
            this.privacySettingsSaveBtn.setOnClickListener(mCallback53);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsSbdS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsSbdSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsScS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsScSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsScmS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsScmSandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacySettingsSmbS, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacySettingsSmbSandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The Dpp switch shows downloadPP.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsDppS, androidxDatabindingViewDataBindingSafeUnboxModelDownloadPPGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The Ocp switch shows openCP.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsOcpS, androidxDatabindingViewDataBindingSafeUnboxModelOpenCPGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The Opp switch shows openPP.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsOppS, androidxDatabindingViewDataBindingSafeUnboxModelOpenPPGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The Sbd switch shows showBD.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsSbdS, androidxDatabindingViewDataBindingSafeUnboxModelShowBDGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The Sc switch shows showCountry.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsScS, androidxDatabindingViewDataBindingSafeUnboxModelShowCountryGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The Scm switch shows showCM.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsScmS, androidxDatabindingViewDataBindingSafeUnboxModelShowCMGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The Smb switch shows showMB, although its enabled state comes from
            // enableMonetizationBtn.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsSmbS, androidxDatabindingViewDataBindingSafeUnboxModelShowMBGetValue);
        }
    }
    /**
     * Only one callback, with source id 1, is created, so sourceId is not examined. The model is
     * read when the click happens; with no model set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onSaveChangesClicked();
        }
    }
    /**
     * Runs when the user toggles the Dcp switch and copies isChecked into model.downloadCP. That
     * write makes the LiveData emit, which leads to onFieldChange slot 5, bit 0x20 and setChecked
     * with the same value. The adapter skips setting a value the switch already has, which ends
     * the round trip. With a null model or a null LiveData the toggle is dropped, and the switch
     * keeps a state the model never receives.
     */
    private InverseBindingListener privacySettingsDcpSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.downloadCP
            boolean privacySettingsDcpSandroidChecked = privacySettingsDcpS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.downloadCP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadCP = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.downloadCP != null
            boolean modelDownloadCPJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelDownloadCP = model.getDownloadCP();

                modelDownloadCPJavaLangObjectNull = (modelDownloadCP) != (null);
                if (modelDownloadCPJavaLangObjectNull) {




                    // setValue on a MutableLiveData must run on the main thread. This listener is
                    // invoked from the switch's check-change callback on the UI thread.
                    modelDownloadCP.setValue(((boolean) (privacySettingsDcpSandroidChecked)));
                }
            }
        }
    };
    /**
     * Same round trip for the Dpp switch and downloadPP, observed in slot 8 under bit 0x100.
     */
    private InverseBindingListener privacySettingsDppSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.downloadPP
            boolean privacySettingsDppSandroidChecked = privacySettingsDppS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.downloadPP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDownloadPP = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.downloadPP != null
            boolean modelDownloadPPJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelDownloadPP = model.getDownloadPP();

                modelDownloadPPJavaLangObjectNull = (modelDownloadPP) != (null);
                if (modelDownloadPPJavaLangObjectNull) {




                    modelDownloadPP.setValue(((boolean) (privacySettingsDppSandroidChecked)));
                }
            }
        }
    };
    /**
     * Same round trip for the Ocp switch and openCP, observed in slot 6 under bit 0x40.
     */
    private InverseBindingListener privacySettingsOcpSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.openCP
            boolean privacySettingsOcpSandroidChecked = privacySettingsOcpS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.openCP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenCP = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.openCP != null
            boolean modelOpenCPJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelOpenCP = model.getOpenCP();

                modelOpenCPJavaLangObjectNull = (modelOpenCP) != (null);
                if (modelOpenCPJavaLangObjectNull) {




                    modelOpenCP.setValue(((boolean) (privacySettingsOcpSandroidChecked)));
                }
            }
        }
    };
    /**
     * Same round trip for the Opp switch and openPP, observed in slot 0 under bit 0x1.
     */
    private InverseBindingListener privacySettingsOppSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.openPP
            boolean privacySettingsOppSandroidChecked = privacySettingsOppS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.openPP
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOpenPP = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.openPP != null
            boolean modelOpenPPJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelOpenPP = model.getOpenPP();

                modelOpenPPJavaLangObjectNull = (modelOpenPP) != (null);
                if (modelOpenPPJavaLangObjectNull) {




                    modelOpenPP.setValue(((boolean) (privacySettingsOppSandroidChecked)));
                }
            }
        }
    };
    /**
     * Same round trip for the Sbd switch and showBD, observed in slot 3 under bit 0x8.
     */
    private InverseBindingListener privacySettingsSbdSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.showBD
            boolean privacySettingsSbdSandroidChecked = privacySettingsSbdS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.showBD
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowBD = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showBD != null
            boolean modelShowBDJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelShowBD = model.getShowBD();

                modelShowBDJavaLangObjectNull = (modelShowBD) != (null);
                if (modelShowBDJavaLangObjectNull) {




                    modelShowBD.setValue(((boolean) (privacySettingsSbdSandroidChecked)));
                }
            }
        }
    };
    /**
     * Same round trip for the Sc switch and showCountry, observed in slot 1 under bit 0x2.
     */
    private InverseBindingListener privacySettingsScSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.showCountry
            boolean privacySettingsScSandroidChecked = privacySettingsScS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.showCountry
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCountry = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showCountry != null
            boolean modelShowCountryJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelShowCountry = model.getShowCountry();

                modelShowCountryJavaLangObjectNull = (modelShowCountry) != (null);
                if (modelShowCountryJavaLangObjectNull) {




                    modelShowCountry.setValue(((boolean) (privacySettingsScSandroidChecked)));
                }
            }
        }
    };
    /**
     * Same round trip for the Scm switch and showCM, observed in slot 4 under bit 0x10.
     */
    private InverseBindingListener privacySettingsScmSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.showCM
            boolean privacySettingsScmSandroidChecked = privacySettingsScmS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.showCM
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCM = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showCM != null
            boolean modelShowCMJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelShowCM = model.getShowCM();

                modelShowCMJavaLangObjectNull = (modelShowCM) != (null);
                if (modelShowCMJavaLangObjectNull) {




                    modelShowCM.setValue(((boolean) (privacySettingsScmSandroidChecked)));
                }
            }
        }
    };
    /**
     * Same round trip for the Smb switch and showMB, observed in slot 7 under bit 0x80. While the
     * switch is disabled by enableMonetizationBtn, the user cannot toggle it, so this listener is
     * not triggered.
     */
    private InverseBindingListener privacySettingsSmbSandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.showMB
            boolean privacySettingsSmbSandroidChecked = privacySettingsSmbS.isChecked();
            // model
            com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModel model = mModel;
            // model.showMB
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowMB = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showMB != null
            boolean modelShowMBJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelShowMB = model.getShowMB();

                modelShowMBJavaLangObjectNull = (modelShowMB) != (null);
                if (modelShowMBJavaLangObjectNull) {




                    modelShowMB.setValue(((boolean) (privacySettingsSmbSandroidChecked)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): model.openPP
        flag 1 (0x2L): model.showCountry
        flag 2 (0x4L): model.userState
        flag 3 (0x8L): model.showBD
        flag 4 (0x10L): model.showCM
        flag 5 (0x20L): model.downloadCP
        flag 6 (0x40L): model.openCP
        flag 7 (0x80L): model.showMB
        flag 8 (0x100L): model.downloadPP
        flag 9 (0x200L): model
        flag 10 (0x400L): initial binding
        flag 11 (0x800L): userState.hasLoaded false
        flag 12 (0x1000L): userState.hasLoaded true
    flag mapping end*/
}
