/*
 * Two-way binds the floating comment editor to a StoryDetailsListener. The listener's comment
 * error, comment text, current user and posting flag are LiveData held in observable slots 0 to 3;
 * each change sets its bit in mDirtyFlags through onFieldChange, and setListener sets another.
 * executeBindings takes and clears the bits, re-registers and reads only the marked LiveData, and
 * updates the matching views. Typed text flows the other way through
 * ceContentandroidTextAttrChanged into the listener's comment LiveData, and the share button
 * reaches postComment through mCallback24 and _internalCallbackOnClick.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoryDetailsFloatingCommentEditorBindingImpl extends StoryDetailsFloatingCommentEditorBinding implements com.solbeno.whatstory.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; indexes 0 to 4 of the bindings array are the views the
        // constructor casts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ceContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into listener.commentContent
            // 1) = (listener.commentContent)
            androidx.lifecycle.MutableLiveData<java.lang.String> listenerCommentContent = null;
            // 2) = (listener.getCommentContent()) != (null)
            boolean listenerJavaLangObjectNull = false;
            // 3) = (callbackArg_0)
            java.lang.String callbackArg0 = null;
            // 4) = (listener) != (null)
            boolean listenerJavaLangObjectNull1 = false;
            // 5) = (listener)
            com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
            // 6) = (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ceContent))
            java.lang.String androidTextStringCeContent = null;

            // 6
            androidTextStringCeContent = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ceContent);

            // 4
            listenerJavaLangObjectNull1 = (listener) != (null);
            // With no listener, or no comment LiveData, the typed text stays only in the field.
            if (listenerJavaLangObjectNull1) {


                // 1
                listenerCommentContent = listener.getCommentContent();

                // 2
                listenerJavaLangObjectNull = (listenerCommentContent) != (null);
                if (listenerJavaLangObjectNull) {


                    // 3
                    callbackArg0 = androidTextStringCeContent;

                    // This change marks slot 1 dirty and the next pass sets the same text back;
                    // TextViewBindingAdapter.setText leaves the field untouched when the text
                    // already matches, so the round trip ends there.
                    listenerCommentContent.setValue(callbackArg0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 comment error, 0x2 comment text, 0x4 current user, 0x8 posting flag, 0x10
     * listener, 0x20 full rebind; the constructor's invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public StoryDetailsFloatingCommentEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoryDetailsFloatingCommentEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives one observable slot per listener LiveData; the 5 passed to mapBindings is
        // the view count, with the root at index 0.
        super(bindingComponent, root, 4
            , (androidx.emoji.widget.EmojiEditText) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.ceContent.setTag(null);
        this.ceShareBtn.setTag(null);
        this.ceSharingComment.setTag(null);
        this.ceUserImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.solbeno.whatstory.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so the first pass also installs the text watcher and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only id 6, the listener, is accepted; any other id returns false.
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
            // The listener bit is inside every LiveData mask, so a new listener re-reads and
            // re-registers all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings: 0 error, 1 text, 2
        // current user, 3 posting; unknown slots return false.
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
        switch (fieldId) {
            // In each of these handlers fieldId 0 means the whole LiveData value changed;
            // returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListenerCommentContent(androidx.lifecycle.MutableLiveData<java.lang.String> ListenerCommentContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListenerCurrentUser(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ListenerCurrentUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListenerCommentPosting(androidx.lifecycle.LiveData<java.lang.Boolean> ListenerCommentPosting, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives during this pass
            // marks a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbeno.whatstory.ui.story.details.StoryDetailsListener listener = mListener;
        int ceUserImgJavaLangBooleanFalseViewVISIBLEViewGONE = 0;

        com.solbeno.whatstory.data.cloud.models.ModelState listenerCurrentUserGetValueCEUSERIMGListenerAndRemainder = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> listenerCurrentUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> listenerCommentContent = null;
        boolean listenerCommentPostingGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> listenerCommentPosting = null;
        java.lang.Integer listenerCommentErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> listenerCommentError = null;
        boolean listenerCommentPostingGetValueIntJavaLangBooleanFalseBooleanTrueBooleanFalse = false;
        java.lang.String listenerCommentContentGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                // Each block reads one LiveData when its own bit, the listener bit or the
                // full-rebind bit is set, and re-registers its slot so the observer follows the
                // current listener; a null listener registers null and yields a null value.
                if ((dirtyFlags & 0x31L) != 0) {

                        // read listener.commentError
                        listenerCommentError = (listener != null) ? listener.getCommentError() : null;
                        updateLiveDataRegistration(0, listenerCommentError);
                        // read listener.commentError.getValue()
                        listenerCommentErrorGetValue = (listenerCommentError != null) ? listenerCommentError.getValue() : null;
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read listener.commentContent
                        listenerCommentContent = (listener != null) ? listener.getCommentContent() : null;
                        updateLiveDataRegistration(1, listenerCommentContent);
                        // read listener.commentContent.getValue()
                        listenerCommentContentGetValue = (listenerCommentContent != null) ? listenerCommentContent.getValue() : null;
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read listener.currentUser
                        listenerCurrentUser = (listener != null) ? listener.getCurrentUser() : null;
                        updateLiveDataRegistration(2, listenerCurrentUser);
                        // read listener.currentUser.getValue()
                        listenerCurrentUserGetValueCEUSERIMGListenerAndRemainder = (listenerCurrentUser != null) ? listenerCurrentUser.getValue() : null;
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // read listener.commentPosting
                        listenerCommentPosting = (listener != null) ? listener.getCommentPosting() : null;
                        updateLiveDataRegistration(3, listenerCommentPosting);
                        // read listener.commentPosting.getValue()
                        listenerCommentPostingGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox((listenerCommentPosting != null) ? listenerCommentPosting.getValue() : null);

                    if((dirtyFlags & 0x38L) != 0) {
                        if(listenerCommentPostingGetValueJavaLangBooleanFalse) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }



                        // read CommentPostingGetValue ? View.VISIBLE : View.GONE
                        ceUserImgJavaLangBooleanFalseViewVISIBLEViewGONE = ((listenerCommentPostingGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !CommentPostingGetValue
                        listenerCommentPostingGetValueIntJavaLangBooleanFalseBooleanTrueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!listenerCommentPostingGetValueJavaLangBooleanFalse));
                }
        }
        // Example: posting true makes the progress bar VISIBLE and disables the field and share
        // button while a comment is sent; false or null gives GONE and enables both.
        if ((dirtyFlags & 0x38L) != 0) {

            this.ceContent.setEnabled(listenerCommentPostingGetValueIntJavaLangBooleanFalseBooleanTrueBooleanFalse);
            this.ceShareBtn.setEnabled(listenerCommentPostingGetValueIntJavaLangBooleanFalseBooleanTrueBooleanFalse);
            this.ceSharingComment.setVisibility(ceUserImgJavaLangBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on text, listener or full-rebind changes, so each typed character returns here
            // through slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ceContent, listenerCommentContentGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The error value is null when there is no listener, no LiveData or no value, and
            // setEditTextErrorMessage receives it as is.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setEditTextErrorMessage(this.ceContent, listenerCommentErrorGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full rebind; with null before, on and after callbacks, the
            // inverse listener is the only code notified of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ceContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ceContentandroidTextAttrChanged);
            this.ceShareBtn.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Redone when the current user, the listener or everything changes; the adapter gets
            // the listener too, as in the comment row.
            com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setUserImg(this.ceUserImg, listenerCurrentUserGetValueCEUSERIMGListenerAndRemainder, listener);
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



        // With no listener the click does nothing; otherwise postComment gets the context of this
        // binding's root view.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.postComment(getRoot().getContext());
        }
    }
}
