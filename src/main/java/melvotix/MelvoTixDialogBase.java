/*
 * Gives the dialog subclass Hilt injection while extending DialogFragment directly. A per-fragment
 * component is built lazily and thread-safely; on attach, the host context is wrapped once and the
 * dialog is injected once through that component. getContext and the layout inflater hand out
 * contexts tied to the component. The Activity overload of onAttach rejects a second, different
 * host activity, because the wrapper from the first attach is kept.
 */
package melvotix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.dialog.melvoTixDialog.MelvoTixDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class MelvoTixDialogBase extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Volatile so that the unlocked read in generatedComponent sees either null or a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Flipped before injecting, so a second onAttach call for the same attach skips injection.
    */
   public boolean injected = false;
   /**
    * Built on the first attach and kept, so it always wraps the first host context.
    */
   public ContextWrapper contextWrapper;
   /**
    * True only after initContextWrapper has also stored contextWrapper.
    */
   public boolean usesWrappedContext;

   public MelvoTixDialogBase() {
   }

   /**
    * Passes the layout resource id to DialogFragment, which inflates it as the content view.
    */
   public MelvoTixDialogBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      // The first null test avoids locking once the manager exists; the second, under the lock,
      // stops a thread that waited from creating another.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   /**
    * Runs its body only once and builds the wrapper from super.getContext(), so both onAttach
    * overloads call it after super.onAttach.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // The null branch is taken only with no host context and the flag off; with the flag on, the
      // stored wrapper comes back even after detach.
      if (super.getContext() == null && !this.usesWrappedContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the fragment's own default factory to Hilt, so injected view models can be created
      // for this dialog.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Fails with ClassCastException if the component does not implement this dialog's
         // injector.
         MelvoTixInjector injector = (MelvoTixInjector)this.generatedComponent();
         // the cast makes sure this base only serves MelvoTixDialog
         MelvoTixDialog dialog = (MelvoTixDialog)this;
         injector.injectFiscalizeDialog();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a context wrapping it, so layouts inflated here get a context
      // tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Example: the wrapper was made while attached to A, and a later attach to B makes
      // findActivity return A, so sameActivity is false and checkState throws
      // IllegalStateException; with no wrapper, the check passes.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         MelvoTixInjector injector = (MelvoTixInjector)this.generatedComponent();
         // the cast makes sure this base only serves MelvoTixDialog
         MelvoTixDialog dialog = (MelvoTixDialog)this;
         injector.injectFiscalizeDialog();
      }

   }
}
