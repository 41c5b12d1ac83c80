/*
 * Enumerates three statuses: ACTIVE, NOT_ACTIVE and DELETED, carrying no data.
 */
package com.melrinia.cashdesk.android.core.enums

enum class ActionStatus {
    ACTIVE,
    NOT_ACTIVE,
    DELETED;
}
