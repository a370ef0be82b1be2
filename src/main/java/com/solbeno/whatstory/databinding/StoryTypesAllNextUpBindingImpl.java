/*
 * Renders a preview of the next story and forwards taps on the whole row to StoryDetailsListener.
 * setItem and setListener each set a change bit and request a rebind. executeBindings then takes
 * the bits and refreshes only the views whose inputs changed. No LiveData is observed, so
 * onFieldChange never reports a change, and every update comes from the two setters or from
 * invalidateAll.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoryTypesAllNextUpBindingImpl extends StoryTypesAllNextUpBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all six views carry binding tags, so none has to be found by id.
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 for the item, 0x2 for the listener and 0x4 for full invalidation. The -1 start
     * keeps hasPendingBindings true until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout nextUpRoot;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public StoryTypesAllNextUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six views, with slot 0 holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoryTypesAllNextUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.emoji.widget.EmojiTextView) bindings[5]
            , (androidx.emoji.widget.EmojiTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.emoji.widget.EmojiTextView) bindings[3]
            );
        this.nextUpRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags now that each view is held in a field.
        this.nextUpRoot.setTag(null);
        this.nextUpContent.setTag(null);
        this.nextUpDate.setTag(null);
        this.nextUpDur.setTag(null);
        this.nextUpImg.setTag(null);
        this.nextUpTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both value masks, 0x5 and 0x7, as well as in the tap-listener mask, so
                // one pass after invalidation binds everything.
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
        // Unknown ids return false.
        if (5 == variableId) {
            setItem((com.solbeno.whatstory.data.cloud.models.Story) variable);
        }
        else if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.story.details.StoryDetailsListener) variable);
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
            // 0x1 is in masks 0x5 and 0x7, so a new item refreshes every view's content but leaves
            // the tap listener in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.solbeno.whatstory.ui.story.details.StoryDetailsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is only in mask 0x7, so a new listener redraws just the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData slot is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.data.cloud.models.Story item = mItem;
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
        int itemIsVideoStoryViewVisibleViewGone = 0;
        java.lang.String itemTitle = null;
        boolean itemIsTextStory = false;
        int itemIsTextStoryViewVisibleViewGone = 0;
        java.lang.CharSequence itemRelativeTimeSpan = null;
        boolean itemIsVideoStory = false;

        // For example, after setListener alone the flags are 0x2, and 0x2 & 0x5 is 0, so these
        // item reads are skipped and only the image block under 0x7 runs. A null item leaves both
        // flags false, which hides content and duration.
        if ((dirtyFlags & 0x5L) != 0) {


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
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsTextStory) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsVideoStory) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read item.isTextStory() ? View.VISIBLE : View.GONE
                itemIsTextStoryViewVisibleViewGone = ((itemIsTextStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isVideoStory() ? View.VISIBLE : View.GONE
                itemIsVideoStoryViewVisibleViewGone = ((itemIsVideoStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation; the handler reads the item and listener when the tap
            // happens.
            this.nextUpRoot.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text stories show the content view and video stories show the duration view.
            this.nextUpContent.setVisibility(itemIsTextStoryViewVisibleViewGone);
            com.solbeno.whatstory.ui.main.stories_list.DataBindingAdapters.setNextStoryContent(this.nextUpContent, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextUpDate, itemRelativeTimeSpan);
            this.nextUpDur.setVisibility(itemIsVideoStoryViewVisibleViewGone);
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setNextStoryDuration(this.nextUpDur, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextUpTitle, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image needs the listener as well as the item, so any of the three bits triggers
            // it.
            com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setNextStoryImg(this.nextUpImg, item, listener);
        }
    }
    /**
     * Forwards every tap to onNextUpStoryClicked with the current item, which may be null; with no
     * listener the tap is ignored. sourceId is not checked because only one callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.solbeno.whatstory.data.cloud.models.Story item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onNextUpStoryClicked(item);
        }
    }
}
