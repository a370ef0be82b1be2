/*
 * Implements the saved-story row: setters set bits in a dirty mask and request a rebind, and
 * executeBindings later applies only the view updates those bits select. Bit 0x1 is the item, 0x2
 * the listener and 0x4 a full refresh from invalidateAll. Three click listeners with source ids 1
 * to 3 all report to _internalCallbackOnClick. It reads the current item and listener at click
 * time and forwards them to openStory or shareStory.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoryTypesAllSavedBindingImpl extends StoryTypesAllSavedBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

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
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback14;
  /**
   * Source id 1 goes on the thumbnail card, id 2 (mCallback13) on the open button and id 3
   * (mCallback14) on the share button, matching the cases in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback12;
  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  public StoryTypesAllSavedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects seven tagged views: index 0 is the root ConstraintLayout, and indices 1
    // to 6 are the card, thumbnail, title, date, open and share views cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private StoryTypesAllSavedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: no observable value is watched, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.emoji.widget.EmojiTextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.emoji.widget.EmojiTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.savedOpenStory.setTag(null);
    this.savedShareStory.setTag(null);
    this.savedStoryCardThumbnail.setTag(null);
    this.savedStoryDate.setTag(null);
    this.savedStoryThumbnail.setTag(null);
    this.savedStoryTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
    mCallback12 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
    mCallback13 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
    // Runs after the listeners are built so the first executeBindings attaches non-null callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings includes 0x4, so this single bit makes every view
        // be rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 5 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
      // returns false and changes nothing.
      if (5 == variableId) {
        setItem((com.solbeno.whatstory.data.cloud.models.LocalStory) variable);
      }
      else if (6 == variableId) {
        setListener((com.solbeno.whatstory.ui.main.downloads.DownloadsRecyclerListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.LocalStory Item) {
    this.mItem = Item;
    synchronized(this) {
      // Only the item bit is set, so the next pass rewrites the texts and the thumbnail but leaves
      // the click listeners alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable com.solbeno.whatstory.ui.main.downloads.DownloadsRecyclerListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // The listener bit reaches only the thumbnail adapter; clicks read mListener when they
      // happen, so nothing needs reattaching.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock means a setter that runs mid-pass sets fresh
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solbeno.whatstory.data.cloud.models.LocalStory Item = mItem;
    java.lang.String ItemName = null;
    com.solbeno.whatstory.ui.main.downloads.DownloadsRecyclerListener listener = mListener;
    java.lang.String ItemDateAndSize = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // Item fields are read only for the item or full-refresh bit; with a null item both
        // strings stay null and the two text views get null text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read Item.dateAndSize
                    ItemDateAndSize = Item.getDateAndSize();
                    // read Item.name
                    ItemName = Item.getName();
                }
        }
    }
    // Example: after setItem the mask is 0x1, and 0x1 & 0x4 is 0, so listeners are attached only
    // on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {

      this.savedOpenStory.setOnClickListener(mCallback13);
      this.savedShareStory.setOnClickListener(mCallback14);
      this.savedStoryCardThumbnail.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savedStoryDate, ItemDateAndSize);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savedStoryTitle, ItemName);
    }
    // The thumbnail uses both item and listener: setListener alone gives 0x2, which passes 0x7
    // here but fails the 0x5 text test above.
    if ((dirtyFlags & 0x7L) != 0) {

      com.solbeno.whatstory.ui.main.downloads.DataBindingAdapters.setLocalStoryImg(this.savedStoryThumbnail, Item, listener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies mItem and mListener into locals so the null check and the call see the same
    // listener even if a setter runs meanwhile.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // Item
        com.solbeno.whatstory.data.cloud.models.LocalStory Item = mItem;
        // listener
        com.solbeno.whatstory.ui.main.downloads.DownloadsRecyclerListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.shareStory(Item);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // Item
        com.solbeno.whatstory.data.cloud.models.LocalStory Item = mItem;
        // listener
        com.solbeno.whatstory.ui.main.downloads.DownloadsRecyclerListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.openStory(Item);
        }
        break;
      }
      // The open button behaves the same as the card, so either one opens the story.
      case 2: {
        // localize variables for thread safety
        // Item
        com.solbeno.whatstory.data.cloud.models.LocalStory Item = mItem;
        // listener
        com.solbeno.whatstory.ui.main.downloads.DownloadsRecyclerListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.openStory(Item);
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
