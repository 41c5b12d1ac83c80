/*
 * Immutable box record: ordersBox may be null, while scanned and otherBoxes default to empty.
 */
package com.melrinia.cashdesk.android.core.documents.route_sheets

data class BoxOrder (
    val boxNumber: String,
    val ordersBox: List<String>?,
    val scanned : List<String> = emptyList(),
    val otherBoxes : Map<String, List<String>> = emptyMap()
)
