/*
 * Pulls organisation reference data from the backend into the local database in two passes.
 * syncNomenclature pages through changed goods and stores them with their barcodes, features and
 * trade-object prices. syncOtherRefs refreshes actions, contractors, joint groups and features.
 * Both keep a per-organisation version in refsVersionDao so the next call asks only for changes,
 * and a failed call throws out of either method.
 */
package app.repository

import android.content.Context
import app.common.log.FileLogger
import app.common.log.TextSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.LongRef
import app.db.dao.CalretecDao
import app.db.dao.CompositeGoodDao
import app.db.dao.ContractorDao
import app.db.dao.TradeObjectDao
import app.db.dao.TradeObjectNomenclatureDao
import app.db.dao.FeatureDao
import app.db.dao.KegOpeningDao
import app.db.dao.LoyaltyDao
import app.db.dao.NomenclatureBarcodeDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.OnlineOrderPaymentTransactionDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.ReceiptSessionDao
import app.db.dao.RefsVersionDao
import app.db.dao.UnitDao
import app.db.dao.VatDao
import app.util.ActionsCache
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.enums.RefsType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.ActionEntity
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexNomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.utils.toNomenclatureEntity

/**
 * Reference data of the organisation (goods, their barcodes, features and trade-object prices)
 * loaded from the backend into the local database. Built by the DI graph (AppComponent, index 60).
 */
