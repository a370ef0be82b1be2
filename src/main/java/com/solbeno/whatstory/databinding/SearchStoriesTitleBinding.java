/*
 * Declares the binding for the search_stories_title layout: one TextView field and a bindable
 * Integer title whose setter a subclass provides. The static inflate and bind methods go to the
 * base class with this layout id and use the default binding component where none is given.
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

import com.solbeno.whatstory.R;

public abstract class SearchStoriesTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeRecTitle;

  /**
   * The title is boxed, so it is null until a title is set; getTitle returns it as stored.
   */
  @Bindable
  protected Integer mTitle;

  /**
   * _localFieldCount is passed straight to the base class, and the one view is stored as given.
   */
  protected SearchStoriesTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeRecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRecTitle = homeRecTitle;
  }

  public abstract void setTitle(@Nullable Integer title);

  @Nullable
  public Integer getTitle() {
    return mTitle;
  }

  /**
   * Inflates under root; whether the view is attached follows attachToRoot.
   */
  @NonNull
  public static SearchStoriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchStoriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchStoriesTitleBinding>inflateInternal(inflater, R.layout.search_stories_title, root, attachToRoot, component);
  }

  @NonNull
  public static SearchStoriesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload inflates with no parent and without attaching, using the given component.
   */
  @NonNull
  @Deprecated
  public static SearchStoriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchStoriesTitleBinding>inflateInternal(inflater, R.layout.search_stories_title, null, false, component);
  }

  /**
   * Binds a view of this layout that already exists instead of inflating one.
   */
  public static SearchStoriesTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchStoriesTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchStoriesTitleBinding)bind(component, view, R.layout.search_stories_title);
  }
}
