/*
 * Lists four kinds of receipt event: clear, updated, selected and closed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

enum class ReceiptEventActionType {

    CLEAR,
    UPDATED,
    SELECTED,
    CLOSED
}
