package ru.fenvavo.cardreaderlib.enums

/**
 * Типы выполняемых транзакций
 */
enum class TransactionType(val code: String) {
    /**
     * An empty code matches UNKNOWN, which is also returned for any unmatched code.
     */
    UNKNOWN(""),
    PAYMENT("payment"),
    REFUND("refund"),
    CANCEL("cancel"),
    REVERSAL_OF_LAST("reversalOfLast"),
    RECONCILIATION("reconciliation"),
    ENTER_SERVICE_MENU("enterServiceMenu"),
    RECONCILIATION_NOT_CLOSE_DAY("reconciliationNotCloseDay"),
    REQUEST_LAST_TRANSACTION_INFORMATION("lastTransactionInformation"),
    /**
     * Unlike the others, this code is numeric text, so lookups must pass the string "18".
     */
    TRANSACTION_STATUS_RESPONSE("18");

    companion object {
        /**
         * Функция возвращает тип транзакции по его коду
         *
         * @param code Код транзакции
         *
         * @return Тип транзакции
         */
        fun getByCode(code: String): TransactionType {
            // Exact, case-sensitive comparison; "Payment" would not match PAYMENT and yields
            // UNKNOWN.
            for (item in values())
                if (item.code == code) return item
            return UNKNOWN
        }
    }
}
