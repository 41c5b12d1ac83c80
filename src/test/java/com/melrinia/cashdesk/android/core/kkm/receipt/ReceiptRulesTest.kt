/*
 * Checks receipt arithmetic and mappings on plain objects, with no Robolectric runner. item builds
 * a ReceiptItem whose original price and quantity equal the current ones. Tests then change
 * discount, total or quantity fields before asking Receipt or ReceiptItem for a derived amount.
 * Two tests pass a ReceiptContainerEntity through ReceiptItemMerger.mergeItems. Others check
 * IndustryRequisite builders over repeated calls and map Vat values to and from register codes.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The rules a sale receipt rests on: line totals, discounts, change, VAT codes for the register. */
class ReceiptRulesTest {

    /**
     * VAT defaults to VAT_20. origPrice and origQuantity start equal to price and quantity.
     */
    private fun item(uid: String, price: String, quantity: String, vat: Vat = Vat.VAT_20) = ReceiptItem(
        uid = uid, name = uid, price = BigDecimal(price), quantity = BigDecimal(quantity), vat = vat,
        origPrice = BigDecimal(price), origQuantity = BigDecimal(quantity),
    )

    @Test
    fun totalSumsDiscountedLines() {
        val milk = item("milk", "89.90", "2")
        // 10% of 150.00 is 15.00 off per unit, leaving 135.00.
        val bread = item("bread", "150.00", "1").apply { discountType = DiscountType.PERCENT; discount = BigDecimal(10) }
        // A SUM discount of 20.00 leaves 480.00 per unit, and 480.00 × 0.350 = 168.00.
        val cheese = item("cheese", "500.00", "0.350").apply { discountType = DiscountType.SUM; discount = BigDecimal("20.00") }
        val receipt = Receipt(type = ReceiptType.SALE, items = mutableListOf(milk, bread, cheese))

        // BigDecimal equals also compares scale, so expected values are written with the scale the
        // code returns, such as 15.00 rather than 15, and 482.0 below.
        assertEquals(BigDecimal("15.00"), bread.getDiscountPerItem())
        // 179.80 + 135.00 + 480.00 × 0.350 = 482.80
        assertEquals(BigDecimal("482.80"), receipt.totalWithDiscount())
        // Without discounts: 179.80 + 150.00 + 500.00 × 0.350 (175.00) = 504.80.
        assertEquals(BigDecimal("504.80"), receipt.totalWithoutDiscount())
        // setting "3" rounds the amount due down to whole roubles
        assertEquals(BigDecimal("482.0"), receipt.totalWithDiscountAndRound("3"))
    }

    @Test
    fun percentDiscountTieGoesToTheSmallerDiscount() {
        // 0.50 × 5% = 0.025: half a kopeck goes down for a discount
        val item = item("gum", "0.50", "1").apply { discountType = DiscountType.PERCENT; discount = BigDecimal(5) }
        assertEquals(BigDecimal("0.02"), item.getDiscountPerItem())
    }

    @Test
    fun storedLineTotalWithinOneKopeckWins() {
        // 33.33 × 3 = 99.99. The stored total of 100.00 differs by one kopeck and is returned as
        // it is.
        val item = item("tea", "33.33", "3").apply { total = BigDecimal("100.00") }
        assertEquals(BigDecimal("100.00"), item.getPriceForAllDiscounted())
        item.total = BigDecimal("100.50")
        // 100.50 is 51 kopecks away from 99.99, beyond the tolerance, so price times quantity is
        // returned instead.
        assertEquals(BigDecimal("99.99"), item.getPriceForAllDiscounted())
    }

    @Test
    fun changeIsPaidSumOverTotal() {
        val receipt = Receipt(type = ReceiptType.SALE, total = BigDecimal("730.50"))
        receipt.paymentAmountsInfo = mapOf("cash" to BigDecimal("1000"))
        // 1000 − 730.50 = 269.50.
        assertEquals(BigDecimal("269.50"), receipt.getCalculatedChance())

        // cash and card together that fall short of the total give no change
        receipt.paymentAmountsInfo = mapOf("cash" to BigDecimal("300"), "card" to BigDecimal("400"))
        // 300 + 400 = 700, which is below 730.50. The shortfall is reported as ZERO, not as a
        // negative amount.
        assertEquals(BigDecimal.ZERO, receipt.getCalculatedChance())
    }

