package com.melrinia.cashdesk.android.core.documents.orders

/**
 * All three flags are required with no defaults, so each caller must state every one explicitly.
 */
data class OnlineOrderProperties (

    /**
     * Заказ оплачен полностью
     */
    val fullSettlement: Boolean,

    /**
     * Передана сумма предоплаты
     */
    val prepayment: Boolean,

    /**
     * Передана сумма кредита
     */
    val credit: Boolean

)
