/*
 * Declares the no-argument injection hook the settings fragment's component implements.
 */
package app.settings;

public interface SettingsFragmentInjector {
    void injectSettingsFragment();
}
