package app.di;

import com.melrinia.cashdesk.android.App;

/**
 * Implemented by the app component; injects the App's members before its onCreate runs.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
