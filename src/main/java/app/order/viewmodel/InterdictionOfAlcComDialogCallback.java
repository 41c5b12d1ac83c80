/*
 * Injection entry point that InterdictionOfAlcComDialogBase casts its component to and calls.
 */
package app.order.viewmodel;

public interface InterdictionOfAlcComDialogCallback {
	void injectInterdictionDialog();
}
