/*
 * Hilt base of the route sheet scan fragment, built on BarcodeScanFragment. It lazily creates one
 * fragment component and, on attach, injects the fragment through ScanRouteSheetInjector.
 * initContextWrapper makes the single wrapper that getContext returns, and the injected flag
 * limits injection to the first attach.
 */
package app.lorreren.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.scan.ScanLorreRenFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import app.scan.BarcodeScanFragment;

public abstract class ScanRouteSheetFragmentBase extends BarcodeScanFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   /**
    * Set from the Hilt flag at the same time as the wrapper. When true, getContext keeps returning
    * the wrapper after the host context is gone.
    */
   public boolean usesWrappedContext;

   @Override
   public final Object generatedComponent() {
      // Checked once without the lock and again inside it, so only one manager is created;
      // volatile makes the first read see a finished object.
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
      // Returns null before attach, and after detach unless usesWrappedContext is set, matching
      // plain Fragment behaviour.
      if (super.getContext() == null && !this.usesWrappedContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // Both onAttach overloads can run for one attach, because AndroidX calls the Activity
      // overload from the Context one. The flag makes the cast and the injection happen once.
      if (!this.injected) {
         this.injected = true;
         ((ScanRouteSheetInjector)this.generatedComponent()).injectScanRouteSheet((ScanLorreRenFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone carries a wrapper around this fragment, so inflated views resolve its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Fails only when a wrapper already exists and belongs to a different activity, as when a
      // retained fragment is attached elsewhere.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ScanRouteSheetInjector)this.generatedComponent()).injectScanRouteSheet((ScanLorreRenFragment)this);
      }

   }
}
