/*
 * Component contract that RestoreOnlineOrderDialogBase casts to; restoreOrder runs on the dialog's
 * first attach.
 */
package app.nav.restoreorder;

public interface RestoreOnlineOrderInjector {

    void restoreOrder();
}
