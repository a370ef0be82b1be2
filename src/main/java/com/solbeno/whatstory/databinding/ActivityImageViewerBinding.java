/*
 * Declares the base binding for the image-viewer layout. It exposes the toolbar and title views as
 * public fields and holds the ImageViewerViewModel in mModel. Its static inflate and bind methods
 * all resolve the layout activity_image_viewer. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. setModel is left to the subclass,
 * which also flags the change for rebinding.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.ui.viewer.ImageViewerViewModel;

public abstract class ActivityImageViewerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar imageViewerToolbar;
    @NonNull
    public final TextView mainTitle;
    /**
     * Written only through a subclass's setModel; getModel returns it as is, possibly null.
     */
    @Bindable
    protected ImageViewerViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the views arrive
     * already cast by the subclass.
     */
    protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.MaterialToolbar imageViewerToolbar, TextView mainTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewerToolbar = imageViewerToolbar;
        this.mainTitle = mainTitle;
    }

    public abstract void setModel(@Nullable ImageViewerViewModel Model);
    public ImageViewerViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is false, root only supplies layout params and the new view is not
        // added to it; the cast assumes the layout resolves to this binding type.
        return (ActivityImageViewerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solbeno.whatstory.R.layout.activity_image_viewer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the root view gets no parent layout params.
        return (ActivityImageViewerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solbeno.whatstory.R.layout.activity_image_viewer, null, false, component);
    }
    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds to a view already inflated from activity_image_viewer instead of inflating a new
        // one.
        return (ActivityImageViewerBinding)bind(component, view, com.solbeno.whatstory.R.layout.activity_image_viewer);
    }
}
