/*
 * Declares the binding type for the media browser indicator item layout. It holds an ImageMessage
 * item and a MediaBrowserListener as bindable variables and exposes the layout's single ImageView.
 * The setters are abstract, so a subclass stores the values and schedules view updates. The static
 * inflate and bind factories without a component argument pass DataBindingUtil's default component
 * to overloads that inflate or bind R.layout.media_browser_indicator_item.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.ImageMessage;
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserListener;

public abstract class MediaBrowserIndicatorItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ImageMessage mItem;
  @Bindable
  protected MediaBrowserListener mListener;

  @NonNull
  public final ImageView imageIndicator;
  /**
   * localFieldCount is the number of observable slots the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected MediaBrowserIndicatorItemBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull ImageView imageIndicator) {
    super(bindingComponent, root, localFieldCount);
    this.imageIndicator = imageIndicator;
  }

  @Nullable
  public ImageMessage getItem() {
    return mItem;
  }

  @Nullable
  public MediaBrowserListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the value and request a rebind, so the indicator image and background
   * follow the new item.
   */
  public abstract void setItem(@Nullable ImageMessage Item);

  public abstract void setListener(@Nullable MediaBrowserListener Listener);

  /**
   * Attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static MediaBrowserIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaBrowserIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MediaBrowserIndicatorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_browser_indicator_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false.
   */
  @NonNull
  public static MediaBrowserIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaBrowserIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MediaBrowserIndicatorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_browser_indicator_item, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static MediaBrowserIndicatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaBrowserIndicatorItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result to this type for callers of the typed factory.
    return (MediaBrowserIndicatorItemBinding)bind(bindingComponent, view, R.layout.media_browser_indicator_item);
  }
}
