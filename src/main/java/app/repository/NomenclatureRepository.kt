package app.repository

import android.content.Context
import app.common.log.FileLogger
import app.db.dao.CalretecDao
import app.db.dao.TradeObjectDao
import app.db.dao.TradeObjectMemberDao
import app.db.dao.TradeObjectNomenclatureDao
import app.db.dao.FeatureDao
import app.db.dao.KegOpeningDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.OrganizationDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.OrganizationsMemberDao
import app.db.dao.UnitDao
import app.db.dao.UtmDao
import app.net.result.ApiCallException
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.utils.toNomenclatureEntity
import app.receipts.retail.NomenclatureQuantity
import app.util.ActionsCache
import app.util.ApiCallWrapper
import app.util.GoodsUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CompositeGood
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.prefs.IntPref
import java.util.Calendar
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import java.math.BigDecimal
import androidx.lifecycle.MutableLiveData
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity

/**
 * Goods (calretec) of the organisation: the local catalogue and its changes on the backend.
 * Built with the arguments FragmentInjector.createDependencies passes.
 */
class NomenclatureRepository(
    val context: Context,
    val userContext: UserContext,
    val calretecDao: CalretecDao,
    val tradeObjectNomenclatureDao: TradeObjectNomenclatureDao,
    val referencesApi: ReferencesApi,
    val tradeObjectMemberDao: TradeObjectMemberDao,
    val tradeObjectDao: TradeObjectDao,
    val organizationsMemberDao: OrganizationsMemberDao,
    val organizationDao: OrganizationDao,
    val organizationApi: OrganizationApi,
    val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    val contractorActivityFilter: ContractorActivityFilter,
    val receiptsRepository: ReceiptsRepository,
    val goodsRepository: GoodsRepository,
    val unitDao: UnitDao,
    val kegOpeningDao: KegOpeningDao,
    val featureDao: FeatureDao,
    val organizationPropertyDao: OrganizationPropertyDao,
    val prefs: AppPreferences,
    val utmDao: UtmDao,
    val logger: FileLogger,
    val tradeObjectRepository: EvneVexRepository,
    val actionsCache: ActionsCache,
) {

    val nomenclatureApi: ReferencesApi
        get() = referencesApi

    val settings: UserContext
        get() = userContext

    val dao: CalretecDao
        get() = calretecDao

    /** The stored goods item with this id, or null. */
    suspend fun loadNomenclature(id: Long, quantity: Boolean): NomenclatureEntity? = calretecDao.getById(id)

    /**
     * Creates the goods item on the backend for the current organisation and answers its new id;
     * on failure the callback gets the message and the answer is null.
     */
    suspend fun addNomenclatureRequest(nomenclature: Nomenclature, callback: (String) -> Unit): Long? = try {
        ApiCallWrapper.safeApiCall { addNomenclatureSuspend(ReferenceRequest(userContext.requiredOrgId(), nomenclature)) }.getOrThrow()
    } catch (e: ApiCallException) {
        callback(e.message ?: "")
        null
    }

    /**
     * Deletes the goods item on the backend, then from the local catalogue (hidden, then the hidden goods
     * removed); success calls successCallback with true, a failure
     * passes its message to errorCallback.
     */
    suspend fun deleteNomenclature(nomenclatureEntity: NomenclatureEntity, successCallback: (Boolean) -> Unit, errorCallback: (String) -> Unit) = try {
        ApiCallWrapper.safeApiCall { NomenclatureDeleteLoader(this, nomenclatureEntity)() }.getOrThrow()
        calretecDao.update(nomenclatureEntity.also { it.visible = false })
        calretecDao.deleteHidden(nomenclatureEntity.organizationId)
        successCallback(true)
    } catch (e: ApiCallException) {
        errorCallback(e.message ?: "")
    }

    /**
     * Uploads the picture file at this path for the current organisation and answers the id the
     * backend gives it.
     */
    suspend fun savePicture(path: String): Long? {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return ApiCallWrapper.safeApiCall { pictureUploader(this, part, file.name.toRequestBody("image/*".toMediaTypeOrNull())) }.getOrThrow()
    }

    suspend fun editNomenclatureRequest(nomenclature: Nomenclature) =
        ApiCallWrapper.safeApiCall { EditNomenclatureContinuation(this, nomenclature).execute() }.getOrThrow()

    /**
     * Saves the goods item of the create screen on the backend: added when there is no current item,
     * else edited (and stored in the local catalogue). The saved item goes to onSaved, the progress to onLoading, a failure's message to onError.
     */
    suspend fun create(current: NomenclatureEntity?, nomenclature: Nomenclature, onSaved: (NomenclatureData) -> Unit,
                       onLoading: (Boolean) -> Unit, onError: (String) -> Unit) {
        onLoading(true)
        try {
            val id = if (current == null) addNomenclatureRequest(nomenclature, onError) else {
                editNomenclatureRequest(nomenclature)
                calretecDao.insert(nomenclature.toNomenclatureEntity())
                current.id
            }
            if (id != null) onSaved(NomenclatureData(id, nomenclature.name, price = nomenclature.sellingPrice, purchasePrice = nomenclature.purchasePrice, quantity = null))
        } catch (e: ApiCallException) {
            onError(e.message ?: "")
        }
        onLoading(false)
    }

    /**
     * Saves the changed goods item on the backend (the picture screen clears its picture, the group
     * change sets its parent) and answers it; on failure onError gets the message and the stored,
     * unchanged item is answered.
     */
    suspend fun saveNomenclature(entity: NomenclatureEntity, onError: (String) -> Unit): NomenclatureEntity = try {
        editNomenclatureRequest(com.melrinia.cashdesk.android.core.gson.fromJson(entity.toJson(), Nomenclature::class.java))
        entity
    } catch (e: ApiCallException) {
        onError(e.message ?: "")
        calretecDao.getById(entity.id) ?: entity
    }

    /**
     * Adds a goods item chosen in the catalogue or found by a code to the receipt. What
     * the item needs before it can go on the receipt is read from its own fields, and the matching
     * callback is called instead of adding: no item → notFoundEvent; alcohol sold without the EGAIS
     * sale permission → interdictionCallback; a marked item without its mark → markDialogCallback,
     * alcohol without its mark → alcoMarkDialogCallback; an item poured from open kegs →
     * docSelectionCallback; ingredients of the item with analogues in stock (GoodsUtil.getAvailableGoodAnalogs)
     * → analoguesCallback (the analogue screen's AnalogueDataWrapper); modifiers, related goods or
     * features of the item → their callbacks; an item whose template has a calculation field → calculationCallback
     * (the calculation screen, with the field's factor and minimum value); an unpriced
     * item, no quantity (a weighted item not weighed by its code), or the quantity dialog setting →
     * goodsSelectedCallback (the quantity/weight screen). Otherwise the line is added: by `activity`
     * (code, quantity) when the caller adds it itself, else here by processNomenclature. After the
     * line is stored, with one-click payment on, an adults-only item asks for the passport check and
     * any other goes on to the payment (receiptSelectionCallback).
     */
    suspend fun addNomenclature(
        nomenclatureEntity: NomenclatureEntity?,
        type: ReceiptType,
        receiptEntity: ReceiptContainerEntity?,
        targetQuantity: BigDecimal?,
        infoMessages: (String) -> Unit = {},
        errorMessages: (String) -> Unit = {},
        barcode: String? = null,
        analoguesCallback: (Any) -> Unit = {},
        featuresCallback: (FeaturesData) -> Unit = {},
        markDialogCallback: () -> Unit = {},
        alcoMarkDialogCallback: () -> Unit = {},
        checkPassportPermissionCallback: () -> Unit = {},
        noGoodsSelectedCallback: () -> Unit = {},
        interdictionCallback: () -> Unit = {},
        modifiersCallback: (ModifiersData) -> Unit = {},
        relatedGoodsCallback: (RelatedGoodsData, NomenclatureData) -> Unit = { _, _ -> },
        docSelectionCallback: (MarkSelection) -> Unit = {},
        receiptSelectionCallback: (Any) -> Unit = {},
        goodsSelectedCallback: (String?, ModifiersData?, RelatedGoodsData?) -> Unit = { _, _, _ -> },
        activity: ((String?, BigDecimal) -> Unit)? = null,
        notFoundEvent: () -> Unit = {},
        foundEvent: () -> Unit = {},
        price: BigDecimal? = null,
        successEvent: () -> Unit = {},
        failureEvent: () -> Unit = {},
        postUpdateEvent: () -> Unit = {},
        calculationCallback: (CalretecViewModel.Calculation) -> Unit = {},
    ): NomenclatureQuantity? {
        val entity = nomenclatureEntity ?: run { notFoundEvent(); return null }
        val code = barcode?.takeIf { it.isNotEmpty() }
        if (entity.isAlcohol() && type == ReceiptType.SALE && !allow(Permission.EGAIS_SELL)) { interdictionCallback(); return null }
        // a mark is a data matrix code (29 characters and more), not the item's own barcode
        val marked = code != null && code.length >= 29
        if (entity.isMarkType() && !marked) { markDialogCallback(); return null }
        if (entity.isAlcohol() && !marked) {
            val kegs = kegOpeningDao.findOpenByNomenclature(entity.id.toString())
            if (kegs.isNotEmpty()) docSelectionCallback(MarkSelection(entity, kegs)) else alcoMarkDialogCallback()
            return null
        }
        val ingredients = goodsRepository.recipeDao.findCompositeGoods(entity.id, CompositeType.INGREDIENT.name)
        val analogues = ingredients.associate { it.compositeGoods.nomenclatureId to GoodsUtil.getAvailableGoodAnalogs(userContext, entity,
            goodsRepository.goodsDao.getDetailsByNomenclature(it.compositeGoods.nomenclatureId, entity.id), receiptEntity?.id, goodsRepository, this, receiptsRepository) }.filterValues { it.isNotEmpty() }
        if (analogues.isNotEmpty()) { analoguesCallback(AnalogueViewModel.AnalogueDataWrapper(entity.id, type, ingredients.filter { it.compositeGoods.nomenclatureId in analogues }, analogues)); return null }
        val modifiers = goodsRepository.getCompositeGoods(entity.id, CompositeType.MODIFIER.name)
        if (modifiers.isNotEmpty()) { modifiersCallback(ModifiersData(entity.id, type, modifiers, emptyList())); return null }
        val related = goodsRepository.getCompositeGoods(entity.id, CompositeType.RELATED.name)
        if (related.isNotEmpty()) { relatedGoodsCallback(RelatedGoodsData(related), createData(entity, targetQuantity ?: BigDecimal.ONE, false)); return null }
        if (nomenclatureFeaturesDao.findByNomenclatureId(entity.id).isNotEmpty()) { featuresCallback(FeaturesData(entity.id, entity.name, type)); return null }
        entity.template?.fields?.firstOrNull { it.type == ParamType.CALCULATION }?.let { field ->
            calculationCallback(CalretecViewModel.Calculation(entity.id, entity.name ?: "", field.factor ?: BigDecimal.ZERO,
                field.minimumValue?.toBigDecimal() ?: BigDecimal.ZERO))
            return null
        }
        val linePrice = price ?: entity.sellingPrice
        if (linePrice == null || linePrice.signum() == 0 || targetQuantity == null
            || userContext.getBooleanProperty(BoolPref.DIALOG_FOR_QUANTITY_NOMENCLATURE)) {
            entity.code = code
            goodsSelectedCallback(code, null, null)
            return null
        }
        if (receiptEntity == null) { noGoodsSelectedCallback(); return null }
        if (activity != null) { activity(code, targetQuantity); return null }
        val result = processNomenclature(entity.id, code, targetQuantity, linePrice, null, receiptEntity, {}, infoMessages,
            errorMessages, foundEvent, notFoundEvent, null) ?: run { failureEvent(); return null }
        successEvent()
        postUpdateEvent()
        if (userContext.getBooleanProperty(BoolPref.PAYMENT_WHEN_ADDING_MODE)) {
            if (entity.adultsOnly) checkPassportPermissionCallback() else receiptSelectionCallback(receiptEntity)
        }
        return result
    }

    /**
     * Puts a goods item on the receipt and stores the receipt: a line of the item with its price
     * and no mark takes the quantity on, any other gets a new line built from the item (a mark code
     * goes into the line's raw code). Answers the item's name with its quantity now on the receipt
     * (also passed to onQuantity) and beeps, or null with notFound when the item or receipt is missing.
     */
    suspend fun processNomenclature(
        nomenclatureId: Long,
        markCode: String?,
        quantity: BigDecimal?,
        price: BigDecimal?,
        receipt: ReceiptItem?,
        receiptContainer: ReceiptContainerEntity?,
        onQuantity: (NomenclatureQuantity) -> Unit,
        infoMessages: (String) -> Unit,
        errorMessages: (String) -> Unit,
        foundEvent: () -> Unit,
        notFoundEvent: () -> Unit,
        onPick: (() -> Unit)?,
    ): NomenclatureQuantity? {
        val entity = calretecDao.getById(nomenclatureId)
        if (entity == null || receiptContainer == null) { notFoundEvent(); return null }
        val items = receiptContainer.receipt.items
        val linePrice = price ?: entity.sellingPrice ?: BigDecimal.ZERO
        val count = quantity ?: BigDecimal.ONE
        val mark = markCode?.takeIf { it.length >= 29 } // a scanned plain barcode is no mark
        val line = receipt ?: items.firstOrNull { mark == null && it.rawCode == null && it.nomenclatureId == entity.id && it.price.compareTo(linePrice) == 0 }
        if (line != null) {
            line.quantity = line.quantity.add(count)
            line.origQuantity = line.origQuantity.add(count)
            line.total = null
        } else {
            items += newLine(entity, mark, linePrice, count, null)
        }
        return storeAndAnswer(entity, receiptContainer, onQuantity, foundEvent)
    }

    /** A new receipt line of the goods item (under the line parentUid when it is a modifier). */
    private fun newLine(entity: NomenclatureEntity, markCode: String?, linePrice: BigDecimal, count: BigDecimal, parentUid: String?) = ReceiptItem(
        uid = StringUtils.generateUUID(), paymentSubject = entity.paymentSubject, unitCode = entity.unitCode?.toInt(),
        code = markCode, rawCode = markCode, countryCode = entity.countryCode, customsDeclaration = entity.customsDeclaration,
        name = entity.name ?: "", shortName = entity.shortName, price = linePrice, vatValue = entity.vatValue, quantity = count,
        vat = Vat.fromValue(entity.vatValue), nomenclatureId = entity.id, origPrice = linePrice, origQuantity = count,
        markType = entity.markType, gtin = entity.gtin, parentUid = parentUid,
    )

    /** Totals and stores the receipt, then answers the item's name with its quantity now on the receipt. */
    private suspend fun storeAndAnswer(entity: NomenclatureEntity, receiptContainer: ReceiptContainerEntity,
                                       onQuantity: (NomenclatureQuantity) -> Unit, foundEvent: () -> Unit): NomenclatureQuantity {
        val items = receiptContainer.receipt.items
        receiptsRepository.saveWithTotals(receiptContainer)
        val result = NomenclatureQuantity(entity.name, items.filter { it.nomenclatureId == entity.id }.fold(BigDecimal.ZERO) { sum, item -> sum + item.quantity })
        onQuantity(result)
        foundEvent()
        return result
    }

    /**
     * Asks the backend how many goods the organisation has before the catalogue is synced anew;
     * onSuccess follows an answer, a failure passes its message to onError.
     */
    suspend fun loadCalretec(userContext: UserContext, onSuccess: () -> Unit, onError: (String) -> Unit) = try {
        ApiCallWrapper.safeApiCall { referencesApi.countNomenclatureRefs(userContext.requiredOrgId(), null).await() }.getOrThrow()
        onSuccess()
    } catch (e: ApiCallException) {
        onError(e.message ?: "")
    }

    /** Modifiers offered with a goods item; the modifiers screen reads this JSON. */
    data class ModifiersData(val nomenclatureParentId: Long, val receiptType: ReceiptType,
                             val modifiers: List<CompositeGoodEntity>, val selectedAnalogs: List<CompositeGoodEntity>)

    /** The goods item whose feature variants the features screen offers (the JSON it reads). */
    data class FeaturesData(val parentNomenclatureId: Long, val nomenclatureName: String?, val receiptType: ReceiptType?)

    /** Goods offered together with a goods item. */
    data class RelatedGoodsData(val compositeGoods: List<CompositeGoodEntity>)

    /** What the modifiers screen answers: the quantity picked per modifier's nomenclature id, and the analogues picked before it. */
    data class ModifierResponseData(val id: Long, val modifiers: Map<Long, BigDecimal>, val nomenclatureData: NomenclatureData?,
                                    val selectedAnalogs: List<CompositeGoodEntity>)

    /** The open kegs a goods item is poured from, for the user to pick one. */
    data class MarkSelection(val nomenclature: NomenclatureEntity, val kegs: List<KegOpeningEntity>)

    /** The selection entry of a goods item with the given quantity; longSelected marks a long-press selection. */
    fun createData(item: NomenclatureEntity, quantity: BigDecimal?, longSelected: Boolean) = NomenclatureData(
        item.id, item.name, item.picture, item.sellingPrice, item.purchasePrice, quantity, onItemLongSelectedAction = longSelected)

    /** The stock left of a goods item as a list shows it: the good's quantity at the trade object, 0 without one. */
    fun getRemainQuantity(nomenclatureEntity: NomenclatureEntity, goodEntity: GoodEntity?): String =
        MoneyFormatter.formatQuantity(goodEntity?.quantity ?: BigDecimal.ZERO)

    // Catalogue pages of 64 rows (the DAO's page size); page `mode` starts at row mode * 64. Marked,
    // alcohol and agent goods are listed as the user's GTIN, EGAIS sale and agent permissions allow.
    private fun allow(permission: Permission) = userContext.hasPermission(permission)

    /** The root level: groups and goods without a parent. */
    suspend fun getCalretec(organizationId: String, evneVexId: String, hasServices: Boolean, mode: Int) =
        calretecDao.getRootPage(evneVexId, organizationId, allow(Permission.GTIN), allow(Permission.EGAIS_SELL),
            allow(Permission.RECEIPTS_AGENTS), false, false, userContext.getBooleanProperty(BoolPref.SORT_CALRETEC), mode * 64)

    /** All goods without their groups. */
    suspend fun getPendingCalretec(organizationId: String, evneVexId: String, hasServices: Boolean, mode: Int) =
        calretecDao.getUngroupedPage(evneVexId, organizationId, true, allow(Permission.GTIN), allow(Permission.EGAIS_SELL),
            allow(Permission.RECEIPTS_AGENTS), false, false, mode * 64)

    /** The groups and goods of one group. */
    suspend fun getCalretecByCategory(categoryId: Long, evneVexId: String, toId: String, mode: Int) =
        calretecDao.getPageByParentId(evneVexId, categoryId, toId, allow(Permission.GTIN), allow(Permission.EGAIS_SELL),
            allow(Permission.RECEIPTS_AGENTS), mode * 64)

    /** Goods and groups whose name, vendor code, PLU code or barcode contains the query. */
    suspend fun searchCalretec(query: String, organizationId: String, evneVexId: String, hasServices: Boolean, mode: Int) =
        calretecDao.searchByKeyword(evneVexId, organizationId, query, true, allow(Permission.GTIN), allow(Permission.EGAIS_SELL),
            allow(Permission.RECEIPTS_AGENTS), false, false, mode * 64)

    /** Goods without groups whose name, vendor code, PLU code or barcode contains the query; recipes when hasServices. */
    suspend fun searchAllCalretec(query: String, organizationId: String, evneVexId: String, blocked: Boolean, hasServices: Boolean, mode: Int) =
        calretecDao.searchByKeywordPage(organizationId, query, evneVexId, blocked, allow(Permission.GTIN), allow(Permission.EGAIS_SELL),
            allow(Permission.RECEIPTS_AGENTS), hasServices, false, false, mode * 64)

    /** What a code search found. */
    data class CodeSearchResult(val calretec: List<NomenclatureEntity>, val quantity: BigDecimal? = null)

    /** Goods whose own or extra barcode contains the code. */
    suspend fun searchByCode(code: String, organizationId: String, evneVexId: String) = CodeSearchResult(
        calretecDao.searchByBarcode(evneVexId, code, organizationId, true, allow(Permission.GTIN), allow(Permission.EGAIS_SELL),
            allow(Permission.RECEIPTS_AGENTS), false, false))

    /**
     * Goods of the organisation whose main or extra barcode holds the scanned code, with the trade
     * object's price; blocked leaves out goods blocked there, includeEgais keeps alcohol goods.
     */
    suspend fun findCalretec(code: String, organizationId: String, evneVexId: String, blocked: Boolean, includeEgais: Boolean): List<NomenclatureEntity> =
        calretecDao.searchByBarcode(evneVexId, code, organizationId, blocked, true, includeEgais, true, true, true)

    /** The features stored for the goods items on these receipt lines. */
    suspend fun loadFeatures(items: List<ReceiptItem>): List<NomenclatureFeatureEntity> =
        items.mapNotNull { it.nomenclatureId }.distinct().flatMap { nomenclatureFeaturesDao.findByNomenclatureId(it) }

    /** What the related goods screen answers: the goods item they go with and the quantity picked per related good's nomenclature id. */
    data class ReceiptRequest(val nomenclatureData: NomenclatureData?, val relatedGoodsCount: Map<Long, BigDecimal>)

    /**
     * Puts the goods item and its picked related goods on the receipt, each with its quantity; the
     * receipt's id then goes to onUpdated. A missing item or receipt posts the not-found message.
     */
    suspend fun addRelatedGoodToReceipt(request: ReceiptRequest, receiptContainer: ReceiptContainerEntity?, receiptType: ReceiptType,
                                        errorMsg: MutableLiveData<Event<String>>, onUpdated: (Long) -> Unit = {}) {
        val notFound = { postMessage(context.getString(R.string.nomenclature_not_found), errorMsg) }
        request.nomenclatureData?.let {
            processNomenclature(it.nomenclatureId, it.dataMatrix, it.quantity, it.price, null, receiptContainer, {}, {},
                { message -> postMessage(message, errorMsg) }, {}, notFound, null)
        }
        request.relatedGoodsCount.forEach { (id, quantity) ->
            processNomenclature(id, null, quantity, null, null, receiptContainer, {}, {}, { message -> postMessage(message, errorMsg) }, {}, notFound, null)
        }
        receiptContainer?.let { onUpdated(it.id) }
    }

    /**
     * Puts the goods item (a new line carrying the analogues picked before, if any) and the modifiers
     * picked for it on the receipt, each modifier with its quantity; the receipt's id then goes to onUpdated.
     */
    suspend fun selectModifiers(data: ModifierResponseData, receiptContainer: ReceiptContainerEntity?, receiptType: ReceiptType,
                                errorMessage: MutableLiveData<Event<String>>, onUpdated: (Long) -> Unit = {}) {
        val notFound = { postMessage(context.getString(R.string.nomenclature_not_found), errorMessage) }
        val parent = data.nomenclatureData
        val dish = if (data.selectedAnalogs.isEmpty()) null else calretecDao.getById(data.id)
        if (dish != null && receiptContainer != null) addWithAnalogues(dish, receiptContainer, data.selectedAnalogs)
        else processNomenclature(parent?.nomenclatureId ?: data.id, parent?.dataMatrix, parent?.quantity, parent?.price, null, receiptContainer, {}, {},
            { message -> postMessage(message, errorMessage) }, {}, notFound, null)
        data.modifiers.forEach { (id, quantity) ->
            processNomenclature(id, null, quantity, null, null, receiptContainer, {}, {}, { message -> postMessage(message, errorMessage) }, {}, notFound, null)
        }
        receiptContainer?.let { onUpdated(it.id) }
    }

    /**
     * Goes on with a goods item once its analogues are picked: modifiers are offered first (with the
     * picked analogues), then related goods; else the item goes on the receipt as a new line that
     * carries the picked analogues (analogueList), followed by successEvent, or failureEvent when the item is missing. onDone ends every path.
     */
    suspend fun selectAnalogues(
        analoguesAction: AnalogueViewModel.AnalogueResultWrapper,
        showModifiersDialog: (ModifiersData) -> Unit,
        showRelatedGoods: (RelatedGoodsData, NomenclatureData) -> Unit,
        receiptType: ReceiptType,
        receiptContainer: ReceiptContainerEntity?,
        infoMessages: (String) -> Unit,
        errorMessages: (String) -> Unit,
        successEvent: () -> Unit,
        failureEvent: () -> Unit,
        onDone: () -> Unit,
    ) {
        val parentId = analoguesAction.nomenclatureParentId
        val analogs = analoguesAction.idToAnalog.values.toList()
        val modifiers = goodsRepository.getCompositeGoods(parentId, CompositeType.MODIFIER.name)
        val related = goodsRepository.getCompositeGoods(parentId, CompositeType.RELATED.name)
        val entity = calretecDao.getById(parentId)
        when {
            modifiers.isNotEmpty() -> showModifiersDialog(ModifiersData(parentId, receiptType, modifiers, analogs))
            entity != null && related.isNotEmpty() -> showRelatedGoods(RelatedGoodsData(related), createData(entity, BigDecimal.ONE, false))
            else -> {
                val result = if (entity == null || receiptContainer == null) null else addWithAnalogues(entity, receiptContainer, analogs)
                if (result != null) successEvent() else failureEvent()
            }
        }
        onDone()
    }

    /** A new line of the item carrying the analogues picked for its ingredients, which they replace (GoodsUtil.fillItemsQuantity reads them); stores the receipt. */
    private suspend fun addWithAnalogues(entity: NomenclatureEntity, receiptContainer: ReceiptContainerEntity, analogs: List<CompositeGoodEntity>): NomenclatureQuantity {
        receiptContainer.receipt.items += newLine(entity, null, entity.sellingPrice ?: BigDecimal.ZERO, BigDecimal.ONE, null)
            .apply { analogueList = analogs.map { CompositeGood(it.nomenclatureId, it.parentId, it.type, it.quantity, it.linkId, it.price) } }
        return storeAndAnswer(entity, receiptContainer, {}, {})
    }

    /**
     * Puts a modifier line of the goods item on the receipt as its own line under the parent line
     * parentUid, and stores the receipt; answers as processNomenclature.
     */
    suspend fun addToReceipt(
        nomenclatureId: Long,
        markCode: String?,
        quantity: BigDecimal?,
        price: BigDecimal?,
        receipt: ReceiptItem?,
        receiptContainer: ReceiptContainerEntity?,
        onQuantity: (NomenclatureQuantity) -> Unit,
        infoMessages: (String) -> Unit,
        errorMessages: (String) -> Unit,
        foundEvent: () -> Unit,
        notFoundEvent: () -> Unit,
        parentUid: String?,
    ): NomenclatureQuantity? {
        val entity = calretecDao.getById(nomenclatureId)
        if (entity == null || receiptContainer == null) { notFoundEvent(); return null }
        val items = receiptContainer.receipt.items
        val linePrice = price ?: entity.sellingPrice ?: BigDecimal.ZERO
        val count = quantity ?: BigDecimal.ONE
        items += newLine(entity, markCode, linePrice, count, parentUid)
        return storeAndAnswer(entity, receiptContainer, onQuantity, foundEvent)
    }

    /** Whether alcohol may be sold now: the current hour lies in the sale window [START_ALCO, END_ALCO). */
    fun isAlcoholSaleAllowed(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return hour >= userContext.getIntProperty(IntPref.START_ALCO) && hour < userContext.getIntProperty(IntPref.END_ALCO)
    }
}

/** The same repository under the names its other callers use. */
typealias NomenclatureRepository2 = NomenclatureRepository
typealias CalretecRepository = NomenclatureRepository
