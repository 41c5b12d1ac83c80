/*
 * Plain holder of model, serial, firmware and receipt line length fields, each nullable and
 * mutable.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class KktInfoEntity(
    var model: Int? = null,
    var modelName: String? = null,
    var serial: String? = null,
    var firmwareVersion: String? = null,
    /* Относится к печати на ФР */
    var receiptLineLength: Int? = null,
    var receiptLineLengthPix: Int? = null
) {


}
