/*
 * Exposes a no-argument inject call, which HiltDialogFragment reaches by casting its generated
 * component.
 */
package app.syncdialog;

public interface SyncRefsEntryPoint {

    void inject();

}
