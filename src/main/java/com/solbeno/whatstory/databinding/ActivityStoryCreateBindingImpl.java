/*
 * Binds a StoryCreateViewModel to the story-creation screen's views. Twelve LiveData properties of
 * the model are observed, and each change sets one bit in a dirty mask that executeBindings reads
 * to update only the affected views. setModel sets bit 0x1000 and invalidateAll sets bit 0x2000,
 * and every update mask contains both, so either one forces a full pass; 0x2000 alone also
 * attaches the click listeners and text watchers. Two text watchers write edits in the title and
 * content fields back into the model's MutableLiveData. Four click callbacks route through
 * _internalCallbackOnClick to model methods.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solbeno.whatstory.BR;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.ModelState;
import com.solbeno.whatstory.data.cloud.models.User;
import com.solbeno.whatstory.storage.provider.content.models.LocalImage;
import com.solbeno.whatstory.ui.story.create.StoryCreateViewModel;

import java.util.List;

/**
 * Implements the click-listener interface so each OnClickListener created in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityStoryCreateBindingImpl extends ActivityStoryCreateBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here and every slot is filled from
     * this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to their slots in the bindings array;
     * the tagged, bound views take slots 0 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 20 to 22 follow the tagged views, which is why the public constructor asks
        // mapBindings for 23 slots.
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(R.id.main_title, 21);
        sViewsWithIds.put(R.id.cs_body, 22);
    }
    // views
    @Nullable
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback field holds a listener with a fixed source id, set in the constructor, which
     * the switch in _internalCallbackOnClick maps to a model method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the title field's text changes and copies that text into model.storyTitle;
        // nothing is written when the model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of Model.storyTitle.getValue()
            String storyTitleText = TextViewBindingAdapter.getTextString(mboundView6);
            // mModel is read once into a local, so the null check and the write below use the same
            // model even if setModel runs in between.
            StoryCreateViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> storyTitle = model.getStoryTitle();
                if (storyTitle != null) {
                    // setValue notifies observers, which sets bit 0x8 through
                    // onChangeModelStoryTitle and leads back to setText on this same field;
                    // TextViewBindingAdapter.setText leaves unchanged text alone, so the round
                    // trip stops there.
                    storyTitle.setValue(storyTitleText);
                }
            }
        }
    };
    private InverseBindingListener storyCreateContentInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as the title watcher, for the content field into model.storyContent,
        // whose change comes back as bit 0x4.
        @Override
        public void onChange() {
            // Inverse of Model.storyContent.getValue()
            String storyContentText = TextViewBindingAdapter.getTextString(storyCreateContentInput);
            // A null model or null storyContent LiveData drops the edit, so the text stays only in
            // the view.
            StoryCreateViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> storyContent = model.getStoryContent();
                if (storyContent != null) {
                    storyContent.setValue(storyContentText);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The inflated root is scanned by mapBindings into a 23-slot array, and the private
     * constructor unpacks that array into typed view fields.
     */
    public ActivityStoryCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array and casts each view out of it by index before handing them to the
     * base class.
     */
    private ActivityStoryCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData slots this binding can observe, matching localFieldId 0 to
        // 11 in onFieldChange and the indices given to updateLiveDataRegistration.
        super(bindingComponent, root, 12
            , (android.widget.ScrollView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , null
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.emoji.widget.EmojiTextView) bindings[3]
            );
        // Clears the tag each bound view carried so mapBindings could locate it; after lookup the
        // tags are no longer needed for binding.
        this.csImgContainer.setTag(null);
        this.csImgUploading.setTag(null);
        this.csPost.setTag(null);
        this.csRemoveItem.setTag(null);
        this.csRoot.setTag(null);
        this.csVideoContainer.setTag(null);
        this.csVideoUploading.setTag(null);
        // The title input is kept in a private field rather than a base-class field; it is slot 6
        // and is the view the title text watcher reads.
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 4 match the cases in _internalCallbackOnClick; the listeners reach the
        // views only when executeBindings sees bit 0x2000.
        mCallback1 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 3);
        // Marks bit 0x2000 so the first executeBindings runs every block, including the one that
        // attaches listeners and text watchers.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2000 instead of OR-ing it in; every update mask in executeBindings
     * contains 0x2000, so this one bit already selects every block.
     */
    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags, which LiveData callbacks and setModel also change.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings; it does not run the bindings on this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. executeBindings resets the mask to 0 as its first
     * step, so this turns false once a pass has taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 7, the same id setModel notifies with; any other id returns false
     * so the caller knows nothing was applied. A value that is not a StoryCreateViewModel fails at
     * the cast with a ClassCastException, while null is accepted and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.solbeno.whatstory.ui.story.create.StoryCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1000, which every update mask contains, so the next pass re-reads all twelve
     * properties from the new model and moves the observers onto them. Listeners stay attached,
     * because bit 0x2000 is not set. With a null model every property reads as null, and the
     * safeUnbox reads fall back to false or 0.
     */
    public void setModel(@Nullable com.solbeno.whatstory.ui.story.create.StoryCreateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that the model variable changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Routes a change from observed slot localFieldId to that property's handler. The slot numbers
     * are the ones passed to updateLiveDataRegistration in executeBindings. Returning true is what
     * asks for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowPostingStory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelVideoProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelStoryContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelStoryTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelContentErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelCollectionErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 7 :
                return onChangeModelTitleErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeModelLocalImage((androidx.lifecycle.LiveData<com.solbeno.whatstory.storage.provider.content.models.LocalImage>) object, fieldId);
            case 9 :
                return onChangeModelCollectionsState((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 10 :
                return onChangeModelStoryType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelCollectionMenuSelection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the field id a LiveData change reports, and ORs in its
     * own bit. Slot 0 (showPostingStory) is 0x1, slot 1 is 0x2, and each next slot doubles, up to
     * slot 11 at 0x800.
     */
    private boolean onChangeModelShowPostingStory(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowPostingStory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only feeds the video upload progress view.
     */
    private boolean onChangeModelVideoProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelVideoProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-pushes the content text into the content field.
     */
    private boolean onChangeModelStoryContent(androidx.lifecycle.MutableLiveData<java.lang.String> ModelStoryContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-pushes the title text into the title field.
     */
    private boolean onChangeModelStoryTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelStoryTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates the error shown on the content layout.
     */
    private boolean onChangeModelContentErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelContentErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates the error shown on the collections menu.
     */
    private boolean onChangeModelCollectionErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelCollectionErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates the user image and user name views.
     */
    private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the error shown on the title layout.
     */
    private boolean onChangeModelTitleErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelTitleErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 only reloads the image container from the picked local image.
     */
    private boolean onChangeModelLocalImage(androidx.lifecycle.LiveData<com.solbeno.whatstory.storage.provider.content.models.LocalImage> ModelLocalImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rebuilds the collections adapter and also re-evaluates whether the collections
     * menu is enabled.
     */
    private boolean onChangeModelCollectionsState(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ModelCollectionsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the type-dependent layout: container visibilities, line count, hint,
     * margin, the upload indicators and the remove button.
     */
    private boolean onChangeModelStoryType(androidx.lifecycle.LiveData<java.lang.Integer> ModelStoryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 only updates the selected entry shown in the collections dropdown.
     */
    private boolean onChangeModelCollectionMenuSelection(androidx.lifecycle.LiveData<java.lang.String> ModelCollectionMenuSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty mask under the lock, then works on a local copy. A change that
     * arrives mid-pass sets fresh bits for the next pass instead of being lost. A LiveData is
     * re-read and re-registered only when its mask overlaps the dirty bits. All values are
     * computed first, and views are written afterwards under matching masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass sees the same model even if setModel runs
        // meanwhile.
        StoryCreateViewModel model = mModel;
        // Values that no block computes keep these defaults; for the visibility ints, 0 equals
        // View.VISIBLE.
        int csVideoContainerVisibility = 0;
        Integer collectionErrorMessageValue = null;
        String storyContentValue = null;
        float contentLayoutMarginTop = 0.0F;
        String storyTitleValue = null;
        Integer titleErrorMessageValue = null;
        boolean collectionsMenuEnabled = false;
        int storyTypeValue = 0;
        int videoProgressValue = 0;
        Integer contentErrorMessageValue = null;
        int csImgUploadingVisibility = 0;
        int csPostVisibility = 0;
        String csPostText = null;
        int contentInputLines = 0;
        int csImgContainerVisibility = 0;
        int csVideoUploadingVisibility = 0;
        LocalImage localImageValue = null;
        List<String> collectionsStateValue = null;
        int csRemoveItemVisibility = 0;
        String contentLayoutHint = null;
        int mediaContainerVisibility = 0;
        String collectionMenuSelectionValue = null;
        int textPublishingVisibility = 0;
        boolean inputsEnabled = false;
        ModelState<User> userStateValue = null;

        // 0x3fff covers the twelve property bits plus 0x1000 and 0x2000; when none is set, the
        // whole read phase is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {
            boolean showPostingStoryValue = false;
            boolean notPostingStory = false;

            // Besides its own bit 0x1, the posting flag is re-read when collectionsState (0x200)
            // or storyType (0x400) changes. The collections menu and the upload visibilities
            // combine those values with posting, and the 0x3201 and 0x3401 blocks rely on
            // showPostingStoryValue and notPostingStory set here; both masks lie inside 0x3601.
            if ((dirtyFlags & 0x3601L) != 0) {
                LiveData<Boolean> showPostingStory = null;
                if (model != null) {
                    // read Model.showPostingStory
                    showPostingStory = model.getShowPostingStory();
                }
                // Binds slot 0 to the current LiveData so its later changes reach onFieldChange;
                // passing null when there is no model drops the earlier observation.
                updateLiveDataRegistration(0, showPostingStory);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showPostingStory.getValue())
                showPostingStoryValue = ViewDataBinding.safeUnbox(showPostingStory != null ? showPostingStory.getValue() : null);
                // Records in the local copy which branch the posting flag took; the view writes
                // below are chosen by their own masks.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(showPostingStoryValue) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }

                // read !Model.showPostingStory.getValue()
                notPostingStory = !showPostingStoryValue;
                // Text and enabled state depend only on the posting flag, so they are computed
                // just for bits 0x1, 0x1000 or 0x2000. For example, posting true gives
                // inputsEnabled false and the post button shows the cancel_title string.
                if((dirtyFlags & 0x3001L) != 0) {
                    inputsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notPostingStory));
                    csPostText = csPost.getResources().getString(showPostingStoryValue ? R.string.cancel_title : R.string.post_title);
                }
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Integer> videoProgress = null;
                if (model != null) {
                    // read Model.videoProgress
                    videoProgress = model.getVideoProgress();
                }
                // Same slot binding as above for slot 1; a null progress value unboxes to 0.
                updateLiveDataRegistration(1, videoProgress);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.videoProgress.getValue())
                videoProgressValue = ViewDataBinding.safeUnbox(videoProgress != null ? videoProgress.getValue() : null);
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                MutableLiveData<String> storyContent = null;
                if (model != null) {
                    // read Model.storyContent
                    storyContent = model.getStoryContent();
                }
                // storyContentValue stays null when the LiveData is missing, and the content field
                // then receives null text.
                updateLiveDataRegistration(2, storyContent);
                if (storyContent != null) {
                    // read Model.storyContent.getValue()
                    storyContentValue = storyContent.getValue();
                }
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                MutableLiveData<String> storyTitle = null;
                if (model != null) {
                    // read Model.storyTitle
                    storyTitle = model.getStoryTitle();
                }
                // Slot 3 observes the title, which is pushed into the title field only under bit
                // 0x8 or the model bits.
                updateLiveDataRegistration(3, storyTitle);
                if (storyTitle != null) {
                    // read Model.storyTitle.getValue()
                    storyTitleValue = storyTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<Integer> contentErrorMessage = null;
                if (model != null) {
                    // read Model.contentErrorMessage
                    contentErrorMessage = model.getContentErrorMessage();
                }
                // Error messages stay boxed, so a null LiveData or value reaches the error adapter
                // as null.
                updateLiveDataRegistration(4, contentErrorMessage);
                if (contentErrorMessage != null) {
                    // read Model.contentErrorMessage.getValue()
                    contentErrorMessageValue = contentErrorMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Integer> collectionErrorMessage = null;
                if (model != null) {
                    // read Model.collectionErrorMessage
                    collectionErrorMessage = model.getCollectionErrorMessage();
                }
                updateLiveDataRegistration(5, collectionErrorMessage);
                if (collectionErrorMessage != null) {
                    // read Model.collectionErrorMessage.getValue()
                    collectionErrorMessageValue = collectionErrorMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<ModelState<User>> userState = null;
                if (model != null) {
                    // read Model.userState
                    userState = model.getUserState();
                }
                // The whole ModelState is passed on unchanged; the user image and name adapters
                // read what they need from it.
                updateLiveDataRegistration(6, userState);
                if (userState != null) {
                    // read Model.userState.getValue()
                    userStateValue = userState.getValue();
                }
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Integer> titleErrorMessage = null;
                if (model != null) {
                    // read Model.titleErrorMessage
                    titleErrorMessage = model.getTitleErrorMessage();
                }
                updateLiveDataRegistration(7, titleErrorMessage);
                if (titleErrorMessage != null) {
                    // read Model.titleErrorMessage.getValue()
                    titleErrorMessageValue = titleErrorMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<LocalImage> localImage = null;
                if (model != null) {
                    // read Model.localImage
                    localImage = model.getLocalImage();
                }
                // The picked image value is forwarded as is to the image container adapter.
                updateLiveDataRegistration(8, localImage);
                if (localImage != null) {
                    // read Model.localImage.getValue()
                    localImageValue = localImage.getValue();
                }
            }

            // Also runs for bit 0x1, since collectionsMenuEnabled needs the current
            // notPostingStory as well as the list.
            if ((dirtyFlags & 0x3201L) != 0) {
                LiveData<List<String>> collectionsState = null;
                if (model != null) {
                    // read Model.collectionsState
                    collectionsState = model.getCollectionsState();
                }
                updateLiveDataRegistration(9, collectionsState);
                if (collectionsState != null) {
                    // read Model.collectionsState.getValue()
                    collectionsStateValue = collectionsState.getValue();
                }

                // read !Model.collectionsState.getValue().isEmpty()
                boolean hasCollections = !(collectionsStateValue != null ? collectionsStateValue.isEmpty() : false);
                // hasCollections is true for a non-empty list and also for a null list, because a
                // null list yields false before the negation; an empty list gives false. The menu
                // is enabled only when model.and also sees posting off, and it stays disabled with
                // a null model.
                if (model != null) {
                    // read Model.and(!Model.collectionsState.getValue().isEmpty(), !Model.showPostingStory.getValue())
                    collectionsMenuEnabled = model.and(hasCollections, notPostingStory);
                }
            }

            // Also runs for bit 0x1, because the remove, upload and publishing visibilities
            // combine the story type with the posting flag.
            if ((dirtyFlags & 0x3401L) != 0) {
                LiveData<Integer> storyType = null;
                if (model != null) {
                    // read Model.storyType
                    storyType = model.getStoryType();
                }
                updateLiveDataRegistration(10, storyType);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.storyType.getValue())
                storyTypeValue = ViewDataBinding.safeUnbox(storyType != null ? storyType.getValue() : null);

                // story type 0 shows the video container, 2 the image container, 1 is text only
                boolean notTextStory = storyTypeValue != 1;
                // A null story type unboxes to 0, so it takes the video branch.
                boolean isVideoStory = storyTypeValue == 0;
                boolean isTextStory = storyTypeValue == 1;
                boolean isImgStory = storyTypeValue == 2;

                // These extra bits mark the chosen type branches in the local copy.
                if((dirtyFlags & 0x3400L) != 0) {
                    if(notTextStory) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(isVideoStory) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(isTextStory) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(isImgStory) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // Type-only values are computed for bits 0x400, 0x1000 or 0x2000; a posting change
                // alone skips them, and their views are not rewritten. For type 1 (text), the
                // media container is GONE, the content field uses story_create_content_mls lines,
                // the content hint and the cs_editor_mt margin. For type 2, the image container is
                // visible, with the description hint and no margin.
                if((dirtyFlags & 0x3400L) != 0) {
                    mediaContainerVisibility = notTextStory ? View.VISIBLE : View.GONE;
                    // The same value later becomes both min and max lines, which fixes the content
                    // field at that many lines.
                    contentInputLines = storyCreateContentInput.getResources().getInteger(
                            notTextStory ? R.integer.story_create_desc_mls : R.integer.story_create_content_mls);
                    csVideoContainerVisibility = isVideoStory ? View.VISIBLE : View.GONE;
                    contentLayoutHint = storyCreateContentLayout.getResources().getString(
                            isTextStory ? R.string.cs_content_editor_hint : R.string.cs_desc_editor_hint);
                    contentLayoutMarginTop = storyCreateContentLayout.getResources().getDimension(
                            isTextStory ? R.dimen.cs_editor_mt : R.dimen.cs_editor_no_mt);
                    csImgContainerVisibility = isImgStory ? View.VISIBLE : View.GONE;
                }

                // These combined flags are computed whichever of the type or posting bits started
                // this block; with a null model they all stay false.
                boolean removeItemVisible = false;
                boolean videoUploadingVisible = false;
                boolean textPublishingVisible = false;
                boolean imgUploadingVisible = false;
                if (model != null) {
                    // The remove button shows only for a media story while not posting; each
                    // upload indicator shows only while posting and only for its own type. For
                    // example, posting a video story gives videoUploadingVisible true, the other
                    // two false and the remove button hidden.
                    removeItemVisible = model.and(notTextStory, notPostingStory);
                    videoUploadingVisible = model.and(showPostingStoryValue, isVideoStory);
                    textPublishingVisible = model.and(showPostingStoryValue, isTextStory);
                    imgUploadingVisible = model.and(showPostingStoryValue, isImgStory);
                }
                // Branch marks in the local copy again; the visibility ints below are set on every
                // run of this block.
                if((dirtyFlags & 0x3401L) != 0) {
                    if(removeItemVisible) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x3401L) != 0) {
                    if(videoUploadingVisible) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x3401L) != 0) {
                    if(textPublishingVisible) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x3401L) != 0) {
                    if(imgUploadingVisible) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                csRemoveItemVisibility = removeItemVisible ? View.VISIBLE : View.GONE;
                csVideoUploadingVisibility = videoUploadingVisible ? View.VISIBLE : View.GONE;
                textPublishingVisibility = textPublishingVisible ? View.VISIBLE : View.GONE;
                // the post button is hidden while a text story is being published
                csPostVisibility = textPublishingVisible ? View.GONE : View.VISIBLE;
                csImgUploadingVisibility = imgUploadingVisible ? View.VISIBLE : View.GONE;
            }

            // Slot 11 holds the selected collection name that the dropdown shows.
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<String> collectionMenuSelection = null;
                if (model != null) {
                    // read Model.collectionMenuSelection
                    collectionMenuSelection = model.getCollectionMenuSelection();
                }
                updateLiveDataRegistration(11, collectionMenuSelection);
                if (collectionMenuSelection != null) {
                    // read Model.collectionMenuSelection.getValue()
                    collectionMenuSelectionValue = collectionMenuSelection.getValue();
                }
            }
        }
        // Type-dependent writes. The title layout shares mediaContainerVisibility, so the title
        // field is hidden for text stories.
        if ((dirtyFlags & 0x3400L) != 0) {
            this.csImgContainer.setVisibility(csImgContainerVisibility);
            this.csVideoContainer.setVisibility(csVideoContainerVisibility);
            // Setting max and min lines to one value pins the field's height to that line count.
            this.storyCreateContentInput.setMaxLines(contentInputLines);
            this.storyCreateContentInput.setMinLines(contentInputLines);
            com.solbeno.whatstory.ui.story.create.DataBindingAdapters.setLayoutMarginTop(this.storyCreateContentLayout, contentLayoutMarginTop);
            this.storyCreateContentLayout.setHint(contentLayoutHint);
            this.storyCreateMediaContainer.setVisibility(mediaContainerVisibility);
            this.storyCreateTitleLayout.setVisibility(mediaContainerVisibility);
            // The raw type int is handed to the adapter, so a null type arrives as 0 here.
            com.solbeno.whatstory.ui.story.create.DataBindingAdapters.setStoryType(this.storyCreateType, storyTypeValue);
        }
        // Bit 0x100 reloads the image on its own, whatever the story type is.
        if ((dirtyFlags & 0x3100L) != 0) {
            com.solbeno.whatstory.ui.story.create.DataBindingAdapters.setLocalImage(this.csImgContainer, localImageValue);
        }
        // These visibilities depend on both type and posting, so they use the same 0x3401 mask as
        // their computation.
        if ((dirtyFlags & 0x3401L) != 0) {
            this.csImgUploading.setVisibility(csImgUploadingVisibility);
            this.csPost.setVisibility(csPostVisibility);
            this.csRemoveItem.setVisibility(csRemoveItemVisibility);
            this.csVideoUploading.setVisibility(csVideoUploadingVisibility);
            this.storyCreateTextPublishing.setVisibility(textPublishingVisibility);
        }
        // Listeners and text watchers are attached only on full invalidation, which the
        // constructor triggers once. setModel does not reattach them; since each reads mModel when
        // it fires, they follow model changes anyway.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.csPost.setOnClickListener(mCallback1);
            this.csRemoveItem.setOnClickListener(mCallback4);
            // Only the after-change inverse listener is supplied, so each edit is copied back into
            // the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.storyCreateContentInput, null, null, null, storyCreateContentInputandroidTextAttrChanged);
            this.storyCreateSelectImg.setOnClickListener(mCallback2);
            this.storyCreateSelectVideo.setOnClickListener(mCallback3);
        }
        // The posting flag sets the post button text and the enabled state of five inputs, so they
        // are locked while a story is posting.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.csPost, csPostText);
            this.csRemoveItem.setEnabled(inputsEnabled);
            this.storyCreateContentLayout.setEnabled(inputsEnabled);
            this.storyCreateSelectImg.setEnabled(inputsEnabled);
            this.storyCreateSelectVideo.setEnabled(inputsEnabled);
            this.storyCreateTitleLayout.setEnabled(inputsEnabled);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // A missing progress value arrives here as 0.
            com.solbeno.whatstory.ui.story.create.DataBindingAdapters.setVideoProgress(this.csVideoUploading, videoProgressValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // Rewrites the title only when the title bit or a model bit is set, so edits
            // round-tripping through storyTitle do not reset the field for other changes.
            TextViewBindingAdapter.setText(this.mboundView6, storyTitleValue);
        }
        // profileSettingsCountry is the dropdown that receives both the selected collection and,
        // under 0x3200, the adapter built from the list.
        if ((dirtyFlags & 0x3800L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setMenuSelection(this.profileSettingsCountry, collectionMenuSelectionValue);
        }
        // The adapter is rebuilt only when the list or the model changes, not on posting changes,
        // while the enabled flag below also follows the posting flag.
        if ((dirtyFlags & 0x3200L) != 0) {
            com.solbeno.whatstory.ui.story.create.DataBindingAdapters.setCollectionsAdapter(this.profileSettingsCountry, collectionsStateValue, model);
        }
        if ((dirtyFlags & 0x3201L) != 0) {
            // collectionsMenuEnabled comes from the 0x3201 block; it stays false whenever the
            // model is null.
            this.storyCreateCollectionsMenu.setEnabled(collectionsMenuEnabled);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.storyCreateCollectionsMenu, collectionErrorMessageValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.storyCreateContentInput, storyContentValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Content errors go to the content layout, which also changes its hint and margin with
            // the story type.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.storyCreateContentLayout, contentErrorMessageValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.storyCreateTitleLayout, titleErrorMessageValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The image and name are both drawn from the same ModelState; the image adapter also
            // receives the model.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.storyCreateUserImg, userStateValue, model);
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserName(this.storyCreateUsername, userStateValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean ModelNull = false;
        // Model
        com.solbeno.whatstory.ui.story.create.StoryCreateViewModel Model = mModel;



        // Dispatches by the source id fixed in the constructor, using mModel as read once above. A
        // click while no model is set does nothing.
        switch(sourceId) {
            // Attached to storyCreateSelectImg.
            case 2: {
                // Model != null
                ModelNull = (Model) != (null);
                if (ModelNull) {
                    // Model.onSelectImgClicked()
                    Model.onSelectImgClicked();
                }
                break;
            }
            // Attached to csPost; its label reads cancel_title while showPostingStory is true, but
            // every click goes to onPostClicked.
            case 1: {
                // Model != null
                ModelNull = (Model) != (null);
                if (ModelNull) {
                    // Model.onPostClicked()
                    Model.onPostClicked();
                }
                break;
            }
            // Attached to csRemoveItem, which is visible only for media stories while not posting;
            // it calls showTextUi.
            case 4: {
                // Model != null
                ModelNull = (Model) != (null);
                if (ModelNull) {
                    // Model.showTextUi()
                    Model.showTextUi();
                }
                break;
            }
            // Attached to storyCreateSelectVideo.
            case 3: {
                // Model != null
                ModelNull = (Model) != (null);
                if (ModelNull) {
                    // Model.onSelectVideoClicked()
                    Model.onSelectVideoClicked();
                }
                break;
            }
        }
    }
}
