/*
 * Saves a scanned item into the current inventory document and then reloads the view model's data;
 * if no inventory id exists yet, nothing is saved or reloaded.
 */
package app.inventory

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper

internal suspend fun createOrUpdateScanned(
	viewModel: InventoryViewModel, wrapper: CalretecDataWrapper
) {
	viewModel.inventoryId?.let {
		viewModel.accountingDocumentsRepository.createOrUpdateInventoryItem(
			it, wrapper, true
		)
		viewModel.loadData()
	}
}
