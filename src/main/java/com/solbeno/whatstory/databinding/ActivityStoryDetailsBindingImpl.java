/*
 * Binds the story details screen: it locates the layout's views, observes two LiveData booleans on
 * the view model, and keeps view visibility and an image click handler in step with them. Changes
 * are recorded as bits in mDirtyFlags by setModel, by LiveData callbacks through onFieldChange, or
 * by invalidateAll, and each of these requests a rebind. executeBindings then takes and clears the
 * flags under the lock and re-reads only the LiveData whose bits are set. It re-registers
 * observers for them and applies the results to the video container and the loading group. A tap
 * on the image goes through the callback object to the model.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

public class ActivityStoryDetailsBindingImpl extends ActivityStoryDetailsBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view to its slot in the bindings array. Slots 0 to 3 are not listed
     * here; the constructor reads them from the same array and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.story_view_container, 4);
        sViewsWithIds.put(R.id.text_container, 5);
        sViewsWithIds.put(R.id.dynamic_background, 6);
        sViewsWithIds.put(R.id.dynamic_loading, 7);
        sViewsWithIds.put(R.id.story_details_recycler, 8);
        sViewsWithIds.put(R.id.bottom_ad, 9);
        sViewsWithIds.put(R.id.loading_comments, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * The only click callback, created with source id 1; it forwards to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback137;

    /**
     * mapBindings walks root and fills an 11-slot array. The size must cover the highest index
     * used, 10, in sViewsWithIds and the casts below.
     */
    public ActivityStoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching cases 0 and 1 in onFieldChange.
        // Slot 0 is the root layout; slot 3 is a Group kept privately instead of being passed up.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.emoji.widget.EmojiTextView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // Clears the tags on the views in slots 0 to 3 once they are resolved. setRootTag then
        // tags root so this binding can later be found from that view.
        this.imgContainer.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.rootStoryActivity.setTag(null);
        this.videoContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Forces a first bind that attaches the listener and computes both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough. 0x8 lies inside both masks 0xd and 0xe and is the
                // only bit the listener branch tests, so every branch in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted and routed to setModel; any other id returns false to
        // report it as unhandled. A value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.story.details.StoryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.solbeno.whatstory.ui.story.details.StoryDetailsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd and 0xe but not in 0x8. For example, setModel on an
            // already bound screen leaves dirtyFlags at 0x4, so both visibilities are recomputed
            // while 0x4 & 0x8 is 0 and the listener is not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers with the same id 7 that setVariable accepts, then schedules
        // the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for showVideoPlayer, 1
        // for showLoadingUi. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowVideoPlayer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShowLoadingUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowVideoPlayer(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowVideoPlayer, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowLoadingUi(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowLoadingUi, int fieldId) {
        // Same scheme with bit 0x2, which only mask 0xe, the loading group's, contains.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing the flags under the lock means changes arriving during this
            // pass set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a LiveData is null: both Booleans start false, so
        // each visibility resolves to GONE.
        java.lang.Boolean modelShowVideoPlayerGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowVideoPlayer = null;
        com.solbeno.whatstory.ui.story.details.StoryDetailsViewModel model = mModel;
        java.lang.Boolean modelShowLoadingUiGetValue = false;
        int modelShowLoadingUiViewVISIBLEViewGONE = 0;
        int modelShowVideoPlayerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLoadingUi = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. A showVideoPlayer change, a new model or a full invalidation
            // recomputes the video visibility, but a showLoadingUi change alone does not.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.showVideoPlayer
                    modelShowVideoPlayer = model.getShowVideoPlayer();
                }
                // Runs even when modelShowVideoPlayer is null, so a model swap or a null model
                // drops the observer on the previous LiveData; a non-null one is observed in slot
                // 0.
                updateLiveDataRegistration(0, modelShowVideoPlayer);


                // getValue is null until a value is set. safeUnbox below turns that null into
                // false, so a missing value hides the video container.
                if (modelShowVideoPlayer != null) {
                    // read model.showVideoPlayer.getValue()
                    modelShowVideoPlayerGetValue = modelShowVideoPlayer.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showVideoPlayer.getValue())
                modelShowVideoPlayerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowVideoPlayerGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelShowVideoPlayerGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showVideoPlayer.getValue()) ? View.VISIBLE : View.GONE
                modelShowVideoPlayerViewVISIBLEViewGONE = ((modelShowVideoPlayerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xe is 0x2 | 0x4 | 0x8. For example, a showLoadingUi change alone leaves dirtyFlags
            // at 0x2, which gives 0 under 0xd and 2 under 0xe, so only this branch runs.
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.showLoadingUi
                    modelShowLoadingUi = model.getShowLoadingUi();
                }
                // Slot 1 pairs with case 1 in onFieldChange; passing null drops any earlier
                // observer.
                updateLiveDataRegistration(1, modelShowLoadingUi);


                if (modelShowLoadingUi != null) {
                    // read model.showLoadingUi.getValue()
                    modelShowLoadingUiGetValue = modelShowLoadingUi.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue())
                modelShowLoadingUiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLoadingUiGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelShowLoadingUiGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
                modelShowLoadingUiViewVISIBLEViewGONE = ((modelShowLoadingUiGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidation sets 0x8, so the click listener is attached at the first bind
        // and after invalidateAll, not on model or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgContainer.setOnClickListener(mCallback137);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView3 is a ConstraintLayout Group, so this visibility applies to every view it
            // references.
            this.mboundView3.setVisibility(modelShowLoadingUiViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The fragment container shows only while showVideoPlayer holds true.
            this.videoContainer.setVisibility(modelShowVideoPlayerViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.solbeno.whatstory.ui.story.details.StoryDetailsViewModel model = mModel;



        // mModel is read once into a local, so the null check and the call see the same model.
        // With no model set, the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // The context passed comes from the binding's root view, not from the clicked image.
            model.onImgStoryViewerClicked(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showVideoPlayer
        flag 1 (0x2L): model.showLoadingUi
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(model.showLoadingUi.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.showVideoPlayer.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.showVideoPlayer.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
