/*
 * Parcelable via kotlinx.parcelize so values can be passed in Android bundles.
 */
package com.melrinia.cashdesk.android.core.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Операции создания отчета
 */
@Parcelize
enum class ReportOperation : Parcelable {
    SHORT_REPORT, LONG_REPORT, Z_REPORT
}
