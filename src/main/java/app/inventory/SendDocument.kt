/*
 * Sends the current inventory document after saving edited quantities, disabling one view-state
 * flag and showing another while the send runs; success posts a close event and errors are posted
 * to the view model's error message.
 */
package app.inventory

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel

internal suspend fun sendDocument(viewModel: InventoryViewModel) {
	viewModel.viewState.apply {
		enabled = false
		notifyPropertyChanged(531)
		visible = true
		notifyPropertyChanged(398)
	}
	viewModel.saveChangedQuantities()
	viewModel.accountingDocumentsRepository.sendInventoryDocument(
		viewModel.inventoryId!!,
		viewModel.userContext.currentOrganization!!,
		onError = {
			ProviderHelper.postMessage(it, viewModel.errorMessage)
		},
		onSuccess = {
			viewModel.closeEvents.postValue(Event(Any()))
		},
	)
	// Restores both flags once sendInventoryDocument returns; an exception thrown earlier skips
	// this.
	viewModel.viewState.apply {
		enabled = true
		notifyPropertyChanged(531)
		visible = false
		notifyPropertyChanged(398)
	}
}
