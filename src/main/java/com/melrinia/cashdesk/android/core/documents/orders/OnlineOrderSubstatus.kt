package com.melrinia.cashdesk.android.core.documents.orders

/**
 * Unlike the order records, every field here is non-null, so a substatus always names its
 * organization and parent status.
 */
data class OnlineOrderSubstatus(
    /**
     * Идентификатор подстатуса в БД
     */
    val id: Long,

    /**
     * Уникальный идентификатор организации
     */
    val organizationId: String,

    /**
     * Статус, к которому относится подстатус
     */
    val status: OnlineOrderStatusType,

    /**
     * Название подстатуса
     */
    val name: String
)
