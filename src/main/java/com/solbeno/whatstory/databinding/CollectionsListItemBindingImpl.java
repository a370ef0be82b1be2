/*
 * Fills the collection card from a StoriesCollection and a CollectionsRecyclerListener. setItem
 * and setListener set bits 0x1 and 0x2 and request a rebind. executeBindings asks the listener for
 * the title and passes the item and listener to the image adapter. The click listener attached to
 * the card root calls openCollection with the current item. Nothing is observed, so only the
 * setters and invalidateAll trigger rebinds.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CollectionsListItemBindingImpl extends CollectionsListItemBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The three bindings slots are filled from the card root and
        // its two bound children.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback148;

    public CollectionsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the CardView root, slot 1 the image and slot 2 the title, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollectionsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.collImg.setTag(null);
        this.collTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x4 masks, so the next pass computes the title, sets
                // the image and attaches the click listener.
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
        // Id 5 routes to setItem and id 6 to setListener. Any other id returns false.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.StoriesCollection) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.main.collections.CollectionsRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.StoriesCollection Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls within 0x7 but not 0x4, so a new item refreshes the image and title
            // without reattaching the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.main.collections.CollectionsRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The title depends on the listener too, so 0x2 also reruns both adapters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.data.cloud.models.StoriesCollection item = mItem;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxListenerListenerGetTitleItem = null;
        com.solbeno.whatstory.ui.main.collections.CollectionsRecyclerListener listener = mListener;

        // 0x7 is item, listener and full refresh. With a null listener the title becomes null, and
        // a null item is still passed to getTitle.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read listener != null ? listener.getTitle(item) : null
                    androidXDatabindingViewDataBindingSafeUnboxListenerListenerGetTitleItem = ((listener) != (null)) ? listener.getTitle(item) : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh. The callback reads mItem and mListener at click
            // time.
            this.mboundView0.setOnClickListener(mCallback148);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setCollectionImg takes both the item and the listener, so a change to either reruns
            // it.
            com.solbeno.whatstory.ui.main.collections.DataBindingAdapters.setCollectionImg(this.collImg, item, listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collTitle, androidXDatabindingViewDataBindingSafeUnboxListenerListenerGetTitleItem);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.solbeno.whatstory.data.cloud.models.StoriesCollection item = mItem;
        // listener.openCollection
        com.solbeno.whatstory.ui.main.collections.CollectionsRecyclerListener listenerOpenCollection = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click does nothing. A null item is passed to openCollection as it
        // is.
        listenerJavaLangObjectNull = (listenerOpenCollection) != (null);
        if (listenerJavaLangObjectNull) {





            listenerOpenCollection.openCollection(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag mapping end*/
}
