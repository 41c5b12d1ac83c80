/*
 * Implemented by the fragment component; receives the UtmFragment to inject into.
 */
package app.settings.utm;

import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmFragment;

public interface UtmInjector {
  void injectUtmFragment(UtmFragment utmFragment);
}
