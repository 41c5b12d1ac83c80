/*
 * Holds one record with identifiers, a host and a port, and a visible flag; every property is
 * nullable and defaults to null.
 */
package com.melrinia.cashdesk.android.core.documents.egais

data class EgaisUtm(
    val id: Long? = null,
    val organizationId: String? = null,
    val evneVexId: String? = null,
    val fsrarId: String? = null,
    val host: String? = null,
    val port: Int? = null,
    val visible: Boolean? = null,
    val created: Long? = null,
    val updated: Long? = null
)
