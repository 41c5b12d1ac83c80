/*
 * Injection entry point that CheckPassportDialogBase casts its component to and calls.
 */
package app.order.viewmodel;

public interface CheckPassportDialogCallback {
	void injectCheckPassportDialog();
}
