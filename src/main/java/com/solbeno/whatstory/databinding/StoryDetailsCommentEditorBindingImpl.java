/*
 * Drives the story details comment editor from a StoryDetailsListener. It observes four of the
 * listener's LiveData values (comment error, comment text, current user and posting state). It
 * keeps the editor text in two-way sync with commentContent and sends button clicks to
 * postComment. Observers and setters only OR bits into mDirtyFlags; executeBindings takes those
 * bits and re-reads each value whose mask overlaps them. Each mask joins one field's bit with the
 * listener bit 0x10 and the full-rebind bit 0x40, so a new listener refreshes all four values.
 * addMargin separately picks the root view's bottom margin.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;

public class StoryDetailsCommentEditorBindingImpl extends StoryDetailsCommentEditorBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and land at indexes 5, 6 and 7 of the bindings array;
        // executeBindings never updates them.
        sViewsWithIds.put(R.id.user_separator, 5);
        sViewsWithIds.put(R.id.comments_title, 6);
        sViewsWithIds.put(R.id.set_comment_separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    private InverseBindingListener commentEditorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commentContent.getValue()
            //         is viewModel.commentContent.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentEditor);
            // localize variables for thread safety
            // viewModel
            com.solbeno.whatstory.ui.story.details.StoryDetailsListener viewModel = mListener;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commentContent != null
            boolean viewModelCommentContentJavaLangObjectNull = false;
            // viewModel.commentContent
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentContent = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCommentContent = viewModel.getCommentContent();

                viewModelCommentContentJavaLangObjectNull = (viewModelCommentContent) != (null);
                if (viewModelCommentContentJavaLangObjectNull) {

                    // setValue fires the observer on local field 1, which marks bit 0x2. The next
                    // pass then calls setText with the same text, and the TextView binding adapter
                    // leaves the editor alone when the content is equal, so the round trip stops
                    // there.
                    viewModelCommentContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public StoryDetailsCommentEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into an eight-slot array (indexes 0 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StoryDetailsCommentEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots: commentError, commentContent, currentUser
        // and commentPosting use local field ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[4]
            , (androidx.emoji.widget.EmojiEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tags used to locate the views that receive bindings; the views found by id at
        // indexes 5 to 7 are not touched.
        this.commentBtn.setTag(null);
        this.commentEditor.setTag(null);
        this.keyUserImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sharingComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone lies inside every mask executeBindings tests (0x5f, 0x51, 0x52, 0x54,
                // 0x58, 0x60 and 0x40), so it forces a full rebind, including the text watcher and
                // the click listener.
                mDirtyFlags = 0x40L;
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
        // 6 and 1 are the variable ids for listener and addMargin; any other id returns false.
        if (6 == variableId) {
            setListener((com.solbeno.whatstory.ui.story.details.StoryDetailsListener) variable);
        }
        else if (1 == variableId) {
            setAddMargin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.solbeno.whatstory.ui.story.details.StoryDetailsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 is in 0x51, 0x52, 0x54 and 0x58, so a new listener re-reads and re-registers
            // all four LiveData values. It leaves the margin, which sits under 0x60, untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setAddMargin(@Nullable java.lang.Boolean AddMargin) {
        this.mAddMargin = AddMargin;
        synchronized(this) {
            // 0x20 falls only in 0x60, so changing addMargin recomputes and reapplies the bottom
            // margin and nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListenerCommentError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeListenerCommentContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeListenerCurrentUser((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
            case 3 :
                return onChangeListenerCommentPosting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerCommentError(androidx.lifecycle.LiveData<java.lang.Integer> ListenerCommentError, int fieldId) {
        // Bit 0x1 reaches only the 0x51 branch, which re-reads the error and passes it to
        // setEditTextErrorMessage.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerCommentContent(androidx.lifecycle.MutableLiveData<java.lang.String> ListenerCommentContent, int fieldId) {
        // Bit 0x2 reaches only the 0x52 branch, which pushes the text back into the editor.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerCurrentUser(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ListenerCurrentUser, int fieldId) {
        // Bit 0x4 reaches only the 0x54 branch, which reloads the user picture.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerCommentPosting(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerCommentPosting, int fieldId) {
        // Bit 0x8 reaches only the 0x58 branch, which sets the enabled state and the spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under one lock, so a change during this pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
        androidx.lifecycle.LiveData<java.lang.Integer> listenerCommentError = null;
        java.lang.String listenerCommentContentGetValue = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> listenerCurrentUser = null;
        com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> listenerCurrentUserGetValue = null;
        java.lang.Boolean addMargin = mAddMargin;
        java.lang.Integer listenerCommentErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerCommentPosting = null;
        boolean listenerCommentPostingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> listenerCommentContent = null;
        float mboundView0AndroidDimenStoryDetailsCommentsNotFewerMbViewDimenStoryDetailsCommentsEmptyMb = 0;
        int listenerCommentPostingViewGONEViewVISIBLE = 0;
        boolean listenerCommentPostingBooleanFalse = false;

        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                    if (listener != null) {
                        // read listener.commentError
                        listenerCommentError = listener.getCommentError();
                    }
                    // Registration runs even when the listener or its LiveData is null, keeping
                    // slot 0 pointed at the current source and not at an earlier listener's.
                    updateLiveDataRegistration(0, listenerCommentError);

                    if (listenerCommentError != null) {
                        // read listener.commentError.getValue()
                        listenerCommentErrorGetValue = listenerCommentError.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (listener != null) {
                        // read listener.commentContent
                        listenerCommentContent = listener.getCommentContent();
                    }
                    updateLiveDataRegistration(1, listenerCommentContent);

                    if (listenerCommentContent != null) {
                        // read listener.commentContent.getValue()
                        listenerCommentContentGetValue = listenerCommentContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (listener != null) {
                        // read listener.currentUser
                        listenerCurrentUser = listener.getCurrentUser();
                    }
                    updateLiveDataRegistration(2, listenerCurrentUser);

                    if (listenerCurrentUser != null) {
                        // read listener.currentUser.getValue()
                        listenerCurrentUserGetValue = listenerCurrentUser.getValue();
                    }
            }
            // Example: commentPosting becomes true, so only 0x8 is set. 0x8 & 0x58 is nonzero,
            // this branch reads true, and the views below get enabled false and the spinner
            // VISIBLE. When the value turns false again they get enabled true and GONE.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (listener != null) {
                        // read listener.commentPosting
                        listenerCommentPosting = listener.getCommentPosting();
                    }
                    updateLiveDataRegistration(3, listenerCommentPosting);

                    if (listenerCommentPosting != null) {
                        // read listener.commentPosting.getValue()
                        listenerCommentPostingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(listenerCommentPosting.getValue());
            }
            if((dirtyFlags & 0x58L) != 0) {
                if(listenerCommentPostingGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read listener.commentPosting.getValue() ? false : true
                listenerCommentPostingBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(((listenerCommentPostingGetValue) ? (false) : (true)));
                // read listener.commentPosting.getValue() ? View.VISIBLE : View.GONE
                listenerCommentPostingViewGONEViewVISIBLE = ((listenerCommentPostingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if((dirtyFlags & 0x60L) != 0) {
                // A null addMargin counts as false and picks comments_not_fewer_mb; true picks
                // story_details_comments_empty_mb. getDimension returns the size in pixels as a
                // float.
                if(androidx.databinding.ViewDataBinding.safeUnbox(addMargin)) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read context.getResources().getDimension(safeUnbox(addMargin)? R.dimen.story_details_comments_empty_mb: R.dimen.comments_not_fewer_mb)
                mboundView0AndroidDimenStoryDetailsCommentsNotFewerMbViewDimenStoryDetailsCommentsEmptyMb = androidx.databinding.ViewDataBinding.safeUnbox(addMargin) ? this.mboundView0.getResources().getDimension(com.solbeno.whatstory.R.dimen.story_details_comments_empty_mb) : this.mboundView0.getResources().getDimension(com.solbeno.whatstory.R.dimen.comments_not_fewer_mb);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The button and the editor share the negated posting value, so neither is enabled
            // while commentPosting is true.
            this.commentBtn.setEnabled(listenerCommentPostingBooleanFalse);
            this.commentEditor.setEnabled(listenerCommentPostingBooleanFalse);
            this.sharingComment.setVisibility(listenerCommentPostingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind (0x40), because the click callback and the text
            // watcher read mListener when they fire, so a listener swap needs no re-attach.
            this.commentBtn.setOnClickListener(mCallback28);
            // Hooks the reverse listener into the editor's text changes; the three nulls forward
            // no other text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEditor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentEditorandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEditor, listenerCommentContentGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Passes the raw Integer, which is null when the listener, its LiveData or its value
            // is missing.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditTextErrorMessage(this.commentEditor, listenerCommentErrorGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Gets a null ModelState when there is no listener, no currentUser LiveData, or no
            // value yet.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.keyUserImg, listenerCurrentUserGetValue, listener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Applies the pixel value chosen above from addMargin.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setLayoutMarginBottom(this.mboundView0, mboundView0AndroidDimenStoryDetailsCommentsNotFewerMbViewDimenStoryDetailsCommentsEmptyMb);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener a click is dropped; otherwise the comment is posted with the root
        // view's Context.
        if (listenerJavaLangObjectNull) {

            listener.postComment(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener.commentError
        flag 1 (0x2L): listener.commentContent
        flag 2 (0x4L): listener.currentUser
        flag 3 (0x8L): listener.commentPosting
        flag 4 (0x10L): listener
        flag 5 (0x20L): addMargin
        flag 6 (0x40L): null
        flag 7 (0x80L): context.getResources().getDimension(addMargin ? R.dimen.story_details_comments_empty_mb: R.dimen.comments_not_fewer_mb)
        flag 8 (0x100L): context.getResources().getDimension(addMargin ? R.dimen.story_details_comments_empty_mb: R.dimen.comments_not_fewer_mb)
        flag 9 (0x200L): listener.commentPosting.getValue() ? false : true
        flag 10 (0x400L): listener.commentPosting.getValue() ? false : true
    flag mapping end*/
}
