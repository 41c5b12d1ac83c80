/*
 * Binds a LoyaltySaveViewModel to two clickable views: after setDetail or invalidateAll,
 * executeBindings attaches cached listeners that post an Event to the model's LiveData. Clicking
 * actionButton posts to resultEvent, and clicking captionText posts to errorEvent. Dirty bits are
 * ORed in under the object lock, then taken and cleared at the start of each pass.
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

import com.melrinia.cashdesk.android.activity.R;

import app.base.Event;
import app.dialog.loyaltysave.LoyaltySaveViewModel;

public final class DialogLoyaltySaveBindingImpl extends DialogLoyaltySaveBinding {
   @Nullable
   public static final android.util.SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public DialogLoyaltySaveBindingImpl.ConfirmClickListener listenerConfirm;
   public DialogLoyaltySaveBindingImpl.CancelClickListener listenerCancel;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.textView3, 3);
   }

   public DialogLoyaltySaveBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      // Four slots: 0 is the root layout, 1 the caption, 2 the button, and 3 the id-only view from
      // sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private DialogLoyaltySaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(root, (Button) bindings[2], (TextView) bindings[1], bindingComponent);
      // All bits start set; invalidateAll below narrows this to 2.
      this.mDirtyFlags = -1L;
      this.actionButton.setTag(null);
      this.captionText.setTag(null);
      ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void setDetail(@Nullable LoyaltySaveViewModel detail) {
      this.detail = detail;
      synchronized (this) {
         // Bit 1 marks a model change and invalidateAll uses bit 2; executeBindings acts on
         // either.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(617);
      super.requestRebind();
   }

   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Taking and zeroing the flags under the lock means a setDetail during this pass
         // schedules another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LoyaltySaveViewModel viewModel = this.detail;
      DialogLoyaltySaveBindingImpl.ConfirmClickListener confirmListener = null;
      DialogLoyaltySaveBindingImpl.CancelClickListener cancelListener = null;
      long changedFlags = 3L & dirtyFlags;
      // Listeners are created once and reused, only re-pointed at the current model; a null model
      // leaves both null.
      if (changedFlags != 0L && viewModel != null) {
         confirmListener = this.listenerConfirm;
         if (confirmListener == null) {
            confirmListener = new DialogLoyaltySaveBindingImpl.ConfirmClickListener();
            this.listenerConfirm = confirmListener;
         }

         confirmListener.viewModel = viewModel;
         cancelListener = this.listenerCancel;
         if (cancelListener == null) {
            cancelListener = new DialogLoyaltySaveBindingImpl.CancelClickListener();
            this.listenerCancel = cancelListener;
         }

         cancelListener.viewModel = viewModel;
      }

      // Also runs for a null model, which clears both click handlers.
      if (changedFlags != 0L) {
         this.actionButton.setOnClickListener(cancelListener);
         this.captionText.setOnClickListener(confirmListener);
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
         this.mDirtyFlags = 2L;
      }

      super.requestRebind();
   }

   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable slots are registered, so there are never field changes to handle.
      return false;
   }

   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      if (617 == variableId) {
         // A non-null value of another type throws ClassCastException here.
         this.setDetail((LoyaltySaveViewModel) value);
      } else {
         handled = false;
      }

      return handled;
   }

   public static final class CancelClickListener implements View.OnClickListener {
      public LoyaltySaveViewModel viewModel;

      public CancelClickListener() {
      }

      public final void onClick(View view) {
         // Each click posts a fresh Object payload that holds no data, only the signal; postValue
         // delivers it on the main thread.
         this.viewModel.resultEvent.postValue(new Event<>(new Object()));
      }
   }

   public static final class ConfirmClickListener implements View.OnClickListener {
      public LoyaltySaveViewModel viewModel;

      public ConfirmClickListener() {
      }

      public final void onClick(View view) {
         // Unlike the cancel listener, this one posts to errorEvent.
         this.viewModel.errorEvent.postValue(new Event<>(new Object()));
      }
   }
}
