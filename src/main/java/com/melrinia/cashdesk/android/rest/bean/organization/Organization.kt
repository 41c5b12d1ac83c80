/*
 * Organization record in which only name and inn are required, while the other fields default to
 * null, or to false for blocked.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.permission.Permission
import kotlin.jvm.Transient

/**
 * partnerKey is marked JVM transient, so serializers that honour that modifier leave it out; id
 * and partnerKey are the only mutable fields.
 */
data class Organization(
    var id: String? = null,
    val name: String,
    val inn: String,
    val kpp: String? = null,
    val address: String? = null,
    val email: String? = null,
    @Transient var partnerKey: String? = null,
    val defaultVat: Vat? = null,
    val blocked: Boolean = false,
    val blockedCause: String? = null,
    val internalType: InternalOrganizationType? = null,
    val permissions: Set<Permission>? = null
)
