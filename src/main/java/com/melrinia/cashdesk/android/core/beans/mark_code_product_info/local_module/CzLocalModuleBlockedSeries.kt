/*
 * Holds three non-null Long values, mirroring the other blocked classes.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleBlockedSeries(
    val timeLag: Long,
    val serverDocCount: Long,
    val localDocCount: Long
)
