/*
 * Keeps a courier's route sheets in step between the server, local storage and the screen.
 * loadSolvaNex fetches the user's open sheets, saves those not yet stored locally, passes each
 * sheet to the online orders repository and reports the outcome through LiveData events.
 * refreshSolvaNex syncs and reads sheets through the repository, filters and sorts them, and posts
 * row models to routeSheetRows. Building a row reads the stored entity of each listed sheet, so a
 * sheet must already be saved locally before it can be shown.
 */
package app.solvanex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.RouteSheetDao
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.SolvaNexRepository
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import kotlinx.coroutines.launch
import java.net.UnknownHostException

class LorreRenListViewModel(
    val userContext: UserContext,
    val solvaNexRepository: SolvaNexRepository,
    private val organizationRepository: OrganizationRepository,
    private val routeSheetStorage: RouteSheetDao,
    val solvaNexApi: SolvaNexApi,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    val routeSheetRows = MutableLiveData<List<RouteSheetItemModel>>(emptyList())

    /**
     * The same LiveData object as routeSheetRows under a second name, so observers of either see
     * the same rows.
     */
    val rowsLiveData: MutableLiveData<List<RouteSheetItemModel>> = routeSheetRows

    /**
     * Success signal only: loadSolvaNex posts an Event wrapping a bare Any() once every sheet has
     * been stored and processed.
     */
    val resultLiveData: MutableLiveData<Event<Any?>> =
        MutableLiveData<Event<Any?>>()


    init {
        viewModelScope.launch {
            loadData()
        }
    }

    suspend fun loadSolvaNex() {
        try {
            val solvaNex = ArrayList<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>()
            val params = ArrayList<Long>()
            val documentStatuses = arrayListOf<RouteSheetStatus>(RouteSheetStatus.NEW,RouteSheetStatus.DISTRIBUTED,RouteSheetStatus.IN_WORK)

            // A null userId throws here and is reported through errorMessage by the catch below.
            params.add(userContext.userId!!)
            val resultOfRouteSheetApiCall = ApiCallWrapper.instance.safeApiCall{ loadSolvaNexFromServer(
                params,
                documentStatuses
            ) }
            // getOrThrow rethrows a failed call, so one failed fetch, including a later
            // per-document reload, aborts the whole load before anything is stored.
            val listOfSolvaNex = resultOfRouteSheetApiCall.getOrThrow()

            for (document in listOfSolvaNex) {
                var refreshedRouteSheetDocumentContainer = ApiCallWrapper.instance.safeApiCall{ loadRouteSheetDocument(document) }
                solvaNex.add(refreshedRouteSheetDocumentContainer.getOrThrow())
            }

            val evneVexIds = ArrayList<String>()
            val orgId = userContext.requiredOrgId()
            // If no trade objects are found, the id list stays empty but is still passed to
            // insertFromRouteSheet.
            organizationRepository.tradeObjectRepository.findBelroRexByOrganization(orgId)?.forEach { evneVexIds.add(it.id) }

            for (rs in solvaNex) {
                val routeSheet = rs.document as RouteSheetDocument
                val existedRouteSheet = routeSheetStorage.getById(routeSheet.id)
                // An existing local sheet is never overwritten, so its local flowType and box
                // status survive a reload; only new sheets are stored, tagged LOAD.
                if(existedRouteSheet == null){
                    routeSheet.flowType = FlowType.LOAD;
                    routeSheetStorage.insert(LorreRenEntity(
                        routeSheet.id,
                        routeSheet.organizationId,
                        routeSheet.evneVexId,
                        routeSheet.documentNumber,
                        routeSheet,
                        rs.items
                    ))
                }
                // Runs for every fetched sheet, whether it was just inserted or already stored.
                onlineOrdersRepository.insertFromRouteSheet(orgId, evneVexIds, routeSheet.id)
            }

            resultLiveData.postValue(Event(Any()))
        } catch (e: Exception) {
            // A missing network (host lookup failure) is shown as info rather than as an error.
            if(e is UnknownHostException){
                infoMessage.postValue(Event("Не удалось загрузить маршрутные листы: ${e.message ?: e}"))
            }else{
                errorMessage.postValue(Event("Не удалось загрузить маршрутные листы: ${e.message ?: e}"))
            }
        }
    }

    suspend fun refreshSolvaNex(query: String? = null) {
        val organizationId = userContext.requiredOrgId()
        val userId = userContext.requiredUserId()
        val orgObjects = organizationRepository.getBelroRexById(
            userId,
            userContext.currentOrganization!!
        )
        // Sorts by the trade object's name, looked up by evneVexId; a sheet with no matching
        // object has a null name and sorts before named ones.
        val mergedComparator = compareBy<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> { container ->
            val evneVexId = (container.document as RouteSheetDocument).evneVexId
            orgObjects[evneVexId]?.name
        }
        solvaNexRepository.syncSolvaNex(userId, organizationId)
        // Syncing comes first, so the load or search reads freshly synced data; a null query loads
        // everything.
        val allSolvaNex = if(query == null) solvaNexRepository.loadSolvaNex(userId, organizationId) else solvaNexRepository.searchSolvaNex(userId, organizationId, query)
        // Route sheets older than three days (259200000 ms) are hidden
        val nonDelivered = allSolvaNex.filter {
            val routeSheet = it.document as RouteSheetDocument
            // Because && binds tighter than ||, FOUND_EXPIRED sheets are kept whatever their
            // courier, status or age, and FOUND sheets need only a date within the last 259200000
            // ms; the courier and status checks apply only to the first group.
            routeSheet.courierUserId == userContext.userId &&
            (routeSheet.status == RouteSheetStatus.DISTRIBUTED || routeSheet.status == RouteSheetStatus.IN_WORK) &&
                    (routeSheet.documentDate >= (System.currentTimeMillis() - 259200000) )&&
                    (routeSheet.flowType == null || routeSheet.flowType == FlowType.LOAD) ||
            routeSheet.flowType ==  FlowType.FOUND_EXPIRED ||
            (
                    routeSheet.flowType == FlowType.FOUND &&
                            (routeSheet.documentDate >= (System.currentTimeMillis() - 259200000) )
            )
        }.sortedWith(
            mergedComparator.thenByDescending {
                val routeSheet = it.document as RouteSheetDocument
                // Descending on 0/1 puts non-DISTRIBUTED sheets (IN_WORK) before DISTRIBUTED ones
                // that share a name.
                if(routeSheet.status == RouteSheetStatus.DISTRIBUTED) 0 else 1
            }.thenByDescending {
                val routeSheet = it.document as RouteSheetDocument
                // Newest sheets come first within the same name and status.
                routeSheet.documentDate
            }
        ).map {
            val rs = it.document as RouteSheetDocument
            var entity = routeSheetStorage.getById(rs.id)!!
            val items = it.items
            // For a non-NEW sheet with boxes that has not been confirmed as CHECKED, and whose
            // stored items also carry box numbers, the box status is reset to NOT_CHECKED both in
            // the repository and in this entity copy, so the row shows it at once.
            if(items.any { !it.boxNumbers.isNullOrEmpty() } && rs.status != RouteSheetStatus.NEW && (entity.checkedBoxes != BoxStatus.CHECKED)){
                if(entity.items.any { !it.boxNumbers.isNullOrEmpty() }){
                    solvaNexRepository.setStatusBoxes(rs.id, BoxStatus.NOT_CHECKED)
                    entity.checkedBoxes = BoxStatus.NOT_CHECKED
                }
            }
            val obj = orgObjects.get(rs.evneVexId)
            RouteSheetItemModel(it, obj?.name, entity.checkedBoxes, userContext.requiredUserId())
        }

        routeSheetRows.postValue(nonDelivered)

    }
}
