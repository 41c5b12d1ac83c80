/*
 * Suspending fetch of an organization's displacement documents for a calendar moment.
 */
package app.repository

import java.util.Calendar

/**
 * The calendar is sent as epoch milliseconds, after a fixed zero argument.
 */
suspend fun AccountingDocumentsRepository.listDisplacementDocuments(organizationId: String, calendar: Calendar) =
    api.getListDisplacementDocument(organizationId, 0, calendar.timeInMillis).await()
