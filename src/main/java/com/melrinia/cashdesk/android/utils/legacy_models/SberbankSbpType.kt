package com.melrinia.cashdesk.android.utils.legacy_models

/**
 * Тип кода QR для СБП Сбербанк.
 */
enum class SberbankSbpType(val description: String) {

    SBP(description = ""),
    PAY_QR(description = "SberPay QR"),
    CHOOSE_WHEN_PAYING(description = "Выбирать при оплате");

    companion object
}
