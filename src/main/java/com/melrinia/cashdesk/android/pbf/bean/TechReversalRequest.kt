/*
 * Describes a technical reversal request whose operation defaults to "techreversal".
 */
package com.melrinia.cashdesk.android.pbf.bean

data class TechReversalRequest(
    val operation: String = "techreversal",
    val uid: String
) : Request
