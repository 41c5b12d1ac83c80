/*
 * Suspend call that sends an already built Workplace to the workplace API's sync endpoint and
 * returns the awaited Response with the resulting container.
 */
package app.repository

import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.core.workplace.WorkplaceContainer
import retrofit2.Response

internal class SyncWorkplaceFunction(
    private val repository: WorkplaceRepository,
    private val workplace: Workplace,
 ) : suspend () -> Response<WorkplaceContainer> {
    override suspend operator fun invoke(): Response<WorkplaceContainer> =
        repository.api.syncWorkplace(workplace).await()
}
