/*
 * Bundles three required ids and a token as immutable values, compared field by field.
 */
package com.melrinia.cashdesk.android.rest.bean.shared_kkm

data class SharedKkmReceiver(
    val kkmId: Long,
    val organizationId: String,
    val token: String,
    val connectorId: Long,
)
