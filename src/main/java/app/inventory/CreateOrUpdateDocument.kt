package app.inventory

import app.inventory2.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel

internal suspend fun createOrUpdateDocument(viewModel: InventoryViewModel, request: InventoryDocumentWrapper) {
	viewModel.documentId = viewModel.repository.createOrUpdateDocument(
		viewModel.documentId, request, viewModel.userContext
	)
	// The id from the save call is reloaded so documentEntity matches what was stored; the
	// non-null assertion throws if that call returned null.
	viewModel.documentEntity = viewModel.repository.documentDao.getDocument(viewModel.documentId!!)

	viewModel.refresh()
}
