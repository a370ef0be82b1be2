/*
 * Base binding for the image cropper layout. It holds the cancel and complete buttons, the
 * CropImageView and the rotate button as final fields, plus a bindable ImageCropperViewModel whose
 * setter is left to a subclass. The inflate and bind helpers pass R.layout.activity_image_cropper
 * to ViewDataBinding, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.internal.views.crop.CropImageView;
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperViewModel;

public abstract class ActivityImageCropperBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelCropping;
    @NonNull
    public final MaterialButton completeCropping;
    @NonNull
    public final CropImageView imageCropper;
    @NonNull
    public final ImageButton rotateImage;
    @Bindable
    protected ImageCropperViewModel mModel;

    /**
     * The subclass supplies the count of observed fields and the views, in the order declared
     * here.
     */
    protected ActivityImageCropperBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton cancelCropping, MaterialButton completeCropping,
        CropImageView imageCropper, ImageButton rotateImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelCropping = cancelCropping;
        this.completeCropping = completeCropping;
        this.imageCropper = imageCropper;
        this.rotateImage = rotateImage;
    }

    public abstract void setModel(@Nullable ImageCropperViewModel Model);

    @Nullable
    public ImageCropperViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast holds only if the inflated layout produces this binding type.
        return (ActivityImageCropperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_cropper, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller is responsible for adding
        // the root view.
        return (ActivityImageCropperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_cropper, null, false, bindingComponent);
    }

    public static ActivityImageCropperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageCropperBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of an activity_image_cropper layout.
        return (ActivityImageCropperBinding)bind(bindingComponent, view, R.layout.activity_image_cropper);
    }
}
