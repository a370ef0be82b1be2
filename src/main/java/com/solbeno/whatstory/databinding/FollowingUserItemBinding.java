/*
 * Declares the binding type for the following_user_item layout. It holds the image card and name
 * view, the three bindable variables item, listener and isFirstItem, and static factories. The
 * factory variants without a component pass DataBindingUtil's default component to the variants
 * that take one, which call inflateInternal or bind with the layout id. The setters are abstract,
 * so storing a value and marking it dirty happen in FollowingUserItemBindingImpl. The getters
 * return the stored fields, which are null until set.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.Follow;
import com.solbeno.whatstory.internal.views.loader.LoaderTextView;
import com.solbeno.whatstory.ui.main.following.FollowingUsersRecyclerListener;

public abstract class FollowingUserItemBinding extends ViewDataBinding {
    @Bindable
    protected Follow mItem;
    @Bindable
    protected FollowingUsersRecyclerListener mListener;

    public final CardView followingUserImg;
    public final LoaderTextView followingUserName;
    @Bindable
    protected Boolean mIsFirstItem;

    /**
     * _localFieldCount is the number of observable fields to be registered;
     * FollowingUserItemBindingImpl passes 2.
     */
    protected FollowingUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView followingUserImg, LoaderTextView followingUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followingUserImg = followingUserImg;
        this.followingUserName = followingUserName;
    }
    public abstract void setItem(@Nullable Follow item);
    public Follow getItem() {
        return mItem;
    }
    public abstract void setListener(@Nullable FollowingUsersRecyclerListener listener);
    public FollowingUsersRecyclerListener getListener() {
        return mListener;
    }
    public abstract void setIsFirstItem(@Nullable Boolean isFirstItem);
    public Boolean getIsFirstItem() {
        return mIsFirstItem;
    }
    @NonNull
    public static FollowingUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowingUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<FollowingUserItemBinding>inflateInternal(inflater, R.layout.following_user_item, root, attachToRoot, component);
    }
    @NonNull
    public static FollowingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowingUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root view is inflated without layout params from any
        // parent.
        return ViewDataBinding.<FollowingUserItemBinding>inflateInternal(inflater, R.layout.following_user_item, null, false, component);
    }
    public static FollowingUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FollowingUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for an already inflated view.
        return (FollowingUserItemBinding)bind(component, view, R.layout.following_user_item);
    }
}
