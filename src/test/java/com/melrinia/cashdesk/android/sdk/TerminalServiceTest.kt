package com.melrinia.cashdesk.android.sdk

import org.robolectric.RuntimeEnvironment
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A card payment through TerminalService on the stand-alone ("external") terminal plugin. */
@RunWith(RobolectricTestRunner::class)
class TerminalServiceTest {
    @Test
    fun paymentOnExternalTerminalSucceeds() {
        val done = CountDownLatch(1)
        var result: TransactionInfo? = null
        TerminalService.execute(
            DeviceSetting(artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.external"),
            RuntimeEnvironment.getApplication(),
            task = { it.payment(BigDecimal("100.00"), emptyMap()) },
            onResult = { info, _ -> result = info; done.countDown() },
        )

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(OperationStatus.SUCCESS, result!!.status)
        assertEquals("UNKNOWN", result!!.provider)
    }
}
