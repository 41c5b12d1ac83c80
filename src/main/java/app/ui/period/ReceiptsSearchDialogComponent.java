/*
 * Component contract exposing one call that injects the search dialog.
 */
package app.ui.period;

public interface ReceiptsSearchDialogComponent {
  void injectReceiptsSearchDialog();
}
