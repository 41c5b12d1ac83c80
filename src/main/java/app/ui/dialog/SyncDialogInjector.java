/*
 * Single no-argument hook through which a dialog's dependencies are injected.
 */
package app.ui.dialog;

public interface SyncDialogInjector {

    void inject();
}
