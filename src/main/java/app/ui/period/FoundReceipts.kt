/*
 * Parcelable search result holding a keyword, a begin and end date in Long form, and an optional
 * internal session.
 */
package app.ui.period

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoundReceipts(
    val keyWord: String,
    val beginDate: Long,
    val endDate: Long,
    val internalSession: String?
) : Parcelable
