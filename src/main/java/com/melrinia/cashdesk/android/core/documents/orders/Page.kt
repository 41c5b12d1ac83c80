package com.melrinia.cashdesk.android.core.documents.orders

/**
 * Страница данных с полями постраничной навигации.
 */
data class Page<T>(
    val items: List<T>,
    val total: Long? = null,
    val limit: Long? = null,
    val offset: Long? = null
)
