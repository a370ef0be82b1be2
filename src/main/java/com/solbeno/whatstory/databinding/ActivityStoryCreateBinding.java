/*
 * Holds typed references to the views of the story creation layout and to the view model bound to
 * it, and offers the static entry points that create such a binding. Every inflate and bind
 * overload ends up at the layout resource activity_story_create, either by inflating it or by
 * attaching to an already inflated view. The class is abstract, so each instance is a concrete
 * subclass whose constructor fills every view field once. The model lives in mModel, which only
 * that subclass's setModel writes; getModel reads it back.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.ui.story.create.StoryCreateViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityStoryCreateBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView csBody;

  @NonNull
  public final ImageView csImgContainer;

  @NonNull
  public final ProgressBar csImgUploading;

  @NonNull
  public final Button csPost;

  @NonNull
  public final ImageButton csRemoveItem;

  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final Toolbar csToolbar;

  @NonNull
  public final FrameLayout csVideoContainer;

  @NonNull
  public final ProgressBar csVideoUploading;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final AutoCompleteTextView profileSettingsCountry;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline storyCreateCenterGuideline;

  @NonNull
  public final TextInputLayout storyCreateCollectionsMenu;

  @NonNull
  public final TextInputEditText storyCreateContentInput;

  @NonNull
  public final TextInputLayout storyCreateContentLayout;

  @NonNull
  public final MaterialCardView storyCreateMediaContainer;

  @NonNull
  public final ImageButton storyCreateSelectImg;

  @NonNull
  public final ImageButton storyCreateSelectVideo;

  @NonNull
  public final ProgressBar storyCreateTextPublishing;

  @NonNull
  public final TextInputLayout storyCreateTitleLayout;

  @NonNull
  public final TextView storyCreateType;

  @NonNull
  public final CircleImageView storyCreateUserImg;

  @NonNull
  public final EmojiTextView storyCreateUsername;

  @Bindable
  protected StoryCreateViewModel mModel;

  /**
   * Receives views already located in the inflated hierarchy and assigns each to its final field
   * exactly once. _localFieldCount goes unchanged to ViewDataBinding, which sizes its per-field
   * observer slots from it.
   */
  protected ActivityStoryCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView csBody, ImageView csImgContainer, ProgressBar csImgUploading, Button csPost,
      ImageButton csRemoveItem, ConstraintLayout csRoot, Toolbar csToolbar,
      FrameLayout csVideoContainer, ProgressBar csVideoUploading, TextView mainTitle,
      AutoCompleteTextView profileSettingsCountry, Guideline storyCreateCenterGuideline,
      TextInputLayout storyCreateCollectionsMenu, TextInputEditText storyCreateContentInput,
      TextInputLayout storyCreateContentLayout, MaterialCardView storyCreateMediaContainer,
      ImageButton storyCreateSelectImg, ImageButton storyCreateSelectVideo,
      ProgressBar storyCreateTextPublishing, TextInputLayout storyCreateTitleLayout,
      TextView storyCreateType, CircleImageView storyCreateUserImg,
      EmojiTextView storyCreateUsername) {
    // The super call must come first in Java; it also stores _root as the view later returned by
    // getRoot.
    super(_bindingComponent, _root, _localFieldCount);
    this.csBody = csBody;
    this.csImgContainer = csImgContainer;
    this.csImgUploading = csImgUploading;
    this.csPost = csPost;
    this.csRemoveItem = csRemoveItem;
    this.csRoot = csRoot;
    this.csToolbar = csToolbar;
    this.csVideoContainer = csVideoContainer;
    this.csVideoUploading = csVideoUploading;
    this.mainTitle = mainTitle;
    this.profileSettingsCountry = profileSettingsCountry;
    this.storyCreateCenterGuideline = storyCreateCenterGuideline;
    this.storyCreateCollectionsMenu = storyCreateCollectionsMenu;
    this.storyCreateContentInput = storyCreateContentInput;
    this.storyCreateContentLayout = storyCreateContentLayout;
    this.storyCreateMediaContainer = storyCreateMediaContainer;
    this.storyCreateSelectImg = storyCreateSelectImg;
    this.storyCreateSelectVideo = storyCreateSelectVideo;
    this.storyCreateTextPublishing = storyCreateTextPublishing;
    this.storyCreateTitleLayout = storyCreateTitleLayout;
    this.storyCreateType = storyCreateType;
    this.storyCreateUserImg = storyCreateUserImg;
    this.storyCreateUsername = storyCreateUsername;
  }

  /**
   * Left to the concrete subclass. The parameter is nullable, so callers may pass null.
   */
  public abstract void setModel(@Nullable StoryCreateViewModel model);

  /**
   * Returns the stored field as is, possibly null, without triggering a rebind.
   */
  @Nullable
  public StoryCreateViewModel getModel() {
    return mModel;
  }

  /**
   * Supplies the process-wide default binding component and delegates to the four-argument
   * overload. With attachToRoot true the hierarchy is added to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityStoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through DataBindingUtil; the explicit type
    // argument sets the return type.
    return ViewDataBinding.<ActivityStoryCreateBinding>inflateInternal(inflater, R.layout.activity_story_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityStoryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityStoryCreateBinding>inflateInternal(inflater, R.layout.activity_story_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_story_create instead of inflating a new one, using
   * the default component.
   */
  public static ActivityStoryCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout's id and casts the result to this
    // type.
    return (ActivityStoryCreateBinding)bind(component, view, R.layout.activity_story_create);
  }
}
