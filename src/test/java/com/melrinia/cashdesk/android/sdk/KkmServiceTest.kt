package com.melrinia.cashdesk.android.sdk

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The KKM service started and bound as MainActivity does, then connected to the emulator plugin. */
@RunWith(RobolectricTestRunner::class)
class KkmServiceTest {
    @Test
    fun startedServiceConnectsDefaultKkm() {
        val controller = Robolectric.buildService(KkmService::class.java).create().startCommand(0, 1)
        val service = (controller.get().onBind(android.content.Intent()) as KkmService.LocalBinder).getService()
        val connected = CountDownLatch(1)
        val setting = DeviceSetting(
            id = 1, info = DeviceVendorInfo("emulator", "Эмулятор", null),
            artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", settings = mapOf("name" to "test"),
        )

        service.createConnection(setting, service) { connected.countDown() }

        assertTrue(connected.await(10, TimeUnit.SECONDS))
        assertTrue(service.isConnected() && service.isEmulator())
        assertEquals("Эмулятор test", service.kkmInfo?.model)
        controller.destroy()
        assertTrue(!service.isConnected())
    }
}
