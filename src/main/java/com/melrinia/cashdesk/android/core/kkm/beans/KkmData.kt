/*
 * Pairs a KkmInfo with a shift-open flag and an optional kkmId.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

data class KkmData(val kkmInfo: KkmInfo, val shiftOpen: Boolean, val kkmId: Long? = null)
