/*
 * Keeps the locally stored route sheets of a user and organization in step with a remote API,
 * reading and writing rows through the DAO. Reads wrap each row's document and items in a
 * DocumentContainer. Updates fetch a container through ApiCallWrapper.safeApiCall, whose
 * getOrThrow turns a failed call into an exception, and then write the result back. Failures reach
 * the caller's onError callback or the file logger, or, in loadById and deleteRouteSheet,
 * propagate to the caller.
 */
package app.repository

import app.common.log.FileLogger
import app.db.dao.RouteSheetDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import java.util.Calendar

class SolvaNexRepository(val api: SolvaNexApi,
                            private val dao: RouteSheetDao,
                            private val notifier: FileLogger
) {

    /**
     * Copies the API's document number, document and items onto the stored row, so its other
     * fields, such as checkedBoxes, are kept. Any failure, including a missing row hitting !!, is
     * passed to onError and yields false.
     */
    suspend fun updateRouteSheet(lorreRenId: Long, onError: (String) -> Unit): Boolean {
        try {
            val oldEntity = dao.getById(lorreRenId)!!
            val container = ApiCallWrapper.safeApiCall { api.assignRouteSheet(lorreRenId).await() }.getOrThrow()
            val newEntity = oldEntity.copy(documentNumber = container.document.documentNumber,
                                           document = container.document,
                                           items = container.items)
            dao.update(newEntity)
            return true
        }
        catch (e: Exception) {
            onError(e.message ?: e.toString())
            return false
        }
    }

    /**
     * Удаление МЛ, которые находятся в статусе 'Выполнен' более суток
     */
    suspend fun deleteOldSolvaNex(userId: Long, orgId: String) {
        try {
            val deletedIds = ArrayList<Long>()
            val solvaNex = loadSolvaNex(userId, orgId)
            for (next in solvaNex) {
                val document = next.document
                // The cutoff is now minus 86,400,000 ms. A sheet finished 25 hours ago is
                // collected, while one finished 23 hours ago is not. A finished sheet with a null
                // changed throws and ends the whole pass.
                if (document.status == RouteSheetStatus.FINISHED && document.changed!! < (Calendar.getInstance().timeInMillis - (24 * 60 * 60 * 1000))) {
                    deletedIds.add(document.id)
                }
            }
            // Deletion runs once after the scan, so an exception during the scan leaves every row
            // in place. When no sheet qualifies, an empty list is passed.
            dao.deleteByIds(deletedIds)
        }
        catch (e: Exception) {
            notifier.writeInfo("Не удалось удалить МЛ")
            notifier.writeInfo(e.stackTraceToString())
        }
    }

    suspend fun deleteRouteSheet(lorreRenId: Long) {
        dao.deleteByIds(listOf(lorreRenId))
    }

    suspend fun loadSolvaNex(userId: Long, orgId: String): List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> {
        return dao.getByUserAndOrg(userId, orgId).map { DocumentContainer(it.document, it.items) }
    }

    suspend fun loadById(lorreRenId: Long): DocumentContainer<RouteSheetDocument, RouteSheetOrder> {
        val entity = dao.getById(lorreRenId)!!
        // The sorted items are assigned back onto the entity before being wrapped, so the
        // container carries them in comparator order.
        entity.items = entity.items.sortedWith(RouteSheetPositionComparator())
        return DocumentContainer(entity.document, entity.items)
    }

    suspend fun searchSolvaNex(userId: Long, orgId: String, documentNumber: String): List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> {
        return if (documentNumber.isBlank()) {
            loadSolvaNex(userId, orgId)
        }
        else {
            // Non-blank text is wrapped in % wildcards so the DAO query matches it anywhere in the
            // number, e.g. "12" becomes "%12%". Blank text returns all of the user's sheets
            // instead.
            dao.searchByDocumentNumber(userId, orgId, "%$documentNumber%").map { DocumentContainer(it.document, it.items) }
        }
    }

    suspend fun setStatusBoxes(lorreRenId: Long, status: BoxStatus): Boolean {
        try {
            val oldEntity = dao.getById(lorreRenId)!!
            // Only checkedBoxes changes. A missing row or a failed update is logged and returns
            // false.
            val newEntity = oldEntity.copy(checkedBoxes = status)
            dao.update(newEntity)
        }
        catch (e: Exception) {
            notifier.writeInfo("Не удалось обновить МЛ")
            notifier.writeInfo(e.stackTraceToString())
            return false
        }
        return true
    }

    suspend fun syncSolvaNex(userId: Long, orgId: String): Boolean {
        // Each stored sheet is refreshed on its own, so one failure is logged and the loop moves
        // on. The method returns true regardless.
        for (oldEntity in dao.getByUserAndOrg(userId, orgId)) {
            try {
                val container = ApiCallWrapper.safeApiCall { api.getRouteSheet(oldEntity.id).await() }.getOrThrow()
                // Written over the row as it is then, not as read before the call: a sheet found or scanned meanwhile keeps its flow.
                dao.updateFromBackend(oldEntity.id, container.document, container.items)
            }
            catch (e: Exception) {
                notifier.writeInfo("Не удалось обновить МЛ")
                notifier.writeInfo(e.stackTraceToString())
            }
        }
        return true
    }

}
