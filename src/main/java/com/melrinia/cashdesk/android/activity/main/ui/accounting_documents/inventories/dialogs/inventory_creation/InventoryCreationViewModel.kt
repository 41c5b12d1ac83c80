/*
 * Backs the dialog that creates or edits an inventory header. Init reads the create flag and any
 * existing number and date from saved state. It records today's day, month and year from the
 * device calendar, and prefills the bound form only with the values that are present.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import creation.InventoryCreationForm
import date.DateSelection
import java.util.Calendar

class InventoryCreationViewModel constructor(
        state: SavedStateHandle
) : BaseViewModel() {
    val isCreate = state.get<Boolean>("create")!!

    val form = InventoryCreationForm()
    val result = MutableLiveData<Event<Boolean>>()
    val resultLive = result

    val dateEvents = MutableLiveData<Event<DateSelection>>()

    val day: Int
    val month: Int
    val year: Int

    init {
        val documentNumber = state.get<String>("documentNumber")
        val documentDate = state.get<String>("documentDate")

        val calendar = Calendar.getInstance()
        day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, so March is stored as 2.
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)

        if (!documentNumber.isNullOrEmpty()) {
            form.setDocumentNumber(documentNumber)
        }
        if (!documentDate.isNullOrEmpty()) {
            // The saved date must be a string that parses as a Long, or init throws
            // NumberFormatException.
            form.date = documentDate.toLong()
            // data binding id of the date property
            form.notifyPropertyChanged(148)
        }
    }
}
