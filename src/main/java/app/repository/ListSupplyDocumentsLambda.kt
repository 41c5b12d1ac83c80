package app.repository

import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import java.util.Calendar

/**
 * Queries the trade object's displacement documents tagged with the supply attribute between the
 * two calendars, passed to the API as epoch milliseconds; await suspends until the call completes.
 */
class ListSupplyDocumentsLambda(private val repository: AccountingDocumentsRepository, private val cashdeskId: String, private val fromDate: Calendar, private val toDate: Calendar, private val evneVexId: String) {

    suspend operator fun invoke() = repository.api.getDocuments(
        cashdeskId,
        fromDate.timeInMillis,
        toDate.timeInMillis,
        DocumentType.DISPLACEMENT,
        attribute = AttributeName.SUPPLY,
        evneVexIds = listOf(evneVexId)
    ).await()
}
