package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * Holds the query parameters for a receipt list. Paging is given by limit and offset, and order by
 * sortVariable and sortAscending. The receiptType field uses the ReceiptType from the kkm package,
 * not ReceiptExtendedType, so it is not limited to the ten extended types.
 */
data class ReceiptFilter(
        /**
         * идентификатор выбранной организации (не nullable)
         */
        val organizationId: String,
        val limit: Int,
        val offset: Int,
        val sortVariable: ReceiptSortVariable,
        val sortAscending: Boolean,
        /**
         * Фильтр по кассиру
         */
        val cashierUserId: String?,
        val beginDate: Long?,
        val endDate: Long?,
        /**
         * Статус чека (не больше одного)
         */
        val receiptStatus: ReceiptStatus?,
        /**
         * Вид чека
         */
        val receiptType: ReceiptType?,
        /**
         * Тип оплаты
         */
        val paymentType: PaymentType?,
        /**
         * провайдер карточного терминала
         */
        val cardTerminalProvider: CardTerminalProvider?)
