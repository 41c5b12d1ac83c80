/*
 * Holds a Request whose operation defaults to "closebatch", so callers need only supply uid.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class CloseBatchRequest(val operation: String = "closebatch",
                             val uid: String
) : Request
