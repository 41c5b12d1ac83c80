package com.melrinia.cashdesk.android.rest.bean.web_server

/**
 * Тип контента для покупательского экрана
 * @param code Код типа контента
 */
enum class BuyerScreenType(val code: Int) {
    /**
    * Режим ожидания покупателя
    */
    STANDBY_MODE(0 /*Режим ожидания покупателя*/)
}
