/*
 * Links a user id to an organization id, with the member's name parts plus an optional role,
 * position and inn.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

import java.math.BigInteger

/**
 * Unlike Organization, this class holds permissions as one required BigInteger rather than a
 * nullable set of Permission values.
 */
data class OrganizationMember(
    var id: Long,
    val userId: Long,
    val organizationId: String,
    val firstName: String,
    val lastName: String,
    val patronymic: String? = null,
    val permissions: BigInteger,
    val userRole: String? = null,
    val position: String? = null,
    val inn: String? = null
)
