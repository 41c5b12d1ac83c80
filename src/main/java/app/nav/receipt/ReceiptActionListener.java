/*
 * Declares one no-argument callback, onAction, that returns nothing.
 */
package app.nav.receipt;

public interface ReceiptActionListener {

    void onAction();
}
