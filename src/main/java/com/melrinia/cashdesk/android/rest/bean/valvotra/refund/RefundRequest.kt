/*
 * Refund request holding an initiator, item and parameter lists, and comment1, none of them
 * nullable.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

data class RefundRequest(
        val initiator : String,
        val items : List<Item>,
        val addParams: List<Param>,
        val comment1 : String
)
