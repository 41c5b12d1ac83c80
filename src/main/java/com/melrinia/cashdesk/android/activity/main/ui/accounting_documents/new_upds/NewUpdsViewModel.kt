/*
 * Loads the accounting documents on an IO coroutine as soon as the view model is created and
 * publishes them as DocumentItem wrappers. Repository-reported errors reach `error` through the
 * PurchaseOrderUtils callback, and thrown exceptions reach it through the catch block, while
 * `loading` brackets the whole load.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import utils.PurchaseOrderUtils
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewUpdsViewModel(
    private val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {

    private val _documents: MutableLiveData<List<DocumentItem>> = MutableLiveData(emptyList())
    val visibleDocuments = _documents

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            try {
                val documents = accountingDocumentsRepository.loadDocuments {
                    PurchaseOrderUtils.postErrorMessage(it, error)
                }
                // A null or empty result posts nothing, so the list keeps its previous value
                // (initially the empty list).
                if (!documents.isNullOrEmpty()) {
                    _documents.postValue(
                        documents.map {
                            DocumentItem(it)
                        }
                    )
                }
            } catch (e: Exception) {
                // Falls back to the exception's string form when it has no message, so the posted
                // event is never null.
                error.postValue(Event(e.message ?: e.toString()))
            }
            // Runs after both a successful load and a caught exception, so the loading flag is
            // always cleared.
            loading.set(false)
        }
    }
}
