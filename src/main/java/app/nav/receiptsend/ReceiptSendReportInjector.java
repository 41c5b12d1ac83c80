/*
 * Component view whose inject method receives the receipt-send report fragment.
 */
package app.nav.receiptsend;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportFragment;

public interface ReceiptSendReportInjector {
    void inject(ReceiptSendReportFragment fragment);
}
