/*
 * Pairs a required cis string with an optional pg number.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleCisV2(
    val cis: String,
    val pg: Long?
)
