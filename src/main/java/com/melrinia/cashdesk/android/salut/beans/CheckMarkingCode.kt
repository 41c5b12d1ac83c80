/*
 * Immutable holder of a barcode, its format and check flags; data class equality and copy cover
 * all seven fields.
 */
package com.melrinia.cashdesk.android.salut.beans

/**
 * Only officialCode and markingCodeType accept null.
 */
data class CheckMarkingCode(val barcode: String,
                            val barcodeFormat: String,
                            val officialCode: Int?,
                            val plannedProductStatus: Int,
                            val isSaveNonVerifiedMarkingCode: Boolean,
                            val isCheckInOfflineMode: Boolean,
                            val markingCodeType: Int?) {
}
