/*
 * Declares the callback the confirm dialog base calls once, on first attach.
 */
package app.dialog.base;

public interface ConfirmDialogInjector {
  void onDialogReady();
}
