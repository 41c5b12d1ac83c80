/*
 * One-method callback that HiltDialogFragment gets from its generated component and calls to run
 * injection.
 */
package app.dialog3;

public interface DialogInjector {
    void inject();
}
