/*
 * Holds the close-day needPrintReceipt flag, carried as a nullable string.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class CloseDayOperationData (
    @SerializedName("needPrintReceipt") var needPrintReceipt : String? = null
)
