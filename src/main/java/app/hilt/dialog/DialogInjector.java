/*
 * Contract through which a dialog's component performs its one injection call.
 */
package app.hilt.dialog;

public interface DialogInjector {
  void injectDialog();
}
