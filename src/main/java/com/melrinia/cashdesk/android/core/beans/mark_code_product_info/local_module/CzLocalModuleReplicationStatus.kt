/*
 * Groups four replication records; each one may be null on its own, so readers must check every
 * field before use.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleReplicationStatus(
    val cis: CzLocalModuleCis?,
    val blockedSeries: CzLocalModuleBlockedSeries?,
    val blockedGtin: CzLocalModuleBlockedGtin?,
    val blockedCis: CzLocalModuleBlockedCis?
)
