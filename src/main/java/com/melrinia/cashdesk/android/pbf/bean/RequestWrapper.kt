/*
 * Wraps any Request type in a single field named request.
 */
package com.melrinia.cashdesk.android.pbf.bean

internal data class RequestWrapper(
    val request: Request
)
