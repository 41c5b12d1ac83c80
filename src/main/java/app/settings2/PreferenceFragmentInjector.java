/*
 * Entry point the fragment component is cast to so it can inject a SettingsPreferencesFragment.
 */
package app.settings2;

public interface PreferenceFragmentInjector {
  void inject(SettingsPreferencesFragment object);
}
