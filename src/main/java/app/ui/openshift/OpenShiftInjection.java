/*
 * Declares the single callback that OpenShiftHiltDialogBase calls to inject the dialog on first
 * attach.
 */
package app.ui.openshift;

public interface OpenShiftInjection {
    void inject();
}
