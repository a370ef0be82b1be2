/*
 * Binds the user row of the settings navigation list. It shows a name and a picture taken from
 * item.userState, and it shows a progress bar until that state reports hasLoaded. Clicks on the
 * row and on its image button go to the listener. Setters and the LiveData observer only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * updates just the views whose mask overlaps them. Bit 0x8 marks a full rebind and is the only bit
 * that attaches the click listeners.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class SettingNavRowUserBindingImpl extends SettingNavRowUserBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id and stored at the given index of the bindings array;
        // setting_user_desc lands at index 5, which the constructor passes to the base class as
        // its second TextView.
        sViewsWithIds.put(R.id.setting_user_desc, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    /**
     * Maps the inflated view tree into a six-slot array (indexes 0 to 5) before the private
     * constructor casts each slot to its view type.
     */
    public SettingNavRowUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingNavRowUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only item.userState, which executeBindings
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views; the view at index 5 was
        // found by id and is not touched here.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.settingFullName.setTag(null);
        this.settingUserImg.setTag(null);
        this.userLoadingProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with a full-rebind flag, so the click listeners are attached
        // and the views are filled from whatever item is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x8 alone lies inside every
                // mask tested in executeBindings (0xf, 0xb and 0x8), so this one bit forces a full
                // rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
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
        // 5 and 6 are the variable ids for item and listener; returning false for any other id
        // tells the caller this layout has no such variable.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.Setting.SettingUser) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.Setting.SettingUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0xf and 0xb, so a new item re-reads userState, moves the
            // observer to the new LiveData, and refreshes the name, the progress bar and the
            // image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is inside 0xf but not 0xb (0x4 & 0xb is 0), so a new listener re-runs only
            // setUserImg and leaves the name and progress bar as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userState LiveData registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ItemUserState, int fieldId) {
        // fieldId 0 is a change of the LiveData value; flag 0x1 makes the next pass re-read it and
        // refresh every view that depends on it.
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
        // Takes and zeroes the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.data.cloud.models.Setting.SettingUser item = mItem;
        com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener listener = mListener;
        boolean userItemHasLoaded = false;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> userItemUserState = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> itemUserState = null;
        int userLoadingProgressVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                if (item != null) {
                    // read item.userState
                    itemUserState = item.getUserState();
                }
                // Runs even when item or its userState is null, so slot 0 follows the current
                // LiveData rather than one left over from a previous item.
                updateLiveDataRegistration(0, itemUserState);

                if (itemUserState != null) {
                    // read item.userState.value
                    userItemUserState = itemUserState.getValue();
                }
            if ((dirtyFlags & 0xbL) != 0) {

                // If the state or its value is null, hasLoaded stays false and the progress bar is
                // shown; it goes GONE only once a state with hasLoaded true arrives.
                if (userItemUserState != null) {
                    // read item.userState.value.hasLoaded
                    userItemHasLoaded = userItemUserState.getHasLoaded();
                }
                if(userItemHasLoaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read item.userState.value.hasLoaded ? View.GONE : View.VISIBLE
                userLoadingProgressVisibility = ((userItemHasLoaded) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind (0x8) because the click handler reads mListener when a
            // click happens, so a listener swap needs no re-attach.
            this.mboundView0.setOnClickListener(mCallback42);
            this.mboundView4.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The name and progress bar depend only on the userState value, so they are skipped
            // when just the listener changed.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.settingFullName, userItemUserState);
            this.userLoadingProgress.setVisibility(userLoadingProgressVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The image adapter also takes the listener, hence the wider 0xf mask that includes
            // the listener bit 0x4.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.settingUserImg, userItemUserState, listener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both the row and its button open the user settings; other sources are ignored
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // listener
        com.solbeno.whatstory.ui.settings.navigation.SettingsNavRecyclerListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, a click is dropped.
        if (listenerJavaLangObjectNull) {

            listener.onSettingUserClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.userState
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): item.userState.value.hasLoaded ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.userState.value.hasLoaded ? View.GONE : View.VISIBLE
    flag mapping end*/
}
