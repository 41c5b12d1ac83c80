package app.prefs;

/**
 * Injector used by {@link HiltPreferenceDialogFragment} once its context is attached.
 */
public interface PreferenceDialogComponent {
    /**
     * Called once per dialog instance, from onAttach.
     */
    void inject(TradePrefsDialog dialog);
}
