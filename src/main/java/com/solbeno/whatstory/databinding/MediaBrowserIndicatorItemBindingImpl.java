/*
 * Binds an ImageMessage and a MediaBrowserListener to the indicator item. The ImageView is loaded
 * through DataBindingAdapters.loadIndicatorImage whenever the item or the listener changes. The
 * FrameLayout background switches between two color resources according to the item's selected
 * LiveData<Boolean>. Dirty bits track what changed: 0x1 for selected, 0x2 for item, 0x4 for
 * listener and 0x8 for full invalidation. Setters and LiveData callbacks set these bits and
 * request a rebind, and executeBindings clears them and runs only the updates whose masks match.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.ImageMessage;
import com.solbeno.whatstory.internal.recycler.DataBindingAdapters;
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserListener;

public class MediaBrowserIndicatorItemBindingImpl extends MediaBrowserIndicatorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    static {
        sIncludes = null;
        
        // No views are found by id alone, so all three come from tags: slot 0 is the CardView, 1
        // the FrameLayout and 2 the ImageView.
        sViewsWithIds = null;
        
        
    }


    public MediaBrowserIndicatorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaBrowserIndicatorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, observes item.selected.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            );
        this.imageIndicator.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xe and the 0xb masks, so the first pass loads the image and
                // sets the background.
                mDirtyFlags = 0x8L;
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
        // Id 5 is item and id 6 is listener. Any other id is rejected with false.
        if (5 == variableId) {
            setItem((ImageMessage) variable);
        }
        else if (6 == variableId) {
            setListener((MediaBrowserListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ImageMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new item reloads the image and recolors the
            // background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable MediaBrowserListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0xe, so changing the listener reloads the image but
            // leaves the background alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A selected change sets 0x1, which is only in 0xb. It recolors the background without
     * reloading the image.
     */
    private boolean onChangeItemSelected(LiveData<Boolean> ItemSelected, int fieldId) {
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
            // The flags are snapshot and cleared under the lock, so updates arriving mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageMessage item = mItem;
        MediaBrowserListener listener = mListener;
        int modelItemSelectedColorOrangePeelColorWhite = 0;
        LiveData<Boolean> modelItemSelected = null;
        Boolean modelItemSelectedGetValue = null;
        boolean modelItemSelectedSafeUnbox = false;

        // 0xf means any tracked change at all.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is selected (0x1), item (0x2) and full invalidation (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.selected
                    modelItemSelected = item.getSelected();
                }
                // Registering even a null value keeps slot 0 pointed at the current item's
                // LiveData, or at nothing.
                updateLiveDataRegistration(0, modelItemSelected);


                if (modelItemSelected != null) {
                    // read item.selected.getValue()
                    modelItemSelectedGetValue = modelItemSelected.getValue();
                }

                // read ViewDataBinding.safeUnbox(item.selected.getValue())
                modelItemSelectedSafeUnbox = ViewDataBinding.safeUnbox(modelItemSelectedGetValue);
                // safeUnbox maps a null Boolean to false, so a missing item, LiveData or value
                // gives white. On the local flag copy, 0x20 marks the orange-peel branch and 0x10
                // the white one.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (modelItemSelectedSafeUnbox) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read ViewDataBinding.safeUnbox(item.selected.getValue()) ? @color/colorOrangePeel : @color/colorWhite
                modelItemSelectedColorOrangePeelColorWhite = ((modelItemSelectedSafeUnbox) ? (getColorFromResource(mboundView1, R.color.colorOrangePeel)) : (getColorFromResource(mboundView1, R.color.colorWhite)));
            }
        }
        // 0xe is item (0x2), listener (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

            // The listener and item are passed as they are, including when either is null.
            DataBindingAdapters.loadIndicatorImage(this.imageIndicator, listener, item);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The chosen color int is wrapped as a drawable for the background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(modelItemSelectedColorOrangePeelColorWhite));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): item.selected.getValue() ? colorOrangePeel : colorWhite
        flag 5 (0x20L): item.selected.getValue() ? colorOrangePeel : colorWhite
    flag mapping end*/
}
