/*
 * Binds the about-settings layout to an AboutSettingsViewModel. The constructor stores the views
 * found by mapBindings, clears their tags and queues a first full bind. Each of seven LiveData
 * properties of the model is observed under a local field id 0–6, and a change sets its bit in
 * mDirtyFlags. executeBindings then takes a snapshot of those bits and refreshes only the views
 * whose masks intersect it. Three edit fields write typed text back into the model's
 * MutableLiveData through inverse listeners, and two click callbacks forward to the model's save
 * and cover-selection methods; all dirty-flag access is synchronized on the binding itself.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * Implements the click Listener interface so the two OnClickListener wrappers made in the
 * constructor can route clicks back here by their numeric source id.
 */
public class ActivityAboutSettingsBindingLandImpl extends ActivityAboutSettingsBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Left null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry no binding expression; the other views
     * (slots 0–10) are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11–14 come after the tagged views 0–10, which is why mapBindings is asked for 15
        // slots in total.
        sViewsWithIds.put(R.id.about_settings_save_scrol, 11);
        sViewsWithIds.put(R.id.main_title, 12);
        sViewsWithIds.put(R.id.about_settings_cover_con, 13);
        sViewsWithIds.put(R.id.about_settings_guideline, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress indicator whose visibility follows the hasLoaded flag of userState in
     * executeBindings: GONE once loaded, VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * Shows the cover through setImage and forwards taps to callback id 1.
     */
    @NonNull
    private final com.solbeno.whatstory.internal.views.loader.LoaderImageView mboundView2;
    /**
     * Shown only when model.noCover(...) returns true; hidden when it is false or when there is no
     * model.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityAboutSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the 15-slot view array once and hands it to the private constructor; the array
        // size must reach the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAboutSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed as local field count matches the seven LiveData ids 0–6 given to
        // updateLiveDataRegistration, and every registered id must stay below it. The casts map
        // array slots to the superclass fields, for example slot 7 is the description edit field
        // and slot 6 is its layout.
        super(bindingComponent, root, 7
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the lookup tag on each tagged view once the view has been stored in a field.
        this.aboutSettingsDesc.setTag(null);
        this.aboutSettingsDescLayout.setTag(null);
        this.aboutSettingsQuote.setTag(null);
        this.aboutSettingsQuoteLayout.setTag(null);
        this.aboutSettingsSaveBtn.setTag(null);
        this.aboutSettingsUsername.setTag(null);
        this.aboutSettingsUsernameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solbeno.whatstory.internal.views.loader.LoaderImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Associates the root view with this binding so a later lookup of the binding from the
        // root finds this instance.
        setRootTag(root);
        // listeners
        mCallback146 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the values that _internalCallbackOnClick switches on: 1 for the
        // cover image and 2 for the save button, as wired in executeBindings.
        mCallback145 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are assigned, because the first pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with only 0x100, the initial-binding bit. That bit is
                // part of every mask in executeBindings (0x181, 0x182, 0x19c, 0x1a0, 0x1c0, 0x188,
                // 0x18c), so the next pass rereads every property and also installs the listeners
                // that are attached only under 0x100.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it, so the views change on that later
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from setModel, invalidateAll or a LiveData change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one this layout accepts. Any other id returns false so the
        // caller can tell it was not handled, and the value is ignored.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel Model) {
        // The field is written before the bit is set so the pass that the bit triggers reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a model change refreshes every view and re-registers
            // all seven observers against the new model's LiveData. With a null model, null is
            // registered in each slot, which drops the old registrations.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding object that property 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId emits; the id picks the handler
        // that marks the matching bit, and returning true asks the base class for a rebind.
        // Example: quote emits under id 6, onChangeModelQuote sets 0x40, and the next pass updates
        // only the view under mask 0x1c0, the quote field.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelUserCoverUri((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 4 :
                return onChangeModelUserCoverPlaceholder((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelUsernameErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelQuote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0–6 are never registered here, so they cause no rebind.
        return false;
    }
    private boolean onChangeModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUsername, int fieldId) {
        // LiveData emissions arrive with fieldId 0, meaning the whole value changed; any other
        // fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside masks 0x19c and 0x18c, so a new cover Uri refreshes both the cover
     * image and the no-cover text.
     */
    private boolean onChangeModelUserCoverUri(androidx.lifecycle.LiveData<android.net.Uri> ModelUserCoverUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls inside masks 0x19c, 0x188 and 0x18c. One state emission therefore refreshes
     * the cover image, the enabled states, the progress bar and the no-cover text.
     */
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls only inside mask 0x19c, so a placeholder change redraws just the cover image.
     */
    private boolean onChangeModelUserCoverPlaceholder(androidx.lifecycle.LiveData<java.lang.Integer> ModelUserCoverPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls only inside mask 0x1a0, the error shown on the username layout.
     */
    private boolean onChangeModelUsernameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelUsernameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQuote(androidx.lifecycle.MutableLiveData<java.lang.String> ModelQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Makes one pass over a snapshot of the dirty bits. It first reads each group of properties
     * whose mask intersects the snapshot, registering observers as it goes, and then writes to the
     * views. A value left at its default is never written, because the same mask guards both its
     * read and its write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under one lock means a change that arrives during
            // this pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUsernameAndroidxLifecycleMutableLiveDataGetValue = null;
        java.lang.String modelDescriptionAndroidxLifecycleMutableLiveDataGetValue = null;
        // Reads the model field once so the whole pass works on one model even if setModel runs
        // meanwhile.
        com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
        boolean modelLoadedAndNotCreated = false;
        int modelNocovermboundView2ViewVISIBLEViewGONE = 0;
        java.lang.Integer modelUsernameErrorMessageAndroidxLifecycleLiveDataGetValue = null;
        int androidInt0ModelUserCoverPlaceholderAndroidxLifecycleLiveDataGetValue = 0;
        boolean modelUserStateHasLoaded = false;
        android.net.Uri modelUserCoverUriAndroidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<android.net.Uri> modelUserCoverUri = null;
        java.lang.String modelQuoteAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelUserCoverPlaceholder = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelUsernameErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelQuote = null;
        int modelUserStateHasLoadedViewGONEViewVISIBLE = 0;
        java.lang.Integer modelUserCoverPlaceholderAndroidxLifecycleLiveDataGetValue = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> modelUserState1GetValue = null;
        boolean modelNoCovermboundView2ViewVISIBLEViewGONE = false;

        // 0x1ff covers bits 0–8. A snapshot with none of them set skips every read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.username
                        modelUsername = model.getUsername();
                    }
                    // Registers the current LiveData for id 0, replacing any earlier one. When the
                    // model is null, null is registered, so an old model's username no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, modelUsername);


                    // With no model or no LiveData the value stays null, and the edit field later
                    // receives null as its text.
                    if (modelUsername != null) {
                        // read model.username.getValue()
                        modelUsernameAndroidxLifecycleMutableLiveDataGetValue = modelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                    updateLiveDataRegistration(1, modelDescription);


                    if (modelDescription != null) {
                        // read model.description.getValue()
                        modelDescriptionAndroidxLifecycleMutableLiveDataGetValue = modelDescription.getValue();
                    }
            }
            // Cover Uri, state and placeholder are read together because setImage needs all three,
            // so any one of their bits (mask 0x19c) rereads all of them.
            if ((dirtyFlags & 0x19cL) != 0) {

                    if (model != null) {
                        // read model.userCoverUri
                        modelUserCoverUri = model.getUserCoverUri();
                        // read model.userState
                        modelUserState1 = model.getUserState();
                        // read model.userCoverPlaceholder
                        modelUserCoverPlaceholder = model.getUserCoverPlaceholder();
                    }
                    updateLiveDataRegistration(2, modelUserCoverUri);
                    updateLiveDataRegistration(3, modelUserState1);
                    updateLiveDataRegistration(4, modelUserCoverPlaceholder);


                    if (modelUserCoverUri != null) {
                        // read model.userCoverUri.getValue()
                        modelUserCoverUriAndroidxLifecycleLiveDataGetValue = modelUserCoverUri.getValue();
                    }
                    if (modelUserState1 != null) {
                        // read model.userState.getValue()
                        modelUserState1GetValue = modelUserState1.getValue();
                    }
                    // The placeholder is boxed. After this read, safeUnbox turns a null value (no
                    // model, or nothing set yet) into 0 instead of throwing.
                    if (modelUserCoverPlaceholder != null) {
                        // read model.userCoverPlaceholder.getValue()
                        modelUserCoverPlaceholderAndroidxLifecycleLiveDataGetValue = modelUserCoverPlaceholder.getValue();
                    }


                    // read androidInt0 ? model.userCoverPlaceholder.getValue()
                    androidInt0ModelUserCoverPlaceholderAndroidxLifecycleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelUserCoverPlaceholderAndroidxLifecycleLiveDataGetValue);

                // Nested inside the 0x19c block because 0x188 is a subset of it, so the state
                // value is already read. Example: a state whose hasLoaded is true gives a GONE
                // progress bar and enabled description, quote and save controls. A null state
                // leaves hasLoaded false, which shows the progress bar and disables them.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (modelUserState1GetValue != null) {
                            // read model.userState.getValue().hasLoaded
                            modelUserStateHasLoaded = modelUserState1GetValue.getHasLoaded();
                        }
                        if (modelUserStateHasLoaded) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                        // loadedAndNotCreated receives the raw state value, which can be null, and
                        // its result alone decides whether the username layout is enabled.
                        if (model != null) {
                            // read model.loadedAndNotCreated(model.userState.getValue())
                            modelLoadedAndNotCreated = model.loadedAndNotCreated(modelUserState1GetValue);
                        }


                        // read model.userState.hasLoaded ? View.GONE : View.VISIBLE
                        modelUserStateHasLoadedViewGONEViewVISIBLE = ((modelUserStateHasLoaded) ? (View.GONE) : (View.VISIBLE));
                }
                // Also a subset of 0x19c, so both the state and the cover Uri are already read.
                // noCover true makes mboundView3 VISIBLE and false makes it GONE; a null model
                // leaves the flag false and so hides it.
                if ((dirtyFlags & 0x18cL) != 0) {

                        if (model != null) {
                            // read model.noCover(model.userState.getValue(), model.userCoverUri.getValue())
                            modelNoCovermboundView2ViewVISIBLEViewGONE = model.noCover(modelUserState1GetValue, modelUserCoverUriAndroidxLifecycleLiveDataGetValue);
                        }
                        if (modelNoCovermboundView2ViewVISIBLEViewGONE) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }


                        // read model.noCover(...) ? View.VISIBLE : View.GONE
                        modelNocovermboundView2ViewVISIBLEViewGONE = ((modelNoCovermboundView2ViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Read outside the 0x19c group because only bit 0x20, besides the model and initial
            // bits, affects the error message.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.usernameErrorMessage
                        modelUsernameErrorMessage = model.getUsernameErrorMessage();
                    }
                    updateLiveDataRegistration(5, modelUsernameErrorMessage);


                    if (modelUsernameErrorMessage != null) {
                        // read model.usernameErrorMessage.getValue()
                        modelUsernameErrorMessageAndroidxLifecycleLiveDataGetValue = modelUsernameErrorMessage.getValue();
                    }
            }
            // The quote has its own group, so typing in the quote field (bit 0x40) rereads nothing
            // else.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.quote
                        modelQuote = model.getQuote();
                    }
                    updateLiveDataRegistration(6, modelQuote);


                    if (modelQuote != null) {
                        // read model.quote.getValue()
                        modelQuoteAndroidxLifecycleMutableLiveDataGetValue = modelQuote.getValue();
                    }
            }
        }

        // Write phase: each block repeats the mask of its read block, so a view is written only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutSettingsDesc, modelDescriptionAndroidxLifecycleMutableLiveDataGetValue);
        }
        // Runs only under the initial bit, so watchers and click listeners are attached once per
        // invalidateAll. A setModel alone does not reattach them, and they read mModel at the
        // moment of each event.
        if ((dirtyFlags & 0x100L) != 0) {

            // The after-change listener pushes typed text into model.description. The resulting
            // emission marks 0x2 and rebinds the field, and the adapter's setText skips the update
            // when the text already matches, which stops the cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutSettingsDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aboutSettingsDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutSettingsQuote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aboutSettingsQuoteandroidTextAttrChanged);
            // A save-button click goes through callback id 2 to onSaveChangesClicked.
            this.aboutSettingsSaveBtn.setOnClickListener(mCallback146);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutSettingsUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aboutSettingsUsernameandroidTextAttrChanged);
            // A tap on the cover image goes through callback id 1 to onSelectUserCoverClicked.
            this.mboundView2.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x19cL) != 0) {

            // setImage also receives the model itself. With a null model its other arguments are
            // null, or 0 for the placeholder.
            com.solbeno.whatstory.ui.settings.about.DataBindingAdapters.setImage(this.mboundView2, modelUserCoverUriAndroidxLifecycleLiveDataGetValue, androidInt0ModelUserCoverPlaceholderAndroidxLifecycleLiveDataGetValue, modelUserState1GetValue, model);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Description, quote and save stay disabled until the state reports hasLoaded, while
            // the username layout follows loadedAndNotCreated instead.
            this.aboutSettingsDescLayout.setEnabled(modelUserStateHasLoaded);
            this.aboutSettingsQuoteLayout.setEnabled(modelUserStateHasLoaded);
            this.aboutSettingsSaveBtn.setEnabled(modelUserStateHasLoaded);
            this.aboutSettingsUsernameLayout.setEnabled(modelLoadedAndNotCreated);
            this.mboundView1.setVisibility(modelUserStateHasLoadedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutSettingsUsername, modelUsernameAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Passes the boxed Integer as read, so a null message reaches setErrorMessage
            // unchanged.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.aboutSettingsUsernameLayout, modelUsernameErrorMessageAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutSettingsQuote, modelQuoteAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            this.mboundView3.setVisibility(modelNocovermboundView2ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;



        // sourceId matches the ids given when mCallback145 (1) and mCallback146 (2) were created;
        // any other id does nothing.
        switch(sourceId) {
            // Without a model the click is dropped.
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // model != null
                if (modelJavaLangObjectNull) {



                    model.onSaveChangesClicked();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // model != null
                if (modelJavaLangObjectNull) {



                    model.onSelectUserCoverClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener aboutSettingsDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the description field and writes the current text into
        // model.description. With no model or a null LiveData the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of model.description.getValue()
            //         is model.description.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aboutSettingsDesc);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
            // model.description
            androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model != null
            if (modelJavaLangObjectNull) {


                // read model.description
                modelDescription = model.getDescription();

                // java.lang.String callbackArg0
                // model.description != null
                boolean modelDescriptionJavaLangObjectNull = false;



                modelDescriptionJavaLangObjectNull = (modelDescription) != (null);
                if (modelDescriptionJavaLangObjectNull) {




                    // Runs from the field's text watcher, and setValue delivers synchronously to
                    // observers, so onChangeModelDescription marks 0x2 before this call returns.
                    modelDescription.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener aboutSettingsQuoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the quote field; the write sets bit 0x40 and rebinds only the quote
        // text under mask 0x1c0.
        @Override
        public void onChange() {
            // Inverse of model.quote.getValue()
            //         is model.quote.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aboutSettingsQuote);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.quote
            androidx.lifecycle.MutableLiveData<java.lang.String> modelQuote = null;
            // model
            com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model != null
            if (modelJavaLangObjectNull) {


                // read model.quote
                modelQuote = model.getQuote();

                // java.lang.String callbackArg0
                // model.quote != null
                boolean modelQuoteJavaLangObjectNull = false;



                modelQuoteJavaLangObjectNull = (modelQuote) != (null);
                if (modelQuoteJavaLangObjectNull) {




                    modelQuote.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener aboutSettingsUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the username field; the write sets bit 0x1 and rebinds only the
        // username text under mask 0x181.
        @Override
        public void onChange() {
            // Inverse of model.username.getValue()
            //         is model.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aboutSettingsUsername);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
            // model.username
            androidx.lifecycle.MutableLiveData<java.lang.String> modelUsername = null;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model != null
            if (modelJavaLangObjectNull) {


                // read model.username
                modelUsername = model.getUsername();

                // java.lang.String callbackArg0
                // model.username != null
                boolean modelUsernameJavaLangObjectNull = false;



                modelUsernameJavaLangObjectNull = (modelUsername) != (null);
                if (modelUsernameJavaLangObjectNull) {




                    modelUsername.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // Listeners
    // callback
    private final android.view.View.OnClickListener mCallback146;
    // callback
    private final android.view.View.OnClickListener mCallback145;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.username
        flag 1 (0x2L): model.description
        flag 2 (0x4L): model.userCoverUri
        flag 3 (0x8L): model.userState
        flag 4 (0x10L): model.userCoverPlaceholder
        flag 5 (0x20L): model.usernameErrorMessage
        flag 6 (0x40L): model.quote
        flag 7 (0x80L): model
        flag 8 (0x100L): initial binding
        flag 9 (0x200L): model.noCover(model.userState, model.userCoverUri) ? View.VISIBLE : View.GONE == false
        flag 10 (0x400L): model.noCover(model.userState, model.userCoverUri) ? View.VISIBLE : View.GONE == true
        flag 11 (0x800L): model.userState.hasLoaded ? View.GONE : View.VISIBLE == false
        flag 12 (0x1000L): model.userState.hasLoaded ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
