/*
 * Binds a password reset screen's views to a ResetPasswordViewModel and its
 * ResetPasswordFormState. Form values drive the icon, submit button, progress bar, input text,
 * status text and input error, and typing in the input field writes the phone value back into the
 * form. Changes arrive through setViewModel or onFieldChange, each of which ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask overlaps them. Bit 0x80 is part of every mask, so a full refresh
 * touches everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.BindingAdapters;
import app.passwordreset.ResetPasswordFormState;
import app.passwordreset.ResetPasswordViewModel;

public final class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {
  /**
   * Maps the view id title to slot 7 of the eight-slot array that mapBindings fills; slot 0 is the
   * root layout and slots 1 to 6 go to the superclass.
   */
  @Nullable
  public static final SparseIntArray TITLE_MAP = new SparseIntArray();

  /**
   * Created once by executeBindings and reused; later passes only repoint its item at the current
   * view model.
   */
  public NextClickListener nextListener;

  public PrevClickListener prevListener;

  /**
   * Sends submit button clicks to the view model's process method.
   */
  public static final class NextClickListener implements View.OnClickListener {
    @Nullable
    public ResetPasswordViewModel item;

    @Override
    public void onClick(View arg0) {
      // item is set before this listener reaches a view, because executeBindings attaches null
      // instead whenever there is no view model.
      item.process(arg0);
    }
  }

  /**
   * Sends icon image clicks to the view model's onSubmitClick method.
   */
  public static final class PrevClickListener implements View.OnClickListener {
    @Nullable
    public ResetPasswordViewModel item;

    @Override
    public void onClick(View arg0) {
      item.onSubmitClick(arg0);
    }
  }

  /**
   * Pending-change bits, guarded by this object's lock: 0x1 for form field id 0, 0x2 for a new
   * view model, 0x4 to 0x40 for single form properties, 0x80 for a full refresh. Starting at -1
   * makes every bit read as set until invalidateAll replaces it.
   */
  public long mDirtyFlags = -1L;

  /**
   * Does nothing while the view model or its form is null.
   */
  public final InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.form.phone
      FragmentResetPasswordBinding binding = FragmentResetPasswordBindingImpl.this;
      String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.inputField);
      ResetPasswordViewModel viewModel = binding.viewModel;
      if (viewModel != null) {
        ResetPasswordFormState viewModelForm = viewModel.getForm();
        if (viewModelForm != null) {
          viewModelForm.setPhone(callbackArg_0);
        }
      }
    }
  };

  static {
    TITLE_MAP.put(R.id.title, 7);
  }

  public FragmentResetPasswordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings collects 8 views from the inflated tree, using TITLE_MAP for the view that
    // carries the title id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, TITLE_MAP));
  }

  private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[5], (ImageView) bindings[1],
        (TextInputEditText) bindings[4], (ProgressBar) bindings[6], (TextView) bindings[2],
        (TextInputLayout) bindings[3]);
    // Clears the binding tags that mapBindings used to find these views.
    this.submitButton.setTag(null);
    this.iconImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.inputField.setTag(null);
    this.loadingProgress.setTag(null);
    this.statusText.setTag(null);
    this.inputLayout.setTag(null);
    setRootTag(root);
    // Schedules the first bind; 0x80 makes it refresh every view and install the text watcher.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has views to update.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags; 0x80 alone is enough, since every mask in
      // executeBindings includes it.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = false;
    switch(variableId) {
    // 617 is the only id this class accepts, and it is routed to setViewModel; any other id
    // returns false so the caller knows it was not consumed.
    case 617: {
      variableSet = true;
      this.setViewModel((ResetPasswordViewModel) variable);
      break;
    }
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ResetPasswordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 is in every mask except the watcher's, so a new view model refreshes every view and
      // the click listeners (mask 0x82), but does not reinstall the text watcher.
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the form that executeBindings registers with updateRegistration(0, ...);
      // no other slot is registered.
      case 0 :
        return onChangeViewModelForm((ResetPasswordFormState) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelForm(ResetPasswordFormState viewModelForm, int fieldId) {
    // Each property id sets one bit for one view: 249 sets 0x4 for the icon (mask 0x87), 572 sets
    // 0x8 for status text (0x8b), 354 sets 0x10 for the error (0x93), 353 sets 0x20 for the input
    // text (0xa3), and 398 sets 0x40 for loading (0xc3). Bit 0x1 appears in all five masks.
    // Unknown ids return false and leave the flags alone.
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
    else if (fieldId == 572) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 354) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 353) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 398) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives during this pass
      // sets a fresh bit, which causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResetPasswordViewModel viewModel = this.viewModel;
    NextClickListener nextClick;
    PrevClickListener prevClick;
    int iconVisibility;
    int progressVisibility;
    int submitVisibility;
    String viewModelFormInfo;
    String viewModelFormPhone;
    String viewModelFormError;

    if ((dirtyFlags & 0xffL) != 0) {
      // Listeners are rebuilt only for a new view model or a full refresh. With no view model,
      // both stay null and the views lose their click handlers.
      if ((dirtyFlags & 0x82L) != 0 && viewModel != null) {
        nextClick = this.nextListener;
        if (nextClick == null) {
          nextClick = new NextClickListener();
          this.nextListener = nextClick;
        }
        nextClick.item = viewModel;
        prevClick = this.prevListener;
        if (prevClick == null) {
          prevClick = new PrevClickListener();
          this.prevListener = prevClick;
        }
        prevClick.item = viewModel;
      } else {
        nextClick = null;
        prevClick = null;
      }

      ResetPasswordFormState viewModelForm = null;
      if (viewModel != null) {
        viewModelForm = viewModel.getForm();
      }
      // Running this on each pass keeps the observation on the form the view model returns now, so
      // that form's property changes come back through onFieldChange.
      updateRegistration(0, viewModelForm);

      viewModelFormError = (dirtyFlags & 0x93L) != 0 && viewModelForm != null ? viewModelForm.getError() : null;

      if ((dirtyFlags & 0x87L) != 0) {
        // A null form counts as not enabled, which leaves the icon GONE.
        boolean viewModelFormValid = viewModelForm != null && viewModelForm.getEnabled();
        dirtyFlags |= viewModelFormValid ? 0x200L : 0x100L;
        iconVisibility = viewModelFormValid ? View.VISIBLE : View.GONE;
      } else {
        iconVisibility = 0;
      }

      if ((dirtyFlags & 0xc3L) != 0) {
        // For example, a loading change (id 398) sets only 0x40. 0x40 & 0xc3 is nonzero while 0x40
        // & 0x87 is zero, so only the progress bar and submit button are touched. A null form
        // counts as not loading.
        boolean viewModelFormLoading = viewModelForm != null && viewModelForm.getLoading();
        dirtyFlags |= viewModelFormLoading ? 0x2800L : 0x1400L;
        progressVisibility = viewModelFormLoading ? View.VISIBLE : View.GONE;
        submitVisibility = viewModelFormLoading ? View.GONE : View.VISIBLE;
      } else {
        progressVisibility = 0;
        submitVisibility = 0;
      }

      viewModelFormPhone = (dirtyFlags & 0xa3L) != 0 && viewModelForm != null ? viewModelForm.getPhone() : null;
      viewModelFormInfo = (dirtyFlags & 0x8bL) != 0 && viewModelForm != null ? viewModelForm.getInfo() : null;
    } else {
      viewModelFormInfo = null;
      nextClick = null;
      prevClick = null;
      iconVisibility = 0;
      submitVisibility = 0;
      viewModelFormError = null;
      progressVisibility = 0;
      viewModelFormPhone = null;
    }

    if ((dirtyFlags & 0x82L) != 0) {
      this.submitButton.setOnClickListener(nextClick);
      this.iconImage.setOnClickListener(prevClick);
    }
    if ((dirtyFlags & 0xc3L) != 0) {
      this.submitButton.setVisibility(submitVisibility);
      this.loadingProgress.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x87L) != 0) {
      this.iconImage.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0xa3L) != 0) {
      TextViewBindingAdapter.setText(this.inputField, viewModelFormPhone);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Only a full-refresh pass installs the watcher; it stays on inputField through later
      // passes.
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x8bL) != 0) {
      TextViewBindingAdapter.setText(this.statusText, viewModelFormInfo);
    }
    if ((dirtyFlags & 0x93L) != 0) {
      BindingAdapters.bindErrorText(this.inputLayout, viewModelFormError);
    }
  }
}
