package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The header of a displacement document as the creation dialog fills it: number, date, the trade
 * objects it moves goods from and to, and whether the document is new or an existing one. It goes back to
 * the document screen in a fragment-result bundle.
 */
@Parcelize
data class DataWrapper(
    var documentNumber: String? = null,
    var documentDate: Long? = null,
    var evneVexIdFrom: String,
    var evneVexIdTo: String,
    var isNew: Boolean
) : Parcelable
