/*
 * One entry in a result's codes list, with identifiers, flags and optional prices; smp defaults to
 * null, so callers may omit it.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleCode(
    val printView: String?,
    val isGreyGtin: Boolean?,
    val isBlocked: Boolean,
    val gtin: String,
    val cis: String,
    val sold: Boolean,
    val mrp: Long?,
    val smp: Long? = null
)
