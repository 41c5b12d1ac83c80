/*
 * Receipt failures, classed as from the card terminal or fiscal side.
 */
package com.melrinia.cashdesk.android.core.beans.webserver

enum class ReceiptErrorType {
    CARD_TERMINAL, FISCAL
}
