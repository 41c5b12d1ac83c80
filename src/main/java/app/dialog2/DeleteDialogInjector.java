/*
 * Declares the callback BaseDeleteDialog calls on its component to inject the dialog.
 */
package app.dialog2;

public interface DeleteDialogInjector {
    void injectDeleteDialog();
}
