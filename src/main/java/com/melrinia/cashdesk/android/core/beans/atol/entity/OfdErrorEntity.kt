/*
 * Immutable data class holding two optional Long values, both null by default.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

data class OfdErrorEntity (
    val fnCommandCode: Long? = null,
    val documentNumber: Long? = null
) {
}
