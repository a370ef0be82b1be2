/*
 * Binds a reset-password layout to a ResetPasswordViewModel. It keeps the email field, the field's
 * error text and a loading state in step with three LiveData values on the model, and it forwards
 * back clicks, reset clicks and email edits to that model. Setters and LiveData observers only
 * raise bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. Click listeners and the
 * text watcher are attached once, on a full refresh, and read mModel when they fire, so a model
 * set later is used without attaching them again.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;

public class ResetPasswordFragmentBindingLandImpl extends ResetPasswordFragmentBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 6 to 10 of the bindings array.
     * Slots 0 to 5 hold the root and the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reset_password_center_guideline, 6);
        sViewsWithIds.put(R.id.reset_password_title, 7);
        sViewsWithIds.put(R.id.reset_password_fc_logo, 8);
        sViewsWithIds.put(R.id.reset_password_forget_title, 9);
        sViewsWithIds.put(R.id.reset_password_forget_desc, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListener mCallback36;
    /**
     * Each OnClickListener wraps this binding with a source id, 1 for the back button and 2 for
     * the reset button, and _internalCallbackOnClick switches on that id.
     */
    private OnClickListener mCallback37;

    /**
     * Collects the layout's 11 views into an array through mapBindings, finding the id-only ones
     * through sViewsWithIds, and hands the array to the private constructor.
     */
    public ResetPasswordFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one per LiveData read from the model; these are
        // the slot ids 0 to 2 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.resetPasswordBackBtn.setTag(null);
        this.resetPasswordEmail.setTag(null);
        this.resetPasswordEmailLayout.setTag(null);
        this.resetPasswordLoading.setTag(null);
        this.resetPasswordRestBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit and overlaps every mask tested in executeBindings
            // (0x19, 0x1a, 0x1c, 0x18 and 0x10). Assigning it instead of OR-ing therefore loses no
            // pending work.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work waiting; the flags are read under the same
        // lock the setters use.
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
        // 7 is the id of the model variable. Any other id leaves everything unchanged and returns
        // false.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 marks a new model: executeBindings then re-reads all three LiveData from it and
            // moves the observers to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for
        // email, 2 for the error message. A true result asks for a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmailErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 raised.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        // Follows the same rule as the loading case, but raises bit 0x2 for the email text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelEmailErrorMessage, int fieldId) {
        // Follows the same rule, but raises bit 0x4 for the error message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelEmailErrorMessageGetValue = null;
        java.lang.Boolean modelShowLoadingUiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLoadingUi = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelEmailErrorMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue = false;
        boolean modelShowLoadingUiGetValueXorTrue = false;
        int modelShowLoadingUiGetValueXorTrueViewVISIBLEViewGONE = 0;
        java.lang.String modelEmailGetValue = null;
        // The model is read once into a local; if it is null, every LiveData and value below stays
        // null.
        com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel model = mModel;

        // 0x1f is any of the five input bits; model values are read only then.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a full refresh, a new model or a loading change. For example, if only
            // the email LiveData changed, dirtyFlags is 0x2, which misses this mask, so the
            // loading views are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.showLoadingUi
                    modelShowLoadingUi = model.getShowLoadingUi();
                }
                // Moves the slot 0 observer to this LiveData. Passing null, when there is no model
                // or no LiveData, drops the old registration.
                updateLiveDataRegistration(0, modelShowLoadingUi);


                if (modelShowLoadingUi != null) {
                    // read model.showLoadingUi.getValue()
                    modelShowLoadingUiGetValue = modelShowLoadingUi.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLoadingUiGetValue);
            // safeUnbox turned a null Boolean into false, so an unset loading value counts as not
            // loading.
            if ((dirtyFlags & 0x19L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                modelShowLoadingUiGetValueXorTrueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                modelShowLoadingUiGetValueXorTrue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue));
            }
            // 0x1a covers a full refresh, a new model or an email change.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
                // Slot 1 observes the email LiveData, which also receives the user's edits through
                // the inverse listener below.
                updateLiveDataRegistration(1, modelEmail);


                if (modelEmail != null) {
                    // read model.email.getValue()
                    modelEmailGetValue = modelEmail.getValue();
                }
            }
            // 0x1c covers a full refresh, a new model or an error-message change. The value is an
            // Integer and may stay null.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.emailErrorMessage
                    modelEmailErrorMessage = model.getEmailErrorMessage();
                }
                updateLiveDataRegistration(2, modelEmailErrorMessage);


                if (modelEmailErrorMessage != null) {
                    // read model.emailErrorMessage.getValue()
                    modelEmailErrorMessageGetValue = modelEmailErrorMessage.getValue();
                }
            }
        }
        // This runs only on a full refresh, because the listeners and text watcher look up mModel
        // each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            this.resetPasswordBackBtn.setOnClickListener(mCallback36);
            // Only the after-change hook is supplied, and it is the inverse listener that pushes
            // each edit into model.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.resetPasswordEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, resetPasswordEmailandroidTextAttrChanged);
            this.resetPasswordRestBtn.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This is guarded by the same 0x1a mask as the read above, so modelEmailGetValue here
            // is always the value just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetPasswordEmail, modelEmailGetValue);
        }
        // 0x18 covers a full refresh or a new model; the adapter receives the model itself, which
        // may be null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditorActionListener(this.resetPasswordEmail, model);
        }
        // For example, loading true gives VISIBLE for the progress bar and false for the enabled
        // state of the email layout and the reset button. False or null gives GONE and enabled.
        if ((dirtyFlags & 0x19L) != 0) {

            this.resetPasswordEmailLayout.setEnabled(modelShowLoadingUiGetValueXorTrue);
            this.resetPasswordLoading.setVisibility(modelShowLoadingUiGetValueXorTrueViewVISIBLEViewGONE);
            this.resetPasswordRestBtn.setEnabled(modelShowLoadingUiGetValueXorTrue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The Integer is null when there is no model, no LiveData or no value.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.resetPasswordEmailLayout, modelEmailErrorMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is the back
        // button and 2 is the reset button. With a null model, either click does nothing.
        switch(sourceId) {
            case 1: {
                // model.onBackClicked()
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (mModel) != (null);
                if (modelJavaLangObjectNull) {




                    mModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // model.resetPasswordBtnClicked()
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (mModel) != (null);
                if (modelJavaLangObjectNull) {




                    mModel.resetPasswordBtnClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener resetPasswordEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of the email field: it reads the field's current text and stores it
        // in model.email. The write is skipped when there is no model or getEmail returns null.
        @Override
        public void onChange() {
            // Inverse of model.email.getValue()
            //         is model.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String resetPasswordEmailandroidTextAttrChangedcallbackArg01 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(resetPasswordEmail);
            // model
            com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;



            if (modelJavaLangObjectNull) {




                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    modelEmail.setValue(((java.lang.String) resetPasswordEmailandroidTextAttrChangedcallbackArg01));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
