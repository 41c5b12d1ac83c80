package com.melrinia.cashdesk.android.core.documents.orders

/**
 * Every field is private, so outside code can read none of them; only equals, hashCode, toString
 * and copy expose this data.
 */
data class OnlineOrderStatus (
    /**
     * Уникальный идентификатор записи
     */
    private val id: Long? = null,

    /**
     * Id заказа
     */
    private val onlineOrderId: Long? = null,

    /**
     * Статус заказа
     *
     * Возможные значения:
     * 0 Новый
     * 1 Подтвержден
     * 2 Распределен
     * 3 Выдан
     * 4 Отменен
     * 5 Возврат
     * 6 Удален
     * 7 Завершен
     */
    private val statusType: OnlineOrderStatusType? = null,

    /**
     * Подстатус заказа
     */
    private val substatusId: Long? = null,

    /**
     * Дата изменения статуса
     */
    private val statusDate: Long? = null,

    /**
     * Примечание к подстатусу
     */
    private val statusInfo: String? = null,

    /**
     * Логин пользователя, изменившего статус
     */
    private val userLogin: String? = null
)
