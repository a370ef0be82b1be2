/*
 * Base binding for the chat room layout. It exposes the laid-out views as final fields and holds a
 * bindable ChatRoomViewModel, while leaving setModel to a subclass. Each inflate and bind helper
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_chat_room. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.card.MaterialCardView;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModel;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView chatRoomCurUserImg;
    @NonNull
    public final EmojiTextView chatRoomCurUserName;
    @NonNull
    public final TextView chatRoomCurUserState;
    @NonNull
    public final Toolbar chatToolbar;
    @NonNull
    public final FrameLayout conversationContainer;
    @NonNull
    public final ConstraintLayout main;
    @Bindable
    protected ChatRoomViewModel mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the chat room
     * subclass passes 1, for currentUser.
     */
    protected ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView chatRoomCurUserImg, EmojiTextView chatRoomCurUserName,
        TextView chatRoomCurUserState, Toolbar chatToolbar, FrameLayout conversationContainer,
        ConstraintLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRoomCurUserImg = chatRoomCurUserImg;
        this.chatRoomCurUserName = chatRoomCurUserName;
        this.chatRoomCurUserState = chatRoomCurUserState;
        this.chatToolbar = chatToolbar;
        this.conversationContainer = conversationContainer;
        this.main = main;
    }

    public abstract void setModel(@Nullable ChatRoomViewModel Model);

    @Nullable
    public ChatRoomViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root view is detached and has no
        // parent-derived layout parameters.
        return (ActivityChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room, null, false, bindingComponent);
    }

    public static ActivityChatRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatRoomBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of an activity_chat_room layout for the cast to this binding
        // type to hold.
        return (ActivityChatRoomBinding)bind(bindingComponent, view, R.layout.activity_chat_room);
    }
}
