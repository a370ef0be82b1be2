/*
 * Declares the view fields and model slot for the chat-list layout, along with static entry points
 * that inflate it or bind an existing view. Each inflate overload without a component fills in the
 * default binding component and delegates to a deprecated overload, which inflates
 * R.layout.activity_chat_list through the base class. bind works the same way for a view that
 * already exists. Subclasses supply setModel, while getModel only returns mModel.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.solbeno.whatstory.R;

public abstract class ActivityChatListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar conLoading;
    @NonNull
    public final android.widget.TextView conProblemViewer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView conversationsRecycler;
    @NonNull
    public final androidx.appcompat.widget.Toolbar conversationsToolbar;
    @NonNull
    public final android.widget.TextView mainTitle;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryCon;
    @Bindable
    protected com.solbeno.whatstory.ui.chat.list.ChatsListViewModel mModel;

    /**
     * Stores each view once; _localFieldCount tells the base class how many observable properties
     * the subclass tracks.
     */
    protected ActivityChatListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar conLoading
        , android.widget.TextView conProblemViewer
        , androidx.recyclerview.widget.RecyclerView conversationsRecycler
        , androidx.appcompat.widget.Toolbar conversationsToolbar
        , android.widget.TextView mainTitle
        , com.google.android.material.button.MaterialButton retryCon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conLoading = conLoading;
        this.conProblemViewer = conProblemViewer;
        this.conversationsRecycler = conversationsRecycler;
        this.conversationsToolbar = conversationsToolbar;
        this.mainTitle = mainTitle;
        this.retryCon = retryCon;
    }
    public abstract void setModel(@Nullable com.solbeno.whatstory.ui.chat.list.ChatsListViewModel Model);
    @Nullable
    public com.solbeno.whatstory.ui.chat.list.ChatsListViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityChatListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result is cast to this abstract type; the concrete binding for
        // R.layout.activity_chat_list is chosen through the base class.
        return ((ActivityChatListBinding)androidx.databinding.ViewDataBinding.<ActivityChatListBinding>inflateInternal(inflater, R.layout.activity_chat_list, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityChatListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is not added to any container,
        // so the caller must attach it.
        return ((ActivityChatListBinding)androidx.databinding.ViewDataBinding.<ActivityChatListBinding>inflateInternal(inflater, R.layout.activity_chat_list, null, false, component));
    }
    @NonNull
    public static ActivityChatListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatListBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityChatListBinding)bind(component, view, R.layout.activity_chat_list));
    }
}
