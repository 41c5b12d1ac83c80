/*
 * Lists the host reader's transaction types, each paired with a string code that getByCode matches
 * against.
 */
package ru.fenvavo.cardreaderlib.readers.host

enum class TransactionTypeHostReader(val code: String) {

    UNKNOWN(""),
    PAYMENT("payment"),
    REFUND("refund"),
    CANCEL("cancel"),
    REVERSAL_OF_LAST("reversalOfLast"),
    RECONCILIATION("reconciliation"),
    RECONCILIATION_NOT_CLOSE_DAY("reconciliationNotCloseDay");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first exact, case-sensitive
         * match; a code that matches nothing yields UNKNOWN rather than an exception.
         */
        fun getByCode(code: String): TransactionTypeHostReader {
            values().forEach {
                if (it.code == code) return it
            }
            return UNKNOWN
        }
    }
}
