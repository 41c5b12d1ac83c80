/*
 * Declares the single injection call that HiltFragmentBase makes on the purchase order fragment
 * during attach.
 */
package app.purchaseorder;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment;

public interface PurchaseOrderInjector {
    void inject(PurchaseOrderFragment fragment);
}
