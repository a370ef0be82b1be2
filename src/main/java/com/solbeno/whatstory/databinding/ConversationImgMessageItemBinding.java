/*
 * Gives typed access to the views of the image message row layout
 * R.layout.conversation_img_message_item, a FrameLayout and two TextViews, and holds the bound
 * ImageMessage and MessagesRecyclerListener. setItem and setListener are abstract and left to a
 * subclass. The inflate overloads pass that layout to ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.ImageMessage;
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener;

public abstract class ConversationImgMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout conImgMsgCon;

  @NonNull
  public final TextView conMsgDate;

  @NonNull
  public final TextView conMsgState;

  /**
   * Message last passed to setItem. getItem returns it, or null if none was set.
   */
  @Bindable
  protected ImageMessage mItem;

  /**
   * Listener last passed to setListener. getListener returns it, or null if none was set.
   */
  @Bindable
  protected MessagesRecyclerListener mListener;

  /**
   * Stores the three views resolved by the subclass. _localFieldCount sizes the superclass's table
   * of observed fields.
   */
  protected ConversationImgMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout conImgMsgCon, TextView conMsgDate, TextView conMsgState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conImgMsgCon = conImgMsgCon;
    this.conMsgDate = conMsgDate;
    this.conMsgState = conMsgState;
  }

  public abstract void setListener(@Nullable MessagesRecyclerListener listener);

  @Nullable
  public MessagesRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable ImageMessage item);

  @Nullable
  public ImageMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ConversationImgMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters without attaching the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConversationImgMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal picking the binding class from
    // R.layout.conversation_img_message_item.
    return (ConversationImgMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.conversation_img_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationImgMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConversationImgMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no parent layout parameters.
    return (ConversationImgMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.conversation_img_message_item, null, false, component);
  }

  public static ConversationImgMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ConversationImgMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library select this binding when it wraps a view that was already
    // inflated.
    return (ConversationImgMessageItemBinding)bind(component, view, R.layout.conversation_img_message_item);
  }
}
