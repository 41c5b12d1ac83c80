/*
 * Lets the receipt-send fragment base call injectFragment on its component.
 */
package app.ui.receiptsend;

public interface ReceiptSendFragmentInjector {
    void injectFragment();
}
