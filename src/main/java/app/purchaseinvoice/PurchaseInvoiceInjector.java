/*
 * Declares the hook through which a component injects the given PurchaseInvoiceFragment's
 * dependencies.
 */
package app.purchaseinvoice;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment;

public interface PurchaseInvoiceInjector {

    void injectPurchaseInvoiceFragment(PurchaseInvoiceFragment purchaseInvoiceFragment);
}
