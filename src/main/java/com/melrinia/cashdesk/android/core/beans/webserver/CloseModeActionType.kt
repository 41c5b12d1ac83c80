/*
 * Actions for closing a mode: reset, or switching between cashier, customer and terminal.
 */
package com.melrinia.cashdesk.android.core.beans.webserver

enum class CloseModeActionType {
    RESET_MODE, CASHIER_TO_CUSTOMER, CASHIER_TO_TERMINAL_MODE, TERMINAL_TO_CUSTOMER, TERMINAL_TO_CASHIER
}
