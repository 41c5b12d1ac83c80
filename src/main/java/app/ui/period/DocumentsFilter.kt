package app.ui.period

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A search over the documents of a period: dates in milliseconds, the text to look for and a note.
 */
@Parcelize
data class DocumentsFilter(
    val dateFrom: Long,
    val dateTo: Long,
    val searchText: String,
    val note: String?
) : Parcelable
