/*
 * Declares the binding type for the progress dialog layout, holding the title, caption text and
 * progress bar views together with the bound ProgressDialogViewModel. Its static inflate and bind
 * helpers all resolve to the progress_dialog_fragment layout and return an instance whose setModel
 * is supplied by a subclass.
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

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.dialog.progress.ProgressDialogViewModel;

public abstract class ProgressDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar dialogProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView progressDialogTitle;

  /**
   * Written by the subclass's setModel; getModel returns it, and it is null until a model is set.
   */
  @Bindable
  protected ProgressDialogViewModel mModel;

  protected ProgressDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar dialogProgress, TextView loadingText, TextView progressDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogProgress = dialogProgress;
    this.loadingText = loadingText;
    this.progressDialogTitle = progressDialogTitle;
  }

  public abstract void setModel(@Nullable ProgressDialogViewModel model);

  @Nullable
  public ProgressDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached for the
    // caller to add.
    return ViewDataBinding.<ProgressDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_dialog_fragment, null, false, component);
  }

  @NonNull
  public static ProgressDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from progress_dialog_fragment instead of inflating a new one,
    // and casts the result to this type.
    return (ProgressDialogFragmentBinding)bind(component, view, R.layout.progress_dialog_fragment);
  }
}
