/*
 * Checks a sale receipt's money arithmetic and its fiscalisation. sale() builds a fresh three-line
 * receipt for each test: one plain line, one with a percent discount and one with a sum discount.
 * Each test mutates its own copy, so totals, change and emulator registration are all checked
 * against the same figures.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.emulator.KkmEmulator
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** Sums of a sale receipt, the change on cash and its registration on the tree's KKM emulator. */
class ReceiptSumsTest {
    /**
     * The price string doubles as the line's uid. origPrice and origQuantity start equal to price
     * and quantity.
     */
    private fun item(price: String, qty: String, discount: String? = null, type: DiscountType? = null) = ReceiptItem(
        uid = price, name = "Goods", price = BigDecimal(price), quantity = BigDecimal(qty), vat = Vat.WITHOUT_VAT,
        origPrice = BigDecimal(price), origQuantity = BigDecimal(qty), discount = discount?.let(::BigDecimal), discountType = type
    )

    private fun sale() = Receipt(
        type = ReceiptType.SALE,
        items = mutableListOf(item("100.50", "2"), item("200", "1", "10", DiscountType.PERCENT), item("50", "3", "5", DiscountType.SUM))
    )

    /**
     * compareTo ignores scale, so "516" and "516.00" both pass where BigDecimal.equals would fail.
     */
    private fun assertSum(expected: String, actual: BigDecimal) = assertEquals(0, BigDecimal(expected).compareTo(actual))

    @Test
    fun totalTakesLineDiscountsAndRounding() {
        val receipt = sale()
        // 100.50 x 2 + 200 + 50 x 3 = 201.00 + 200 + 150 = 551.00, with discounts ignored.
        assertSum("551.00", receipt.totalWithoutDiscount())
        // 201.00 + (200 - 10%) + 3 x (50 - 5)
        assertSum("516.00", receipt.totalWithDiscount())
        // Both price and origPrice change, so the line becomes 100.45 x 2 = 200.90. The discounted
        // total is then 200.90 + 180 + 135 = 515.90, which the rounding call must bring to 515.
        receipt.items[0].price = BigDecimal("100.45")
        receipt.items[0].origPrice = BigDecimal("100.45")
        assertSum("515", receipt.totalWithDiscountAndRound("3"))
    }

    @Test
    fun changeIsDueOnlyWhenCashExceedsTotal() {
        // total must be set before change can be computed; here it is 516.00.
        val receipt = sale().apply { total = totalWithDiscount() }
        receipt.paymentAmountsInfo = mapOf("CASH" to BigDecimal("1000"))
        // 1000 - 516.00 = 484.00.
        assertSum("484.00", receipt.getCalculatedChance())
        receipt.paymentAmountsInfo = mapOf("CASH" to BigDecimal("300"), "CARD" to BigDecimal("100"))
        // 300 cash plus 100 card is 400, below 516.00, so no change is due.
        assertSum("0", receipt.getCalculatedChance())
    }

    @Test
    fun saleIsFiscalisedOnTheEmulator() {
        // The payment is the full total in cash; total!! holds because total was set just before.
        val receipt = sale().apply { total = totalWithDiscount(); payments[PaymentType.CASH] = total!! }
        val info = KkmEmulator().register(receipt, true)
        assertEquals(OperationStatus.SUCCESS, info.status)
        // The fiscal amount the emulator reports must equal the receipt's discounted total.
        assertSum("516.00", info.fiscalInfo!!.amount!!)
    }
}
