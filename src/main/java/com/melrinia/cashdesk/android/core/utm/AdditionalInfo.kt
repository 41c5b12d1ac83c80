/*
 * Carries seller identity, till, shift and number, plus a bottle list callers may fill later.
 */
package com.melrinia.cashdesk.android.core.utm

import com.melrinia.cashdesk.android.core.egais.Bottle

data class AdditionalInfo(
	val inn: String,
	val kpp: String? = null,
	val address: String,
	val name: String,
	val kassa: String,
	val shift: Long,
	val number: Long,
	var bottle: MutableList<Bottle> = mutableListOf()

)
