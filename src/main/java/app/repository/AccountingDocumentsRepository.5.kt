package app.repository

import app.common.log.Logger2
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.CalretecDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import org.spongycastle.asn1.cmc.a_2

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val nomenclatureDao: CalretecDao,
    private val logger: Logger2
) {

    suspend fun processDisplacementDocument(
        contractorId: String,
        documentId: Long,
        container: DocumentContainer,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            ApiCallWrapper.execute {
                api.processDisplacementDocument(contractorId, documentId, container)
            }
            onSuccess()
        } catch (e: Exception) {
            a_2.t(e, onError)
        } catch (e: Throwable) {
            a_2.x(e, logger, false, 6, onError)
        }
    }

    suspend fun loadDisplacementItems(
        documentId: Long,
        organizationId: String,
        onNotFound: (String) -> Unit
    ) {
        try {
            val container = ApiCallWrapper.execute {
                api.loadDisplacementDetailsById(documentId, organizationId)
            }.getOrThrow()
            // The nomenclature request needs the container loaded above, so the two calls must
            // stay in this order; getOrThrow turns a failed result into an exception for the catch
            // below.
            val items = ApiCallWrapper.execute {
                api.fetchDisplacementNomenclature(organizationId, container)
            }.getOrThrow()
            val nameMap = HashMap<Long, String>()
            for (nom in items) {
                // A null id or name throws here, before any item is inserted, and ends in
                // onNotFound.
                val id = nom.id!!
                val name = nom.name!!
                // With duplicate ids, the last name wins.
                nameMap[id] = name
            }
            for (movement in container.items) {
                // Missing names come from the local nomenclature, else from the loaded one
                if (movement.name.isNullOrEmpty()) {
                    // If neither source has the id, the name stays null.
                    movement.name = nomenclatureDao.getById(movement.nomenclatureId)?.name
                        ?: nameMap[movement.nomenclatureId]
                }
                // Items are inserted one by one, so a failure partway leaves the earlier ones
                // stored.
                displacementItemDao.insert(toDisplacementItemEntity(movement))
            }
        } catch (e: Exception) {
            a_2.t(e, onNotFound)
        }
    }

    suspend fun loadDisplacementDocuments(
        filter: String,
        onNotFound: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            // A null result means the query failed, not that no documents exist.
            displacementDocumentDao.getByOrganizationId(filter)
        } catch (e: Exception) {
            a_2.t(e, onNotFound)
            null
        }
    }

    suspend fun searchDisplacementDocuments(
        filter: String,
        documentId: String,
        onNotFound: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            displacementDocumentDao.searchByDocumentNumber(documentId, filter)
        } catch (e: Exception) {
            a_2.t(e, onNotFound)
            null
        }
    }
}
