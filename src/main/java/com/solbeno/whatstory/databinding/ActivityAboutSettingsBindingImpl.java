/*
 * Keeps the about-settings views in step with an AboutSettingsViewModel through one long bitmask,
 * mDirtyFlags. Bits 0–6 stand for the seven observed LiveData slots, bit 7 for the model itself
 * and bit 8 for a full bind. setModel, the onChangeModel handlers and invalidateAll only set bits
 * and request a rebind. executeBindings later takes and clears the mask under the lock, re-reads
 * just the LiveData whose bits are set and pushes the values into the views. Typing flows the
 * other way: three InverseBindingListeners write field text into the model's MutableLiveData, and
 * two click callbacks forward taps on the cover image and the save button to the model.
 */
package com.solbeno.whatstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.R;
import com.solbeno.whatstory.generated.callback.OnClickListener;

/**
 * Implementing the Listener lets both OnClickListener instances route clicks back to
 * _internalCallbackOnClick, tagged with their source id.
 */
public class ActivityAboutSettingsBindingImpl extends ActivityAboutSettingsBinding implements OnClickListener.Listener {

  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids but no expressions get fixed slots in the bindings array that mapBindings
    // fills: the toolbar at 11, the title at 12 and the cover card at 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.about_settings_toolbar, 11);
    sViewsWithIds.put(R.id.main_title, 12);
    sViewsWithIds.put(R.id.about_settings_cover_con, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Progress indicator that stays visible until the user state reports it has loaded.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView1;
  /**
   * Cover image: executeBindings sets its picture through setImage, and a click on it asks the
   * model to pick a cover.
   */
  @NonNull
  private final com.solbeno.whatstory.internal.views.loader.LoaderImageView mboundView2;
  /**
   * Shown only while model.noCover(...) returns true.
   */
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Click source id 1, attached to the cover image.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback25;
  /**
   * Click source id 2, attached to the save button.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback26;
  // Inverse Binding Event Handlers
  private InverseBindingListener aboutSettingsDescandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change in the description field and copies the new text into
    // model.getDescription(). A null model or a null LiveData silently drops the edit.
    @Override
    public void onChange() {
      // Inverse of model.Description.getValue()
      //         is model.getDescription().setValue((java.lang.String) callbackArg_0)
      String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aboutSettingsDesc);
      // localize variables for thread safety
      // model.Description
      androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
      // model
      com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
      // model.Description != null
      boolean modelDescriptionJavaLangObjectNull = false;
      // model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {


        modelDescription = model.getDescription();

        modelDescriptionJavaLangObjectNull = (modelDescription) != (null);
        if (modelDescriptionJavaLangObjectNull) {




          // MutableLiveData.setValue must be called on the main thread. It notifies observers,
          // including this binding through slot 1, which leads to another setText on the same
          // field with equal text.
          modelDescription.setValue(((java.lang.String) (callbackArg0)));
        }
      }
    }
  };
  /**
   * Same flow as the description listener, but it writes the quote field's text into
   * model.getQuote().
   */
  private InverseBindingListener aboutSettingsQuoteandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.Quote.getValue()
      //         is model.getQuote().setValue((java.lang.String) callbackArg_0)
      String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aboutSettingsQuote);
      // localize variables for thread safety
      // model.Quote != null
      boolean modelQuoteJavaLangObjectNull = false;
      // model.Quote
      androidx.lifecycle.MutableLiveData<java.lang.String> modelQuote = null;
      // model
      com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {


        modelQuote = model.getQuote();

        modelQuoteJavaLangObjectNull = (modelQuote) != (null);
        if (modelQuoteJavaLangObjectNull) {




          modelQuote.setValue(((java.lang.String) (callbackArg0)));
        }
      }
    }
  };
  /**
   * Same flow again for the username field, writing into model.getUsername(). That write sets bit
   * 0x1 and re-runs only the username read and setText.
   */
  private InverseBindingListener aboutSettingsUsernameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.Username.getValue()
      //         is model.getUsername().setValue((java.lang.String) callbackArg_0)
      String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aboutSettingsUsername);
      // localize variables for thread safety
      // model
      com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model.Username != null
      boolean modelUsernameJavaLangObjectNull = false;
      // model.Username
      androidx.lifecycle.MutableLiveData<java.lang.String> modelUsername = null;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {


        modelUsername = model.getUsername();

        modelUsernameJavaLangObjectNull = (modelUsername) != (null);
        if (modelUsernameJavaLangObjectNull) {




          modelUsername.setValue(((java.lang.String) (callbackArg0)));
        }
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the view tree under root and fills a 14-slot array, indexes 0 to 13, with
   * the tagged and id-listed views.
   */
  public ActivityAboutSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAboutSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 here is the number of local observable slots, matching localFieldId 0 to 6 in
    // onFieldChange.
    super(bindingComponent, root, 7
      , (com.google.android.material.card.MaterialCardView) bindings[13]
      , (com.google.android.material.textfield.TextInputEditText) bindings[7]
      , (com.google.android.material.textfield.TextInputLayout) bindings[6]
      , null
      , (com.google.android.material.textfield.TextInputEditText) bindings[9]
      , (com.google.android.material.textfield.TextInputLayout) bindings[8]
      , (com.google.android.material.button.MaterialButton) bindings[10]
      , (androidx.appcompat.widget.Toolbar) bindings[11]
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputLayout) bindings[4]
      , (android.widget.TextView) bindings[12]
      );
    // The layout tags on these views were needed only for mapBindings to find them, so they are
    // cleared once the references are held.
    this.aboutSettingsDesc.setTag(null);
    this.aboutSettingsDescLayout.setTag(null);
    this.aboutSettingsQuote.setTag(null);
    this.aboutSettingsQuoteLayout.setTag(null);
    this.aboutSettingsSaveBtn.setTag(null);
    this.aboutSettingsUsername.setTag(null);
    this.aboutSettingsUsernameLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.solbeno.whatstory.internal.views.loader.LoaderImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view so the bind methods can find it from that view later.
    setRootTag(root);
    // listeners
    mCallback25 = new OnClickListener(this, 1);
    mCallback26 = new OnClickListener(this, 2);
    // Schedules the first full bind, which also attaches the text watchers and click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough here. Every mask tested in executeBindings
        // contains 0x100, for example 0x181 & 0x100 is nonzero, so every block runs regardless of
        // the other bits.
        mDirtyFlags = 0x100L;
    }
    // Schedules executeBindings instead of running it now, so several changes can share one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a change that has not yet reached the views.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 7 is the id of the model variable, the same number sent to notifyPropertyChanged. Any
      // other id returns false so the caller knows this layout has no such variable.
      if (7 == variableId) {
        setModel((com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(@Nullable com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x80 appears in every read mask (0x181, 0x182, 0x19c, 0x1a0, 0x1c0). A new model
      // therefore makes executeBindings re-read and re-register all seven LiveData slots.
      mDirtyFlags |= 0x80L;
    }
    // Tells observers of this binding that property 7, the model, changed.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration. A true return marks
    // the binding for a rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelUserCoverUri((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
      case 3 :
        return onChangeModelUserState((androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>>) object, fieldId);
      case 4 :
        return onChangeModelUserCoverPlaceholder((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 5 :
        return onChangeModelUsernameErrorMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeModelQuote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 maps to bit 0x1. Each handler below sets a bit only when fieldId is 0 and ignores other
   * field ids.
   */
  private boolean onChangeModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUsername, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelUserCoverUri(androidx.lifecycle.LiveData<android.net.Uri> ModelUserCoverUri, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 maps to bit 0x8. That bit drives hasLoaded, loadedAndNotCreated, noCover and setImage,
   * so it touches the most views.
   */
  private boolean onChangeModelUserState(androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> ModelUserState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelUserCoverPlaceholder(androidx.lifecycle.LiveData<java.lang.Integer> ModelUserCoverPlaceholder, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelUsernameErrorMessage(androidx.lifecycle.LiveData<java.lang.Integer> ModelUsernameErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelQuote(androidx.lifecycle.MutableLiveData<java.lang.String> ModelQuote, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking the mask and zeroing it under the lock means a change that arrives during this pass
    // sets fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so every block in this pass uses the same model, even if setModel runs meanwhile.
    com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel model = mModel;
    java.lang.String modelUsernameValue = null;
    java.lang.String modelDescriptionValue = null;
    java.lang.String modelQuoteValue = null;
    java.lang.Integer modelUsernameErrorMessageValue = null;
    android.net.Uri modelUserCoverUriValue = null;
    com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User> modelUserStateValue = null;
    // Stays 0 when the placeholder LiveData or its value is null, because safeUnbox turns a null
    // Integer into 0.
    int androidXDatabindingViewDataBindingSafeUnboxModelUserCoverPlaceholderGetValue = 0;
    boolean modelUserStateValueHasLoaded = false;
    boolean modelLoadedAndNotCreatedModelUserStateGetValue = false;
    int mboundView1AndroidVisibilityInt = 0;
    int mboundView3AndroidVisibilityVisibleInt = 0;

    // 0x1ff covers bits 0 through 8. When none of them are set, nothing is read and every setter
    // below is skipped.
    if ((dirtyFlags & 0x1ffL) != 0) {

      // 0x181 is username 0x1, model 0x80 and full bind 0x100. For example, a username edit sets
      // only 0x1, so just this read and the username setText run.
      if ((dirtyFlags & 0x181L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUsername = null;
        // read model.Username
        if (model != null) {
          modelUsername = model.getUsername();
        }
        // Observes this LiveData in slot 0 and replaces whatever was observed there before. A null
        // argument stops observing that slot.
        updateLiveDataRegistration(0, modelUsername);

        // read model.Username.getValue()
        if (modelUsername != null) {
          modelUsernameValue = modelUsername.getValue();
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
        // read model.Description
        if (model != null) {
          modelDescription = model.getDescription();
        }
        updateLiveDataRegistration(1, modelDescription);

        // read model.Description.getValue()
        if (modelDescription != null) {
          modelDescriptionValue = modelDescription.getValue();
        }
      }
      // 0x19c is cover uri 0x4, user state 0x8 and placeholder 0x10, plus 0x80 and 0x100. All
      // three are read together because setImage needs every one of them.
      if ((dirtyFlags & 0x19cL) != 0) {
        androidx.lifecycle.LiveData<android.net.Uri> modelUserCoverUri = null;
        androidx.lifecycle.LiveData<com.solbeno.whatstory.data.cloud.models.ModelState<com.solbeno.whatstory.data.cloud.models.User>> modelUserState = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelUserCoverPlaceholder = null;
        java.lang.Integer modelUserCoverPlaceholderValue = null;
        // read model.UserCoverUri, model.UserState, model.UserCoverPlaceholder
        if (model != null) {
          modelUserCoverUri = model.getUserCoverUri();
          modelUserState = model.getUserState();
          modelUserCoverPlaceholder = model.getUserCoverPlaceholder();
        }
        updateLiveDataRegistration(2, modelUserCoverUri);
        updateLiveDataRegistration(3, modelUserState);
        updateLiveDataRegistration(4, modelUserCoverPlaceholder);

        if (modelUserCoverUri != null) {
          modelUserCoverUriValue = modelUserCoverUri.getValue();
        }
        if (modelUserState != null) {
          modelUserStateValue = modelUserState.getValue();
        }
        if (modelUserCoverPlaceholder != null) {
          modelUserCoverPlaceholderValue = modelUserCoverPlaceholder.getValue();
        }

        // 0x188 is user state, model or full bind. The values computed in this block are used only
        // by the 0x188 view block further down.
        if ((dirtyFlags & 0x188L) != 0) {
          // read model.UserState.getValue().getHasLoaded()
          if (modelUserStateValue != null) {
            modelUserStateValueHasLoaded = modelUserStateValue.getHasLoaded();
          }
          if ((dirtyFlags & 0x188L) != 0) {
            if (modelUserStateValueHasLoaded) {
              dirtyFlags |= 0x1000L;
            }
            else {
              dirtyFlags |= 0x800L;
            }
          }

          // read model.loadedAndNotCreated(model.UserState.getValue())
          if (model != null) {
            // Decides only whether the username layout is enabled; the other inputs follow
            // hasLoaded.
            modelLoadedAndNotCreatedModelUserStateGetValue = model.loadedAndNotCreated(modelUserStateValue);
          }

          // read (model.UserState.getValue().getHasLoaded()) ? (View.GONE) : View.VISIBLE
          mboundView1AndroidVisibilityInt = (modelUserStateValueHasLoaded) ? (android.view.View.GONE) : android.view.View.VISIBLE;
        }
        // 0x18c adds cover uri 0x4 to the state mask. For example, a new cover uri sets 0x4, and
        // 0x4 & 0x18c is nonzero, so noCover is recomputed.
        if ((dirtyFlags & 0x18cL) != 0) {
          boolean modelNoCover = false;
          // read model.noCover(model.UserState.getValue(), model.UserCoverUri.getValue())
          if (model != null) {
            modelNoCover = model.noCover(modelUserStateValue, modelUserCoverUriValue);
          }
          if ((dirtyFlags & 0x18cL) != 0) {
            if (modelNoCover) {
              dirtyFlags |= 0x400L;
            }
            else {
              dirtyFlags |= 0x200L;
            }
          }

          // read (model.noCover(...)) ? (View.VISIBLE) : (View.GONE)
          mboundView3AndroidVisibilityVisibleInt = (modelNoCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Runs for any 0x19c change, so the placeholder id passed to setImage is always current.
        androidXDatabindingViewDataBindingSafeUnboxModelUserCoverPlaceholderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelUserCoverPlaceholderValue);
      }
      // 0x1a0 is error message 0x20, model 0x80 and full bind 0x100.
      if ((dirtyFlags & 0x1a0L) != 0) {
        androidx.lifecycle.LiveData<java.lang.Integer> modelUsernameErrorMessage = null;
        // read model.UsernameErrorMessage
        if (model != null) {
          modelUsernameErrorMessage = model.getUsernameErrorMessage();
        }
        updateLiveDataRegistration(5, modelUsernameErrorMessage);

        // read model.UsernameErrorMessage.getValue()
        if (modelUsernameErrorMessage != null) {
          modelUsernameErrorMessageValue = modelUsernameErrorMessage.getValue();
        }
      }
      // 0x1c0 is quote 0x40, model 0x80 and full bind 0x100.
      if ((dirtyFlags & 0x1c0L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> modelQuote = null;
        // read model.Quote
        if (model != null) {
          modelQuote = model.getQuote();
        }
        updateLiveDataRegistration(6, modelQuote);

        // read model.Quote.getValue()
        if (modelQuote != null) {
          modelQuoteValue = modelQuote.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x182L) != 0) {
        // TextViewBindingAdapter.setText returns early when the text is unchanged. When the
        // description listener's own write comes back here, the field is therefore not reset.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutSettingsDesc, modelDescriptionValue);
    }
    // Bit 0x100 is set only by invalidateAll, so the watchers and click listeners are attached on
    // the first bind. setTextWatcher replaces any watcher this adapter attached earlier.
    if ((dirtyFlags & 0x100L) != 0) {
              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutSettingsDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aboutSettingsDescandroidTextAttrChanged);
              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutSettingsQuote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aboutSettingsQuoteandroidTextAttrChanged);
                  this.aboutSettingsSaveBtn.setOnClickListener(mCallback26);
              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutSettingsUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aboutSettingsUsernameandroidTextAttrChanged);
                this.mboundView2.setOnClickListener(mCallback25);
    }
    if ((dirtyFlags & 0x188L) != 0) {
          // The description, quote and save controls stay disabled until the user state has
          // loaded.
          this.aboutSettingsDescLayout.setEnabled(modelUserStateValueHasLoaded);
          this.aboutSettingsQuoteLayout.setEnabled(modelUserStateValueHasLoaded);
          this.aboutSettingsSaveBtn.setEnabled(modelUserStateValueHasLoaded);
          // The username layout follows loadedAndNotCreated, not hasLoaded.
          this.aboutSettingsUsernameLayout.setEnabled(modelLoadedAndNotCreatedModelUserStateGetValue);
          this.mboundView1.setVisibility(mboundView1AndroidVisibilityInt);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutSettingsQuote, modelQuoteValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutSettingsUsername, modelUsernameValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        // A null error id is passed through unchanged to the app's setErrorMessage adapter.
        com.solbeno.whatstory.internal.recycler.DataBindingAdapters.setErrorMessage(this.aboutSettingsUsernameLayout, modelUsernameErrorMessageValue);
    }
    if ((dirtyFlags & 0x19cL) != 0) {
        // setImage receives the cover uri, the placeholder id (0 if missing), the raw user state
        // and the model itself.
        com.solbeno.whatstory.ui.settings.about.DataBindingAdapters.setImage(this.mboundView2, modelUserCoverUriValue, androidXDatabindingViewDataBindingSafeUnboxModelUserCoverPlaceholderGetValue, modelUserStateValue, model);
    }
    if ((dirtyFlags & 0x18cL) != 0) {
        // Shows the text while noCover is true and hides it with GONE otherwise.
        this.mboundView3.setVisibility(mboundView3AndroidVisibilityVisibleInt);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Model != null
    boolean modelJavaLangObjectNull = false;
    // Model
    com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModel Model = mModel;



    // Source 1, the cover image, calls onSelectUserCoverClicked, and source 2, the save button,
    // calls onSaveChangesClicked. mModel is read at click time, and a null model ignores the
    // click.
    switch(sourceId) {
      case 1: {
        // Model != null
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {


          Model.onSelectUserCoverClicked();
        }
        break;
      }
      case 2: {
        // Model != null
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {


          Model.onSaveChangesClicked();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): Model.Username.getValue()
      flag 1 (0x2L): Model.Description.getValue()
      flag 2 (0x4L): Model.UserCoverUri.getValue()
      flag 3 (0x8L): Model.UserState.getValue()
      flag 4 (0x10L): Model.UserCoverPlaceholder.getValue()
      flag 5 (0x20L): Model.UsernameErrorMessage.getValue()
      flag 6 (0x40L): Model.Quote.getValue()
      flag 7 (0x80L): Model
      flag 8 (0x100L): null
      flag 9 (0x200L): Model.noCover(Model.UserState.getValue(), Model.UserCoverUri.getValue())?android.view.View.VISIBLE:android.view.View.GONE
      flag 10 (0x400L): Model.noCover(Model.UserState.getValue(), Model.UserCoverUri.getValue())?android.view.View.VISIBLE:android.view.View.GONE
      flag 11 (0x800L): (Model.UserState.getValue().getHasLoaded())?android.view.View.GONE:android.view.View.VISIBLE
      flag 12 (0x1000L): (Model.UserState.getValue().getHasLoaded())?android.view.View.GONE:android.view.View.VISIBLE
    flag mapping end*/
  //end
}
