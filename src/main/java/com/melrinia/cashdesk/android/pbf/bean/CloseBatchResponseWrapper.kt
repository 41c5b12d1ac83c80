/*
 * Wraps a CloseBatchResponse in one response field, adding one nesting level.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class CloseBatchResponseWrapper(val response: CloseBatchResponse)
