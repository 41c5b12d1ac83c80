package app.repository

import android.content.Context
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceDataType
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceTask
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity

/**
 * Throws NullPointerException before any upload when the task has no id; a null context is passed
 * straight on to createLogPart.
 */
suspend fun WorkplaceRepository.uploadLogs(
    workplaceEntity: WorkplaceEntity,
    workplaceTask: WorkplaceTask,
    context: Context?
) = workplaceApi.uploadWorkplaceLogs(
    deviceId = workplaceEntity.id,
    taskId = workplaceTask.id!!,
    type = WorkplaceDataType.LOG,
    files = createLogPart(context, workplaceEntity.organizationId)
).await()