class ReferencesRepository(
    val context: Context,
    val appDatabase: AppDatabase,
    val compositeGoodDao: CompositeGoodDao,
    val contractorDao: ContractorDao,
    val featureDao: FeatureDao,
    val refsVersionDao: RefsVersionDao,
    val kegOpeningDao: KegOpeningDao,
    val loyaltyDao: LoyaltyDao,
    val nomenclatureBarcodeDao: NomenclatureBarcodeDao,
    val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    val calretecDao: CalretecDao,
    val onlineOrderPaymentTransactionDao: OnlineOrderPaymentTransactionDao,
    val receiptSessionDao: ReceiptSessionDao,
    val purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
    val tradeObjectNomenclatureDao: TradeObjectNomenclatureDao,
    val tradeObjectDao: TradeObjectDao,
    val unitDao: UnitDao,
    val vatDao: VatDao,
    val logger: FileLogger,
    val prefs: AppPreferences,
    val actionNomenclatureSync: ActionNomenclatureSync,
    val actionTradeObjectRepository: ActionEvneVexRepository,
    val actionEntityMapper: ActionEntityMapper,
    val crptRepository: CrptRepository,
    val jointGroupRepository: JointGroupRepository,
    val organizationRepository: OrganizationRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val receiptTemplateRepository: ReceiptTemplatePictureSource,
    val scannersRepository: ScannersRepository,
    val kkmsApi: KkmsApi,
    val loyaltyApi: LoyaltyApi,
    val receiptSessionApi: ReceiptSessionApi,
    val receiptsApi: ReceiptsApi,
    val referencesApi: ReferencesApi,
    val actionsCache: ActionsCache,
) {
    // Same client as referencesApi under a shorter name.
    val api: ReferencesApi
        get() = referencesApi

    val nomenclatureDao: CalretecDao
        get() = calretecDao

    // Reads one good by id from calretecDao; the answer is null when the DAO finds none.
    suspend fun getNomenclature(id: Long): NomenclatureEntity? = calretecDao.getById(id)

    /**
     * Loads the goods of the organisation changed since the last sync, page by page, and stores
     * them with their barcodes, features and trade-object prices; answers the number stored.
     * The change date of the newest item becomes the version the next sync starts from.
     */
    suspend fun syncNomenclature(organizationId: String): Int {
        // Runs CrptStaleDataCleanup on the IO dispatcher; withContext suspends until it finishes,
        // so the cleanup is done before the version is read.
        withContext(Dispatchers.IO) { CrptStaleDataCleanup(this@ReferencesRepository, organizationId).clean() }
        val since = refsVersionDao.getVersion(organizationId, RefsType.CALRETEC)
        // getOrThrow rethrows a failed count, so the method exits before any page is loaded and
        // before any version is written.
        val count = ApiCallWrapper.safeApiCall { countNomenclature(organizationId, since) }.getOrThrow()
        // Nothing changed: returns 0 and leaves the stored version as it was.
        if (count.refSize == 0) return 0
        val calretec = mutableListOf<NomenclatureEntity>()
        val nomenclatureIds = mutableListOf<Long>()
        val tradeObjectCalretec = mutableListOf<EvneVexNomenclatureEntity>()
        val barcodes = mutableListOf<NomenclatureBarcodeEntity>()
        val features = mutableListOf<NomenclatureFeatureEntity>()
        var stored = 0
        var offset = 0L
        // offset advances by the rows actually received; with refSize 1200 and full pages of 500
        // the requests use offsets 0, 500 and 1000, and the loop ends at 1200.
        while (offset < count.refSize) {
            val page = ApiCallWrapper.safeApiCall {
                referencesApi.syncNomenclature(organizationId, count.beginDateRange, count.endDateRange, PAGE_SIZE, offset).await()
            }.getOrThrow()
            // An empty page would not move offset, so it ends the loop even when refSize has not
            // been reached.
            if (page.isEmpty()) break
            page.forEach { nomenclature ->
                val id = nomenclature.id ?: return@forEach
                calretec += nomenclature.toNomenclatureEntity()
                nomenclatureIds += id
                nomenclature.barcodes?.forEach { barcodes += NomenclatureBarcodeEntity(it, id) }
                // A feature without a value is stored with an empty string rather than null.
                nomenclature.nomenclatureFeatures?.forEach { features += NomenclatureFeatureEntity(id, it.featureId, it.value ?: "") }
                nomenclature.evneVexRelations?.forEach { tradeObjectCalretec += EvneVexNomenclatureEntity(id, it.evneVexId, it.sellingPrice) }
            }
            stored += calretec.size
            offset += page.size
            runReferencesSync(calretec, nomenclatureIds, tradeObjectCalretec, barcodes, features)
        }
        // Written only after every page has been loaded and passed on; a throw on any page leaves
        // the old version, so the next sync asks for the same range again. The new version is
        // endDateRange from the count response.
        refsVersionDao.insert(RefsVersionEntity(RefsType.CALRETEC, organizationId, count.endDateRange))
        TextSink.LogUtils.write(logger, "Синхронизация товаров: $stored")
        return stored
    }

    /**
     * Loads the actions changed since the last sync (with their goods and trade objects), the
     * contractors, the loyalty joint groups and the features of the organisation and stores them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncOtherRefs(organizationId: String) {
        // LongRef carries the last stored actions version into the loader, or 0 when none is
        // stored yet.
        val since = LongRef().apply { element = refsVersionDao.getVersion(organizationId, RefsType.ACTIONS) ?: 0L }
        // A null result is treated as no changed actions.
        val containers = ApiCallWrapper.safeApiCall { ActionsContainersLoader(referencesApi, organizationId, since)() }.getOrThrow().orEmpty()
        // With no changed actions, the action tables and the actions version stay untouched.
        if (containers.isNotEmpty()) {
            val actionIds = containers.map { it.action.id }
            actionEntityMapper.source.insertActions(ActionEntityMapper.toActionEntities(containers) as ArrayList<ActionEntity>)
            val links = containers.flatMap { it.actionCalretec }
            // The goods ids are read from calretecDao at this point, so they reflect whatever
            // goods are stored locally when this runs.
            actionNomenclatureSync.replaceActionCalretec(actionIds, ActionNomenclatureSync.filterToEntities(links, calretecDao.getAllIds().toSet()))
            // Action ids key the map; if two containers share an id, associate keeps the later
            // one.
            actionTradeObjectRepository.saveActionBelroRex(actionIds, ActionEvneVexRepository.toActionTradeObjectEntities(containers.associate { (it.action.id as Number) to it.evneVexIds }))
            // The new version is the largest change time among the containers, with a missing time
            // counting as 0; with times 100, null and 250 it stores 250.
            refsVersionDao.insert(RefsVersionEntity(RefsType.ACTIONS, organizationId, containers.maxOf { it.action.changed ?: 0L }))
        }
        val contractors = ApiCallWrapper.safeApiCall { ContractorsLoader(referencesApi, organizationId)() }.getOrThrow().orEmpty()
        // Contractors are fully replaced: a failed load throws before this delete so the old rows
        // stay, while an empty or null result leaves the organisation with none.
        contractorDao.deleteByOrganizationId(organizationId)
        contractors.forEach { contractorDao.insert(ContractorEntity(it.id, organizationId, it)) }
        val jointGroups = ApiCallWrapper.safeApiCall { JointGroupsLoader(referencesApi, organizationId)() }.getOrThrow().orEmpty()
        jointGroupRepository.replaceJointGroups(organizationId, JointGroupRepository.toEntities(organizationId, jointGroups))
        val features = ApiCallWrapper.safeApiCall { FetchFeaturesCoroutine(this, organizationId)() }.getOrThrow().orEmpty()
        // Features are upserted, not replaced, so features missing from the response stay in the
        // table.
        featureDao.upsertAll(ArrayList(features.map { FeatureEntity(it.id, it.name, organizationId, it.featureType, it.options) }))
    }

    private companion object {
        /**
         * Rows requested per page; offset grows by at most this much on each pass of the loop.
         */
        const val PAGE_SIZE = 500L
    }
}
