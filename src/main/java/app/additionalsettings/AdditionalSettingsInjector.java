/*
 * Implemented by the fragment component; called once, on first attach, to inject.
 */
package app.additionalsettings;

public interface AdditionalSettingsInjector {
  void injectAdditionalSettingsFragment();
}
