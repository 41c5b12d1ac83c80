package com.melrinia.cashdesk.android.rest.bean.web_server

/**
 * Тип внешней ККТ
 */
enum class WebServerKktType {
    /**
     * These constants are separate from PaymentTerminalType, though PBF appears in both.
     */
    PBF,
    PAYMOB,
}
