/*
 * Runs TerminalService.execute against terminal plugins picked by artifactId. Each call gets a
 * task lambda that drives the terminal and, where needed, an onResult callback. The external
 * plugin is expected to answer a payment without further setup. The Sberbank plugin is bound under
 * Robolectric to an in-process Binder registered for the bank application's component. A last
 * check parses a terminal status answer directly through TransAPIFactory.
 */
package com.melrinia.cashdesk.android.sdk

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galtatra.opensdk.RequestTransactionStatusMsg
import ru.galtatra.opensdk.TransAPIFactory
import ru.sberbank.uposdroidclient.UposClientCallbackListener
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** A card payment through TerminalService on the stand-alone ("external") terminal plugin. */
@RunWith(RobolectricTestRunner::class)
class TerminalServiceTest {
    @Test
    fun paymentOnExternalTerminalSucceeds() {
        // The result arrives on a callback, so the latch lets the test wait for it.
        val done = CountDownLatch(1)
        var result: TransactionInfo? = null
        TerminalService.execute(
            DeviceSetting(artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.external"),
            RuntimeEnvironment.getApplication(),
            task = { it.payment(BigDecimal("100.00"), emptyMap()) },
            onResult = { info, _ -> result = info; done.countDown() },
        )

        // Fails after 10 seconds instead of hanging if onResult is never called.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(OperationStatus.SUCCESS, result!!.status)
        // The external plugin reports its provider as UNKNOWN.
        assertEquals("UNKNOWN", result!!.provider)
    }

    @Test
    fun sberbankReconciliationSlipWithoutImageIsPrinted() {
        // The bank's application: it takes the callback listener and answers a reconciliation
        // with a text-only slip.
        val bank = object : Binder() {
            // Holds the listener from the first call so a later call can answer through it.
            var listener: UposClientCallbackListener? = null
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Throws for a parcel written for any other interface descriptor.
                data.enforceInterface("ru.sberbank.uposdroidclient.UposClientAidlInterface")
                // Method indices are counted from FIRST_CALL_TRANSACTION. Any other index just
                // gets an empty reply.
                when (code - IBinder.FIRST_CALL_TRANSACTION) {
                    0 -> listener = data.readStrongBinder() as UposClientCallbackListener
                    4 -> listener!!.onPrintCheck("СВЕРКА ИТОГОВ\nИтоги совпали", 1)
                }
                // Every call gets a no-exception reply, and returning true marks it as handled.
                reply?.writeNoException()
                return true
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // Binding to this component now yields the bank Binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("ru.sberbank.uposdroidclient", "ru.sberbank.uposdroidclient.aidl.UposClientAidlService"), bank)
        // An AtomicReference is used because the slip may be set on a different thread from the
        // one polling it.
        val slip = AtomicReference<String>()
        TerminalService.execute(
            DeviceSetting(artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.sberbank"),
            app,
            task = { it.report({ document -> slip.set(document.text) }) },
        )

        // the service connects on the main looper, which waitFor runs
        assertEquals("СВЕРКА ИТОГОВ\nИтоги совпали", StartPath.waitFor("the reconciliation slip", 10_000) { slip.get() })
    }

    @Test
    fun transactionStatusResponseReachesTheCallerWithItsCurrencyCode() {
        // The terminal application answers the status query (type 72) with the currency code.
        val answer = RequestTransactionStatusMsg.Response().apply { currencyCode = "643" }.toBundle(Bundle())
        // -1 is Activity.RESULT_OK. The response is serialised into a Bundle and placed in the
        // intent's extras.
        val received = TransAPIFactory.createTransAPI(null).onResult(100, -1, Intent().putExtras(answer))
        // The parsed response keeps the currency code it was built with.
        assertEquals("643", (received as RequestTransactionStatusMsg.Response).currencyCode)
    }
}
