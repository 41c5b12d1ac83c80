/*
 * Component-side hook that TareOpeningHiltFragment calls once, with no arguments.
 */
package app.ui.tareopening;

public interface TareOpeningInjector {
    void injectTareOpening();
}
