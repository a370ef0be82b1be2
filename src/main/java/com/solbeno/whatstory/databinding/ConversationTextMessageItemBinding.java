/*
 * Declares the three views and the single bindable item of a text message row, with static entry
 * points that inflate or bind R.layout.conversation_text_message_item. The subclass implements
 * setItem, and getItem returns the field that setter writes. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.TextMessage;

public abstract class ConversationTextMessageItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TextMessage mItem;


    /**
     * The subclass resolves and casts the views before passing them in. They are stored in public
     * final fields so callers can reach them without a lookup.
     */
    protected ConversationTextMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView conMsgDate
        , android.widget.TextView conMsgState
        , androidx.emoji.widget.EmojiTextView conTextMsgContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conMsgDate = conMsgDate;
        this.conMsgState = conMsgState;
        this.conTextMsgContent = conTextMsgContent;
    }
    public abstract void setItem(@Nullable com.solbeno.whatstory.data.cloud.models.TextMessage Item);
    @Nullable
    public com.solbeno.whatstory.data.cloud.models.TextMessage getItem() {
        return mItem;
    }

    @NonNull
    public final android.widget.TextView conMsgDate;
    @NonNull
    public final android.widget.TextView conMsgState;
    /**
     * The message body is shown in an EmojiTextView, which the implementation fills from
     * item.getContent().
     */
    @NonNull
    public final androidx.emoji.widget.EmojiTextView conTextMsgContent;
    @NonNull
    public static ConversationTextMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversationTextMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only takes layout
        // parameters from it.
        return (ConversationTextMessageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.conversation_text_message_item, root, attachToRoot, component);
    }
    @NonNull
    public static ConversationTextMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversationTextMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned binding's root stays detached until the caller adds it.
        return (ConversationTextMessageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.conversation_text_message_item, null, false, component);
    }

    public static ConversationTextMessageItemBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout rather than creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConversationTextMessageItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ConversationTextMessageItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.conversation_text_message_item);
    }
}
