/*
 * Choices for showing a receipt QR, each with a display label and a string code.
 */
package com.melrinia.cashdesk.android.core.beans

enum class TypeOfOutputQr(val desc: String, val value: String) {
    NOT_SHOW("Не отображать", "1"),
    SHOW_LINK("Отображать ссылку на чек", "2"),
    SHOW_QR("Отображать фискальные данные", "3")
}
