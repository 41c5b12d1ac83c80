/*
 * Wraps a single TechReversalResponse under a field named response.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class TechReversalResponseWrapper(
    val response: TechReversalResponse
)
