package com.melrinia.cashdesk.android.scales_shtrich

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The weight answer of Shtrih scales: little-endian grams in bytes 6–9, short frames ignored. */
class ShtrichScaleWeightTest {

    @Test
    fun weightIsReadFromStateAnswer() {
        var weight: String? = null
        val scales = ShtrichScaleProtocol().apply { scaleResultCallback = { weight = it } }

        scales.getCallBack().onReceivedData(byteArrayOf(0x02, 0x0B, 0x3A, 0, 0, 0))
        assertNull(weight)

        scales.getCallBack().onReceivedData(byteArrayOf(0x02, 0x0B, 0x3A, 0, 0, 0, 0x10, 0x27, 0, 0))
        assertEquals("1.0", weight)
    }
}
