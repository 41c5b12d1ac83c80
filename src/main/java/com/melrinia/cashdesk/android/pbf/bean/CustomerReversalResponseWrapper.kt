/*
 * Nests one CustomerReversalResponse under a single non-null response field.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class CustomerReversalResponseWrapper(
    val response: CustomerReversalResponse
)
