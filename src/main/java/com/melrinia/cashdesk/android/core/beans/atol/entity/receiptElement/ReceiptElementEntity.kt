/*
 * Gives receipt elements a mutable, nullable string type tag.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement

/**
 * Open so subclasses can pass their own tag, e.g. "additionalAttribute".
 */
open class ReceiptElementEntity(

        /**
         * Тип элемента чека
         */
        var type: String? = null
)
