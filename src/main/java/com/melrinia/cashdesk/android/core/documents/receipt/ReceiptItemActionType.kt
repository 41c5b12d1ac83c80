package com.melrinia.cashdesk.android.core.documents.receipt

/** Тип действия с товаром. */
enum class ReceiptItemActionType(private val code: Int) {
    /** Добавлен. */
    CREATE(0),
    /** Изменен. */
    UPDATE(1),
    /** Удален. */
    DELETE(2)
}
