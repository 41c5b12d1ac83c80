/*
 * Declares the callback the refuse dialog base calls once, on first attach.
 */
package app.orders.refuse;

public interface OfflineRefuseInjector {
  void onDialogReady();
}
