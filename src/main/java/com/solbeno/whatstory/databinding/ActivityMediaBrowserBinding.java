/*
 * Declares the base binding for the media-browser layout. It exposes the indicator RecyclerView
 * and the ViewPager as public fields and holds a MediaBrowserViewModel in mModel. Its static
 * inflate and bind methods all resolve activity_media_browser. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil's default component. The subclass implements
 * setModel and decides which views react to the model.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserViewModel;

public abstract class ActivityMediaBrowserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mediaBrowserIndicatorRecycler;
    @NonNull
    public final androidx.viewpager.widget.ViewPager mediaBrowserPager;
    /**
     * Set only through a subclass's setModel; getModel may return null before any model is set.
     */
    @Bindable
    protected MediaBrowserViewModel mModel;

    /**
     * _localFieldCount is the number of observable slots the base class reserves; the views arrive
     * already cast by the subclass.
     */
    protected ActivityMediaBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView mediaBrowserIndicatorRecycler, androidx.viewpager.widget.ViewPager mediaBrowserPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaBrowserIndicatorRecycler = mediaBrowserIndicatorRecycler;
        this.mediaBrowserPager = mediaBrowserPager;
    }

    public abstract void setModel(@Nullable MediaBrowserViewModel Model);
    public MediaBrowserViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMediaBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMediaBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is false, root only supplies layout params and the view is not added;
        // the cast assumes the layout resolves to this binding type.
        return (ActivityMediaBrowserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solbeno.whatstory.R.layout.activity_media_browser, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMediaBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMediaBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so no parent layout params are applied.
        return (ActivityMediaBrowserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solbeno.whatstory.R.layout.activity_media_browser, null, false, component);
    }
    @NonNull
    public static ActivityMediaBrowserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMediaBrowserBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds to a view already inflated from activity_media_browser instead of creating one.
        return (ActivityMediaBrowserBinding)bind(component, view, com.solbeno.whatstory.R.layout.activity_media_browser);
    }
}
