/*
 * Base for the box-scan barcode fragment that connects it to Hilt dependency injection. On attach
 * it wraps the host context, builds the fragment's component lazily under a lock, and injects the
 * fragment through BoxScanInjector once, guarded by the injected flag. getContext and the layout
 * inflater hand out the wrapped context, so inflated views and view models can reach the
 * component's bindings. Both onAttach overloads run the same wrap-then-inject sequence. The
 * Activity overload also rejects reattachment to a different activity.
 */
package app.box.scan;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.scan.BoxScanFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.scan.BarcodeScanFragment;

public abstract class BoxScanFragmentBase extends BarcodeScanFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean contextInjected;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // null check inside stops two threads that both saw null from each building a manager.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach, super.getContext() is null and this returns null, unless contextInjected
      // was already set by initContextWrapper; in that case the wrapper built earlier is returned.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      // The wrapper is built only on the first call and then kept for the fragment's life, which
      // is why onAttach(Activity) checks that the activity has not changed.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // The flag is set before injecting, so a repeated onAttach, or a call through the other
      // overload, does not inject a second time.
      if (!this.injected) {
         this.injected = true;
         ((BoxScanInjector) this.generatedComponent()).inject((BoxScanFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a component-aware wrapper so views it inflates see the same
      // bindings as the fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // No wrapper yet means this is the first attach, so any activity is accepted. Otherwise the
      // wrapper's activity must be the same instance, or checkState throws with the message below.
      if (wrapper == null) {
         sameActivity = true;
      } else {
         Context attachedActivity = FragmentComponentManager.findActivity(wrapper);
         sameActivity = attachedActivity == activity;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((BoxScanInjector) this.generatedComponent()).inject((BoxScanFragment) this);
      }

   }
}
