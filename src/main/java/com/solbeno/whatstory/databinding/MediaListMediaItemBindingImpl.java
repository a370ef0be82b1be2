/*
 * Binds one LocalMedia item to a list row: a frame whose background shows whether the item is
 * selected, a duration label shown only for videos, name and size texts, and a thumbnail loaded
 * from the item's Uri. setItem, or a change in the item's selected LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock and writes only the views whose inputs changed. The selected LiveData is observed
 * as local field 0, so its updates reach onFieldChange.
 */
package com.solbeno.whatstory.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.storage.provider.content.models.LocalMedia;

public class MediaListMediaItemBindingImpl extends MediaListMediaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public MediaListMediaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the layout's bound views; with both tables
        // null, every slot is found from view tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaListMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the selected LiveData; slots 2, 3 and 4 become the name,
        // size and thumbnail fields in the superclass.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been located, so the tag no longer marks
        // it for binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mediaItemName.setTag(null);
        this.mediaItemSize.setTag(null);
        this.mediaItemThumbnail.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x4 & 0x7 = 0x4 and 0x4 &
                // 0x6 = 0x4), so a full invalidation rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: id of the "item" variable
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.storage.provider.content.models.LocalMedia) variable);
        }
        else {
            // Any other id is reported as unknown so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solbeno.whatstory.storage.provider.content.models.LocalMedia Item) {
        // The field is set before the flag, so the pass that the flag triggers reads the new item.
        this.mItem = Item;
        synchronized(this) {
            // 0x2 matches both the 0x6 mask for texts and thumbnail and the 0x7 mask for the
            // background, so a new item refreshes the whole row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selected LiveData registered in executeBindings; other ids
                // report no change.
                return onChangeItemSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ItemSelected, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the background is redrawn: for dirty = 0x1, 0x1 & 0x6 = 0 skips the
                    // texts and thumbnail, while 0x1 & 0x7 = 0x1 rereads the selection.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field Item.getSelected()
        LiveData<Boolean> itemSelected = null;
        // field Item.getSelected().getValue()
        boolean itemSelectedGetValue = false;
        // field Item
        LocalMedia item = mItem;
        // field Item.getDurationStr()
        String itemGetDurationStr = null;
        // field Item.getSizeStr()
        String itemGetSizeStr = null;
        // field Item.getName()
        String itemGetName = null;
        // field Item.getUri()
        Uri itemGetUri = null;
        // field Converters.convertColorToDrawable(Item.getSelected().getValue() ? colorBayOfManyTransparent : colorWhite)
        android.graphics.drawable.Drawable itemSelectedBackground = null;
        // field Item.getSelected().getValue() ? colorBayOfManyTransparent : colorWhite
        int itemSelectedColor = 0;
        // field Item.isVideo() ? View.VISIBLE : View.GONE
        int itemIsVideoViewVISIBLEViewGONE = 0;
        // field Item.isVideo()
        boolean itemIsVideo = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null item the defaults stay: null texts and Uri, and the duration label
                // is GONE because isVideo stays false.
                if (item != null) {
                    itemIsVideo = item.isVideo();
                    itemGetDurationStr = item.getDurationStr();
                    itemGetSizeStr = item.getSizeStr();
                    itemGetName = item.getName();
                    itemGetUri = item.getUri();
                }
                if (itemIsVideo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                    // read Item.isVideo() ? View.VISIBLE : View.GONE
                    itemIsVideoViewVISIBLEViewGONE = ((itemIsVideo) ? (View.VISIBLE) : (View.GONE));
            }
                if (item != null) {
                    // read Item.getSelected()
                    itemSelected = item.getSelected();
                }
            // Points the observer for local field 0 at the current item's LiveData, or at nothing
            // when the item or its LiveData is null.
            updateLiveDataRegistration(0, itemSelected);

                // read Item.getSelected().getValue()
                itemSelectedGetValue = ViewDataBinding.safeUnbox(itemSelected != null ? itemSelected.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if(itemSelectedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read Item.getSelected().getValue() ? colorBayOfManyTransparent : colorWhite
                itemSelectedColor = ((itemSelectedGetValue) ? (getColorFromResource(mboundView0, R.color.colorBayOfManyTransparent)) : (getColorFromResource(mboundView0, R.color.colorWhite)));
            // Turns the chosen color int into a drawable for setBackground.
            if((dirtyFlags & 0x7L) != 0) {
                // read Converters.convertColorToDrawable(Item.getSelected().getValue() ? colorBayOfManyTransparent : colorWhite)
                itemSelectedBackground = Converters.convertColorToDrawable(itemSelectedColor);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemSelectedBackground);
        }
        // Texts, visibility and thumbnail change only when the item itself changed or all was
        // invalidated, never on a selection toggle alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGetDurationStr);
            this.mboundView1.setVisibility(itemIsVideoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaItemName, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaItemSize, itemGetSizeStr);
            // The thumbnail goes through the app's loadImage adapter, which may receive a null Uri
            // when no item is set.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.loadImage(this.mediaItemThumbnail, itemGetUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item.selected
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
        flag 3 (0x8L): Item.selected.getValue() false
        flag 4 (0x10L): Item.selected.getValue() true
        flag 5 (0x20L): Item.isVideo() false
        flag 6 (0x40L): Item.isVideo() true
    flag mapping end*/
}
