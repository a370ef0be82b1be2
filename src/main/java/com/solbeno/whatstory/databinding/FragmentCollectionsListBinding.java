/*
 * Declares the binding type for the fragment_collections_list layout. It holds the list recycler,
 * the error title, content and image, the retry button, one bindable CollectionsListViewModel, and
 * static factories. The factory variants without a component pass DataBindingUtil's default
 * component to the variants that take one. Those call inflateInternal or bind with the layout id.
 * setModel is abstract, while getModel returns the stored field, which is null until a model is
 * set.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;

abstract public class FragmentCollectionsListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so a setModel implementation can store the model directly; getModel returns
     * whatever was last stored.
     */
    @Bindable
    protected com.solbeno.whatstory.ui.main.collections.CollectionsListViewModel mModel;

    public final androidx.recyclerview.widget.RecyclerView collListRecycler;
    public final TextView collectionErrorContent;
    public final ImageView collectionErrorImg;
    public final MaterialButton collectionErrorRetryBtn;
    public final TextView collectionErrorTitle;

    /**
     * The five views are assigned once here and are final, so they keep the instances found when
     * the layout was mapped.
     */
    protected FragmentCollectionsListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView collListRecycler, TextView collectionErrorContent, ImageView collectionErrorImg, MaterialButton collectionErrorRetryBtn, TextView collectionErrorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collListRecycler = collListRecycler;
        this.collectionErrorContent = collectionErrorContent;
        this.collectionErrorImg = collectionErrorImg;
        this.collectionErrorRetryBtn = collectionErrorRetryBtn;
        this.collectionErrorTitle = collectionErrorTitle;
    }
    public abstract void setModel(@Nullable com.solbeno.whatstory.ui.main.collections.CollectionsListViewModel model);
    public com.solbeno.whatstory.ui.main.collections.CollectionsListViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<FragmentCollectionsListBinding>inflateInternal(inflater, R.layout.fragment_collections_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root view is inflated without layout params from any
        // parent.
        return ViewDataBinding.<FragmentCollectionsListBinding>inflateInternal(inflater, R.layout.fragment_collections_list, null, false, component);
    }
    public static FragmentCollectionsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCollectionsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for an already inflated view.
        return (FragmentCollectionsListBinding)bind(component, view, R.layout.fragment_collections_list);
    }
}
