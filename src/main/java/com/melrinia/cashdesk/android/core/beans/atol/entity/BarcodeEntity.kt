/*
 * Describes a barcode receipt element: the barcode text and the type's enum name, with alignment,
 * scale and print-text options set through setters that return the same instance for chaining.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptElementEntity

class BarcodeEntity(
    private val barcode: String,
    barcodeType: BarcodeType
) : ReceiptElementEntity(BARCODE) {

    companion object {
        private const val BARCODE: String = "barcode"
    }

    private val barcodeType: String // Тип штрих-кода (?)
    private var alignment: String? = null // Выравнивание штрих-кода (?)
    private var scale: Int = 0 // Масштаб штрих-кода (?)
    private var printText: Boolean = false // Печатать текст под баркодом (?)

    init {
        this.barcodeType = barcodeType.name
    }

    /**
     * For any type other than EAN13, EAN8 or CODE39 the argument is ignored and printText keeps
     * its value, false unless set earlier; the instance is returned either way.
     */
    fun setPrintText(printText: Boolean): BarcodeEntity {
        when (barcodeType) {
            "EAN13", "EAN8", "CODE39" -> this.printText = printText
        }
        return this
    }

    fun setAlignment(alignment: String?): BarcodeEntity {
        this.alignment = alignment
        return this
    }

    fun setScale(scale: Int): BarcodeEntity {
        this.scale = scale
        return this
    }
}
