/*
 * Mutable record pairing a Long date and an Int id with string data.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

data class OperationalRequisite(
    var date: Long,

    var id: Int,

    var data: String
)
