/*
 * Prints up to three parts in order: the document text, the long text from the shared reference,
 * then the shared barcode as a QR code.
 */
package com.melrinia.cashdesk.android.mercurius

import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.BarcodeType

import kotlin.jvm.internal.Ref

/**
 * Печать текста и QR-кода
 */
class PrintReceiptDocument(
    private val document: PrintDocument,
    private val protocol: MercuriusProtocol,
    private val longText: Ref.ObjectRef<String>,
    private val barcode: Ref.ObjectRef<BarcodeLine?>
) : () -> Unit {

    override fun invoke() {
        if (!document.text.isNullOrEmpty()) {
            protocol.printLongText(document.text, true)
            protocol.printLine(5)
        }
        // An empty long text is skipped; unlike the other two parts, no printLine(5) follows it.
        if (longText.element.isNotEmpty()) {
            protocol.printLongText(longText.element, true)
        }
        barcode.element?.let {
            // If the inner protocol is null, the barcode is skipped, but printLine(5) still runs.
            protocol.protocol?.printBarcode(it.barcode, BarcodeType.QR)
            protocol.printLine(5)
        }
    }
}
