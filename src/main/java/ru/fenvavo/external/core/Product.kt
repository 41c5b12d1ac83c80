package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so Gson leaves an absent key as null;
 * numeric values such as price and quantity arrive as text and are not parsed here.
 */
data class Product(
    /**
     * название товара
     */
    @SerializedName("name")
    var name: String? = null,

    /**
     * стоимость товара
     */
    @SerializedName("price")
    var price: String? = null,

    /**
     * количество товара
     */
    @SerializedName("quantity")
    var quantity: String? = null,

    /**
     * смещение количества данного товара с фиксированной точкой
     */
    @SerializedName("quantityExponent")
    var quantityExponent: String? = null,

    /**
     * ставка НДС для позиции чека
     */
    @SerializedName("taxRate")
    var taxRate: String? = null,

    /**
     * Код признака предмета расчета
     */
    @SerializedName("accountingSubject")
    var accountingSubject: String? = null
)
