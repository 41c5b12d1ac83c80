/*
 * Loads the document list on the IO dispatcher once at creation and again on each loadData call.
 * Each document is wrapped in a NewUpdItemModel and the list is posted to documents. The shared
 * loading flag is raised around the load. Repository errors are posted through errorMessage by the
 * callback, and thrown exceptions are posted by the catch block.
 */
package app.accounting.newupds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage as postError
import app.repository.AccountingDocumentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewUpdsViewModel(private val accountingDocumentsRepository: AccountingDocumentsRepository) : BaseViewModel() {

    private val documentsLiveData = MutableLiveData<List<NewUpdItemModel>>(emptyList())

    val documents = documentsLiveData

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            try {
                val result = accountingDocumentsRepository.loadItemList { postError(it, errorMessage) }
                // A null or empty result leaves the previously posted list on screen instead of
                // clearing it.
                if (!result.isNullOrEmpty()) {
                    documentsLiveData.postValue(result.map { NewUpdItemModel(it) })
                }
            } catch (ex: Exception) {
                // Falls back to the exception's description if it has no message.
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
            }
            // Reached after success and after any caught Exception, so loading is lowered in both
            // cases.
            loading.set(false)
        }
    }
}
