/*
 * Carries one employee record from the server, with nullable fields mostly defaulting to empty
 * strings, and fills in a missing invitation status.
 */
package com.melrinia.cashdesk.android.rest.bean.employees

import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus
import com.melrinia.cashdesk.android.core.permission.Permission

import java.math.BigInteger

data class EmployeeServerInfo(
    val id: Long,
    val userId: Long? = null,
    val firstName: String? = "",
    val lastName: String? = "",
    val patronymic: String? = "",
    val pictureId: Long? = null,
    val phoneNumber: String? = "",
    var status: InvitationStatus? = null,
    val organizationId: String? = "",
    val userRole: String? = "",
    val rolePerms: BigInteger? = null,
    val permissions: Set<Permission>? = null,
    val belroRex: Map<String, String>? = null,
    val position: String? = "",
    val inn: String? = "",
) {
    fun prepareEmployee() {
        // Works in place on this instance: a null status becomes ACCEPTED, and any status already
        // present is left untouched.
        if (status == null)
            status = InvitationStatus.ACCEPTED
    }
}
