/*
 * Declares the binding type for the image_selector_dialog_fragment layout. It exposes the layout's
 * four buttons, its title text and two separator views as final fields, and holds a bindable
 * ImageSelectorDialogViewModel. A subclass passes those views into the constructor and implements
 * setModel, and getModel returns the stored model, which may be null. Each inflate overload
 * reaches inflateInternal with this layout, using the default DataBindingComponent when none is
 * given, and bind wraps a view already inflated from it.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogViewModel;

public abstract class ImageSelectorDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton imgSelectorCameraBtn;

  @NonNull
  public final MaterialButton imgSelectorCancelBtn;

  @NonNull
  public final MaterialButton imgSelectorGalleryBtn;

  @NonNull
  public final MaterialButton imgSelectorRemoveBtn;

  @NonNull
  public final TextView imgSelectorTitle;

  /**
   * Both separators are typed as plain View because only their place in the layout is used here.
   */
  @NonNull
  public final View selectorsSeparator;

  @NonNull
  public final View titleSeparator;

  /**
   * Written only through a subclass's setModel, and null until one is set.
   */
  @Bindable
  protected ImageSelectorDialogViewModel mModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass tracks;
   * each view argument is stored once, unchanged.
   */
  protected ImageSelectorDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton imgSelectorCameraBtn,
      MaterialButton imgSelectorCancelBtn, MaterialButton imgSelectorGalleryBtn,
      MaterialButton imgSelectorRemoveBtn, TextView imgSelectorTitle, View selectorsSeparator,
      View titleSeparator) {
    // The base class is set up before the view fields are assigned, and those fields are final, so
    // the view references stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectorCameraBtn = imgSelectorCameraBtn;
    this.imgSelectorCancelBtn = imgSelectorCancelBtn;
    this.imgSelectorGalleryBtn = imgSelectorGalleryBtn;
    this.imgSelectorRemoveBtn = imgSelectorRemoveBtn;
    this.imgSelectorTitle = imgSelectorTitle;
    this.selectorsSeparator = selectorsSeparator;
    this.titleSeparator = titleSeparator;
  }

  public abstract void setModel(@Nullable ImageSelectorDialogViewModel model);

  @Nullable
  public ImageSelectorDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ImageSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageSelectorDialogFragmentBinding>inflateInternal(inflater, R.layout.image_selector_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImageSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageSelectorDialogFragmentBinding>inflateInternal(inflater, R.layout.image_selector_dialog_fragment, null, false, component);
  }

  public static ImageSelectorDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSelectorDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type for a view of this layout.
    return (ImageSelectorDialogFragmentBinding)bind(component, view, R.layout.image_selector_dialog_fragment);
  }
}
