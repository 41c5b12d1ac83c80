package com.melrinia.cashdesk.android.core.enums

/**
 * Gives each goods kind a Russian display label and nothing else.
 */
@Suppress("unused")
enum class GoodsType (val desc: String) {
    DEFAULT ("Товар"),
    KIT ("Комплект"),
    RECIPE ("Рецепт"),
    TEMPLATE ("Шаблон"),
    GOODS ("Товар с характеристиками")
}
