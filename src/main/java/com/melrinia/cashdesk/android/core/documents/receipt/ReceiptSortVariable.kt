/*
 * Sort keys for receipt lists, each tied to a column name; fromColumnName finds a key by exact
 * name match, or returns null.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

enum class ReceiptSortVariable(val columnName : String) {
    TOTAL_AMOUNT("total_amount"),
    STATUS_TIME("status_time");

    companion object {
        fun fromColumnName(columnName: String): ReceiptSortVariable? {
            return ReceiptSortVariable.values().find { it.columnName == columnName }
        }
    }
}
