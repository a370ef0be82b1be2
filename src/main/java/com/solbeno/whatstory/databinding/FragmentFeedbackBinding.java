/*
 * Abstract binding for the fragment_feedback layout. A concrete subclass hands the constructor the
 * views it found and the number of fields it observes, and supplies setModel. The static inflate
 * and bind helpers make an instance either by inflating the layout anew or by wrapping a view that
 * was already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload, which does the work.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.feedback.FeedbackViewModel;

/**
 * Base binding for fragment_feedback. It holds the title, the editor, the cancel and send buttons,
 * the sending progress bar and the model. The subclass writes any bound values.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton feedbackCancelBtn;

  @NonNull
  public final EditText feedbackEditor;

  @NonNull
  public final MaterialButton feedbackSendBtn;

  @NonNull
  public final ProgressBar feedbackSendingProgress;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * The model stays null until a model is set, and getModel returns this field as it is, so
   * callers must handle null.
   */
  @Bindable
  protected FeedbackViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks. The views are stored exactly as passed, with no null checks.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton feedbackCancelBtn, EditText feedbackEditor, MaterialButton feedbackSendBtn,
      ProgressBar feedbackSendingProgress, TextView feedbackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackCancelBtn = feedbackCancelBtn;
    this.feedbackEditor = feedbackEditor;
    this.feedbackSendBtn = feedbackSendBtn;
    this.feedbackSendingProgress = feedbackSendingProgress;
    this.feedbackTitle = feedbackTitle;
  }

  public abstract void setModel(@Nullable FeedbackViewModel model);

  @Nullable
  public FeedbackViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component, so any component registered through DataBindingUtil also applies
   * to bindings inflated here.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_feedback. attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view comes back unattached.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_feedback layout for this cast to hold.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
