/*
 * Parcelable image tied to a setting step by settingStepId; its title defaults to null.
 */
package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannerSettingImage(
	val id: Long,

	val settingStepId: Long,

	val order: Int,

	val title: String? = null,

	val reference: Boolean
) : Parcelable
