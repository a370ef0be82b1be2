/*
 * Binds the chat list screen's views to a ChatsListViewModel. A call to setModel, or a change in
 * one of the model's five LiveData fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads those bits, re-registers observers only for the affected LiveData,
 * and turns their Boolean values into VISIBLE or GONE. It also pushes text, visibility and click
 * listeners onto the views. The two click listeners are created once and route back through
 * _internalCallbackOnClick by source id to moveToFirst or onRetryClicked on whatever model is
 * current. Every access to mDirtyFlags happens inside synchronized(this).
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class ActivityChatListBindingImpl extends ActivityChatListBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills: slots 5, 6 and 7 are
     * views reached only by id, and slots 0 to 4 are the views that carry bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.main_title, 6);
        sViewsWithIds.put(R.id.chat_list_recycler_view, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one bound button without a public field: its click runs moveToFirst and its visibility
     * follows showMoveToFirst.
     */
    private final android.widget.ImageButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Source id 1 (mCallback123) is attached to retryCon and calls onRetryClicked; source id 2
     * (mCallback124) is attached to mboundView4 and calls moveToFirst.
     */
    private final android.view.View.OnClickListener mCallback123;

    public ActivityChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 through 7 named in sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the LiveData slots 0 to 4 handled
        // in onFieldChange; the view arguments must stay in the order the superclass constructor
        // declares them.
        super(bindingComponent, root, 5
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.conLoading.setTag(null);
        this.conProblemViewer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.retryCon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback123 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Runs after both listener fields are assigned, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 0x40 sits inside every section mask below;
                // for example, 0x40 & 0x61 = 0x40 is nonzero, so one invalidation re-reads all
                // five fields and reattaches the click listeners.
                mDirtyFlags = 0x40L;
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
        // 7 is the id of the "model" variable
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.chat.list.ChatsListViewModel) variable);
        }
        else {
            // Any id other than 7 is rejected, so the caller learns that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.chat.list.ChatsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is part of all five section masks (0x61, 0x62, 0x64, 0x68, 0x70) but not
            // the listener mask 0x40. A new model therefore re-reads every LiveData without
            // reattaching the listeners, which already look up mModel at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot number given to updateLiveDataRegistration in
        // executeBindings, and maps to the dirty bit 1 << id. An unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowLoadingLayout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowRetryBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelShowProblemViewer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelProblemContent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelShowMoveToFirst((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowLoadingLayout(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingLayout, int fieldId) {
        // Only fieldId 0 (the LiveData value itself changing) marks the field dirty; any other id
        // returns false and leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowRetryBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowRetryBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowProblemViewer(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowProblemViewer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProblemContent(androidx.lifecycle.LiveData<java.lang.Integer> ModelProblemContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowMoveToFirst(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowMoveToFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A change that arrives while the views
            // are being updated then sets fresh bits and schedules another pass instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.ui.chat.list.ChatsListViewModel model = mModel;
        // localize variables for thread safety
        boolean safeUnboxModelShowLoadingLayoutGetValue = false;
        int modelShowRetryBtnVisibility = 0;
        boolean safeUnboxModelShowRetryBtnGetValue = false;
        java.lang.Boolean modelShowProblemViewerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowMoveToFirst = null;
        java.lang.Boolean modelShowRetryBtnGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelProblemContent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLoadingLayout = null;
        boolean safeUnboxModelShowMoveToFirstGetValue = false;
        java.lang.Integer modelProblemContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowProblemViewer = null;
        int modelShowLoadingLayoutVisibility = 0;
        int modelShowMoveToFirstVisibility = 0;
        boolean safeUnboxModelShowProblemViewerGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowRetryBtn = null;
        java.lang.Boolean modelShowLoadingLayoutGetValue = null;
        java.lang.Boolean modelShowMoveToFirstGetValue = null;
        int modelShowProblemViewerVisibility = 0;

        // 0x7f covers flags 0 to 6, the only bits that setModel, invalidateAll and the onChange
        // methods ever set; bits 0x80 and above appear only in the local copy.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = showLoadingLayout (0x1) | model (0x20) | invalidate-all (0x40). If only
            // showRetryBtn changed, dirtyFlags is 0x2: 0x2 & 0x61 is 0, so this section is
            // skipped, while 0x2 & 0x62 is 0x2, so the retry section runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.showLoadingLayout
                        modelShowLoadingLayout = model.getShowLoadingLayout();
                    }
                    // Called even when the LiveData is null, so that slot 0 follows whichever
                    // LiveData the current model provides, or none.
                    updateLiveDataRegistration(0, modelShowLoadingLayout);


                    if (modelShowLoadingLayout != null) {
                        // read model.showLoadingLayout.getValue()
                        modelShowLoadingLayoutGetValue = modelShowLoadingLayout.getValue();
                    }


                    // read safeUnbox(model.showLoadingLayout.getValue())
                    safeUnboxModelShowLoadingLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLoadingLayoutGetValue);
                // safeUnbox above maps a null value (no model, or no value posted yet) to false,
                // which yields GONE; these bits only record which branch was taken, in the local
                // copy.
                if((dirtyFlags & 0x61L) != 0) {
                    if(safeUnboxModelShowLoadingLayoutGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(model.showLoadingLayout.getValue()) ? View.VISIBLE : View.GONE
                    modelShowLoadingLayoutVisibility = (safeUnboxModelShowLoadingLayoutGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The same read, register, unbox and choose-visibility steps as the loading section,
            // applied to showRetryBtn at slot 1 and bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.showRetryBtn
                        modelShowRetryBtn = model.getShowRetryBtn();
                    }
                    updateLiveDataRegistration(1, modelShowRetryBtn);


                    if (modelShowRetryBtn != null) {
                        // read model.showRetryBtn.getValue()
                        modelShowRetryBtnGetValue = modelShowRetryBtn.getValue();
                    }


                    // read safeUnbox(model.showRetryBtn.getValue())
                    safeUnboxModelShowRetryBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowRetryBtnGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxModelShowRetryBtnGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read safeUnbox(model.showRetryBtn.getValue()) ? View.VISIBLE : View.GONE
                    modelShowRetryBtnVisibility = (safeUnboxModelShowRetryBtnGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The same steps for showProblemViewer at slot 2 and bit 0x4; the resulting visibility
            // goes to conProblemViewer.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.showProblemViewer
                        modelShowProblemViewer = model.getShowProblemViewer();
                    }
                    updateLiveDataRegistration(2, modelShowProblemViewer);


                    if (modelShowProblemViewer != null) {
                        // read model.showProblemViewer.getValue()
                        modelShowProblemViewerGetValue = modelShowProblemViewer.getValue();
                    }


                    // read safeUnbox(model.showProblemViewer.getValue())
                    safeUnboxModelShowProblemViewerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowProblemViewerGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(safeUnboxModelShowProblemViewerGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read safeUnbox(model.showProblemViewer.getValue()) ? View.VISIBLE : View.GONE
                    modelShowProblemViewerVisibility = (safeUnboxModelShowProblemViewerGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // problemContent is not unboxed: the Integer, possibly null, is kept as is and handed
            // to the text adapter.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.problemContent
                        modelProblemContent = model.getProblemContent();
                    }
                    updateLiveDataRegistration(3, modelProblemContent);


                    if (modelProblemContent != null) {
                        // read model.problemContent.getValue()
                        modelProblemContentGetValue = modelProblemContent.getValue();
                    }
            }

            // The same steps for showMoveToFirst at slot 4 and bit 0x10; the result drives
            // mboundView4's visibility.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.showMoveToFirst
                        modelShowMoveToFirst = model.getShowMoveToFirst();
                    }
                    updateLiveDataRegistration(4, modelShowMoveToFirst);


                    if (modelShowMoveToFirst != null) {
                        // read model.showMoveToFirst.getValue()
                        modelShowMoveToFirstGetValue = modelShowMoveToFirst.getValue();
                    }


                    // read safeUnbox(model.showMoveToFirst.getValue())
                    safeUnboxModelShowMoveToFirstGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowMoveToFirstGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(safeUnboxModelShowMoveToFirstGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read safeUnbox(model.showMoveToFirst.getValue()) ? View.VISIBLE : View.GONE
                    modelShowMoveToFirstVisibility = (safeUnboxModelShowMoveToFirstGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as the section that computed its value.
        if ((dirtyFlags & 0x61L) != 0) {

            this.conLoading.setVisibility(modelShowLoadingLayoutVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The Integer reaches DataBindingAdapters.setText unchanged, including null when there
            // is no model or no value.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setText(this.conProblemViewer, modelProblemContentGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.conProblemViewer.setVisibility(modelShowProblemViewerVisibility);
        }
        // The listeners are attached only on a full invalidation, since they are fixed objects
        // that resolve the model at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback124);
            this.retryCon.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setVisibility(modelShowMoveToFirstVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.retryCon.setVisibility(modelShowRetryBtnVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.chat.list.ChatsListViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNotNull = false;



        // The model is read when the click happens, so a click before setModel, or after
        // setModel(null), does nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {




                    model.moveToFirst();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {




                    model.onRetryClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showLoadingLayout
        flag 1 (0x2L): model.showRetryBtn
        flag 2 (0x4L): model.showProblemViewer
        flag 3 (0x8L): model.problemContent
        flag 4 (0x10L): model.showMoveToFirst
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(model.showMoveToFirst.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(model.showMoveToFirst.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(model.showProblemViewer.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(model.showProblemViewer.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(model.showLoadingLayout.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): safeUnbox(model.showLoadingLayout.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(model.showRetryBtn.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): safeUnbox(model.showRetryBtn.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
