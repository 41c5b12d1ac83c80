/*
 * Declares the callback that HiltViewBindingFragment casts its component to and calls for
 * injection.
 */
package app.about.logs;

public interface AboutFragmentInjector {
    void injectAboutFragment();
}
