/*
 * Declares the binding type for the media list fragment layout. It exposes the empty-folder
 * TextView, the loading ProgressBar and the RecyclerView, plus a bindable MediaListViewModel
 * variable. setModel is abstract and left to a subclass. The static inflate and bind factories
 * without a component argument pass DataBindingUtil's default component to overloads that inflate
 * or bind R.layout.media_list_fragment.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.gallery.media.media_list.MediaListViewModel;

public abstract class MediaListFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MediaListViewModel mModel;

  /**
   * Shown or hidden by other code when a folder has no media.
   */
  @NonNull
  public final TextView imagesListFolderEmpty;
  /**
   * Progress indicator for folder loading.
   */
  @NonNull
  public final ProgressBar imagesListLoadingFolders;
  @NonNull
  public final RecyclerView imagesListRecycler;
  /**
   * localFieldCount is passed unchanged to ViewDataBinding, and the three views are kept as public
   * final fields.
   */
  protected MediaListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull TextView imagesListFolderEmpty, @NonNull ProgressBar imagesListLoadingFolders,
      @NonNull RecyclerView imagesListRecycler) {
    super(bindingComponent, root, localFieldCount);
    this.imagesListFolderEmpty = imagesListFolderEmpty;
    this.imagesListLoadingFolders = imagesListLoadingFolders;
    this.imagesListRecycler = imagesListRecycler;
  }

  @Nullable
  public MediaListViewModel getModel() {
    return mModel;
  }

  /**
   * The subclass decides whether setting the model also refreshes any views.
   */
  public abstract void setModel(@Nullable MediaListViewModel Model);

  @NonNull
  public static MediaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MediaListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_list_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static MediaListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MediaListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_list_fragment, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated media_list_fragment view instead of inflating a new one.
   */
  public static MediaListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaListFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result to this type.
    return (MediaListFragmentBinding)bind(bindingComponent, view, R.layout.media_list_fragment);
  }
}
