/*
 * Parcelable holder for an optional document number and date plus a create flag.
 */
package app.inventory2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryDocumentWrapper(
    val documentNumber: String?,
    val documentDate: Long?,
    val create: Boolean
) : Parcelable
