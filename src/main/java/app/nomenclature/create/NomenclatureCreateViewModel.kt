/*
 * Backs a nomenclature create/edit form. On construction it reads nomenclatureData, parentId and
 * grouped from the SavedStateHandle and loads the entity when an id is present. It then copies the
 * entity into the shared NomenclatureFormState through bindEntityToForm, which first runs
 * fillSpinners to build the spinner item lists. The form state is the hub: the visibility getters
 * read its loading flag, and updateUnitsForMarkType and parseBarcode write back into it. Saving
 * goes through updatePrice and then createNomenclature, whose callbacks post one-shot Events.
 * units, calretec and contractors are filled by fillSpinners, so updateUnitsForMarkType, which
 * dereferences units with !!, must run after it.
 */
package app.nomenclature.create

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.ContractorDao
import app.db.dao.TradeObjectNomenclatureDao
import app.db.dao.UnitDao
import app.repository.ContractorActivityFilter
import app.repository.NomenclatureRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.rest.bean.refs.TradeObjectNomenclature
import com.melrinia.cashdesk.android.utils.restoreGroupSeparators
import kotlinx.coroutines.launch
import java.math.BigDecimal

class NomenclatureCreateViewModel(
        val context: Context,
        val userContext: UserContext,
        val nomenclatureInteractor: NomenclatureRepository,
        val unitRepository: UnitDao,
        private val contractorDao: ContractorDao,
        private val tradeObjectRepository: TradeObjectNomenclatureDao,
        val contractorRepository: ContractorActivityFilter,
        state: SavedStateHandle) : BaseViewModel() {

    /**
     * Null means create mode: getCreateVisibility shows the create control only then, and
     * getPictureUrl returns null.
     */
    val nomenclatureData: NomenclatureData? = state["nomenclatureData"]
    /**
     * Kept as a String in the saved state and parsed here; a non-numeric value becomes null, so
     * fillSpinners falls back to the root group label.
     */
    private val parentId: Long? = state.get<String>("parentId")?.toLongOrNull()
    /**
     * Copied into formState.loading in init, which every visibility getter checks first.
     */
    private val grouped: Boolean = state.get<Boolean>("grouped") ?: false
    /**
     * Filled by fillSpinners; updateUnitsForMarkType filters this list and throws if it is still
     * null.
     */
    var units: ArrayList<UnitEntity>? = null
    private var unitNames: ArrayList<String?>? = null
    /**
     * Holds the local picture path set by updatePicture.
     */
    var unitName: String? = null

    val listItems = MutableLiveData<List<Any>>(emptyList())

    val formState = NomenclatureFormState(context)
    val loadingState = MutableLiveData<Event<Boolean>>()
    val saveResult = MutableLiveData<Event<Boolean>>()
    val stateEvent = MutableLiveData<Any>()
    val errorEvent = MutableLiveData<Event<Any>>()
    val successEvent = MutableLiveData<Event<Boolean>>()

    private val nomenclatureLiveData = MutableLiveData<Event<NomenclatureData>>()
    /**
     * Same instance as nomenclatureLiveData, so events posted by createNomenclature reach
     * observers of nomenclatureResult.
     */
    val nomenclatureResult = nomenclatureLiveData

    /**
     * Filled by fillSpinners; its names follow the root label in formState.agentNames, and its ids
     * resolve the parent hint.
     */
    var calretec: List<NomenclatureEntity>? = null
    /**
     * First every contractor of the current organization, then replaced by the activity-filtered
     * list when an agent type is set.
     */
    var contractors: List<ContractorEntity>? = null
    private var loaded = false
    /**
     * Stays null in create mode and is passed as-is to nomenclatureInteractor.create.
     */
    var currentNomenclature: NomenclatureEntity? = null

    init {
        formState.loading = grouped
        // Runs on viewModelScope, so the load is cancelled with the view model.
        viewModelScope.launch {
            // получаем номенклатуру из БД
            val id = nomenclatureData?.nomenclatureId
            // Without an id, currentNomenclature stays null and bindEntityToForm takes its create
            // branch.
            if (id != null) {
                currentNomenclature = nomenclatureInteractor.loadNomenclature(id, false)
            }
            bindEntityToForm(currentNomenclature)
            // Called once after all fields are written, so bound views refresh with the complete
            // state.
            formState.notifyChange()
            loaded = true
        }
    }

    /**
     * GONE while loading or when the user lacks the agents permission.
     */
    fun getAgentsVisibility() = if (!formState.loading && userContext.hasPermission(Permission.RECEIPTS_AGENTS)) View.VISIBLE else View.GONE

    fun getGtinVisibility() = if (!formState.loading && userContext.hasPermission(Permission.GTIN)) View.VISIBLE else View.GONE

    /**
     * fillSpinners runs first because it sets lists and a default unit that the code below then
     * overrides, such as selectedAgent and contractorsLoaded.
     */
    suspend fun bindEntityToForm(entity: NomenclatureEntity?) {
        fillSpinners(entity)
        val units = unitRepository.findAll()

        if (entity == null) {
            // A new entity defaults to the unit whose name matches "Штука" case-insensitively, or
            // to null if none does; this replaces the "шт" pick made in fillSpinners.
            formState.selectedAgent = units.firstOrNull { "Штука".equals(it.name, ignoreCase = true) }?.name
            formState.editMode = false
            formState.weighted = false
            return
        }

        formState.createLabel = context.getString(R.string.save)
        // Throws if the entity has no name.
        formState.price = entity.name!!
        formState.contractorsLoaded = entity.weighted
        if (entity.weighted) {
            formState.weightedUnit = entity.pluCode
        } else {
            formState.weighted = false
        }
        // Reset to "0,00"; only a non-grouped entity with a purchase price replaces it further
        // down.
        formState.nomenclatureCode = "0,00"
        if (entity.barcode != null) {
            formState.errorText = entity.barcode!!
        }
        formState.editable = entity.focused

        // Both prescription types are shown as their base type with marked and enabledFlag set,
        // overriding the unitType written in fillSpinners.
        if (entity.markType == MarkType.PRESCRIPTION_DRUG) {
            formState.unitType = MarkType.MEDICAMENT.desc
            formState.marked = true
            formState.enabledFlag = true
        }
        if (entity.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG) {
            formState.unitType = MarkType.VETERINARY_DRUG.desc
            formState.marked = true
            formState.enabledFlag = true
        }

        // Grouped entities skip the unit, prices and codes.
        if (!entity.grouped) {
            formState.detailsVisible = entity.adultsOnly

            // артикул
            if (entity.vendorCode != null) {
                formState.measureUnit = entity.vendorCode!!
            }

            // закупочная цена
            if (entity.purchasePrice != null) {
                formState.nomenclatureCode = PriceFormat.formatPrice(entity.purchasePrice)
            }

            if (entity.sellingPrice != null) {
                val price = PriceFormat.formatPrice(entity.sellingPrice)
                formState.nomenclatureName = price
            }

            // Код маркировки
            if (entity.gtin != null) {
                formState.description = entity.gtin!!
            }

            // единица измерения
            if (entity.unitCode == null) {
                formState.selectedAgent = units.firstOrNull { "Штука".equals(it.name, ignoreCase = true) }?.name
            } else {
                // Units are matched by code converted to Long; when no unit matches, selectedAgent
                // becomes null.
                formState.selectedAgent = units.firstOrNull { it.code.toLong() == entity.unitCode }?.name
            }
        }
    }

    private suspend fun fillSpinners(entity: NomenclatureEntity?) {
        if (entity != null) {
            // налог
            formState.title = Vat.fromValue(entity.vatValue).description

            // ALCOHOL is dropped only when restrictMarkTypes is set; otherwise markTypeItems is
            // left unchanged.
            val markTypes = MarkType.values().toMutableList()
            if (formState.restrictMarkTypes) {
                markTypes.remove(MarkType.ALCOHOL)
                formState.markTypeItems = markTypes.map { it.desc }.toMutableList()
            }

            // единица позиции (предмет расчета)
            if (entity.paymentSubject != null) {
                formState.subtitle = entity.paymentSubject!!.desc
            }

            // тип позиции
            if (entity.markType != null) {
                formState.unitType = entity.markType!!.desc
            }

            // Tobacco and alcohol cannot be weighted, but bindEntityToForm calls
            // sets the weighted flag again afterwards with the entity flag.
            if (entity.markType == MarkType.TOBACCO || entity.markType == MarkType.ALCOHOL) {
                formState.contractorsLoaded = false
            }

            if (entity.markType != null && (entity.markType == MarkType.PPE || entity.markType == MarkType.OSU)) {
                formState.gtinLabel = context.getString(R.string.nomenclature_code_for_ofd)
            }
        } else {
            // Defaults for a new entity.
            formState.subtitle = PaymentSubject.PRODUCT.desc
            formState.unitType = MarkType.UNKNOWN.desc
        }

        // единицы измерения
        units = ArrayList(unitRepository.findAll())
        // Reads the units a second time to build a separate name list.
        unitNames = ArrayList(unitRepository.findAll().map { it.name })
        formState.contractorItems = unitNames!!
        // Moves the first "шт" to the front and selects it, so ["кг", "шт", "л"] becomes ["шт",
        // "кг", "л"]. The break is required because changing the list inside a for-each would
        // throw ConcurrentModificationException on the next step.
        for (name in unitNames!!) {
            if ("шт" == name) {
                unitNames!!.remove(name)
                unitNames!!.add(0, name)
                formState.selectedAgent = name
                break
            }
        }

        // Both lookups throw when no organization or trade object is current.
        val organizationId = userContext.currentOrganization!!
        val evneVexId = userContext.currentTradeOject!!
        // The query flags come from the GTIN, EGAIS_SELL and RECEIPTS_AGENTS permissions.
        calretec = nomenclatureInteractor.calretecDao.getGroupedCalretec(organizationId, evneVexId, userContext.hasPermission(Permission.GTIN),
                userContext.hasPermission(Permission.EGAIS_SELL), userContext.hasPermission(Permission.RECEIPTS_AGENTS))
        val agents = ArrayList<String?>()
        if (calretec != null) {
            agents.addAll(calretec!!.map { it.name })
        }
        // для того, чтобы можно было создать позицию в корне
        agents.add(0, "Корневая группа")
        // Index 0 holds the root label, followed by the calretec names in query order.
        formState.agentNames = agents
        // The entity's own parentId takes precedence over the one from saved state.
        val parent = entity?.parentId ?: parentId
        // Uses the name of the matching calretec entry, or the root label; for example a parent id
        // of 7 with no matching entry yields the root label.
        formState.hint = calretec
                ?.firstOrNull { parent != null && it.id == parent }
                ?.name
                ?: agents.first()

        // типы контрагентов
        val types = ArrayList(AgentType.values().map { it.description })
        // The placeholder at position 0 shifts each AgentType description down by one.
        types.add(0, context.getString(R.string.not_selected))
        formState.agentTypeItems = types

        // контрагенты
        contractors = contractorDao.getByOrganizationId(userContext.currentOrganization!!)
        // A null or empty contractor list marks contractors unavailable.
        if (contractors.isNullOrEmpty()) {
            formState.contractorsAvailable = false
        }
        val contractorNames = ArrayList<String?>()
        if (contractors != null) {
            contractorNames.addAll(contractors!!.map { it.info.shortName })
        }
        contractorNames.add(0, context.getString(R.string.not_selected))
        formState.contractorNames = contractorNames
        if (entity?.contractorId == null) {
            formState.contractorsAvailable = false
        } else {
            val agentType = entity.contractorActivityType?.description
            formState.errorMessage = ""
            formState.agentType = agentType
            val contractor = contractorDao.getById(entity.contractorId!!)
            if (contractor != null) {
                formState.searchText = contractor.info.shortName
            }
            formState.errorMessage = ""
            formState.selectedContractor = contractor
            // Unavailable only when the agent type is empty and the contractor was found; a set
            // type or a missing contractor makes it available.
            if (!formState.agentType.isNullOrEmpty() || formState.selectedContractor == null) {
                formState.contractorsAvailable = true
            } else {
                formState.contractorsAvailable = false
            }
        }

        // выборка контрагентов по типу
        val agentType = formState.agentType
        // fromDescription is unwrapped with !!, so an unknown description throws here.
        if (!agentType.isNullOrEmpty()) {
            val contractorActivityType = ContractorActivityType.fromDescription(agentType)
            contractors = contractorRepository.findContractorsByActivity(contractorActivityType!!, userContext.requiredOrgId())
            val names = ArrayList<String?>()
            if (contractors != null) {
                names.addAll(contractors!!.map { it.info.shortName })
            }
            names.add(0, context.getString(R.string.not_selected))
            formState.contractorNames = names
        }
    }

    /**
     * Restricted mode applies to any mark type except UNKNOWN.
     */
    fun updateUnitsForMarkType(markType: MarkType) {
        if (markType != MarkType.UNKNOWN && formState.restrictMarkTypes) {
            // остаются только единицы с кодами 166 и 163
            val items = ArrayList<UnitEntity>()
            var unitEntity: UnitEntity? = null
            // Preselects a code-166 unit, the last one if several exist and null if none; code-163
            // units are listed without being selected.
            for (unit in units!!) {
                if (unit.code == 166) {
                    items.add(unit)
                    unitEntity = unit
                }
                if (unit.code == 163) {
                    items.add(unit)
                }
            }
            formState.contractorItems = ArrayList(items.map { it.name })
            formState.selectedAgent = unitEntity?.name
        } else {
            // The full list, rebuilt from units, without the "шт"-first order applied in
            // fillSpinners.
            formState.contractorItems = ArrayList(units!!.map { it.name })
        }
    }

    fun getCreateVisibility(): Int {
        return if (!formState.loading && nomenclatureData == null) View.VISIBLE else View.GONE
    }

    /**
     * A server URL is built only for a remote picture when no local picture has been chosen, as
     * base_url + base_api + "protected/pictures/" + name.
     */
    fun getPictureUrl(context: Context): String? {
        val data = nomenclatureData ?: return null
        if (data.picture == null) {
            return null
        }
        if (formState.localPicture != null) {
            return null
        }
        return context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api) + "protected/pictures/" + data.picture
    }

    /** The picture picked on the picture screen: its path is uploaded on save, the form shows it. */
    fun updatePicture(path: String) {
        unitName = path
        // Decodes on the caller's thread; the result may be null if the file cannot be decoded.
        val bitmap = BitmapFactory.decodeFile(path)
        // viewModelScope runs on the main dispatcher, so the form is updated on the main thread.
        viewModelScope.launch {
            formState.barcodeImage = bitmap
            formState.notifyPropertyChanged(254)
        }
    }

    /**
     * Visible only when not loading and weighted.
     */
    fun getWeightedVisibility() = if (formState.loading || !formState.weighted) View.GONE else View.VISIBLE

    /**
     * For a price not yet custom, the price goes on the nomenclature itself; when
     * formState.evneVexPrice is set, it is also marked custom and gets a single relation to
     * the current organization and trade object with that price.
     */
    suspend fun updatePrice(nomenclature: Nomenclature, price: BigDecimal?) {
        val entity = nomenclature
        if (!entity.custom) {
            if (formState.evneVexPrice) {
                entity.custom = true
                val organizationId = userContext.currentOrganization!!
                val evneVexId = userContext.currentTradeOject!!
                nomenclature.evneVexRelations = listOf(TradeObjectNomenclature(organizationId,
                        evneVexId, sellingPrice = price))
            }
            entity.sellingPrice = price
        } else {
            // цена меняется только у связи с текущей точкой продаж
            val belroRex = tradeObjectRepository.getByNomenclatureId(entity.id!!)
            val relations: MutableList<TradeObjectNomenclature> = ArrayList()
            for (relation in belroRex) {
                if (userContext.currentTradeOject!! == relation.evneVexId) {
                    relation.sellingPrice = price
                }
                relations.add(TradeObjectNomenclature(evneVexId = relation.evneVexId, nomenclatureId = relation.nomenclatureId,
                        sellingPrice = relation.sellingPrice, blocked = relation.blocked))
            }
            entity.evneVexRelations = relations
            entity.sellingPrice = price
        }
    }

    suspend fun createNomenclature(nomenclature: Nomenclature) {
        // The interactor's callbacks use postValue, so they may run off the main thread: data goes
        // to nomenclatureResult, loading flags to loadingState and errors to errorEvent.
        nomenclatureInteractor.create(
                currentNomenclature,
                nomenclature,
                { data ->
                    nomenclatureLiveData.postValue(Event(data))
                },
                { state ->
                    loadingState.postValue(Event(state))
                },
                { text ->
                    errorEvent.postValue(Event(text))
                })
    }

    fun parseBarcode(barcode: String?, gtinOnly: Boolean) {
        // Null or empty input is ignored.
        if (barcode.isNullOrEmpty()) {
            return
        }
        // Group separators are restored first, then a leading "01" is removed. For example
        // "0104600000000001215abc" becomes "04600000000001215abc", and gtinOnly keeps
        // "04600000000001".
        val nomenclatureCode = barcode.restoreGroupSeparators().let {
            if (it.startsWith("01")) it.substring(2) else it
        }
        if (gtinOnly) {
            // Takes exactly 14 characters; a code shorter than 14 after the prefix is dropped
            // is ignored.
            if (nomenclatureCode.length >= 14) {
                formState.description = nomenclatureCode.substring(0, 14)
            }
        } else {
            // Without gtinOnly the whole code, trimmed and with any "01" prefix removed, goes to
            // errorText.
            formState.errorText = nomenclatureCode.trim()
            formState.notifyPropertyChanged(59)
        }
    }

    companion object {
        @JvmStatic
        fun Boolean.toVisibility() = if (this) View.GONE else View.VISIBLE
    }
}
