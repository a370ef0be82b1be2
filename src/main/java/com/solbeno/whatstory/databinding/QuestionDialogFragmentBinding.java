/*
 * Declares the binding type for the question dialog layout, exposing the title and content texts,
 * the yes and no buttons and three separator views, and holding the bound QuestionDialogViewModel.
 * Its static inflate and bind helpers all resolve to the question_dialog_fragment layout. Because
 * setModel is abstract, the object these helpers return decides how the model reaches the views.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogViewModel;

public abstract class QuestionDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View answerBtnSeparator;

  @NonNull
  public final Button answerDialogNo;

  @NonNull
  public final Button answerDialogYes;

  @NonNull
  public final TextView questionDialogContent;

  @NonNull
  public final TextView questionDialogTitle;

  @NonNull
  public final View selectorsSeparator;

  @NonNull
  public final View titleSeparator;

  /**
   * Set through the subclass's setModel; getModel returns it, and it is null until a model is set.
   */
  @Bindable
  protected QuestionDialogViewModel mModel;

  /**
   * A subclass passes the mapped views in this parameter order. Swapping two arguments of the same
   * type, such as the two buttons or two separators, would still compile but would bind the wrong
   * view.
   */
  protected QuestionDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View answerBtnSeparator, Button answerDialogNo, Button answerDialogYes,
      TextView questionDialogContent, TextView questionDialogTitle, View selectorsSeparator,
      View titleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBtnSeparator = answerBtnSeparator;
    this.answerDialogNo = answerDialogNo;
    this.answerDialogYes = answerDialogYes;
    this.questionDialogContent = questionDialogContent;
    this.questionDialogTitle = questionDialogTitle;
    this.selectorsSeparator = selectorsSeparator;
    this.titleSeparator = titleSeparator;
  }

  public abstract void setModel(@Nullable QuestionDialogViewModel model);

  @Nullable
  public QuestionDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static QuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionDialogFragmentBinding>inflateInternal(inflater, R.layout.question_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached for the caller to
    // place.
    return ViewDataBinding.<QuestionDialogFragmentBinding>inflateInternal(inflater, R.layout.question_dialog_fragment, null, false, component);
  }

  @NonNull
  public static QuestionDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from question_dialog_fragment and casts the
    // result to this type.
    return (QuestionDialogFragmentBinding)bind(component, view, R.layout.question_dialog_fragment);
  }
}
