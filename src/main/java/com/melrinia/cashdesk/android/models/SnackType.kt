/*
 * Defines six fixed kinds, each carrying a Russian display label in its description property.
 */
package com.melrinia.cashdesk.android.models

enum class SnackType(val description: String) {
    KKM(description = "Касса"),
    TERMINAL(description = "Терминал"),
    SERVER(description = "Сервер"),
    PRINTER(description = "Принтер"),
    UTM(description = "УТМ"),
    CZ(description = "ЛМ ЧЗ")
}
