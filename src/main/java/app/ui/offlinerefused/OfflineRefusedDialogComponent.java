/*
 * Component contract whose single method injects the dialog's dependencies.
 */
package app.ui.offlinerefused;

public interface OfflineRefusedDialogComponent {
  void injectOfflineRefusedDialog();
}
