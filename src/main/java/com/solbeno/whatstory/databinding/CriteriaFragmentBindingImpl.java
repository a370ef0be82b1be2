/*
 * Binds a MonetizationViewModel to the criteria layout. It reads the model's userState LiveData,
 * passes the current value to the model's count, check and requirement methods, and writes the
 * results into three LoaderTextViews, the root's visibility and the payout button's enabled state.
 * setModel, invalidateAll and a change in the observed LiveData each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the same lock and
 * applies the updates they select. Payout clicks come back through _internalCallbackOnClick, which
 * forwards to the model when one is set.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solbeno.whatstory.R;

/**
 * The Listener interface lets the payout button's OnClickListener route clicks back into
 * _internalCallbackOnClick with its source id.
 */
public class CriteriaFragmentBindingImpl extends CriteriaFragmentBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.monetization_info_con, 5);
        sViewsWithIds.put(R.id.monetization_title, 6);
        sViewsWithIds.put(R.id.monetization_partner_desc, 7);
        sViewsWithIds.put(R.id.monetization_criteria_desc, 8);
        sViewsWithIds.put(R.id.monetization_videos_con, 9);
        sViewsWithIds.put(R.id.monetization_follower_con, 10);
        sViewsWithIds.put(R.id.monetization_views_con, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.solbeno.whatstory.internal.views.loader.LoaderTextView mboundView1;
    @NonNull
    private final com.solbeno.whatstory.internal.views.loader.LoaderTextView mboundView2;
    @NonNull
    private final com.solbeno.whatstory.internal.views.loader.LoaderTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback27;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------

    public CriteriaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the size of the bindings array: slots 0 to 11, as indexed by the casts in the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private CriteriaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, model.userState, is
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Slots 0 to 3 are the root and the three count texts. Each tag is cleared once the view
        // is held directly, as is the payout button's below.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solbeno.whatstory.internal.views.loader.LoaderTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.paymentsPayoutBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initial value with 0x4. That bit alone passes every 0x7 test
        // in executeBindings and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed because 0x4 already covers every
                // branch of executeBindings.
                mDirtyFlags = 0x4L;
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
        // 7 is the id setModel passes to notifyPropertyChanged. Any other id returns false, so the
        // caller learns that this layout has no such variable.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 marks a new model, so executeBindings re-reads userState and moves the LiveData
            // observation to the new model's instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        // Only field id 0, the LiveData value itself, marks the binding dirty. Returning true
        // reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that lands during binding
            // then sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetFollowersNumberModelUserState = null;
        java.lang.String modelGetVideosNumbersModelUserState = null;
        boolean modelCheckRequirements = false;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
        int videosViewModelCheckMonetizationIntVisibilityGone = 0;
        com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel model = mModel;
        java.lang.String modelGetViewsNumberModelUserState = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> modelUserStateGetValue = null;

        // All three bits lead to the same work, because every bound value depends on both the
        // model and its current userState value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.userState
                    modelUserState = model.getUserState();
                }
                // This runs even when the value is null, so the previous LiveData stops being
                // observed when the model or its userState goes away.
                updateLiveDataRegistration(0, modelUserState);


                if (modelUserState != null) {
                    // read model.userState.getValue()
                    modelUserStateGetValue = modelUserState.getValue();
                }
                // With a null model nothing here runs. The texts are set to null, the button is
                // disabled, and the int stays 0, which the ternary below turns into VISIBLE.
                if (model != null) {
                    // read model.getFollowersNumber(model.userState.getValue())
                    modelGetFollowersNumberModelUserState = model.getFollowersNumber(modelUserStateGetValue);
                    // read model.checkRequirements(model.userState.getValue())
                    modelCheckRequirements = model.checkRequirements(modelUserStateGetValue);
                    // read model.getVideosNumbers(model.userState.getValue())
                    modelGetVideosNumbersModelUserState = model.getVideosNumbers(modelUserStateGetValue);
                    // read model.checkMonetization(model.userState.getValue())
                    videosViewModelCheckMonetizationIntVisibilityGone = model.checkMonetization(modelUserStateGetValue);
                    // read model.getViewsNumber(model.userState.getValue())
                    modelGetViewsNumberModelUserState = model.getViewsNumber(modelUserStateGetValue);
                }

            // read model.checkMonetization(model.userState.getValue()) == 0 ? View.VISIBLE : View.GONE
            videosViewModelCheckMonetizationIntVisibilityGone = ((videosViewModelCheckMonetizationIntVisibilityGone) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The root is shown only when checkMonetization returned 0. A result of 1, for example,
        // became GONE above and hides the whole layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(videosViewModelCheckMonetizationIntVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetVideosNumbersModelUserState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGetFollowersNumberModelUserState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelGetViewsNumberModelUserState);
            this.paymentsPayoutBtn.setEnabled(modelCheckRequirements);
        }
        // The listener is attached only on a full invalidation, because mCallback27 is final and
        // never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.paymentsPayoutBtn.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel model = mModel;



        // A click that arrives before any model is set is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onStartMonetizationClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
