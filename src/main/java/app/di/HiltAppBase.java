/*
 * Base application class that lazily creates the ApplicationComponent on the first
 * generatedComponent() call and uses it to inject the App instance once, in onCreate, before the
 * rest of startup runs.
 */
package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.melrinia.cashdesk.android.App;

import app.context.ContextHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class HiltAppBase extends MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // The component is built over a ContextHolder wrapping this application.
          return new ApplicationComponent(new ContextHolder(HiltAppBase.this));
        }
      });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag keeps injection to a single run; the cast below requires the concrete application
    // to be App, or it throws ClassCastException.
    if (!injected) {
      injected = true;
      App_GeneratedInjector injector = (App_GeneratedInjector) generatedComponent();
      App app = (App) this;
      injector.injectApp(app);
    }
    super.onCreate();
  }
}
