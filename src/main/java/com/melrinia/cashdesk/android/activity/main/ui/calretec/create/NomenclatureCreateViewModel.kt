/*
 * Backs a screen that creates or edits a nomenclature item. Construction reads the "grouped" flag
 * and the "nomenclatureData" argument from saved state, then launches fillViews. fillViews first
 * calls fillSpinners to load units, groups, agent types and contractors from the repositories into
 * FormState, and then copies the entity's own fields on top. After each FormState assignment the
 * code calls notifyPropertyChanged so bound views refresh. Later calls use what fillSpinners
 * stored: updateUnitsForMark reads units, while saveNomenclature and updatePrice use
 * editedNomenclature and the current organization and trade object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.rest.bean.refs.TradeObjectNomenclature
import app.ui.period.FormState
import d3.PriceAction
import d3.SaveAction
import d3.UnitAction
import d8.ContractorRepository
import app.repository.EvneVexRepository
import d8.UnitRepository
import app.repository.NomenclatureRepository
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Every repository call in this class is made from suspend functions, and the screen's form values
 * live in formState rather than in LiveData.
 */
class NomenclatureCreateViewModel(
    val context: Context,
    val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository,
    val unitRepository: UnitRepository,
    val contractorRepository: ContractorRepository,
    val tradeObjectRepository: EvneVexRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Loaded by fillSpinners; the groups list shown in the form is this list's names shifted one
     * place right by the root entry.
     */
    var calretec: List<NomenclatureEntity>? = null
    /**
     * Filled by fillSpinners; updateUnitsForMark dereferences it with !!, so it throws if called
     * before fillSpinners has finished.
     */
    var units: ArrayList<UnitEntity>? = null
    var contractors: List<ContractorEntity>? = null
    /**
     * Passed to nomenclatureRepository.save as the existing entity; it starts as null.
     */
    var editedNomenclature: NomenclatureEntity? = null
    var dirty = false
    var selectedPicture: String? = null
    /**
     * fillSpinners hands this same ArrayList instance to formState.unitNames, so reordering it
     * changes the form's list as well.
     */
    var unitNames: ArrayList<String>? = null

    val formState = FormState(context)

    /**
     * When present, this argument hides the root view (getRootVisibility) and supplies the picture
     * path for getPictureUrl.
     */
    val nomenclatureData: NomenclatureData? = state.get("nomenclatureData")

    val progressState = MutableLiveData<Event<Boolean>>()
    val errorState = MutableLiveData<Event<Boolean>>()
    val messageEvents = MutableLiveData<Event<Any>>()
    val navigationEvents = MutableLiveData<Event<Boolean>>()
    val nomenclatureDataEvents = MutableLiveData<Event<NomenclatureData>>()
    /**
     * Same LiveData object under a second name, not a copy.
     */
    val nomenclatureDataSource = nomenclatureDataEvents

    init {
        val isGrouped = state.get<Boolean>("grouped")
        // A missing "grouped" entry is treated as false.
        formState.grouped = isGrouped ?: false
        formState.notifyPropertyChanged(196)
        // fillViews suspends on repository reads, so it runs in viewModelScope; with
        // editedNomenclature still null here, this first fill takes the new-item path.
        viewModelScope.launch {
            fillViews(editedNomenclature)
        }
    }

    suspend fun fillSpinners(nomenclature: NomenclatureEntity?) {
        with(formState) {
            // The full enum list is built, but markTypeList is only replaced in mark mode, with
            // ALCOHOL removed.
            val markTypes: MutableList<MarkType> = MarkType.values().toMutableList()
            if (isMarkMode) {
                markTypes.remove(MarkType.ALCOHOL)
                markTypeList = markTypes.map { t -> t.desc }.toMutableList()
                notifyPropertyChanged(249)
            }

            // An existing entity shows its own VAT, payment subject and mark type; a new one
            // defaults to PRODUCT and UNKNOWN.
            if (nomenclature != null) {
                vatDescription = Vat.fromValue(nomenclature.vatValue).description
                vatDetails = ""
                notifyPropertyChanged(492)
                notifyPropertyChanged(407)

                nomenclature.paymentSubject?.let {
                    paymentSubjectDesc = it.desc
                    notifyPropertyChanged(281)
                }
                nomenclature.markType?.let {
                    markTypeDesc = it.desc
                    notifyPropertyChanged(247)
                }

                // Tobacco and alcohol mark types turn the weighted flag off.
                if (nomenclature.markType == MarkType.TOBACCO || nomenclature.markType == MarkType.ALCOHOL) {
                    isWeighted = false
                }

                if (nomenclature.markType != null && nomenclature.markType == MarkType.PPE) {
                    ofdCode = context.getString(R.string.nomenclature_code_for_ofd)
                    notifyPropertyChanged(200)
                }
            } else {
                paymentSubjectDesc = PaymentSubject.PRODUCT.desc
                notifyPropertyChanged(281)
                markTypeDesc = MarkType.UNKNOWN.desc
                notifyPropertyChanged(247)
            }

            // Units and unit names come from two separate getAll calls, so both lists follow the
            // order the repository returns.
            units = ArrayList(unitRepository.getAll())
            this@NomenclatureCreateViewModel.unitNames = ArrayList(unitRepository.getAll().map { it.name })
            unitNames = this@NomenclatureCreateViewModel.unitNames!!
            notifyPropertyChanged(484)

            // единица "шт" переносится в начало списка и выбирается
            for (item in this@NomenclatureCreateViewModel.unitNames!!) {
                if ("шт" == item) {
                    this@NomenclatureCreateViewModel.unitNames!!.remove(item)
                    this@NomenclatureCreateViewModel.unitNames!!.add(0, item)
                    setUnit(item)
                    break
                }
            }

            val ungroupedNomenclatureNames = ArrayList<String?>()
            calretec = nomenclatureRepository.getAll(userContext.currentOrganization!!, userContext.currentTradeOject!!)
            calretec?.let {
                ungroupedNomenclatureNames.addAll(it.map { it.name })
            }
            // The root group is inserted at index 0 after the repository names, so every real
            // group sits one position later in this list than in calretec.
            ungroupedNomenclatureNames.add(0, "Корневая группа")
            // Example: calretec names [A, B] give groups ["Корневая группа", A, B].
            groups = ungroupedNomenclatureNames
            notifyPropertyChanged(195)

            // Picks the entity whose id equals the parentId; if none matches, or the match has no
            // name, the root group label at index 0 is used.
            selectedParentName = calretec
                ?.firstOrNull { it.id == nomenclature?.parentId }
                ?.let { it.name ?: ungroupedNomenclatureNames[0] }
                ?: ungroupedNomenclatureNames[0]
            notifyPropertyChanged(194)

            val agentTypes: MutableList<AgentType> = AgentType.values().toMutableList()
            // "Not selected" is inserted at index 0, so each agent description sits one position
            // after its enum ordinal.
            this.agentTypes = agentTypes.map { t -> t.description }.toMutableList().apply {
                add(0, context.getString(R.string.not_selected))
            }
            notifyPropertyChanged(29)

            contractors = contractorRepository.getAll(userContext.currentOrganization!!)
            // contractorLoaded is only set false here; a non-empty list leaves the flag unchanged
            // until a stored contractor is found below.
            if (contractors.isNullOrEmpty()) {
                contractorLoaded = false
                notifyPropertyChanged(103)
            }
            val contractorNames = ArrayList<String>()
            contractors?.forEach { contractor: ContractorEntity ->
                contractorNames.add(contractor.info.shortName)
            }
            this.contractorNames = contractorNames
            notifyPropertyChanged(104)

            if (nomenclature?.contractorId != null) {
                val agentType = nomenclature.contractorActivityType?.description
                contractorFilter = ""
                notifyPropertyChanged(101)
                contractorActivity = agentType
                notifyPropertyChanged(25)
                // A stored contractorId with no matching contractor leaves the contractor empty.
                val contractor = contractorRepository.getById(nomenclature.contractorId!!) ?: return@with
                val shortName = contractor.info.shortName
                contractorFilter = ""
                notifyPropertyChanged(101)
                contractorShortName = shortName
                notifyPropertyChanged(102)
                contractorLoaded = true
                notifyPropertyChanged(103)
            }
        }
    }

    /**
     * fillSpinners runs first so every list exists before the entity's values are selected in it.
     */
    suspend fun fillViews(nomenclature: NomenclatureEntity?) {
        fillSpinners(nomenclature)
        val allUnits = unitRepository.getAll()
        with(formState) {
            // A null nomenclature only leaves this block; the new-item branch below then handles
            // it.
            val ng = (nomenclature ?: return@with)
            saveText = context.getString(R.string.save)
            notifyPropertyChanged(59)
            // Throws if an edited entity has no name.
            val name = ng.name!!
            nameEdit = ""
            notifyPropertyChanged(252)
            nameText = name
            notifyPropertyChanged(251)
            isWeighted = ng.weighted
            if (ng.weighted) {
                setPluCode(ng.pluCode)
            } else {
                pluCodeVisible = false
                notifyPropertyChanged(297)
            }
            // A zero price is set first, and grouped entities keep it because they return before
            // the purchase price is applied.
            val purchasePrice = "0,00"
            setPrice(purchasePrice)
            ng.barcode?.let {
                barcodeEdit = ""
                notifyPropertyChanged(50)
                barcode = it
                notifyPropertyChanged(49)
            }
            focused = ng.focused
            notifyPropertyChanged(178)

        }

        // New items default to the unit named "Штука" (case-insensitive), and the unit and PLU
        // rows are hidden; if no such unit exists, setUnit gets null.
        if (nomenclature == null) {
            val defaultUnit = allUnits.firstOrNull { "Штука".equals(it.name, ignoreCase = true) }
            formState.setUnit(defaultUnit?.name)
            formState.unitVisible = false
            formState.notifyPropertyChanged(312)
            formState.pluCodeVisible = false
            formState.notifyPropertyChanged(297)
            return
        }
        // Groups have no prices, GTIN, vendor code or unit, so the form stops here for them.
        if (nomenclature.grouped) {
            return
        }
        with(formState) {
            adultsOnly = nomenclature.adultsOnly
            notifyPropertyChanged(20)
            nomenclature.vendorCode?.let {
                vendorCodeEdit = ""
                notifyPropertyChanged(497)
                vendorCode = it
                notifyPropertyChanged(496)
            }
            if (nomenclature.purchasePrice != null) {
                setPrice(PriceFormat.formatPrice(nomenclature.purchasePrice))
            }
            if (nomenclature.sellingPrice != null) {
                val formattedPrice = PriceFormat.formatPrice(nomenclature.sellingPrice)
                priceEdit = ""
                notifyPropertyChanged(433)
                sellingPrice = formattedPrice
                notifyPropertyChanged(432)
            }

            nomenclature.gtin?.let {
                setGtin(it)
            }
        }
        // A null unitCode falls back to "Штука"; a code that matches no unit gives setUnit(null).
        val unit = if(nomenclature.unitCode == null) {
            allUnits.firstOrNull { "Штука".equals(it.name, ignoreCase = true) }
        } else {
            allUnits.firstOrNull { it.code == nomenclature.unitCode  }
        }

        formState.setUnit(unit?.name)
    }

    /**
     * The repository receives the edited entity (null when creating), the DTO, and three action
     * objects that are each built with this ViewModel.
     */
    suspend fun saveNomenclature(nomenclature: Nomenclature) {
        nomenclatureRepository.save(
            editedNomenclature, nomenclature,
            SaveAction(this, nomenclature),
            PriceAction(this, nomenclature),
            UnitAction(this)
        )
    }

    fun getPictureUrl(context: Context): String? {
        // The URL is built only when there is a picture path and formState.codeText is null; it is
        // the two string resources, "protected/pictures/" and the path joined together.
        return if (nomenclatureData?.picture != null && formState.codeText == null) {
            context.resources.getString(R.string.base_url) +
                    context.resources.getString(R.string.base_api) +
                    "protected/pictures/" +
                    nomenclatureData.picture
        } else null
    }

    fun getUnitVisibility(): Int {
        // Groups never show the unit row, whatever unitVisible says.
        return if (!formState.grouped && formState.unitVisible) View.VISIBLE else View.GONE
    }

    fun getRootVisibility(): Int {
        return if (formState.grouped || nomenclatureData != null) View.GONE else View.VISIBLE
    }

    fun applyCodeInput(input: String?, isFromCamera: Boolean) {
        // Null or empty input changes nothing.
        if (input.isNullOrEmpty()) return

        if (isFromCamera) {
            // Camera input must be longer than 17 characters; characters at indices 3 to 16 (14
            // characters) become the GTIN, so a 20-character scan keeps its middle fourteen.
            if (input.length <= 17) return
            val result = input.substring(3, 17)
            formState.setGtin(result)
        } else {
            // Manual input is only trimmed and is stored as the barcode, not as a GTIN.
            val result = input.trim()
            formState.barcodeEdit = ""
            formState.notifyPropertyChanged(50)
            formState.barcode = result
            formState.notifyPropertyChanged(49)
        }
    }

    suspend fun updatePrice(nomenclature: Nomenclature, price: BigDecimal?) {
        // For a custom item, the stored relations are reloaded and only the one for the current
        // trade object gets the new price. Example: relations for trade objects T1 and T2 with T2
        // current give T2 the price and copy T1 unchanged.
        if (nomenclature.custom) {
            val nomenclatureRelations = tradeObjectRepository.getNomenclatureRelations(nomenclature.id!!)
            val relations = ArrayList<TradeObjectNomenclature>()

            nomenclatureRelations.forEach {
                if (userContext.currentTradeOject!! == it.evneVexId) {
                    it.sellingPrice = price
                }
                // Each copy keeps only these four fields, so the new list is rebuilt from the
                // stored relations.
                relations.add(
                    TradeObjectNomenclature(
                        evneVexId = it.evneVexId,
                        nomenclatureId = it.nomenclatureId,
                        sellingPrice = it.sellingPrice,
                        blocked = it.blocked
                    )
                )
            }

            nomenclature.evneVexRelations = relations
            nomenclature.sellingPrice = price
        } else {
            // In custom mode a non-custom item becomes custom, with a single relation for the
            // current organization and trade object.
            if (formState.isCustomMode) {
                nomenclature.custom = true
                nomenclature.evneVexRelations = listOf(
                    TradeObjectNomenclature(
                        organizationId = userContext.currentOrganization!!,
                        evneVexId = userContext.currentTradeOject!!,
                        sellingPrice = price
                    )
                )
            }
            nomenclature.sellingPrice = price
        }
    }

    fun updateUnitsForMark(markType: MarkType) {
        // Only a known mark type in mark mode narrows the list; UNKNOWN, or mark mode off,
        // restores all units.
        if (markType != MarkType.UNKNOWN && formState.isMarkMode) {
            // оставляем только единицы с кодами 166 и 163
            val updated = ArrayList<UnitEntity>()
            var defaultUnit: UnitEntity? = null
            units!!.forEach { unit: UnitEntity ->
                if (unit.code.equals(166L)) {
                    updated.add(unit)
                    // Because this is overwritten on each match, the last unit with code 166
                    // becomes the selection; with no such unit, setUnit gets null.
                    defaultUnit = unit
                }
                if (unit.code.equals(163L)) {
                    updated.add(unit)
                }
            }
            formState.unitNames = ArrayList(updated.map { it.name })
            formState.notifyPropertyChanged(484)
            formState.setUnit(defaultUnit?.name)
        } else {
            // The full list is restored in repository order, so "шт" is no longer first, and the
            // current unit selection is not changed.
            formState.unitNames = ArrayList(units!!.map { it.name })
            formState.notifyPropertyChanged(484)
        }
    }
}
