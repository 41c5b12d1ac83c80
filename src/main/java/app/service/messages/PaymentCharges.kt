package app.service.messages

import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import java.math.BigDecimal

/**
 * Типы результатов и вспомогательные проверки сумм.
 */
object PaymentCharges {

    const val INITIAL: Int = 0

    /**
     * Типы оплаты:
     * 1. Наличными.
     * 2. Платежной картой.
     * 3. Другое.
     */
    val ALLOWED_TYPES: List<PaymentType> = listOf(PaymentType.CASH, PaymentType.CARD, PaymentType.OTHER)

    /**
     * Sealed, so a when over a result must handle both NotNeeded and Charge.
     */
    sealed class ChargeResult {

        /**
         * Не требуется
         *
         * @param reason причина
         * @property warnings предупреждения
         */
        data class NotNeeded(val reason: String, val warnings: List<String>) : ChargeResult()

        /**
         * Требуется
         *
         * @param amount сумма
         * @param reason причина
         * @property warnings предупреждения
         */
        data class Charge(
            val amount: BigDecimal?,
            val reason: String,
            val warnings: List<String>,
        ) : ChargeResult()
    }

    object AmountChecks {

        /**
         * compareTo ignores scale, so 0.00 counts as zero, while equals would treat it as
         * different from 0.
         */
        fun isZero(decimal: BigDecimal): Boolean = decimal.compareTo(BigDecimal.ZERO) == 0

        /**
         * Strictly greater than zero, so zero is not positive.
         */
        fun isPositive(decimal: BigDecimal): Boolean = decimal.compareTo(BigDecimal.ZERO) > 0
    }
}
