/*
 * Declares one method through which an implementer receives an InventoryFragment instance.
 */
package app.inventory;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment;

public interface InventoryFragmentCallback {
    void onInventoryFragmentReady(InventoryFragment fragment);
}
