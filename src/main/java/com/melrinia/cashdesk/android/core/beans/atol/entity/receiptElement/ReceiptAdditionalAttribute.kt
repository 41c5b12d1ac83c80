package com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement

/**
 * Дополнительный реквизит чека (БСО)
 */
class ReceiptAdditionalAttribute(

        /**
         * Значение дополнительного реквизита
         */
        val value: String? = null,

        /**
         * Печатать ли дополнительный реквизит даже если не заполнен
         */
        var print: String? = null

) : ReceiptElementEntity("additionalAttribute")
