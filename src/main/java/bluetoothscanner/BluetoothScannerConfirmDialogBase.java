/*
 * Gives the Bluetooth scanner confirm dialog Hilt injection through a lazily built per-fragment
 * component. Attaching wraps the host context once; getContext and the layout inflater then return
 * contexts tied to that component, and the dialog is injected on the first attach only. Because
 * the wrapper is kept for the fragment's lifetime, the Activity overload of onAttach fails if the
 * same instance is later attached to a different activity.
 */
package bluetoothscanner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import app.dialog.BaseDialogFragment;

public abstract class BluetoothScannerConfirmDialogBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Read without the lock on the fast path, so volatile is needed for a manager built by another
    * thread to be seen fully constructed.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards against double injection when both onAttach overloads run for the same attach.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   /**
    * Never cleared in this class; it keeps the context from the first attach.
    */
   public boolean usesWrappedContext;

   /**
    * A no-op after the first call; it reads super.getContext(), so it must run after
    * super.onAttach has given the fragment a host.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the second null test inside the lock keeps two racing threads from
      // each creating a manager.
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
      // Gives null only when there is no host context and the flag is false; otherwise it returns
      // the wrapper, building it on first use.
      if (super.getContext() == null && !this.usesWrappedContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt can create this fragment's view models with their
      // dependencies.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Casting the component to this injector fails with ClassCastException if the component
         // lacks it.
         BluetoothScannerConfirmInjector injector = (BluetoothScannerConfirmInjector)this.generatedComponent();
         // the cast makes sure this base only serves BluetoothScannerConfirmDialog
         BluetoothScannerConfirmDialog dialog = (BluetoothScannerConfirmDialog)this;
         injector.injectConfirmDialog();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call clones the inflater around a fresh wrapper of itself, so inflated views get a
      // context tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Traced case: the wrapper was made while attached to activity A, then the instance is
      // attached to B, so findActivity gives A, which is not B, and checkState throws
      // IllegalStateException; a first attach has no wrapper and always passes.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         BluetoothScannerConfirmInjector injector = (BluetoothScannerConfirmInjector)this.generatedComponent();
         // the cast makes sure this base only serves BluetoothScannerConfirmDialog
         BluetoothScannerConfirmDialog dialog = (BluetoothScannerConfirmDialog)this;
         injector.injectConfirmDialog();
      }

   }
}
