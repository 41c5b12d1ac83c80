/*
 * Holds exactly one non-null RefundResponse in its response property, adding a single level of
 * nesting.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class RefundResponseWrapper(
    val response: RefundResponse
)
