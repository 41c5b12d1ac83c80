/*
 * Fetches the unrelated update list for the current organization between DateUtils' start of day
 * fourteen days back and its end of day; the !! throws when no organization is set.
 */
package app.repository

import com.melrinia.cashdesk.android.core.utils.DateUtils

internal class UnrelatedUpdListCoroutine(private val repository: AccountingDocumentsRepository) {

    suspend operator fun invoke() = repository
            .api
            .getUnrelatedUpdList(
                    repository.userContext.currentOrganization!!,
                    DateUtils.getStartOfDayDaysAgo(14).time,
                    DateUtils.getEndOfTheDay()
            )
            .await()
}
