/*
 * Implements the user story card: it maps eight views, keeps a dirty mask and observes two
 * LiveData strings on the current Story, the love and happy counts. Bits 0x1 and 0x2 come from
 * those LiveData emissions, 0x4 from setItem, 0x8 from setListener and 0x10 from invalidateAll.
 * executeBindings reads the item, derives visibility for four view groups and rewrites only the
 * groups whose mask matches. Re-reading the item also moves the LiveData observers to the new
 * item's state holders. The thumbnail's click listener forwards the item and the root view's
 * context to onStoryClicked.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoryTypesAllUserBindingImpl extends StoryTypesAllUserBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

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
  private final androidx.cardview.widget.CardView mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback88;

  public StoryTypesAllUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects eight tagged views: index 0 is the root CardView, then the thumbnail,
    // content, love icon, love count, happy icon, happy count and duration as cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private StoryTypesAllUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: field 0 holds the love-state LiveData and field 1 the happy-state
    // LiveData, both registered in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.emoji.widget.EmojiTextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        );
    this.happyShowcase.setTag(null);
    this.happyStatistic.setTag(null);
    this.loveShowcase.setTag(null);
    this.loveStatistic.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.userStoryContent.setTag(null);
    this.userStoryDur.setTag(null);
    this.userStoryThumbnail.setTag(null);
    setRootTag(root);
    // listeners
    mCallback88 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
    // Runs after the click callback exists so the first pass can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask tested in executeBindings, so it alone rewrites every view
        // and re-registers both LiveData observers.
        mDirtyFlags = 0x10L;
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
      // Ids 5 and 6 match the ids passed to notifyPropertyChanged in setItem and setListener;
      // other ids return false and change nothing.
      if (5 == variableId) {
        setItem((com.solbeno.whatstory.data.cloud.models.Story) variable);
      }
      else if (6 == variableId) {
        setListener((com.solbeno.whatstory.ui.user.UserProfileRecyclerListener) variable);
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
      // Item bit 0x4 falls in the 0x15 and 0x16 masks, so a new item also swaps which LiveData
      // objects are observed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable com.solbeno.whatstory.ui.user.UserProfileRecyclerListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Listener bit 0x8 matches only the 0x1c mask, so just the thumbnail adapter runs again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for love state, 1 for happy
    // state; anything else is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeItemLoveState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeItemHappyState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLoveState(androidx.lifecycle.LiveData<java.lang.String> ItemLoveState, int fieldId) {
    // fieldId 0 is the whole-value change a LiveData emission reports; returning true tells the
    // base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemHappyState(androidx.lifecycle.LiveData<java.lang.String> ItemHappyState, int fieldId) {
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
      // The mask is taken and cleared under the lock, so bits set by a setter or a LiveData
      // emission during this pass start the next pass instead of vanishing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> ItemHappyState = null;
    androidx.lifecycle.LiveData<java.lang.String> ItemLoveState = null;
    com.solbeno.whatstory.data.cloud.models.Story Item = mItem;
    java.lang.String ItemLoveStateValue = null;
    java.lang.String ItemHappyStateValue = null;
    com.solbeno.whatstory.ui.user.UserProfileRecyclerListener listener = mListener;
    boolean ItemIsTextStory = false;
    boolean ItemIsVideoStory = false;
    boolean ItemHasLove = false;
    boolean ItemHasHappy = false;
    int ItemIsTextStoryVisibility = 0;
    int ItemIsVideoStoryVisibility = 0;
    int ItemHasLoveVisibility = 0;
    int ItemHasHappyVisibility = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Visibility is recomputed only for the item or full-refresh bits; with a null item every
        // boolean stays false, so all four groups become GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            if (Item != null) {
                // read Item.isTextStory()
                ItemIsTextStory = Item.isTextStory();
                // read Item.hasLove
                ItemHasLove = Item.getHasLove();
                // read Item.hasHappy
                ItemHasHappy = Item.getHasHappy();
                // read Item.isVideoStory()
                ItemIsVideoStory = Item.isVideoStory();
            }
            // Each result also sets a branch bit between 0x20 and 0x1000 in the local copy; those
            // bits are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x14L) != 0) {
                if (ItemIsTextStory) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (ItemHasLove) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (ItemHasHappy) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (ItemIsVideoStory) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read Item.isTextStory() ? View.VISIBLE : View.GONE
            ItemIsTextStoryVisibility = (ItemIsTextStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read Item.hasLove ? View.VISIBLE : View.GONE
            ItemHasLoveVisibility = (ItemHasLove) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read Item.hasHappy ? View.VISIBLE : View.GONE
            ItemHasHappyVisibility = (ItemHasHappy) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read Item.isVideoStory() ? View.VISIBLE : View.GONE
            ItemIsVideoStoryVisibility = (ItemIsVideoStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: a love emission leaves mask 0x1, which passes 0x15 but fails 0x14 and 0x16, so
        // only the love count text is refreshed.
        if ((dirtyFlags & 0x15L) != 0) {

            // read Item != null ? Item.loveState : null
            ItemLoveState = (Item) != (null) ? Item.getLoveState() : null;

            // Registering the current holder, or null when the item is null, replaces any observer
            // left from the previous item in slot 0.
            updateLiveDataRegistration(0, ItemLoveState);

            // A missing holder leaves the text null.
            if (ItemLoveState != null) {
                // read (Item != null ? Item.loveState : null).value
                ItemLoveStateValue = ItemLoveState.getValue();
            }
        }
        // Same flow as the love state, in slot 1, for the happy count.
        if ((dirtyFlags & 0x16L) != 0) {

            // read Item != null ? Item.happyState : null
            ItemHappyState = (Item) != (null) ? Item.getHappyState() : null;

            updateLiveDataRegistration(1, ItemHappyState);

            if (ItemHappyState != null) {
                // read (Item != null ? Item.happyState : null).value
                ItemHappyStateValue = ItemHappyState.getValue();
            }
        }
    }
    // Icon and count share one visibility, so a story without love hides both the love icon and
    // its number.
    if ((dirtyFlags & 0x14L) != 0) {

        this.happyShowcase.setVisibility(ItemHasHappyVisibility);
        this.happyStatistic.setVisibility(ItemHasHappyVisibility);
        this.loveShowcase.setVisibility(ItemHasLoveVisibility);
        this.loveStatistic.setVisibility(ItemHasLoveVisibility);
        this.userStoryContent.setVisibility(ItemIsTextStoryVisibility);
        // The content and duration adapters receive the item even when their views are GONE, and
        // even when the item is null.
        com.solbeno.whatstory.ui.main.stories_list.DataBindingAdapters.setUserStoryContent(this.userStoryContent, Item);
        this.userStoryDur.setVisibility(ItemIsVideoStoryVisibility);
        com.solbeno.whatstory.ui.story.details.DataBindingAdapters.setNextStoryDuration(this.userStoryDur, Item);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.happyStatistic, ItemHappyStateValue);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loveStatistic, ItemLoveStateValue);
    }
    // Attached only on a full refresh; the callback reads the item and listener when clicked, not
    // when attached.
    if ((dirtyFlags & 0x10L) != 0) {

        this.userStoryThumbnail.setOnClickListener(mCallback88);
    }
    // The thumbnail adapter runs for the item, listener or full-refresh bits; for example,
    // setListener's 0x8 passes 0x1c.
    if ((dirtyFlags & 0x1cL) != 0) {

        com.solbeno.whatstory.ui.main.stories_list.DataBindingAdapters.setStoryImg(this.userStoryThumbnail, Item, listener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Item
    com.solbeno.whatstory.data.cloud.models.Story Item = mItem;
    // listener
    com.solbeno.whatstory.ui.user.UserProfileRecyclerListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // Item and listener are copied to locals before the null check, so both come from one moment.
    // A null listener ignores the click, while a null item is still forwarded.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


        listener.onStoryClicked(Item, getRoot().getContext());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.loveState
      flag 1 (0x2L): item.happyState
      flag 2 (0x4L): item
      flag 3 (0x8L): listener
      flag 4 (0x10L): null
      flag 5 (0x20L): item.hasHappy ? View.VISIBLE : View.GONE
      flag 6 (0x40L): item.hasHappy ? View.VISIBLE : View.GONE
      flag 7 (0x80L): item.isTextStory() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): item.isTextStory() ? View.VISIBLE : View.GONE
      flag 9 (0x200L): item.isVideoStory() ? View.VISIBLE : View.GONE
      flag 10 (0x400L): item.isVideoStory() ? View.VISIBLE : View.GONE
      flag 11 (0x800L): item.hasLove ? View.VISIBLE : View.GONE
      flag 12 (0x1000L): item.hasLove ? View.VISIBLE : View.GONE
    flag mapping end*/
}
