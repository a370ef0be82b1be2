/*
 * Keeps the collections-list screen in step with a CollectionsListViewModel. Six LiveData values
 * from the model drive the progress bar, a Group, the retry button's visibility, and the error
 * title, text and image, while a retry click calls the model's retryInit. Changes are tracked as
 * bits in mDirtyFlags: setModel, invalidateAll and the LiveData observers set bits and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected LiveData,
 * re-registers their observers and updates just the matching views. Each LiveData has a fixed slot
 * from 0 to 5 that ties updateLiveDataRegistration, onFieldChange and the dirty bits together.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCollectionsListBindingImpl extends FragmentCollectionsListBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding tag are found by id, and collection_recycler lands
        // in slot 7 of the bindings array.
        sViewsWithIds.put(com.solbeno.whatstory.R.id.collection_recycler, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar in slot 1, shown or hidden by showLoadingUi.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * The ConstraintLayout Group in slot 5, whose visibility follows showEmptyUi; a Group passes
     * its visibility on to the views it references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    /**
     * The single click callback for the retry button, built once in the constructor and attached
     * on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentCollectionsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array (indices 0 to 7)
        // from the layout's binding tags and from sViewsWithIds; the private constructor then
        // unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding uses, one for each LiveData handled
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags once the views are captured leaves each view's tag free for
        // other use.
        this.collectionErrorContent.setTag(null);
        this.collectionErrorImg.setTag(null);
        this.collectionErrorRetryBtn.setTag(null);
        this.collectionErrorTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback51 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // This runs last, so that every view field and the callback exist before the first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x80 alone. Every view mask in executeBindings
                // includes 0x80, so the next pass refreshes every view, and 0x80 is the only bit
                // that attaches the retry click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are read under the same lock that writers use, so a bit set on another thread
        // is seen here.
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
        // Only variable id 7 is accepted, as the model; any other id leaves the binding unchanged
        // and returns false, so the caller can tell the variable belongs elsewhere.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.main.collections.CollectionsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.main.collections.CollectionsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Worked trace: 0x40 is part of all six masks from 0xc1 to 0xe0 in executeBindings, so
            // every LiveData is re-read from the new model and re-registered. 0x80 stays clear, so
            // the click listener is not attached again.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the model variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // showLoadingUi, 1 showOfflineUi, 2 errorContent, 3 errorTitle, 4 errorImg, 5 showEmptyUi.
        // An unknown slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowOfflineUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelErrorContent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelErrorTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelErrorImg((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelShowEmptyUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi, int fieldId) {
        // LiveData changes arrive with BR._all as the field id. This marks bit 0x1 under the lock
        // and returns true, which makes the base class request a rebind, while any other field id
        // returns false. The next five handlers differ only in their bit: 0x2, 0x4, 0x8, 0x10 and
        // 0x20.
        switch (fieldId) {
            case com.solbeno.whatstory.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelShowOfflineUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowOfflineUi, int fieldId) {
        switch (fieldId) {
            case com.solbeno.whatstory.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelErrorContent(androidx.lifecycle.LiveData<java.lang.Integer> ModelErrorContent, int fieldId) {
        switch (fieldId) {
            case com.solbeno.whatstory.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelErrorTitle(androidx.lifecycle.LiveData<java.lang.Integer> ModelErrorTitle, int fieldId) {
        switch (fieldId) {
            case com.solbeno.whatstory.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelErrorImg(androidx.lifecycle.LiveData<java.lang.Integer> ModelErrorImg, int fieldId) {
        switch (fieldId) {
            case com.solbeno.whatstory.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelShowEmptyUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowEmptyUi, int fieldId) {
        switch (fieldId) {
            case com.solbeno.whatstory.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that lands during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance even if
        // setModel runs meanwhile.
        com.solbeno.whatstory.ui.main.collections.CollectionsListViewModel Model = mModel;
        java.lang.Integer ModelErrorContentGetValue = null;
        int JavaLangIntegerShowLoadingUiBooleanInt0 = 0;
        int JavaLangIntegerShowOfflineUiBooleanInt8 = 0;
        int JavaLangIntegerErrorImgGetValueUnboxInt = 0;
        int JavaLangIntegerShowEmptyUiBooleanInt8 = 0;
        java.lang.Integer ModelErrorTitleGetValue = null;
        java.lang.Boolean ModelShowLoadingUiGetValue = null;
        java.lang.Boolean ModelShowOfflineUiGetValue = null;
        java.lang.Boolean ModelShowEmptyUiGetValue = null;
        java.lang.Integer ModelErrorImgGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowOfflineUi = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ModelErrorContent = null;
        boolean JavaLangBooleanModelShowLoadingUiGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowEmptyUi = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ModelErrorTitle = null;
        boolean JavaLangBooleanModelShowEmptyUiGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Integer> ModelErrorImg = null;
        boolean JavaLangBooleanModelShowOfflineUiGetValueUnbox = false;

        // 0xff covers bits 0 to 7, which are the six LiveData, the model and full invalidation; if
        // none is set, no value is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1, meaning a full invalidate, a new model or a showLoadingUi
            // change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (Model != null) {
                        // read Model.showLoadingUi
                        ModelShowLoadingUi = Model.getShowLoadingUi();
                    }
                    // Registering the current LiveData moves the slot-0 observer onto it. With a
                    // null model the LiveData is null and the slot is cleared, so an old model's
                    // LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, ModelShowLoadingUi);


                    // If the LiveData or its value is null, safeUnbox gives false and the progress
                    // bar ends up GONE; a value of true gives VISIBLE.
                    if (ModelShowLoadingUi != null) {
                        // read Model.showLoadingUi.getValue()
                        ModelShowLoadingUiGetValue = ModelShowLoadingUi.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showLoadingUi.getValue())
                JavaLangBooleanModelShowLoadingUiGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowLoadingUiGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(JavaLangBooleanModelShowLoadingUiGetValueUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                JavaLangIntegerShowLoadingUiBooleanInt0 = ((JavaLangBooleanModelShowLoadingUiGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 adds showOfflineUi (0x2) to the same two common bits, and its value decides the
            // retry button's visibility.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Model != null) {
                        // read Model.showOfflineUi
                        ModelShowOfflineUi = Model.getShowOfflineUi();
                    }
                    updateLiveDataRegistration(1, ModelShowOfflineUi);


                    if (ModelShowOfflineUi != null) {
                        // read Model.showOfflineUi.getValue()
                        ModelShowOfflineUiGetValue = ModelShowOfflineUi.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showOfflineUi.getValue())
                JavaLangBooleanModelShowOfflineUiGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowOfflineUiGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(JavaLangBooleanModelShowOfflineUiGetValueUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showOfflineUi.getValue()) ? View.VISIBLE : View.GONE
                JavaLangIntegerShowOfflineUiBooleanInt8 = ((JavaLangBooleanModelShowOfflineUiGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For 0xc4 (errorContent) and 0xc8 (errorTitle), the boxed Integer is kept, null
            // included, and passed to DataBindingAdapters.setText unchanged.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (Model != null) {
                        // read Model.errorContent
                        ModelErrorContent = Model.getErrorContent();
                    }
                    updateLiveDataRegistration(2, ModelErrorContent);


                    if (ModelErrorContent != null) {
                        // read Model.errorContent.getValue()
                        ModelErrorContentGetValue = ModelErrorContent.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (Model != null) {
                        // read Model.errorTitle
                        ModelErrorTitle = Model.getErrorTitle();
                    }
                    updateLiveDataRegistration(3, ModelErrorTitle);


                    if (ModelErrorTitle != null) {
                        // read Model.errorTitle.getValue()
                        ModelErrorTitleGetValue = ModelErrorTitle.getValue();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10 for errorImg; safeUnbox turns a null Integer into 0
            // before it goes to DataBindingAdapters.setImage.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (Model != null) {
                        // read Model.errorImg
                        ModelErrorImg = Model.getErrorImg();
                    }
                    updateLiveDataRegistration(4, ModelErrorImg);


                    if (ModelErrorImg != null) {
                        // read Model.errorImg.getValue()
                        ModelErrorImgGetValue = ModelErrorImg.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.errorImg.getValue())
                JavaLangIntegerErrorImgGetValueUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(ModelErrorImgGetValue);
            }
            // 0xe0 is 0x80 | 0x40 | 0x20 for showEmptyUi, which sets the Group's visibility the
            // same way, so null or false gives GONE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (Model != null) {
                        // read Model.showEmptyUi
                        ModelShowEmptyUi = Model.getShowEmptyUi();
                    }
                    updateLiveDataRegistration(5, ModelShowEmptyUi);


                    if (ModelShowEmptyUi != null) {
                        // read Model.showEmptyUi.getValue()
                        ModelShowEmptyUiGetValue = ModelShowEmptyUi.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showEmptyUi.getValue())
                JavaLangBooleanModelShowEmptyUiGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowEmptyUiGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(JavaLangBooleanModelShowEmptyUiGetValueUnbox) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showEmptyUi.getValue()) ? View.VISIBLE : View.GONE
                JavaLangIntegerShowEmptyUiBooleanInt8 = ((JavaLangBooleanModelShowEmptyUiGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View updates reuse the read masks, so each view is touched only when its own LiveData,
        // the model or a full invalidate changed. For example, a lone errorTitle change (0x8)
        // updates only the title text.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setText(this.collectionErrorContent, ModelErrorContentGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setImage(this.collectionErrorImg, JavaLangIntegerErrorImgGetValueUnboxInt);
        }
        // Only a full invalidate (0x80) attaches the listener. The click path reads mModel when it
        // fires, so swapping the model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.collectionErrorRetryBtn.setOnClickListener(mCallback51);
        }
        // The retry button is shown only while showOfflineUi holds true.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.collectionErrorRetryBtn.setVisibility(JavaLangIntegerShowOfflineUiBooleanInt8);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setText(this.collectionErrorTitle, ModelErrorTitleGetValue);
        }
        // The progress bar follows showLoadingUi and the Group below follows showEmptyUi.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView1.setVisibility(JavaLangIntegerShowLoadingUiBooleanInt0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView5.setVisibility(JavaLangIntegerShowEmptyUiBooleanInt8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean ModelJavaLangObjectNull = false;
        // Model
        com.solbeno.whatstory.ui.main.collections.CollectionsListViewModel Model = mModel;



        // sourceId is not checked because this binding has one callback. The model is read into a
        // local, and a click while no model is set does nothing.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {


            Model.retryInit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showLoadingUi
        flag 1 (0x2L): model.showOfflineUi
        flag 2 (0x4L): model.errorContent
        flag 3 (0x8L): model.errorTitle
        flag 4 (0x10L): model.errorImg
        flag 5 (0x20L): model.showEmptyUi
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(model.showOfflineUi.getValue()) is false
        flag 9 (0x200L): safeUnbox(model.showOfflineUi.getValue()) is true
        flag 10 (0x400L): safeUnbox(model.showLoadingUi.getValue()) is false
        flag 11 (0x800L): safeUnbox(model.showLoadingUi.getValue()) is true
        flag 12 (0x1000L): safeUnbox(model.showEmptyUi.getValue()) is false
        flag 13 (0x2000L): safeUnbox(model.showEmptyUi.getValue()) is true
    flag mapping end*/
}
