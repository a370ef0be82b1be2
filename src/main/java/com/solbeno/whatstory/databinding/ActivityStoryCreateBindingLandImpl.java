/*
 * Binds the story-creation screen's views to a StoryCreateViewModel: it watches twelve LiveData
 * fields on the model, turns their values into text, hints, margins, enabled states and
 * visibilities, and pushes user input back. Each LiveData change sets one bit in mDirtyFlags and
 * schedules a rebind, and executeBindings then reads and clears those bits and updates only the
 * views whose inputs changed. Bit 0x1000 marks a new model and bit 0x2000 a full invalidation. Two
 * text watchers copy the title and content fields back into the model. Four click listeners send
 * their source id to _internalCallbackOnClick, which calls the matching model method.
 */
package com.solbeno.whatstory.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.ModelState;
import com.solbeno.whatstory.data.cloud.models.User;
import com.solbeno.whatstory.generated.callback.OnClickListener;
import com.solbeno.whatstory.storage.provider.content.models.LocalImage;
import com.solbeno.whatstory.ui.story.create.DataBindingAdapters;
import com.solbeno.whatstory.ui.story.create.StoryCreateViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Holds a single bound variable, the model in mModel, and keeps its pending work as a bit set
 * rather than a queue, so many changes made before one frame are merged into one executeBindings
 * pass.
 */
public class ActivityStoryCreateBindingLandImpl extends ActivityStoryCreateBinding implements OnClickListener.Listener {

    /**
     * Stays null because this layout includes no sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; the other slots are found through their tags by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 20 to 23 are the four id-only views; they sit after the tagged views so the array
        // has 24 entries, matching the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.main_title, 21);
        sViewsWithIds.put(R.id.cs_body, 22);
        sViewsWithIds.put(R.id.story_create_center_guideline, 23);
    }
    // views
    @NonNull
    private final TextInputEditText storyCreateTitleInput;
    // Inverse Binding Event Handlers
    private InverseBindingListener storyCreateTitleInputAttrChanged = new InverseBindingListener() {
        // Runs whenever the title EditText's text changes and copies the current text into
        // model.storyTitle, which is the reverse half of the two-way title binding.
        @Override
        public void onChange() {
            // Inverse of model.storyTitle.getValue()
            //         is model.storyTitle.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(storyCreateTitleInput);
            // localize variables for thread safety
            StoryCreateViewModel model = mModel;

            // The model and its LiveData may both be null; the typed text is then dropped and not
            // stored anywhere.
            if (model != null) {
                MutableLiveData<String> modelStoryTitle = model.getStoryTitle();
                if (modelStoryTitle != null) {
                    modelStoryTitle.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same reverse path as the title listener, but for the content input, writing into
     * model.storyContent whenever the user edits it.
     */
    private InverseBindingListener storyCreateContentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.storyContent.getValue()
            //         is model.storyContent.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(storyCreateContentInput);
            // localize variables for thread safety
            StoryCreateViewModel model = mModel;

