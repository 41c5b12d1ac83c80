package com.melrinia.cashdesk.android.core.documents.orders

/**
 * Plain class, not data, so two filters with equal values are not equal.
 */
class OnlineOrderSubstatusFilter(
    /**
     * Уникальный идентификатор организации
     */
    val organizationId: String,

    /**
     * Видимость (доступность) подстатуса в системе
     */
    val visible: Boolean = true
)
