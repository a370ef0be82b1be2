/*
 * Holds the media list fragment's views and a MediaListViewModel, but binds no expressions to
 * them. The three child views come from id lookups in slots 1 to 3, and the root ConstraintLayout
 * is found by tag in slot 0. The model setter only stores the reference. With no observed fields,
 * executeBindings does nothing but clear the dirty bits, and invalidateAll sets the one bit, 0x2.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.gallery.media.media_list.MediaListViewModel;

public class MediaListFragmentBindingImpl extends MediaListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        
        // All three child views are found by id, which fixes their slots: loading bar 1, empty
        // text 2, recycler 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.images_list_loading_folders, 1);
        sViewsWithIds.put(R.id.images_list_folder_empty, 2);
        sViewsWithIds.put(R.id.images_list_recycler, 3);
    }


    public MediaListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total, with slot 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag, so it stands for full invalidation.
                mDirtyFlags = 0x2L;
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
        // Id 7 is the model. Other ids return false.
        if (7 == variableId) {
            setModel((MediaListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MediaListViewModel Model) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so the views do
        // not change.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed slots, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so a pass only resets the flags, which lets
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
