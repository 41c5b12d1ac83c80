/*
 * Exercises DevicesRepository through one RepositoryGraph per test: terminals are saved and then
 * made default or deleted through TerminalsViewModel actions, while displays, scales and scanners
 * are saved directly and read back through their DAOs. Every test uses the graph's signed-in
 * backend and in-memory database, and tearDown closes both afterwards. The terminal test idles the
 * main looper between actions, so each check sees the list reloaded by the action just run.
 */
package app.repository

import app.terminals.DeleteTerminalAction
import app.terminals.MakeDefaultTerminalAction
import app.terminals.TerminalItemModel
import app.terminals.TerminalsViewModel
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.core.scale.ScaleType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Device settings as DevicesRepository stores them for the settings screens and their view models. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {
    // The stand-in backend, signed in: a saved terminal is registered there first.
    private val graph = RepositoryGraph()
    private val db = graph.db
    private val devices = graph.devices
    /**
     * One vendor and model pair is reused for every device saved in these tests.
     */
    private val usb = DeviceVendorInfo("Vendor", "Model", "")
    private val userContext = graph.userContext

    @After
    fun tearDown() = graph.close()

    @Test
    fun terminalMadeDefaultIsTheOrganisationsOnlyDefaultAndADeletedOneLeavesTheList() = runBlocking {
        // Both terminals below are saved under this same artifact, so they differ only in the id
        // each save produces.
        val external = "com.melrinia.cashdesk.desktop.plugin.terminal.external"
        // Two identical saves under org-1 produce two terminals; the destructuring on the next
        // line needs at least two entries in the list getTerminals returns.
        repeat(2) { devices.saveTerminal(0, "org-1", emptyMap(), external, usb, CardTerminalProvider.UNKNOWN, null) {} }
        val (first, second) = devices.getTerminals("org-1").map { it.id }
        // The view model reads terminals straight from the terminal setting DAO and publishes them
        // in terminalItems, which the waits below poll.
        val terminals = TerminalsViewModel(RuntimeEnvironment.getApplication(), userContext, db.terminalSettingDao())
        // Its first load ends before the actions.
        idleUntil { terminals.terminalItems.value?.size == 2 }

        // Each action's reload is shown before the next action, so no earlier reload lands after a later one.
        fun shownDefault() = terminals.terminalItems.value?.map { it as TerminalItemModel }?.filter { it.setting.isDefault }?.map { it.setting.id }
        MakeDefaultTerminalAction(terminals, first).run()
        // Waiting for first to be the only shown default makes sure the second action starts from
        // a settled list.
        idleUntil { shownDefault() == listOf(first) }
        MakeDefaultTerminalAction(terminals, second).run()
        idleUntil { shownDefault() == listOf(second) }
        // The stored rows are checked as well as the shown list: after the second action, org-1
        // holds exactly one default, second.
        assertEquals(listOf(second), devices.getTerminals("org-1").filter { it.isDefault }.map { it.id })

        DeleteTerminalAction(terminals, first).run()
        idleUntil { terminals.terminalItems.value?.size == 1 }
        // The remaining item is the terminal made default last, so deleting the earlier default
        // leaves the current default in place.
        assertEquals(listOf(second), terminals.terminalItems.value!!.map { (it as TerminalItemModel).setting.id })
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 s), running queued main-looper tasks before
     * each check; on timeout it returns without error, so the next assertion or wait reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(10) }
    }

    @Test
    fun aSavedDisplayReplacesTheOrganisationsEarlierOne() = runBlocking {
        devices.saveDisplay("org-1", "1:2", "display.a", usb) {}
        devices.saveDisplay("org-1", "3:4", "display.b", usb) {}
        // The second save for org-1 replaces the first, so only device 3:4 is listed, not both.
        assertEquals(listOf("3:4"), devices.displays("org-1").map { it.device })
    }

    @Test
    fun aScaleSavedTwiceLeavesTheOrganisationOneScaleTheLastOne() = runBlocking {
        // saveScale returns true on success; both saves use device 1:2 but differ in artifact and
        // type.
        assertTrue(devices.saveScale("org-1", "cas", usb, ScaleSettings("cas", "1:2", ScaleType.CAS)) {})
        assertTrue(devices.saveScale("org-1", "massaK", usb, ScaleSettings("massaK", "1:2", ScaleType.MASSA_K)) {})
        // The scale row is read straight from the DAO: only the later artifact, massaK, remains
        // for org-1.
        assertEquals(listOf("massaK"), db.scaleSettingDao().getByOrganizationId("org-1").map { it.artifactId })
    }

    @Test
    fun aScannerOfAnUnknownOrganisationIsRefusedWithItsMessage() = runBlocking {
        var message: String? = null
        // The graph's database seeds only org-1, so org-x has no organisation row; the save
        // returns false and hands its text to the callback.
        assertFalse(devices.saveScanner("org-x", "1:2", "com", usb) { message = it })
        assertNotNull(message)
        // The refusal also leaves no scanner row stored for org-x.
        assertTrue(db.scannerSettingDao().getByOrganization("org-x").isEmpty())
    }
}
