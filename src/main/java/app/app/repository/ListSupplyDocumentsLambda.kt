package app.repository

import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import java.util.Calendar

/**
 * Queries displacement documents tagged with the given supply attribute value between the two
 * calendars, passed to the API as epoch milliseconds; await suspends until the call completes.
 */
class ListSupplyDocumentsLambda(private val repository: AccountingDocumentsRepository, private val cashdeskId: String, private val fromDate: Calendar, private val toDate: Calendar, private val supplyAttribute: String) {

    suspend operator fun invoke() = repository.api.getDocuments(
        cashdeskId,
        fromDate.timeInMillis,
        toDate.timeInMillis,
        DocumentType.DISPLACEMENT,
        attributeName = AttributeName.SUPPLY,
        attributeValue = listOf(supplyAttribute)
    ).await()
}
