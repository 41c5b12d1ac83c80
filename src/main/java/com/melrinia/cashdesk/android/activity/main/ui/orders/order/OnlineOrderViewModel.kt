/*
 * Backs the screen for one online order: it reads the order id and an optional JSON snapshot of
 * the unchanged order from the saved state, then loads the order on the IO dispatcher. loadOrder
 * pulls payment, receipt and block data from the repositories and publishes the order through
 * LiveData. It also pushes the client's email, phone and button text into the bound view state and
 * builds the menu from sub-statuses and permissions. User actions launch coroutines on
 * viewModelScope that hand this view model to helper functions. Companion functions decide button
 * visibility from the loading and processing flags and the loaded container.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.db.dao.OnlineOrderSubStatusDao
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.util.AppSettings
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.gson
import onlineorder.nav.ChangeEmailContinuation
import onlineorder.nav.ChangePhoneContinuation
import onlineorder.nav.ChangeSubStatusContinuation
import onlineorder.nav.ItemRecord
import onlineorder.nav.OnlineOrderItemState
import onlineorder.nav.deleteAdultItemsJob
import onlineorder.nav.prepareRefundCoroutine
import onlineorder.nav.refreshOnResumeCoroutine
import onlineorder.nav.setPrintFlagCoroutine
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal

class OnlineOrderViewModel(
    val context: Context,
    val userContext: UserContext,
    val subStatusRepository: OnlineOrderSubStatusDao,
    val receiptsRepository: ReceiptsRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val prefs: AppPreferences,
    logger: FileLogger,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once from the saved state under "id"; the non-null assertion throws if the screen was
     * opened without that argument.
     */
    val orderId: Long = state["id"]!!

    /**
     * Title and subtitle start empty and are filled with the client's email and phone by
     * loadOrder; value holds the return button label, which loadOrder replaces for return-delivery
     * orders that have payments.
     */
    val viewState = OnlineOrderItemState().apply {
        title = ""
        subtitle = ""
        value = context.getString(R.string.button_return_order)
    }

    /**
     * Refreshed from receiptsRepository.isOrderBlocked on every load and copied onto the loaded
     * container.
     */
    private var blocked = false

    internal var processing = false

    /**
     * setPrintFlag does nothing while this is null.
     */
    var receiptEntity: ReceiptContainerEntity? = null

    /**
     * Posted through paymentInfoLiveData; the payment id defaults to null when none is supplied.
     */
    data class OrderPaymentInfo(
        val orderPaymentId: Long? = null
    )

    data class ElnoNexInfo(
        val phone: String,
        val email: String
    )

    /**
     * Unlike most streams in this class, the container is not wrapped in Event.
     */
    val orderLiveData = MutableLiveData<OnlineOrderContainer>()

    val blockedEvents = MutableLiveData<Event<Boolean>>()

    val menuItemsLiveData = MutableLiveData<Event<List<ItemRecord>>>()

    val stringEvents = MutableLiveData<Event<String>>()

    val onlineOrderLiveData = MutableLiveData<Event<OnlineOrder>>()

    val paymentInfoLiveData = MutableLiveData<Event<OrderPaymentInfo>>()

    val receiptLiveData = MutableLiveData<ReceiptContainerEntity>()

    val objectEvents = MutableLiveData<Event<Any>>()

    val requisitesLiveData = MutableLiveData<Event<ElnoNexInfo>>()

    val requisitesEvents = MutableLiveData<Event<ElnoNexInfo>>()

    val orderActionLiveData = MutableLiveData<Event<OrderAction>>()
    /**
     * Collects REFUSED sub-statuses across loads; the contains check keeps a reload from adding
     * the same entity twice.
     */
    internal val refusedSubStatuses = arrayListOf<OnlineOrderSubStatusEntity>()
    /**
     * Either restored from the saved-state snapshot or taken from the first successful load; later
     * loads never overwrite it.
     */
    internal var originalOrder: OnlineOrderContainer? = null

    internal val orderActionEvents = MutableLiveData<Event<OrderAction>>()

    private var adultCheckEnabled = false

    init {
        // A missing key yields null, and loadOrder then fills originalOrder from the first order
        // it receives.
        val str = state.get<String?>("onlineOrderWithoutChanges")
        originalOrder = str?.let {
            gson.fromJson(it, OnlineOrderContainer::class.java)
        }

        adultCheckEnabled = true

        // The first load passes true, so receipts are also reloaded unless the order has
        // unfinished payments.
        viewModelScope.launch {
            loadOrder(true)
        }
    }

    /**
     * Runs entirely on Dispatchers.IO and sets loading to true; both the missing-order exit and
     * the normal end clear it again.
     */
    suspend fun loadOrder(withUpdate: Boolean) = withContext(Dispatchers.IO) {
        loading.set(true)
        // selected marks unfinished payments; while it is true, the receipt reload and the payment
        // refresh below are skipped.
        viewState.selected = onlineOrdersRepository.hasUnfinishedPayments(orderId)
        viewState.notifyPropertyChanged(247)
        // The callback reports load errors only while the network is available.
        var orderFull = onlineOrdersRepository.loadOrderReporting(orderId) { msg ->
            if (AppSettings.isNetworkAvailable(context)) {
                postMessage(msg, errorMessage)
            }
        }
        // Receipts are reloaded only on an update load, and only when no payment is still
        // unfinished.
        if (withUpdate && !viewState.selected) {
            receiptsRepository.loadReceipts(orderId)
        }
        // Read before the null check, so the blocked field is updated even when the order itself
        // cannot be loaded.
        blocked = receiptsRepository.isOrderBlocked(orderId)
        if (orderFull == null) {
            errorMessage.postValue(Event(context.getString(R.string.error_no_data)))
            loading.set(false)
            return@withContext
        }
        if (originalOrder == null) {
            originalOrder = orderFull // Устанавливаем значение только при первой загрузке
        }
        orderFull.blocked = blocked
        // Return-delivery orders skip the lookup and keep whatever hasPayment the loaded container
        // already carries.
        if (orderFull.onlineOrder.deliveryType != DeliveryType.RETURN) {
            orderFull.hasPayment = receiptsRepository.hasPaymentForOrder(orderId)
        }
        // A changed email wins over the original one; with no client or no email the title becomes
        // an empty string. The subtitle applies the same rule to the phone.
        viewState.title = (orderFull.client?.changedEmail ?: orderFull.client?.email).orEmpty()
        viewState.notifyPropertyChanged(197)
        viewState.subtitle = (orderFull.client?.changedPhone ?: orderFull.client?.phone).orEmpty()
        viewState.notifyPropertyChanged(353)
        orderLiveData.postValue(orderFull)
        onlineOrderLiveData.postValue(Event(orderFull.onlineOrder))
        //для заказов с возвратной доставкой меняется текст для расходной кнопки
        if (orderFull.onlineOrder.deliveryType == DeliveryType.RETURN && !orderFull.onlineOrderPayments.isNullOrEmpty()) {
            viewState.value = context.getString(R.string.button_return_order_with_payments)
            viewState.notifyPropertyChanged(471)
        }
        // Payments are refreshed only for an order that is not blocked, has no payment yet and has
        // no unfinished payment.
        if (!orderFull.blocked && !orderFull.hasPayment && !viewState.selected) {
            receiptsRepository.refreshPayments(orderId)
        }
        // Menu ids run from 0 in the order items are added: first the matching sub-statuses, then
        // the cancel, cancel-delivery and map entries, or the restore entry. For example, a
        // DISTRIBUTED order with two sub-statuses, both permissions and an address a map app can
        // open gets ids 0 to 4.
        val menuItems = arrayListOf<ItemRecord>()
        var menuItemId = 0
        //добавляем пункты меню, при их доступности для текущего статуса
        val subStatuses = subStatusRepository.getByOrganizationId(userContext.requiredOrgId())
        // Every sub-status of the organization is scanned here, not only those of the current
        // status, so REFUSED ones are collected whatever state the order is in.
        subStatuses.forEach {
            if (it.status == OnlineOrderStatusType.REFUSED && !refusedSubStatuses.contains(it)) {
                refusedSubStatuses.add(it)
            }
        }
        // Only sub-statuses of the order's current status become menu items; the fourth argument
        // is false just for the sub-status the order already has.
        subStatuses.filter {
            it.status == orderFull.onlineOrder.currentStatusType
        }.forEach { sub ->
            menuItems += ItemRecord(
                menuItemId++,
                sub.id,
                sub.name,
                sub.id != orderFull.onlineOrder.substatusId,
                null,
                false
            )
        }
        // The extra cancel, cancel-delivery and map items are offered only for DISTRIBUTED orders,
        // the first two only with the matching permission.
        if (orderFull.onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
            if (userContext.hasPermission(Permission.ONLINE_ORDERS_STATUS_EDIT)) {
                menuItems += ItemRecord(
                    menuItemId++,
                    null,
                    context.getString(R.string.menu_order_cancel),
                    true,
                    null,
                    false
                )
            }
            if (userContext.hasPermission(Permission.ONLINE_ORDERS_REJECTION)) {
                menuItems += ItemRecord(
                    menuItemId++,
                    null,
                    context.getString(R.string.menu_order_cancel_delivery),
                    true,
                    null,
                    false
                )
            }
            val address = orderFull.onlineOrder.address
            if (!address.isNullOrEmpty()) {
                //проверить наличие приложений для просмотра адреса в картах
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}"))
                if (mapIntent.resolveActivity(context.packageManager) != null) {
                    menuItems += ItemRecord(
                        menuItemId++,
                        null,
                        context.getString(R.string.map),
                        true,
                        R.drawable.ic_arrow_white,
                        true
                    )
                }
            }
        }
        // Restoring is offered only for REFUSED orders and only to users allowed to edit the
        // status.
        if (orderFull.onlineOrder.currentStatusType == OnlineOrderStatusType.REFUSED && userContext.hasPermission(Permission.ONLINE_ORDERS_STATUS_EDIT)) {
            menuItems += ItemRecord(
                menuItemId++,
                null,
                context.getString(R.string.menu_order_restore_refused_order),
                true,
                null,
                false
            )
        }
        // An empty menu is posted too, so a reload clears the items the previous status offered.
        menuItemsLiveData.postValue(Event(menuItems))
        // Вызовите containsAdultOnlyItems и покажите сообщение, если необходимо
        val items = orderFull.onlineOrderItems
        // The warning is posted but the load still finishes; adultCheckEnabled is set to true in
        // init.
        if (containsAdultOnlyItems(items) && adultCheckEnabled) {
            errorMessage.postValue(Event(context.getString(R.string.adult_order_items_error)))
        }

        loading.set(false)
    }

    /**
     * The entity is captured before the coroutine starts, so a later change to receiptEntity does
     * not redirect this update; the flag is set in memory and then saved through the repository.
     */
    fun setPrintFlag(printFlag: Boolean) {
        val entity = receiptEntity ?: return
        viewModelScope.launch {
            entity.receipt.printFlag = printFlag
            receiptsRepository.updateReceiptPrintFlag(entity)
        }
    }

    /**
     * Print-flag clicks from the view are handled by setPrintFlagCoroutine, which receives both
     * the flag and the clicked view.
     */
    fun onViewClicked(view: View, printFlag: Boolean) {
        viewModelScope.launch { setPrintFlagCoroutine(printFlag, view) }
    }

    var ageConfirmed = false

    fun trySetOrderState(subStatusId: Long) {
        // Like the other action methods below, this runs on viewModelScope, so the work is
        // cancelled when the view model is cleared.
        viewModelScope.launch { ChangeSubStatusContinuation(this@OnlineOrderViewModel, subStatusId)() }
    }

    fun refreshOrder() {
        viewModelScope.launch { refreshOnResumeCoroutine() }
    }

    /**
     * Gives callers outside the companion access to the private adult-item check.
     */
    fun hasAdultItems(items: List<OnlineOrderItem>): Boolean = containsAdultOnlyItems(items)

    fun prepareRefundOrder(payment: OnlineOrderPayment) {
        viewModelScope.launch { prepareRefundCoroutine(payment) }
    }

    fun changeEmailAsync(email: String) {
        viewModelScope.launch { ChangeEmailContinuation(this@OnlineOrderViewModel, email)() }
    }

    fun changePhoneAsync(phone: String) {
        viewModelScope.launch { ChangePhoneContinuation(this@OnlineOrderViewModel, phone)() }
    }

    fun deleteAdultItems(orderAction: OrderAction) {
        viewModelScope.launch { deleteAdultItemsJob(this@OnlineOrderViewModel, orderAction) }
    }

    companion object {
        /**
         * Decides whether the settlement button shows. Loading, processing, a missing order, a
         * return-delivery order or an existing payment hide it; otherwise only the last payment in
         * the list is examined.
         */
        fun settlementVisibility(
            loading: Boolean,
            processing: Boolean,
            higherOrder: OnlineOrderContainer?
        ): Int {
            if (loading || processing || higherOrder == null) {
                return View.GONE
            }
            if (higherOrder.onlineOrder.deliveryType == DeliveryType.RETURN) {
                return View.GONE
            }
            if (higherOrder.hasPayment) {
                return View.GONE
            }
            // Takes the last element of the payment list, or null when the list is null or empty.
            val latestPayment =
                if (higherOrder.onlineOrderPayments != null && higherOrder.onlineOrderPayments!!.isNotEmpty()) higherOrder.onlineOrderPayments!!.get(
                    higherOrder.onlineOrderPayments!!.size - 1
                ) else null
            // Branches are tried top to bottom and the first match wins. Because && binds tighter
            // than ||, the paid check in the long condition applies only to FULL_PAY.
            when {
                latestPayment == null -> {
                    return View.GONE
                }
                (latestPayment.mainPaymentId != null || latestPayment.receiptId == null) && (latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT || latestPayment.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT || latestPayment.calculationMethod == CalculationMethod.FULL_PAY && higherOrder.onlineOrder.paid != true) -> {
                    // Payments without a total count as zero; for totals 30 and null the fold
                    // gives 30.
                    val totalPayment =
                        higherOrder.onlineOrderPayments?.fold(BigDecimal.ZERO) { out, payment ->
                            MathUtils.sum(out, payment.total ?: BigDecimal.ZERO)
                        }
                            ?: BigDecimal.ZERO
                    // The button hides when totalAmount compares equal to
                    // MathUtils.subtract(totalAmount, totalPayment); otherwise the fullSettlement
                    // property decides.
                    if (higherOrder.onlineOrder.totalAmount.compareTo(
                            MathUtils.subtract(
                                higherOrder.onlineOrder.totalAmount,
                                totalPayment
                            )
                        ) == 0
                    ) {
                        return View.GONE
                    }
                    return if (higherOrder.properties?.fullSettlement == true) View.VISIBLE else View.GONE
                }
                // This reads as PREPAY_FULL, or FULL_PAY on a paid order whose last payment is not
                // a plain receipt-only payment, that is, one with a receiptId but no
                // mainPaymentId.
                latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.FULL_PAY && !(latestPayment.mainPaymentId == null && latestPayment.receiptId != null) && higherOrder.onlineOrder.paid == true -> {
                    return if (higherOrder.properties?.fullSettlement == true) View.VISIBLE else View.GONE
                }
                // Partial prepayments and REPAID_EXPENSE payments leave the decision to the
                // fullSettlement property.
                latestPayment.calculationMethod == CalculationMethod.PREPAY_PARTIAL || latestPayment.calculationMethod == CalculationMethod.REPAID_EXPENSE -> {
                    return if (higherOrder.properties?.fullSettlement == true) View.VISIBLE else View.GONE
                }
                else -> {
                    return View.GONE
                }
            }
        }

        /**
         * Uses the same guards as settlementVisibility, but with no payment it falls back to the
         * fullSettlement property. In the sum branch, the property is consulted only when
         * totalAmount equals the subtraction result, the case settlementVisibility hides.
         */
        fun fullSettlementVisibility(
            loading: Boolean,
            processing: Boolean,
            higherOrder: OnlineOrderContainer?
        ): Int {
            if (loading || processing || higherOrder == null) {
                return View.GONE
            }
            if (higherOrder.onlineOrder.deliveryType == DeliveryType.RETURN) {
                return View.GONE
            }
            if (higherOrder.hasPayment) {
                return View.GONE
            }
            val latestPayment =
                if (higherOrder.onlineOrderPayments != null && higherOrder.onlineOrderPayments!!.isNotEmpty()) higherOrder.onlineOrderPayments!!.get(
                    higherOrder.onlineOrderPayments!!.size - 1
                ) else null
            when {
                latestPayment == null -> {
                    //если не выбран способ расчета, то проверка по специальному признаку
                    return if (higherOrder.properties?.fullSettlement == true) View.VISIBLE else View.GONE
                }
                (latestPayment.mainPaymentId != null || latestPayment.receiptId == null) && (latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT || latestPayment.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT || latestPayment.calculationMethod == CalculationMethod.FULL_PAY && higherOrder.onlineOrder.paid != true) -> {
                    val totalPayment =
                        higherOrder.onlineOrderPayments?.fold(BigDecimal.ZERO) { out, payment ->
                            MathUtils.sum(out, payment.total ?: BigDecimal.ZERO)
                        }
                            ?: BigDecimal.ZERO
                    if (higherOrder.onlineOrder.totalAmount.compareTo(
                            MathUtils.subtract(
                                higherOrder.onlineOrder.totalAmount,
                                totalPayment
                            )
                        ) == 0
                    ) {
                        return if (higherOrder.properties?.fullSettlement == true) View.VISIBLE else View.GONE
                    }
                    return View.GONE
                }
                else -> {
                    // Any other calculation method hides the full-settlement button.
                    return View.GONE
                }
            }
        }

        /**
         * Follows the same pattern as settlementVisibility, but the properties.prepayment flag
         * decides every visible case, including the case with no payment at all.
         */
        fun prepaymentVisibility(
            loading: Boolean,
            processing: Boolean,
            higherOrder: OnlineOrderContainer?
        ): Int {
            if (loading || processing || higherOrder == null) {
                return View.GONE
            }
            if (higherOrder.onlineOrder.deliveryType == DeliveryType.RETURN) {
                return View.GONE
            }
            if (higherOrder.hasPayment) {
                return View.GONE
            }
            val latestPayment =
                if (higherOrder.onlineOrderPayments != null && higherOrder.onlineOrderPayments!!.isNotEmpty()) higherOrder.onlineOrderPayments!!.get(
                    higherOrder.onlineOrderPayments!!.size - 1
                ) else null
            when {
                latestPayment == null -> {
                    //если не выбран способ расчета, то проверка по специальному признаку
                    return if (higherOrder.properties?.prepayment == true) View.VISIBLE else View.GONE
                }
                // Checked before the calculation-method branches: a paid order with exactly one
                // payment and no receipts never shows the prepayment button.
                higherOrder.onlineOrderPayments?.size == 1 && higherOrder.onlineOrderReceipts.isNullOrEmpty() && higherOrder.onlineOrder.paid == true -> {
                    return View.GONE
                }
                (latestPayment.mainPaymentId != null || latestPayment.receiptId == null) && (latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT || latestPayment.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT || latestPayment.calculationMethod == CalculationMethod.FULL_PAY && higherOrder.onlineOrder.paid != true) -> {
                    return if (higherOrder.properties?.prepayment == true) View.VISIBLE else View.GONE
                }
                latestPayment.calculationMethod == CalculationMethod.PREPAY_PARTIAL || latestPayment.calculationMethod == CalculationMethod.REPAID_EXPENSE -> {
                    return if (higherOrder.properties?.prepayment == true) View.VISIBLE else View.GONE
                }
                else -> {
                    return View.GONE
                }
            }
        }

        /**
         * Mirrors prepaymentVisibility step for step, with properties.credit as the deciding flag.
         */
        fun creditVisibility(
            loading: Boolean,
            processing: Boolean,
            higherOrder: OnlineOrderContainer?
        ): Int {
            if (loading || processing || higherOrder == null) {
                return View.GONE
            }
            if (higherOrder.onlineOrder.deliveryType == DeliveryType.RETURN) {
                return View.GONE
            }
            if (higherOrder.hasPayment) {
                return View.GONE
            }
            val latestPayment =
                if (higherOrder.onlineOrderPayments != null && higherOrder.onlineOrderPayments!!.isNotEmpty()) higherOrder.onlineOrderPayments!!.get(
                    higherOrder.onlineOrderPayments!!.size - 1
                ) else null
            when {
                latestPayment == null -> {
                    //если не выбран способ расчета, то проверка по специальному признаку
                    return if (higherOrder.properties?.credit == true) View.VISIBLE else View.GONE
                }
                // As for prepayment, a paid order with exactly one payment and no receipts hides
                // the credit button before the method branches are tried.
                higherOrder.onlineOrderPayments?.size == 1 && higherOrder.onlineOrderReceipts.isNullOrEmpty() && higherOrder.onlineOrder.paid == true -> {
                    return View.GONE
                }
                (latestPayment.mainPaymentId != null || latestPayment.receiptId == null) && (latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.PREPAY_FULL || latestPayment.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT || latestPayment.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT || latestPayment.calculationMethod == CalculationMethod.FULL_PAY && higherOrder.onlineOrder.paid != true) -> {
                    return if (higherOrder.properties?.credit == true) View.VISIBLE else View.GONE
                }
                latestPayment.calculationMethod == CalculationMethod.PREPAY_PARTIAL || latestPayment.calculationMethod == CalculationMethod.REPAID_EXPENSE -> {
                    return if (higherOrder.properties?.credit == true) View.VISIBLE else View.GONE
                }
                else -> {
                    return View.GONE
                }
            }
        }
        /**
         * Returns true when any item meets one of the four alternatives, has a quantity above zero
         * and a markType that is neither ALCOHOL nor TOBACCO. Each && pair is evaluated before the
         * || chain. For example, an adultsOnly item with no elteTec and no weightMarks and
         * quantity 2 counts; the same item with quantity 0 does not.
         */
        private fun containsAdultOnlyItems(items: List<OnlineOrderItem>): Boolean {
            return items.any { item ->
                if (item.adultsOnly && item.elteTec.isNullOrEmpty() && item.weightMarks.isNullOrEmpty() ||
                    item.weightMarks?.isNotEmpty() == true && item.adultsOnlyValuesWithCodeOfd?.isNotEmpty() == true ||
                    item.elteTec?.isNotEmpty() == true && item.adultsOnlyValuesWithCodeOfd?.isNotEmpty() == true ||
                    item.adultsOnlyValuesForMarkItems?.isNotEmpty() == true
                ) {
                    item.quantity.compareTo(BigDecimal.ZERO) > 0 && item.markType != MarkType.ALCOHOL && item.markType != MarkType.TOBACCO
                } else {
                    false
                }
            }
        }
    }
}
