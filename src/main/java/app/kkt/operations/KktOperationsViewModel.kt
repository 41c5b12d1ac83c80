/*
 * Loads the current organization's KKT operations for the selected types and the date interval,
 * groups them by day, and publishes list models for the screen. StartOfDayHandler and
 * EndOfDayHandler write dateFilter, and loadData reads it when its query runs, so the dates must
 * be set before loadData is called. Row clicks never call back into the list. Instead they post
 * one-shot Event values through receiptLiveData and receiptTotalLiveData for the screen to
 * observe.
 */
package app.kkt.operations

import android.app.Activity

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.repository.DevicesRepository
import app.repository.ReceiptsRepository
import app.repository.RepositoryDependencies
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.KktOperationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KktOperationsViewModel(
    val kktOperationsRepository: RepositoryDependencies,
    val receiptsRepository: ReceiptsRepository,
    val devicesRepository: DevicesRepository,
    val userContext: UserContext,
    val context: Context
) : BaseViewModel() {

    /**
     * Shared with the day handlers. dateFrom and dateTo are read only inside loadData.
     */
    val dateFilter = DateIntervalFilterState()
    /**
     * Starts with these types and is replaced by the array passed to each loadData call.
     */
    var operationTypes = arrayOf(
        KktOperationType.SHIFT_OPENING,
        KktOperationType.SHIFT_CLOSING,
        KktOperationType.RESULTS_RECONCILIATION,
        KktOperationType.ACCEPTING_PAYMENT,
        KktOperationType.OBVIMEX,
        KktOperationType.X_REPORT,
        KktOperationType.CASHIER_PROFILE,
        KktOperationType.CHECK_OFD_CONNECTION
    )
    /**
     * The first lambda matches items by day key. Any item that is not a KktOperationItemModel
     * yields null, so two such items count as the same item. The second lambda compares contents
     * with equals.
     */
    val diffCallbacks: Pair<(ListItem, ListItem) -> Boolean, (ListItem, ListItem) -> Boolean> =
        { old: ListItem, new: ListItem -> (old as? KktOperationItemModel)?.date == (new as? KktOperationItemModel)?.date } to
        { old: ListItem, new: ListItem -> old == new }

    val isEmpty = ObservableBoolean(false)
    val operationsByDay = MutableLiveData<List<KktOperationItemModel>>()
    val receiptLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()
    /**
     * These are aliases of the same LiveData objects, so a post through either name reaches the
     * same observers.
     */
    val receipt = receiptLiveData
    val receiptTotalLiveData = MutableLiveData<Event<Pair<Long, BigDecimal>>>()
    val receiptTotal = receiptTotalLiveData
    val allTypesSelectedLiveData = MutableLiveData<Event<Boolean>>()
    val allTypesSelected = allTypesSelectedLiveData

    /** Refunds the card payment of a receipt on its terminal (RevertReceiptFlow). */
    fun revertReceipt(activity: Activity, id: Long) {
        viewModelScope.launch { RevertReceiptFlow(id, this@KktOperationsViewModel, activity).run() }
    }

    /**
     * Returns at once. The query and the list building run on Dispatchers.IO, which is why every
     * result is posted rather than set.
     */
    fun loadData(operationTypes: Array<KktOperationType>) {
        this.operationTypes = operationTypes

        // True when every operation type is selected and the default date interval is in use
        val isDefaultFilter = operationTypes.size == KktOperationType.values().size &&
                DateIntervalType.find(dateFilter.selectedInterval) == DateIntervalFilterState.DEFAULT_INTERVAL
        // This is posted before the query, so the screen learns about the filter state even when
        // no operations are found.
        allTypesSelectedLiveData.postValue(Event(isDefaultFilter))

        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            val operations = kktOperationsRepository.dataStore.findByFilters(
                userContext.currentOrganization,
                operationTypes,
                dateFilter.dateFrom,
                dateFilter.dateTo
            )

            // On an empty result the method returns without posting a list, so operationsByDay
            // keeps its previous value and only isEmpty changes.
            if (operations.isEmpty()) {
                isEmpty.set(true)
                loading.set(false)
                return@launch
            } else {
                isEmpty.set(false)
            }

            // mutableMapOf keeps insertion order. Days therefore appear in the order first met in
            // the query result, and each day keeps its operations in query order. For example,
            // operations on days A, B, A give A:[1st, 3rd] and B:[2nd].
            val operationsByDay = mutableMapOf<String, MutableList<KktOperationEntity>>()
            operations.forEach {
                val date = DateUtils.convertLongToTime(it.time)
                operationsByDay.getOrPut(date) { mutableListOf() }.add(it)
            }

            this@KktOperationsViewModel.operationsByDay.postValue(
                operationsByDay.map { (key, value) ->
                    KktOperationItemModel(
                        key,
                        value.mapIndexed { index: Int, operation: KktOperationEntity ->
                            val orderId = operation.receiptId

                            // These defaults stay in place for every operation other than a
                            // payment acceptance that has a receipt id.
                            var totalAmount: BigDecimal? = null
                            var receiptIsSale = false
                            var hasCard = false
                            var receipt: Receipt? = null

                            // Each such payment costs two extra lookups, one for the receipt and
                            // one for its OBVIMEX operation.
                            if (operation.type == KktOperationType.ACCEPTING_PAYMENT && orderId != null) {
                                receipt = receiptsRepository.receiptDao.findById(orderId)?.receipt
                                totalAmount = receipt?.totalWithDiscount()
                                val receiptOperation = kktOperationsRepository.dataStore.findObvimexByReceipt(
                                    orderId,
                                    userContext.currentOrganization
                                )
                                // A payment counts as a sale only when the receipt type is SALE
                                // and an OBVIMEX operation exists for that receipt.
                                receiptIsSale = receipt?.type == ReceiptType.SALE && receiptOperation != null
                                hasCard = receipt?.payments?.containsKey(PaymentType.CARD) == true
                            }

                            // && binds tighter than ||. History is therefore shown for sale
                            // payments, even ones that carry an error, and for error-free OBVIMEX
                            // operations. Revert is shown only for error-free sale payments that
                            // have a card payment.
                            KktOperationHistoryItemModel(
                                name = operation.type.description,
                                time = DateUtils.convertTimestampToTime(operation.time),
                                info = operation.info,
                                error = operation.error,
                                moveToHistoryVisible = (operation.type == KktOperationType.ACCEPTING_PAYMENT && receiptIsSale)
                                        || operation.type == KktOperationType.OBVIMEX && operation.error == null,
                                revertReceiptVisible = operation.type == KktOperationType.ACCEPTING_PAYMENT
                                        && receiptIsSale
                                        && operation.error == null
                                        && hasCard,
                                dividerVisible = index < value.size - 1,
                                onHistoryClick = {
                                    orderId?.let {
                                        // Launched on the default dispatcher of viewModelScope, so
                                        // the repository call decides its own threading; nothing is
                                        // posted when the receipt is missing.
                                        viewModelScope.launch {
                                            val loadedReceipt = receiptsRepository.receiptDao.findById(orderId) ?: return@launch
                                            receiptLiveData.postValue(Event(loadedReceipt))
                                        }
                                    }
                                },
                                onRevertReceipt = {
                                    orderId?.let {
                                        // The total is the one captured when the list was built.
                                        // No event is posted when the receipt had no total.
                                        totalAmount?.let { total ->
                                            receiptTotalLiveData.postValue(Event(Pair(orderId, total)))
                                        }
                                    }
                                }
                            )
                        }
                    )
                }
            )
            // Reached only after the list has been posted.
            loading.set(false)
        }
    }
}
