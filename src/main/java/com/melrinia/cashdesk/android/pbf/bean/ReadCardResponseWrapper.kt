/*
 * Holds one ReadCardResponse under a single field named response.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class ReadCardResponseWrapper(
    val response: ReadCardResponse
)
