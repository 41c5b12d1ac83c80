/*
 * Binds a PrintByFdViewModel, held in form, to a code-entry dialog. Typed text goes into
 * form.errorMessage2 through TextChangeListener and comes back into codeInput, while statusMessage
 * feeds the error text of codeInputLayout. Both LiveData fields are registered in slots 0 and 1,
 * and their changes arrive in onFieldChange as bits in mDirtyFlags. executeBindings clears those
 * bits under the lock and refreshes only the views they select, and two click listeners post
 * events or a status message.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.base.Event;
import app.format.BindingAdapters;
import app.printdialog.PrintByFdViewModel;

public final class DialogPrintByFdBindingImpl extends DialogPrintByFdBinding {
   @Nullable
   public static final android.util.SparseIntArray sViewsWithIds;
   public ResetClickListener listenerReset;
   public SubmitClickListener listenerSubmit;
   public final TextChangeListener textWatcher;
   /**
    * The bits are 1 (statusMessage changed), 2 (errorMessage2 changed), 4 (form set) and 8 (full
    * rebind). The -1 is replaced by invalidateAll at the end of the constructor.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // mapBindings fills 6 slots; slot 5 comes from this id and is not passed on, while slots 0
      // to 4 are the root and the four bound views.
      sViewsWithIds.put(R.id.textView3, 5);
   }

   public DialogPrintByFdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private DialogPrintByFdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[1], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
      this.textWatcher = new DialogPrintByFdBindingImpl.TextChangeListener();
      this.mDirtyFlags = -1L;
      this.confirmButton.setTag(null);
      this.titleText.setTag(null);
      this.codeInput.setTag(null);
      ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      this.codeInputLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void setForm(@Nullable PrintByFdViewModel form) {
      this.form = form;
      synchronized (this) {
         // Bit 4 is in each of the masks 15, 13, 14 and 12, so a new form refreshes status text,
         // input text and listeners.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(617);
      super.requestRebind();
   }

   /**
    * Only fieldId 0 marks statusMessage dirty; any other id returns false and causes no rebind.
    */
   public final boolean markFieldDirty(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Flags are copied and zeroed together under the lock, so bits set during this pass wait
         // for the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PrintByFdViewModel viewModel = this.form;
      String statusText;
      String inputText;
      boolean errorEnabled;
      ResetClickListener resetListener;
      SubmitClickListener submitListener;
      if ((15L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 13L) != 0L) {
            LiveData statusMessage;
            if (viewModel != null) {
               statusMessage = viewModel.statusMessage;
            } else {
               statusMessage = null;
            }

            // With no form the slot is cleared and statusText stays null.
            this.updateLiveDataRegistration(0, statusMessage);
            if (statusMessage != null) {
               statusText = (String) statusMessage.getValue();
            } else {
               statusText = null;
            }
         } else {
            statusText = null;
         }

         if ((dirtyFlags & 14L) != 0L) {
            LiveData errorMessage2;
            if (viewModel != null) {
               errorMessage2 = viewModel.errorMessage2;
            } else {
               errorMessage2 = null;
            }

            this.updateLiveDataRegistration(1, errorMessage2);
            // The error flag below treats null as not empty: null gives true, "" gives false,
            // "123" gives true.
            if (errorMessage2 != null) {
               inputText = (String) errorMessage2.getValue();
            } else {
               inputText = null;
            }

            // The error stays enabled unless the field is empty
            errorEnabled = !(inputText != null ? inputText.isEmpty() : false);
         } else {
            inputText = null;
            errorEnabled = false;
         }

         // Without a form both listeners stay null, and the calls below detach the old ones.
         if ((dirtyFlags & 12L) != 0L && viewModel != null) {
            resetListener = this.listenerReset;
            if (resetListener == null) {
               resetListener = new ResetClickListener();
               this.listenerReset = resetListener;
            }

            resetListener.viewModel = viewModel;
            submitListener = this.listenerSubmit;
            if (submitListener == null) {
               submitListener = new SubmitClickListener();
               this.listenerSubmit = submitListener;
            }

            submitListener.viewModel = viewModel;
         } else {
            resetListener = null;
            submitListener = null;
         }
      } else {
         statusText = null;
         inputText = null;
         resetListener = null;
         submitListener = null;
         errorEnabled = false;
      }

      // Clicks on titleText reach the reset listener, and clicks on confirmButton reach the submit
      // listener.
      if ((12L & dirtyFlags) != 0L) {
         this.confirmButton.setOnClickListener(submitListener);
         this.titleText.setOnClickListener(resetListener);
      }

      if ((dirtyFlags & 14L) != 0L) {
         // TextChangeListener's write to errorMessage2 returns here through bit 2.
         // TextViewBindingAdapter.setText leaves codeInput alone when the text already matches, so
         // the echo does not loop.
         TextViewBindingAdapter.setText(this.codeInput, inputText);
         this.codeInputLayout.setErrorEnabled(errorEnabled);
      }

      if ((8L & dirtyFlags) != 0L) {
         // Bit 8 comes only from invalidateAll, so the watcher is attached once per full rebind.
         TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.textWatcher);
      }

      if ((dirtyFlags & 13L) != 0L) {
         // Also called with a null statusText whenever bit 1, 4 or 8 is set.
         BindingAdapters.bindErrorText(this.codeInputLayout, statusText);
      }

   }

   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   public final void invalidateAll() {
      synchronized (this) {
         // Only bit 8 is set, yet every mask in executeBindings contains it.
         this.mDirtyFlags = 8L;
      }

      super.requestRebind();
   }

   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch (localFieldId) {
         case 0:
            changed = this.markFieldDirty(fieldId);
            break;
         case 1:
            // Slot 1 is errorMessage2; slots other than 0 and 1 are never registered and return
            // false.
            changed = this.onChangeFormErrorMessage2((MutableLiveData) object, fieldId);
      }

      return changed;
   }

   private boolean onChangeFormErrorMessage2(MutableLiveData<String> errorMessage2, int fieldId) {
      boolean changed = true;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      if (617 == variableId) {
         this.setForm((PrintByFdViewModel) value);
      } else {
         handled = false;
      }

      return handled;
   }

   public static final class ResetClickListener implements View.OnClickListener {
      public PrintByFdViewModel viewModel;

      public ResetClickListener() {
      }

      public final void onClick(View view) {
         // A new Object makes each click a distinct event; the listener is attached only after
         // executeBindings has set viewModel.
         this.viewModel.errorEvent.postValue(new Event<>(new Object()));
      }
   }

   public static final class SubmitClickListener implements View.OnClickListener {
      public PrintByFdViewModel viewModel;

      public SubmitClickListener() {
      }

      public final void onClick(View view) {
         PrintByFdViewModel viewModel = this.viewModel;
         CharSequence text = (CharSequence) viewModel.errorMessage2.getValue();
         // Example: an empty or unset value posts the field_empty_error string to statusMessage,
         // which returns through slot 0 and bit 1 to bindErrorText; "42" posts resultEvent
         // instead.
         if (text != null && text.length() != 0) {
            viewModel.resultEvent.postValue(new Event<>(new Object()));
         } else {
            viewModel.statusMessage.postValue(viewModel.appContext.getString(R.string.field_empty_error));
         }

      }
   }

   // Writes the edited text back into the view model (two-way binding)
   private final class TextChangeListener implements InverseBindingListener {
      public final void onChange() {
         PrintByFdViewModel form = DialogPrintByFdBindingImpl.this.form;
         String text = TextViewBindingAdapter.getTextString(DialogPrintByFdBindingImpl.this.codeInput);
         if (form != null) {
            MutableLiveData<String> errorMessage2 = form.errorMessage2;
            if (errorMessage2 != null) {
               // setValue dispatches immediately, unlike postValue, so the change reaches
               // onFieldChange slot 1 and marks bit 2 on this same call.
               errorMessage2.setValue(text);
            }
         }

      }
   }
}
