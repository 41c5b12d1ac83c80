package app.inventory

import app.inventory2.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel

internal suspend fun createOrUpdateDocument(viewModel: InventoryViewModel, request: InventoryDocumentWrapper) {
	viewModel.inventoryId = viewModel.accountingDocumentsRepository.createOrUpdateInventoryDocument(
		viewModel.inventoryId, request, viewModel.userContext
	)
	// The id from the save call is reloaded so inventoryDocument matches what was stored; the
	// non-null assertion throws if that call returned null.
	viewModel.inventoryDocument = viewModel.accountingDocumentsRepository.inventoryDocumentDao.getById(viewModel.inventoryId!!)

	viewModel.loadData()
}
