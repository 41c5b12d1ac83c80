/*
 * Pairs a workplace id with an evneVexId. Both default to null.
 */
package com.melrinia.cashdesk.android.core.workplace

data class Workplace2TradeObject(
        val workplaceId: Long? = null,
        val evneVexId: String? = null
)
