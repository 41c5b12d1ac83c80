/*
 * Lists the ways to connect to an acquiring terminal, each with a Russian display label: five AIDL
 * payment-core variants that differ by bank, and one mPos device.
 */
package com.melrinia.cashdesk.android.utils.legacy_models

/**
 * Тип подключения к эквайринговому терминалу.
 */
enum class DataphoneConnectionType(val description: String) {

    AIDL(description = "Платежное ядро (РНКБ)"),
    AIDL_VTB(description = "Платежное ядро (ВТБ)"),
    AIDL_GPB(description = "Платежное ядро (ГазПромБанк)"),
    AIDL_ALPHA(description = "Платежное ядро (Альфа-Банк)"),
    AIDL_RSHB(description = "Платежное ядро (РСХБ)"),
    BLUE_PAD_50(description = "mPos BluePad-50");
}
