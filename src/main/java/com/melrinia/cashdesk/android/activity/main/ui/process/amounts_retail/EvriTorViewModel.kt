/*
 * Backs the payment-amounts screen of one stored receipt: it loads the receipt, the organization's
 * payment-type settings and the tax systems, and turns the user's entries into payment amounts,
 * change and a saved receipt. The init coroutine fills the view state and posts one-shot events
 * that tell the screen which payment controls to show. These are either the standard cash, card,
 * prepay, postpay and other fields, or rows for custom payment types that the screen registers
 * through addField. onPayClick, recalculateChange and needsRounding read and write the shared
 * viewState while the user types. continuePay then copies those values into the receipt, applies
 * loyalty where needed, saves the receipt and posts the finish event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.LoyaltyUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import app.db.dao.TradeObjectDao
import app.db.dao.OrganizationPropertyDao
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import app.repository.WorkplaceRepository
import viewstate.AmountsViewState
import app.payment.CustomPaymentTypeHolder
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import app.util.hideKeyboardFromView
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.ArrayList
import java.util.EnumMap
import java.util.LinkedHashMap

class EvriTorViewModel(
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    onlineOrdersRepository: OnlineOrdersRepository,
    val tradeObjectDao: TradeObjectDao,
    val tradeObjectRepository: EvneVexRepository,
    val organizationPropertyRepository: OrganizationPropertyDao,
    val loyaltyRepository: LoyaltyRepository,
    val nomenclatureRepository: NomenclatureRepository,
    workplaceRepository: WorkplaceRepository,
    val prefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Trade objects found for the current user and organization; stays null until the init
     * coroutine loads them, and is read only to compare its size with each custom payment type's
     * id list.
     */
    var belroRex: List<EvneVexEntity>? = null
    var pendingFlag = false
    /**
     * Set to true in init when the organization's custom payment types do not match the standard
     * ones; it switches getUserTotal and needsRounding from the standard fields to
     * userPaymentRows.
     */
    var customPaymentsMode = false

    /**
     * Falls back to SALE when the saved state has no type; it selects how the total is computed
     * and whether the return labels are used.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val receiptContainerLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()
    /**
     * Assigned only inside the init coroutine, so any call that reads it before that coroutine
     * gets here throws UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    val viewState = AmountsViewState(context)

    /**
     * The "id" argument is required, and the !! throws if it is absent; reading it as Number
     * accepts either an Int or a Long.
     */
    val receiptId = state.get<Number>("id")!!.toLong()
    val cashPaymentLiveData = MutableLiveData<Event<Any>>()
    val finishLiveData = MutableLiveData<Event<Boolean>>()
    val clearLiveData = MutableLiveData<Event<Any>>()
    val resetLiveData = MutableLiveData<Event<Any>>()
    val clearCashLiveData = MutableLiveData<Event<Any>>()
    val organizationPaymentTypesLiveData = MutableLiveData<Event<OrganizationPaymentTypes>>()
    val customPaymentTypesLiveData = MutableLiveData<Event<List<CustomPaymentType>>>()
    /**
     * Holds at most one amount per PaymentType; prepareReceipt hands it to the receipt only when
     * it is not empty.
     */
    val payments = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
    /**
     * Keeps insertion order; it replaces the receipt's map only when it is not empty.
     */
    var paymentAmountsInfo = LinkedHashMap<String, BigDecimal>()
    /**
     * Filled by addField, one holder per custom payment field; in custom mode these rows are the
     * only source of the user's total.
     */
    val userPaymentRows = ArrayList<CustomPaymentTypeHolder>()

    init {
        viewModelScope.launch {
            // The flag stays set until the last statement of this coroutine.
            loading.set(true)
            // The !! makes the coroutine fail when no container exists for receiptId.
            receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
            belroRex = tradeObjectRepository.tradeObjectDao.findBelroRexByUser(
                userContext.requiredUserId(),
                userContext.requiredOrgId()
            )
            val paymentTypesProperty = organizationPropertyRepository.findProperty(
                userContext.requiredOrgId(),
                OrganizationProperty.PropertyName.CUSTOM_PAYMENT_TYPE.name
            )
            // Gson returns null for a null JSON string, so a missing property leads to a null
            // value that is posted inside the Event and later treated as "use standard types".
            val organizationPaymentTypes =
                Gson().fromJson(paymentTypesProperty?.propertyValue, OrganizationPaymentTypes::class.java)
            organizationPaymentTypesLiveData.postValue(
                Event(organizationPaymentTypes)
            )

            // A correction receipt with a stored non-zero total keeps that total as is. Every
            // other case recomputes it with discounts and the rounding mode from preferences; for
            // example, a correction stored at 500 shows 500 unchanged.
            val receiptTotal =
                if (CommonUtils.isCorrection(receiptType) && receiptContainer.receipt.total?.compareTo(BigDecimal.ZERO) != 0) {
                    receiptContainer.receipt.total
                } else {
                    receiptContainer.receipt.totalWithDiscountAndRound(
                        prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)!!
                    )
                }

            // For both return types, the change label and the pay label use the return wording.
            if (receiptType == ReceiptType.PURCHASE_RETURN || receiptType == ReceiptType.SALE_RETURN) {
                viewState.changeLabel = context.getString(R.string.give_out)
                viewState.payLabel = context.getString(R.string.to_return)
            }
            viewState.total = PriceFormat.format(receiptTotal)
            receiptContainerLiveData.postValue(Event(receiptContainer))

            // The preference code sets a default tax system first; the receipt's own tax system,
            // or the trade object's mask below, can then replace or narrow it.
            val taxSystemCode = prefs.getString(StringPref.TAX_SYSTEM_TYPE)
            if (!taxSystemCode.isNullOrEmpty()) {
                viewState.taxSystem = TaxSystem.fromCode(taxSystemCode.toInt())!!.description
            }
            // A receipt that already has a tax system offers only that one choice.
            if (receiptContainer.receipt.taxSystem != null) {
                viewState.taxSystem = receiptContainer.receipt.taxSystem!!.description
                viewState.taxSystems = listOf(viewState.taxSystem!!)
            } else {
                val evneVex = tradeObjectDao.findTradeObjectById(receiptContainer.evneVexId)
                if (evneVex?.taxSystemMask != null) {
                    // The mask is unpacked into the list of allowed systems; with exactly one it
                    // is preselected, and with several the earlier value stays until the user
                    // picks.
                    viewState.taxSystems = TaxSystem.unzip(evneVex.taxSystemMask!!).map { it.description }
                    if (viewState.taxSystems.size == 1) {
                        viewState.taxSystem = viewState.taxSystems[0]
                    }
                }
            }

            // With only the cash permission the screen gets the cash event. With only the card
            // permission onPayClick(null) puts the whole remaining amount on card. With both or
            // neither nothing is done here.
            if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) &&
                !userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
            ) {
                cashPaymentLiveData.postValue(Event(Any()))
            } else if (!userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) &&
                userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
            ) {
                onPayClick(null)
            }

            // The check reads the stored receipt's type, not receiptType; the view state shows the
            // order's four payment amounts read-only.
            if (receiptContainer.onlineOrderId != null && receiptContainer.receipt.type == ReceiptType.SALE_RETURN) {
                // a return of an online order repeats the order's payments and cannot be edited
                viewState.run {
                    cashButtonVisibility = View.GONE
                    cardButtonVisibility = View.GONE
                    extraPaymentsVisibility = View.GONE
                    cardEnabled = false
                    cashEnabled = false
                    prepayInfoVisibility = View.VISIBLE
                    postpayInfoVisibility = View.VISIBLE
                    cashAmount = PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CASH])
                    cardAmount = PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CARD])
                    prepayAmount = PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.PREPAY])
                    postpayAmount = PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.POSTPAY])
                }
            } else {
                // the standard payment types are kept unless the organization's custom types differ from them
                var standardPayments = true
                // This uses the value parsed above; when it is missing the standard types are kept.
                val paymentTypes = organizationPaymentTypes
                // When no settings were parsed, standardPayments stays true.
                if (paymentTypes != null) {
                    val customTypes = paymentTypes.paymentTypeList
                    val types = PaymentType.values()
                    // Standard mode needs exactly as many custom types as PaymentType values.
                    // Each, by position, needs a name equal to the matching description
                    // (case-sensitive) and an id list as long as belroRex. For example, one
                    // renamed type or one trade object missing from a list switches to custom
                    // mode.
                    standardPayments = customTypes != null && types.size == customTypes.size &&
                        types.indices.all { index ->
                            customTypes[index].name.equals(types[index].description, false) &&
                                belroRex.let {
                                    it != null && customTypes[index].evneVexIdList.size == it.size
                                }
                        }
                }

                if (standardPayments) {
                    viewState.run {
                        // Each standard control is shown only for the permission it needs.
                        if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)) {
                            cashButtonVisibility = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT)) {
                            prepayVisibility = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT)) {
                            postpayVisibility = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPT_ADDITIONAL)) {
                            additionalVisibility = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT)) {
                            otherVisibility = View.VISIBLE
                        }
                        // The extra-payments block is hidden when none of the four extra fields
                        // ended up visible.
                        if (prepayVisibility == View.GONE && postpayVisibility == View.GONE &&
                            otherVisibility == View.GONE && additionalVisibility == View.GONE
                        ) {
                            extraPaymentsVisibility = View.GONE
                        }
                    }
                } else {
                    // In custom mode the standard amount fields are hidden, and the screen builds
                    // fields from the posted list instead.
                    customPaymentsMode = true
                    viewState.run {
                        cashButtonVisibility = View.GONE
                        cashAmountVisibility = View.GONE
                        cardAmountVisibility = View.GONE
                        prepayVisibility = View.GONE
                        postpayVisibility = View.GONE
                        additionalVisibility = View.GONE
                    }
                    val paymentTypeList = organizationPaymentTypes?.paymentTypeList
                    val availableTypes = ArrayList<CustomPaymentType>()
                    // Only types whose id list contains the current trade object id are offered.
                    for (type in paymentTypeList!!) {
                        if (type.evneVexIdList.contains(userContext.requiredToId()) &&
                            type.evneVexIdList != null && !type.evneVexIdList.isNullOrEmpty()
                        ) {
                            availableTypes.add(type)
                        }
                    }
                    customPaymentTypesLiveData.postValue(Event(availableTypes))
                }
            }
            // Loading is cleared once the receipt and settings are loaded.
            loading.set(false)
        }
    }

    /** Adds the custom payment row of a field the screen made for this payment type. */
    fun addField(name: String, paymentType: CustomPaymentType, inputLayout: TextInputLayout) =
        CustomPaymentTypeHolder(name, paymentType, inputLayout).also { userPaymentRows.add(it) }

    /**
     * Fills the card field with what the other fields leave unpaid. The view is null when init
     * calls this directly, so the keyboard step is skipped then.
     */
    fun onPayClick(view: View?) {
        viewState.run {
            val amount = MathUtils.parseOrZero(total)

            // With payment-type quantity control on, all fields are emptied first, so the whole
            // total goes to card.
            if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) {
                cashAmount = ""
                cardAmount = ""
                prepayAmount = ""
                postpayAmount = ""
                otherAmount = ""
                clearCashLiveData.postValue(Event(Any()))
            }

            // Card is cleared before getUserTotal so that the old card amount is not counted. For
            // example, total 100 with cash 30 gives userTotal 30 and card 70; if the other fields
            // already cover the total, card stays empty.
            cardAmount = ""
            val userTotal = getUserTotal()
            if (amount.subtract(userTotal) > BigDecimal.ZERO) {
                change = PriceFormat.formatPrice(MathUtils.parseOrZero(change))
                cardAmount = PriceFormat.formatPrice(MathUtils.subtract(amount, userTotal))
            }
        }
        view?.hideKeyboardFromView()
    }

    /**
     * Change is the user's total minus the receipt total, or zero when the user entered nothing or
     * too little.
     */
    fun recalculateChange() {
        val total = getUserTotal()
        viewState.run {
            val totalAmount = MathUtils.parseOrZero(viewState.total)
            if (total == BigDecimal.ZERO || total < totalAmount) {
                change = PriceFormat.formatPrice(BigDecimal.ZERO)
            } else {
                // cash-only payment: the change is rounded up to whole units
                if (needsRounding()) {
                    var remainder = MathUtils.subtract(total, totalAmount)
                    // Rounded up through a double, so 100 paid on 98.60 gives 1.40, which becomes
                    // 2.
                    remainder = Math.ceil(remainder.toDouble()).toBigDecimal()
                    change = PriceFormat.formatPrice(remainder)
                } else {
                    val changeAmount =
                        MathUtils.subtract(total, totalAmount)
                    change = PriceFormat.formatPrice(changeAmount)
                }
            }
        }
    }

    /**
     * An EnumMap holds at most one CARD entry, so the loop returns that entry's amount, or null
     * when there is none or it sums to zero.
     */
    fun getCardPaymentTotal(): BigDecimal? {
        var total = BigDecimal.ZERO
        for ((key, value) in payments) {
            if (key == PaymentType.CARD && value != BigDecimal.ZERO) {
                total = total.add(value)
            }
        }
        return if (BigDecimal.ZERO == total) {
            null
        } else {
            total
        }
    }

    /**
     * Empty or unparsable fields count as zero through parseOrZero.
     */
    fun getUserTotal(): BigDecimal {
        var amount = BigDecimal.ZERO

        if (!customPaymentsMode) {
            with(viewState) {
                amount = MathUtils.sum(amount, MathUtils.parseOrZero(cashAmount))
                amount = MathUtils.sum(amount, MathUtils.parseOrZero(cardAmount))
                amount = MathUtils.sum(amount, MathUtils.parseOrZero(prepayAmount))
                amount = MathUtils.sum(amount, MathUtils.parseOrZero(postpayAmount))
                amount = MathUtils.sum(amount, MathUtils.parseOrZero(otherAmount))
            }
        } else {
            // Custom rows are summed from each holder's text value rather than from the views.
            userPaymentRows.forEach { row ->
                amount = MathUtils.sum(amount, MathUtils.parseOrZero(row.text.get()))
            }
        }

        return amount
    }

    /**
     * Rounding of change applies only when the rounding preference equals "2" and the payment is
     * cash only.
     */
    fun needsRounding(): Boolean {
        val isCashOnly: Boolean
        if (customPaymentsMode) {
            isCashOnly = if (userPaymentRows.isNotEmpty()) {
                // A row counts toward a cash-only payment when its field is empty or its base type
                // is CASH, so every row must pass for rounding to apply.
                userPaymentRows.all {
                    // This check reads the row's EditText directly, while getUserTotal reads the
                    // holder's text.
                    it.inputLayout?.editText?.text.toString() == "" ||
                        it.paymentType?.basePaymentType == PaymentTypeEnum.CASH
                }
            } else {
                // With no rows, custom mode never rounds.
                false
            }

            return prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)!! == "2" && isCashOnly
        } else {
            return viewState.run {
                // In standard mode a payment is cash only when the cash field has text and the
                // other four are all empty.
                prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)!! == "2" && !cashAmount.isNullOrEmpty() &&
                    cardAmount.isNullOrEmpty() && prepayAmount.isNullOrEmpty() &&
                    postpayAmount.isNullOrEmpty() && otherAmount.isNullOrEmpty()
            }
        }
    }

    /**
     * Copies the screen's values into the loaded receipt; it needs init to have finished and a
     * selected tax system, because of the !!.
     */
    suspend fun prepareReceipt() {
        val additionalText = viewState.additionalText
        receiptContainer.receipt.run {
            total = MathUtils.parseOrZero(viewState.total)
            taxSystem = TaxSystem.fromDescription(viewState.taxSystem!!)
            additional = additionalText

            // The collected maps replace the receipt's maps only when they hold something, so an
            // empty map leaves the receipt's own payments in place.
            if (this@EvriTorViewModel.payments.isNotEmpty()) {
                payments = this@EvriTorViewModel.payments
            }

            if (this@EvriTorViewModel.paymentAmountsInfo.isNotEmpty()) {
                this.paymentAmountsInfo = this@EvriTorViewModel.paymentAmountsInfo
            }

            // A zero change leaves the receipt's existing change untouched.
            if (MathUtils.parseOrZero(viewState.change) != BigDecimal.ZERO)
                change = MathUtils.parseOrZero(viewState.change)

            // These writes come after the map assignment above, so positive cash and card amounts
            // from the fields override same-key entries.
            val amountFromCash = MathUtils.parseOrZero(viewState.cashAmount)
            val amountFromCard = MathUtils.parseOrZero(viewState.cardAmount)

            if (amountFromCash > BigDecimal.ZERO)
                payments[PaymentType.CASH] = amountFromCash

            if (amountFromCard > BigDecimal.ZERO)
                payments[PaymentType.CARD] = amountFromCard

            // The address is taken from the current trade object only when the payment-address
            // property equals "2"; otherwise it is cleared.
            paymentAddress =
                if (userContext.getStringProperty(StringPref.PAYMENT_ADDRESS) == "2")
                    tradeObjectDao.findTradeObjectById(userContext.requiredToId())!!.address
                else null
            // A cashier is created only when there is none or the name differs, and the INN is
            // then synced separately.
            if (cashier == null || cashier?.name != userContext.userForCashdesk) {
                cashier = Cashier(
                    name = userContext.userForCashdesk,
                    inn = null
                )
            }
            if (cashier?.inn == null || cashier?.inn != userContext.inn) {
                cashier?.inn = userContext.inn
            }

            // The cashier token changes only when the device has a token and it differs from the
            // stored one.
            if (userContext.deviceToken != null && (receiptContainer.cashierToken == null || receiptContainer.cashierToken != userContext.deviceToken)) {
                receiptContainer.cashierToken = userContext.deviceToken!!
            }
            // The container gets a change timestamp on every preparation.
            receiptContainer.changed = System.currentTimeMillis()
        }
    }

    fun onClearPayments() {
        clearLiveData.postValue(Event(Any()))
    }

    /**
     * Prepares the receipt, applies loyalty where needed, saves the receipt and signals the screen
     * to finish; the steps run in that order inside one coroutine.
     */
    fun continuePay() {
        viewModelScope.launch {
            prepareReceipt()

            var loyalty: AppliedLoyalty? = null
            val onlyManualCoupon =
                LoyaltyUtils.checkLoyaltyForAutoOnceManualCoupon(receiptContainer.loyaltyInfo)

            // Loyalty is requested when the receipt has none yet or has only a manual coupon;
            // otherwise the existing loyalty info is kept.
            if (receiptContainer.loyaltyInfo == null || onlyManualCoupon) {
                // Items with zero or negative quantity are left out of the loyalty request.
                val receiptItems = receiptContainer.receipt.items.filter {
                    it.quantity > BigDecimal.ZERO
                }

                val positions: MutableList<Position> = mutableListOf()
                for (item in receiptItems) {
                    val position =
                        if (item.nomenclatureId != null) {
                            val nomenclature =
                                nomenclatureRepository.loadNomenclature(
                                    item.nomenclatureId!!,
                                    false
                                )!!
                            Position.convertToPosition(
                                item,
                                nomenclature.barcode,
                                nomenclature.vendorCode
                            )
                        } else Position.convertToPosition(item)

                    positions.add(position)
                }

                loyalty = AppliedLoyalty(items = positions)
                loyalty =
                    loyaltyRepository.retailApplyCodes(
                        userContext.requiredOrgId(),
                        userContext.requiredToId(),
                        loyalty,
                        { }
                    )
            }
            // For a manual-coupon receipt the result is stored only for printing; otherwise it is
            // marked automatic and becomes the receipt's loyalty info.
            if (loyalty != null) {
                if (onlyManualCoupon) {
                    receiptContainer.loyaltyForPrint = loyalty
                } else {
                    loyalty.isAuto = true
                    receiptContainer.loyaltyInfo = loyalty
                }
            }

            // Saving happens before the finish event, so the screen closes only after the receipt
            // is stored.
            receiptsRepository.saveReceipt(receiptContainer)
            finishLiveData.postValue(Event(true))
        }
    }

}