    @Test
    fun changeWithoutTotalIsZero() {
        val receipt = Receipt(type = ReceiptType.SALE)
        receipt.paymentAmountsInfo = mapOf("cash" to BigDecimal("1000"))
        // With no total given, even a payment of 1000 yields no change.
        assertEquals(BigDecimal.ZERO, receipt.getCalculatedChance())
    }

    @Test
    fun mergeBeforeDiscountSumsRepeatedLinesAndRestoresPrice() {
        // This line was discounted to 45.00 under a 10% origDiscount. The merge is expected to
        // restore the price 50.00 and carry 10 into discount.
        val first = item("water", "50.00", "1").apply { price = BigDecimal("45.00"); origDiscount = BigDecimal(10); discountType = DiscountType.PERCENT }
        // Same uid and name as the first line, so it merges with it: quantities 1 + 2 = 3, and its
        // zero origQuantity does not reduce the sum.
        val second = item("water", "50.00", "2").apply { origQuantity = BigDecimal.ZERO }
        val container = ReceiptContainerEntity(
            uid = "r1", cashierToken = "t", cashierFio = "Cashier", status = ReceiptStatus.OPEN,
            organizationId = "org", evneVexId = "to", syncStatus = SyncStatus.NOT_SYNC, changed = 0L,
            receipt = Receipt(type = ReceiptType.SALE, items = mutableListOf(first, second)),
        )

        // Two water lines go in and the assertions below expect a single merged line back.
        val merged = ReceiptItemMerger.mergeItems(container)

        assertEquals(1, merged.size)
        assertEquals(BigDecimal("3"), merged[0].quantity)
        assertEquals(BigDecimal("50.00"), merged[0].price)
        assertEquals(BigDecimal(10), merged[0].discount)
    }

    @Test
    fun mergeBeforeDiscountTotalsALineAtPriceTimesQuantity() {
        val container = ReceiptContainerEntity(
            uid = "r1", cashierToken = "t", cashierFio = "Cashier", status = ReceiptStatus.OPEN,
            organizationId = "org", evneVexId = "to", syncStatus = SyncStatus.NOT_SYNC, changed = 0L,
            receipt = Receipt(type = ReceiptType.SALE, items = mutableListOf(item("water", "50.00", "3"))),
        )

        // 50.00 × 3 = 150.00, keeping the two-place scale of the price.
        assertEquals(BigDecimal("150.00"), ReceiptItemMerger.mergeItems(container)[0].getTotalAmount())
    }

    @Test
    fun markCheckRequisitesFromAStoredOneTakeTheModulesInstAndVerOnceAndLeaveTheStoredOne() {
        val drug = item("drops", "120.00", "1").apply { industryRequisites = listOf(IndustryRequisite("14.12.2018", "020", "1556", "tm=mdlp&sid=77&")) }
        val pet = item("pet drops", "80.00", "1").apply { industryRequisites = listOf(IndustryRequisite("21.11.2023", "030", "1944", "tm=VPT&dn=5&dd=240305&")) }
        // Called twice to show that the builders do not accumulate. Each call returns the stored
        // data with &Inst and &Ver appended, and the second result matches the first.
        repeat(2) {
            assertEquals("tm=mdlp&sid=77&&Inst=lm-1&Ver=2.0", IndustryRequisite.prescriptionDrugRequisite(drug, "77", "req-1", "1700000000", "lm-1", "2.0").data)
            assertEquals("tm=VPT&dn=5&dd=240305&&Inst=lm-1&Ver=2.0", IndustryRequisite.veterinaryPrescriptionDrugRequisite(pet, "req-1", "1700000000", "lm-1", "2.0").data)
        }
        // The item's own requisite keeps its original data, so the builders leave the stored
        // object unchanged.
        assertEquals("tm=mdlp&sid=77&", drug.industryRequisites!!.first().data)
        assertEquals("tm=VPT&dn=5&dd=240305&", pet.industryRequisites!!.first().data)
    }

    @Test
    fun vatCodesForTheRegister() {
        assertEquals(0x10.toByte(), Vat.toExternalCode(Vat.VAT_120))
        assertEquals(Vat.VAT_110, Vat.fromExternalCode(0x20))
        // A null VAT value maps to WITHOUT_VAT.
        assertEquals(Vat.WITHOUT_VAT, Vat.fromValue(null))
        // an unknown code from the register falls back to 20%
        assertEquals(Vat.VAT_20, Vat.fromExternalCode(0x55))
    }
}
