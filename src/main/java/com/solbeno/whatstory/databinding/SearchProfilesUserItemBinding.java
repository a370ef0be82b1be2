/*
 * Declares the binding for the search_profiles_user_item layout. It exposes seven views as final
 * fields and three bindable inputs: the User shown, a SearchProfilesRecyclerListener for clicks,
 * and a first-item flag. A subclass supplies the setters for those inputs. Every static inflate
 * and bind method ends in the base-class inflateInternal or bind with this layout id; the shorter
 * overloads fill in the default binding component.
 */
package com.solbeno.whatstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.button.MaterialButton;
import com.solbeno.whatstory.R;
import com.solbeno.whatstory.data.cloud.models.User;
import com.solbeno.whatstory.ui.search.profiles.SearchProfilesRecyclerListener;

public abstract class SearchProfilesUserItemBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView searchProfilesSeparator;

  @NonNull
  public final CardView searchProfilesUserImg;

  @NonNull
  public final EmojiTextView searchProfilesUserName;

  @NonNull
  public final MaterialButton searchProfilesUserOpenBtn;

  @NonNull
  public final EmojiTextView searchProfilesUserPosts;

  @NonNull
  public final MaterialButton searchProfilesUserShareBtn;

  @NonNull
  public final EmojiTextView searchProfilesUsername;

  /**
   * Holds the last value given to setItem; getItem returns it as stored, possibly null.
   */
  @Bindable
  protected User mItem;

  @Bindable
  protected SearchProfilesRecyclerListener mListener;

  /**
   * The flag is boxed, so it can be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIsFirstItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are stored
   * exactly as passed in.
   */
  protected SearchProfilesUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView searchProfilesSeparator, CardView searchProfilesUserImg,
      EmojiTextView searchProfilesUserName, MaterialButton searchProfilesUserOpenBtn,
      EmojiTextView searchProfilesUserPosts, MaterialButton searchProfilesUserShareBtn,
      EmojiTextView searchProfilesUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchProfilesSeparator = searchProfilesSeparator;
    this.searchProfilesUserImg = searchProfilesUserImg;
    this.searchProfilesUserName = searchProfilesUserName;
    this.searchProfilesUserOpenBtn = searchProfilesUserOpenBtn;
    this.searchProfilesUserPosts = searchProfilesUserPosts;
    this.searchProfilesUserShareBtn = searchProfilesUserShareBtn;
    this.searchProfilesUsername = searchProfilesUsername;
  }

  /**
   * The implementation stores the value and schedules a rebind instead of updating views right
   * away.
   */
  public abstract void setItem(@Nullable User item);

  @Nullable
  public User getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable SearchProfilesRecyclerListener listener);

  @Nullable
  public SearchProfilesRecyclerListener getListener() {
    return mListener;
  }

  public abstract void setIsFirstItem(@Nullable Boolean isFirstItem);

  @Nullable
  public Boolean getIsFirstItem() {
    return mIsFirstItem;
  }

  /**
   * Inflates the layout with the default component; with attachToRoot true, the new view is added
   * to root.
   */
  @NonNull
  public static SearchProfilesUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component, and the layout id decides which binding class is
   * returned.
   */
  @NonNull
  @Deprecated
  public static SearchProfilesUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchProfilesUserItemBinding>inflateInternal(inflater, R.layout.search_profiles_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProfilesUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static SearchProfilesUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchProfilesUserItemBinding>inflateInternal(inflater, R.layout.search_profiles_user_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static SearchProfilesUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProfilesUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (SearchProfilesUserItemBinding)bind(component, view, R.layout.search_profiles_user_item);
  }
}
