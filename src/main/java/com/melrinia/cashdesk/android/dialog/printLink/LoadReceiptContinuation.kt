package com.melrinia.cashdesk.android.dialog.printLink

import app.base.Event

/** Loads the receipt the dialog was opened for and its organization, then signals loadState. */
internal suspend fun PrintLinkViewModel.loadReceipt() {
    receipt = receiptsRepository.getReceiptContainer(orderId)!!
    organization = organizationRepository.fetchOrganization(receipt.organizationId)
    loadState.postValue(Event(Any()))
}
