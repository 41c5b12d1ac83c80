/*
 * Component view with a no-argument dialog injection call.
 */
package app.ui.cancelledorder;

public interface OfflineCancelledOrderErrorInjector {
  void injectDialog();

}
