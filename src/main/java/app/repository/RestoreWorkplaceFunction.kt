package app.repository

import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceTask

internal class RestoreWorkplaceFunction(
    private val repository: WorkplaceRepository,
    private val task: WorkplaceTask,
) {
    /**
     * Only the task's id is sent to identify the workplace to restore.
     */
    suspend operator fun invoke() =
        repository.api.restoreWorkplace(task.id).await()
}
