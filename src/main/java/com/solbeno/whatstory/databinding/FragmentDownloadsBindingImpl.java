package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the downloads layout to a DownloadsViewModel. Three LiveData values drive the loading
 * indicator, the empty-state text and the refresh spinner; the status-saver button is shown when
 * model.showLocalStoriesSaver is true and calls onLocalStoriesClicked.
 */
public class FragmentDownloadsBindingImpl extends FragmentDownloadsBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list has an id but no expression, so it is found by id in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbeno.whatstory.R.id.downloaded_stories_recycler, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback153;

    public FragmentDownloadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 the root, 1 the status-saver button, 2 the refresh layout, 3 the empty text,
        // 4 the loading indicator, 5 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 showLoadingUi, 1 showEmptyUi, 2 isRefreshing.
        super(bindingComponent, root, 3
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.downloadedRefreshLayout.setTag(null);
        this.infoNoSavedStories.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.savedStoriesRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every read mask (0x19, 0x1a, 0x1c, 0x18), so a full invalidation
                // re-reads all values and attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // 7: id of the "model" variable
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.main.downloads.DownloadsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solbeno.whatstory.ui.main.downloads.DownloadsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in every read mask, so a new model re-reads and re-registers all three
            // LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowEmptyUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi, int fieldId) {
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
    private boolean onChangeModelShowEmptyUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowEmptyUi, int fieldId) {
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
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.ui.main.downloads.DownloadsViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLoadingUi = null;
        java.lang.Boolean modelShowLoadingUiGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue = false;
        int modelShowLoadingUiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowEmptyUi = null;
        java.lang.Boolean modelShowEmptyUiGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowEmptyUiGetValue = false;
        int modelShowEmptyUiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        java.lang.Boolean modelIsRefreshingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = false;
        boolean modelShowLocalStoriesSaver = false;
        int modelShowLocalStoriesSaverViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 (full invalidate) | 0x8 (model) | 0x1 (showLoadingUi).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.showLoadingUi
                        modelShowLoadingUi = model.getShowLoadingUi();
                    }
                    updateLiveDataRegistration(0, modelShowLoadingUi);


                    if (modelShowLoadingUi != null) {
                        // read model.showLoadingUi.getValue()
                        modelShowLoadingUiGetValue = modelShowLoadingUi.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLoadingUiGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                    modelShowLoadingUiViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowLoadingUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a = 0x10 | 0x8 | 0x2 (showEmptyUi). It drives the empty-state text.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.showEmptyUi
                        modelShowEmptyUi = model.getShowEmptyUi();
                    }
                    updateLiveDataRegistration(1, modelShowEmptyUi);


                    if (modelShowEmptyUi != null) {
                        // read model.showEmptyUi.getValue()
                        modelShowEmptyUiGetValue = modelShowEmptyUi.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showEmptyUi.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowEmptyUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowEmptyUiGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowEmptyUiGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showEmptyUi.getValue()) ? View.VISIBLE : View.GONE
                    modelShowEmptyUiViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowEmptyUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c = 0x10 | 0x8 | 0x4 (isRefreshing). A null value stops the spinner.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.isRefreshing
                        modelIsRefreshing = model.isRefreshing();
                    }
                    updateLiveDataRegistration(2, modelIsRefreshing);


                    if (modelIsRefreshing != null) {
                        // read model.isRefreshing.getValue()
                        modelIsRefreshingGetValue = modelIsRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRefreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRefreshingGetValue);
            }
            // 0x18 = 0x10 | 0x8: showLocalStoriesSaver is a plain property, read again only when
            // the model changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.showLocalStoriesSaver
                        modelShowLocalStoriesSaver = model.getShowLocalStoriesSaver();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelShowLocalStoriesSaver) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.showLocalStoriesSaver ? View.VISIBLE : View.GONE
                    modelShowLocalStoriesSaverViewVISIBLEViewGONE = ((modelShowLocalStoriesSaver) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            this.downloadedRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.infoNoSavedStories.setVisibility(modelShowEmptyUiViewVISIBLEViewGONE);
        }
        // The listener is attached only on full invalidation; the callback reads mModel at click
        // time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback153);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setVisibility(modelShowLocalStoriesSaverViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(modelShowLoadingUiViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.solbeno.whatstory.ui.main.downloads.DownloadsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read when the click happens. A click with no model does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onLocalStoriesClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showLoadingUi
        flag 1 (0x2L): model.showEmptyUi
        flag 2 (0x4L): model.isRefreshing
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(model.showLoadingUi.getValue()) is false
        flag 6 (0x40L): safeUnbox(model.showLoadingUi.getValue()) is true
        flag 7 (0x80L): safeUnbox(model.showEmptyUi.getValue()) is false
        flag 8 (0x100L): safeUnbox(model.showEmptyUi.getValue()) is true
        flag 9 (0x200L): model.showLocalStoriesSaver is false
        flag 10 (0x400L): model.showLocalStoriesSaver is true
    flag mapping end*/
}
