/*
 * Lists the delivery kinds of an online order; each carries a numeric code and a label, both
 * private to the enum.
 */
package com.melrinia.cashdesk.android.core.documents.orders

/**
 * Описывает типы доставки онлайн-заказов
 */
 enum class DeliveryType(private val code:Int, private val description: String){
   SELF(0,"Самовывоз"),
   COURIER(1,"Доставка курьером"),
   SERVICE(2,"Услуга"),
   RETURN(3,"Возврат товаров")
}
