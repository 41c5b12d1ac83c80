/*
 * Holds a task's optional id and type, both of which default to null.
 */
package com.melrinia.cashdesk.android.core.workplace.task

class WorkplaceTask(
        val id: Long? = null,
        val type: WorkplaceTaskType? = null) {
}
