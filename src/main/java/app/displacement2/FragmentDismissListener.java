/*
 * Dismiss listener whose behavior is chosen by an integer index given at construction; onDismiss
 * switches on that index. Indices 0 through 7 each read one static int from a different fragment
 * class into a local and return. Any other index returns at once.
 */
package app.displacement2;

import android.content.DialogInterface;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Fixed at construction and selects the switch case. Values outside 0 to 7 fall through to the
     * default case.
     */
    public final int fragmentIndex;

    public FragmentDismissListener(int i) {
        fragmentIndex = i;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Dismissing only reads a static field of the owning fragment class
        switch (fragmentIndex) {
            case 0: {
                int resultCode = DisplacementDocumentFragment.RESULT_CODE;
                return;
            }
            case 1: {
                int resultCode = InventoryFragment.RESULT_CODE;
                return;
            }
            case 2: {
                int resultCode = PurchaseInvoiceFragment.RESULT_CODE;
                return;
            }
            case 3: {
                int resultCode = PurchaseOrderFragment.RESULT_CODE;
                return;
            }
            // Index 4 reads SupplyDocumentFragment's DEFAULT_VALUE rather than a RESULT_CODE, as
            // index 7 does with RalbeVoFragment.
            case 4: {
                int resultCode = SupplyDocumentFragment.DEFAULT_VALUE;
                return;
            }
            case 5: {
                int defaultIndex = AddBoxFragment.DEFAULT_INDEX;
                return;
            }
            case 6: {
                int defaultPosition = JaldaTorFragment.DEFAULT_POSITION;
                return;
            }
            case 7: {
                int defaultValue = RalbeVoFragment.DEFAULT_VALUE;
                return;
            }
            // An index outside 0 to 7, such as -1 or 8, does nothing.
            default:
                return;
        }
    }
}
