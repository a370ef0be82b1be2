/*
 * Declares the binding type for one media list row. It holds a bindable LocalMedia item and
 * exposes the name and size TextViews and the thumbnail ImageView. setItem is abstract and left to
 * a subclass. The static inflate and bind factories without a component argument pass
 * DataBindingUtil's default component to overloads that inflate or bind
 * R.layout.media_list_media_item.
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

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.storage.provider.content.models.LocalMedia;

public abstract class MediaListMediaItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LocalMedia mItem;

  @NonNull
  public final TextView mediaItemName;
  @NonNull
  public final TextView mediaItemSize;
  @NonNull
  public final ImageView mediaItemThumbnail;
  /**
   * localFieldCount is passed unchanged to ViewDataBinding, and the three views are kept as public
   * final fields for direct access.
   */
  protected MediaListMediaItemBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull TextView mediaItemName, @NonNull TextView mediaItemSize,
      @NonNull ImageView mediaItemThumbnail) {
    super(bindingComponent, root, localFieldCount);
    this.mediaItemName = mediaItemName;
    this.mediaItemSize = mediaItemSize;
    this.mediaItemThumbnail = mediaItemThumbnail;
  }

  @Nullable
  public LocalMedia getItem() {
    return mItem;
  }

  /**
   * The subclass decides how the item reaches the name, size and thumbnail views.
   */
  public abstract void setItem(@Nullable LocalMedia Item);

  @NonNull
  public static MediaListMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaListMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MediaListMediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_list_media_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MediaListMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits views a list adapter attaches
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaListMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MediaListMediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_list_media_item, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated row view instead of inflating a new one.
   */
  public static MediaListMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaListMediaItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result to this type.
    return (MediaListMediaItemBinding)bind(bindingComponent, view, R.layout.media_list_media_item);
  }
}
