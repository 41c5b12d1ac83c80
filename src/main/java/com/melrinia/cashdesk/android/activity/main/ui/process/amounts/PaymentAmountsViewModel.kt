/*
 * Runs the payment-amounts step for a receipt tied to an online order. It loads the receipt and
 * the order, fills the observable amounts state with the remaining total, the prepayment, default
 * cash or card amounts and the tax system choices. It then checks the cashier's input and writes
 * payments and per-item calculation methods back to the receipt. Loading runs in a coroutine
 * started at construction and assigns the two lateinit containers that every other method reads,
 * so nothing else may run before it finishes. validatePayment either posts an error or signals
 * proceedLiveData; continuePay then applies payments, attaches loyalty if missing, saves the
 * receipt and posts continueLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import app.db.dao.TradeObjectDao
import app.repository.LoyaltyRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import e9.WorkplaceRepository2
import g5.AmountsState
import java.math.BigDecimal
import kotlinx.coroutines.launch

class PaymentAmountsViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val tradeObjectRepository: TradeObjectDao,
    private val loyaltyRepository: LoyaltyRepository,
    workplaceRepository: WorkplaceRepository2,
    private val prefs: AppPreferences,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Both ids come from the saved-state arguments "id" and "orderId"; the !! makes construction
     * throw if either is absent.
     */
    private val receiptId: Long = savedStateHandle.get<Long>("id")!!
    private val orderId: Long = savedStateHandle.get<Long>("orderId")!!

    /**
     * Both containers are assigned only inside the init coroutine, receipt first and then order;
     * reading either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var onlineOrderContainer: OnlineOrderContainer
    lateinit var receiptContainer: ReceiptContainerEntity
    val continueLiveData = MutableLiveData<Event<Boolean>?>()
    val flagLiveData = MutableLiveData<Event<Boolean>?>()
    /**
     * Posted only when validatePayment passes every check; continueLiveData is posted later, after
     * continuePay has saved the receipt.
     */
    val proceedLiveData = MutableLiveData<Event<Any>?>()
    val receiptLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()

    val amountsState = AmountsState()

    init {
        viewModelScope.launch {
            // The receipt must exist: the !! throws inside the coroutine if the repository returns
            // null for receiptId.
            receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
            receiptLiveData.postValue(Event(receiptContainer))
            // The order must be loaded before the first getRemainingAmount call below, because
            // getPrepaymentAmount reads its payments.
            onlineOrderContainer = onlineOrdersRepository.loadOrderById(orderId)
            amountsState.apply {
                totalText = PriceFormat.format(getRemainingAmount())
                notifyPropertyChanged(470)
            }
            // A positive prepayment shows the prepayment text; a zero prepayment leaves its
            // visibility as the state already has it.
            val prepaymentAmount = getPrepaymentAmount()
            if (prepaymentAmount > BigDecimal.ZERO) {
                amountsState.apply {
                    prepaymentText = PriceFormat.formatPrice(prepaymentAmount)
                    notifyPropertyChanged(304)
                    prepaymentVisibility = View.VISIBLE
                    notifyPropertyChanged(305)
                }
            }

            // A fully prepaid receipt, for example total 1000 with prepayments of 1000, leaves
            // nothing to pay, so all payment inputs are disabled and cash is set to a formatted
            // zero.
            if (prepaymentAmount.compareTo(receiptContainer.receipt.total) == 0) {
                amountsState.run {
                    cashEnabled = false
                    notifyPropertyChanged(80)
                    cardEnabled = false
                    notifyPropertyChanged(75)
                    prepayEnabled = false
                    notifyPropertyChanged(66)
                    setCashAmount(PriceFormat.formatPrice(BigDecimal.ZERO))
                }
            }
            // Cash-only users get the whole remaining amount as cash and no card amount. Card-only
            // users go through updateChange, which puts the remainder on the card while cash is
            // blank. Users with both rights or neither keep the state's defaults.
            if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
                && !userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
            ) {
                amountsState.apply {
                    setCashAmount(PriceFormat.formatPrice(getRemainingAmount()))
                    setCardAmount(null)
                }
            } else if (!userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
                && userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
            ) {
                updateChange()
            }
            // Only a receipt linked to an online order, with the additional-fill setting equal to
            // "1", gets that order's externalId as the additional info; the order is loaded again
            // by the receipt's own id.
            receiptContainer.onlineOrderId?.let { orderId ->
                if (userContext.getStringProperty(StringPref.TYPE_OF_FILL_RECEIPT_ADDITIONAL) == "1") {
                    onlineOrdersRepository.loadOrderById(orderId).let {
                        amountsState.additionalInfo = it.onlineOrder.externalId
                        amountsState.notifyPropertyChanged(14)
                    }
                }
            }
            // A tax system already stored on the receipt is the only choice offered. Otherwise the
            // choices come from the trade object's tax system mask.
            receiptContainer.receipt.taxSystem?.let {
                amountsState.taxSystem = it.description
                amountsState.notifyPropertyChanged(405)
                amountsState.taxSystems = listOf(amountsState.taxSystem!!)
                amountsState.notifyPropertyChanged(458)
            } ?: run {
                // When there is no trade object or no mask, the list of tax systems is left
                // untouched and none is selected, so validatePayment will reject submission until
                // one is chosen.
                tradeObjectRepository.getEvneVex(receiptContainer.evneVexId)
                    ?.let { tradeObjectEntity ->
                        tradeObjectEntity.taxSystemMask?.let { mask ->
                            val taxSystems = TaxSystem.unzip(mask)
                            amountsState.taxSystems = taxSystems.map { it.description }
                            amountsState.notifyPropertyChanged(458)

                            // A single unpacked tax system is selected at once; with several, the
                            // cashier must pick one.
                            if (amountsState.taxSystems.size == 1) {
                                amountsState.taxSystem = amountsState.taxSystems[0]
                                amountsState.notifyPropertyChanged(405)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Receipt total minus getPrepaymentAmount. For example, total 1000 with 300 prepaid gives 700;
     * since the prepayment is capped at the total, the result is not negative.
     */
    fun getRemainingAmount(): BigDecimal {
        val prepaymentAmount: BigDecimal = getPrepaymentAmount()
        return MathUtils.subtract(receiptContainer.receipt.total, prepaymentAmount)
    }

    fun continuePay() {
        // Inputs are read before the coroutine starts, so later edits to the state do not affect
        // this save. Blank input counts as zero.
        val cashInput = MathUtils.parseOrZero(amountsState.cashAmount)
        val cardInput = MathUtils.parseOrZero(amountsState.cardAmount)
        val additionalInput = amountsState.additionalInfo
        val paymentAddress = amountsState.paymentAddress

        viewModelScope.launch {
            // The payment map is replaced first so that payments from an earlier attempt cannot
            // survive into this one.
            receiptContainer.receipt.payments = mutableMapOf()
            applyPayments(cashInput, cardInput)
            paymentAddress?.let {
                receiptContainer.receipt.paymentAddress = paymentAddress
            }
            // The !! requires a chosen tax system, which validatePayment checks before
            // proceedLiveData lets the flow reach here.
            receiptContainer.receipt.taxSystem =
                TaxSystem.fromDescription(amountsState.taxSystem!!)
            // Даем знать, что состояние чека изменено
            receiptContainer.setChanged(System.currentTimeMillis())
            receiptContainer.receipt.additional = additionalInput

            var appliedLoyalty: AppliedLoyalty? = null
            // Loyalty is worked out only when the receipt has none yet. The order reloaded here
            // shadows the field, but the checked result is stored on the field's container, which
            // is then saved.
            if (receiptContainer.loyaltyInfo == null) {
                val onlineOrderContainer = onlineOrdersRepository.loadOrderById(orderId)
                appliedLoyalty = onlineOrderContainer.convertToAppliedLoyalty(null)
                appliedLoyalty =
                    loyaltyRepository.checkLoyalty(userContext.requiredOrgId(), appliedLoyalty) { }
            }
            appliedLoyalty?.let {
                it.isAuto = true
                receiptContainer.loyaltyInfo = it
                onlineOrderContainer.appliedLoyalty = it
                onlineOrdersRepository.saveOnlineOrder(onlineOrderContainer, true)
            }
            // The receipt is saved after the payments, tax system, additional info and loyalty are
            // all set, and only then is continueLiveData posted.
            receiptsRepository.saveReceipt(receiptContainer)
            continueLiveData.postValue(Event(true))
        }
    }

    /**
     * Adds positive cash and card amounts to the receipt's payments, then sets the receipt total,
     * extra payment entries and item fields according to the receipt's order action. It returns
     * the chosen calculation method, or null when none applies, as for ISSUE.
     */
    private suspend fun applyPayments(
        cash: BigDecimal,
        card: BigDecimal
    ): CalculationMethod? {
        if (cash > BigDecimal.ZERO) {
            receiptContainer.receipt.payments[PaymentType.CASH] = cash
        }
        if (card > BigDecimal.ZERO) {
            receiptContainer.receipt.payments[PaymentType.CARD] = card
        }
        val orderAction = receiptContainer.orderAction
        val totalAmount = onlineOrderContainer.onlineOrder.totalAmount
        var userPayment = BigDecimal.ZERO
        userPayment = MathUtils.sum(userPayment, cash)
        userPayment = MathUtils.sum(userPayment, card)
        // The receipt is fetched again from the repository; its items are used only for the last
        // item's share in the fully-closing prepayment case.
        val receipt = receiptsRepository.getReceiptContainer(receiptId)!!
        val oldItems = receipt.receipt.items
        val curItems = receiptContainer.receipt.items
        val services = onlineOrderContainer.onlineOrderPayments ?: emptyList()
        // Prepayment is the sum of the order's earlier payments, capped at the receipt total, as
        // computed before this receipt's totals are changed below.
        val prepayment = getPrepaymentAmount()
        var method: CalculationMethod? = null
        when (orderAction) {
            // Full payment sets the receipt total to the order's total amount and marks it
            // FULL_PAY without changing the items.
            OrderAction.FULL_PAYMENT -> {
                receiptContainer.receipt.total = totalAmount
                method = CalculationMethod.FULL_PAY
            }
            // For a prepayment receipt, the total becomes exactly what the cashier is paying now.
            OrderAction.PREPAYMENT -> {
                receiptContainer.receipt.total = userPayment
                // PREPAY_FULL applies only when nothing was paid before and this payment equals
                // the order total. Otherwise the setting picks PREPAY_PARTIAL for "1" or
                // REPAID_EXPENSE for "2"; any other value leaves method null.
                if (prepayment.compareTo(BigDecimal.ZERO) == 0 && userPayment.compareTo(totalAmount) == 0) {
                    method = CalculationMethod.PREPAY_FULL
                } else {
                    when (userContext.getStringProperty(StringPref.PREPAYMENT_CALCULATION_METHOD)) {
                        "1" -> {
                            method = CalculationMethod.PREPAY_PARTIAL
                        }
                        "2" -> {
                            method = CalculationMethod.REPAID_EXPENSE
                        }
                    }
                }
                // Running sum of the shares given to all items but the last, so the last item can
                // take the remainder.
                var prevAmount = BigDecimal.ZERO
                for ((index, item) in curItems.withIndex()) {
                    // Оплата закрывает весь заказ: цена позиции уменьшается на ранее внесенные платежи
                    if (method == CalculationMethod.PREPAY_FULL ||
                        method == CalculationMethod.PREPAY_PARTIAL &&
                        MathUtils.sum(userPayment, prepayment).compareTo(totalAmount) == 0
                    ) {
                        // This branch runs when the payment closes the order: PREPAY_FULL, or
                        // PREPAY_PARTIAL where this payment plus the prepayment equals the order
                        // total. Each item's price is its total minus its share of every earlier
                        // order payment.
                        var paid = BigDecimal.ZERO
                        // Every item but the last takes its proportional share of each earlier
                        // payment. For example, with items 600 and 400 of 1000 and an earlier
                        // payment of 100, the first item's share is 60, so its price becomes 540.
                        if (index != curItems.size - 1) {
                            for (service in services) {
                                val itemPart = MathUtils.divide(
                                    6,
                                    item.totalAmount,
                                    totalAmount
                                )
                                val paidPart = MathUtils.multiply(2, itemPart!!, service.total!!)
                                paid = MathUtils.sum(paidPart, paid)
                            }
                        } else {
                            // The last item takes whatever each earlier payment has left after the
                            // shares of all earlier items. In the example, 100 minus 60 leaves 40,
                            // so its price becomes 360 and the shares add up exactly to the
                            // payment.
                            for (service in services) {
                                var tempItemsSum = BigDecimal.ZERO
                                for ((i, old) in oldItems.withIndex()) {
                                    val oldItemPart =
                                        MathUtils.divide(6, old.totalAmount, totalAmount)
                                    val oldPaid =
                                        MathUtils.multiply(2, oldItemPart!!, service.total!!)
                                    if (i != oldItems.size - 1) {
                                        tempItemsSum = MathUtils.sum(tempItemsSum, oldPaid)
                                    } else {
                                        val rest = MathUtils.subtract(service.total!!, tempItemsSum)
                                        paid = MathUtils.sum(paid, rest)
                                    }
                                }
                            }
                        }
                        val resultItemPriceFinal = MathUtils.subtract(item.totalAmount, paid)
                        item.price = resultItemPriceFinal
                    } else if (method == CalculationMethod.PREPAY_PARTIAL ||
                        method == CalculationMethod.REPAID_EXPENSE
                    ) {
                        // A partial prepayment spreads the current payment by each item's share of
                        // the order total. For example, 300 paid on items 600 and 400 of 1000
                        // gives the first item 180, and the last item 300 minus 180, which is 120,
                        // so rounding never changes the sum.
                        val itemPart = MathUtils.divide(6, item.totalAmount, totalAmount)
                        val payPart = MathUtils.multiply(2, itemPart!!, userPayment)
                        if (index != curItems.size - 1) {
                            prevAmount = MathUtils.sum(prevAmount, payPart)
                            item.price = payPart
                        } else {
                            item.price = MathUtils.subtract(userPayment, prevAmount)
                        }
                    }
                    // With no method chosen, the items keep their price, quantity, subject and
                    // discount untouched.
                    if (method == null) continue
                    item.total = item.price
                    item.calculationMethod = method
                    // Every item of a prepayment receipt with a calculation method becomes one unit
                    // of the payment subject PAYMENT with no discount, so its total equals the
                    // price worked out above.
                    item.quantity = BigDecimal.ONE
                    item.paymentSubject = PaymentSubject.PAYMENT
                    item.discount = null
                    item.discountType = null
                }
            }
            // Issue always marks items FULL_PAY. A nonzero earlier prepayment is also recorded as
            // a PREPAY payment so it counts toward the receipt.
            OrderAction.ISSUE ->
                if (prepayment.compareTo(BigDecimal.ZERO) != 0) {
                    receiptContainer.receipt.payments[PaymentType.PREPAY] = prepayment
                    for (item in curItems) {
                        item.calculationMethod = CalculationMethod.FULL_PAY
                    }
                } else {
                    for (item in curItems) {
                        item.calculationMethod = CalculationMethod.FULL_PAY
                    }
                }
            OrderAction.CREDIT -> {
                // Credit records whatever is still unpaid. For example, order 1000, 200 paid now
                // and 300 prepaid gives 500 as POSTPAY. Zero amounts are not added to the
                // payments.
                val postPay = MathUtils.subtract(
                    totalAmount,
                    userPayment,
                    prepayment
                )
                if (postPay.compareTo(BigDecimal.ZERO) != 0) {
                    receiptContainer.receipt.payments[PaymentType.POSTPAY] = postPay
                }
                if (prepayment.compareTo(BigDecimal.ZERO) != 0) {
                    receiptContainer.receipt.payments[PaymentType.PREPAY] = prepayment
                }
                // The method depends only on whether any prepayment exists, and every item gets
                // the same one.
                method = if (prepayment.compareTo(BigDecimal.ZERO) == 0) {
                    CalculationMethod.TRANSFER_ON_CREDIT
                } else {
                    CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT
                }
                for (item in curItems) {
                    item.calculationMethod = method
                }
            }
        }
        return method
    }

    /**
     * Recomputes the card amount from the cash input. When only one payment type may be used, cash
     * is cleared first, so the card always takes the whole remainder.
     */
    fun updateChange() {
        if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) amountsState.setCashAmount(
            null
        )
        // сдача при вводе наличными
        if (amountsState.cashAmount.isNullOrBlank()) {
            // Blank cash resets the change text and puts the whole remaining amount on the card.
            amountsState.changeText = "0,00"
            amountsState.notifyPropertyChanged(83)
            amountsState.setCardAmount(PriceFormat.formatPrice(getRemainingAmount()))
        } else {
            val cashInput = MathUtils.parseOrZero(amountsState.cashAmount)
            // For example, with 700 remaining, 500 cash leaves 200 on the card, while 700 or 800
            // cash clears the card amount.
            if (MathUtils.subtract(getRemainingAmount(), cashInput) > BigDecimal.ZERO) {
                amountsState.setCardAmount(
                    PriceFormat.formatPrice(MathUtils.subtract(getRemainingAmount(), cashInput))
                )

            } else {
                amountsState.setCardAmount(null)
            }
        }
    }


    /**
     * Checks run in a fixed order, and the first failure posts its message, disables submit and
     * stops. Reaching the end posts proceedLiveData, and continuePay relies on the tax system
     * check made here.
     */
    fun validatePayment(view: View, saveBankCardAllow: Boolean) {
        // Ошибка, если не выбрана СНО
        if (amountsState.taxSystem.isNullOrEmpty()) {
            errorLiveData.postValue(Event(context.getString(R.string.choose_sno)))
            amountsState.setSubmitEnabled(false)
            return
        }
        // Ошибка, если не выбрана правилом использование одного способа оплаты
        if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) {
            // With the single-payment-type rule on, cash and card may not both be filled in.
            if (!amountsState.cardAmount.isNullOrEmpty() && !amountsState.cashAmount.isNullOrEmpty()
            ) {
                errorLiveData.postValue(Event(context.getString(R.string.payment_types_quantity_error)))
                amountsState.setSubmitEnabled(false)
                return
            }
        }
        val onlineOrder = receiptContainer.orderAction
        // Every amount check below compares against the remaining amount after prepayment, not the
        // receipt total.
        val totalAmount = getRemainingAmount()

        val cashInput = MathUtils.parseOrZero(amountsState.cashAmount)
        val cardInput = MathUtils.parseOrZero(amountsState.cardAmount)
        val payments = MathUtils.sum(cardInput, cashInput)
        val changeValue = MathUtils.parseOrZero(amountsState.changeText)

        // диалог подтверждения оплаты от юрлица при безналичной оплате
        if (userContext.getBooleanProperty(BoolPref.PAYMENT_VERIFICATION_FROM_A_LEGAL_ENTITY)
        ) {
            val orgInn = onlineOrderContainer.client?.organizationInn
            // The confirmation dialog opens whenever the client has an organization INN, bank-card
            // saving is allowed and the card input differs from BigDecimal.ZERO, whatever the cash
            // input is. The remaining checks are then skipped for this call.
            if (!orgInn.isNullOrEmpty() && (cardInput != BigDecimal.ZERO && cashInput == BigDecimal.ZERO || cardInput != BigDecimal.ZERO && cashInput != BigDecimal.ZERO) && saveBankCardAllow) {
                view.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_paymentAmountsFragment_to_paymentVerificationNotificationDialog)
                )
                return
            }
        }

        /**
         * Сумма введена - Дальше проверяем способ оплаты
         */
        if (!userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
        ) {
            // The user needs at least one of the five payment permissions; any single one is
            // enough to pass here.
            errorLiveData.postValue(Event(context.getString(R.string.error_no_rights)))
            amountsState.setSubmitEnabled(false)
            return
        }
        /**
         * Провекра на сумму платежа, если сумма меньше суммы чека - возвращаем ошибку
         */
        if (payments < totalAmount && (onlineOrder == OrderAction.FULL_PAYMENT || onlineOrder == OrderAction.ISSUE)) {
            errorLiveData.postValue(Event(context.getString(R.string.summ_error_small)))
            amountsState.setSubmitEnabled(false)
            return
        }
        /**
         * Проверка, что сумма платежа не равна нулю
         */
        if (totalAmount > BigDecimal.ZERO && payments.compareTo(BigDecimal.ZERO) == 0 && onlineOrder != OrderAction.CREDIT) {
            // Credit may go ahead with nothing paid now; every other action needs a nonzero
            // payment while money remains due.
            errorLiveData.postValue(Event(context.getString(R.string.summ_error_not_zero)))
            amountsState.setSubmitEnabled(false)
            return
        }
        /**
         * Проверка суммы в случае предоплаты и зачета предоплаты если сумма больше суммы чека
         */
        if (onlineOrder == OrderAction.PREPAYMENT ||
            onlineOrder == OrderAction.ISSUE
        ) {
            // For example, with 700 remaining, entering 800 is refused for prepayment and issue.
            // For full payment, overpaying is allowed, which leaves room for change.
            if (payments > totalAmount) {
                errorLiveData.postValue(Event(context.getString(R.string.summ_error_more_than_total)))
                amountsState.setSubmitEnabled(false)
                return
            }
        }
        /**
         * Проверка на кредит, сумма должна быть меньше суммы чека
         */
        if (onlineOrder == OrderAction.CREDIT) {
            // Credit needs part of the sum to stay unpaid. With 700 remaining, paying 700 is
            // refused but 500 passes.
            if (payments >= totalAmount) {
                errorLiveData.postValue(Event(context.getString(R.string.summ_error_equals_or_more_than_total)))
                amountsState.setSubmitEnabled(false)
                return
            }
        }
        proceedLiveData.postValue(Event(Any()))
    }

    /**
     * Sums the totals of the order's payments, counting null totals as zero. The order's payment
     * list must not be null, or the !! throws.
     */
    fun getPrepaymentAmount(): BigDecimal {
        var result = BigDecimal.ZERO
        // A single PREPAY_FULL payment counts as the whole receipt total, whatever its own total
        // is.
        if (onlineOrderContainer.onlineOrderPayments!!.size == 1 && onlineOrderContainer.onlineOrderPayments!![0].calculationMethod == CalculationMethod.PREPAY_FULL) {
            result = receiptContainer.receipt.total
            return result
        } else {
            for (fee in onlineOrderContainer.onlineOrderPayments!!) {
                val cur = fee.total ?: BigDecimal.ZERO
                result = MathUtils.sum(result, cur)
            }
            // The sum is capped at the receipt total. For example, payments of 400 and 800 against
            // a total of 1000 give 1000, so the remaining amount cannot go negative.
            if (result > receiptContainer.receipt.total) {
                result = receiptContainer.receipt.total
            }
        }
        return result
    }
}
