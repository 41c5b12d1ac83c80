/*
 * Loads route sheets for the signed-in courier and publishes them as list rows. On creation it
 * fetches NEW, DISTRIBUTED and IN_WORK sheets from the API. Sheets not yet stored locally are
 * saved with flow type LOAD, and online orders are synced for each sheet. It then posts
 * loadedEvent, or an error event if anything fails. load refreshes the local repository, filters
 * and sorts the sheets, and updates box-check status where needed. It then posts
 * CertificateArrayFactory rows to solvaNex.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import app.base.BaseViewModel
import app.base.Event
import storage.RouteSheetsRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import repository.SolvaNexListRepository
import utils.PurchaseOrderUtils
import network.RequestExecutor
import kotlinx.coroutines.launch
import items.CertificateArrayFactory
import java.net.UnknownHostException

class SolvaNexViewModel(
        private val userContext: UserContext,
        private val solvaNexRepository: SolvaNexListRepository,
        private val organizationRepository: OrganizationRepository,
        private val solvaNexRepo: RouteSheetsRepository,
        private val solvaNexApi: SolvaNexApi,
        private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * Gets one Event only when the whole initial fetch, save and sync pass ends without an
     * exception.
     */
    val loadedEvent = MutableLiveData<Event<Any>>()
    private val solvaNexData = MutableLiveData<List<CertificateArrayFactory>>(emptyList())
    /**
     * This is the same instance as solvaNexData, and load posts its rows here.
     */
    val solvaNex: MutableLiveData<List<CertificateArrayFactory>> = solvaNexData

    init {
        viewModelScope.launch {
            loadSolvaNex()
        }
    }

    /**
     * Any exception stops the remaining sheets. An UnknownHostException goes to networkErrorEvent
     * and others go to errorEvent, so loadedEvent is not posted. A null userId makes the !! on the
     * next lines throw, which ends up in errorEvent.
     */
    private suspend fun loadSolvaNex() {
        try {
            val courierIds = ArrayList<Long>().apply {
                add(userContext.userId!!)
            }
            val types = arrayListOf(RouteSheetStatus.NEW, RouteSheetStatus.DISTRIBUTED,
                    RouteSheetStatus.IN_WORK)

            // Each listed item is converted in its own RequestExecutor.execute call, one after
            // another.
            val solvaNex = RequestExecutor.execute {
                solvaNexApi.list(courierIds, types)
            }.data.map {
                RequestExecutor.execute {
                    it.toDocumentContainer()
                }.data
            }

            val orgId = userContext.requiredOrgId()

            val belroRexIds = ArrayList<Long>().apply {
                // A null result from getAll leaves the id list empty.
                organizationRepository.belroRex.getAll(orgId)?.forEach {
                    this.add(it.id)
                }
            }

            solvaNex.forEach {
                val routeSheet = it.document as RouteSheetDocument
                // Only sheets missing locally get FlowType.LOAD and are saved, so stored entities
                // keep their flow type. Orders are synced for every sheet either way.
                if (solvaNexRepo.getEntity(routeSheet.id) == null) {
                    routeSheet.flowType = FlowType.LOAD
                    solvaNexRepo.saveEntity(LorreRenEntity(
                            routeSheet.id,
                            routeSheet.organizationId,
                            routeSheet.evneVexId,
                            routeSheet.documentNumber,
                            routeSheet,
                            it.items
                    ))
                }
                onlineOrdersRepository.syncOrders(
                        orgId,
                        belroRexIds,
                        routeSheet.id)
            }

            loadedEvent.postValue(Event(Any()))
        } catch (e: UnknownHostException) {
            networkErrorEvent.postValue(Event("Не удалось загрузить маршрутные листы: ${e.message}"))
        } catch (e: Exception) {
            errorEvent.postValue(Event("Не удалось загрузить маршрутные листы: ${e.message}"))
        }
    }

    /**
     * Nothing here is caught, so repository or cast failures reach the caller.
     * currentOrganization!! throws when no organization is set.
     */
    suspend fun load(query: String? = null) {
        val userId = PurchaseOrderUtils.resolveUserId(userContext)
        val organizationId = userContext.currentOrganization!!
        val belroRex = organizationRepository.getBelroRex(userId, organizationId)

        // Maps an id equal to userContext.userId to 0 and any other id to 1, so the user's own
        // sheets sort first.
        val userIdComparator = Comparator<Long?> { first, second ->
            compareValues(if (first == userContext.userId) 0 else 1,
                    if (second == userContext.userId) 0 else 1)
        }

        val requiredUserId = userContext.requiredUserId()
        val orgId = userContext.requiredOrgId()

        // Runs on every load, before getAll or search reads the sheets.
        solvaNexRepository.refresh(requiredUserId, orgId)

        val result = if (query == null) {
            solvaNexRepository.getAll(requiredUserId, orgId)
        } else {
            solvaNexRepository.search(requiredUserId, orgId, query)
        }

        // The comparators nest so that ordering is by own courier first, then lower status
        // compareCode, then newest documentDate.
        val sorted = result
                .filter {
                    // Example: an own DISTRIBUTED sheet with null flowType dated two days ago is
                    // kept, but a four-day-old one is dropped. FOUND_EXPIRED is kept whatever its
                    // courier, status or date.
                    val document = it.document as RouteSheetDocument
                    // own distributed or in-work sheets from the last three days (259200000 ms), or found ones
                    (document.courierUserId == userContext.userId
                            && (document.status == RouteSheetStatus.DISTRIBUTED
                            || document.status == RouteSheetStatus.IN_WORK)
                            && document.documentDate >= System.currentTimeMillis() - 259200000
                            && (document.flowType == null || document.flowType == FlowType.LOAD))
                            || document.flowType == FlowType.FOUND_EXPIRED
                            || (document.flowType == FlowType.FOUND
                            && document.documentDate >= System.currentTimeMillis() - 259200000)
                }
                .sortedWith(
                        DateComparator(
                                StatusComparator(
                                        CourierComparator(userIdComparator)
                                )
                        )
                )

        val factories = ArrayList<CertificateArrayFactory>()

        for (container in sorted) {
            val document = container.document as RouteSheetDocument
            // The result is used without a null check.
            val entity = solvaNexRepository.entities.findById(document.id)
            // Applies only if both the listed container and the stored entity have an item with
            // box numbers, the sheet is not NEW, and the entity is not CHECKED yet.
            if (container.items.any { !it.boxNumbers.isNullOrEmpty() } &&
                    document.status != RouteSheetStatus.NEW &&
                    entity.checkedBoxes != BoxStatus.CHECKED
                    && entity.items.any { !it.boxNumbers.isNullOrEmpty() }) {
                solvaNexRepository.updateStatus(document.id, BoxStatus.NOT_CHECKED)
                // Updates the in-memory entity as well, so the row built below shows NOT_CHECKED
                // without rereading it.
                entity.checkedBoxes = BoxStatus.NOT_CHECKED
            }

            // The name is null when evneVexId has no match in belroRex.
            factories += CertificateArrayFactory(
                    container,
                    belroRex[document.evneVexId]?.name,
                    entity.checkedBoxes,
                    PurchaseOrderUtils.resolveUserId(userContext)
            )
        }

        // Replaces the whole list with the new rows.
        solvaNex.postValue(factories)
    }

}
