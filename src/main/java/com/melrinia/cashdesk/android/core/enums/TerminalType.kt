/*
 * Terminal kinds as bare constants; nothing here maps them to codes.
 */
package com.melrinia.cashdesk.android.core.enums

/**
 * Тип терминала
 */
enum class TerminalType {
    DEVICE, SBP, NFC
}