            if (model != null) {
                MutableLiveData<String> modelStoryContent = model.getStoryContent();
                if (modelStoryContent != null) {
                    modelStoryContent.setValue(callbackArg_0);
                }
            }
        }
    };

    // OnClick listeners, dispatched to _internalCallbackOnClick by source id
    private final View.OnClickListener mCallback99;
    /**
     * Each listener wraps this binding with a fixed source id, from 1 to 4, that
     * _internalCallbackOnClick switches on to pick a model method.
     */
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback97;
    /**
     * Collects all 24 views of the root into one array and hands it to the private constructor;
     * the array order decides which view lands in which field.
     */
    public ActivityStoryCreateBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of observed LiveData slots, matching local field ids 0
     * to 11 in onFieldChange. Each array index is cast to the view type the base class expects for
     * that field.
     */
    private ActivityStoryCreateBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (ScrollView) bindings[22]
            , (ImageView) bindings[16]
            , (ProgressBar) bindings[18]
            , (Button) bindings[1]
            , (ImageButton) bindings[19]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[20]
            , (FrameLayout) bindings[15]
            , (ProgressBar) bindings[17]
            , (TextView) bindings[21]
            , (AutoCompleteTextView) bindings[13]
            , (Guideline) bindings[23]
            , (TextInputLayout) bindings[12]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (MaterialCardView) bindings[14]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[11]
            , (ProgressBar) bindings[9]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[4]
            , (CircleImageView) bindings[2]
            , (EmojiTextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate the views, so they are
        // not matched again later.
        this.csImgContainer.setTag(null);
        this.csImgUploading.setTag(null);
        this.csPost.setTag(null);
        this.csRemoveItem.setTag(null);
        this.csRoot.setTag(null);
        this.csVideoContainer.setTag(null);
        this.csVideoUploading.setTag(null);
        // The title input is kept in this class, not the base, because its inverse listener above
        // reads it directly.
        this.storyCreateTitleInput = (TextInputEditText) bindings[6];
        this.storyCreateTitleInput.setTag(null);
        this.profileSettingsCountry.setTag(null);
        this.storyCreateCollectionsMenu.setTag(null);
        this.storyCreateContentInput.setTag(null);
        this.storyCreateContentLayout.setTag(null);
        this.storyCreateMediaContainer.setTag(null);
        this.storyCreateSelectImg.setTag(null);
        this.storyCreateSelectVideo.setTag(null);
        this.storyCreateTextPublishing.setTag(null);
        this.storyCreateTitleLayout.setTag(null);
        this.storyCreateType.setTag(null);
        this.storyCreateUserImg.setTag(null);
        this.storyCreateUsername.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 4);
        // Created before invalidateAll so they exist when the first executeBindings attaches them
        // to the buttons.
        mCallback96 = new OnClickListener(this, 1);
        mCallback98 = new OnClickListener(this, 3);
        mCallback97 = new OnClickListener(this, 2);
        // Forces the first full bind; until it runs, no view shows model data and no listener is
        // attached.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2000 alone; every mask tested in executeBindings includes
     * 0x2000, so this one bit makes the next pass refresh all views and re-attach all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the change handlers and setModel use when they write the
        // bits.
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
        // Only variable id 7 is accepted, and the value is routed to setModel; for any other id it
        // returns false so the caller knows the variable does not belong to this layout.
        if (7 == variableId) {
            setModel((StoryCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable StoryCreateViewModel Model) {
        // The field is written before the dirty bit, so the rebind that follows sees the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1000 is part of every value mask in executeBindings, so a new model refreshes
            // all data-driven views, but not the one-time listener block, which needs 0x2000.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 7 changed, then schedules a rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when any registered LiveData emits; the local field id is the slot given to
        // updateLiveDataRegistration, and it picks the handler that sets the matching dirty bit.
        // Unknown ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowPostingStory((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelVideoProgress((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelStoryContent((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelStoryTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelContentErrorMessage((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeModelCollectionErrorMessage((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeModelUserState((LiveData<ModelState<User>>) object, fieldId);
            case 7 :
                return onChangeModelTitleErrorMessage((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeModelLocalImage((LiveData<LocalImage>) object, fieldId);
            case 9 :
                return onChangeModelCollectionsState((LiveData<List<String>>) object, fieldId);
            case 10 :
                return onChangeModelStoryType((LiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeModelCollectionMenuSelection((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1; each later handler uses the next power of two, up to slot 11 at
     * 0x800. A true return tells the base class to schedule a rebind.
     */
    private boolean onChangeModelShowPostingStory(LiveData<Boolean> ModelShowPostingStory, int fieldId) {
        // LiveData changes always arrive with field id 0, meaning the whole value changed; any
        // other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVideoProgress(LiveData<Integer> ModelVideoProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStoryContent(MutableLiveData<String> ModelStoryContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStoryTitle(MutableLiveData<String> ModelStoryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContentErrorMessage(LiveData<Integer> ModelContentErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCollectionErrorMessage(LiveData<Integer> ModelCollectionErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The user state drives both the avatar and the name, so bit 0x40 refreshes two views
     * together.
     */
    private boolean onChangeModelUserState(LiveData<ModelState<User>> ModelUserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleErrorMessage(LiveData<Integer> ModelTitleErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLocalImage(LiveData<LocalImage> ModelLocalImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCollectionsState(LiveData<List<String>> ModelCollectionsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStoryType(LiveData<Integer> ModelStoryType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCollectionMenuSelection(LiveData<String> ModelCollectionMenuSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass, not a lost update.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the model once so that every value in this pass comes from the same model, even if
        // setModel runs on another thread meanwhile.
        StoryCreateViewModel model = mModel;
        int imgContainerVisibility;
        Integer collectionErrorMessage;
        String storyContent;
        int nonTextVisibility;
        String storyTitle;
        Integer titleErrorMessage;
        boolean collectionsMenuEnabled;
        Integer contentErrorMessage;
        String collectionMenuSelection;
        int removeItemVisibility;
        int imgUploadingVisibility;
        int postVisibility;
        int textPublishingVisibility;
        String contentHint;
        float contentMarginTop;
        List<String> collections;
        int storyType;
        int videoContainerVisibility;
        int videoProgress;
        int videoUploadingVisibility;
        LocalImage localImage;
        String postText;
        boolean inputsEnabled;
        ModelState<User> userState;

        // 0x3fff covers all fourteen bits, from the twelve LiveData slots to the model and
        // invalidate bits; if none is set, every value is reset and nothing is read from the
        // model.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            boolean showPostingStory;
            boolean notPosting;
            // Posting state is read when its own bit is set and also when storyType (0x400) or
            // collections (0x200) changed, because both of those results also depend on notPosting
            // or showPostingStory.
            if ((dirtyFlags & 0x3601L) != 0L) {
                LiveData<Boolean> modelShowPostingStory;
                if (model != null) {
                    modelShowPostingStory = model.getShowPostingStory();
                } else {
                    modelShowPostingStory = null;
                }
                // Moves the observer from any old LiveData to the current one in slot 0; passing
                // null just unregisters, which is why a null model is handled without a crash.
                updateLiveDataRegistration(0, modelShowPostingStory);
                // safeUnbox turns a null Boolean into false, so an unset or missing flag counts as
                // not posting.
                showPostingStory = ViewDataBinding.safeUnbox(modelShowPostingStory != null ? modelShowPostingStory.getValue() : null);
                if ((dirtyFlags & 0x3001L) != 0L) {
                    dirtyFlags |= showPostingStory ? 0x80000000L : 0x40000000L;
                }
                notPosting = !showPostingStory;
                long postingDirty = dirtyFlags & 0x3001L;
                if (postingDirty != 0L) {
                    // Inputs are enabled exactly when no story is being posted; for example,
                    // showPostingStory true gives inputsEnabled false, which locks the fields and
                    // pickers.
                    inputsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notPosting));
                } else {
                    inputsEnabled = false;
                }
                if (postingDirty != 0L) {
                    // The post button's label switches to the cancel string while posting, so the
                    // same button is used to stop the upload.
                    postText = csPost.getResources().getString(showPostingStory ? R.string.cancel_title : R.string.post_title);
                } else {
                    postText = null;
                }
            } else {
                // The defaults assume not posting and disabled inputs; they are only applied to
                // views whose own mask bits are set.
                postText = null;
                showPostingStory = false;
                notPosting = false;
                inputsEnabled = false;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                LiveData<Integer> modelVideoProgress;
                if (model != null) {
                    modelVideoProgress = model.getVideoProgress();
                } else {
                    modelVideoProgress = null;
                }
                updateLiveDataRegistration(1, modelVideoProgress);
                // A null progress unboxes to 0, so the video progress bar starts empty.
                videoProgress = ViewDataBinding.safeUnbox(modelVideoProgress != null ? modelVideoProgress.getValue() : null);
            } else {
                videoProgress = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                MutableLiveData<String> modelStoryContent;
                if (model != null) {
                    modelStoryContent = model.getStoryContent();
                } else {
                    modelStoryContent = null;
                }
                // Registers slot 2 so later edits, including ones from the inverse listener, flag
                // bit 0x4 and refresh the content field.
                updateLiveDataRegistration(2, modelStoryContent);
                if (modelStoryContent != null) {
                    storyContent = modelStoryContent.getValue();
                } else {
                    storyContent = null;
                }
            } else {
                storyContent = null;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                MutableLiveData<String> modelStoryTitle;
                if (model != null) {
                    modelStoryTitle = model.getStoryTitle();
                } else {
                    modelStoryTitle = null;
                }
                // Title changes typed by the user come back through this slot too; the setText
                // call later checks for equal text and stops the loop.
                updateLiveDataRegistration(3, modelStoryTitle);
                if (modelStoryTitle != null) {
                    storyTitle = modelStoryTitle.getValue();
                } else {
                    storyTitle = null;
                }
            } else {
                storyTitle = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData<Integer> modelContentErrorMessage;
                if (model != null) {
                    modelContentErrorMessage = model.getContentErrorMessage();
                } else {
                    modelContentErrorMessage = null;
                }
                updateLiveDataRegistration(4, modelContentErrorMessage);
                if (modelContentErrorMessage != null) {
                    contentErrorMessage = modelContentErrorMessage.getValue();
                } else {
                    contentErrorMessage = null;
                }
            } else {
                contentErrorMessage = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData<Integer> modelCollectionErrorMessage;
                if (model != null) {
                    modelCollectionErrorMessage = model.getCollectionErrorMessage();
                } else {
                    modelCollectionErrorMessage = null;
                }
                updateLiveDataRegistration(5, modelCollectionErrorMessage);
                if (modelCollectionErrorMessage != null) {
                    collectionErrorMessage = modelCollectionErrorMessage.getValue();
                } else {
                    collectionErrorMessage = null;
                }
            } else {
                collectionErrorMessage = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData<ModelState<User>> modelUserState;
                if (model != null) {
                    modelUserState = model.getUserState();
                } else {
                    modelUserState = null;
                }
                updateLiveDataRegistration(6, modelUserState);
                if (modelUserState != null) {
                    userState = modelUserState.getValue();
                } else {
                    userState = null;
                }
            } else {
                userState = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData<Integer> modelTitleErrorMessage;
                if (model != null) {
                    modelTitleErrorMessage = model.getTitleErrorMessage();
                } else {
                    modelTitleErrorMessage = null;
                }
                updateLiveDataRegistration(7, modelTitleErrorMessage);
                if (modelTitleErrorMessage != null) {
                    titleErrorMessage = modelTitleErrorMessage.getValue();
                } else {
                    titleErrorMessage = null;
                }
            } else {
                titleErrorMessage = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData<LocalImage> modelLocalImage;
                if (model != null) {
                    modelLocalImage = model.getLocalImage();
                } else {
                    modelLocalImage = null;
                }
                updateLiveDataRegistration(8, modelLocalImage);
                if (modelLocalImage != null) {
                    localImage = modelLocalImage.getValue();
                } else {
                    localImage = null;
                }
            } else {
                localImage = null;
            }
            // Bit 0x1 is in this mask because the menu's enabled state also depends on notPosting.
            if ((dirtyFlags & 0x3201L) != 0L) {
                LiveData<List<String>> modelCollectionsState;
                if (model != null) {
                    modelCollectionsState = model.getCollectionsState();
                } else {
                    modelCollectionsState = null;
                }
                updateLiveDataRegistration(9, modelCollectionsState);
                if (modelCollectionsState != null) {
                    collections = modelCollectionsState.getValue();
                } else {
                    collections = null;
                }
                // A null list counts as having collections, while an empty list does not: null
                // gives hasCollections true, an empty list gives false.
                boolean hasCollections = !(collections != null ? collections.isEmpty() : false);
                if (model != null) {
                    // The menu enabled state combines hasCollections and notPosting through
                    // model.and; without a model the menu stays disabled.
                    collectionsMenuEnabled = model.and(hasCollections, notPosting);
                } else {
                    collectionsMenuEnabled = false;
                }
            } else {
                collections = null;
                collectionsMenuEnabled = false;
            }
            if ((dirtyFlags & 0x3401L) != 0L) {
                LiveData<Integer> modelStoryType;
                if (model != null) {
                    modelStoryType = model.getStoryType();
                } else {
                    modelStoryType = null;
                }
                updateLiveDataRegistration(10, modelStoryType);
                // A missing story type unboxes to 0, so the views shown are those for type 0.
                storyType = ViewDataBinding.safeUnbox(modelStoryType != null ? modelStoryType.getValue() : null);
                // Type 1 gets the text-only layout, type 0 the video container, type 2 the image
                // container. For storyType 2 the flags are isNotType1 true, isType0 false, isType1
                // false, and isType2 true.
                boolean isType1 = true;
                boolean isNotType1;
                if (storyType != 1) {
                    isNotType1 = true;
                } else {
                    isNotType1 = false;
                }
                boolean isType0;
                if (storyType == 0) {
                    isType0 = true;
                } else {
                    isType0 = false;
                }
                if (storyType != 1) {
                    isType1 = false;
                }
                boolean isType2;
                if (storyType == 2) {
                    isType2 = true;
                } else {
                    isType2 = false;
                }
                if ((dirtyFlags & 0x3400L) != 0L) {
                    dirtyFlags |= isNotType1 ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x3400L) != 0L) {
                    dirtyFlags |= isType0 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x3400L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (isType1) {
                        flags = dirtyFlags | 0x20000L;
                        extraFlags = 0x8000000L;
                    } else {
                        flags = dirtyFlags | 0x10000L;
                        extraFlags = 0x4000000L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0x3400L) != 0L) {
                    dirtyFlags |= isType2 ? 0x2000000L : 0x1000000L;
                }
                // These view values are computed only when storyType, the model or a full
                // invalidation is pending; a posting-only change leaves them at their defaults and
                // they are not applied.
                if ((dirtyFlags & 0x3400L) != 0L) {
                    // The title and media area show for every type except 1; for storyType 2 they
                    // become VISIBLE, the video container GONE and the image container VISIBLE.
                    nonTextVisibility = isNotType1 ? View.VISIBLE : View.GONE;
                    videoContainerVisibility = isType0 ? View.VISIBLE : View.GONE;
                    Resources resources;
                    int hintRes;
                    // Type 1 uses the content editor hint and a top margin; every other type uses
                    // the description hint and the no-margin dimension.
                    if (isType1) {
                        resources = storyCreateContentLayout.getResources();
                        hintRes = R.string.cs_content_editor_hint;
                    } else {
                        resources = storyCreateContentLayout.getResources();
                        hintRes = R.string.cs_desc_editor_hint;
                    }
                    contentHint = resources.getString(hintRes);
                    if (isType1) {
                        contentMarginTop = storyCreateContentLayout.getResources().getDimension(R.dimen.cs_editor_mt);
                    } else {
                        contentMarginTop = storyCreateContentLayout.getResources().getDimension(R.dimen.cs_editor_no_mt);
                    }
                    imgContainerVisibility = isType2 ? View.VISIBLE : View.GONE;
                } else {
                    contentHint = null;
                    imgContainerVisibility = 0;
                    contentMarginTop = 0.0F;
                    nonTextVisibility = 0;
                    videoContainerVisibility = 0;
                }
                boolean removeItemShown;
                boolean videoUploadingShown;
                boolean textPublishingShown;
                boolean imgUploadingShown;
                // Each upload or remove indicator combines a type flag with the posting state
                // through model.and; without a model all four stay false and their views are set
                // to GONE.
                if (model != null) {
                    removeItemShown = model.and(isNotType1, notPosting);
                    videoUploadingShown = model.and(showPostingStory, isType0);
                    textPublishingShown = model.and(showPostingStory, isType1);
                    imgUploadingShown = model.and(showPostingStory, isType2);
                } else {
                    removeItemShown = false;
                    textPublishingShown = false;
                    videoUploadingShown = false;
                    imgUploadingShown = false;
                }
                if ((dirtyFlags & 0x3401L) != 0L) {
                    dirtyFlags |= removeItemShown ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x3401L) != 0L) {
                    dirtyFlags |= videoUploadingShown ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x3401L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (textPublishingShown) {
                        flags = dirtyFlags | 0x800000L;
                        extraFlags = 0x800000000L;
                    } else {
                        flags = dirtyFlags | 0x400000L;
                        extraFlags = 0x400000000L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0x3401L) != 0L) {
                    dirtyFlags |= imgUploadingShown ? 0x8000L : 0x4000L;
                }
                // The remove button is tied to removeItemShown, which is built from isNotType1 and
                // notPosting.
                if (removeItemShown) {
                    removeItemVisibility = View.VISIBLE;
                } else {
                    removeItemVisibility = View.GONE;
                }
                videoUploadingVisibility = videoUploadingShown ? View.VISIBLE : View.GONE;
                if (textPublishingShown) {
                    textPublishingVisibility = View.VISIBLE;
                } else {
                    textPublishingVisibility = View.GONE;
                }
                // The post button is the inverse of the text-publishing indicator, so only one of
                // the two shows at a time.
                postVisibility = textPublishingShown ? View.GONE : View.VISIBLE;
                imgUploadingVisibility = imgUploadingShown ? View.VISIBLE : View.GONE;
            } else {
                // Zero here is View.VISIBLE; these defaults are never applied, because the blocks
                // that use them need bits that would have sent control into the branch above.
                removeItemVisibility = 0;
                videoUploadingVisibility = 0;
                imgUploadingVisibility = 0;
                postVisibility = 0;
                textPublishingVisibility = 0;
                contentHint = null;
                imgContainerVisibility = 0;
                contentMarginTop = 0.0F;
                nonTextVisibility = 0;
                storyType = 0;
                videoContainerVisibility = 0;
            }
            // Slot 11 feeds the selected collection back into the dropdown.
            if ((dirtyFlags & 0x3800L) != 0L) {
                LiveData<String> modelCollectionMenuSelection;
                if (model != null) {
                    modelCollectionMenuSelection = model.getCollectionMenuSelection();
                } else {
                    modelCollectionMenuSelection = null;
                }
                updateLiveDataRegistration(11, modelCollectionMenuSelection);
                if (modelCollectionMenuSelection != null) {
                    collectionMenuSelection = modelCollectionMenuSelection.getValue();
                } else {
                    collectionMenuSelection = null;
                }
            } else {
                collectionMenuSelection = null;
            }
        } else {
            // With no relevant bits set, every value is cleared, and since all apply blocks below
            // need some of these bits, no view is touched.
            postText = null;
            contentHint = null;
            localImage = null;
            textPublishingVisibility = 0;
            videoContainerVisibility = 0;
            contentMarginTop = 0.0F;
            nonTextVisibility = 0;
            storyType = 0;
            imgContainerVisibility = 0;
            imgUploadingVisibility = 0;
            postVisibility = 0;
            removeItemVisibility = 0;
            videoUploadingVisibility = 0;
            titleErrorMessage = null;
            collections = null;
            collectionMenuSelection = null;
            videoProgress = 0;
            inputsEnabled = false;
            collectionsMenuEnabled = false;
            storyTitle = null;
            contentErrorMessage = null;
            collectionErrorMessage = null;
            storyContent = null;
            userState = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3400L) != 0L) {
            this.csImgContainer.setVisibility(imgContainerVisibility);
            this.csVideoContainer.setVisibility(videoContainerVisibility);
            // The margin is a float in pixels from getDimension, and is applied through the
            // project's binding adapter.
            DataBindingAdapters.setLayoutMarginTop(this.storyCreateContentLayout, contentMarginTop);
            this.storyCreateContentLayout.setHint(contentHint);
            this.storyCreateMediaContainer.setVisibility(nonTextVisibility);
            this.storyCreateTitleLayout.setVisibility(nonTextVisibility);
            DataBindingAdapters.setStoryType(this.storyCreateType, storyType);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            // The picked image is passed to the image container whenever localImage changes,
            // including null after a reset.
            DataBindingAdapters.setLocalImage(this.csImgContainer, localImage);
        }
        // These visibilities depend on both posting state and story type, so either bit, 0x1 or
        // 0x400, reapplies them.
        if ((dirtyFlags & 0x3401L) != 0L) {
            this.csImgUploading.setVisibility(imgUploadingVisibility);
            this.csPost.setVisibility(postVisibility);
            this.csRemoveItem.setVisibility(removeItemVisibility);
            this.csVideoUploading.setVisibility(videoUploadingVisibility);
            this.storyCreateTextPublishing.setVisibility(textPublishingVisibility);
        }
        // Runs only when the 0x2000 bit is set, which invalidateAll sets, so listeners and
        // watchers are attached on the first bind and not on each data change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.csPost.setOnClickListener(mCallback96);
            this.csRemoveItem.setOnClickListener(mCallback99);
            // Only the after-change hook is passed; the null arguments leave no before, on or
            // after callbacks, so the inverse listener is the sole reaction to typing.
            TextViewBindingAdapter.setTextWatcher(this.storyCreateTitleInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, storyCreateTitleInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.storyCreateContentInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, storyCreateContentInputandroidTextAttrChanged);
            this.storyCreateSelectImg.setOnClickListener(mCallback97);
            this.storyCreateSelectVideo.setOnClickListener(mCallback98);
        }
        // The post label and the enabled state of the editing views follow the posting state
        // together, so starting a post locks input and changes the label in one pass.
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(this.csPost, postText);
            this.csRemoveItem.setEnabled(inputsEnabled);
            this.storyCreateContentLayout.setEnabled(inputsEnabled);
            this.storyCreateSelectImg.setEnabled(inputsEnabled);
            this.storyCreateSelectVideo.setEnabled(inputsEnabled);
            this.storyCreateTitleLayout.setEnabled(inputsEnabled);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            // Progress is set through the project's adapter on the video upload view whenever the
            // progress value changes.
            DataBindingAdapters.setVideoProgress(this.csVideoUploading, videoProgress);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the view already shows the same
            // text, so the value echoed back from the inverse listener does not move the cursor or
            // fire the watcher again.
            TextViewBindingAdapter.setText(this.storyCreateTitleInput, storyTitle);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            // The selection is applied before the adapter below; both target the same dropdown.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.profileSettingsCountry, collectionMenuSelection);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            // The adapter is rebuilt only on a collections change or model change, not on posting
            // changes, which avoids resetting the list while the user types.
            DataBindingAdapters.setCollectionsAdapter(this.profileSettingsCountry, collections, model);
        }
        if ((dirtyFlags & 0x3201L) != 0L) {
            // The collections menu is enabled or disabled from the combined flag computed above.
            this.storyCreateCollectionsMenu.setEnabled(collectionsMenuEnabled);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // Error messages are nullable Integers; null is passed straight to the adapter
            // whenever the message LiveData is cleared.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.storyCreateCollectionsMenu, collectionErrorMessage);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            TextViewBindingAdapter.setText(this.storyCreateContentInput, storyContent);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.storyCreateContentLayout, contentErrorMessage);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.storyCreateTitleLayout, titleErrorMessage);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            // Avatar and name are both driven by the same user state; the avatar adapter also
            // receives the model.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.storyCreateUserImg, userState, model);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.storyCreateUsername, userState);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        StoryCreateViewModel model = mModel;

        // The model is read once; every case does nothing if it is null, so taps before setModel
        // are ignored.
        switch(sourceId) {
            // Source 4 is the remove-item button, which switches back to the text UI.
            case 4: {
                if (model != null) {
                    model.showTextUi();
                }
                break;
            }
            // Source 1 is the post button; the same button shows the cancel label while posting.
            case 1: {
                if (model != null) {
                    model.onPostClicked();
                }
                break;
            }
            // Source 3 is the video picker button.
            case 3: {
                if (model != null) {
                    model.onSelectVideoClicked();
                }
                break;
            }
            // Source 2 is the image picker button.
            case 2: {
                if (model != null) {
                    model.onSelectImgClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
