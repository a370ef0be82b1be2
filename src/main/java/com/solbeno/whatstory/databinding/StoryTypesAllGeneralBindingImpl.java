/*
 * Renders one Story row: it maps the row's views, keeps a set of change bits, and on each pass
 * rewrites only the views whose inputs changed. setItem and setListener set their bits and request
 * a rebind. The owner-state and watch-history LiveData values are observed through two local field
 * slots, and their changes set further bits through onFieldChange. executeBindings takes and
 * clears the bits, reads the item, owner state and history, and hands them to the binding
 * adapters. Taps on the thumbnail and user image pass through two click wrappers into
 * _internalCallbackOnClick, which forwards them to the listener.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class StoryTypesAllGeneralBindingImpl extends StoryTypesAllGeneralBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by resource id and placed at slots 10 and 11 of the
        // bindings array; sIncludes is null because the layout includes no other bound layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.story_card_thumbnail, 10);
        sViewsWithIds.put(R.id.dot, 11);
    }
    /**
     * Change bits are 0x1 for the history LiveData, 0x2 for the owner-state LiveData, 0x4 for the
     * item, 0x8 for the listener and 0x10 for full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public StoryTypesAllGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the row's 12 views, indices 0 to 9 by their binding tags and 10 to 11 through
        // sViewsWithIds, then hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StoryTypesAllGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 holds the history LiveData and
        // slot 1 the owner-state LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.emoji.widget.EmojiTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.emoji.widget.EmojiTextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.emoji.widget.EmojiTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clears the tags used during mapping; dot and storyCardThumbnail are left alone because
        // they were found by id.
        this.searchStoryRoot.setTag(null);
        this.storyContent.setTag(null);
        this.storyDuration.setTag(null);
        this.storyThumbnail.setTag(null);
        this.storyTitle.setTag(null);
        this.storyUserImg.setTag(null);
        this.storyUsername.setTag(null);
        this.storyWatched.setTag(null);
        this.videoStoryDate.setTag(null);
        this.watchedDuration.setTag(null);
        // Ties this binding to the root view so that a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Makes the first pass bind every view and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings,
                // so one full pass covers any earlier bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id, so the caller can tell the variable is not one this
        // binding holds.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.Story) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.Story Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in every value mask (0x1e, 0x1d, 0x14, 0x16, 0x1c), so a new item
            // refreshes all views but does not reattach the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 reaches the user image, thumbnail and history blocks, because the listener
            // both supplies the history LiveData and is passed to the image adapters.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateLiveDataRegistration. Returning true tells the
        // base class the change affects the views, so it schedules a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeListenerGetHistoryItem((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.History.WatchHistory>>) object, fieldId);
            case 1 :
                return onChangeItemOwnerState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerGetHistoryItem(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.History.WatchHistory>> ListenerGetHistoryItem, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData value; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 is only in mask 0x1d, so a history update redraws just the watched label and
            // the progress bar.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeItemOwnerState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ItemOwnerState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 is in masks 0x1e and 0x16, so an owner update redraws only the user image
            // and the name.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; a change that arrives during this pass
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals give the whole pass one consistent view of the item and the listener.
        com.solbeno.whatstory.data.cloud.models.Story item = mItem;
        com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener listener = mListener;
        int itemIsVideoStoryViewVisibleViewGone = 0;
        java.lang.String itemTitle = null;
        boolean itemIsTextStory = false;
        int itemIsTextStoryViewVisibleViewGone = 0;
        java.lang.CharSequence itemRelativeTimeSpan = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> ownerStateValue = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ownerState = null;
        boolean itemIsVideoStory = false;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.History.WatchHistory>> getHistoryItem = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.History.WatchHistory> getHistoryItemValueGetHistoryItem = null;

        // 0x1e covers owner state, item, listener or full invalidation. For example, after setItem
        // alone the flags are 0x4, and 0x4 & 0x1e is nonzero, so the owner LiveData is read again
        // from the new item.
        if ((dirtyFlags & 0x1eL) != 0) {



                if (item != null) {
                    // read item.getOwnerState()
                    ownerState = item.getOwnerState();
                }
                // Points slot 1 at the current item's owner LiveData; with a null item no source
                // is read and the owner value passed to the adapters stays null.
                updateLiveDataRegistration(1, ownerState);


                if (ownerState != null) {
                    // read item.getOwnerState().getValue()
                    ownerStateValue = ownerState.getValue();
                }
        }
        // 0x1d covers history, item, listener or full invalidation. The history LiveData is asked
        // of the listener for this item, so a null listener gives a null history value to the
        // adapters.
        if (((dirtyFlags & 0x1dL) != 0)) {



                if (listener != null) {
                    // read listener.getHistory(item)
                    getHistoryItem = listener.getHistory(item);
                }
                updateLiveDataRegistration(0, getHistoryItem);


                if (getHistoryItem != null) {
                    // read listener.getHistory(item).getValue()
                    getHistoryItemValueGetHistoryItem = getHistoryItem.getValue();
                }
        }
        // Only the item bit or full invalidation changes these plain item fields. A null item
        // leaves both flags false, so content and duration become GONE and the title and date are
        // set to null.
        if ((dirtyFlags & 0x14L) != 0) {


                if (item != null) {
                    // read item.isTextStory()
                    itemIsTextStory = item.isTextStory();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getRelativeTimeSpan()
                    itemRelativeTimeSpan = item.getRelativeTimeSpan();
                    // read item.isVideoStory()
                    itemIsVideoStory = item.isVideoStory();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(itemIsTextStory) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(itemIsVideoStory) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read item.isTextStory() ? View.VISIBLE : View.GONE
                itemIsTextStoryViewVisibleViewGone = ((itemIsTextStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isVideoStory() ? View.VISIBLE : View.GONE
                itemIsVideoStoryViewVisibleViewGone = ((itemIsVideoStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Set only on full invalidation. The handler reads the item and listener when the tap
        // happens, so later setItem calls need not reattach anything.
        if ((dirtyFlags & 0x10L) != 0) {

            this.storyThumbnail.setOnClickListener(mCallback8);
            this.storyUserImg.setOnClickListener(mCallback7);
        }
        // Text stories show the content view and video stories show the duration view; each
        // visibility follows its own flag.
        if ((dirtyFlags & 0x14L) != 0) {

            this.storyContent.setVisibility(itemIsTextStoryViewVisibleViewGone);
            com.solbeno.whatstory.ui.main.stories_list.DataBindingAdapters.setGenStoryContent(this.storyContent, item);
            this.storyDuration.setVisibility(itemIsVideoStoryViewVisibleViewGone);
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setNextStoryDuration(this.storyDuration, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoStoryDate, itemRelativeTimeSpan);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The user image depends on both the owner state and the listener, which is why mask
            // 0x1e is used.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.storyUserImg, ownerStateValue, listener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The name needs only the owner state, so mask 0x16 leaves out the listener bit 0x8.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.storyUsername, ownerStateValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The thumbnail needs the item and the listener but no LiveData value, which gives
            // mask 0x1c.
            com.solbeno.whatstory.ui.main.stories_list.DataBindingAdapters.setStoryImg(this.storyThumbnail, item, listener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Both history views receive the current history value, which may be null, together
            // with the item.
            com.solbeno.whatstory.ui.main.stories_list.DataBindingAdapters.setStoryWatched(this.storyWatched, getHistoryItemValueGetHistoryItem, item);
            com.solbeno.whatstory.ui.main.stories_list.DataBindingAdapters.setStoryHistory(this.watchedDuration, getHistoryItemValueGetHistoryItem, item);
        }
    }
    /**
     * Runs on a tap. It reads mItem and mListener at that moment rather than the values of the
     * last pass, drops the tap if the listener is null, and may pass a null item on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.solbeno.whatstory.data.cloud.models.Story item = mItem;
        // listener
        com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);



        // Source 1 comes from the thumbnail and opens the story; source 2 comes from the user
        // image and goes to the user.
        switch(sourceId) {
            case 1: {
                if (listenerJavaLangObjectNull) {
                    listener.onStoryClicked(item, getRoot().getContext());
                }
                break;
            }
            case 2: {
                if (listenerJavaLangObjectNull) {
                    listener.onUserClicked(item, getRoot().getContext());
                }
                break;
            }
        }
    }
}
