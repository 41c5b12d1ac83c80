package com.melrinia.cashdesk.android.core.beans

enum class OnlineOrderPaymentTransactionStatus {
    /**
     * NEW is the starting state; COMPLETE and FAIL end it.
     */
    NEW, // Транзакция инициализирована
    COMPLETE, // Онлайн заказ оплачен
    FAIL // Оплата онлайн заказа закончилась неудачей
}
