/*
 * Gives the background service Hilt injection. A service component is created lazily and
 * thread-safely on first demand. onCreate injects the service through that component once per
 * instance, before the superclass's onCreate runs.
 */
package services.shtrih;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class ShtrihBackgroundServiceBase extends LifecycleService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Volatile so the unlocked check in generatedComponent never sees a partly built manager.
    */
   public volatile ServiceComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: only the first caller under the lock creates the manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   @CallSuper
   public void onCreate() {
      // Injects before super.onCreate, so the fields are set before LifecycleService sends its
      // create event to observers.
      if (!this.injected) {
         this.injected = true;
         ((ShtrihServiceInjector)this.generatedComponent()).injectShtrihService((ShtrihBackgroundService)this);
      }

      super.onCreate();
   }
}
