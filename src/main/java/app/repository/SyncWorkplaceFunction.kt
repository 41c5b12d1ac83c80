package app.repository

import com.melrinia.cashdesk.android.core.workplace.Workplace

internal class SyncWorkplaceFunction(
    private val repository: WorkplaceRepository,
    private val workplace: Workplace,
) {
    /**
     * Sends the given workplace unchanged and returns the awaited response.
     */
    suspend operator fun invoke() =
        repository.api.syncWorkplace(workplace).await()
}
