/*
 * Describes an organization's permission role; every field is nullable and defaults to null, and
 * only name can be reassigned.
 */
package com.melrinia.cashdesk.android.rest.bean.employees

import com.melrinia.cashdesk.android.core.permission.Permission

import java.math.BigInteger

data class PermissionRole(
    val organizationId: String? = null,
    var name: String? = null,
    val permissions: BigInteger? = null,
    val permissionList: Set<Permission>? = null
)
