/*
 * Immutable organization record whose thirteen properties all default to null, so an instance can
 * be built from any subset of fields.
 */
package com.melrinia.cashdesk.android.core.documents.egais

/**
 * The generated equality compares all properties, including the created and changed values.
 */
data class EgaisOrganization(
    val organizationId: String? = null,
    val clientRegId: String? = null,
    val type: EgaisOrganizationType? = null,
    val fullName: String? = null,
    val shortName: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val tsNum: String? = null,
    val country: String? = null,
    val regionCode: String? = null,
    val address: String? = null,
    val created: Long? = null,
    val changed: Long? = null
)
