/*
 * Holds the same three Long values as the blocked classes, but each is nullable.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleCis(
        val timeLag: Long?,
        val serverDocCount: Long?,
        val localDocCount: Long?
)
