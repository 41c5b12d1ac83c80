package com.melrinia.cashdesk.android.core.enums

/**
 * Enumerates five card terminal protocol constants with no fields.
 */
enum class CardTerminalProtocol {
    DATAPHONE_VTB,
    DATAPHONE_ALPHA,
    DATAPHONE_RNCB,
    DATAPHONE_RSHB,
    DATAPHONE_GPB;
}
