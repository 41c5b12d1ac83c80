/*
 * Injection hook that HiltInjectedFragment calls once, on first attach, to inject the fragment.
 */
package app.ui.alcoholopening;

public interface StrongAlcoholOpeningEntryPoint {
    void injectFragment();
}
