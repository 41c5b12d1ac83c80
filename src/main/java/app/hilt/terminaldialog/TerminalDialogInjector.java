/*
 * Single no-argument hook the dialog's generated component is cast to.
 */
package app.hilt.terminaldialog;

public interface TerminalDialogInjector {
    void inject();
}
