package com.melrinia.cashdesk.android.core.documents.inventory

/** Контейнер для хранения документа переучета и списка товаров
 */
data class InventoryContainer(
    var document: InventoryDocument? = null,
    var items: MutableList<InventoryItem>
)
