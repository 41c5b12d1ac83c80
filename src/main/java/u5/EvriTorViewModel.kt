/*
 * Drives the payment screen for one stored receipt. On creation it loads the receipt container
 * named by the saved-state id and reads the organization's payment-type settings. It then works
 * out the total and fills the PaymentAmountsModel the screen binds to, choosing between the fixed
 * cash/card/prepay/postpay/other fields and custom payment rows. What the user types feeds
 * enteredTotal, which recalculateAmounts and updateRemainder use to fill the card remainder and
 * the change. continuePay runs prepareReceipt to copy the view state into the receipt, applies
 * loyalty and saves it, and results reach the screen through one-shot Event LiveData fields.
 */
package u5

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import app.payment.retail.PaymentAmountsModel
import app.payment.retail.UtmPingCoroutine
import app.payment.retail.startPay
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.enums.MarkType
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
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.OrganizationDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.TradeObjectDao
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository2
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import app.repository.UtmRepository
import app.repository.WorkplaceRepository
import app.payment.CustomPaymentTypeHolder
import java.math.BigDecimal
import java.util.EnumMap

class EvriTorViewModel
    constructor(
        val context: Context,
        val userContext: UserContext,
        val receiptsRepository: ReceiptsRepository,
        val onlineOrdersRepository: OnlineOrdersRepository,
        val tradeObjectDao: TradeObjectDao,
        val organizationRepository: OrganizationDao,
        val tradeObjectRepository: EvneVexRepository,
        val organizationPropertyRepository: OrganizationPropertyDao,
        val loyaltyRepository: LoyaltyRepository,
        val nomenclatureRepository: NomenclatureRepository2,
        workplaceRepository: WorkplaceRepository,
        val utmRepository: UtmRepository,
        val prefs: AppPreferences,
        val state: SavedStateHandle,
    ) : BaseViewModel() {
        // Read from the saved-state key "receiptType", with SALE when the key is absent. It picks
        // the return labels, the correction-total branch in init and the value posted to
        // returnAvailable.
        val receiptType =
            (state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE)
        // Assigned only inside the init coroutine, so any member that reads it (prepareReceipt,
        // continuePay, checkUtmForAlcohol) must run after that load has finished, or Kotlin throws
        // UninitializedPropertyAccessException.
        lateinit var receiptContainer: ReceiptContainerEntity
        val receiptLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()

        // Starting screen state. In this class bonusCode holds the amount-to-pay label, otherCode
        // the pay-button label and discountAmount the chosen tax-system description, and init
        // overwrites several of these per receipt.
        val viewState =
            PaymentAmountsModel().apply {
                horecaVisibility = View.GONE
                bonusCode =
                    context.getString(R.string.to_pay_amount)
                paymentHints =
                    TaxSystem.values().map { it.description }
                changeText = "0.00"
                prepayVisibility = View.GONE
                prepayEnabled = true
                isPostPayEnabled = View.GONE
                isPostPayVisible = true
                isCustomOtherAmountVisible = true
                isPrintReceiptEnabled = true
                isExtraCashVisible = View.GONE
                otherTypeIdVisible = View.GONE
                // Default pay-button label; init replaces it for return receipts and for horeca
                // receipts.
                otherCode = "Оплатить"
                bonusTypeId = View.GONE
                paymentInfoVisibility = View.GONE
                bonusEnabled = true
                bonusApplied = true
                bonusIndex = View.GONE
            }

        // The "id" argument must be present (the !! throws otherwise) and must be a Number, so
        // either an Int or a Long argument works after toLong().
        val receiptId: Long = (state.get<Any>("id")!! as Number).toLong()
        // Posted from init only when the user has the cash-payment permission but not the
        // card-payment one.
        val showCashPaymentEvent = MutableLiveData<Event<Any>>()
        // Posted after continuePay has saved the receipt; the value is true only for SALE_RETURN
        // and PURCHASE_RETURN.
        val returnAvailable = MutableLiveData<Event<Boolean>>()
        val continuePayEvent = MutableLiveData<Event<Any>>()
        val dismissEvent3 = MutableLiveData<Event<Any>>()
        val clearPaymentsEvent = MutableLiveData<Event<Any>>()
        // Carries the parsed CUSTOM_PAYMENT_TYPE property. Gson returns null for a null JSON
        // string, so the event can hold null when the organization has no such property.
        val paymentTypesLiveData = MutableLiveData<Event<OrganizationPaymentTypes>>()
        val customPaymentTypesLiveData = MutableLiveData<Event<List<CustomPaymentType>>>()

        // List loaded in init for the current user and organization. Its size is compared with
        // each custom type's evneVexIdList size when deciding whether the settings match the
        // default payment types.
        var belroRex: List<@JvmSuppressWildcards EvneVexEntity>? = null
        var flagM = false
        // Set to true only in init when the custom payment types differ from the defaults. It
        // switches enteredTotal, recalculateAmounts and canRoundUp from the fixed fields to
        // amountFields.
        var usingCustomAmounts = false

        // Keyed by PaymentType in enum order. prepareReceipt assigns it to the receipt's payments
        // only when it is non-empty, and passes it on for online-order receipts.
        val paymentsMap = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
        // Insertion-ordered map that prepareReceipt assigns to the receipt only when it holds at
        // least one entry.
        var paymentAmountsInfo: LinkedHashMap<String, BigDecimal> = LinkedHashMap()

        // Custom payment rows in the order the screen registered them through addField.
        val amountFields = ArrayList<CustomPaymentTypeHolder>()
        val receiptTypeLiveData = MutableLiveData<Event<ReceiptType>>()
        // Same LiveData object as receiptTypeLiveData under a second name.
        val receiptTypeEvent = receiptTypeLiveData

        init {
            viewModelScope.launch {
                // Reset to false at both exits of this coroutine: the early return on the
                // custom-types path and the end of the block.
                loading.set(true)
                // The container must exist for receiptId; the !! fails the coroutine otherwise,
                // and nothing after it runs.
                receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
                val userId = userContext.requiredUserId()
                val currentBelroRex =
                    tradeObjectRepository.tradeObjectDao.findBelroRexByUser(
                        userId,
                        userContext.requiredOrgId(),
                    )
                belroRex = currentBelroRex
                // The property value is a JSON string that is parsed just below into
                // OrganizationPaymentTypes.
                val organizationPaymentTypes = organizationPropertyRepository.findProperty(userContext.requiredOrgId(), OrganizationProperty.PropertyName.CUSTOM_PAYMENT_TYPE.name)
                val parsedPaymentTypes = Gson().fromJson(organizationPaymentTypes?.propertyValue, OrganizationPaymentTypes::class.java)
                paymentTypesLiveData.postValue(Event(parsedPaymentTypes))

                // A correction receipt with a stored total other than zero keeps that total
                // unchanged; every other case recomputes it with discounts and the rounding
                // preference. For example, a correction total of 150.00 stays 150.00. A correction
                // receipt whose total is null also takes the first branch, because null != 0, and
                // shows 0.
                val total =
                    if (CommonUtils.isCorrection(receiptType) && receiptContainer.receipt.total?.compareTo(BigDecimal.ZERO) != 0) {
                        receiptContainer.receipt.total ?: BigDecimal.ZERO
                    } else {
                        val typeRounding =
                            prefs.getStringPref(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)
                        // The rounding preference must be set, since the !! throws when it is
                        // missing.
                        receiptContainer.receipt.totalWithDiscountAndRound(typeRounding!!)
                    }
                // Return receipts get the give-out and to-return labels. Otherwise horeca receipts
                // take their button label from ReceiptPrinter, and only fiscalized ones reveal the
                // horeca section.
                if (receiptType == ReceiptType.PURCHASE_RETURN || receiptType == ReceiptType.SALE_RETURN) {
                    viewState.otherCode = context.getString(R.string.give_out)
                    viewState.bonusCode = context.getString(R.string.to_return)
                } else if (ReceiptPrinter.isHorecaReceipt(prefs, receiptType)) {
                    viewState.otherCode = ReceiptPrinter.getPayButtonLabel(receiptContainer, context, prefs)
                    if (receiptContainer.isFiscalizedForHoreca) {
                        viewState.horecaVisibility = View.VISIBLE
                        viewState.isFiscalized = true
                    }
                }

                // From here on the formatted totalAmount string is the total that
                // recalculateAmounts, updateRemainder and prepareReceipt parse back.
                viewState.totalAmount = PriceFormat.format(total)
                receiptLiveData.postValue(Event(receiptContainer))
                // The preference holds a numeric code. toInt throws on non-digits, and the !!
                // requires TaxSystem to know the code.
                val taxSystemType = prefs.getStringPref(StringPref.TAX_SYSTEM_TYPE)
                if (!taxSystemType.isNullOrEmpty()) {
                    viewState.discountAmount = TaxSystem.fromCode(taxSystemType.toInt())!!.description
                }
                // When the receipt's trade object and its mask exist, the hints become only the
                // systems unzipped from the mask; otherwise every system stays listed.
                tradeObjectDao.findTradeObjectById(receiptContainer.evneVexId)?.taxSystemMask?.let { TaxSystem.unzip(it).map { taxSystem -> taxSystem.description } }?.let { viewState.paymentHints = it }
                // Priority is: the receipt's own tax system, then the only hint when exactly one
                // remains, then the preference value set above. For example, a mask that yields
                // one system overrides the preference.
                if (receiptContainer.receipt.taxSystem != null) {
                    viewState.discountAmount = receiptContainer.receipt.taxSystem!!.description
                } else if (viewState.paymentHints.size == 1) {
                    viewState.discountAmount = viewState.paymentHints[0]
                }
                // Cash-only users get the cash event. Card-only users get
                // recalculateAmounts(null), which puts the whole total into the card field, since
                // usingCustomAmounts is still false here. With both permissions or neither,
                // nothing happens.
                if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) &&
                    !userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
                ) {
                    showCashPaymentEvent.postValue(Event(Any()))
                } else if (!userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) &&
                    userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
                ) {
                    recalculateAmounts(null)
                }
                // Online-order receipts use one of three layouts: a sale return showing the stored
                // payments, an ISSUE that prefills the whole total as prepay, or any other action
                // showing stored cash and card.
                if (receiptContainer.onlineOrderId != null) {
                    if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN) {
                        viewState.bonusIndex = View.GONE
                        viewState.bonusAmount = View.GONE
                        viewState.bonusApplied = false
                        viewState.bonusEnabled = false
                        viewState.bonusTypeId = View.VISIBLE
                        viewState.paymentInfoVisibility = View.VISIBLE
                        // Cash is shown net of change; for example, 1000 cash with 150 change
                        // displays 850.
                        if (receiptContainer.receipt.change > BigDecimal.ZERO) {
                            viewState.cashAmount =
                                PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CASH]?.subtract(receiptContainer.receipt.change))
                        } else {
                            viewState.cashAmount =
                                PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CASH])
                        }
                        viewState.cardAmount =
                            PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CARD])
                        viewState.prepayAmount =
                            PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.PREPAY])
                        viewState.postPayAmount =
                            PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.POSTPAY])
                    } else if (receiptContainer.orderAction == OrderAction.ISSUE) {
                        // A null receipt total is shown as a zero prepay.
                        val total1 = receiptContainer.receipt.total ?: BigDecimal.ZERO
                        viewState.bonusTypeId = View.VISIBLE
                        viewState.paymentInfoVisibility = View.GONE
                        viewState.prepayAmount = PriceFormat.formatPrice(total1)
                        viewState.prepayEnabled = false
                        viewState.cashAmount = PriceFormat.formatPrice(BigDecimal.ZERO)
                        viewState.cardAmount = PriceFormat.formatPrice(BigDecimal.ZERO)
                        viewState.isPostPayVisible = false
                        viewState.isCustomOtherAmountVisible = false
                        viewState.bonusEnabled = false
                        viewState.bonusApplied = false
                        viewState.isPrintReceiptEnabled = false
                        viewState.bonusIndex = View.VISIBLE
                        viewState.bonusAmount = View.VISIBLE
                    } else {
                        viewState.bonusIndex = View.VISIBLE
                        viewState.bonusAmount = View.VISIBLE
                        viewState.bonusApplied = false
                        viewState.cashAmount =
                            PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CASH])
                        viewState.cardAmount =
                            PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CARD])
                    }
                } else {
                    // Стандартные типы оплат используются, если настроек нет или они совпадают с типами по умолчанию
                    val defaultTypesUsed =
                        parsedPaymentTypes == null ||
                            parsedPaymentTypes.paymentTypeList.let { paymentTypes ->
                                val defaultTypes = PaymentType.values()
                                paymentTypes != null && defaultTypes.size == paymentTypes.size &&
                                    defaultTypes.indices.all { index ->
                                        val actual = paymentTypes[index]
                                        val expected = defaultTypes[index]
                                        actual.name.equals(expected.description, ignoreCase = false) &&
                                            belroRex.let {
                                                it != null && actual.evneVexIdList.size == it.size
                                            }
                                    }
                            }
                    // On the custom path all fixed fields are hidden and the early return skips
                    // the permission-based visibility below.
                    if (!defaultTypesUsed) {
                        usingCustomAmounts = true
                        viewState.bonusIndex = View.GONE
                        viewState.isCashVisible = View.GONE
                        viewState.isCardVisible = View.GONE
                        viewState.prepayVisibility = View.GONE
                        viewState.isPostPayEnabled = View.GONE
                        viewState.otherTypeIdVisible = View.GONE

                        // Only types whose evneVexIdList contains the current trade object id are
                        // offered as rows.
                        customPaymentTypesLiveData.postValue(Event(parsedPaymentTypes?.paymentTypeList!!.filter { type -> type.evneVexIdList.contains(userContext.requiredToId()) && type.evneVexIdList != null && !type.evneVexIdList.isNullOrEmpty() }))
                        loading.set(false)
                        return@launch
                    } else {
                        // On the default path each permission reveals its own field; fields
                        // without a permission keep their initial GONE.
                        if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)) {
                            viewState.bonusIndex = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT)) {
                            viewState.prepayVisibility = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT)) {
                            viewState.isPostPayEnabled = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPT_ADDITIONAL)) {
                            viewState.otherTypeIdVisible = View.VISIBLE
                        }
                        if (userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT)) {
                            viewState.isExtraCashVisible = View.VISIBLE
                        }
                        // Only when none of the four optional fields was revealed does viewState
                        // get this one extra property-change notification.
                        if (viewState.prepayVisibility == View.GONE &&
                            viewState.isPostPayEnabled == View.GONE &&
                            viewState.isExtraCashVisible == View.GONE &&
                            viewState.otherTypeIdVisible == View.GONE
                        ) {
                            viewState.notifyPropertyChanged(17)
                        }
                    }
                }
                loading.set(false)
            }
        }

        // Fills the card field with whatever part of the total is still unpaid. For example, with
        // a total of 1000 and cash of 300, the card field becomes 700.00; when the entered sum
        // already reaches the total, the card field stays empty. The view is only used to hide the
        // keyboard, and init passes null.
        fun recalculateAmounts(view: View?) {
            val totalPrice = MathUtils.parseOrZero(viewState.totalAmount)
            // With CONTROL_PAYMENT_TYPES_QUANTITY on, every fixed field is blanked and
            // clearPaymentsEvent posted, so the whole total lands on the card field.
            if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) {
                viewState.cashAmount = ""
                viewState.cardAmount = ""
                viewState.prepayAmount = ""
                viewState.postPayAmount = ""
                viewState.otherAmount = ""
                viewState.resetAmounts()
                clearPaymentsEvent.postValue(Event(Any()))
            }
            // The card field is cleared before enteredTotal is read, so an earlier card fill is
            // not counted; otherwise a second call would see the total already covered and leave
            // card empty.
            viewState.cardAmount = ""
            var userTotal = BigDecimal.ZERO

            if (!usingCustomAmounts) {
                userTotal = enteredTotal
                if (totalPrice.subtract(userTotal).compareTo(BigDecimal.ZERO) > 0) {
                    viewState.changeText = PriceFormat.formatPrice(MathUtils.parseOrZero(viewState.changeText))
                    viewState.cardAmount = PriceFormat.formatPrice(MathUtils.subtract(totalPrice, userTotal))
                }
            } else {
                // Every custom CARD row that already has text is blanked and the last of them is
                // kept as the target; when no card row had text, the remainder is not placed
                // anywhere. The sum here reads each row's EditText, while enteredTotal reads
                // holder.text.
                var metCardField: CustomPaymentTypeHolder? = null
                amountFields.forEach { holder ->
                    if (!holder.text.get().isNullOrEmpty() && holder.paymentType?.basePaymentType == PaymentTypeEnum.CARD) {
                        holder.text.set("")
                        metCardField = holder
                    }
                    userTotal = MathUtils.sum(userTotal, MathUtils.parseOrZero(holder.inputLayout?.editText?.text.toString()))
                }
                if (totalPrice.subtract(userTotal).compareTo(BigDecimal.ZERO) > 0) {
                    metCardField?.text?.set(PriceFormat.formatPrice(MathUtils.subtract(totalPrice, userTotal)))
                }
            }

            view?.hideKeyboardFromView()
        }

        /**
         * Обновлямем остаток к оплате
         */
        fun updateRemainder() {
            // Change is entered minus total when the entered sum is non-zero and at least the
            // total; otherwise it is 0.00.
            val enteredTotal = this.enteredTotal
            val totalPrice = MathUtils.parseOrZero(viewState.totalAmount)
            viewState.changeText =
                if (enteredTotal == BigDecimal.ZERO || enteredTotal < totalPrice) {
                    PriceFormat.formatPrice(BigDecimal.ZERO)
                } else {
                    // With canRoundUp the change goes through a double and Math.ceil: entering
                    // 1000 against 987.40 gives 12.60, which becomes "13.0" and then 13.00.
                    if (canRoundUp) {
                        val leftToPay = MathUtils.subtract(enteredTotal, totalPrice)
                        val change = Math.ceil(leftToPay.toDouble()).toString()
                        PriceFormat.formatPrice(BigDecimal(change))
                    } else {
                        PriceFormat.formatPrice(MathUtils.subtract(enteredTotal, totalPrice))
                    }
                }
        }

        /** Adds the custom payment row of a field the screen made for this payment type. */
        fun addField(name: String, paymentType: CustomPaymentType, inputLayout: com.google.android.material.textfield.TextInputLayout) =
            CustomPaymentTypeHolder(name, paymentType, inputLayout).also { amountFields.add(it) }

        /** The confirm button: checks the entered amounts and goes on to pay (startPay). */
        fun onConfirmClick(view: View) {
            // Runs the imported startPay extension in viewModelScope, so it is cancelled together
            // with the ViewModel.
            viewModelScope.launch { startPay(view) }
        }

        fun triggerContinue() {
            // Only signals the screen; the screen observes continuePayEvent and decides when
            // continuePay is called.
            continuePayEvent.postValue(Event(Any()))
        }

        fun continuePay() {
            // prepareReceipt runs first so that the loyalty request and the saved receipt both see
            // the values currently shown on screen.
            viewModelScope.launch {
                prepareReceipt()

                val checkAutoOnceManual =
                    LoyaltyUtils.checkLoyaltyForAutoOnceManualCoupon(receiptContainer.loyaltyInfo)
                // Loyalty is requested when the receipt has none yet or the
                // auto-once-manual-coupon check passes. In the coupon case the result goes only to
                // loyaltyForPrint and the stored loyaltyInfo stays; otherwise it becomes
                // loyaltyInfo marked as auto.
                if (receiptContainer.loyaltyInfo == null || checkAutoOnceManual) {
                    // Применить лояльность к чеку
                    val appliedItems = receiptContainer.receipt.items.filter { it.quantity > BigDecimal.ZERO }
                    val loyaltyRequest =
                        AppliedLoyalty(
                            null,
                            appliedItems.map { item ->
                                if (item.nomenclatureId != null) {
                                    // Items that have a nomenclature id must load it (the !!
                                    // throws otherwise) so that the barcode and vendor code go
                                    // into the position.
                                    val loadedNomenclatureItem =
                                        nomenclatureRepository.loadNomenclature(item.nomenclatureId!!, false)!!
                                    Position.convertToPosition(item, loadedNomenclatureItem.barcode, loadedNomenclatureItem.vendorCode)
                                } else {
                                    Position.convertToPosition(item)
                                }
                            }.toMutableList(),
                        )
                    var appliedLoyalty: AppliedLoyalty? = null

                    // A null result leaves the receipt's loyalty fields untouched.
                    appliedLoyalty =
                        loyaltyRepository.retailApplyCodes(userContext.requiredOrgId(), userContext.requiredToId(), loyaltyRequest) {}
                    if (appliedLoyalty != null) {
                        if (checkAutoOnceManual) {
                            receiptContainer.loyaltyForPrint = appliedLoyalty
                        } else {
                            appliedLoyalty.isAuto = true
                            receiptContainer.loyaltyInfo = appliedLoyalty
                        }
                    }
                }

                // The receipt is saved whether or not loyalty was applied, and only then are the
                // return flag posted and the confirm button hidden.
                receiptsRepository.saveReceipt(receiptContainer)
                returnAvailable.postValue(Event(receiptType == ReceiptType.SALE_RETURN || receiptType == ReceiptType.PURCHASE_RETURN))
                viewState.isConfirmVisible = false
            }
        }

        /**
         * Сумма оплат картой или null, если их нет
         */
        val cardPaymentsTotal: BigDecimal?
            get() {
                // Adds only CARD entries of paymentsMap. Total remains the BigDecimal.ZERO
                // instance, and null is returned, only when no CARD entry was added.
                var total = BigDecimal.ZERO
                for (entry in paymentsMap.entries) {
                    if (entry.key == PaymentType.CARD && entry.value != BigDecimal.ZERO) {
                        total = total.add(entry.value)
                    }
                }
                return if (BigDecimal.ZERO == total) null else total
            }

        /**
         * Получить общую сумму, внесенную клиентом
         */
        val enteredTotal: BigDecimal
            get() {
                // Blank or unparsable fields count as zero through parseOrZero. For example, cash
                // "300", card "700.50" and the rest empty give 1000.50. Custom rows are summed
                // from holder.text.
                var userTotal = BigDecimal.ZERO
                if (!usingCustomAmounts) {
                    userTotal = MathUtils.sum(userTotal, MathUtils.parseOrZero(viewState.cashAmount))
                    userTotal = MathUtils.sum(userTotal, MathUtils.parseOrZero(viewState.cardAmount))
                    userTotal = MathUtils.sum(userTotal, MathUtils.parseOrZero(viewState.prepayAmount))
                    userTotal = MathUtils.sum(userTotal, MathUtils.parseOrZero(viewState.postPayAmount))
                    userTotal = MathUtils.sum(userTotal, MathUtils.parseOrZero(viewState.otherAmount))
                } else {
                    amountFields.forEach { holder ->
                        userTotal = MathUtils.sum(userTotal, MathUtils.parseOrZero(holder.text.get()))
                    }
                }
                return userTotal
            }

        /**
         * Условие возможности форматирования итоговой суммы к ближайшему большему целому (10.20 -> 11.00 руб)
         */
        val canRoundUp: Boolean
            get() {
                // On the custom path it needs the rounding preference equal to "2", at least one
                // row, and text in every non-cash row; cash rows may stay empty. On the fixed path
                // it needs the same preference with only the cash field filled, so cash 1000 alone
                // gives true, while cash plus card gives false. Both paths require the preference
                // to be set.
                if (usingCustomAmounts) {
                    val nonCashFieldsFilled =
                        amountFields.isNotEmpty() &&
                            amountFields.none {
                                it.inputLayout?.editText?.text.toString() == "" && it.paymentType?.basePaymentType != PaymentTypeEnum.CASH
                            }
                    return prefs.getStringPref(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)!! == "2" && nonCashFieldsFilled
                } else if (prefs.getStringPref(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)!! == "2" && !viewState.cashAmount.isNullOrEmpty() && viewState.cardAmount.isNullOrEmpty() && viewState.prepayAmount.isNullOrEmpty() && viewState.postPayAmount.isNullOrEmpty() && viewState.otherAmount.isNullOrEmpty()) {
                    return true
                }
                return false
            }

        /**
         * Считываем все данные из view и записываем в объект чека
         */
        suspend fun prepareReceipt() {
            // Must run after init has loaded receiptContainer. discountAmount must hold a
            // tax-system description, since the !! throws on null.
            val comment = viewState.otherComment
            receiptContainer.receipt.apply {
                // Общая сумма чека после скидок и округлений
                total = MathUtils.parseOrZero(viewState.totalAmount)
                // Система налогообложения
                taxSystem = TaxSystem.fromDescription(viewState.discountAmount!!)
                // Комментарий
                additional = comment
                // Если данные о платежах имеются, то записываем в чек
                if (paymentsMap.isNotEmpty()) payments = paymentsMap
                // Если данные о сумме, полученной от юзера и сдиче, имеются, то записываем в чек
                if (this@EvriTorViewModel.paymentAmountsInfo.isNotEmpty()) paymentAmountsInfo = this@EvriTorViewModel.paymentAmountsInfo
                // Если есть сдача, то записываем её в чек
                if (MathUtils.parseOrZero(viewState.changeText) != BigDecimal.ZERO) change = MathUtils.parseOrZero(viewState.changeText)
            }
            // Наличные юзера
            val prepay = MathUtils.parseOrZero(viewState.cashAmount)
            // Оплата юзера картой
            val postpay = MathUtils.parseOrZero(viewState.cardAmount)
            // Если мы оплачиваем заказ, то готовим данные соответсвующим образом
            if (receiptContainer.onlineOrderId != null && receiptContainer.orderAction != null) {
                // Orders with an action hand every amount to applyOnlineOrderActionToReceipt.
                // Plain receipts only write cash and card amounts above zero, so an existing entry
                // is not removed when its field is zero.
                val orderContainer = onlineOrdersRepository.loadOrderById(receiptContainer.onlineOrderId!!)
                receiptsRepository.applyOnlineOrderActionToReceipt(receiptContainer, orderContainer, enteredTotal, prepay, postpay, paymentsMap, paymentAmountsInfo)
            } else {
                // Если данные о наличных имеются, то записываем в чек
                if (prepay > BigDecimal.ZERO) receiptContainer.receipt.payments[PaymentType.CASH] = prepay
                // Если данные об оплате картой имеются, то записываем в чек
                if (postpay > BigDecimal.ZERO) receiptContainer.receipt.payments[PaymentType.CARD] = postpay
            }
            // Считаем данные об адреса магазина (или организации)
            receiptContainer.receipt.paymentAddress =
                if (userContext.getStringProperty(StringPref.PAYMENT_ADDRESS) == "2") {
                    // With PAYMENT_ADDRESS "2" the current trade object must exist (the !! throws
                    // otherwise); any other value sets paymentAddress to null, replacing what the
                    // receipt held.
                    tradeObjectDao.findTradeObjectById(userContext.requiredToId())!!.address
                } else {
                    null
                }
            receiptContainer.receipt.address =
                if (userContext.getStringProperty(StringPref.PAYMENT_ADDRESS) == "2") {
                    // The organization address is null when the organization is not found, and
                    // null for any PAYMENT_ADDRESS value other than "2".
                    organizationRepository.findById(userContext.requiredOrgId())?.address
                } else {
                    null
                }
            // A new Cashier is made when the name differs, so the INN step must follow this one to
            // fill the INN on the new object.
            if (receiptContainer.receipt.cashier == null ||
                receiptContainer.receipt.cashier?.name != userContext.userForCashdesk
            ) {
                // Записываем имя кассира в чек
                receiptContainer.receipt.cashier = Cashier(userContext.userForCashdesk, null)
            }
            if (receiptContainer.receipt.cashier?.inn == null || receiptContainer.receipt.cashier?.inn != userContext.inn) {
                // Записываем ИНН кассира в чек
                receiptContainer.receipt.cashier?.inn = userContext.inn
            }
            // A null device token leaves the stored cashierToken unchanged.
            if (userContext.deviceToken != null &&
                (
                    receiptContainer.cashierToken == null ||
                        receiptContainer.cashierToken != userContext.deviceToken
                )
            ) {
                // Записываем сессионный токен устройства в чек
                receiptContainer.cashierToken = userContext.deviceToken!!
            }
            // Stamped in epoch milliseconds each time the view state is written into the receipt.
            receiptContainer.changed = System.currentTimeMillis()
        }

        /**
         * Проверяет доступность УТМ, если в чеке есть алкоголь
         */
        suspend fun checkUtmForAlcohol(): Boolean {
            // The check runs only when at least one item is marked ALCOHOL; otherwise it returns
            // true at once.
            if (receiptContainer.receipt.items.any { it.markType == MarkType.ALCOHOL }) {
                loading.set(true)
                val evneVex = userContext.currentTradeOject
                // With no current trade object the check passes and returns true.
                if (evneVex == null) {
                    loading.set(false)
                    return true
                }

                val utm = utmRepository.loadUtm(evneVex)
                // It pings only when the stored usage is FULLY and a host address is set; any
                // other configuration passes.
                if (utm != null && utm.usage == UtmUsage.FULLY && utm.hostAddress.isNotEmpty()) {
                    val reachable =
                        withContext(Dispatchers.IO) {
                            // The ping runs on the IO dispatcher so the blocking network call
                            // stays off the main thread.
                            UtmPingCoroutine(utm)()
                        }
                    // An unreachable host posts the error message and returns false. loading is
                    // reset on each exit of this branch.
                    if (!reachable) {
                        errorMessage.postValue(Event(context.getString(R.string.utm_unreachable_error)))
                        loading.set(false)
                        return false
                    }
                }
                loading.set(false)
            }
            return true
        }

        var amountEditing = false
    }
