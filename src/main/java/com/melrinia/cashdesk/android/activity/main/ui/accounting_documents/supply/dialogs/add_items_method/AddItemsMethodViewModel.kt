/*
 * Holds the document item id read from saved state and a Boolean result event that observers of
 * the dialog receive.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class AddItemsMethodViewModel(state: SavedStateHandle) : BaseViewModel() {

    /**
     * Null when the "document_item_id" key is absent from the saved state.
     */
    val documentItemId = state.get<Long>("document_item_id")

    val resultEvent = MutableLiveData<Event<Boolean>>()

}
