/*
 * Declares the views and bindable variables of an image message row that also carries a circular
 * user image and a barrier, along with static entry points that inflate or bind
 * R.layout.conversation_img_message_other_item. Subclasses implement the three setters, and the
 * getters here only return the protected fields those setters write. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.ImageMessage;
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener;

public abstract class ConversationImgMessageOtherItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MessagesRecyclerListener mListener;
    @Bindable
    protected ImageMessage mItem;
    @Bindable
    protected Boolean mDisplayUserImg;


    /**
     * The subclass resolves and casts the four views before passing them in. They are kept in
     * public final fields so callers can use them directly.
     */
    protected ConversationImgMessageOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout conImgMsgImg
        , de.hdodenhof.circleimageview.CircleImageView conImgMsgUserImg
        , androidx.constraintlayout.widget.Barrier conTextMsgBarrier
        , android.widget.TextView conTextMsgDate
        ) {
        // The super call must come first. _localFieldCount is the number of observable fields the
        // base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.conImgMsgImg = conImgMsgImg;
        this.conImgMsgUserImg = conImgMsgUserImg;
        this.conTextMsgBarrier = conTextMsgBarrier;
        this.conTextMsgDate = conTextMsgDate;
    }
    public abstract void setListener(@Nullable com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener Listener);
    @Nullable
    public com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener getListener() {
        return mListener;
    }
    public abstract void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.ImageMessage Item);
    @Nullable
    public com.solbeno.whatstory.data.cloud.models.ImageMessage getItem() {
        return mItem;
    }
    public abstract void setDisplayUserImg(@Nullable Boolean DisplayUserImg);
    @Nullable
    public Boolean getDisplayUserImg() {
        return mDisplayUserImg;
    }

    @NonNull
    public final android.widget.FrameLayout conImgMsgImg;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView conImgMsgUserImg;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier conTextMsgBarrier;
    @NonNull
    public final android.widget.TextView conTextMsgDate;
    @NonNull
    public static ConversationImgMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The overload that takes a component explicitly
        // is deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversationImgMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or only takes layout
        // parameters from it.
        return (ConversationImgMessageOtherItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.conversation_img_message_other_item, root, attachToRoot, component);
    }
    @NonNull
    public static ConversationImgMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversationImgMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a hierarchy
        // itself.
        return (ConversationImgMessageOtherItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.conversation_img_message_other_item, null, false, component);
    }

    public static ConversationImgMessageOtherItemBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConversationImgMessageOtherItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ConversationImgMessageOtherItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.conversation_img_message_other_item);
    }
}
