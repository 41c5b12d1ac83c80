/*
 * Drives the payment screen for one stored receipt. It loads the receipt, fills amountsState with
 * the amount, the tax-system choices and the advance-payment texts, and publishes the payment
 * methods that the user's permissions and configured terminals allow. Method handlers write the
 * chosen amounts into selectedPayments and paymentAmountsInfo, which hold the same amounts keyed
 * by type and by type description. prepareReceipt reads them for validation and doPay reads them
 * when writing the receipt. For a return linked to a main receipt, init spreads the amount over
 * the original payment types and validates and advances without any click.
 */
package app.evritor

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.utils.LoyaltyUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import java.math.BigDecimal
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.DevicesRepository
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ValvotraRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import app.repository.UtmRepository
import app.repository.WorkplaceRepository
import app.payment.ui.BaseEvriTorViewModel
import app.base.Event
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.util.AppSettings
import app.util.ReceiptPrinter

/**
 * Fields and calls such as receiptContainer, receiptId, receiptType, loading, errorMessage,
 * terminalSetting, processStep and prefs are used in methods here but are not declared in this
 * class; they come from BaseEvriTorViewModel.
 */
class EvriTorViewModel(
    val receiptsRepository: ReceiptsRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val organizationRepository: OrganizationRepository,
    private val tradeObjectRepository: EvneVexRepository,
    private val valvotraRepository: ValvotraRepository,
    private val devicesRepository: DevicesRepository,
    private val workplaceRepository: WorkplaceRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val utmRepository: UtmRepository,
    prefs: AppPreferences,
    private val userContext: UserContext,
    private val context: Context,
    state: SavedStateHandle
) : BaseEvriTorViewModel(prefs, state) {
    /**
     * Screen state that the inputs bind to. cardInput holds the amount due as formatted text and
     * is parsed back with MathUtils.parseOrZero wherever an amount is needed.
     */
    val amountsState: PaymentAmountsState = PaymentAmountsState()
    /**
     * Amount per chosen payment type, written by onCashlessClick, by advancePaymentsTotal and by
     * the return path in init; every writer here also updates paymentAmountsInfo under the type's
     * description.
     */
    val selectedPayments: EnumMap<PaymentType, BigDecimal> = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
    /**
     * Keeps insertion order, so the types appear in the order they were first added; it is a var
     * because init replaces it for automatic returns.
     */
    var paymentAmountsInfo: LinkedHashMap<String, BigDecimal> = LinkedHashMap()
    /**
     * Each method list is posted from a coroutine through postValue; a list that would be empty is
     * never posted, and its section visibility is set to GONE instead.
     */
    private val _cashlessPaymentMethods = MutableLiveData<List<PaymentMethodItemViewModel>>()
    val cashlessPaymentMethods: MutableLiveData<List<PaymentMethodItemViewModel>> = _cashlessPaymentMethods
    private val _cashPaymentMethods = MutableLiveData<List<PaymentMethodItemViewModel>>()
    val cashPaymentMethods: MutableLiveData<List<PaymentMethodItemViewModel>> = _cashPaymentMethods
    private val _additionalPaymentMethods = MutableLiveData<List<PaymentMethodItemViewModel>>()
    val additionalPaymentMethods: MutableLiveData<List<PaymentMethodItemViewModel>> = _additionalPaymentMethods
    private val _cashPaymentEvent = MutableLiveData<Event<Unit>>()
    val cashPaymentEvent: MutableLiveData<Event<Unit>> = _cashPaymentEvent
    private val _withoutChangeEvent = MutableLiveData<Event<Unit>>()
    val withoutChangeEvent: MutableLiveData<Event<Unit>> = _withoutChangeEvent
    private val _mixedPaymentEvent = MutableLiveData<Event<Unit>>()
    val mixedPaymentEvent: MutableLiveData<Event<Unit>> = _mixedPaymentEvent
    private val _valvotraPaymentEvent = MutableLiveData<Event<Unit>>()
    val valvotraPaymentEvent: MutableLiveData<Event<Unit>> = _valvotraPaymentEvent
    private val _nspkLinkEvent = MutableLiveData<Event<String>>()
    val nspkLinkEvent: MutableLiveData<Event<String>> = _nspkLinkEvent
    /**
     * Posted only by abortWithError and only for return receipts; the payload is a bare object
     * that carries no data.
     */
    private val _validationFailedEvent = MutableLiveData<Event<Any>>()
    val validationFailedEvent: MutableLiveData<Event<Any>> = _validationFailedEvent
    private val _orderIdEvents = MutableLiveData<Event<Long>>()
    val orderIdEvents: MutableLiveData<Event<Long>> = _orderIdEvents

    /**
     * Returns false only when the receipt has an alcohol item and the UTM for the current trade
     * object is in FULLY usage with a non-empty host that fails the reachability check. Every
     * other case, including a missing trade object or missing UTM settings, returns true so
     * payment can go on. loading is raised only after alcohol is found, and it is lowered again on
     * each exit after that point.
     */
    suspend fun checkUtmForAlcohol(): Boolean {
        val hasAlcohol = receiptContainer!!.receipt.items.any {
            it.markType == MarkType.ALCOHOL
        }

        if (!hasAlcohol) {
            return true
        }

        loading.set(true)

        // Without a current trade object there is no UTM to load, so the check passes.
        val evneVexId = userContext.currentTradeOject ?: run {
            loading.set(false)
            return true
        }

        val utmSettings = utmRepository.loadUtm(evneVexId)
        // UTM is enforced only in FULLY usage with a host set; null settings, another usage or an
        // empty host all let payment continue.
        if (utmSettings == null ||
            utmSettings.usage != UtmUsage.FULLY ||
            utmSettings.hostAddress.isEmpty()) {
            loading.set(false)
            return true
        }

        // The check runs on Dispatchers.IO, and this coroutine resumes with its Boolean result.
        val isReachable = withContext(Dispatchers.IO) {
            UtmReachabilityCheck(utmSettings).invoke()
        }

        if (!isReachable) {
            errorMessage.postValue(Event(context.getString(R.string.utm_unreachable_error)))
            loading.set(false)
            return false
        }

        loading.set(false)
        return true
    }

    /**
     * All steps run in order inside one coroutine. The receipt must be loaded first, because every
     * later step reads receiptContainer. The method lists and visibilities are in place before a
     * return is advanced automatically.
     */
    init {
        viewModelScope.launch {
            loading.set(true)
            receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
            val s2 = prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)
            val type = receiptType
            // The raw total is shown for a correction receipt whose total is not zero and whenever
            // no rounding type is set. A null total also takes this branch, because the safe-call
            // comparison yields null, which is not equal to 0. In all other cases the discounted,
            // rounded total is shown.
            amountsState.cardInput = PriceFormat.format(if ((AppSettings.isCorrectionType(type) && receiptContainer!!.receipt.total?.compareTo(BigDecimal.ZERO) != 0) || s2 == null)
                receiptContainer!!.receipt.total
            else
                receiptContainer!!.receipt.totalWithDiscountAndRound(s2))
            // Purchase and sale returns label the second input with R.string.paid; every other
            // type uses R.string.paid_amount.
            val i = if (type == ReceiptType.PURCHASE_RETURN || type == ReceiptType.SALE_RETURN) {
                R.string.paid
            } else {
                R.string.paid_amount
            }
            amountsState.cashInput = context.getString(i)
            // The tax system code from preferences is the first default. A code that
            // TaxSystem.fromCode cannot match gives an empty description.
            val taxSystem = prefs.getString(StringPref.TAX_SYSTEM_TYPE)
            if (taxSystem != null && taxSystem.isNotEmpty()) {
                val taxSystem = TaxSystem.fromCode(taxSystem.toInt())
                val description = taxSystem?.description ?: ""
                amountsState.taxSystem = description
            }
            val receiptTaxSystem = receiptContainer!!.receipt.taxSystem
            val objectId = receiptContainer!!.evneVexId
            val objectEntity = tradeObjectRepository.tradeObjectDao.findTradeObjectById(objectId)
            val mask = objectEntity?.taxSystemMask
            // The trade object's mask lists the allowed systems. With no trade object or no mask,
            // taxSystemNames keeps its previous value.
            val taxSystems = mask?.let { mask ->
                TaxSystem.unzip(mask).map { it.description }
            }
            if (taxSystems != null) {
                amountsState.taxSystemNames = taxSystems
            }

            // The receipt's own tax system overrides the preference. Failing that, a single
            // allowed system is chosen automatically.
            if (receiptTaxSystem != null) {
                amountsState.taxSystem = receiptTaxSystem.description
            } else if (amountsState.taxSystemNames.size == 1) {
                amountsState.taxSystem = amountsState.taxSystemNames.single()
            }

            // With fewer than two names there is nothing to pick, so the selector is disabled.
            if (amountsState.taxSystemNames.size < 2) {
                amountsState.taxSystemEnabled = false
            }

            loadTerminalPaymentMethods()

            // Cash and no-change payment are offered as a pair under the same cash permission.
            val cashPayment = mutableListOf<PaymentMethodItemViewModel>()
            if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)) {
                cashPayment += createPaymentMethod(
                    R.drawable.ic_pm_cash,
                    R.string.cash,
                    CashPayAction(this@EvriTorViewModel)
                )
                cashPayment += createPaymentMethod(
                    R.drawable.ic_pm_without_change,
                    R.string.without_cashback,
                    WithoutChangePayAction(this@EvriTorViewModel)
                )
            }
            // Without cash permission no list is posted and the cash section is hidden.
            if (cashPayment.isEmpty()) {
                amountsState.cashMethodsVisibility = View.GONE
            } else {
                _cashPaymentMethods.postValue(cashPayment)
            }

            loadMixedAndValvotraMethods()
            updatePaymentVisibility()

            // A return that refers to a main receipt skips manual method selection.
            if (AppSettings.isReturnReceipt(receiptContainer!!) && receiptContainer!!.mainReceiptId != null) {
                val fromReceipt = MathUtils.parseOrZero(amountsState.cardInput)
                var toReceipt = fromReceipt
                // Example: an amount of 1000 against original payments of CARD 600 and CASH 300
                // gives CARD 600 and CASH 300, and the 100 left over is added to CASH, making 400.
                // Types with no positive original amount are never recorded. If the receipt has no
                // payments at all, the whole amount goes to CASH.
                listOf(
                    PaymentType.CARD,
                    PaymentType.CASH,
                    PaymentType.PREPAY,
                    PaymentType.POSTPAY,
                    PaymentType.OTHER
                ).also { types ->
                    // Spread the return amount over the payment types of the original receipt
                    val receiptTypes: EnumMap<PaymentType, BigDecimal> = EnumMap(PaymentType::class.java)
                    for (t in types) {
                        // The loop stops once the amount is used up, so later types stay unset.
                        if (toReceipt.compareTo(BigDecimal.ZERO) <= 0) {
                            break
                        }
                        val fromReceipt = receiptContainer!!.receipt.payments[t] ?: BigDecimal.ZERO

                        if (fromReceipt.compareTo(BigDecimal.ZERO) > 0) {
                            val actual = if (fromReceipt > toReceipt) {
                                toReceipt
                            } else {
                                fromReceipt
                            }
                            receiptTypes[t] = actual
                            toReceipt = toReceipt.subtract(actual)
                        }
                    }
                    if (toReceipt > BigDecimal.ZERO) {
                        receiptTypes[PaymentType.CASH] = receiptTypes.getOrDefault(
                            PaymentType.CASH,
                            BigDecimal.ZERO
                        ) + toReceipt
                    }
                    selectedPayments.putAll(
                        receiptTypes.filterValues { it > BigDecimal.ZERO }
                    )
                }
                // The description-keyed copy follows EnumMap iteration order, which is the
                // declaration order of PaymentType.
                paymentAmountsInfo = LinkedHashMap(
                    selectedPayments.mapKeys {
                        it.key.description
                    }
                )

                // prepareReceipt reports failures by throwing from abortWithError, which clears the
                // selection first. Catching the exception here ends the coroutine before advance,
                // so a return that fails validation is never passed on.
                try {
                    prepareReceipt()
                } catch (e: Exception) {
                    return@launch
                }
                // Advances with the spread amounts, without any method click.
                processStep()
            } else {
                loading.set(false)
            }
        }
    }

    /**
     * Shows each advance-payment field and the comment only when the matching permission is held.
     * It then fills the advance texts and the comment from the receipt; updatePayable is called
     * after each advance text is assigned.
     */
    fun updatePaymentVisibility() {
        amountsState.prePaymentVisibility =
            if (userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT)) View.VISIBLE else View.GONE
        amountsState.postPaymentVisibility =
            if (userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT)) View.VISIBLE else View.GONE
        amountsState.counterDeliveryVisibility =
            if (userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT)) View.VISIBLE else View.GONE
        amountsState.commentVisibility =
            if (userContext.hasPermission(Permission.RECEIPT_ADDITIONAL)) View.VISIBLE else View.GONE

        this.receiptContainer!!.receipt.payments.also { payments ->
            amountsState.prePaymentText = PriceFormat.formatPrice(payments[PaymentType.PREPAY])
            amountsState.updatePayable()
            amountsState.postPaymentText = PriceFormat.formatPrice(payments[PaymentType.POSTPAY])
            amountsState.updatePayable()
            amountsState.counterDeliveryText = PriceFormat.formatPrice(payments[PaymentType.OTHER])
            amountsState.updatePayable()
        }

        amountsState.commentText = this.receiptContainer!!.receipt.additional
    }

    /**
     * Without card permission no terminals are loaded, so no cashless method appears and the card
     * section is hidden. Only the first terminal of each kind in the organization's list is
     * offered. The methods appear in this order: direct POS card, SBP QR, card or QR, payment
     * links, external terminal.
     */
    suspend fun loadTerminalPaymentMethods() {
        val cashlessPayment = mutableListOf<PaymentMethodItemViewModel>()
        val hasCardPermission = userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
        val kktSetting = if (hasCardPermission) {
            devicesRepository.getTerminals(userContext.requiredOrgId())
        } else {
            emptyList()
        }
        // Links are every terminal of the organization bound to the loaded workplace, fetched by a
        // second getTerminals call. With no workplace this is null and the links method is left
        // out.
        val links = if (hasCardPermission) {
            workplaceRepository.loadWorkplace(userContext.requiredOrgId())?.let { workplace ->
                devicesRepository.getTerminals(userContext.requiredOrgId()).filter { it.workplaceId == workplace.id }
            }
        } else {
            null
        }
        val terminal = kktSetting.firstOrNull { TerminalUtils.isExternalProvider(it.artifactId) }
        val directPos = kktSetting.firstOrNull { TerminalUtils.isDirectPos(it.artifactId) }
        // The direct POS card method is left out when BuildUtils.isK9() is true.
        if (directPos != null && !BuildUtils.isK9()) {
            cashlessPayment += createPaymentMethod(
                R.drawable.ic_pm_card,
                R.string.credit_card,
                TerminalSettingSelectAction(this, directPos)
            )
        }
        val sbpTerminal = kktSetting.firstOrNull { TerminalUtils.isNspkSbp(it.artifactId) }
        if (sbpTerminal != null) {
            cashlessPayment += createPaymentMethod(
                R.drawable.ic_pm_qr,
                R.string.sbp_qr,
                TerminalSettingApplyAction(this, sbpTerminal)
            )
        }

        val pbfTerminal = kktSetting.firstOrNull { TerminalUtils.isPbf(it.artifactId) }
        if (pbfTerminal != null) {
            cashlessPayment += createPaymentMethod(
                R.drawable.ic_pm_card_or_qr,
                R.string.card_or_qr,
                TerminalSettingConfirmAction(this, pbfTerminal)
            )
        }

        if (links != null && links.isNotEmpty()) {
            cashlessPayment += createPaymentMethod(
                R.drawable.ic_nspk_links,
                R.string.npsk_link,
                SaveTerminalSettingsAction(this, links)
            )
        }
        if (terminal != null) {
            cashlessPayment += createPaymentMethod(
                R.drawable.ic_pm_cashless,
                R.string.external_terminal,
                SelectTerminalSettingAction(this, terminal)
            )
        }

        if (cashlessPayment.isEmpty()) {
            amountsState.cardMethodsVisibility = View.GONE
        } else {
            _cashlessPaymentMethods.postValue(cashlessPayment)
        }
    }

    /**
     * Mixed payment needs both card and cash rights. It is hidden when
     * CONTROL_PAYMENT_TYPES_QUANTITY is set, the same setting under which prepareReceipt rejects
     * more than one selected payment type.
     */
    suspend fun loadMixedAndValvotraMethods() {
        val additionalPayment = mutableListOf<PaymentMethodItemViewModel>()
        if (userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) &&
                userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) &&
                !userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)
        ) {
            additionalPayment += createPaymentMethod(
                R.drawable.ic_pm_card_cash,
                R.string.payment_mixed,
                MixedPayAction(this)
            )
        }
        // The plugin method depends only on the plugin being connected, not on any permission.
        if (valvotraRepository.valvotraPluginConnected()) {
            additionalPayment += createPaymentMethod(
                R.drawable.ic_pm_valvotra,
                R.string.payment_valvotra,
                InstallmentPayAction(this)
            )
        }

        // This one visibility field covers both the mixed method and the plugin method; it goes to
        // GONE only when neither was added.
        if (additionalPayment.isEmpty()) {
            amountsState.valvotraMethodsVisibility = View.GONE
        } else {
            _additionalPaymentMethods.postValue(additionalPayment)
        }
    }

    /**
     * For an online order with an action, the payments go to applyOnlineOrderActionToReceipt together with the
     * received sum, which is the sum of all selected amounts, and the cash and card parts.
     * Otherwise they are set on the receipt directly, and only when they are not empty, so
     * existing payments stay in place when nothing was selected.
     */
    override suspend fun doPay() {
        receiptContainer.receipt.also { receipt ->
            receipt.total = MathUtils.parseOrZero(amountsState.cardInput)
            receipt.taxSystem = TaxSystem.fromDescription(amountsState.taxSystem)
            receipt.additional = amountsState.commentText
            // The online-order path needs both an order id and an order action; either one alone
            // takes the direct path.
            if (receiptContainer.onlineOrderId != null && receiptContainer.orderAction != null) {
                val order = onlineOrdersRepository.loadOrderById(receiptContainer.onlineOrderId!!)
                // Example: CASH 300 and CARD 700 selected give receiveSum 1000, cash 300 and card
                // 700. A type that was not selected counts as zero.
                val receiveSum = selectedPayments.values.sumOf { it }
                val cash = selectedPayments[PaymentType.CASH] ?: BigDecimal.ZERO
                val card = selectedPayments[PaymentType.CARD] ?: BigDecimal.ZERO

                receiptsRepository.applyOnlineOrderActionToReceipt(receiptContainer, order, receiveSum, cash, card, selectedPayments, paymentAmountsInfo)
            } else {
                if (selectedPayments.isNotEmpty()) {
                    receipt.payments = selectedPayments
                    // these methods take the amounts as they are: no change (a return's copy of the sale's is dropped)
                    receipt.change = BigDecimal.ZERO
                }
                if (paymentAmountsInfo.isNotEmpty()) {
                    receipt.paymentAmountsInfo = paymentAmountsInfo
                }
            }

            // When the payment address setting is "2", the payment address comes from the current
            // trade object and the address from the organization.
            if (userContext.getStringProperty(StringPref.PAYMENT_ADDRESS) == "2") {
                receipt.paymentAddress =
                    tradeObjectRepository.tradeObjectDao.findTradeObjectById(userContext.requiredToId())?.address
                
                receipt.address = organizationRepository.fetchOrganization(userContext.requiredOrgId()).address
            }

            val cashier = receipt.cashier
            // The cashier is replaced whenever there is none or its name differs from the current
            // user. Its inn is then brought in line with userContext.inn.
            if (cashier == null || cashier.name != userContext.userForCashdesk) {
                receipt.cashier = Cashier(userContext.userForCashdesk, null)
            }
            val storedCashier = receipt.cashier
            if ((storedCashier?.inn == null || storedCashier.inn != userContext.inn) && storedCashier != null) {
                storedCashier.inn = userContext.inn
            }

            // A null device token leaves the stored cashier token unchanged.
            val cashierToken = userContext.deviceToken
            if (cashierToken != null && receiptContainer.cashierToken != cashierToken) {
                receiptContainer.cashierToken = cashierToken
            }
        }

        // Loyalty runs after the receipt fields are set and before the timestamp and save, so the
        // saved container includes its result.
        checkLoyalty()

        receiptContainer.changed = System.currentTimeMillis()
        receiptsRepository.saveReceipt(receiptContainer)
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure: each failing check posts
     * its message to errorMessage and then calls abortWithError, which throws. The checks are an
     * already settled closed receipt, an empty tax system, more than one type while the type count
     * is controlled, and a user with no payment right at all. Returns are also checked for the
     * amount, for per-type limits against the receipt's own payments, and for a paid card
     * transaction.
     */
    override fun prepareReceipt() {
        val status = receiptContainer!!.status
        if (status == ReceiptStatus.CLOSED) {
            // A closed receipt fails only when ReceiptPrinter reports it as settled; a closed
            // receipt that is not settled passes this check.
            if (ReceiptPrinter.isReceiptSettled(receiptContainer!!, prefs)) {
                errorMessage.postValue(Event(context.getString(R.string.receipt_already_printed)))
                abortWithError()
            }
        }
        if (amountsState.taxSystem.isEmpty()) {
            errorMessage.postValue(Event(context.getString(R.string.choose_sno)))
            abortWithError()
        }
        if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY) && selectedPayments.size > 1) {
            errorMessage.postValue(Event(context.getString(R.string.payment_types_quantity_error)))
            abortWithError()
        }
        if (!userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) &&
                !userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT) &&
                !userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT) &&
                !userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT) &&
                !userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
        ) {
            errorMessage.postValue(Event(context.getString(R.string.error_no_rights)))
            abortWithError()
        }
        if (AppSettings.isReturnReceipt(receiptContainer!!)) {
            val total = receiptContainer!!.receipt.total
            // Example: with rounding type "2" and all three advance texts empty, an input of 99.70
            // is floored through a Double to 99.0. Any advance text that is not empty, even "0",
            // keeps the exact amount.
            val amount = if (prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING) == "2" &&
                    amountsState.prePaymentText.isNullOrEmpty() &&
                    amountsState.postPaymentText.isNullOrEmpty() &&
                    amountsState.counterDeliveryText.isNullOrEmpty()
            ) {
                // Only the main amount is entered: it is rounded down to whole units
                BigDecimal(Math.floor(MathUtils.parseOrZero(amountsState.cardInput).toDouble()).toString())
            } else {
                MathUtils.parseOrZero(amountsState.cardInput)
            }
            // The entered amount may not exceed the receipt total. A null total skips this check.
            if (total != null && total < amount) {
                errorMessage.postValue(Event(context.getString(R.string.amount_of_receipt)))
                abortWithError()
            }
            val receiptPayments = receiptContainer!!.receipt.payments
            // With no payments on the receipt, the per-type checks are skipped entirely.
            if (receiptPayments.isNotEmpty()) {
                // Each selected type must exist among the receipt's payments and may not exceed
                // its amount there. For example, selecting CARD 500 against a recorded CARD 400
                // fails.
                for ((paymentType, value) in selectedPayments) {
                    if (receiptPayments[paymentType] == null) {
                        errorMessage.postValue(
                            Event(
                                context.getString(R.string.payment_type) + " \"" + paymentType.description + "\" " +
                                        context.getString(R.string.missing_from_the_original_receipt)
                            )
                        )
                        abortWithError()
                    }
                    val originalAmount = receiptPayments[paymentType]
                    if (originalAmount != null && originalAmount < value) {
                        errorMessage.postValue(
                            Event(
                                "${context.getString(R.string.payment_amount)} \"${paymentType.description}\" " +
                                        context.getString(R.string.more_than_in_original_receipt)
                            )
                        )
                        abortWithError()
                    }
                }
            }
            val transactionInfo: TransactionInfo? = receiptContainer!!.transactionInfo
            val transactionAmount = transactionInfo?.amount ?: BigDecimal.ZERO
            // A card transaction that is not a refund, has slips and has a positive amount must
            // equal the card payment recorded on the receipt. Otherwise the return is rejected.
            if (transactionInfo != null && !transactionInfo.refund && transactionInfo.slips != null &&
                    transactionAmount > BigDecimal.ZERO
            ) {
                if (receiptPayments[PaymentType.CARD] == null || transactionAmount != receiptPayments[PaymentType.CARD]) {
                    errorMessage.postValue(
                        Event(context.getString(R.string.amount_card_payment_and_paid_transaction, transactionInfo.amount))
                    )
                    abortWithError()
                }
            }
        }
    }

    /**
     * Recomputes loyalty when the container has none, or when
     * LoyaltyUtils.checkLoyaltyForAutoOnceManualCoupon returns true; otherwise the existing
     * loyaltyInfo is kept. Only items with a positive quantity are sent. A null result leaves the
     * container unchanged. Otherwise the result goes to loyaltyForPrint in the coupon case, or
     * becomes loyaltyInfo marked isAuto.
     */
    suspend fun checkLoyalty() {
        var loyalty = receiptContainer.loyaltyInfo
        val loyaltyForPrint = LoyaltyUtils.checkLoyaltyForAutoOnceManualCoupon(loyalty)
        if (loyalty == null || loyaltyForPrint) {
            val loyaltyPositions = mutableListOf<Position>()
            receiptContainer.receipt.items.filter { it.quantity > BigDecimal.ZERO }.forEach {
                val nomenclatureId = it.nomenclatureId
                if (nomenclatureId != null) {
                    // loadNomenclature may return null, in which case the position gets a null
                    // barcode and a null vendor code.
                    nomenclatureRepository.loadNomenclature(nomenclatureId, false).also { nomenclature ->
                        loyaltyPositions += Position.convertToPosition(
                            it,
                            nomenclature?.barcode,
                            nomenclature?.vendorCode
                        )
                    }
                } else {
                    loyaltyPositions += Position.convertToPosition(
                        it
                    )
                }
            }
            // The request is built from the items alone, not from any existing loyalty info on the
            // container.
            loyalty = AppliedLoyalty(items = loyaltyPositions)
            // The trailing callback is empty, so only the returned value is used.
            val result = loyaltyRepository.retailApplyCodes(
                userContext.requiredOrgId(),
                userContext.requiredToId(),
                loyalty
            ) {
            }
            if (result != null) {
                if (loyaltyForPrint) {
                    receiptContainer.loyaltyForPrint = result
                } else {
                    result.isAuto = true
                    receiptContainer.loyaltyInfo = result
                }
            }
        }
    }

    /**
     * Resolves the icon and the label right away with the held context. The action is stored in
     * the item and not run here.
     */
    fun createPaymentMethod(
        @DrawableRes icon: Int,
        @StringRes text: Int,
        action: () -> Unit
    ): PaymentMethodItemViewModel {

        return PaymentMethodItemViewModel(ContextCompat.getDrawable(context, icon), context.getString(text), action)
    }

    /**
     * Starts a card payment through the given terminal. The UTM check runs first, and a false
     * result ends the click without touching the selection.
     */
    fun onCashlessClick(terminal: TerminalSettingEntity) {

        viewModelScope.launch {
            val utmResult = checkUtmForAlcohol()
            if (!utmResult) {
                return@launch
            }

            // Reading advancePaymentsTotal also writes the prepay, postpay and other amounts into
            // both maps. Example: an input of 1000 with a prepay of 200 gives CARD 800. Advances
            // larger than the input give CARD 0 instead of a negative amount.
            val paymentSum = MathUtils.parseOrZero(amountsState.cardInput) - advancePaymentsTotal
            val amount = paymentSum.coerceAtLeast(BigDecimal.ZERO)

            selectedPayments[PaymentType.CARD] = amount
            paymentAmountsInfo[PaymentType.CARD.description] = amount
            // The terminal is stored before processStep runs, and PostTerminalIdAction is passed
            // as the print-complete action.
            terminalSetting = terminal

            processStep(onPrintComplete = PostTerminalIdAction(this@EvriTorViewModel))
        }
    }

    /**
     * This is the single exit for every validation failure. The Nothing return type means no code
     * after a call runs. Clearing both maps keeps a rejected selection from reaching
     * doPay. Only return receipts raise validationFailedEvent.
     */
    fun abortWithError(): Nothing {
        selectedPayments.clear()
        paymentAmountsInfo.clear()
        if (AppSettings.isReturnReceipt(receiptContainer!!)) {
            _validationFailedEvent.postValue(Event(Any()))
        }

        // The exception carries no message; every caller posts the text the user sees to
        // errorMessage beforehand, and init catches the exception for automatic returns.
        throw IllegalStateException()
    }

    /**
     * A getter with side effects. Each read updates PREPAY, POSTPAY and OTHER in both maps from
     * the advance texts, adding a positive amount and removing the type otherwise, and then
     * returns their sum. Example: prepay "200", postpay "0" and other "50" leave PREPAY 200 and
     * OTHER 50, remove POSTPAY, and return 250.
     */
    val advancePaymentsTotal: BigDecimal
        get() {
        amountsState.let {
            val prepayment = MathUtils.parseOrZero(it.prePaymentText)
            if (prepayment > BigDecimal.ZERO) {
                selectedPayments[PaymentType.PREPAY] = prepayment
                paymentAmountsInfo[PaymentType.PREPAY.description] = prepayment
            } else {
                selectedPayments.remove(PaymentType.PREPAY)
                paymentAmountsInfo.remove(PaymentType.PREPAY.description)
            }
            val postpayment = MathUtils.parseOrZero(it.postPaymentText)
            if (postpayment > BigDecimal.ZERO) {
                selectedPayments[PaymentType.POSTPAY] = postpayment
                paymentAmountsInfo[PaymentType.POSTPAY.description] = postpayment
            } else {
                selectedPayments.remove(PaymentType.POSTPAY)
                paymentAmountsInfo.remove(PaymentType.POSTPAY.description)
            }
            val other = MathUtils.parseOrZero(it.counterDeliveryText)
            if (other > BigDecimal.ZERO) {
                selectedPayments[PaymentType.OTHER] = other
                paymentAmountsInfo[PaymentType.OTHER.description] = other
            } else {
                selectedPayments.remove(PaymentType.OTHER)
                paymentAmountsInfo.remove(PaymentType.OTHER.description)
            }

            return prepayment + postpayment + other
        }
    }
}
