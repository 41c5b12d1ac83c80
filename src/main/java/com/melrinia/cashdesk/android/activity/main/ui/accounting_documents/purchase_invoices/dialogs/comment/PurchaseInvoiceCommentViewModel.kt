/*
 * Backs a comment dialog for one purchase invoice. It reads the invoice id from the saved state,
 * fetches that invoice from the DAO in viewModelScope, and puts its description into
 * observableText for the bound view.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import app.db.dao.PurchaseInvoiceDao
import kotlinx.coroutines.launch
import app.ui.base.ObservableText

class PurchaseInvoiceCommentViewModel(
    context: Context,
    userContext: UserContext,
    private val repository: PurchaseInvoiceDao,
    state: SavedStateHandle
) :
    ViewModel() {
    /**
     * Read once at construction; if the argument is missing, this throws before any load starts.
     */
    private val purchaseInvoiceNumber = state.get<Long>("purchase_invoice_number")!!
    var invoice: PurchaseInvoiceEntity? = null
    var invoiceNumber: Long? = null

    val observableText = ObservableText()

    val stateLiveData = MutableLiveData<Any>()
    private val dataEvent = MutableLiveData<Event<PurchaseInvoiceData>>()
    val dataEventView = dataEvent

    init {
        viewModelScope.launch {
            // invoice and invoiceNumber stay null until this finishes. A null result makes
            // invoice!! throw. A non-numeric documentNumber makes toLong throw, and a null one
            // leaves invoiceNumber null.
            invoice = repository.getById(purchaseInvoiceNumber)
            this@PurchaseInvoiceCommentViewModel.invoiceNumber =
                invoice!!.documentNumber?.toLong()
            // A null description shows as empty text.
            observableText.text = invoice!!.description ?: ""
            // data binding id of the comment text property
            observableText.notifyPropertyChanged(164)
        }
    }

    data class PurchaseInvoiceData(val description: String, val purchaseInvoiceNumber: Long?)
}
