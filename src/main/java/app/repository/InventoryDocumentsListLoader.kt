/*
 * Fetches the organization's inventory documents between two dates from the accounting documents
 * API and awaits the response.
 */
package app.repository

import java.util.Calendar

internal class InventoryDocumentsListLoader(
    private val repository: AccountingDocumentsRepository,
    private val organizationId: String,
    private val fromDate: Calendar,
    private val toDate: Calendar
) {

    /**
     * Each bound is read from its Calendar as epoch milliseconds only when invoked, so the
     * Calendar values at call time are what is sent.
     */
    suspend operator fun invoke() = repository.api.getListInventoryDocument(
        organizationId,
        fromDate.timeInMillis,
        toDate.timeInMillis
    ).await()
}
