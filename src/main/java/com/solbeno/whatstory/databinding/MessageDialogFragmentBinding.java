/*
 * Holds typed references to five views of the message dialog layout and a bindable
 * MessageDialogViewModel, and offers static inflate and bind factories that all resolve through
 * ViewDataBinding using R.layout.message_dialog_fragment. Overloads without a component pass
 * DataBindingUtil's default component.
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
import com.solbeno.whatstory.ui.dialog.message.MessageDialogViewModel;

public abstract class MessageDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageDialogContent;

  @NonNull
  public final MaterialButton messageDialogOk;

  @NonNull
  public final TextView messageDialogTitle;

  @NonNull
  public final View selectorsSeparator;

  @NonNull
  public final View titleSeparator;

  @Bindable
  protected MessageDialogViewModel mModel;

  /**
   * The views arrive already located; the local field count tells ViewDataBinding how many
   * observable fields to track.
   */
  protected MessageDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageDialogContent, MaterialButton messageDialogOk, TextView messageDialogTitle,
      View selectorsSeparator, View titleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDialogContent = messageDialogContent;
    this.messageDialogOk = messageDialogOk;
    this.messageDialogTitle = messageDialogTitle;
    this.selectorsSeparator = selectorsSeparator;
    this.titleSeparator = titleSeparator;
  }

  /**
   * Left abstract so the concrete binding stores the model and schedules its own rebind.
   */
  public abstract void setModel(@Nullable MessageDialogViewModel model);

  @Nullable
  public MessageDialogViewModel getModel() {
    // Null until a model has been set.
    return mModel;
  }

  @NonNull
  public static MessageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<MessageDialogFragmentBinding>inflateInternal(inflater, R.layout.message_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MessageDialogFragmentBinding>inflateInternal(inflater, R.layout.message_dialog_fragment, null, false, component);
  }

  public static MessageDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from message_dialog_fragment for the cast to
    // hold.
    return (MessageDialogFragmentBinding)bind(component, view, R.layout.message_dialog_fragment);
  }
}
