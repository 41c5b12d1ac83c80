/*
 * Injection entry point through which the Hilt base fragment fills a ReceiptDiscountFragment's
 * dependencies.
 */
package app.receipt.discount;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment;

public interface ReceiptDiscountFragmentComponent {
    void injectFragment(ReceiptDiscountFragment instance);
}
