/*
 * Declares the base binding for the media-gallery layout. It exposes the container, title and
 * toolbar as public fields and holds a MediaGalleryViewModel in mModel. Its static inflate and
 * bind methods all resolve activity_media_gallery. The overloads without a component forward to
 * the deprecated ones with DataBindingUtil's default component. The subclass implements setModel
 * and binds the title text.
 */
package com.solbeno.whatstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryViewModel;

public abstract class ActivityMediaGalleryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout galleryContainer;
    @NonNull
    public final TextView galleryTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar galleryToolbar;
    /**
     * Written only through a subclass's setModel; getModel returns it unchanged, possibly null.
     */
    @Bindable
    protected MediaGalleryViewModel mModel;

    /**
     * _localFieldCount sets how many observable slots the base class keeps; the three views arrive
     * already cast by the subclass.
     */
    protected ActivityMediaGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout galleryContainer, TextView galleryTitle, androidx.appcompat.widget.Toolbar galleryToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryContainer = galleryContainer;
        this.galleryTitle = galleryTitle;
        this.galleryToolbar = galleryToolbar;
    }

    public abstract void setModel(@Nullable MediaGalleryViewModel Model);
    public MediaGalleryViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMediaGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMediaGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is false, root only supplies layout params and the view is not added;
        // the cast assumes the layout resolves to this binding type.
        return (ActivityMediaGalleryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solbeno.whatstory.R.layout.activity_media_gallery, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMediaGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMediaGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so no parent layout params are applied to the root view.
        return (ActivityMediaGalleryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solbeno.whatstory.R.layout.activity_media_gallery, null, false, component);
    }
    @NonNull
    public static ActivityMediaGalleryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMediaGalleryBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds to a view already inflated from activity_media_gallery rather than inflating a new
        // one.
        return (ActivityMediaGalleryBinding)bind(component, view, com.solbeno.whatstory.R.layout.activity_media_gallery);
    }
}
