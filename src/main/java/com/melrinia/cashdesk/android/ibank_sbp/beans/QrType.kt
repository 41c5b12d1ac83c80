package com.melrinia.cashdesk.android.ibank_sbp.beans

/**
 * Тип QR-кода
 */
enum class QrType {
    /**
     * Статический QR-код
     */
    STATIC,

    /**
     * Динамический QR-код
     */
    DYNAMIC
}
