/*
 * Suspend call that asks the workplace API to restore the workplace tied to the given task's id.
 * It returns the awaited Response with the container.
 */
package app.repository

import com.melrinia.cashdesk.android.core.workplace.WorkplaceContainer
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceTask
import retrofit2.Response

internal class RestoreWorkplaceFunction(
    private val repository: WorkplaceRepository,
    private val task: WorkplaceTask,
 ) : suspend () -> Response<WorkplaceContainer> {
    override suspend operator fun invoke(): Response<WorkplaceContainer> =
        repository.api.restoreWorkplace(task.id).await()
}
