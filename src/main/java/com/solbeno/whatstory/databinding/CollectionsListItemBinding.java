/*
 * Gives typed access to the image and title of the collection list card layout
 * R.layout.collections_list_item and holds the bound StoriesCollection and
 * CollectionsRecyclerListener. The setters are left to a subclass. The inflate overloads pass that
 * layout to ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.solbeno.whatstory.data.cloud.models.StoriesCollection;
import com.solbeno.whatstory.ui.main.collections.CollectionsRecyclerListener;

public abstract class CollectionsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collImg;

  @NonNull
  public final TextView collTitle;

  /**
   * Collection last passed to setItem. It is null until set, and getItem returns it unchanged.
   */
  @Bindable
  protected StoriesCollection mItem;

  /**
   * Listener last passed to setListener. The concrete binding uses it for the title text, the
   * image adapter and click handling.
   */
  @Bindable
  protected CollectionsRecyclerListener mListener;

  /**
   * Stores the two views resolved by the subclass. _localFieldCount sizes the superclass's table
   * of observed fields.
   */
  protected CollectionsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collImg, TextView collTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collImg = collImg;
    this.collTitle = collTitle;
  }

  public abstract void setItem(@Nullable StoriesCollection item);

  @Nullable
  public StoriesCollection getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable CollectionsRecyclerListener listener);

  @Nullable
  public CollectionsRecyclerListener getListener() {
    return mListener;
  }

  @NonNull
  public static CollectionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters without attaching the
    // card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CollectionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal picking the binding class from
    // R.layout.collections_list_item.
    return (CollectionsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collections_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CollectionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return (CollectionsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collections_list_item, null, false, component);
  }

  public static CollectionsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick this binding when it wraps a view that was already
    // inflated.
    return (CollectionsListItemBinding)bind(component, view, R.layout.collections_list_item);
  }
}
