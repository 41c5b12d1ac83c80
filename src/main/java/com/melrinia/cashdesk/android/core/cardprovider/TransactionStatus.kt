/*
 * Defines five states for a card transaction, declared INITIAL through FINISHED.
 */
package com.melrinia.cashdesk.android.core.cardprovider

enum class TransactionStatus {
    INITIAL,
    SLIP_PRINT,
    COMMIT,
    ABORT,
    FINISHED
}
