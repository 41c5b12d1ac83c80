/*
 * Maps each invitation state to the integer code it carries.
 */
package com.melrinia.cashdesk.android.core.beans.employee

enum class InvitationStatus(val code: Int) {
    ACCEPTED(0),
    CREATED(1),
    DELETED(2)
}
