/*
 * Binds a settings element to a row: a background image, a foreground image and a title resource.
 * Clicks on the row go back to a listener. setItem sets dirty bit 0x1, setListener sets 0x2, and
 * invalidateAll sets 0x4. executeBindings reads the item's three ints and writes them to the views
 * when 0x1 or 0x4 is set, and it wires both click callbacks only on 0x4. Clicks arrive through
 * _internalCallbackOnClick, which reads the current listener and item at click time.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingNavRowElementBindingImpl extends SettingNavRowElementBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    /**
     * Both callbacks forward to _internalCallbackOnClick: this one with source id 1 for the row
     * root, and mCallback150 with id 2 for the trailing ImageButton.
     */
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback150;

    public SettingNavRowElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, as the casts below take them: 0 is the root ConstraintLayout, 1 the
        // background CircleImageView, 2 the image, 3 the title TextView and 4 the ImageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingNavRowElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.settingBtnBg.setTag(null);
        this.settingBtnImg.setTag(null);
        this.settingTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback150 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the rebind it schedules is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers every block in executeBindings, since both the 0x5 and
                // the 0x4 masks include it.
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
        // Ids 5 and 6 match those that setItem and setListener report via notifyPropertyChanged;
        // an object of the wrong type for either id fails the cast with ClassCastException.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.Setting.SettingElement) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.Setting.SettingElement Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2. The click path reads mListener only when a
            // click happens, so a new listener takes effect without rewiring. Until the next pass,
            // the bit only makes hasPendingBindings return true.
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
            // Snapshotting and zeroing under the lock keeps a setter that runs during this pass
            // from being lost, because its bit starts a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.data.cloud.models.Setting.SettingElement item = mItem;
        com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener listener = mListener;
        int itemGetTitleGet = 0;
        int itemGetBgGet = 0;
        int itemGetImgGet = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the three values stay 0, and those zeros are still written to
                // the views below.
                if (item != null) {
                    // read item.bg
                    itemGetBgGet = item.getBg();
                    // read item.title
                    itemGetTitleGet = item.getTitle();
                    // read item.img
                    itemGetImgGet = item.getImg();
                }
        }
        // Click listeners are attached only on a full invalidate, as the constructor triggers, and
        // not on each item change, because the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback149);
            this.mboundView4.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setImage(this.settingBtnBg, itemGetBgGet);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setImage(this.settingBtnImg, itemGetImgGet);
            // The title is an int, so this calls TextView.setText(int), which looks the value up
            // as a string resource id.
            this.settingTitle.setText(itemGetTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // 1: whole row, 2: trailing button; both report the element
            case 1:
            case 2: {
                com.solbeno.whatstory.data.cloud.models.Setting.SettingElement item = mItem;
                com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener listener = mListener;
                // A click before setListener is ignored; the item passed on is null if setItem was
                // never called.
                if (listener != null) {
                    listener.onSettingElementClicked(item);
                }
                break;
            }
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
