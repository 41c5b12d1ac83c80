/*
 * Defines the receipt kinds as constants, each with a numeric code and a display description,
 * where the four sale and purchase kinds each have a separate correction constant. The companion
 * functions convert between these constants and ReceiptType in both directions. Each takes a
 * correction flag that turns a base kind into its correction kind. isCorrection reports which of
 * the two groups a constant belongs to.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * Расширенный тип чека
 *
 * Для некорректирующего и корректирующего чека создаётся свой тип
 */
enum class ReceiptExtendedType(val code: Int, val description: String) {
    /**
     * Приход
     */
    SALE(0, "Приход"),

    /**
     * Возврат прихода
     */
    SALE_RETURN(1, "Возврат прихода"),

    /**
     * Расход
     */
    PURCHASE(2, "Расход"),

    /**
     * Возврат расхода
     */
    PURCHASE_RETURN(3, "Возврат расхода"),

    /**
     * Внесение
     */
    ENTRY_CASH(4, "Внесение"),

    /**
     * Выплата
     */
    PAY_CASH(5, "Выплата"),

    /**
     * Корректировка прихода
     */
    CORRECTION_SALE(6, "Коррекция прихода"),

    /**
     * Корректировка возврата прихода
     */
    CORRECTION_SALE_RETURN(7, "Коррекция возврата прихода"),

    /**
     * Корректировка расхода
     */
    CORRECTION_PURCHASE(8, "Коррекция расхода"),

    /**
     * Корректировка возврата расхода
     */
    CORRECTION_PURCHASE_RETURN(9, "Коррекция возврата расхода");

    /**
     * The when lists every constant and has no else branch, so a new constant will not compile
     * until it is placed here; cash entry and payout count as non-correction.
     */
    fun isCorrection(): Boolean = when (this) {
        CORRECTION_SALE,
        CORRECTION_PURCHASE,
        CORRECTION_SALE_RETURN,
        CORRECTION_PURCHASE_RETURN -> true
        SALE,
        SALE_RETURN,
        PURCHASE_RETURN,
        PURCHASE,
        PAY_CASH,
        ENTRY_CASH -> false
    }

    companion object {
        /**
         * The flag can add correction but never remove it: (SALE, true) gives CORRECTION_SALE,
         * while (CORRECTION_SALE, false) still gives CORRECTION_SALE.
         */
        fun fromFnType(type: ReceiptType, correction: Boolean): ReceiptExtendedType = when (type) {
            ReceiptType.SALE -> if (correction) CORRECTION_SALE else SALE
            ReceiptType.SALE_RETURN -> if (correction) CORRECTION_SALE_RETURN else SALE_RETURN
            ReceiptType.PURCHASE -> if (correction) CORRECTION_PURCHASE else PURCHASE
            ReceiptType.PURCHASE_RETURN -> if (correction) CORRECTION_PURCHASE_RETURN else PURCHASE_RETURN
            // Cash entry and payout have no correction counterpart, so the flag is ignored for
            // them.
            ReceiptType.PAY_CASH -> PAY_CASH
            ReceiptType.ENTRY_CASH -> ENTRY_CASH
            ReceiptType.CORRECTION_SALE -> CORRECTION_SALE
            ReceiptType.CORRECTION_SALE_RETURN -> CORRECTION_SALE_RETURN
            ReceiptType.CORRECTION_PURCHASE -> CORRECTION_PURCHASE
            ReceiptType.CORRECTION_PURCHASE_RETURN -> CORRECTION_PURCHASE_RETURN
        }

        /**
         * Converts in the opposite direction with the same rule: (PURCHASE_RETURN, true) gives
         * ReceiptType.CORRECTION_PURCHASE_RETURN, and a correction constant stays a correction
         * type even when the flag is false.
         */
        fun fromServerType(type: ReceiptExtendedType, correction: Boolean): ReceiptType = when (type) {
            SALE -> if (correction) ReceiptType.CORRECTION_SALE else ReceiptType.SALE
            SALE_RETURN -> if (correction) ReceiptType.CORRECTION_SALE_RETURN else ReceiptType.SALE_RETURN
            PURCHASE -> if (correction) ReceiptType.CORRECTION_PURCHASE else ReceiptType.PURCHASE
            PURCHASE_RETURN -> if (correction) ReceiptType.CORRECTION_PURCHASE_RETURN else ReceiptType.PURCHASE_RETURN
            PAY_CASH -> ReceiptType.PAY_CASH
            ENTRY_CASH -> ReceiptType.ENTRY_CASH
            CORRECTION_SALE -> ReceiptType.CORRECTION_SALE
            CORRECTION_SALE_RETURN -> ReceiptType.CORRECTION_SALE_RETURN
            CORRECTION_PURCHASE -> ReceiptType.CORRECTION_PURCHASE
            CORRECTION_PURCHASE_RETURN -> ReceiptType.CORRECTION_PURCHASE_RETURN
        }
    }
}
