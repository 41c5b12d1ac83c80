/*
 * Wraps a CashAdvanceResponse in one response field, adding one nesting level.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class CashAdvanceResponseWrapper(val response: CashAdvanceResponse)
