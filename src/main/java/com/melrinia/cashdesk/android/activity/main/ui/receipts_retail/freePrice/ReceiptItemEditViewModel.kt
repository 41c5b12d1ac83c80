/*
 * Drives the form that edits one receipt line, or sets up a new free-price line, for a cash-desk
 * receipt. It reads the receipt type, the line, its modifier lines and the receipt id from saved
 * state. The init block loads the nomenclature and the receipt container and then fills the
 * bindable form object `viewModel`, which is refreshed with `notifyPropertyChanged` after each
 * change. User actions (agent, discount or mark type, quantity buttons, scans) change that form.
 * `save` validates the form and, after a loyalty-cancel confirmation when one is needed, runs
 * `updateReceiptItem`, which writes the form back into the line, rebuilds the modifier child
 * lines, can reapply combined actions, saves the container with totals and posts a reloaded copy.
 * `receiptContainer` and `contractors` are shared state, set during loading and agent selection
 * and read when saving.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Agent
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.Shipper
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import app.receipts.retail.ReceiptEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.brilerio.ModifierItem
import app.brilerio.ReceiptItemViewModel
import app.repository.ContractorActivityFilter as ContractorRepository
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository
import app.repository.ReceiptsRepository
import app.util.ActionsCache
import app.util.hideKeyboardFromView
import java.math.BigDecimal
import java.math.RoundingMode

class ReceiptItemEditViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val contractorRepository: ContractorRepository,
    val nomenclatureRepository: NomenclatureRepository,
    val goodsRepository: GoodsRepository,
    private val actionsCache: ActionsCache,
    private val prefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Falls back to SALE when the saved state has no type; the dialog built in `save` receives
     * this value.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    /**
     * Null means a new free-price line, and `fillFields` then takes its defaults from preferences.
     * Non-null means an existing line, which `updateReceiptItem` changes in place.
     */
    val receiptItem: ReceiptItem? = state.get<ReceiptItem>("receiptItem")
    /**
     * Saved child (modifier) lines of the edited line; init turns them into the form's `lots`.
     */
    val modifiers: Array<ReceiptItem>? = state.get<Array<ReceiptItem>>("modifiers")
    /**
     * Init dereferences this with `!!`, so the screen must be opened with a receipt id.
     */
    val receiptId: Long? = state.get<Long>("receiptId")
    /**
     * Bindable form state. Each property set on it is followed by `notifyPropertyChanged` with a
     * binding id so the bound views refresh.
     */
    val viewModel = ReceiptItemViewModel(context)

    /**
     * Carries true when the line has no nomenclature or is weighed or a weight mark, and false for
     * piece goods (see `fillFields`).
     */
    val weightMarkLive = MutableLiveData<Event<Boolean>>()
    /**
     * Posted each time the form's discount type is set, whether from the line, from defaults or
     * from `onSelectDiscountType`.
     */
    val discountTypeLive = MutableLiveData<Event<DiscountOrIncreaseType>>()
    val objectLive = MutableLiveData<Event<Any>>()
    /**
     * Receives an UPDATED `ReceiptEvent` with the container reloaded from the database after a
     * save.
     */
    val receiptEventLive = MutableLiveData<ReceiptEvent>()

    /**
     * Copied from the edited line. `updateReceiptItem` writes it back only when it is non-empty,
     * while `applyFeatures` writes it back unconditionally.
     */
    var nomenclatureFeatures = listOf<NomenclatureFeature>()



    /**
     * Loaded only when the line has a nomenclatureId. While it stays null, the quantity buttons
     * step with three decimals as for weighed goods.
     */
    var nomenclature: NomenclatureEntity? = null
    /**
     * True for SALE and SALE_RETURN, taken from the loaded receipt itself and not from
     * `receiptType`. When false, the mark block is hidden at the end of `fillFields`.
     */
    var isSaleType: Boolean = false
    var receiptContainer: ReceiptContainerEntity? = null
    /**
     * One entity per nomenclature feature that the DAO finds. Ids it does not find are dropped by
     * `mapNotNull`.
     */
    var features: List<FeatureEntity>? = null

    /**
     * Last non-empty scanned code. It is copied into the line's rawCode on save.
     */
    var rawCode: String? = null

    private val modifiersDataLive: MutableLiveData<Event<NomenclatureRepository.ModifiersData>> = MutableLiveData()
    val modifiersData: LiveData<Event<NomenclatureRepository.ModifiersData>> = modifiersDataLive

    private val messageLive = MutableLiveData<Event<Any>>()
    val message: LiveData<Event<Any>> = messageLive

    private val dialogLive = MutableLiveData<Event<Any>>()
    val dialog: LiveData<Event<Any>> = dialogLive

    private val updateLive = MutableLiveData<Event<Any>>()
    val update: LiveData<Event<Any>> = updateLive

    /**
     * Contractors of the currently selected agent type. On save, the contractor name is matched
     * against their short names to build the agent and shipper; with no match both become null.
     */
    var contractors = listOf<ContractorEntity>()

    // загружаем номенклатуру, чек и модификаторы позиции
    init {
        // The order matters. The nomenclature and the container are loaded before `fillFields`,
        // because it reads the weighed flags and `isSaleType`. The lots are built afterwards from
        // that nomenclature.
        viewModelScope.launch {
            viewModel.isLoading = true
            viewModel.notifyPropertyChanged(398)
            receiptItem?.nomenclatureId?.let { nomenclatureId ->
                nomenclature = nomenclatureRepository.loadNomenclature(nomenclatureId, false)
                viewModel.isWeighed = nomenclature?.weighted == true
                viewModel.notifyPropertyChanged(621)
            }
            // The receipt's own type decides `isSaleType`; SALE and SALE_RETURN count as sale.
            receiptContainer = receiptsRepository.receiptDao.findById(receiptId!!)
            isSaleType = receiptContainer?.receipt?.type == ReceiptType.SALE ||
                receiptContainer?.receipt?.type == ReceiptType.SALE_RETURN
            fillFields()
            // Modifier lots are built only when the line has a nomenclature; composite goods of
            // type MODIFIER supply each lot's base quantity.
            nomenclature?.let { parent ->
                val compositeGoods = goodsRepository.getCompositeGoods(
                    parent.id,
                    CompositeType.MODIFIER.name
                )
                // Each saved modifier line is mapped back to a ModifierItem with its chosen
                // quantity and price. A missing nomenclatureId becomes -1. The base quantity
                // defaults to 1 when no composite record matches the modifier id.
                viewModel.lots = modifiers?.map { item ->
                    ModifierItem(
                        item.nomenclatureId ?: -1L,
                        item.name,
                        compositeGoods.find { it.nomenclatureId == item.nomenclatureId }?.quantity ?: BigDecimal.ONE,
                        item.price
                    ).apply { updateTexts(item.quantity, item.price) }
                } ?: emptyList()
                viewModel.notifyPropertyChanged(304)
            }
            // The loading flag stays on for a further 500 ms after all data is set. Then it is
            // cleared and `update` fires to tell the screen the form is ready.
            delay(500)
            viewModel.isLoading = false
            viewModel.notifyPropertyChanged(398)
            updateLive.postValue(Event(Any()))
        }
    }

    // заполняем поля формы из позиции чека или из настроек свободной цены
    private suspend fun fillFields() {
        // Local copy so the nullable property can be smart-cast in the check below.
        val nomenclature = nomenclature
        // Piece goods only post false. Any other case (no nomenclature, weighed, or weight mark)
        // shows the weight layout with quantity "1,000" and mark type UNKNOWN, and the mark type
        // can be changed only for a new line.
        if (nomenclature != null && !nomenclature.weighted && !nomenclature.isWeightMark()) {
            weightMarkLive.postValue(Event(false))
        } else {
            viewModel.quantity = "1,000"
            weightMarkLive.postValue(Event(true))
            viewModel.markType = MarkType.UNKNOWN.desc
            viewModel.notifyPropertyChanged(300)
            viewModel.markTypeEnabled = receiptItem == null
            viewModel.notifyPropertyChanged(301)
            viewModel.isValueVisible = false
            viewModel.isMarkVisible = false
        }
        // New line: the defaults come from preferences. Quantity becomes "1", overwriting the
        // "1,000" set above, so a new line with no nomenclature starts at "1".
        if (receiptItem == null) {
            viewModel.addButtonText = context.getString(R.string.add_to_receipt)
            viewModel.notifyPropertyChanged(73)
            viewModel.quantity = "1"
            viewModel.name = prefs.getString(StringPref.FREE_PRICE_NAME) ?: ""
            // The preference holds the payment subject code as a numeric string.
            viewModel.paymentSubject = PaymentSubject.fromCode(
                prefs.getString(StringPref.FREE_PRICE_TYPE_OF_PAYMENT_SUBJECT)?.toInt()
            ).desc
            viewModel.notifyPropertyChanged(347)
            // The VAT is chosen by comparing each rate's array index with the stored preference
            // string. When nothing matches, including a missing preference, VAT_20 is used.
            val vat = Vat.values().firstOrNull {
                it.vatArrayIndex() == prefs.getString(StringPref.FREE_PRICE_TYPE_OF_VAT)
            }
            if (vat != null) {
                viewModel.vat = vat.description
                viewModel.notifyPropertyChanged(503)
            } else {
                viewModel.vat = Vat.VAT_20.description
                viewModel.notifyPropertyChanged(503)
            }
            viewModel.notifyPropertyChanged(33)
            discountTypeLive.postValue(Event(DiscountOrIncreaseType.fromDesc(viewModel.discountType)))
            viewModel.nameEnabled = true
            viewModel.notifyPropertyChanged(589)
            viewModel.priceEnabled = true
            viewModel.notifyPropertyChanged(590)
        } else {
            viewModel.name = receiptItem.name
            // Shows origPrice rather than price, because `updateReceiptItem` lowers price by the
            // privilege percent but keeps origPrice unreduced.
            viewModel.price = PriceFormat.formatPrice(receiptItem.origPrice)
            // The sign of the discount picks discount or increase, and the field shows the
            // absolute value. SUM maps to an amount type and any other discount type to a
            // percentage. Example: discount -5 with SUM gives INCREASE_AMOUNT and "5". A null or
            // zero discount leaves the form defaults.
            if (receiptItem.discount != null && receiptItem.discount!!.compareTo(BigDecimal.ZERO) != 0) {
                viewModel.discountValue = receiptItem.discount!!.abs().toString()
                if (receiptItem.discountType != null) {
                    viewModel.discountType = if (receiptItem.discount!! > BigDecimal.ZERO) {
                        when (receiptItem.discountType) {
                            DiscountType.SUM -> DiscountOrIncreaseType.DISCOUNT_AMOUNT.desc
                            else -> DiscountOrIncreaseType.DISCOUNT_PERCENTAGE.desc
                        }
                    } else {
                        when (receiptItem.discountType) {
                            DiscountType.SUM -> DiscountOrIncreaseType.INCREASE_AMOUNT.desc
                            else -> DiscountOrIncreaseType.INCREASE_PERCENTAGE.desc
                        }
                    }
                    viewModel.notifyPropertyChanged(494)
                    discountTypeLive.postValue(Event(DiscountOrIncreaseType.fromDesc(viewModel.discountType)))
                }
            }
            if (receiptItem.calculationMethod != null) {
                viewModel.calculationMethod = receiptItem.calculationMethod!!.description
                viewModel.notifyPropertyChanged(492)
            }
            if (receiptItem.paymentSubject != null) {
                viewModel.paymentSubject = receiptItem.paymentSubject!!.desc
                viewModel.notifyPropertyChanged(347)
            }
            // The stored code goes into markName first. For GTIN mark types and for alcohol it is
            // then replaced by the line's gtin.
            if (!receiptItem.code.isNullOrEmpty()) {
                viewModel.markName = receiptItem.code
            }
            if (receiptItem.markType != null) {
                val markTypeDesc = receiptItem.markType?.desc
                viewModel.markType = receiptItem.markType?.desc
                viewModel.notifyPropertyChanged(300)
                // GTIN mark types show the gtin in markName and the serial in its own field.
                if (markTypeDesc in markTypesWithGtin) {
                    viewModel.markNameTitle = "GTIN"
                    viewModel.notifyPropertyChanged(194)
                    viewModel.markName = receiptItem.gtin
                    viewModel.isValueVisible = true
                    viewModel.serial = receiptItem.serial.toString()
                    viewModel.notifyPropertyChanged(534)
                }
                // Alcohol keeps the gtin in markName and puts the serial into valueText, with the
                // value field hidden.
                if (markTypeDesc == MarkType.ALCOHOL.desc) {
                    viewModel.markName = receiptItem.gtin
                    viewModel.isValueVisible = false
                    viewModel.valueText = receiptItem.serial.toString()
                }
            }
            val industryRequisites = receiptItem.industryRequisites
            // The privilege percent is read only from the first industry requisite;
            // `updateReceiptItem` writes it to the last one.
            if (!industryRequisites.isNullOrEmpty() && industryRequisites[0].recipePrivilegePercent != null) {
                viewModel.hasPrivilege = true
                viewModel.notifyPropertyChanged(393)
                viewModel.privilegeDiscount = (
                    receiptItem.industryRequisites!![0].recipePrivilegePercent.toString()
                )
            }
            viewModel.vat = receiptItem.vat.description
            viewModel.notifyPropertyChanged(503)
            viewModel.quantity = PriceFormat.formatQuantity(receiptItem.quantity)
            viewModel.addButtonText = context.getString(R.string.save)
            viewModel.notifyPropertyChanged(73)
            // Runs the agent-type handler with the line's own agent type, so its contractors load
            // and the saved agent name is restored. A null description makes the handler do
            // nothing.
            onSelectAgentSignType(receiptItem.agentType?.description)
            // Features are restored only when the line has some; `messageLive` then carries an
            // empty event that acts as a signal.
            if (receiptItem.nomenclatureFeatureList != null && receiptItem.nomenclatureFeatureList!!.isNotEmpty()) {
                nomenclatureFeatures = receiptItem.nomenclatureFeatureList!!
                features = nomenclatureFeatures.mapNotNull {
                    nomenclatureRepository.featureDao.getById(it.featureId)
                }
                viewModel.featuresVisible = true
                viewModel.notifyPropertyChanged(215)
                messageLive.postValue(Event(Any()))
            }
        }
        // For receipts that are not sale types, this sets `isMarkVisible` to false.
        if (!isSaleType) {
            viewModel.isMarkVisible = isSaleType
        }
    }

    /**
     * Null or empty scans are ignored. The raw code is kept for save, and where it is placed
     * depends on the mark type currently selected.
     */
    fun setScannedCode(code: String?) {
        if (!code.isNullOrEmpty()) {
            this.rawCode = code
            // GTIN mark types split the code with `MarkUtils`: a missing gtin falls back to the
            // whole code and a missing serial to "". Any other type puts the whole code into
            // valueText.
            if (viewModel.markType in markTypesWithGtin) {
                MarkUtils.convertToMarkCode(code).let { result ->
                    viewModel.markName = result.gtin ?: code
                    viewModel.serial = result.serial ?: ""
                    viewModel.notifyPropertyChanged(534)
                }
            } else {
                viewModel.valueText = code
            }
        }
    }

    // вывод контрагентов при изменении типа контрагента
    fun onSelectAgentSignType(item: Any?) {
        // Runs in a coroutine because contractor loading suspends. A null item returns without
        // touching the form, and a non-null item must be a String.
        viewModelScope.launch {
            if (item == null) return@launch
            viewModel.agentType = item as String
            viewModel.notifyPropertyChanged(28)
            // A description that maps to no activity type clears the contractor name and disables
            // the contractor field.
            val contractorsActivityType: ContractorActivityType? =
                ContractorActivityType.fromDescription(item)
            viewModel.contractorsEnabled = true
            viewModel.notifyPropertyChanged(31)
            if (contractorsActivityType == null) {
                viewModel.contractorName = ""
                viewModel.notifyPropertyChanged(30)
                viewModel.contractorsEnabled = false
                viewModel.notifyPropertyChanged(31)
                return@launch
            }
            // The type name is shown until the list loads, and it is replaced a few lines below.
            viewModel.contractorName = contractorsActivityType.name
            viewModel.notifyPropertyChanged(30)

            // Replaces the shared list that `updateReceiptItem` searches when it builds the agent
            // and shipper.
            contractors = loadContractorsByActivity(contractorsActivityType)
            viewModel.contractorNames = contractors.map { it.info.shortName }.toMutableList()
            viewModel.notifyPropertyChanged(34)

            // в случае изменения категории для контрагента устанавливается значение
            // по умлочанию из позиции или сбрасывается
            viewModel.contractorName =
                if (viewModel.agentType == receiptItem?.agentType?.description) receiptItem?.agent?.transferName else ""
            viewModel.notifyPropertyChanged(30)
            viewModel.contractorsEnabled = true
            viewModel.notifyPropertyChanged(31)
        }
    }

    // Установите тип скидки
    fun onSelectDiscountType(item: Any?) {
        // A null item is ignored. The entered value is cleared so that a number typed for one type
        // is not read under another.
        item?.let {
            val type = DiscountOrIncreaseType.fromDesc(item as String)
            discountTypeLive.postValue(Event(type))
            viewModel.discountType = type.desc
            viewModel.notifyPropertyChanged(494)
            viewModel.discountValue = ""
        }
    }

    // Установить тип маркировки
    fun onSelectMarkType(item: Any?) {
        // Sets the field titles and visibility for the chosen mark type; mark types not listed
        // leave the fields as they were.
        item?.let {
            val markType = item as String
            viewModel.markType = markType
            viewModel.notifyPropertyChanged(300)
            when (MarkType.fromDescription(markType)) {
                MarkType.UNKNOWN -> {
                    viewModel.markNameVisible = true
                    viewModel.notifyPropertyChanged(192)
                    viewModel.markNameTitle = "EAN штрих-код"
                    viewModel.notifyPropertyChanged(194)

                    viewModel.markTitleRequired = true
                    viewModel.notifyPropertyChanged(195)

                    viewModel.isMarkVisible = false
                    viewModel.isValueVisible = false
                }

                // PRESCRIPTION_DRUG and both veterinary types get the GTIN layout here, but they
                // are not in `markTypesWithGtin`, so `setScannedCode` puts their scans into
                // valueText.
                MarkType.TOBACCO,
                MarkType.SHOES,
                MarkType.PERFUME,
                MarkType.MEDICAMENT,
                MarkType.PRESCRIPTION_DRUG,
                MarkType.VETERINARY_PRESCRIPTION_DRUG,
                MarkType.VETERINARY_DRUG,
                MarkType.OTHER -> {
                    viewModel.markNameVisible = true
                    viewModel.notifyPropertyChanged(192)
                    viewModel.markNameTitle = "GTIN"
                    viewModel.notifyPropertyChanged(194)
                    viewModel.isValueVisible = true
                    viewModel.isMarkVisible = false
                }

                MarkType.ALCOHOL -> {
                    viewModel.markNameVisible = false
                    viewModel.notifyPropertyChanged(192)
                    viewModel.markNameTitle = "EAN штрих-код"
                    viewModel.notifyPropertyChanged(194)
                    viewModel.isMarkVisible = false
                    viewModel.isValueVisible = false
                }

                MarkType.PPE -> {
                    viewModel.markNameVisible = true
                    viewModel.notifyPropertyChanged(192)
                    viewModel.markNameTitle = "Код товара для ОФД"
                    viewModel.notifyPropertyChanged(194)

                    viewModel.markTitleRequired = true
                    viewModel.notifyPropertyChanged(195)

                    viewModel.isMarkVisible = false
                    viewModel.isValueVisible = false
                }

                MarkType.OSU -> {
                    viewModel.markNameVisible = true
                    viewModel.notifyPropertyChanged(192)
                    viewModel.markNameTitle = "Код товара для ОФД"
                    viewModel.notifyPropertyChanged(194)

                    viewModel.markTitleRequired = true
                    viewModel.notifyPropertyChanged(195)

                    viewModel.isMarkVisible = false
                    viewModel.isValueVisible = false
                }
                else -> {}
            }
        }
    }

    // Уменьшение количества
    fun decreaseQuantity(viewForFocus: View) {
        // Moves focus from the text field and hides the keyboard, then steps the quantity down by
        // one and recalculates the form.
        viewForFocus.requestFocus()
        viewForFocus.hideKeyboardFromView()
        // A line with no nomenclature counts as weighed here, so the step keeps three decimals.
        val isWeightMark: Boolean = nomenclature == null || nomenclature!!.weighted
        changeQuantity(BigDecimal.ONE.negate(), isWeightMark)
        ReceiptItemViewModel.recalculate(viewModel)
    }

    // Увеличение количества
    fun increaseQuantity(viewForFocus: View) {
        viewForFocus.requestFocus()
        viewForFocus.hideKeyboardFromView()
        val isWeightMark: Boolean = nomenclature == null || nomenclature!!.weighted
        changeQuantity(BigDecimal.ONE, isWeightMark)
        ReceiptItemViewModel.recalculate(viewModel)
    }

    // Cохранить поля
    fun save(v: View) {
        // Each empty required field (name, price, VAT, quantity) gets its own error, so all errors
        // show at once. Saving goes ahead only when quantity is filled and no earlier check
        // failed.
        var result = true
        with(viewModel) {
            if (name.isEmpty()) {
                nameError = context.getString(R.string.field_empty_error)
                notifyPropertyChanged(306)
                result = false
            }
            if (price.isEmpty()) {
                priceError = context.getString(R.string.field_empty_error)
                notifyPropertyChanged(381)
                result = false
            }
            if (vat.isEmpty()) {
                vatError = context.getString(R.string.field_empty_error)
                notifyPropertyChanged(586)
                result = false
            }
            if (quantity.isEmpty()) {
                quantityError = context.getString(R.string.field_empty_error)
                notifyPropertyChanged(438)
                result = false
            } else if (result) {
                // Needs `receiptContainer` to be loaded by init. When loyalty info is present, the
                // update runs only from the dialog's confirm callback; otherwise it starts at once
                // on the IO dispatcher.
                if (receiptContainer!!.loyaltyInfo != null) {
                    val message = context.getString(R.string.cancel_loyalty_dialog)
                    val confirmBtn = context.getString(R.string.yes)
                    val cancelBtn = context.getString(R.string.cancel)
                    val dialogData =
                        DialogData(
                            null,
                            message,
                            confirmBtn,
                            cancelBtn,
                            {
                                // подтверждения отмены скидки нажатие Да
                                viewModelScope.launch(Dispatchers.IO) {
                                    updateReceiptItem()
                                }

                            },
                            receiptType = receiptType
                        )
                    // Posted through the base class's dialog LiveData, together with this screen's
                    // receipt type.
                    this@ReceiptItemEditViewModel.dialogData.postValue(Event(dialogData))
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        updateReceiptItem()
                    }
                }

            }
        }
    }

    // Установить количество
    fun changeQuantity(changeQty: BigDecimal, isWeightMark: Boolean) {
        // Empty quantity counts as zero. The sum uses scale 3 for weighed goods and 0 otherwise,
        // and a result of zero or less becomes "0,000" or "0". Example: "0,500" weighed minus 1
        // gives -0.5, shown as "0,000"; "2" piece minus 1 gives "1".
        var valueScaled =
            BigDecimal.ZERO.setScale(3, RoundingMode.HALF_UP)
        with(viewModel) {
            if (quantity.isNotEmpty()) {
                valueScaled = MathUtils.parseQuantity(quantity)
            }
            val newValue: BigDecimal = MathUtils.sum(if (isWeightMark) 3 else 0, valueScaled, changeQty)
            if (newValue > BigDecimal.ZERO) {
                quantity = PriceFormat.formatQuantity(newValue)
            } else if (isWeightMark) {
                quantity = "0,000"
            } else {
                quantity = "0"
            }
        }
    }

    // Добавляем позиции модификаторов
    suspend fun updateModifiers() {
        // All child lines of this line are removed first, so the modifiers are added again from
        // the current lots and none is duplicated.
        receiptContainer?.receipt?.items?.removeAll {
            it.parentUid == receiptItem?.uid
        }

        // The calretec rows for all lot nomenclature ids are fetched in one call.
        val calretec = nomenclatureRepository.calretecDao.getByIds(
            viewModel.lots.mapTo(ArrayList()) { it.nomenclatureId }
        )

        viewModel.lots.forEach { modifier ->
            if (MathUtils.parse(modifier.quantityText)?.let { it.compareTo(BigDecimal.ZERO) != 0 } == true) {
                calretec.firstOrNull { it.id == modifier.nomenclatureId }?.let {
                    val qty = MathUtils.parse(modifier.quantityText)
                    // The price comes from the row's sellingPrice, not from the price shown in the
                    // lot.
                    val price = it.sellingPrice
                    val receiptContainer = receiptContainer
                    val receiptItemUid = receiptItem?.uid

                    // Adds the modifier as a child of the edited line through its uid. Info and
                    // error messages go to the base class's message LiveData.
                    nomenclatureRepository.addToReceipt(
                        it.id,
                        null,
                        qty,
                        price,
                        null,
                        receiptContainer,
                        {},
                        { message ->
                            ProviderHelper.postMessage(message, infoMessage)
                        },
                        { message ->
                            ProviderHelper.postMessage(message, errorMessage)
                        },
                        {},
                        {},
                        receiptItemUid
                    )
                }
            }
        }
    }

    // Отправляем обновлённый чек
    fun updateReceipt() {
        // Reloads the container from the database by id so the event carries the saved state,
        // which means `saveWithTotals` must finish first.
        viewModelScope.launch {

            val updatedContainer =
                receiptsRepository.receiptDao.findById(receiptContainer!!.id)

            receiptEventLive.postValue(
                ReceiptEvent(
                    updatedContainer!!,
                    ReceiptEventActionType.UPDATED,
                    null
                )
            )
        }
    }

    /**
     * Writes the form back into `receiptItem`, swaps it into the container, rebuilds the
     * modifiers, applies combined actions when needed, saves, and posts the reloaded container.
     * `receiptItem` must be non-null.
     */
    suspend fun updateReceiptItem() {
        // сохраняем данные позиции
        with(receiptItem!!) {
            name = viewModel.name
            // Price and origPrice are parsed at scale 2, and empty text gives zero. Quantity and
            // origQuantity both take the form quantity.
            price = MathUtils.parseOrZero(viewModel.price, 2)
            origPrice = MathUtils.parseOrZero(viewModel.price, 2)
            origQuantity = MathUtils.parseQuantity(viewModel.quantity)
            quantity = MathUtils.parseQuantity(viewModel.quantity)
            vatValue = Vat.fromDescription(viewModel.vat).vatValue()
            vat = Vat.fromDescription(viewModel.vat)
            markType = MarkType.fromDescription(viewModel.markType)
            paymentSubject = PaymentSubject.fromDescription(viewModel.paymentSubject)
            calculationMethod = CalculationMethod.fromDescription(viewModel.calculationMethod)
            // An empty mark name is stored as null, and so is an empty alcohol code on the next
            // line.
            code = viewModel.markName.takeIf { !it.isNullOrEmpty() }
            alcoCode = viewModel.alcoCodeText.takeIf { it.isNotEmpty() }
            agentType = AgentType.fromDescription(viewModel.agentType)
            // Agent and shipper are both taken from the first contractor whose short name equals
            // the selected name.
            agent = contractors.find { it.info.shortName == viewModel.contractorName }?.toAgent()
            shipper = contractors.find { it.info.shortName == viewModel.contractorName }?.toShipper()
            rawCode = this@ReceiptItemEditViewModel.rawCode

            if (nomenclatureFeatures.isNotEmpty()) {
                nomenclatureFeatureList = nomenclatureFeatures
            }

            // РАссчитываем значение после применение скидки по льготе
            industryRequisites?.lastOrNull()?.recipePrivilegePercent =
                MathUtils.parse(viewModel.privilegeDiscount)
            // A positive privilege percent lowers price below origPrice; empty text or a percent
            // of zero or less leaves price unchanged.
            val privilegeValue = MathUtils.parse(viewModel.privilegeDiscount)
            if (privilegeValue != null && privilegeValue > BigDecimal.ZERO) {
                price = MathUtils.multiply(
                    price,
                    BigDecimal.ONE.subtract(
                        MathUtils.movePoint(
                            privilegeValue, 2
                        )
                    )
                )
            }
            // Lines with a COMBINED action skip the form discount; their discount is set by
            // `applyActionsToReceipt` further down. Amount types use scale 2 and percentages scale
            // 5, and increases are stored negated. A type outside the four leaves the discount as
            // it was.
            if (this.actionType != ActionType.COMBINED) {
                when (DiscountOrIncreaseType.fromDesc(viewModel.discountType)) {
                    DiscountOrIncreaseType.DISCOUNT_AMOUNT -> {
                        discountType = DiscountType.SUM
                        discount = MathUtils.parseOrZero(viewModel.discountValue, 2)
                        origDiscount = MathUtils.parseOrZero(viewModel.discountValue, 2)
                    }
                    DiscountOrIncreaseType.INCREASE_AMOUNT -> {
                        discountType = DiscountType.SUM
                        discount = MathUtils.parseOrZero(viewModel.discountValue, 2).negate()
                        origDiscount = MathUtils.parseOrZero(viewModel.discountValue, 2).negate()
                    }
                    DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> {
                        discountType = DiscountType.PERCENT
                        discount = MathUtils.parseOrZero(viewModel.discountValue, 5)
                        origDiscount = MathUtils.parseOrZero(viewModel.discountValue, 5)
                    }
                    DiscountOrIncreaseType.INCREASE_PERCENTAGE -> {
                        discountType = DiscountType.PERCENT
                        discount = MathUtils.parseOrZero(viewModel.discountValue, 5).negate()
                        origDiscount = MathUtils.parseOrZero(viewModel.discountValue, 5).negate()
                    }
                    else -> {
                    }
                }
                // Only discount has its trailing zeros stripped, so a value such as 7.50000
                // becomes 7.5, while origDiscount keeps its scale.
                discount = discount?.stripTrailingZeros()?.toPlainString()?.toBigDecimal()
            }
        }

        // Without a container the method stops after editing the line object, and nothing is saved
        // or posted.
        val receiptContainer = receiptContainer ?: return
        // The line with the same uid is replaced by the edited object; all other lines are kept in
        // their order.
        val items = receiptContainer
            .receipt.items.map { if (it.uid == receiptItem!!.uid) receiptItem else it }
        receiptContainer.receipt.items = items.toMutableList()
        // Modifiers are rebuilt after the edited line is back in the item list.
        updateModifiers()

        // применяем комбинированную акцию
        if (receiptItem!!.actionId != null)
        {
            // The combined action is reapplied to the whole item list only when the line has an
            // actionId and its action type is COMBINED.
            if(receiptItem!!.actionType == ActionType.COMBINED) {
                 actionsCache.applyActionsToReceipt(ArrayList(receiptContainer.receipt.items), receiptContainer)
            }
        }


        // Persists the container (with its totals) before updateReceipt reloads it from the database. If this order
        // is reversed, the event carries stale data.
        receiptsRepository.saveWithTotals(receiptContainer)
        updateReceipt()
    }

    /**
     * Returns an empty list when the type or the receipt's organization is null. Repository
     * results are filtered again, so only contractors whose activity types include the requested
     * one remain.
     */
    suspend fun loadContractorsByActivity(contractorActivityType: ContractorActivityType?): List<ContractorEntity> {
        val organizationId = receiptContainer?.organizationId
        val contractors = if (contractorActivityType == null || organizationId == null) emptyList()
        else contractorRepository.findContractorsByActivity(
            contractorActivityType,
            organizationId
        ).filter { contractor ->
            contractorActivityType in contractor.info.activityTypes
        }

        return contractors
    }

    /**
     * Each phone gets a leading "+" through `withPlusPrefix`. A null phone turns into an empty
     * list through `listOfNotNull`. The operation text comes from a string resource.
     */
    fun ContractorEntity.toAgent(): Agent = Agent(
        listOfNotNull(withPlusPrefix(info.phone)),
        info.shortName,
        info.address,
        info.inn,
        listOfNotNull(withPlusPrefix(info.phone)),
        context.getString(R.string.bank_agent_operation),
        listOfNotNull(withPlusPrefix(info.organizationPhone))
    )

    companion object {
        // Example: "123" becomes "+123", while "+123" is returned unchanged. Null and "" are
        // returned as given.
        fun withPlusPrefix(phone: String?): String? =
            if (!phone.isNullOrEmpty() && !phone.startsWith('+')) "+" + phone
            else phone
        // Holds descriptions rather than enum values, because the form stores the mark type as its
        // description text.
        val markTypesWithGtin = listOf(
            MarkType.TOBACCO.desc,
            MarkType.SHOES.desc,
            MarkType.PERFUME.desc,
            MarkType.MEDICAMENT.desc,
            MarkType.OTHER.desc
        )
        // Builds a shipper from the contractor's INN, short name and "+"-prefixed phone.
        fun ContractorEntity.toShipper(): Shipper = Shipper(
            info.inn,
            info.shortName,
            listOfNotNull(withPlusPrefix(info.phone))
        )
    }
    enum class ActionScanType {
        EAN,
        AM
    }

    /** The features read from the form go onto the edited line. */
    fun applyFeatures() {
        // Unlike the save path, this assigns the list even when it is empty; with no line it does
        // nothing.
        receiptItem?.nomenclatureFeatureList = nomenclatureFeatures
    }
}
