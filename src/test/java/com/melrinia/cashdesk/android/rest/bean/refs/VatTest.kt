/*
 * Checks how Vat takes the tax out of a gross amount and which EDI rate descriptions it maps to a
 * description of its own.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class VatTest {

    @Test
    fun vatIsTakenOutOfTheGrossAmount() {
        val vat20 = Vat(BigDecimal("20"), "НДС 20%", 1, 0)
        // 120 x 20 / 120 = 20.00. assertEquals on BigDecimal also compares scale, so the result
        // must carry two decimals.
        assertEquals(BigDecimal("20.00"), vat20.calculateVatAmount(BigDecimal("120")))
        // 100 x 20 / 120 = 16.666..., which is expected as 16.67.
        assertEquals(BigDecimal("16.67"), vat20.calculateVatAmount(BigDecimal("100")))
        assertEquals(BigDecimal.ZERO, vat20.calculateVatAmount(null))
        // A null rate yields zero, as a null amount does above.
        assertEquals(BigDecimal.ZERO, Vat(null, "без НДС", 2, 0).calculateVatAmount(BigDecimal("100")))
    }

    @Test
    fun edoVatDescriptionsMapOnlyKnownRates() {
        assertEquals("НДС 10/110", Vat.ediToMelriniaDescription("10/110"))
        assertNull(Vat.ediToMelriniaDescription("18%"))
    }
}
