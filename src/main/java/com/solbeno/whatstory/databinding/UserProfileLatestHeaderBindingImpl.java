/*
 * Mirrors two Boolean LiveData of a UserProfileRecyclerListener onto view visibility:
 * showLoadingUi shows or hides the progress bar, and showEmptyUi shows or hides the empty-state
 * group. setListener, invalidateAll and the LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads and re-registers
 * the LiveData whose bits are set, and updates just the matching views. A true value gives
 * VISIBLE, while false, null or no listener gives GONE.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the latest-stories header row to a UserProfileRecyclerListener. The listener's loading
 * LiveData drives the progress bar and its empty LiveData drives the group of empty-state views.
 */
public class UserProfileLatestHeaderBindingImpl extends UserProfileLatestHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and the empty-state views have ids but no expressions; their visibility comes
        // from the group in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solbeno.whatstory.R.id.user_profile_latest_title, 3);
        sViewsWithIds.put(com.solbeno.whatstory.R.id.user_profile_latest_empty_img, 4);
        sViewsWithIds.put(com.solbeno.whatstory.R.id.user_profile_latest_empty_title, 5);
        sViewsWithIds.put(com.solbeno.whatstory.R.id.user_profile_latest_empty_content, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    /**
     * Every bit starts set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public UserProfileLatestHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: 0 the root, 1 the progress bar, 2 the empty group, 3 the title,
        // 4 to 6 the empty image, title and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserProfileLatestHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: listener.showLoadingUi at registration index 0 and
        // listener.showEmptyUi at index 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe, so the next pass reads and registers both
                // LiveData and sets both visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 6 returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 6: id of the "listener" variable
        if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.user.UserProfileRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.solbeno.whatstory.ui.user.UserProfileRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is also in both masks, so a new listener, or null, re-reads both LiveData and
            // moves both observer registrations over to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListenerShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeListenerShowEmptyUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerShowLoadingUi, int fieldId) {
        // Only field id 0 counts. It sets 0x1, which is in 0xd but not in 0xe, so the next pass
        // refreshes the progress bar alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerShowEmptyUi(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerShowEmptyUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in 0xe but not in 0xd, so a change of showEmptyUi updates only the
                    // empty group.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerShowLoadingUi = null;
        java.lang.Boolean listenerShowLoadingUiGetValue = null;
        boolean listenerShowLoadingUiGetValueBoolean = false;
        int listenerShowLoadingVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerShowEmptyUi = null;
        java.lang.Boolean listenerShowEmptyUiGetValue = null;
        boolean listenerShowEmptyUiGetValueBoolean = false;
        int listenerShowEmptyVisibilityInt = 0;
        // Read once, so both branches below see the same listener even if setListener runs
        // meanwhile.
        com.solbeno.whatstory.ui.user.UserProfileRecyclerListener listener = mListener;

        // Masks: 0xd = loading|listener|full, 0xe = empty|listener|full.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (listener != null) {
                    // read listener.showLoadingUi
                    listenerShowLoadingUi = listener.getShowLoadingUi();
                }
                // Slot 0 now observes the current listener's showLoadingUi; after setListener this
                // moves the observer from the old LiveData to the new one.
                updateLiveDataRegistration(0, listenerShowLoadingUi);


                if (listenerShowLoadingUi != null) {
                    // read listener.showLoadingUi.getValue()
                    listenerShowLoadingUiGetValue = listenerShowLoadingUi.getValue();
                }


                // safeUnbox maps null to false, so an unset value or a missing listener hides the
                // progress bar. For example, a value of true gives VISIBLE and null gives GONE.
                listenerShowLoadingUiGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listenerShowLoadingUiGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(listenerShowLoadingUiGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                listenerShowLoadingVisibilityInt = ((listenerShowLoadingUiGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (listener != null) {
                    // read listener.showEmptyUi
                    listenerShowEmptyUi = listener.getShowEmptyUi();
                }
                // Same steps as above, for slot 1 and showEmptyUi.
                updateLiveDataRegistration(1, listenerShowEmptyUi);


                if (listenerShowEmptyUi != null) {
                    // read listener.showEmptyUi.getValue()
                    listenerShowEmptyUiGetValue = listenerShowEmptyUi.getValue();
                }


                listenerShowEmptyUiGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listenerShowEmptyUiGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(listenerShowEmptyUiGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                listenerShowEmptyVisibilityInt = ((listenerShowEmptyUiGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when its own bit, the listener bit or the full-rebind bit is
        // set. For example, flags of 0x1 touch mboundView1 but skip mboundView2.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(listenerShowLoadingVisibilityInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(listenerShowEmptyVisibilityInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener.showLoadingUi
        flag 1 (0x2L): listener.showEmptyUi
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(listener.showLoadingUi.getValue()) is false
        flag 5 (0x20L): safeUnbox(listener.showLoadingUi.getValue()) is true
        flag 6 (0x40L): safeUnbox(listener.showEmptyUi.getValue()) is false
        flag 7 (0x80L): safeUnbox(listener.showEmptyUi.getValue()) is true
    flag mapping end*/
}
