/*
 * Drives the payment amounts screen for one stored receipt and, when there is one, its online
 * order. The init coroutine loads both and works out how much is still due after online
 * prepayment. It then pre-fills the cash, card and tax-system fields in PaymentAmountsState and
 * decides whether the organization's custom payment types replace the standard cash and card
 * inputs. onPayClick validates the entered amounts, rebuilds the two payment maps and posts
 * submitLiveData. continuePay then writes those maps, the tax system, additional info and loyalty
 * onto the receipt and saves it. remainingAmount and the click handlers need the receipt to be
 * loaded first, and each error is reported through errorMessage followed by
 * amountsState.setCardOnly(false).
 */
package app.payment.amounts

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.Event
import app.payment.CustomPaymentTypeHolder
import app.db.dao.OrganizationPropertyDao
import app.db.dao.TradeObjectDao
import app.common.log.FileLogger
import app.repository.LoyaltyRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.repository.WorkplaceRepository
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.gson.Gson
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal
import java.util.ArrayList
import java.util.EnumMap
import java.util.LinkedHashMap

class PaymentAmountsViewModel(
    private val context: Context,
    val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val tradeObjectRepository: TradeObjectDao,
    private val loyaltyRepository: LoyaltyRepository,
    workplaceRepository: WorkplaceRepository,
    val prefs: AppPreferences,
    private val organizationRepository: OrganizationPropertyDao,
    private val logger: FileLogger,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null until the init coroutine's lookup succeeds. getReceiptOrError is the guard the handlers
     * use, and remainingAmount throws while this is still null.
     */
    var receipt: ReceiptContainerEntity? = null
    /**
     * Loaded in init by orderId, after the receipt is found. While it is null, prepaymentAmount is
     * zero and applyPayments takes the plain, non-online branch.
     */
    var onlineOrder: OnlineOrderContainer? = null
    /**
     * Set only in init, when the organization's payment types differ from the standard ones and
     * the custom-methods preference is on. It switches userTotal and onPayClick from the cash and
     * card fields to customAmountFields.
     */
    private var customPaymentsEnabled = false
    val amountsState = PaymentAmountsState()
    /**
     * Receives the loaded receipt. If loading fails, nothing is posted here and the error goes to
     * errorMessage instead.
     */
    val receiptLiveData = MutableLiveData<Event<ReceiptContainerEntity?>>()
    /**
     * Becomes true when init finishes, either at its end or early when the organization's types
     * match the standard list. It stays false if the receipt could not be loaded.
     */
    val loadedLiveData = MutableLiveData(false)
    /**
     * Holds the organization's payment types parsed from the CUSTOM_PAYMENT_TYPE property JSON.
     * Nothing is set when there is no current organization, no property or no property value.
     */
    val paymentTypesLiveData = MutableLiveData<Event<OrganizationPaymentTypes?>>()

    /**
     * Posted only in custom mode, and only with the types whose base type is CASH or CARD.
     */
    val customPaymentTypesLiveData = MutableLiveData<Event<List<CustomPaymentType>>>()

    /**
     * Custom payment views.
     */
    val customAmountFields = ArrayList<CustomPaymentTypeHolder>()

    /**
     * Generic payment types to payments map.
     */
    val paymentsByType: MutableMap<PaymentType, BigDecimal> =
        EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)

    /**
     * Payment description (or custom payment type name) mapped to payments map.
     */
    private val paymentAmountsInfo: MutableMap<String, BigDecimal> =
        LinkedHashMap<String, BigDecimal>()

    /**
     * Both are navigation arguments read with !!, so a missing "id" or "orderId" throws while the
     * view model is being constructed.
     */
    val receiptId: Long = state.get<Long>("id")!!
    val orderId: Long = state.get<Long>("orderId")!!

    /**
     * Posted by continuePay only after the receipt has been saved.
     */
    val continueLiveData = MutableLiveData<Event<Boolean>>()
    val verifyLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Posted by onPayClick only after every validation check has passed.
     */
    val submitLiveData: MutableLiveData<Event<Any?>> = MutableLiveData<Event<Any?>>()

    /**
     * Set in init to prepaymentAmount. When it equals the receipt total, nothing is left to pay
     * and all payment inputs are disabled.
     */
    var amountToPay: BigDecimal = BigDecimal.ZERO

    var isFillingTotal: Boolean = false

    init {
        viewModelScope.launch {
            try {
                receipt = receiptsRepository.receiptDao.findById(receiptId)
            } catch (e: Exception) {
                // Builds the message from the receipt id and the exception text, shows it through
                // errorMessage and writes it to the file log. The rest of init, including
                // loadedLiveData, is then skipped.
                val error =
                    ("Ошибка загрузки чека с id: " + receiptId + ". \n"
                            + "Ошибка: " + e.message)
                postMessage(error, errorMessage)
                logger.log(error)
                amountsState.setCardOnly(false)
                return@launch
            }
            // Custom payment types come from an organization property stored as JSON and parsed
            // with Gson into OrganizationPaymentTypes.
            val currentOrganization = userContext.currentOrganization
            if (currentOrganization != null) {
                val property = organizationRepository.findProperty(
                    currentOrganization,
                    OrganizationProperty.PropertyName.CUSTOM_PAYMENT_TYPE.name
                )
                if (property != null) {
                    val value = property.propertyValue
                    if (value != null) {
                        paymentTypesLiveData.value =
                            Event(
                                Gson().fromJson<OrganizationPaymentTypes?>(
                                    value,
                                    OrganizationPaymentTypes::class.java
                                )
                            )
                    }
                }
            }

            // A null result from findById ends init here, and getReceiptOrError posts the
            // no-receipt message.
            if (receipt != null) {
                receiptLiveData.postValue(Event<ReceiptContainerEntity?>(receipt))
            } else {
                getReceiptOrError()
                return@launch
            }
            // Must be loaded before remainingAmount is read below, because prepaymentAmount reads
            // onlineOrder.
            onlineOrder = onlineOrdersRepository.loadOrderById(orderId)
            // Example: a receipt total of 1000 with online payments of 300 gives a remaining
            // amount of 700, which is shown as the total text.
            val remainingAmount = this@PaymentAmountsViewModel.remainingAmount
            amountsState.totalText = PriceFormat.format(remainingAmount)
            amountsState.notifyPropertyChanged(584)
            amountToPay = this@PaymentAmountsViewModel.prepaymentAmount
            // The prepayment line is shown only when something was actually prepaid.
            if (amountToPay.compareTo(BigDecimal.ZERO) > 0) {
                amountsState.prepaymentText = PriceFormat.formatPrice(amountToPay)
                amountsState.notifyPropertyChanged(375)
                amountsState.prepaymentVisible = true
                amountsState.notifyPropertyChanged(377)
            }

            // When the prepayment equals the receipt total, as with a single PREPAY_FULL payment,
            // there is nothing to enter. Cash, card and custom inputs are disabled and cash shows
            // zero.
            if ((amountToPay.compareTo(receipt?.receipt?.total) == 0)) {
                amountsState.cashEnabled = false
                amountsState.notifyPropertyChanged(99)
                amountsState.cardEnabled = false
                amountsState.notifyPropertyChanged(91)
                amountsState.customEnabled = false
                amountsState.notifyPropertyChanged(77)
                amountsState.setCashAmount(PriceFormat.formatPrice(BigDecimal.ZERO))
            }

            // With only the cash permission, the whole remaining amount goes into cash and card is
            // cleared. With only the card permission, updateRemainingAmount moves the remaining
            // amount into card. With both or neither, nothing is pre-filled here.
            if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) && !userContext.hasPermission(
                    Permission.RECEIPTS_CARD_PAYMENT
                )
            ) {
                amountsState.setCashAmount(PriceFormat.formatPrice(this@PaymentAmountsViewModel.remainingAmount))
                amountsState.setCardAmount(null)
            } else if (!userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
                && userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
            ) {
                updateRemainingAmount()
            }

            // The additional info field is filled with the linked order's external id only when
            // the receipt names an online order and the fill-type preference is exactly "1".
            val onlineOrderId = receipt?.onlineOrderId
            val typeOfFillAdditional = userContext.getStringProperty(StringPref.TYPE_OF_FILL_RECEIPT_ADDITIONAL)

            if (onlineOrderId != null && typeOfFillAdditional == "1") {
                val onlineOrderContainer = onlineOrdersRepository.loadOrderById(onlineOrderId)
                amountsState.additionalInfo = onlineOrderContainer.onlineOrder.externalId
                amountsState.notifyPropertyChanged(15)
            }

            val receipt1 = receipt?.receipt

            val taxSystem = receipt1?.taxSystem

            // The tax-system description is stored in the same total field that onPayClick
            // requires to be non-empty. A tax system already set on the receipt wins. Otherwise
            // the trade object's mask lists the choices, and a single choice is selected
            // automatically.
            val taxSystemTemp = taxSystem?.description

            if (taxSystem != null) {
                amountsState.total = taxSystem.description
                amountsState.notifyPropertyChanged(500)
                if (taxSystemTemp != null) {
                    amountsState.taxSystems = mutableListOf(taxSystemTemp)
                    amountsState.notifyPropertyChanged(566)
                }
            } else {
                // With no trade object, or no taxSystemMask on it, the choice list and the
                // selected total are left untouched, so onPayClick will ask for a tax system.
                val evneVexId = receipt?.evneVexId
                if (evneVexId != null) {
                    val obj = tradeObjectRepository.findTradeObjectById(evneVexId)

                    var available = obj?.taxSystemMask

                    if (available != null) {
                        amountsState.taxSystems = TaxSystem.unzip(available).map { it.description }
                        amountsState.notifyPropertyChanged(566)
                        if (amountsState.taxSystems.size == 1) {
                            amountsState.total = amountsState.taxSystems.get(0)
                            amountsState.notifyPropertyChanged(500)
                        }
                    }
                }
            }

            // This reads the value set above on the main thread, so it is already visible here.
            val paymentTypes = paymentTypesLiveData.value
            if (paymentTypes?.content != null) {
                val paymentTypeByOrgList =
                    paymentTypes.content?.paymentTypeList
                val paymentTypeArrayInEnum = PaymentType.values()
                // Compared position by position. The organization list matches only if it has as
                // many entries as PaymentType and each entry's name equals, case-sensitively, the
                // description of the enum constant at the same index. A different order counts as
                // different.
                if (paymentTypeByOrgList != null && paymentTypeArrayInEnum.size == paymentTypeByOrgList.size) {
                    // если типы оплат организации совпадают со стандартными, кастомный экран не нужен
                    var sameAsDefault = true
                    for (i in paymentTypeArrayInEnum.indices) {
                        if (!paymentTypeByOrgList[i].name.equals(paymentTypeArrayInEnum[i].description, ignoreCase = false)) {
                            sameAsDefault = false
                            break
                        }
                    }
                    // Matching types end init early with the standard cash and card screen, and
                    // customPaymentsEnabled stays false.
                    if (sameAsDefault) {
                        loadedLiveData.postValue(true)
                        return@launch
                    }
                }
                // кидаем на экран оплаты с кастомными оп
                if (userContext.getBooleanProperty(BoolPref.DISPLAY_CUSTOM_PAYMENT_METHODS) && getReceiptOrError() != null) {
                    customPaymentsEnabled = true
                    // Hides the standard cash, card, custom, prepayment and change views, because
                    // amounts are then entered through customAmountFields.
                    amountsState.cashVisible = false
                    amountsState.notifyPropertyChanged(78)
                    amountsState.cardVisible = false
                    amountsState.notifyPropertyChanged(98)
                    amountsState.customVisible = false
                    amountsState.notifyPropertyChanged(90)
                    amountsState.prepaymentVisible = false
                    amountsState.notifyPropertyChanged(377)
                    amountsState.changeVisible = false
                    amountsState.notifyPropertyChanged(16)

                    val paymentTypeList = paymentTypesLiveData.value?.content?.paymentTypeList
                    val availableCustomPaymentTypesFoxxed = ArrayList<CustomPaymentType>()
                    if (paymentTypeList != null) {
                        // Types with any other base type are dropped, matching onPayClick, which
                        // records only CASH and CARD amounts.
                        for (paymentType in paymentTypeList) {
                            if ((paymentType.basePaymentType == PaymentTypeEnum.CASH || paymentType.basePaymentType == PaymentTypeEnum.CARD)) {
                                availableCustomPaymentTypesFoxxed.add(paymentType)
                            }
                        }
                    }
                    customPaymentTypesLiveData.postValue(
                        Event<List<CustomPaymentType>>(
                            availableCustomPaymentTypesFoxxed
                        )
                    )
                }
            }

            loadedLiveData.postValue(true)
        }
    }

    /**
     * Reads paymentsByType and paymentAmountsInfo as last rebuilt by onPayClick, so onPayClick
     * must have run before this for the maps to reflect the current input.
     */
    suspend fun applyPayments(
        receiptContainer: ReceiptContainerEntity,
        cashAmount: BigDecimal,
        cardAmount: BigDecimal
    ) {

        // The change is copied from the state text unless the parsed value equals BigDecimal.ZERO.
        if (MathUtils.parseOrZero(amountsState.change) != BigDecimal.ZERO) {
            receiptContainer.receipt.change = (MathUtils.parseOrZero(amountsState.change))
        }

        val action = receiptContainer.orderAction
        val loadedOnlineOrder: OnlineOrderContainer? = onlineOrder
        val paymentsInfo = paymentAmountsInfo
        val generalPayments = paymentsByType
        // Without an order action or a loaded online order, payments are set directly. Otherwise
        // the repository combines the order action, userTotal, the cash and card amounts and both
        // maps.
        if (action == null || loadedOnlineOrder == null) {
            // non-online orders are simple
            if (!generalPayments.isEmpty()) {
                receiptContainer.receipt.payments = (generalPayments)
            }
            if (!paymentsInfo.isEmpty()) {
                receiptContainer.receipt.paymentAmountsInfo = paymentsInfo
            }
            // These writes come after paymentsByType, so positive cash and card arguments take
            // precedence over entries of the same type. Zero or negative arguments leave those
            // entries as they are.
            if (cashAmount > BigDecimal.ZERO) {
                receiptContainer.receipt.payments[PaymentType.CASH] = cashAmount
            }
            if (cardAmount > BigDecimal.ZERO) {
                receiptContainer.receipt.payments[PaymentType.CARD] = cardAmount
            }
        } else {
            val userTotal = this.userTotal
            receiptsRepository.applyOnlineOrderActionToReceipt(
                receiptContainer,
                loadedOnlineOrder,
                userTotal,
                cashAmount,
                cardAmount,
                generalPayments,
                paymentsInfo
            )
        }
    }

    /**
     * Receipt total, null counted as zero, minus prepaymentAmount. Throws IllegalStateException
     * while the receipt is not loaded. Example: total 1000 with prepayments capped at 1000 leaves
     * 0.
     */
    val remainingAmount: BigDecimal
        get() {
            val receipt = checkNotNull(receipt) { "ReceiptContainer is not initialized yet" }
            return MathUtils.subtract(
                receipt.receipt.total ?: BigDecimal.ZERO,
                this@PaymentAmountsViewModel.prepaymentAmount
            )
        }

    /**
     * Input values are read from amountsState before launching, so the coroutine works with what
     * was on screen at the click.
     */
    fun continuePay() {
        val cardAmount = MathUtils.parseOrZero(amountsState.cardAmount)
        val cashAmount = MathUtils.parseOrZero(amountsState.cashAmount)
        val additionalInfo = amountsState.additionalInfo
        val paymentAddress = amountsState.address
        viewModelScope.launch {
            val receipt1 = getReceiptOrError() ?: return@launch


            // A fresh map drops payments stored earlier on the receipt before applyPayments writes
            // the current ones.
            receipt1.receipt.payments = mutableMapOf<PaymentType, BigDecimal>()

            applyPayments(receipt1, cashAmount, cardAmount)
            if ((paymentAddress != null)) {
                receipt1.receipt.paymentAddress = (paymentAddress)
            }
            // The tax system is resolved from the selected description, and a null selection is
            // passed as an empty string.
            receipt1.receipt.taxSystem = TaxSystem.fromDescription(amountsState.total ?: "")
            receipt1.changed = System.currentTimeMillis()

            receipt1.receipt.additional = additionalInfo
            var loyaltyInfo: AppliedLoyalty? = null
            // Loyalty is derived only when the receipt has none. The order loaded by orderId is
            // converted to an AppliedLoyalty, and loyaltyRepository applies its codes for the
            // required organization id.
            if (receipt1.loyaltyInfo == null) {
                loyaltyInfo =
                    onlineOrdersRepository.loadOrderById(orderId).convertToAppliedLoyalty(null)
                val orgId = userContext.requiredOrgId()
                loyaltyInfo = loyaltyRepository.applyCodes(orgId, loyaltyInfo) {}
            }

            // A derived loyalty is marked automatic and stored on both the receipt and the loaded
            // online order. The order is saved before the receipt.
            if (loyaltyInfo != null) {
                loyaltyInfo.isAuto = true
                receipt1.loyaltyInfo = loyaltyInfo
                onlineOrder?.appliedLoyalty = loyaltyInfo
                onlineOrder?.let { onlineOrdersRepository.saveOrder(it, true) }
            }
            receiptsRepository.saveReceipt(receipt1)
            continueLiveData.postValue(Event(true))
            amountsState.setCardOnly(false)
        }
    }

    /**
     * Fills the card field with whatever the cash field leaves unpaid. Example: with 700
     * remaining, cash of 300 gives card 400, while cash of 700 or 800 clears card.
     */
    fun updateRemainingAmount() {
        val controlPaymentTypesQuantity =
            userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)

        // Under the payment types quantity control, cash is set to null before the check below, so
        // cash and card are not both pre-filled.
        if (controlPaymentTypesQuantity) {
            amountsState.setCashAmount(null)
        }

        // With a blank cash field, the change text is reset and card takes the whole remaining
        // amount.
        if (amountsState.cashAmount.isNullOrBlank()) {
            // Если в поле наличных пусто, то пишем в другое поле сумму к оплате.
            amountsState.change = "0,00"
            amountsState.notifyPropertyChanged(103)
            amountsState.setCardAmount(PriceFormat.formatPrice(remainingAmount))
        } else {
            // На карту остаётся разница между суммой к оплате и введёнными наличными.
            val amountCashEntered = MathUtils.parseOrZero(amountsState.cashAmount)

            if (MathUtils.subtract(remainingAmount, amountCashEntered)
                    .compareTo(BigDecimal.ZERO) > 0
            ) {
                amountsState.setCardAmount(PriceFormat.formatPrice(MathUtils.subtract(remainingAmount, amountCashEntered)))
            } else {
                amountsState.setCardAmount(null)
            }
        }
    }

    /**
     * Sum of the entered amounts, each parsed with parseOrZero so blank text counts as zero.
     * Standard mode adds cash and card; custom mode adds every holder's text. Example: cash 300
     * and card 400 give 700.
     */
    val userTotal: BigDecimal
        get() {
            var result = BigDecimal.ZERO
            if (!customPaymentsEnabled) {
                result = MathUtils.sum(result, MathUtils.parseOrZero(amountsState.cashAmount))
                result = MathUtils.sum(result, MathUtils.parseOrZero(amountsState.cardAmount))
            } else {
                for (customAmountField in this.customAmountFields) {
                    result = MathUtils.sum(
                        result,
                        MathUtils.parseOrZero(customAmountField.text.get())
                    )
                }
            }
            return result
        }

    /**
     * Runs the checks in a fixed order and stops at the first failure with an errorMessage and
     * setCardOnly(false). submitLiveData is posted only when all checks pass. The verification
     * dialog path returns without posting either.
     */
    fun onPayClick(view: View, showVerificationDialog: Boolean) {
        val receiptContainer = this.getReceiptOrError() ?: return
        val toPayTemp = amountsState.total

        // amountsState.total holds the selected tax system description, so an empty value means no
        // tax system has been chosen.
        if (toPayTemp.isNullOrEmpty()) {
            errorMessage.postValue(Event(context.getString(R.string.choose_sno)))
            amountsState.setCardOnly(false)
            return
        }

        val cardAmountTemp = amountsState.cardAmount
        val cashAmountTemp = amountsState.cashAmount

        if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) {
            // Запрещаем одновременную оплату наличными и картой
            if (!cardAmountTemp.isNullOrEmpty() && !cashAmountTemp.isNullOrEmpty()) {
                errorMessage.postValue(
                    Event(context.getString(R.string.payment_types_quantity_error))
                )
                amountsState.setCardOnly(false)
                return
            }
        }

        // Both maps are cleared and rebuilt on every click, so amounts removed since the last
        // click do not linger.
        paymentAmountsInfo.clear()
        paymentsByType.clear()

        if (!customPaymentsEnabled) {
            val cashAmount = MathUtils.parseOrZero(amountsState.cashAmount)
            val cardAmount = MathUtils.parseOrZero(amountsState.cardAmount)

            // Only positive amounts are recorded. Each is keyed by its PaymentType in one map and
            // by that type's description in the other.
            if (cashAmount > BigDecimal.ZERO) {
                paymentsByType.put(PaymentType.CASH, cashAmount)
                paymentAmountsInfo.put(PaymentType.CASH.description, cashAmount)
            }

            if (cardAmount > BigDecimal.ZERO) {
                paymentsByType.put(PaymentType.CARD, cardAmount)
                paymentAmountsInfo.put(PaymentType.CARD.description, cardAmount)
            }
        } else {
            // Custom amounts are parsed from each holder's edit text with scale 2.
            // paymentAmountsInfo is keyed by holder name, but paymentsByType by base type. So two
            // custom types with a CASH base keep separate names, the later amount replaces the
            // earlier one in paymentsByType, and the quantity check below still sees one entry.
            for (holder in this.customAmountFields) {
                val localInputLayout = holder.inputLayout
                val amount = MathUtils.parseOrZero(localInputLayout?.editText?.text.toString(), 2)
                if (amount != BigDecimal.ZERO) {
                    val paymentType = PaymentTypeEnum.convertToPaymentType(
                        holder.paymentType?.basePaymentType
                    )

                    if (paymentType != null) {
                        val whatValidPaymentType = (paymentType === PaymentType.CASH) || (paymentType === PaymentType.CARD)
                        if (whatValidPaymentType) {
                            paymentAmountsInfo.put(holder.name, amount)
                            paymentsByType.put(paymentType, amount)
                        }
                    }
                }
            }
        }

        // This check runs after paymentsByType is rebuilt above, so it sees the current input.
        if (customPaymentsEnabled && userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY) &&
            paymentsByType.size > 1
        ) {
            // Если есть хотя бы 2 заполненные кастомные оплаты, то выходим
            errorMessage.postValue(Event(context.getString(R.string.payment_types_quantity_error)))
            amountsState.setCardOnly(false)
            return
        }

        // The checks below use the standard cash and card fields even in custom mode, while
        // userTotal sums the custom holders there.
        val remainingAmount = this.remainingAmount
        val action = receiptContainer.orderAction
        val cashAmount = MathUtils.parseOrZero(amountsState.cashAmount)
        val online_order_cash_limit_str =
            userContext.getStringProperty(StringPref.ONLINE_ORDER_CASH_LIMIT)
        // When the limit preference parses to a value, any cash above it is rejected. Example: a
        // limit of 5000 rejects 5000.01 but accepts 5000.
        val online_order_cash_limit_big_decimal = MathUtils.parse(online_order_cash_limit_str)

        if (online_order_cash_limit_big_decimal != null && (online_order_cash_limit_big_decimal < cashAmount)) {
            errorMessage.postValue(
                Event(
                    context.getString(
                        R.string.online_order_cash_limit_error,
                        online_order_cash_limit_big_decimal
                    )
                )
            )
            amountsState.setCardOnly(false)
            return
        }

        val cardAmount = MathUtils.parseOrZero(amountsState.cardAmount)

        var userTotal = this.userTotal

        val paymentVerificationFromALegalEntity = userContext.getBooleanProperty(
            BoolPref.PAYMENT_VERIFICATION_FROM_A_LEGAL_ENTITY
        )
        // The verification dialog opens when the preference is on, the online order's client has
        // an organization INN and a non-zero card amount is entered. If showVerificationDialog is
        // false, the checks continue instead.
        if (paymentVerificationFromALegalEntity) {
            val innOrPhone = onlineOrder?.client?.organizationInn

            if (!innOrPhone.isNullOrEmpty()) {
                if (((cardAmount != BigDecimal.ZERO) && (cashAmount == BigDecimal.ZERO)) || ((cardAmount != BigDecimal.ZERO) && (cashAmount != BigDecimal.ZERO))) {
                    if (showVerificationDialog) {
                        val navController = view.findNavController()
                        navController.navigate(ActionOnlyNavDirections(R.id.action_paymentAmountsFragment_to_paymentVerificationNotificationDialog))
                        return
                    }
                }
            }
        }

        // Rejected only when the user holds none of the five payment permissions.
        if (!userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
        ) {
            errorMessage.postValue(Event(context.getString(R.string.error_no_rights)))
            amountsState.setCardOnly(false)
            return
        }

        // Example with 700 remaining: FULL_PAYMENT or ISSUE needs at least 700. Any action other
        // than CREDIT rejects 0. PREPAYMENT rejects more than 700. CREDIT rejects 700 or more, so
        // 500 passes.
        if (userTotal < remainingAmount
            && (action === OrderAction.FULL_PAYMENT || action === OrderAction.ISSUE)
        ) {
            errorMessage.postValue(Event(context.getString(R.string.summ_error_small)))
            amountsState.setCardOnly(false)
            return
        }

        if (remainingAmount > BigDecimal.ZERO
            && userTotal.compareTo(BigDecimal.ZERO) == 0
            && action !== OrderAction.CREDIT
        ) {
            errorMessage.postValue(Event(context.getString(R.string.summ_error_not_zero)))
            amountsState.setCardOnly(false)
            return
        }

        if (action === OrderAction.PREPAYMENT && userTotal > remainingAmount) {
            errorMessage.postValue(
                Event(
                    context.getString(R.string.summ_error_more_than_total)
                )
            )
            amountsState.setCardOnly(false)
            return
        }
        if (action === OrderAction.CREDIT && userTotal >= remainingAmount) {
            errorMessage.postValue(
                Event(
                    context.getString(R.string.summ_error_equals_or_more_than_total)
                )
            )
            amountsState.setCardOnly(false)
            return
        }
        // Reached only after every check has passed, and the event carries no payload.
        submitLiveData.postValue(Event<Any?>(Any()))
    }

    /**
     * @return amount of money, user had already paid during preorder phase.
     * Payed amount cannot exceed receipt total amount.
     */
    val prepaymentAmount: BigDecimal
        get() {
            // Goes through getReceiptOrError, so reading this with no receipt also posts the error
            // message. When there is no online order, the prepayment is zero.
            val receiptContainer = getReceiptOrError() ?: return BigDecimal.ZERO
            val containerOnlineOrder = onlineOrder ?: return BigDecimal.ZERO
            // Without recorded online payments there is nothing prepaid, so the whole receipt
            // total stays due. The order's payments prepay only its sale: a return gives a payment back.
            val payments = containerOnlineOrder.onlineOrderPayments?.takeIf { receiptContainer.receipt.type == ReceiptType.SALE } ?: return BigDecimal.ZERO

            var prepayments = BigDecimal.ZERO

            // A single PREPAY_FULL payment counts as the full receipt total, whatever its own
            // total. Otherwise payment totals, null counted as zero, are summed and capped at the
            // receipt total. Example: 400 and 700 on a 1000 receipt give 1000.
            if (payments.size == 1 && payments[0].calculationMethod == CalculationMethod.PREPAY_FULL) {
                prepayments = receiptContainer.receipt.total
            } else {
                for (payment in payments) {
                    val paymentsTotal = payment.total ?: BigDecimal.ZERO
                    prepayments = MathUtils.sum(prepayments, paymentsTotal)
                }
                if (prepayments > receiptContainer.receipt.total) {
                    prepayments = receiptContainer.receipt.total
                }
            }
            return prepayments
        }

    /**
     * Guard used by the handlers and by prepaymentAmount. It returns the loaded receipt, or posts
     * error_no_receipt_yet, calls setCardOnly(false) and returns null.
     */
    fun getReceiptOrError(): ReceiptContainerEntity? {
        var verified: ReceiptContainerEntity? = receipt
        if (verified == null) {
            errorMessage.postValue(Event(context.getString(R.string.error_no_receipt_yet)))
            amountsState.setCardOnly(false)
            verified = null
        }
        return verified
    }
}
