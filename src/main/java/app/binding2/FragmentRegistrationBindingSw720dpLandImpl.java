/*
 * Keeps the inputs, error hints, switch, click targets and progress bar of a registration layout
 * in step with the RegistrationForm returned by a RegistrationViewModel, in both directions.
 * Pending changes are kept as bits in mDirtyFlags. setModel sets one bit, invalidateAll sets a
 * full-refresh bit, and onChangeModelForm maps each observed form property id to a bit of its own.
 * executeBindings takes and clears those bits, calls only the form getters whose bits are set, and
 * writes the results to the views. The InverseBindingListener fields work the other way, copying
 * user edits from a view into a form setter, and the two nested click classes forward clicks to
 * the view model.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import registration.RegistrationForm;
import registration.RegistrationViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * mDirtyFlags uses 18 low bits. 0x1 means the form itself changed (field id 0), 0x2 means the
 * model was replaced, 0x4 through 0x10000 stand for one form property each, and 0x20000 means full
 * refresh. Almost every update mask also contains 0x3 and 0x20000, so a new model, a new form or
 * invalidateAll rewrites every bound view.
 */
public final class FragmentRegistrationBindingSw720dpLandImpl extends FragmentRegistrationBinding {
   /**
    * Puts four layout ids into binding-array slots 17 to 20 so that mapBindings can also return
    * those views. It is filled once, in the static block below.
    */
   @Nullable
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   /**
    * Reverse binding for notesInput, which writes its text into the form's phone property. When
    * there is no model, or the model has no form yet, the edit is dropped rather than stored.
    */
   public final InverseBindingListener addressWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(FragmentRegistrationBindingSw720dpLandImpl.this.notesInput);
         RegistrationViewModel model = FragmentRegistrationBindingSw720dpLandImpl.this.model;
         if (model != null) {
            RegistrationForm form = model.getForm();
            if (form != null) {
               form.setPhone(text);
            }
         }

      }
   };
   /**
    * Copies enabledSwitch's checked state into newUser. It then notifies id 623 on the form, which
    * onChangeModelForm turns into bit 0x8000, so the next pass writes the value back to the switch
    * through setChecked.
    */
   public final InverseBindingListener checkedListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         boolean checked = FragmentRegistrationBindingSw720dpLandImpl.this.enabledSwitch.isChecked();
         RegistrationViewModel model = FragmentRegistrationBindingSw720dpLandImpl.this.model;
         if (model != null) {
            RegistrationForm form = model.getForm();
            if (form != null) {
               form.setNewUser(checked);
               form.notifyPropertyChanged(623);
            }
         }

      }
   };
   /**
    * Reverse binding for pinEditText, which writes its text into lastName. It is skipped while the
    * model or its form is null.
    */
   public final InverseBindingListener codeWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(FragmentRegistrationBindingSw720dpLandImpl.this.pinEditText);
         RegistrationViewModel model = FragmentRegistrationBindingSw720dpLandImpl.this.model;
         if (model != null) {
            RegistrationForm form = model.getForm();
            if (form != null) {
               form.setLastName(text);
            }
         }

      }
   };
   /**
    * Reverse binding for addressInput, which writes its text into middleName. It is skipped while
    * the model or its form is null.
    */
   public final InverseBindingListener emailWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(FragmentRegistrationBindingSw720dpLandImpl.this.addressInput);
         RegistrationViewModel model = FragmentRegistrationBindingSw720dpLandImpl.this.model;
         if (model != null) {
            RegistrationForm form = model.getForm();
            if (form != null) {
               form.setMiddleName(text);
            }
         }

      }
   };
   /**
    * Reused from pass to pass. executeBindings creates it only once and afterwards just points its
    * value at the current model.
    */
   public FragmentRegistrationBindingSw720dpLandImpl.FirstClickHandler firstClickHandler;
   /**
    * Pending-change bits, read and written only while holding this object's lock. The field starts
    * with every bit set, and the constructor's invalidateAll replaces that with 0x20000 alone.
    */
   public long mDirtyFlags = -1L;
   /**
    * Reverse binding for nameInput, which writes its text into firstName. It is skipped while the
    * model or its form is null.
    */
   public final InverseBindingListener nameWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(FragmentRegistrationBindingSw720dpLandImpl.this.nameInput);
         RegistrationViewModel model = FragmentRegistrationBindingSw720dpLandImpl.this.model;
         if (model != null) {
            RegistrationForm form = model.getForm();
            if (form != null) {
               form.setFirstName(text);
            }
         }

      }
   };
   /**
    * Unlike the other views, this one is assigned in this class's constructor from slot 7 instead
    * of being passed to the superclass.
    */
   @NonNull
   public final TextInputEditText pinEditText;
   /**
    * Reverse binding for emailInput, which writes its text into password. It is skipped while the
    * model or its form is null.
    */
   public final InverseBindingListener phoneWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(FragmentRegistrationBindingSw720dpLandImpl.this.emailInput);
         RegistrationViewModel model = FragmentRegistrationBindingSw720dpLandImpl.this.model;
         if (model != null) {
            RegistrationForm form = model.getForm();
            if (form != null) {
               form.setPassword(text);
            }
         }

      }
   };
   /**
    * Cached in the same way as firstClickHandler; its value is repointed to the current model on
    * each pass that handles bit 0x2 or 0x20000.
    */
   public FragmentRegistrationBindingSw720dpLandImpl.SecondClickHandler secondClickHandler;
   /**
    * Reverse binding for phoneInput, which writes its text into inn. It is skipped while the model
    * or its form is null.
    */
   public final InverseBindingListener surnameWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(FragmentRegistrationBindingSw720dpLandImpl.this.phoneInput);
         RegistrationViewModel model = FragmentRegistrationBindingSw720dpLandImpl.this.model;
         if (model != null) {
            RegistrationForm form = model.getForm();
            if (form != null) {
               form.setInn(text);
            }
         }

      }
   };

   static {
      // These four slots come after slots 0 to 16, which mapBindings fills from the views' binding
      // tags. That makes 21 slots, the count passed to mapBindings in the constructor.
      viewIndexes.put(R.id.title, 17);
      viewIndexes.put(R.id.entrance, 18);
      viewIndexes.put(R.id.setPinText, 19);
      viewIndexes.put(R.id.agreementText, 20);
   }

   /**
    * mapBindings walks the view tree under root and returns an array of 21 views, found by binding
    * tag or through viewIndexes. The private constructor then casts that array into fields.
    */
   public FragmentRegistrationBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIndexes));
   }

   private FragmentRegistrationBindingSw720dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast has to match the view type actually found at that slot in the layout, or
      // construction fails with a ClassCastException. The order of the arguments has to follow the
      // superclass constructor's parameter order.
      super(bindingComponent, root, (TextView)bindings[20], (TextInputEditText)bindings[9], (TextInputEditText)bindings[13], (TextInputEditText)bindings[5], (TextInputEditText)bindings[11], (ImageView)bindings[1], (Button)bindings[15], (TextInputEditText)bindings[3], (ProgressBar)bindings[16], (SwitchCompat)bindings[14], (TextInputLayout)bindings[8], (TextInputLayout)bindings[12], (TextInputLayout)bindings[6], (TextInputLayout)bindings[2], (TextInputLayout)bindings[4], (TextInputLayout)bindings[10]);
      TextView entranceText = (TextView)bindings[18];
      TextView setPinText = (TextView)bindings[19];
      ConstraintLayout titleLayout = (ConstraintLayout)bindings[17];
      // Clears the tags that mapBindings used to locate each bound view, so those tags no longer
      // sit on the views once they are mapped.
      this.nameInput.setTag((Object)null);
      this.phoneInput.setTag((Object)null);
      this.emailInput.setTag((Object)null);
      this.addressInput.setTag((Object)null);
      this.avatarView.setTag((Object)null);
      this.saveButton.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.pinEditText = (TextInputEditText)bindings[7];
      this.pinEditText.setTag((Object)null);
      this.notesInput.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.enabledSwitch.setTag((Object)null);
      this.nameLayout.setTag((Object)null);
      this.phoneLayout.setTag((Object)null);
      this.emailLayout.setTag((Object)null);
      this.addressLayout.setTag((Object)null);
      this.notesLayout.setTag((Object)null);
      this.codeLayout.setTag((Object)null);
      // Ties root to this binding, so the binding can later be looked up from the root view.
      this.setRootTag(root);
      // Sets only the full-refresh bit and schedules a first pass. That pass attaches all watchers
      // and listeners and writes the initial values.
      this.invalidateAll();
   }

   // Marks the dirty bit that belongs to the changed form property.
   private boolean onChangeModelForm(RegistrationForm form, int fieldId) {
      // Returns true only for the ids listed here, and that result lets the data-binding runtime
      // schedule a rebind; any other id leaves the flags unchanged and returns false. For example,
      // fieldId 283 sets 0x10, and executeBindings tests that bit with mask 0x20013 to call
      // getPhone again and refresh notesInput.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      } else if (fieldId == 249) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
         return true;
      } else if (fieldId == 284) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
         return true;
      } else if (fieldId == 283) {
         synchronized (this) {
            this.mDirtyFlags |= 0x10L;
         }
         return true;
      } else if (fieldId == 337) {
         synchronized (this) {
            this.mDirtyFlags |= 0x20L;
         }
         return true;
      } else if (fieldId == 336) {
         synchronized (this) {
            this.mDirtyFlags |= 0x40L;
         }
         return true;
      } else if (fieldId == 275) {
         synchronized (this) {
            this.mDirtyFlags |= 0x80L;
         }
         return true;
      } else if (fieldId == 274) {
         synchronized (this) {
            this.mDirtyFlags |= 0x100L;
         }
         return true;
      } else if (fieldId == 218) {
         synchronized (this) {
            this.mDirtyFlags |= 0x200L;
         }
         return true;
      } else if (fieldId == 217) {
         synchronized (this) {
            this.mDirtyFlags |= 0x400L;
         }
         return true;
      } else if (fieldId == 340) {
         synchronized (this) {
            this.mDirtyFlags |= 0x800L;
         }
         return true;
      } else if (fieldId == 339) {
         synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
         }
         return true;
      } else if (fieldId == 262) {
         synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
         }
         return true;
      } else if (fieldId == 260) {
         synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
         }
         return true;
      } else if (fieldId == 623) {
         synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
         }
         return true;
      } else if (fieldId == 398) {
         synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
         }
         return true;
      } else {
         // Ids this binding does not observe.
         return false;
      }
   }

   /**
    * Takes a snapshot of the flags and clears them under the lock in a single step. A bit set by
    * another thread while the pass is running therefore stays for the next pass.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The model is read once here, and every later step uses this local copy.
      RegistrationViewModel model = this.model;
      String firstNameError;
      String phoneError;
      boolean phoneErrorEnabled;
      boolean lastNameErrorEnabled;
      boolean middleNameErrorEnabled;
      String middleNameError;
      boolean passwordErrorEnabled;
      boolean innErrorEnabled;
      SecondClickHandler registerHandler;
      int skipVisibility;
      String inn;
      int saveVisibility;
      int progressVisibility;
      String lastNameError;
      String lastName;
      FirstClickHandler skipHandler;
      String phone;
      String middleName;
      String innError;
      String passwordError;
      String password;
      String firstName;
      boolean firstNameErrorEnabled;
      boolean newUser;
      // When none of the 18 bits is set, control goes to the defaults below. Every apply mask lies
      // inside 0x3ffff, so in that case no view is touched.
      if ((0x3ffffL & dirtyFlags) != 0L) {
         // The handlers are prepared only when the model changed or on a full refresh, and only
         // with a non-null model. With a null model both stay null, so the apply step removes the
         // click listeners from avatarView and saveButton.
         if ((dirtyFlags & 0x20002L) != 0L && model != null) {
            skipHandler = this.firstClickHandler;
            if (skipHandler == null) {
               skipHandler = new FirstClickHandler();
               this.firstClickHandler = skipHandler;
            }
            skipHandler.value = model;
            registerHandler = this.secondClickHandler;
            if (registerHandler == null) {
               registerHandler = new SecondClickHandler();
               this.secondClickHandler = registerHandler;
            }
            registerHandler.value = model;
         } else {
            skipHandler = null;
            registerHandler = null;
         }
         RegistrationForm form;
         if (model != null) {
            form = model.getForm();
         } else {
            form = null;
         }
         // Observes whatever form the model returns now as local field 0, so its property
         // notifications reach onFieldChange(0, ...). Calling this on each pass moves the
         // observation to a new form once the model hands one out.
         this.updateRegistration(0, form);
         // A getter is called only when its own bit, 0x1, 0x2 or 0x20000 is set. Otherwise the
         // value stays null, and the apply step uses the same mask, so that null is never written
         // to the view.
         firstName = (dirtyFlags & 0x20403L) != 0L && form != null ? form.getFirstName() : null;
         // 8 is View.GONE and 0 is View.VISIBLE. The progress bar stays gone unless loading is
         // true.
         progressVisibility = 8;
         // Bit 0x4 is property 249, which getShowErrors reads. When showErrors is true avatarView
         // is visible (0), and when it is false avatarView is gone (8). A null form counts as
         // false.
         long skipDirty = dirtyFlags & 0x20007L;
         if (skipDirty != 0L) {
            boolean skipVisible;
            if (form != null) {
               skipVisible = form.getShowErrors();
            } else {
               skipVisible = false;
            }
            if (skipDirty != 0L) {
               dirtyFlags |= skipVisible ? 2097152L : 1048576L;
            }
            if (!skipVisible) {
               skipVisibility = 8;
            } else {
               skipVisibility = 0;
            }
         } else {
            skipVisibility = 0;
         }
         if ((dirtyFlags & 0x24003L) != 0L && form != null) {
            inn = form.getInn();
         } else {
            inn = null;
         }
         // Bit 0x10000 is property 398, which getLoading reads. Loading true gives save 8 and
         // progress 0, and loading false gives save 0 and progress 8, so exactly one of the two is
         // shown. The zeros in the else branch are never applied, because the apply step tests the
         // same mask.
         long loadingDirty = dirtyFlags & 0x30003L;
         if (loadingDirty != 0L) {
            boolean loading;
            if (form != null) {
               loading = form.getLoading();
            } else {
               loading = false;
            }
            if (loadingDirty != 0L) {
               dirtyFlags |= loading ? 8912896L : 4456448L;
            }
            if (loading) {
               saveVisibility = 8;
            } else {
               saveVisibility = 0;
            }
            if (loading) {
               progressVisibility = 0;
            }
         } else {
            saveVisibility = 0;
            progressVisibility = 0;
         }
         if ((dirtyFlags & 0x20203L) != 0L) {
            if (form != null) {
               firstNameError = form.getFirstNameError();
            } else {
               firstNameError = null;
            }
            // The hint is enabled unless the message is non-null and has no characters. A null
            // message gives true, and a message such as "Required" also gives true. The same rule
            // is used for the five other error fields below.
            firstNameErrorEnabled = !(firstNameError != null ? firstNameError.isEmpty() : false);
         } else {
            firstNameError = null;
            firstNameErrorEnabled = false;
         }
         if ((dirtyFlags & 0x2000bL) != 0L) {
            if (form != null) {
               phoneError = form.getPhoneError();
            } else {
               phoneError = null;
            }
            phoneErrorEnabled = !(phoneError != null ? phoneError.isEmpty() : false);
         } else {
            phoneError = null;
            phoneErrorEnabled = false;
         }
         if ((dirtyFlags & 0x22003L) != 0L) {
            if (form != null) {
               innError = form.getInnError();
            } else {
               innError = null;
            }
            innErrorEnabled = !(innError != null ? innError.isEmpty() : false);
         } else {
            innError = null;
            innErrorEnabled = false;
         }
         if ((dirtyFlags & 0x20013L) != 0L && form != null) {
            phone = form.getPhone();
         } else {
            phone = null;
         }
         if ((dirtyFlags & 0x20083L) != 0L) {
            if (form != null) {
               lastNameError = form.getLastNameError();
            } else {
               lastNameError = null;
            }
            lastNameErrorEnabled = !(lastNameError != null ? lastNameError.isEmpty() : false);
         } else {
            lastNameError = null;
            lastNameErrorEnabled = false;
         }
         if ((dirtyFlags & 0x21003L) != 0L && form != null) {
            middleName = form.getMiddleName();
         } else {
            middleName = null;
         }
         if ((dirtyFlags & 0x20043L) != 0L && form != null) {
            password = form.getPassword();
         } else {
            password = null;
         }
         if ((dirtyFlags & 0x20103L) != 0L && form != null) {
            lastName = form.getLastName();
         } else {
            lastName = null;
         }
         if ((dirtyFlags & 0x20803L) != 0L) {
            if (form != null) {
               middleNameError = form.getMiddleNameError();
            } else {
               middleNameError = null;
            }
            middleNameErrorEnabled = !(middleNameError != null ? middleNameError.isEmpty() : false);
         } else {
            middleNameError = null;
            middleNameErrorEnabled = false;
         }
         if ((dirtyFlags & 0x20023L) != 0L) {
            if (form != null) {
               passwordError = form.getPasswordError();
            } else {
               passwordError = null;
            }
            passwordErrorEnabled = !(passwordError != null ? passwordError.isEmpty() : false);
         } else {
            passwordError = null;
            passwordErrorEnabled = false;
         }
         // Bit 0x8000 is property 623, the same id checkedListener notifies.
         if ((dirtyFlags & 0x28003L) != 0L && form != null) {
            newUser = form.isNewUser();
         } else {
            newUser = false;
         }
      } else {
         // These defaults are never written to any view, because no apply mask matches when this
         // branch runs.
         middleName = null;
         password = null;
         lastName = null;
         phone = null;
         inn = null;
         firstNameErrorEnabled = false;
         newUser = false;
         progressVisibility = 0;
         skipHandler = null;
         registerHandler = null;
         firstName = null;
         skipVisibility = 0;
         saveVisibility = 0;
         middleNameError = null;
         passwordError = null;
         lastNameError = null;
         innError = null;
         innErrorEnabled = false;
         lastNameErrorEnabled = false;
         phoneErrorEnabled = false;
         passwordErrorEnabled = false;
         middleNameErrorEnabled = false;
         firstNameError = null;
         phoneError = null;
      }
      // Each view is written only when its mask matched, and that is the same mask that guarded
      // the matching getter above. A value is therefore never applied unless it was just read.
      if ((dirtyFlags & 0x20403L) != 0L) {
         TextViewBindingAdapter.setText(this.nameInput, firstName);
      }
      // The reverse listeners are attached only on a full refresh. The constructor triggers one,
      // so they are in place from the first pass, and setModel alone never re-attaches them.
      if ((dirtyFlags & 0x20000L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
         TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.surnameWatcher);
         TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.phoneWatcher);
         TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, this.emailWatcher);
         TextViewBindingAdapter.setTextWatcher(this.pinEditText, null, null, null, this.codeWatcher);
         TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, this.addressWatcher);
         CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, this.checkedListener);
      }
      if ((dirtyFlags & 0x24003L) != 0L) {
         TextViewBindingAdapter.setText(this.phoneInput, inn);
      }
      if ((dirtyFlags & 0x20043L) != 0L) {
         TextViewBindingAdapter.setText(this.emailInput, password);
      }
      if ((dirtyFlags & 0x21003L) != 0L) {
         TextViewBindingAdapter.setText(this.addressInput, middleName);
      }
      // avatarView clicks go to onSkipClick, and saveButton clicks go to register.
      if ((dirtyFlags & 0x20002L) != 0L) {
         this.avatarView.setOnClickListener(skipHandler);
         this.saveButton.setOnClickListener(registerHandler);
      }
      if ((dirtyFlags & 0x20007L) != 0L) {
         // avatarView follows showErrors, as computed above.
         this.avatarView.setVisibility(skipVisibility);
      }
      if ((dirtyFlags & 0x30003L) != 0L) {
         this.saveButton.setVisibility(saveVisibility);
         this.progressBar.setVisibility(progressVisibility);
      }
      if ((0x20103L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.pinEditText, lastName);
      }
      if ((dirtyFlags & 0x20013L) != 0L) {
         TextViewBindingAdapter.setText(this.notesInput, phone);
      }
      if ((0x28003L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, newUser);
      }
      // Error layouts and their sources: nameLayout takes the first-name error, phoneLayout the
      // inn error, emailLayout the last-name error, addressLayout the phone error, notesLayout the
      // password error, and codeLayout the middle-name error.
      if ((dirtyFlags & 0x20203L) != 0L) {
         this.nameLayout.setErrorEnabled(firstNameErrorEnabled);
         BindingAdapters.setError(this.nameLayout, firstNameError);
      }
      if ((dirtyFlags & 0x22003L) != 0L) {
         this.phoneLayout.setErrorEnabled(innErrorEnabled);
         BindingAdapters.setError(this.phoneLayout, innError);
      }
      if ((dirtyFlags & 0x20083L) != 0L) {
         this.emailLayout.setErrorEnabled(lastNameErrorEnabled);
         BindingAdapters.setError(this.emailLayout, lastNameError);
      }
      if ((dirtyFlags & 0x2000bL) != 0L) {
         this.addressLayout.setErrorEnabled(phoneErrorEnabled);
         BindingAdapters.setError(this.addressLayout, phoneError);
      }
      if ((0x20023L & dirtyFlags) != 0L) {
         this.notesLayout.setErrorEnabled(passwordErrorEnabled);
         BindingAdapters.setError(this.notesLayout, passwordError);
      }
      if ((dirtyFlags & 0x20803L) != 0L) {
         this.codeLayout.setErrorEnabled(middleNameErrorEnabled);
         BindingAdapters.setError(this.codeLayout, middleNameError);
      }
   }

   /**
    * Reports whether any bit is still waiting for executeBindings.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * Replaces all flags with 0x20000 alone. Nothing is lost, because that bit appears in every
    * mask that executeBindings tests.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 131072L;
      }

      // Asks the runtime to run executeBindings again.
      this.requestRebind();
   }

   /**
    * The form is the only observable registered, as local field 0 through updateRegistration, so
    * any other local id is ignored.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeModelForm((RegistrationForm)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Only id 617 is handled here and routed to setModel. Any other id returns false so the caller
    * knows it was not consumed.
    */
   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      if (617 == variableId) {
         this.setModel((RegistrationViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Sets bit 0x2, which makes the next pass re-read the form, rebuild the click handlers and
    * rewrite every bound view. It also notifies 617 so that observers of this binding see the
    * change.
    */
   @Override
   public final void setModel(@Nullable RegistrationViewModel model) {
      this.model = model;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(617);
      super.requestRebind();
   }

   /**
    * Forwards avatarView clicks to the view model. value is assigned in executeBindings before
    * this object is set as a listener.
    */
   public static final class FirstClickHandler implements View.OnClickListener {
      public RegistrationViewModel value;

      @Override
      public final void onClick(View view) {
         // Calls onSkipClick on the model stored in value.
         this.value.onSkipClick(view);
      }
   }

   /**
    * Forwards saveButton clicks to the view model. value is assigned in executeBindings before
    * this object is set as a listener.
    */
   public static final class SecondClickHandler implements View.OnClickListener {
      public RegistrationViewModel value;

      @Override
      public final void onClick(View view) {
         // Calls register on the model stored in value.
         this.value.register(view);
      }
   }
}
