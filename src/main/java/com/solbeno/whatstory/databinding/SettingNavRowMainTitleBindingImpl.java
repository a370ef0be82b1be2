/*
 * Shows a title string resource in a header row and forwards back-button clicks to a listener.
 * setItem sets dirty bit 0x1, setListener sets 0x2, and invalidateAll sets 0x4. executeBindings
 * reads the item's title when 0x1 or 0x4 is set, and it attaches the single click callback only on
 * 0x4. The click handler reads mListener at click time, so a listener set later still receives
 * onBackClicked.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingNavRowMainTitleBindingImpl extends SettingNavRowMainTitleBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView2;
    /**
     * The only callback, created with source id 1 and attached to the back button.
     */
    private final View.OnClickListener mCallback15;

    public SettingNavRowMainTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the back ImageButton and 2 the title
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingNavRowMainTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView2.setTag(null);
        this.settingNavBackBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // The rebind this schedules is what attaches mCallback15, so it must run after the
        // callback is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks that executeBindings checks, so on its own it redraws
                // the title and wires the button.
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
        // Item id 5 and listener id 6 are the ids the setters pass to notifyPropertyChanged; other
        // ids return false.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.Setting.SettingMainTitle) variable);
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
    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.Setting.SettingMainTitle Item) {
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
            // No mask in executeBindings includes 0x2, because the listener is read on click
            // rather than bound to a view.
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
            // Copying and clearing under the lock means a setter racing with this pass raises a
            // new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.data.cloud.models.Setting.SettingMainTitle item = mItem;
        int itemGetTitleGet = 0;
        com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves the title id at 0, and that 0 is still written below.
                if (item != null) {
                    // read item.title
                    itemGetTitleGet = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setText(int) treats the title as a string resource id.
            this.mboundView2.setText(itemGetTitleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.settingNavBackBtn.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one callback, id 1, exists; a click before
        // setListener does nothing.
        com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener listener = mListener;
        if (listener != null) {
            listener.onBackClicked();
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
