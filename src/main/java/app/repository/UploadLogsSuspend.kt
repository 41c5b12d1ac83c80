package app.repository

import android.content.Context
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceDataType
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceTask
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity

/**
 * Throws NullPointerException before any upload when the task has no id.
 */
suspend fun WorkplaceRepository.uploadLogs(
    workplaceEntity: WorkplaceEntity,
    workplaceTask: WorkplaceTask,
    context: Context
) = workplaceApi.uploadWorkplaceLogs(
    workplaceId = workplaceEntity.id,
    workplaceTaskId = workplaceTask.id!!,
    type = WorkplaceDataType.LOG,
    file = createLogPart(context, workplaceEntity.organizationId)
).await()
