/*
 * Maps integer sync codes of receipt sessions to named states with readable descriptions, and
 * resolves a stored code back through fromCode.
 */
package com.melrinia.cashdesk.android.core.receipt_session

enum class ReceiptSessionSyncStatus(
    public val code: Int,
    public val desc: String
) {

    SYNCHRONIZED(
        code = 0,
        desc = "Синхронизирован"
    ),

    NOT_READY(
        code = 1,
        desc = "Не готов к синхронизации"
    ),

    READY(
        code = 2,
        desc = "Ожидает синхронизации"
    );

    companion object {
        @JvmStatic
        public fun fromCode(
            code: Int?
        ): ReceiptSessionSyncStatus? {
            // Yields null when code is null or matches no entry, such as 5.
            return values().firstOrNull { it.code == code }
        }
    }
}
