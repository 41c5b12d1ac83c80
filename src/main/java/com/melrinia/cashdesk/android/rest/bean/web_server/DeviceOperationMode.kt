package com.melrinia.cashdesk.android.rest.bean.web_server

/**
 * Описание текущего режима работы устройства:
 * - CASHIER - Режим кассира
 * - CUSTOMER - Режим покупателя
 * - TERMINAL - Режим терминала для последующей самостоятельной настройки
 * - INIT - Промежуточное состояние при переключении режимов
 */
enum class DeviceOperationMode {
    /**
     * Values are compared by name and order only; this enum declares no codes or other fields.
     */
    CASHIER,
    CUSTOMER,
    TERMINAL,
    INIT
}
