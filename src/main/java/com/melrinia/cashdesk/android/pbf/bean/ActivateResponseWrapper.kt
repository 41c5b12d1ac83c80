/*
 * Holds one ActivateResponse nested under a single response field.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class ActivateResponseWrapper(
    val response: ActivateResponse
)
