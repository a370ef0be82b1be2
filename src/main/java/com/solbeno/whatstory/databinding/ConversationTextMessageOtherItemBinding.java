/*
 * Declares the views and bindable variables of a text message row that also carries a circular
 * user image and a barrier, with static entry points that inflate or bind
 * R.layout.conversation_text_message_other_item. Subclasses implement setListener, setItem and
 * setDisplayUserImg, and the getters return the protected fields those setters write. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.TextMessage;
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener;

public abstract class ConversationTextMessageOtherItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MessagesRecyclerListener mListener;
    @Bindable
    protected TextMessage mItem;
    /**
     * This is a boxed Boolean, so null is a possible value besides true and false.
     */
    @Bindable
    protected Boolean mDisplayUserImg;


    /**
     * The subclass resolves and casts the four views and passes them in the order barrier,
     * content, date, user image. They are stored in public final fields for direct access.
     */
    protected ConversationTextMessageOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier conTextMsgBarrier
        , androidx.emoji.widget.EmojiTextView conTextMsgContent
        , android.widget.TextView conTextMsgDate
        , de.hdodenhof.circleimageview.CircleImageView conTextMsgUserImg
        ) {
        // The super call must come first. _localFieldCount is the number of observable fields the
        // base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.conTextMsgBarrier = conTextMsgBarrier;
        this.conTextMsgContent = conTextMsgContent;
        this.conTextMsgDate = conTextMsgDate;
        this.conTextMsgUserImg = conTextMsgUserImg;
    }
    public abstract void setListener(@Nullable com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener Listener);
    @Nullable
    public com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener getListener() {
        return mListener;
    }
    public abstract void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.TextMessage Item);
    @Nullable
    public com.solbeno.whatstory.data.cloud.models.TextMessage getItem() {
        return mItem;
    }
    public abstract void setDisplayUserImg(@Nullable Boolean DisplayUserImg);
    @Nullable
    public Boolean getDisplayUserImg() {
        return mDisplayUserImg;
    }

    @NonNull
    public final androidx.constraintlayout.widget.Barrier conTextMsgBarrier;
    @NonNull
    public final androidx.emoji.widget.EmojiTextView conTextMsgContent;
    @NonNull
    public final android.widget.TextView conTextMsgDate;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView conTextMsgUserImg;
    @NonNull
    public static ConversationTextMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The overload that takes a component explicitly
        // is deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversationTextMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or only takes layout
        // parameters from it.
        return (ConversationTextMessageOtherItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.conversation_text_message_other_item, root, attachToRoot, component);
    }
    @NonNull
    public static ConversationTextMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversationTextMessageOtherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return (ConversationTextMessageOtherItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.conversation_text_message_other_item, null, false, component);
    }

    public static ConversationTextMessageOtherItemBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConversationTextMessageOtherItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ConversationTextMessageOtherItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.conversation_text_message_other_item);
    }
}
