/*
 * Binds a login view model's form state to the views of one login layout, both ways.
 * setSettingsState stores the view model, marks a dirty bit and asks for a rebind. executeBindings
 * then reads only the properties whose bits are set and pushes them into the views. The form state
 * is observed through slot 0, so each property change reported by it sets its own bit through
 * onChangeFormState and triggers another pass. In the other direction, the four inverse listeners
 * copy text and switch state from the views back into the form state, and six small listener
 * holders route clicks to view-model methods.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import app.login.LoginFormState;
import app.login.LoginViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentLoginBindingSw350dpImpl extends FragmentLoginBinding {
  /**
   * Maps the ids of two views that have no binding expressions to slots 16 and 17 of the bindings
   * array, so mapBindings can locate them alongside the tagged views.
   */
  @Nullable
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  /**
   * Click-listener holders are created lazily on the first rebind that has a view model, then kept
   * and reused; executeBindings only swaps their value field.
   */
  public PrimaryClickListener primaryClickListener;

  public SenaryClickListener senaryClickListener;

  public QuaternaryClickListener quaternaryClickListener;

  public TertiaryClickListener tertiaryClickListener;

  public SeptenaryClickListener septenaryClickListener;

  public QuinaryClickListener quinaryClickListener;

  /**
   * Copies the searchInput text into the form state's login. If either the view model or its form
   * state is null, the edit is dropped rather than stored.
   */
  public final InverseBindingListener searchInputListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = TextViewBindingAdapter.getTextString(searchInput);
      LoginViewModel viewModel = settingsState;
      if (viewModel != null) {
        LoginFormState viewModelFormState = viewModel.getFormState();
        if (viewModelFormState != null) {
          viewModelFormState.setLogin(text);
        }
      }
    }
  };

  /**
   * Copies the amountField text into the form state's PIN; as with the other inverse listeners,
   * nothing happens while no view model or form state is bound.
   */
  public final InverseBindingListener amountFieldListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = TextViewBindingAdapter.getTextString(amountField);
      LoginViewModel viewModel = settingsState;
      if (viewModel != null) {
        LoginFormState viewModelFormState = viewModel.getFormState();
        if (viewModelFormState != null) {
          viewModelFormState.setPin(text);
        }
      }
    }
  };

  /**
   * Copies the nameInput text into the form state's password.
   */
  public final InverseBindingListener nameInputListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = TextViewBindingAdapter.getTextString(nameInput);
      LoginViewModel viewModel = settingsState;
      if (viewModel != null) {
        LoginFormState viewModelFormState = viewModel.getFormState();
        if (viewModelFormState != null) {
          viewModelFormState.setPassword(text);
        }
      }
    }
  };

  /**
   * Pushes the switch state into passwordVisible.
   */
  public final InverseBindingListener enabledSwitchListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean checked = enabledSwitch.isChecked();
      LoginViewModel viewModel = settingsState;
      if (viewModel != null) {
        LoginFormState viewModelFormState = viewModel.getFormState();
        if (viewModelFormState != null) {
          viewModelFormState.setPasswordVisible(checked);
          // Announces property 623 itself, which onChangeFormState turns into bit 0x10. That makes
          // the next pass re-read passwordVisible and set the switch to the stored value.
          viewModelFormState.notifyPropertyChanged(623);
        }
      }
    }
  };

  /**
   * Pending-change bit set, read and written only under this object's monitor. Bits 0x1 and 0x2
   * mean a whole new form state or view model, 0x2000 means a full rebind, and the rest mark
   * single form properties. The initial -1 is replaced at once by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  /**
   * Declared here rather than in the superclass; it carries the PIN text.
   */
  @NonNull
  public final TextInputEditText amountField;

  static {
    viewIndexes.put(R.id.title, 16);
    viewIndexes.put(R.id.agreementText, 17);
  }

  public FragmentLoginBindingSw350dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The layout holds 18 views; mapBindings fills an array of that size, indexed by binding tag
    // plus the two extra ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIndexes));
  }

  private FragmentLoginBindingSw350dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.TextView) bindings[17]
        , (android.widget.Button) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        );
    // Clearing the tags removes the binding markers from the inflated views, so they are not
    // mistaken for unbound views later.
    this.helpButton.setTag(null);
    this.searchInput.setTag(null);
    this.hintView.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.saveButton.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    // Slot 0 is the NestedScrollView root, and slot 10 is the one view the superclass does not
    // take.
    this.amountField = (TextInputEditText) bindings[10];
    this.amountField.setTag(null);
    this.nameInput.setTag(null);
    this.spinner.setTag(null);
    this.statusView.setTag(null);
    this.enabledSwitch.setTag(null);
    this.valueView.setTag(null);
    this.firstLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.thirdLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full pass; until it runs, no view shows form-state values and no text
    // watchers are attached.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs: 0x2000 alone is enough, because every write mask in
      // executeBindings includes it.
      mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit, including one set by a property change that has not yet been bound, counts as
      // pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 617 is the only variable id this binding accepts; for any other id it returns false so the
    // caller knows nothing was stored.
    if (617 == variableId) {
      setSettingsState((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSettingsState(@Nullable LoginViewModel SettingsState) {
    this.settingsState = SettingsState;
    synchronized(this) {
      // Bit 0x2 is in every read and write mask, so a new view model rebinds every view and
      // re-points the click listeners.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of the binding itself that the settingsState property changed, before the
    // rebind is requested.
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed object, the form state registered in executeBindings;
    // changes from anything else are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeFormState((LoginFormState) object, fieldId);
    }
    return false;
  }

  // fieldId is the property id reported by the form state; each one marks its own dirty bit
  private boolean onChangeFormState(LoginFormState FormState, int fieldId) {
    // Property 0 means the whole object changed, which sets bit 0x1, a bit that every
    // form-property mask includes. Any other id not listed returns false and triggers no rebind.
    // For example, 546 sets 0x100, and the next pass then re-reads only the PIN and updates
    // amountField.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 249) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 542) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 623) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 337) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 336) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 547) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 546) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 284) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 283) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 398) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 453) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The snapshot and reset happen together under the lock, so a change that arrives during the
      // pass sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    LoginViewModel settingsState = this.settingsState;
    int progressBarVisibility;
    boolean passwordVisible;
    String loginError;
    SeptenaryClickListener logoutListener;
    String pinError;
    boolean passwordErrorEnabled;
    int credentialsVisibility;
    int helpButtonVisibility;
    boolean pinErrorEnabled;
    String passwordError;
    String pin;
    String login;
    boolean loginErrorEnabled;
    int leftIconVisibility;
    int pinVisibility;
    SenaryClickListener hintListener;
    TertiaryClickListener toggleListener;
    QuaternaryClickListener helpListener;
    PrimaryClickListener saveListener;
    QuinaryClickListener syncListener;
    boolean credentialsEnabled;
    String password;
    int saveButtonVisibility;

    // When no bit is set, the defaults below are never applied, because every view write further
    // down is gated by a mask inside 0x3fff.
    if ((0x3fffL & dirtyFlags) != 0L) {
        // click listeners are reused and only re-pointed at the current view model
        if ((dirtyFlags & 0x2002L) != 0L && settingsState != null) {
            saveListener = this.primaryClickListener;
            if (saveListener == null) {
                saveListener = new PrimaryClickListener();
                this.primaryClickListener = saveListener;
            }
            saveListener.value = settingsState;
            hintListener = this.senaryClickListener;
            if (hintListener == null) {
                hintListener = new SenaryClickListener();
                this.senaryClickListener = hintListener;
            }
            hintListener.value = settingsState;
            helpListener = this.quaternaryClickListener;
            if (helpListener == null) {
                helpListener = new QuaternaryClickListener();
                this.quaternaryClickListener = helpListener;
            }
            helpListener.value = settingsState;
            toggleListener = this.tertiaryClickListener;
            if (toggleListener == null) {
                toggleListener = new TertiaryClickListener();
                this.tertiaryClickListener = toggleListener;
            }
            toggleListener.value = settingsState;
            logoutListener = this.septenaryClickListener;
            if (logoutListener == null) {
                logoutListener = new SeptenaryClickListener();
                this.septenaryClickListener = logoutListener;
            }
            logoutListener.value = settingsState;
            syncListener = this.quinaryClickListener;
            if (syncListener == null) {
                syncListener = new QuinaryClickListener();
                this.quinaryClickListener = syncListener;
            }
            syncListener.value = settingsState;
        } else {
            // These nulls reach the views only when bit 0x2 or 0x2000 is set with no view model.
            // The buttons are then left with no click handler rather than one holding a null view
            // model.
            saveListener = null;
            hintListener = null;
            helpListener = null;
            toggleListener = null;
            logoutListener = null;
            syncListener = null;
        }
        // Each property below is read only when its own bit, the form-state bit 0x1, the
        // view-model bit 0x2 or the full-rebind bit 0x2000 is set. The matching view write is
        // gated by the same mask, so the fallback values in the else branches are never written.
        LoginFormState formState;
        if (settingsState != null) {
            formState = settingsState.getFormState();
        } else {
            formState = null;
        }
        // Points observation slot 0 at the current form state, or at nothing when there is no view
        // model, so that later property changes arrive through onFieldChange for local field 0.
        updateRegistration(0, formState);
        long pinRequiredDirty = dirtyFlags & 0x200bL;
        if (pinRequiredDirty != 0L) {
            boolean pinRequired;
            if (formState != null) {
                pinRequired = formState.getPinRequired();
            } else {
                pinRequired = false;
            }
            if (pinRequiredDirty != 0L) {
                dirtyFlags |= pinRequired ? 33587200L : 16793600L;
            }
            // Trace: when pinRequired is true, the login and password inputs are disabled,
            // hintView, statusView and valueView are hidden (8 is GONE), and thirdLayout is shown.
            // When it is false, the result is the reverse.
            if (pinRequired) {
                credentialsVisibility = 8;
            } else {
                credentialsVisibility = 0;
            }
            credentialsEnabled = !pinRequired;
            pinVisibility = pinRequired ? View.VISIBLE : View.GONE;
        } else {
            pinVisibility = View.VISIBLE;
            credentialsVisibility = 0;
            credentialsEnabled = false;
        }
        long helpButtonDirty = dirtyFlags & 0x3003L;
        if (helpButtonDirty != 0L) {
            if (helpButtonDirty != 0L) {
                dirtyFlags |= 0x400000L;
            }
            // The form state holds no flag for it (property 453): the help button stays shown, as
            // the default layout's registration entry is.
            helpButtonVisibility = View.VISIBLE;
        } else {
            // Never written to the view, since this branch runs only when the help mask is clear.
            helpButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x2083L) != 0L) {
            if (formState != null) {
                pinError = formState.getPinError();
            } else {
                pinError = null;
            }
            // A non-empty message turns the error slot of thirdLayout on, and an empty one turns
            // it off.
            pinErrorEnabled = !(pinError != null ? pinError.isEmpty() : false);
        } else {
            pinError = null;
            pinErrorEnabled = false;
        }
        long leftIconDirty = dirtyFlags & 0x2007L;
        if (leftIconDirty != 0L) {
            boolean logoutVisible;
            if (formState != null) {
                logoutVisible = formState.getLogoutVisible();
            } else {
                logoutVisible = false;
            }
            if (leftIconDirty != 0L) {
                dirtyFlags |= logoutVisible ? 524288L : 262144L;
            }
            // leftIcon carries the back-click listener and is hidden (GONE) whenever logoutVisible
            // is false or there is no form state.
            if (!logoutVisible) {
                leftIconVisibility = 8;
            } else {
                leftIconVisibility = 0;
            }
        } else {
            leftIconVisibility = 0;
        }
        long loadingDirty = dirtyFlags & 0x2803L;
        if (loadingDirty != 0L) {
            boolean loading;
            if (formState != null) {
                loading = formState.getLoading();
            } else {
                loading = false;
            }
            if (loadingDirty != 0L) {
                dirtyFlags |= loading ? 2228224L : 1114112L;
            }
            // While loading, the save button keeps its space but becomes invisible and the spinner
            // shows; otherwise the spinner is GONE.
            saveButtonVisibility = loading ? View.INVISIBLE : View.VISIBLE;
            if (!loading) {
                progressBarVisibility = 8;
            } else {
                progressBarVisibility = 0;
            }
        } else {
            saveButtonVisibility = View.VISIBLE;
            progressBarVisibility = 0;
        }
        if ((dirtyFlags & 0x2203L) != 0L) {
            if (formState != null) {
                passwordError = formState.getPasswordError();
            } else {
                passwordError = null;
            }
            // Same rule as for the PIN error: empty text switches the error display of firstLayout
            // off.
            passwordErrorEnabled = !(passwordError != null ? passwordError.isEmpty() : false);
        } else {
            passwordError = null;
            passwordErrorEnabled = false;
        }
        if ((dirtyFlags & 0x2403L) != 0L && formState != null) {
            password = formState.getPassword();
        } else {
            password = null;
        }
        if ((dirtyFlags & 0x2103L) != 0L && formState != null) {
            pin = formState.getPin();
        } else {
            pin = null;
        }
        if ((dirtyFlags & 0x2043L) != 0L && formState != null) {
            login = formState.getLogin();
        } else {
            login = null;
        }
        if ((dirtyFlags & 0x2023L) != 0L) {
            if (formState != null) {
                loginError = formState.getLoginError();
            } else {
                loginError = null;
            }
            // Same rule, applied to secondLayout and the login error.
            loginErrorEnabled = !(loginError != null ? loginError.isEmpty() : false);
        } else {
            loginError = null;
            loginErrorEnabled = false;
        }
        if ((dirtyFlags & 0x2013L) != 0L && formState != null) {
            passwordVisible = formState.getPasswordVisible();
        } else {
            passwordVisible = false;
        }
    } else {
        // Placeholders for a pass with no dirty bits; none of them reaches a view.
        logoutListener = null;
        login = null;
        toggleListener = null;
        syncListener = null;
        saveButtonVisibility = View.VISIBLE;
        saveListener = null;
        hintListener = null;
        helpListener = null;
        helpButtonVisibility = 0;
        credentialsEnabled = false;
        credentialsVisibility = 0;
        pinVisibility = View.VISIBLE;
        leftIconVisibility = 0;
        loginError = null;
        passwordError = null;
        password = null;
        pin = null;
        progressBarVisibility = 0;
        passwordVisible = false;
        passwordErrorEnabled = false;
        loginErrorEnabled = false;
        pinErrorEnabled = false;
        pinError = null;
    }
    // Listener assignment follows bit 0x2 and the full-rebind bit, not form-state changes, because
    // the holders depend only on the view model.
    if ((dirtyFlags & 0x2002L) != 0L) {
        this.helpButton.setOnClickListener(syncListener);
        this.leftIcon.setOnClickListener(logoutListener);
        this.rightIcon.setOnClickListener(toggleListener);
        this.saveButton.setOnClickListener(saveListener);
        this.statusView.setOnClickListener(helpListener);
        this.valueView.setOnClickListener(hintListener);
    }
    if ((dirtyFlags & 0x3003L) != 0L) {
        this.helpButton.setVisibility(helpButtonVisibility);
    }
    // One flag drives six views: the credential inputs, the three credential-side views and the
    // PIN layout.
    if ((dirtyFlags & 0x200bL) != 0L) {
        this.searchInput.setEnabled(credentialsEnabled);
        this.hintView.setVisibility(credentialsVisibility);
        this.nameInput.setEnabled(credentialsEnabled);
        this.statusView.setVisibility(credentialsVisibility);
        this.valueView.setVisibility(credentialsVisibility);
        this.thirdLayout.setVisibility(pinVisibility);
    }
    if ((0x2043L & dirtyFlags) != 0L) {
        // Writes login into searchInput; the text watcher attached below then carries user edits
        // back the other way.
        TextViewBindingAdapter.setText(this.searchInput, login);
    }
    // 0x2000 is set only by invalidateAll, so the watchers are attached once
    if ((0x2000L & dirtyFlags) != 0L) {
        // Each watcher feeds its inverse listener, which writes the edited value into the form
        // state. That in turn reports a property change and schedules the matching setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountFieldListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputListener);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, enabledSwitchListener);
    }
    // leftIcon visibility depends only on logoutVisible, bit 0x4.
    if ((dirtyFlags & 0x2007L) != 0L) {
        this.leftIcon.setVisibility(leftIconVisibility);
    }
    // The save button and spinner are updated together, so exactly one of them is shown for a
    // given loading value.
    if ((dirtyFlags & 0x2803L) != 0L) {
        this.saveButton.setVisibility(saveButtonVisibility);
        this.spinner.setVisibility(progressBarVisibility);
    }
    if ((0x2103L & dirtyFlags) != 0L) {
        // The PIN goes into amountField, which the amountField inverse listener reads back.
        TextViewBindingAdapter.setText(this.amountField, pin);
    }
    if ((dirtyFlags & 0x2403L) != 0L) {
        // The password goes into nameInput.
        TextViewBindingAdapter.setText(this.nameInput, password);
    }
    if ((0x2013L & dirtyFlags) != 0L) {
        // Reflects passwordVisible on enabledSwitch; the switch listener writes the opposite
        // direction.
        CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, passwordVisible);
    }
    if ((dirtyFlags & 0x2203L) != 0L) {
        // firstLayout shows the password error; bindErrorText receives null when there is no form
        // state.
        this.firstLayout.setErrorEnabled(passwordErrorEnabled);
        BindingAdapters.bindErrorText(this.firstLayout, passwordError);
    }
    if ((0x2023L & dirtyFlags) != 0L) {
        // secondLayout shows the login error.
        this.secondLayout.setErrorEnabled(loginErrorEnabled);
        BindingAdapters.bindErrorText(this.secondLayout, loginError);
    }
    if ((dirtyFlags & 0x2083L) != 0L) {
        // thirdLayout shows the PIN error; it is the same layout whose visibility follows
        // pinRequired.
        this.thirdLayout.setErrorEnabled(pinErrorEnabled);
        BindingAdapters.bindErrorText(this.thirdLayout, pinError);
    }
  }

  /**
   * Calls continueLogin on the bound view model. It is attached only while value is non-null.
   */
  public static final class PrimaryClickListener implements android.view.View.OnClickListener{
    /**
     * Replaced with the current view model on each rebind that has one, so the same holder stays
     * attached to saveButton across view-model swaps.
     */
    public LoginViewModel value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.continueLogin();
    }
  }
  /**
   * Forwards the click to onRegisterClick with the clicked view.
   */
  public static final class SenaryClickListener implements android.view.View.OnClickListener{
    /**
     * View model for valueView clicks.
     */
    public LoginViewModel value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.onRegisterClick(arg0);
    }
  }
  /**
   * Forwards the click to onSupportClick.
   */
  public static final class QuaternaryClickListener implements android.view.View.OnClickListener{
    /**
     * View model for statusView clicks.
     */
    public LoginViewModel value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.onSupportClick(arg0);
    }
  }
  /**
   * Forwards the click to togglePasswordVisibility with the clicked view; it is attached to
   * rightIcon, and its value is set on each rebind that has a view model.
   */
  public static final class TertiaryClickListener implements android.view.View.OnClickListener{
    public LoginViewModel value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.togglePasswordVisibility(arg0);
    }
  }
  /**
   * Forwards the click to onBackClick.
   */
  public static final class SeptenaryClickListener implements android.view.View.OnClickListener{
    /**
     * View model for leftIcon clicks; leftIcon is visible only while logoutVisible holds.
     */
    public LoginViewModel value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.onBackClick(arg0);
    }
  }
  /**
   * Forwards the click to onNextClick. It is attached to helpButton.
   */
  public static final class QuinaryClickListener implements android.view.View.OnClickListener{
    /**
     * View model for helpButton clicks.
     */
    public LoginViewModel value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.onNextClick(arg0);
    }
  }
}
