package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.melrinia.cashdesk.android.App;

/**
 * Application base that creates the app component through componentManager and injects the App
 * before normal startup.
 */
public abstract class HiltAppBase extends MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {});

  public boolean injected = false;

  @Override
  public final Object b() {
    return componentManager.b();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag keeps injection to once even if onCreate runs again on the same instance.
    if (!injected) {
      injected = true;
      App_GeneratedInjector injector = (App_GeneratedInjector) b();
      App app = (App) this;
      injector.injectApp();
    }
    // Injection runs before super.onCreate so the App's fields are set before the framework's
    // startup callbacks.
    super.onCreate();
  }
}
