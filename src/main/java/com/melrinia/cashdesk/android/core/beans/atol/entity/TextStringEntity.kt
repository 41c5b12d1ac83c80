/*
 * Describes one text element, passed to ReceiptElementEntity with the type tag in TEXT; each
 * setter stores its value and returns this same instance, so calls chain, as in
 * setText(value).setFont(1).
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptElementEntity

class TextStringEntity: ReceiptElementEntity(TEXT)
{
    private var alignment: String? = null
    private var doubleHeight: Boolean = false
    private var doubleWidth: Boolean = false
    /**
     * Stays 0 unless setFont is called, and both size flags stay false unless set.
     */
    private var font: Int = 0
    private var text: String? = null

    fun setAlignment(alignment: String?): TextStringEntity
    {
        this.alignment = alignment
        return this
    }

    fun setDoubleHeight(doubleHeight: Boolean): TextStringEntity
    {
        this.doubleHeight = doubleHeight
        return this
    }

    fun setDoubleWidth(doubleWidth: Boolean): TextStringEntity
    {
        this.doubleWidth = doubleWidth
        return this
    }

    fun setFont(font: Int): TextStringEntity
    {
        this.font = font
        return this
    }

    fun setText(text: String?): TextStringEntity
    {
        this.text = text
        return this
    }

    companion object
    {
        // The type tag given to the base constructor for every instance of this class.
        private const val TEXT = "text"
    }
}
