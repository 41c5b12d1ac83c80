/*
 * Entry point the fragment component is cast to so it can inject a SystemSettingsFragment.
 */
package app.settings2;

import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.SystemSettingsFragment;

public interface SystemSettingsFragmentInjector {
  void inject(SystemSettingsFragment object);
}
