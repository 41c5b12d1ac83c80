/*
 * Lists the two task types, LOG and RESTORE, that a WorkplaceTask can carry.
 */
package com.melrinia.cashdesk.android.core.workplace.task

enum class WorkplaceTaskType {
    LOG,
    RESTORE,
}
