/*
 * Sets up Hilt dependency injection for the receipt comment dialog, which must extend this base. A
 * per-fragment component is built lazily on first demand and handed out through
 * generatedComponent. On attach, the host context is wrapped so that getContext and inflated
 * layouts go through that component, and then the dialog is injected once. The context wrapper and
 * the injected flag last for the fragment's lifetime, and the Activity overload of onAttach
 * refuses a second, different activity.
 */
package app.receipt.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.Preconditions;

public abstract class ReceiptCommentDialogBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Built at most once, by double-checked locking in generatedComponent; volatile makes a manager
    * built on one thread fully visible to another thread that reads it without taking
    * componentLock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so the two onAttach overloads, which may both run during one attach,
    * inject only once.
    */
   public boolean injected = false;
   /**
    * Created on the first attach and never reset here, so it keeps wrapping the first host
    * context.
    */
   public ContextWrapper contextWrapper;
   /**
    * Only becomes true inside initContextWrapper, right after contextWrapper is set, so a true
    * value means the wrapper exists.
    */
   public boolean usesWrappedContext;

   /**
    * The wrapper is built around super.getContext() as it is at the first call, which is why both
    * onAttach overloads call this only after super.onAttach.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // The outer check skips the lock once the manager exists; the inner check stops a thread
      // that waited on the lock from building a second one.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment has no host context and the flag is off; with the flag
      // on, the stored wrapper is still returned after detach, and initContextWrapper then does
      // nothing.
      if (super.getContext() == null && !this.usesWrappedContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the fragment's usual factory to Hilt so view models can be built with injected
      // dependencies.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      // super.onAttach runs first so super.getContext() is available when the wrapper is built.
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // A component that does not implement this injector interface fails here with
         // ClassCastException.
         ReceiptCommentInjector injector = (ReceiptCommentInjector)this.generatedComponent();
         // the cast makes sure this base only serves ReceiptCommentDialog
         ReceiptCommentDialog dialog = (ReceiptCommentDialog)this;
         injector.inject();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a context that wraps it, so views inflated for this dialog get
      // a context tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Example: first attached to activity A, the wrapper holds A; if the same instance later
      // attaches to activity B, findActivity returns A, not B, and the check below fails with
      // IllegalStateException. With no wrapper yet, any activity passes.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ReceiptCommentInjector injector = (ReceiptCommentInjector)this.generatedComponent();
         // the cast makes sure this base only serves ReceiptCommentDialog
         ReceiptCommentDialog dialog = (ReceiptCommentDialog)this;
         injector.inject();
      }

   }
}
