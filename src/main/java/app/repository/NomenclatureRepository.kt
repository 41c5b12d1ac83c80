package app.repository

import android.content.Context
import app.common.log.Logger2
import app.db.dao.CalretecDao
import app.db.dao.EvneVexDao
import app.db.dao.EvneVexMemberDao
import app.db.dao.EvneVexNomenclatureDao
import app.db.dao.FeatureDao
import app.db.dao.KegOpeningDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.OrganizationDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.OrganizationsMemberDao
import app.db.dao.UnitDao
import app.db.dao.UtmDao
import app.net.result.ApiException2
import app.util.ActionsCache
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

/**
 * Goods (calretec) of the organisation: the local catalogue and its changes on the backend.
 * Built with the arguments FragmentInjector.createDependencies passes.
 */
class NomenclatureRepository(
    val context: Context,
    val userContext: UserContext,
    val calretecDao: CalretecDao,
    val evneVexNomenclatureDao: EvneVexNomenclatureDao,
    val referencesApi: ReferencesApi,
    val evneVexMemberDao: EvneVexMemberDao,
    val evneVexDao: EvneVexDao,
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
    val logger: Logger2,
    val evneVexRepository: EvneVexRepository,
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
    } catch (e: ApiException2) {
        callback(e.message ?: "")
        null
    }

    suspend fun editNomenclatureRequest(nomenclature: Nomenclature) =
        ApiCallWrapper.safeApiCall { EditNomenclatureContinuation(this, nomenclature).execute() }.getOrThrow()

    /**
     * Goods of the organisation whose main or extra barcode holds the scanned code, with the trade
     * object's price; blocked leaves out goods blocked there, includeEgais keeps alcohol goods.
     */
    suspend fun findCalretec(code: String, organizationId: String, evneVexId: String, blocked: Boolean, includeEgais: Boolean): List<NomenclatureEntity> =
        calretecDao.searchByBarcode(evneVexId, code, organizationId, blocked, true, includeEgais, true, true, true)
}

/** The same repository under the names its other callers use. */
typealias NomenclatureRepository2 = NomenclatureRepository
typealias CalretecRepository = NomenclatureRepository
