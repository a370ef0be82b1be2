/*
 * Keeps the featured-stories views in step with a UserProfileRecyclerListener by recording what
 * changed as bits and applying only the affected updates when the library calls executeBindings.
 * setListener and invalidateAll set bits and request a rebind, and onFieldChange sets bits when
 * either of the listener's two Boolean LiveData values changes. executeBindings takes and clears
 * the bits under the object's lock and reads the current LiveData values. It turns them into
 * VISIBLE or GONE for the progress bar and the empty text, and passes the listener to a binding
 * adapter for the RecyclerView.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserProfileFeaturedBindingImpl extends UserProfileFeaturedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 0x1 marks a change in the loading LiveData, 0x2 in the empty LiveData, 0x4 a new listener
     * and 0x8 a full refresh. Starting at -1 sets every bit until invalidateAll in the constructor
     * narrows it to 0x8. Access is synchronized on this because setters and change callbacks
     * update it while executeBindings reads and clears it.
     */
    private long mDirtyFlags = -1L;

    public UserProfileFeaturedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has four views, so the library collects them into a four-slot array; both
        // lookup tables passed are null, so only those tagged views are gathered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserProfileFeaturedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-object slots: slot 0 for the loading LiveData and slot 1 for
        // the empty LiveData. Array slot 0 is the root ConstraintLayout, and slots 1 to 3 are the
        // RecyclerView, the ProgressBar and the empty TextView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The tags used to find the views are cleared once the references are held. setRootTag
        // then marks the root with this binding.
        this.userProfileStoriesEmpty.setTag(null);
        this.userProfileStoriesProgress.setTag(null);
        this.userProfileStoriesRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute every view even with no listener set; with a
        // null listener both state views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // 0x8 replaces the current bits rather than adding to them. It matches every mask in
        // executeBindings, so all three views are updated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including a queued full refresh, has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is handled, the same id setListener announces. Any other id leaves the binding
        // untouched and returns false. A non-listener object passed for id 6 fails the cast with
        // ClassCastException.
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
            // Only 0x4 is set, but it falls inside the masks 0xd, 0xe and 0xc, so a new listener
            // refreshes the progress bar, the empty text and the RecyclerView adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 are the ones registered through updateLiveDataRegistration in
                // executeBindings; any other slot reports no change.
                return onChangeListenerShowFeaturedLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeListenerShowFeaturedEmptyUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerShowFeaturedLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerShowFeaturedLoadingUi, int fieldId) {
        // Returning true reports the change so the base class requests a rebind. Bit 0x1 then
        // limits that rebind to the progress bar. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerShowFeaturedEmptyUi(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerShowFeaturedEmptyUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as the loading case, but bit 0x2 limits the rebind to the empty-state
                    // text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change signalled after this point sets
            // fresh bits and leads to another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerShowFeaturedLoadingUi = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerShowFeaturedEmptyUi = null;
        java.lang.Boolean listenerShowFeaturedEmptyUiGetValue = null;
        int listenerShowFeaturedEmptyVisibilityInt = 0;
        com.solbeno.whatstory.ui.user.UserProfileRecyclerListener listener = mListener;
        int listenerShowFeaturedLoadingVisibilityInt = 0;
        java.lang.Boolean listenerShowFeaturedLoadingUiGetValue = null;
        boolean listenerShowFeaturedEmptyUiGetValueBoolean = false;
        boolean listenerShowFeaturedLoadingUiGetValueBoolean = false;

        // 0xf covers all four input bits. If none is set, no listener or LiveData is read and
        // every view update below is skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, covering a loading change, a new listener or a full refresh.
            // For example, 0x2 alone skips this block and leaves the progress bar as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                if (listener != null) {
                    // read listener.showFeaturedLoadingUi
                    listenerShowFeaturedLoadingUi = listener.getShowFeaturedLoadingUi();
                }
                // Points slot 0 at whatever LiveData the current listener returns and drops the
                // previous one. With a null listener or null LiveData the slot is cleared.
                updateLiveDataRegistration(0, listenerShowFeaturedLoadingUi);


                if (listenerShowFeaturedLoadingUi != null) {
                    // read listener.showFeaturedLoadingUi.getValue()
                    listenerShowFeaturedLoadingUiGetValue = listenerShowFeaturedLoadingUi.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing listener, LiveData or
                // value yields GONE instead of a NullPointerException.
                listenerShowFeaturedLoadingUiGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listenerShowFeaturedLoadingUiGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(listenerShowFeaturedLoadingUiGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                listenerShowFeaturedLoadingVisibilityInt = ((listenerShowFeaturedLoadingUiGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (listener != null) {
                    // read listener.showFeaturedEmptyUi
                    listenerShowFeaturedEmptyUi = listener.getShowFeaturedEmptyUi();
                }
                // Same re-registration, for slot 1 and the empty-state LiveData.
                updateLiveDataRegistration(1, listenerShowFeaturedEmptyUi);


                if (listenerShowFeaturedEmptyUi != null) {
                    // read listener.showFeaturedEmptyUi.getValue()
                    listenerShowFeaturedEmptyUiGetValue = listenerShowFeaturedEmptyUi.getValue();
                }


                listenerShowFeaturedEmptyUiGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listenerShowFeaturedEmptyUiGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(listenerShowFeaturedEmptyUiGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                listenerShowFeaturedEmptyVisibilityInt = ((listenerShowFeaturedEmptyUiGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.userProfileStoriesEmpty.setVisibility(listenerShowFeaturedEmptyVisibilityInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.userProfileStoriesProgress.setVisibility(listenerShowFeaturedLoadingVisibilityInt);
        }
        // 0xc is 0x4 | 0x8, so the adapter is reset only for a new listener or a full refresh,
        // never for a LiveData change alone. The listener is passed even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {

            com.solbeno.whatstory.ui.user.DataBindingAdapters.setRecyclerAdapter(this.userProfileStoriesRecycler, listener);
        }
    }
}
