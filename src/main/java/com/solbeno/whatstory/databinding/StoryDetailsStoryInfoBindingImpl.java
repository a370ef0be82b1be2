/*
 * Binds a story details screen to a StoryDetailsListener. The listener's LiveData values fill
 * texts, icons and visibilities, and clicks on eleven views go back to the listener along with the
 * current story. Each observed LiveData owns one bit in mDirtyFlags. A change sets its bit and
 * requests a rebind; executeBindings then snapshots and clears the bits, re-reads only the values
 * whose masks overlap the set bits, and writes them to the views. Story-scoped states are read
 * from the current story object, so a new story or a new listener re-reads and re-observes all of
 * them. Until setListener supplies a listener, the values read stay null or false and every click
 * does nothing.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeno.whatstory.R;

/**
 * Implements the click-callback Listener interface so the eleven click handlers built in the
 * constructor can report their numeric id back to _internalCallbackOnClick. The bound view fields
 * and mListener come from StoryDetailsStoryInfoBinding.
 */
public class StoryDetailsStoryInfoBindingImpl extends StoryDetailsStoryInfoBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression. mapBindings uses it to place
        // share_title, react_separator and desc_separator at slots 26, 27 and 28 of the bindings
        // array, where the private constructor picks them up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_title, 26);
        sViewsWithIds.put(R.id.react_separator, 27);
        sViewsWithIds.put(R.id.desc_separator, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each handler is final and built once in the constructor with a source id from 1 to 11
     * (mCallback31 is id 1 up to mCallback41 as id 11). A handler reads mListener only when
     * clicked, so replacing the listener never requires rebuilding or re-attaching the handlers.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated root and returns an array of 29 views indexed by binding
     * slot. The private constructor then casts each slot to its view type.
     */
    public StoryDetailsStoryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the superclass is the number of observed local fields, ids 0 to 10, which
     * must match the ids used by updateLiveDataRegistration and the cases of onFieldChange. The
     * casts must match each slot's real view type, or a ClassCastException is thrown here.
     */
    private StoryDetailsStoryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (androidx.emoji.widget.EmojiTextView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.view.View) bindings[19]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[27]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.emoji.widget.EmojiTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (androidx.emoji.widget.EmojiTextView) bindings[16]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find each bound view, so those tag slots are free
        // once every view is held in a field.
        this.disappointmentStatistic.setTag(null);
        this.downloadAvailableBadge.setTag(null);
        this.downloadStory.setTag(null);
        this.downloadTitle.setTag(null);
        this.happyStatistic.setTag(null);
        this.infoShowDesc.setTag(null);
        this.infoStoryCatTitle.setTag(null);
        this.infoStoryCategoryBtn.setTag(null);
        this.infoStoryDate.setTag(null);
        this.infoStoryDesc.setTag(null);
        this.infoStoryReportBtn.setTag(null);
        this.infoUserSeparator.setTag(null);
        this.loadingNextProgress.setTag(null);
        this.loveStatistic.setTag(null);
        // Slot 0 is the root layout. It has no binding expression, so it only needs its tag
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reactDisappointment.setTag(null);
        this.reactHappy.setTag(null);
        this.reactLove.setTag(null);
        this.shareStory.setTag(null);
        this.storyDetailsFollowBtn.setTag(null);
        this.storyTitle.setTag(null);
        this.storyTitleContainer.setTag(null);
        this.storyUserImg.setTag(null);
        this.storyUsername.setTag(null);
        this.userProfileFollowLoading.setTag(null);
        this.viewsNumber.setTag(null);
        // Registers this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 9);
        // The number given to each handler is the sourceId that _internalCallbackOnClick switches
        // on. For example, mCallback35 carries 5, is attached to downloadStory in executeBindings,
        // and case 5 calls onDownloadStoryClicked. The id, the attached view and the case must
        // stay in step.
        mCallback35 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 6);
        mCallback32 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 7);
        mCallback33 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 10);
        mCallback38 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 8);
        mCallback34 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 11);
        // Schedules the first binding pass with only the full-rebind bit set. Until this runs,
        // mDirtyFlags holds all bits from its initializer.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: any pending bits are replaced by flag 12 alone. Nothing is lost,
     * because every mask tested in executeBindings includes 0x1000, so a full rebind recomputes
     * and writes every value. It is also the only bit that attaches the click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen. Any set bit, not just a specific one, counts as pending.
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
        if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.story.details.StoryDetailsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.story.details.StoryDetailsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListenerStoryHappyState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeListenerStoryOwnerState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 2 :
                return onChangeListenerStory((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story>) object, fieldId);
            case 3 :
                return onChangeListenerShowNextUpStoriesLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeListenerStoryReactState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.React>>) object, fieldId);
            case 5 :
                return onChangeListenerStoryCollectionState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.StoriesCollection>>) object, fieldId);
            case 6 :
                return onChangeListenerAttachBadgeToDownload((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeListenerFollowState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>>) object, fieldId);
            case 8 :
                return onChangeListenerStoryLoveState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeListenerShowDescriptionUi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeListenerStoryDisappointmentState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 reports a change of the LiveData's own value. That sets bit 0 and returns true so
     * a rebind is requested; any other fieldId leaves the flags untouched and returns false. Bit 0
     * feeds only the happyStatistic text, through mask 0x1805.
     */
    private boolean onChangeListenerStoryHappyState(androidx.lifecycle.LiveData<java.lang.String> ListenerStoryHappyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is consumed only by the 0x1806 step, which sets the owner's image and name from
     * the owner state.
     */
    private boolean onChangeListenerStoryOwnerState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ListenerStoryOwnerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) is in every mask except the ones for loading, description and follow-button
     * state. A new story therefore re-reads every story-scoped value and moves the nested LiveData
     * registrations to the new story's states.
     */
    private boolean onChangeListenerStory(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> ListenerStory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) affects only loadingNextProgress visibility, through mask 0x1808, and is the one
     * source bit outside the story block's mask besides bit 9.
     */
    private boolean onChangeListenerShowNextUpStoriesLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerShowNextUpStoriesLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives setReaction on all three react buttons through mask 0x1814.
     */
    private boolean onChangeListenerStoryReactState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.React>> ListenerStoryReactState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives the category button's collection data through mask 0x1824.
     */
    private boolean onChangeListenerStoryCollectionState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.StoriesCollection>> ListenerStoryCollectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives the download badge through mask 0x1844. Because that adapter also takes
     * the story value, bit 6 is included in the story block's mask 0x1df7.
     */
    private boolean onChangeListenerAttachBadgeToDownload(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerAttachBadgeToDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives the follow button's visibility, the follow progress visibility (0x1884)
     * and the follow button's state (0x1880). It is also in 0x1df7 because loadedOrEmpty and
     * updating need the story value.
     */
    private boolean onChangeListenerFollowState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>> ListenerFollowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) drives only the loveStatistic text, through mask 0x1904.
     */
    private boolean onChangeListenerStoryLoveState(androidx.lifecycle.LiveData<java.lang.String> ListenerStoryLoveState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) drives the description group's visibility through mask 0x1a00. It does not
     * need the story, so it is left out of 0x1df7.
     */
    private boolean onChangeListenerShowDescriptionUi(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerShowDescriptionUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) drives only the disappointmentStatistic text, through mask 0x1c04.
     */
    private boolean onChangeListenerStoryDisappointmentState(androidx.lifecycle.LiveData<java.lang.String> ListenerStoryDisappointmentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied to a local and cleared in one locked step. A LiveData change arriving
     * while views are being written sets a fresh bit and schedules another pass instead of being
     * erased by the clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every input starts at null, false or 0. If the listener, the story or a nested LiveData
        // is missing, the matching output is written with this default whenever its mask matches.
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow> listenerFollowStateGetValue = null;
        java.lang.String listenerStoryStoryPublishDataGetContext = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.StoriesCollection> listenerStoryCollectionStateGetValue = null;
        java.lang.String listenerStoryDisappointmentStateGetValue = null;
        boolean listenerStoryOwnerStateApiStateLoadedOrEmptyListenerFollowStateGetValueListenerStoryGetValue = false;
        java.lang.String listenerStoryHappyStateGetValue = null;
        java.lang.String listenerStoryLoveStateGetValue = null;
        boolean listenerStoryOwnerStateApiStateUpdatingListenerFollowStateGetValueListenerStoryGetValue = false;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> listenerStoryOwnerStateGetValue = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.React> listenerStoryReactStateGetValue = null;
        com.solbeno.whatstory.data.cloud.models.Story listenerStoryGetValue = null;
        boolean listenerShowNextUpStoriesLoadingGetValue = false;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.React>> listenerStoryReactState = null;
        androidx.lifecycle.LiveData<java.lang.String> listenerStoryLoveState = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> listenerStoryOwnerState = null;
        boolean attachBadge = false;
        int descriptionVisibility = 0;
        boolean listenerStoryTextStory = false;
        androidx.lifecycle.LiveData<java.lang.String> listenerStoryHappyState = null;
        java.lang.String listenerStoryStoryDescriptionGetContext = null;
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
        int listenerStoryTextStoryViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.StoriesCollection>> listenerStoryCollectionState = null;
        androidx.lifecycle.LiveData<java.lang.String> listenerStoryDisappointmentState = null;
        int listenerShowNextUpStoriesLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
        java.lang.String listenerStoryTitle = null;
        android.graphics.drawable.Drawable listenerStoryTextStoryViewGONEViewVISIBLEGetDrawableDownloadStoryGetContextR = null;
        java.lang.String listenerStoryTextStoryViewGONEViewVISIBLEDownloadTitleGetResourcesGetStringRStringDownload = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerShowNextUpStoriesLoading = null;
        java.lang.String listenerStoryViewsStrGetContext = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerAttachBadgeToDownload = null;
        int followBtnVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerShowDescriptionUi = null;
        int userFollowLoadingListenerFollowStateMboundView182VISIBLEMboundView181GONEMboundView181VISIBLEMboundView182GONE = 0;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.Follow>> listenerFollowState = null;
        boolean listenerShowDescriptionUiViewVISIBLEViewGONE = false;

        // 0x1fff covers bits 0 to 12, every source bit. When only higher bits are set, the whole
        // read phase is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1df7 is bits 0, 1, 2, 4, 5, 6, 7, 8, 10, 11 and 12, which is every source bit
            // except 3 and 9. For example, a change of showDescriptionUi alone (0x200) skips this
            // block because the description group never needs the story.
            if ((dirtyFlags & 0x1df7L) != 0) {
                    if (listener != null) {
                        // read listener.story
                        listenerStory = listener.getStory();
                    }
                    // Re-points local field 2 at whatever story LiveData the listener returns now,
                    // including null. A later change of that LiveData then arrives at
                    // onFieldChange case 2.
                    updateLiveDataRegistration(2, listenerStory);


                // The story LiveData may exist but hold no story yet. In that case
                // listenerStoryGetValue stays null and every nested state read below stays null.
                if (listenerStory != null) {
                    // read listener.story.getValue()
                    listenerStoryGetValue = listenerStory.getValue();
                }


                // 0x1805 is bits 0, 2, 11 and 12: the happy state is re-read when it changes, when
                // the story changes, when the listener changes, or on a full rebind.
                if ((dirtyFlags & 0x1805L) != 0) {
                        if (listenerStoryGetValue != null) {
                            // read listener.story.getValue().happyState
                            listenerStoryHappyState = listenerStoryGetValue.getHappyState();
                        }
                        // The registration follows the current story. After a story swap, changes
                        // to the old story's happy state stop reaching this binding, and the new
                        // story's do.
                        updateLiveDataRegistration(0, listenerStoryHappyState);


                    if (listenerStoryHappyState != null) {
                        // read listener.story.getValue().happyState.getValue()
                        listenerStoryHappyStateGetValue = listenerStoryHappyState.getValue();
                    }
                }
                // 0x1806 is bits 1, 2, 11 and 12. The owner state is registered as local field 1
                // so the 0x1806 apply step sees owner updates.
                if ((dirtyFlags & 0x1806L) != 0) {
                        if (listenerStoryGetValue != null) {
                            // read listener.story.getValue().ownerState
                            listenerStoryOwnerState = listenerStoryGetValue.getOwnerState();
                        }
                        updateLiveDataRegistration(1, listenerStoryOwnerState);


                    if (listenerStoryOwnerState != null) {
                        // read listener.story.getValue().ownerState.getValue()
                        listenerStoryOwnerStateGetValue = listenerStoryOwnerState.getValue();
                    }
                }
                // 0x1814 is bits 2, 4, 11 and 12. The react state is registered as local field 4,
                // and its value is applied to all three react buttons.
                if ((dirtyFlags & 0x1814L) != 0) {
                        if (listenerStoryGetValue != null) {
                            // read listener.story.getValue().reactState
                            listenerStoryReactState = listenerStoryGetValue.getReactState();
                        }
                        updateLiveDataRegistration(4, listenerStoryReactState);


                    if (listenerStoryReactState != null) {
                        // read listener.story.getValue().reactState.getValue()
                        listenerStoryReactStateGetValue = listenerStoryReactState.getValue();
                    }
                }
                // 0x1824 is bits 2, 5, 11 and 12. The collection state is registered as local
                // field 5, and its value feeds the category button.
                if ((dirtyFlags & 0x1824L) != 0) {
                        if (listenerStoryGetValue != null) {
                            // read listener.story.getValue().collectionState
                            listenerStoryCollectionState = listenerStoryGetValue.getCollectionState();
                        }
                        updateLiveDataRegistration(5, listenerStoryCollectionState);


                    if (listenerStoryCollectionState != null) {
                        // read listener.story.getValue().collectionState.getValue()
                        listenerStoryCollectionStateGetValue = listenerStoryCollectionState.getValue();
                    }
                }
                // 0x1804 is bits 2, 11 and 12. These plain story fields are not LiveData, so they
                // can only change when the story object, the listener or a full rebind changes.
                if ((dirtyFlags & 0x1804L) != 0) {

                        // publishData, viewsStr and description take the root view's context, so
                        // their text is produced with that context.
                        if (listenerStoryGetValue != null) {
                            // read listener.story.getValue().publishData(context)
                            listenerStoryStoryPublishDataGetContext = listenerStoryGetValue.publishData(getRoot().getContext());
                            // read listener.story.getValue().textStory
                            listenerStoryTextStory = listenerStoryGetValue.isTextStory();
                            // read listener.story.getValue().viewsStr(context)
                            listenerStoryViewsStrGetContext = listenerStoryGetValue.viewsStr(getRoot().getContext());
                            // read listener.story.getValue().title
                            listenerStoryTitle = listenerStoryGetValue.getTitle();
                            // read listener.story.getValue().description(context)
                            listenerStoryStoryDescriptionGetContext = listenerStoryGetValue.description(getRoot().getContext());
                        }
                    if((dirtyFlags & 0x1804L) != 0) {
                        if(listenerStoryTextStory) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }
                                // A text story hides viewsNumber and shows the copy_text_btn icon
                                // with the copy_title string; any other story shows viewsNumber
                                // with the file_download_btn icon and the download string. With no
                                // story, listenerStoryTextStory stays false, so the view count
                                // stays VISIBLE and the download icon and title are shown.
                                listenerStoryTextStoryViewGONEViewVISIBLE = (listenerStoryTextStory) ? android.view.View.GONE : android.view.View.VISIBLE;
                            listenerStoryTextStoryViewGONEViewVISIBLEGetDrawableDownloadStoryGetContextR = (listenerStoryTextStory) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(downloadStory.getContext(), R.drawable.copy_text_btn) : androidx.appcompat.content.res.AppCompatResources.getDrawable(downloadStory.getContext(), R.drawable.file_download_btn);
                            listenerStoryTextStoryViewGONEViewVISIBLEDownloadTitleGetResourcesGetStringRStringDownload = (listenerStoryTextStory) ? (downloadTitle.getResources().getString(R.string.copy_title)) : (downloadTitle.getResources().getString(R.string.download));
                }
                // 0x1904 is bits 2, 8, 11 and 12. The love state is registered as local field 8.
                if ((dirtyFlags & 0x1904L) != 0) {
                        if (listenerStoryGetValue != null) {
                            // read listener.story.getValue().loveState
                            listenerStoryLoveState = listenerStoryGetValue.getLoveState();
                        }
                        updateLiveDataRegistration(8, listenerStoryLoveState);


                    if (listenerStoryLoveState != null) {
                        // read listener.story.getValue().loveState.getValue()
                        listenerStoryLoveStateGetValue = listenerStoryLoveState.getValue();
                    }
                }
                // 0x1c04 is bits 2, 10, 11 and 12. The disappointment state is registered as local
                // field 10.
                if ((dirtyFlags & 0x1c04L) != 0) {
                        if (listenerStoryGetValue != null) {
                            // read listener.story.getValue().disappointmentState
                            listenerStoryDisappointmentState = listenerStoryGetValue.getDisappointmentState();
                        }
                        updateLiveDataRegistration(10, listenerStoryDisappointmentState);


                    if (listenerStoryDisappointmentState != null) {
                        // read listener.story.getValue().disappointmentState.getValue()
                        listenerStoryDisappointmentStateGetValue = listenerStoryDisappointmentState.getValue();
                    }
                }
            }


            // 0x1808 is bits 3, 11 and 12. This value comes straight from the listener, not the
            // story, so it sits outside the story block.
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (listener != null) {
                        // read listener.showNextUpStoriesLoading
                        listenerShowNextUpStoriesLoading = listener.getShowNextUpStoriesLoading();
                    }
                    updateLiveDataRegistration(3, listenerShowNextUpStoriesLoading);


                // safeUnbox turns a null Boolean into false. A LiveData that exists but is still
                // empty therefore hides loadingNextProgress.
                if (listenerShowNextUpStoriesLoading != null) {
                    // read listener.showNextUpStoriesLoading.getValue()
                    listenerShowNextUpStoriesLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(listenerShowNextUpStoriesLoading.getValue());
                }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(listenerShowNextUpStoriesLoadingGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    listenerShowNextUpStoriesLoadingViewVISIBLEViewGONE = (listenerShowNextUpStoriesLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1844 is bits 2, 6, 11 and 12. The badge flag comes from the listener, but the
            // adapter also takes the story, so a story change re-applies the badge.
            if ((dirtyFlags & 0x1844L) != 0) {
                    if (listener != null) {
                        // read listener.attachBadgeToDownload
                        listenerAttachBadgeToDownload = listener.getAttachBadgeToDownload();
                    }
                    updateLiveDataRegistration(6, listenerAttachBadgeToDownload);


                // An empty LiveData unboxes to false, the same result as having no LiveData at
                // all.
                if (listenerAttachBadgeToDownload != null) {
                    // read listener.attachBadgeToDownload.getValue()
                    attachBadge = androidx.databinding.ViewDataBinding.safeUnbox(listenerAttachBadgeToDownload.getValue());
                }
            }
            // 0x1884 is bits 2, 7, 11 and 12. Both the follow state and the story feed the two
            // visibility decisions below.
            if ((dirtyFlags & 0x1884L) != 0) {
                    if (listener != null) {
                        // read listener.followState
                        listenerFollowState = listener.getFollowState();
                    }
                    updateLiveDataRegistration(7, listenerFollowState);


                if (listenerFollowState != null) {
                    // read listener.followState.getValue()
                    listenerFollowStateGetValue = listenerFollowState.getValue();
                }


                    // Both calls receive the follow value and the story value, and either may be
                    // null. With no listener, both results stay false, so the follow button and
                    // its progress indicator are both set to GONE.
                    if (listener != null) {
                        // read listener.loadedOrEmpty(listener.followState.getValue(),listener.story.getValue())
                        listenerStoryOwnerStateApiStateLoadedOrEmptyListenerFollowStateGetValueListenerStoryGetValue = listener.loadedOrEmpty(listenerFollowStateGetValue, listenerStoryGetValue);
                        // read listener.updating(listener.followState.getValue(),listener.story.getValue())
                        listenerStoryOwnerStateApiStateUpdatingListenerFollowStateGetValueListenerStoryGetValue = listener.updating(listenerFollowStateGetValue, listenerStoryGetValue);
                    }
                if((dirtyFlags & 0x1884L) != 0) {
                    if(listenerStoryOwnerStateApiStateLoadedOrEmptyListenerFollowStateGetValueListenerStoryGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1884L) != 0) {
                    if(listenerStoryOwnerStateApiStateUpdatingListenerFollowStateGetValueListenerStoryGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // loadedOrEmpty decides the follow button's visibility and updating decides
                    // the progress indicator's. The two results are computed independently, so the
                    // two views are not forced to be opposites.
                    followBtnVisibility = (listenerStoryOwnerStateApiStateLoadedOrEmptyListenerFollowStateGetValueListenerStoryGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
                    userFollowLoadingListenerFollowStateMboundView182VISIBLEMboundView181GONEMboundView181VISIBLEMboundView182GONE = (listenerStoryOwnerStateApiStateUpdatingListenerFollowStateGetValueListenerStoryGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1a00 is bits 9, 11 and 12. Only the listener's showDescriptionUi LiveData and the
            // listener itself affect the description group.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (listener != null) {
                        // read listener.showDescriptionUi
                        listenerShowDescriptionUi = listener.getShowDescriptionUi();
                    }
                    updateLiveDataRegistration(9, listenerShowDescriptionUi);


                if (listenerShowDescriptionUi != null) {
                    // read listener.showDescriptionUi.getValue()
                    listenerShowDescriptionUiViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(listenerShowDescriptionUi.getValue());
                }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(listenerShowDescriptionUiViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // A null listener or an empty LiveData yields false, which hides the
                    // description group.
                    descriptionVisibility = (listenerShowDescriptionUiViewVISIBLEViewGONE) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The apply phase tests the same masks as the read phase. A view is written only when one
        // of its inputs may have changed, and a missing input writes the default, for example null
        // text.
        if ((dirtyFlags & 0x1c04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disappointmentStatistic, listenerStoryDisappointmentStateGetValue);
        }
        if ((dirtyFlags & 0x1844L) != 0) {
            // The adapter receives the current story, which may be null, and the flag.
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.attachBadgeToDownload(this.downloadAvailableBadge, listenerStoryGetValue, attachBadge);
        }
        // Only a full rebind attaches the handlers. They are final and look up mListener at click
        // time, so listener or story changes never need this step again.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.downloadStory.setOnClickListener(mCallback35);
            this.infoStoryCategoryBtn.setOnClickListener(mCallback40);
            this.infoStoryReportBtn.setOnClickListener(mCallback41);
            this.reactDisappointment.setOnClickListener(mCallback34);
            this.reactHappy.setOnClickListener(mCallback33);
            this.reactLove.setOnClickListener(mCallback32);
            this.shareStory.setOnClickListener(mCallback36);
            this.storyDetailsFollowBtn.setOnClickListener(mCallback39);
            this.storyTitleContainer.setOnClickListener(mCallback31);
            this.storyUserImg.setOnClickListener(mCallback37);
            this.storyUsername.setOnClickListener(mCallback38);
        }
        // With no story, all four texts are set to null, and the icon and title take the
        // non-text-story choice computed above.
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.downloadStory, listenerStoryTextStoryViewGONEViewVISIBLEGetDrawableDownloadStoryGetContextR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadTitle, listenerStoryTextStoryViewGONEViewVISIBLEDownloadTitleGetResourcesGetStringRStringDownload);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoStoryDate, listenerStoryStoryPublishDataGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoStoryDesc, listenerStoryStoryDescriptionGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyTitle, listenerStoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewsNumber, listenerStoryViewsStrGetContext);
            this.viewsNumber.setVisibility(listenerStoryTextStoryViewGONEViewVISIBLE);
        }
        // Mask 0x1805 matches the read step, so the happy text is written after the happy state,
        // the story or the listener changes.
        if ((dirtyFlags & 0x1805L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.happyStatistic, listenerStoryHappyStateGetValue);
        }
        // The raw boolean goes to the showDescription adapter for infoShowDesc and storyTitle. The
        // six info views share one visibility computed from the same boolean.
        if ((dirtyFlags & 0x1a00L) != 0) {
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.showDescription(this.infoShowDesc, listenerShowDescriptionUiViewVISIBLEViewGONE);
            this.infoStoryCatTitle.setVisibility(descriptionVisibility);
            this.infoStoryCategoryBtn.setVisibility(descriptionVisibility);
            this.infoStoryDate.setVisibility(descriptionVisibility);
            this.infoStoryDesc.setVisibility(descriptionVisibility);
            this.infoStoryReportBtn.setVisibility(descriptionVisibility);
            this.infoUserSeparator.setVisibility(descriptionVisibility);
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.showDescription(this.storyTitle, listenerShowDescriptionUiViewVISIBLEViewGONE);
        }
        // The collection state value, which may be null, is handed to the category button's
        // adapter.
        if ((dirtyFlags & 0x1824L) != 0) {
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setCollectionData(this.infoStoryCategoryBtn, listenerStoryCollectionStateGetValue);
        }
        // Mask 0x1808 matches the read step, so only the loading LiveData, the listener or a full
        // rebind changes this visibility.
        if ((dirtyFlags & 0x1808L) != 0) {
            this.loadingNextProgress.setVisibility(listenerShowNextUpStoriesLoadingViewVISIBLEViewGONE);
        }
        // Mask 0x1904 matches the read step, so the love text is written after the love state, the
        // story or the listener changes.
        if ((dirtyFlags & 0x1904L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loveStatistic, listenerStoryLoveStateGetValue);
        }
        // The same react state value goes to all three buttons, so any per-button difference comes
        // from the adapter and the view it is given.
        if ((dirtyFlags & 0x1814L) != 0) {
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setReaction(this.reactDisappointment, listenerStoryReactStateGetValue);
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setReaction(this.reactHappy, listenerStoryReactStateGetValue);
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setReaction(this.reactLove, listenerStoryReactStateGetValue);
        }
        // Applies the two visibilities from loadedOrEmpty and updating together, under the same
        // mask used to compute them.
        if ((dirtyFlags & 0x1884L) != 0) {
            this.storyDetailsFollowBtn.setVisibility(followBtnVisibility);
            this.userProfileFollowLoading.setVisibility(userFollowLoadingListenerFollowStateMboundView182VISIBLEMboundView181GONEMboundView181VISIBLEMboundView182GONE);
        }
        // Unlike the visibility step, 0x1880 has no bit 2. A story change alone leaves the
        // button's follow styling unchanged until the follow state, the listener or a full rebind
        // changes.
        if ((dirtyFlags & 0x1880L) != 0) {
            com.solbeno.whatstory.ui.user.DataBindingAdapters.setUserFollowState(this.storyDetailsFollowBtn, listenerFollowStateGetValue);
        }
        // setUserImg also receives the listener, which may be null. Both owner views are refreshed
        // from the same owner state value.
        if ((dirtyFlags & 0x1806L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.storyUserImg, listenerStoryOwnerStateGetValue, listener);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.storyUsername, listenerStoryOwnerStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id a handler was built with. Ids 1 to 11 belong to storyTitleContainer,
        // reactLove, reactHappy, reactDisappointment, downloadStory, shareStory, storyUserImg,
        // storyUsername, storyDetailsFollowBtn, infoStoryCategoryBtn and infoStoryReportBtn, in
        // that order. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The title container click hands the clicked view to displayDescriptionUi and
                // needs no story.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {
                    listener.displayDescriptionUi(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The love button passes 2 to onReactClicked. Only the story LiveData is
                // null-checked, so the story passed may still be null when the LiveData is empty.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onReactClicked(listenerStory.getValue(), 2);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The happy button passes 1 to onReactClicked, with the same checks as the love
                // button.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onReactClicked(listenerStory.getValue(), 1);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The disappointment button passes -1 to onReactClicked, with the same checks as
                // the other react buttons.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onReactClicked(listenerStory.getValue(), -1);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The download button hands the current story, possibly null, to
                // onDownloadStoryClicked.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onDownloadStoryClicked(listenerStory.getValue());
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The share button hands the current story, possibly null, to onShareStoryClicked.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onShareStoryClicked(listenerStory.getValue());
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The owner's image and, in case 8, the owner's name both call onOwnedUserClicked
                // with the current story.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onOwnedUserClicked(listenerStory.getValue());
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Same call as case 7, so clicking the username and clicking the user image behave
                // the same.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onOwnedUserClicked(listenerStory.getValue());
                    }
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The follow button calls followUser with the current story, which may be null.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.followUser(listenerStory.getValue());
                    }
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener.story.getValue().collectionState
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.StoriesCollection>> listenerStoryCollectionState = null;
                // listener.story.getValue()
                com.solbeno.whatstory.data.cloud.models.Story listenerStoryGetValue = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener.story.getValue() != null
                boolean listenerStoryGetValueJavaLangObjectNull = false;
                // listener.story != null
                boolean listenerStoryJavaLangObjectNull = false;
                // listener.story.getValue().collectionState != null
                boolean listenerStoryCollectionStateJavaLangObjectNull = false;



                // Unlike the other cases, every step down to the collection state is null-checked
                // before onCollectionClicked is called. That call receives the collection state's
                // value, which can still be null while that LiveData is empty.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {
                    // read listener.story
                    listenerStory = listener.getStory();

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listenerStoryGetValue = listenerStory.getValue();

                        listenerStoryGetValueJavaLangObjectNull = (listenerStoryGetValue) != (null);
                        if (listenerStoryGetValueJavaLangObjectNull) {
                            // read listener.story.getValue().collectionState
                            listenerStoryCollectionState = listenerStoryGetValue.getCollectionState();

                            listenerStoryCollectionStateJavaLangObjectNull = (listenerStoryCollectionState) != (null);
                            if (listenerStoryCollectionStateJavaLangObjectNull) {

                                listener.onCollectionClicked(listenerStoryCollectionState.getValue());
                            }
                        }
                    }
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // listener.story
                androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.Story> listenerStory = null;
                // listener
                com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The report button hands the current story, possibly null, to
                // onReportStoryClicked.
                listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {


                    // read listener.story
                    listenerStory = listener.getStory();

                    boolean listenerStoryJavaLangObjectNull = false;

                    listenerStoryJavaLangObjectNull = (listenerStory) != (null);
                    if (listenerStoryJavaLangObjectNull) {

                        listener.onReportStoryClicked(listenerStory.getValue());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener.story.happyState
        flag 1 (0x2L): listener.story.ownerState
        flag 2 (0x4L): listener.story
        flag 3 (0x8L): listener.showNextUpStoriesLoading
        flag 4 (0x10L): listener.story.reactState
        flag 5 (0x20L): listener.story.collectionState
        flag 6 (0x40L): listener.attachBadgeToDownload
        flag 7 (0x80L): listener.followState
        flag 8 (0x100L): listener.story.loveState
        flag 9 (0x200L): listener.showDescriptionUi
        flag 10 (0x400L): listener.story.disappointmentState
        flag 11 (0x800L): listener
        flag 12 (0x1000L): full rebind
        flags 13-26 (0x2000L-0x4000000L): branches taken by the conditional values
    flag mapping end*/
}
