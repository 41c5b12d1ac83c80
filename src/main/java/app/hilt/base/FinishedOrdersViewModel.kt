/*
 * Loads the organisation's finished online orders and exposes them as list items for the bound
 * list. Loading starts when the view model is created and repeats on each sync call. Repository
 * errors and notices go into the inherited error and info message LiveData, and the loading flag
 * is set while a request runs.
 */
package app.hilt.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ListItem
import app.database.migrations.ProviderHelper
import app.repository.OnlineOrdersRepository
import app.ui.orders.OnlineOrderItemModel
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FinishedOrdersViewModel constructor(
        private val userContext: UserContext,
        private val ordersRepository: OnlineOrdersRepository) : BaseViewModel() {
    /**
     * All finished orders shown in the list.
     */
    private val ordersLiveData: MutableLiveData<List<ListItem>> = MutableLiveData(emptyList())
    val orders = ordersLiveData

    init {
        sync()
    }

    fun sync() {
        // The work runs on the IO dispatcher, so results must be published with postValue and not
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val newResultList = mutableListOf<ListItem>()
            val orgId = userContext.requiredOrgId()
            val answer = ordersRepository.loadFinished(
                orgId,
                { ProviderHelper.postMessage(it, errorMessage) },
                { ProviderHelper.postMessage(it, infoMessage) },
                true,
                userContext.login
            )
            // Each sync builds a fresh list that replaces the previous one rather than adding to
            // it.
            newResultList.addAll(answer.map { OnlineOrderItemModel(it) })
            ordersLiveData.postValue(newResultList)
            loading.set(false)
        }
    }
}
