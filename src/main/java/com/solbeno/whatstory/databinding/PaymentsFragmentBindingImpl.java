/*
 * Binds the payments screen layout to a MonetizationViewModel. setModel and each emission of the
 * model's userState LiveData set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits, recomputes every displayed value from the current userState value
 * and pushes the values to the views. Any of the userState, model or rebind-all bits (mask 0x7)
 * refreshes every bound view in one pass. A click on the payout button reaches
 * _internalCallbackOnClick, which forwards it to the model's requestPaid.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

/**
 * Implements the callback listener interface so that mCallback1 can route the payout button click
 * back into this object with source id 1.
 */
public class PaymentsFragmentBindingImpl extends PaymentsFragmentBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression are found by id, and this table gives
        // them the last three of the twelve binding slots, 9 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payments_info_con, 9);
        sViewsWithIds.put(R.id.payments_earning_title, 10);
        sViewsWithIds.put(R.id.payments_criteria_desc, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PaymentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 12 slots, one per tagged or
        // id-mapped view, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PaymentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is used for the model's userState
        // LiveData. The casts must follow the superclass constructor's parameter order, so slot 11
        // becomes the criteria description, 10 the earning title and 9 the info card.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used to find bound views during mapping, which
        // leaves the views' tags free.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.paymentsLastPaymentCon.setTag(null);
        this.paymentsLastPaymentDesc.setTag(null);
        this.paymentsLastPaymentState.setTag(null);
        this.paymentsPayoutAmount.setTag(null);
        this.paymentsPayoutBtn.setTag(null);
        this.paymentsPayoutPercent.setTag(null);
        this.paymentsPayoutPercentDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Setting the rebind-all bit here makes the first executeBindings pass also attach the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so all other bits are replaced by the
                // rebind-all bit 0x4, which on its own triggers a full refresh that includes the
                // click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the rebind-all bit left by the constructor, means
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
        // Only variable id 7 is accepted, the same id that setModel announces. Any other id leaves
        // the binding unchanged and returns false, so the caller knows it was not applied.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed, so the next pass re-reads userState from the new
            // model and re-registers the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the userState LiveData registered in executeBindings. No other slot is
                // observed here, so false tells the caller that nothing was dirtied.
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        // Field id 0 signals a change of the LiveData's whole value. Only then is bit 0x1 set, and
        // because it falls in the 0x7 mask, every view is refreshed.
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
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: progress 0, null
        // texts, a disabled button and monetization 0, which hides the whole layout.
        int modelPaymentPercent = 0;
        java.lang.String modelPaymentThresholdDesc = null;
        java.lang.String modelPaymentAmount = null;
        java.lang.String modelLastPaymentDesc = null;
        boolean modelLastPaymentExists = false;
        boolean modelCheckPayout = false;
        boolean modelCheckLastPayment = false;
        int modelCheckMonetization = 0;
        boolean modelCheckLastPaymentState = false;
        int lastPaymentConVisibility = 0;
        java.lang.String payoutBtnTitle = null;
        int lastPaymentConColor = 0;
        java.lang.String lastPaymentStateTitle = null;
        int lastPaymentStateColor = 0;
        int monetizationVisibility = 0;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> modelUserStateValue = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
        com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel Model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // With no model, modelUserState stays null, and the registration below then drops
                // any previous observer of slot 0.
                if (Model != null) {
                    // read Model.userState
                    modelUserState = Model.getUserState();
                }
            // Registering the current LiveData in slot 0 is what makes later emissions call
            // onFieldChange, and a new model's LiveData replaces the old one.
            updateLiveDataRegistration(0, modelUserState);


            // The value itself may still be null, for instance before the LiveData has emitted,
            // and it is passed as is to each model getter below.
            if (modelUserState != null) {
                // read Model.userState.getValue()
                modelUserStateValue = modelUserState.getValue();
            }

            // Each getter receives the same userState value, so all views in one pass reflect a
            // single state.
            if (Model != null) {
                // read Model.getPaymentPercent(Model.userState.getValue())
                modelPaymentPercent = Model.getPaymentPercent(modelUserStateValue);
                // read Model.getPaymentThresholdDesc(Model.userState.getValue(), getRoot().getContext())
                modelPaymentThresholdDesc = Model.getPaymentThresholdDesc(modelUserStateValue, getRoot().getContext());
                // read Model.getPaymentAmount(Model.userState.getValue())
                modelPaymentAmount = Model.getPaymentAmount(modelUserStateValue);
                // read Model.getLastPaymentDesc(Model.userState.getValue(), getRoot().getContext())
                modelLastPaymentDesc = Model.getLastPaymentDesc(modelUserStateValue, getRoot().getContext());
                // read Model.lastPaymentExists(Model.userState.getValue())
                modelLastPaymentExists = Model.lastPaymentExists(modelUserStateValue);
                // read Model.checkPayout(Model.userState.getValue())
                modelCheckPayout = Model.checkPayout(modelUserStateValue);
                // read Model.checkLastPayment(Model.userState.getValue())
                modelCheckLastPayment = Model.checkLastPayment(modelUserStateValue);
                // read Model.checkMonetization(Model.userState.getValue())
                modelCheckMonetization = Model.checkMonetization(modelUserStateValue);
                // read Model.checkLastPaymentState(Model.userState.getValue())
                modelCheckLastPaymentState = Model.checkLastPaymentState(modelUserStateValue);
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(modelLastPaymentExists) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(modelCheckLastPayment) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            // checkLastPaymentState drives three displayed values: the card colour, the state
            // title and the badge colour.
            if(modelCheckLastPaymentState) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            // Only a result of exactly 1 makes the root visible. A result of 0, 2 or any other
            // value sets the root to GONE and hides the whole payments layout.
            if(modelCheckMonetization == 1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read Model.lastPaymentExists(Model.userState.getValue()) ? View.VISIBLE : View.GONE
            lastPaymentConVisibility = ((modelLastPaymentExists) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read Model.checkLastPayment(Model.userState.getValue()) ? @string/payments_payout_btn_title : @string/payments_pending_btn_title
            payoutBtnTitle = ((modelCheckLastPayment) ? (paymentsPayoutBtn.getResources().getString(R.string.payments_payout_btn_title)) : (paymentsPayoutBtn.getResources().getString(R.string.payments_pending_btn_title)));
            // read Model.checkLastPaymentState(Model.userState.getValue()) ? getColorFromResource(paymentsLastPaymentCon, @color/payments_last_payment_done) : getColorFromResource(paymentsLastPaymentCon, @color/payments_last_payment_pending)
            lastPaymentConColor = ((modelCheckLastPaymentState) ? (getColorFromResource(paymentsLastPaymentCon, R.color.payments_last_payment_done)) : (getColorFromResource(paymentsLastPaymentCon, R.color.payments_last_payment_pending)));
            // read Model.checkLastPaymentState(Model.userState.getValue()) ? @string/payments_done_payment_title : @string/payments_pending_payment_title
            lastPaymentStateTitle = ((modelCheckLastPaymentState) ? (mboundView8.getResources().getString(R.string.payments_done_payment_title)) : (mboundView8.getResources().getString(R.string.payments_pending_payment_title)));
            // read Model.checkLastPaymentState(Model.userState.getValue()) ? getColorFromResource(paymentsLastPaymentState, @color/payments_last_payment_pending) : getColorFromResource(paymentsLastPaymentState, @color/payments_last_payment_done)
            lastPaymentStateColor = ((modelCheckLastPaymentState) ? (getColorFromResource(paymentsLastPaymentState, R.color.payments_last_payment_pending)) : (getColorFromResource(paymentsLastPaymentState, R.color.payments_last_payment_done)));
            // read Model.checkMonetization(Model.userState.getValue()) == 1 ? View.VISIBLE : View.GONE
            monetizationVisibility = ((modelCheckMonetization == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Hiding the root hides everything at once, but the child views below are still
            // updated, so they are current if the root becomes visible.
            this.mboundView0.setVisibility(monetizationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, lastPaymentStateTitle);
            this.paymentsLastPaymentCon.setVisibility(lastPaymentConVisibility);
            // When checkLastPaymentState is true, the card gets the done colour. The state badge
            // two lines below uses the reverse pair, the pending colour when true and the done
            // colour when false, so the two always contrast.
            this.paymentsLastPaymentCon.setCardBackgroundColor(lastPaymentConColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentsLastPaymentDesc, modelLastPaymentDesc);
            this.paymentsLastPaymentState.setCardBackgroundColor(lastPaymentStateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentsPayoutAmount, modelPaymentAmount);
            // The enabled state comes from checkPayout, while the title comes separately from
            // checkLastPayment (payout title when true, pending title otherwise). As a result, the
            // button can show either title while disabled.
            this.paymentsPayoutBtn.setEnabled(modelCheckPayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentsPayoutBtn, payoutBtnTitle);
            // The progress indicator takes getPaymentPercent directly as its progress value.
            this.paymentsPayoutPercent.setProgress(modelPaymentPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentsPayoutPercentDesc, modelPaymentThresholdDesc);
        }
        // The listener only needs attaching on a full rebind, because mCallback1 looks up mModel
        // at click time, so a model change does not require re-attaching it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.paymentsPayoutBtn.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not consulted, since mCallback1, created with id 1, is the only callback that
     * reaches here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // mModel is read once into a local, so a concurrent setModel cannot change it between the
        // null check and the call. With no model set, a click does nothing.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {


            Model.requestPaid();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userState
        flag 1 (0x2L): model
        flag 2 (0x4L): null (rebind all)
        flags 3, 4 (0x8L, 0x10L): model.checkMonetization(...) == 1
        flags 5, 6 (0x20L, 0x40L): model.lastPaymentExists(...)
        flags 7, 8 (0x80L, 0x100L): model.checkLastPayment(...)
        flags 9 - 14 (0x200L - 0x4000L): model.checkLastPaymentState(...)
    flag mapping end*/
}
