/*
 * Mutable holder for one online check's outcome: a string result and item status, the nested
 * MarkOperatorResponse, and an item type, barcode and processing mode. Every field is nullable and
 * starts null. The no-argument constructor leaves the object empty for later assignment, and the
 * secondary constructor fills all six fields in one call.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.MarkOperatorResponse

class OnlineValidation() {
    var markOperatorResponseResult: String? = null
    var markOperatorResponse: MarkOperatorResponse? = null
    var markOperatorItemStatus: String? = null
    var imcType: String? = null
    var imcBarcode: String? = null
    var imcModeProcessing: Long? = null

    constructor(
        markOperatorResponseResult: String?,
        markOperatorResponse: MarkOperatorResponse?,
        markOperatorItemStatus: String?,
        imcType: String?,
        imcBarcode: String?,
        imcModeProcessing: Long?
    ): this() {
        this.markOperatorResponseResult = markOperatorResponseResult
        // Keeps the reference that was passed in, so the caller and this object share one
        // MarkOperatorResponse.
        this.markOperatorResponse = markOperatorResponse
        this.markOperatorItemStatus = markOperatorItemStatus
        this.imcType = imcType
        this.imcBarcode = imcBarcode
        this.imcModeProcessing = imcModeProcessing
    }
}
