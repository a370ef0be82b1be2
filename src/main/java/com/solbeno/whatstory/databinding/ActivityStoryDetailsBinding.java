/*
 * Holds typed references to the views of the story details layout, among them an ad view, a
 * comment list and the image, text and video containers, together with the details view model. Its
 * static inflate and bind entry points all resolve to activity_story_details.
 * ActivityStoryDetailsBindingImpl is the subclass that fills these fields from its mapped view
 * array and implements setModel.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.story.details.StoryDetailsViewModel;

public abstract class ActivityStoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AdView bottomAd;

  @NonNull
  public final View dynamicBackground;

  @NonNull
  public final ProgressBar dynamicLoading;

  @NonNull
  public final ImageView imgContainer;

  @NonNull
  public final ProgressBar loadingComments;

  @NonNull
  public final ConstraintLayout rootStoryActivity;

  @NonNull
  public final RecyclerView storyDetailsRecycler;

  @NonNull
  public final ConstraintLayout storyViewContainer;

  @NonNull
  public final EmojiTextView textContainer;

  @NonNull
  public final FragmentContainerView videoContainer;

  /**
   * Written only by the subclass's setModel, which also flags the model as changed and requests a
   * rebind. getModel returns whatever was last stored, possibly null.
   */
  @Bindable
  protected StoryDetailsViewModel mModel;

  /**
   * The subclass casts each argument from its bindings array before passing it in. Each field is
   * set once here and never reassigned.
   */
  protected ActivityStoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView bottomAd, View dynamicBackground, ProgressBar dynamicLoading, ImageView imgContainer,
      ProgressBar loadingComments, ConstraintLayout rootStoryActivity,
      RecyclerView storyDetailsRecycler, ConstraintLayout storyViewContainer,
      EmojiTextView textContainer, FragmentContainerView videoContainer) {
    // ActivityStoryDetailsBindingImpl passes 2 here, one slot for each LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAd = bottomAd;
    this.dynamicBackground = dynamicBackground;
    this.dynamicLoading = dynamicLoading;
    this.imgContainer = imgContainer;
    this.loadingComments = loadingComments;
    this.rootStoryActivity = rootStoryActivity;
    this.storyDetailsRecycler = storyDetailsRecycler;
    this.storyViewContainer = storyViewContainer;
    this.textContainer = textContainer;
    this.videoContainer = videoContainer;
  }

  public abstract void setModel(@Nullable StoryDetailsViewModel model);

  @Nullable
  public StoryDetailsViewModel getModel() {
    return mModel;
  }

  /**
   * Fills in the default component. attachToRoot decides whether the hierarchy is added to root or
   * root only provides layout parameters.
   */
  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses the fixed layout id, whatever the caller's context.
    return ViewDataBinding.<ActivityStoryDetailsBinding>inflateInternal(inflater, R.layout.activity_story_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryDetailsBinding>inflateInternal(inflater, R.layout.activity_story_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityStoryDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout's id.
    return (ActivityStoryDetailsBinding)bind(component, view, R.layout.activity_story_details);
  }
}
