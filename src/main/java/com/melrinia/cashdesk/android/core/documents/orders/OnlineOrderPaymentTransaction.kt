package com.melrinia.cashdesk.android.core.documents.orders

import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import java.math.BigDecimal

/**
 * Every field is nullable with a null default, so a partially filled record is valid; callers must
 * null-check before using total or status.
 */
data class OnlineOrderPaymentTransaction(

    /**
     * Уникальный идентификатор записи
     */
    val id: Long? = null,

    /**
     * Идентификатор QR-кода
     */
    val qrId: String? = null,

    /**
     * Идентификатор онлайн-заказа
     */
    val onlineOrderId: Long? = null,

    /**
     * Идентификатор транзакции
     */
    val transactionId: Long? = null,

    /**
     * Название платежной системы
     */
    val paymentVendor: String? = null,

    /**
     * Сумма платежа
     */
    val total: BigDecimal? = null,

    /**
     * Статус транзакции платежа
     */
    val status: OnlineOrderPaymentTransactionStatus? = null,
)
