/*
 * Holds two Long range bounds and an Int refSize; as a plain class rather than a data class, its
 * instances compare by identity.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

class CountNomenclatureResponse(
        val beginDateRange: Long,
        val endDateRange: Long,
        val refSize: Int
)
