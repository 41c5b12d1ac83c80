/*
 * Holds the purchase invoice list shown on screen and keeps it in step with the repository. On
 * creation it launches a sync on the IO dispatcher, then calls load, which queries the DAO for the
 * current date window and user and posts mapped item models to invoicesData. The delete and search
 * extensions reuse load after changing data or with a query. The loading flag is set around both
 * sync and reload, and the info message is posted only after both finish.
 */
package purchaseinvoice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchaseinvoice2.PurchaseInvoicesItemModel

class PurchaseInvoicesViewModel(
    val context: Context,
    val userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {

    val invoicesData: MutableLiveData<List<PurchaseInvoicesItemModel>> =
        MutableLiveData<List<PurchaseInvoicesItemModel>>(emptyList())
    /**
     * invoices is the same LiveData instance as invoicesData, so observers of either see every
     * post.
     */
    val invoices: MutableLiveData<List<PurchaseInvoicesItemModel>> = invoicesData
    val invoiceEvent = MutableLiveData<Event<PurchaseInvoiceEntity>>()

    /**
     * startDate and endDate are the Long bounds passed to every DAO query; they are mutable, so a
     * change takes effect on the next load.
     */
    var startDate: Long = DateUtils.getStartOfDayDaysAgo(14).time
    var endDate: Long = DateUtils.getEndOfTheDay()

    /**
     * The sync starts as soon as the view model is built, so no caller has to trigger the first
     * load.
     */
    init {
        syncData()
    }

    // Loads invoices for the current period, filtered by the query when one is given
    suspend fun load(query: String?) {
        // A null or empty query runs the plain date-range query; any other text goes to
        // searchByNumber within the same range and user id.
        val entities = if (query == null || query.length == 0) {
            accountingDocumentsRepository.purchaseInvoiceDao.getByDateRange(
                startDate,
                endDate,
                userContext.requiredToId()
            )
        } else {
            accountingDocumentsRepository.purchaseInvoiceDao.searchByNumber(
                query,
                startDate,
                endDate,
                userContext.requiredToId()
            )
        }
        // A null or empty result posts an empty list, so the screen clears instead of keeping
        // stale rows.
        if (entities != null && !entities.isEmpty()) {
            val items = ArrayList<PurchaseInvoicesItemModel>()
            items.addAll(entities.map { PurchaseInvoicesItemModel(it) })
            invoicesData.postValue(items)
        } else {
            invoicesData.postValue(emptyList())
        }
    }

    fun syncData() {
        // Runs off the main thread, which is why values are set with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // Both context values are force-unwrapped, so the coroutine throws if either is null;
            // each callback value goes to ProviderHelper.postMessage with errorMessage.
            accountingDocumentsRepository.syncPurchaseInvoices(
                userContext.currentOrganization!!,
                userContext.currentTradeOject!!
            ) { ProviderHelper.postMessage(it, errorMessage) }
            load(null)
            loading.set(false)
            infoMessage.postValue(Event(context.getString(R.string.inventory_sync)))
        }
    }

}
