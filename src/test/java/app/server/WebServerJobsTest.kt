/*
 * Exercises web-server mode against repositories built from one RepositoryGraph, which supplies
 * the prefs, database, Retrofit client, devices, logger and an HTTP backend. The mode test writes
 * a class name through SettingsRepository and lets AppModeManager publish the matching Status into
 * a StateHolder, polling with idleUntil so an asynchronous update has time to land. The
 * buyer-screen test registers a device and uploads pictures over HTTP. It then drives
 * ScreenContentRepository.processNeedUpdate under different update flags and inspects the files in
 * filesDir. The error test builds a full ServerController and waits on its EventBus for the result
 * of a failing coroutine.
 */
package app.server

import app.repository.ContractorActivityFilter
import app.repository.ProfileRepository
import app.repository.RepositoryGraph
import app.repository.ScannersRepository
import app.repository.SettingsRepository
import buyer.screen.ScreenContentRepository
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Web-server (boxed-KKM) mode, through the parts the program builds (its activities are absent): the app
 * mode restored by AppModeManager, the buyer-screen content fetched from the stand-in backend, and a failed request
 * of ServerController's scope reported on its EventBus.
 */
@RunWith(RobolectricTestRunner::class)
class WebServerJobsTest {
    /**
     * Shared fixture: every repository below reads the same prefs and database, so a value written
     * through one is seen by the others. JUnit makes a fresh instance, and so a fresh graph, for
     * each test method.
     */
    private val graph = RepositoryGraph()
    private val settings = SettingsRepository(graph.prefs, graph.db.placeholderDao(), graph.logger)
    private val backendApi = graph.retrofit.create(BackendApi::class.java)
    /**
     * Uses the Retrofit-created BackendApi, the same instance ServerController receives in the
     * third test.
     */
    private val screens = ScreenContentRepository(graph.prefs, backendApi, graph.devices, graph.logger)

    /**
     * Releases the graph after each test so nothing carries over into the next graph.
     */
    @After
    fun tearDown() = graph.close()

    @Test
    fun storedModeBecomesTheAppStateAndAnUnknownOneIsDone() {
        // The stored mode is the fully qualified class name of a Status subclass. The manager is
        // created with no further call, so construction alone must start the restore.
        settings.mode = Status.Pending::class.java.name
        val pending = StateHolder()
        AppModeManager(pending, settings)
        // Identity comparison checks that the singleton INSTANCE itself was published, not just an
        // equal value.
        graph.idleUntil { pending.state.value === Status.Pending.INSTANCE }
        assertTrue(pending.state.value === Status.Pending.INSTANCE)

        // A value that names no class must still leave the state set, and the expected fallback is
        // Status.Done.
        settings.mode = "no such mode"
        val unknown = StateHolder()
        AppModeManager(unknown, settings)
        graph.idleUntil { unknown.state.value === Status.Done.INSTANCE }
        assertTrue(unknown.state.value === Status.Done.INSTANCE)
    }

    @Test
    fun buyerScreenOfTheOrganisationsKkmIsFetchedAndReplacedOnlyWhenFlagged() = runBlocking {
        // save returns true on success and stores a KKM setting row for org-1, whose generated id
        // the upload URL needs.
        assertTrue(graph.devices.save(graph.userContext, "org-1", mapOf("name" to "test"), "emulator", KkmInfo("Emulator", "Emulator", "0001", "9999")) {})
        // single() fails the test unless exactly one KKM is stored for the organisation.
        val kkmId = graph.db.kkmSettingDao().findByOrganizationId("org-1").single().id
        val png = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
        uploadBuyerScreen(kkmId, png, "image/png")

        // With no update flags stored, the first fetch writes the picture. Its file name is the
        // screen type plus an extension matching the uploaded type, as the later .jpg check also
        // expects.
        screens.processNeedUpdate(graph.context, "org-1")
        val saved = File(graph.context.filesDir, "STANDBY_MODE.png")
        assertArrayEquals(png, saved.readBytes())

        val jpeg = byteArrayOf(-1, -40, -1, 4, 5)
        uploadBuyerScreen(kkmId, jpeg, "image/jpeg")
        // A false flag for STANDBY_MODE makes processNeedUpdate keep the local file, so the newer
        // picture on the server is not fetched.
        graph.prefs.putString(StringPref.LOCAL_SCREEN_CONTENT_UPDATE_FLAGS, """{"STANDBY_MODE":false}""")
        screens.processNeedUpdate(graph.context, "org-1")
        assertArrayEquals(png, saved.readBytes())

        // With the flag true, the old .png is deleted and the new picture is stored as .jpg,
        // leaving one file for the screen type.
        graph.prefs.putString(StringPref.LOCAL_SCREEN_CONTENT_UPDATE_FLAGS, """{"STANDBY_MODE":true}""")
        screens.processNeedUpdate(graph.context, "org-1")
        assertFalse(saved.exists())
        assertArrayEquals(jpeg, File(graph.context.filesDir, "STANDBY_MODE.jpg").readBytes())
    }

    @Test
    fun failedRequestIsReportedOnTheEventBusWithItsUuid() = runBlocking {
        val bus = EventBus()
        val db = graph.db
        val controller = ServerController(
            graph.context, bus, graph.userContext, settings, graph.devices,
            ProfileRepository(graph.context, db.userDao(), graph.logger, graph.retrofit.create(ProfileApi::class.java), graph.prefs),
            backendApi, AppModeManager(StateHolder(), settings), graph.organizations, graph.workplaces, graph.receipts, graph.crpt,
            graph.references, graph.prefs, screens, graph.goods,
            ScannersRepository(graph.retrofit.create(ScannerSettingsApi::class.java), db.scannerDao(), db.scannerSettingStepDao(), db.replaceSymbolsDao(), db.scannerImageDao()),
            ContractorActivityFilter(graph.context, graph.userContext, db.contractorDao()), graph.logger
        )
        // UNDISPATCHED runs the block on this thread up to its first suspension, so the collector
        // is already subscribed to bus.events before the failing job is launched.
        val reported = async(start = CoroutineStart.UNDISPATCHED) { bus.events.first() }

        // UuidContext carries the request id in the coroutine context. The test expects the
        // scope's error handling to publish RequestResult.Error with the exception message and
        // that id.
        controller.scope.launch(ServerController.UuidContext("request-7")) { throw IllegalStateException("KKM is busy") }

        // withTimeout bounds the wait at 5 seconds, so a missing event fails the test instead of
        // hanging runBlocking.
        assertEquals(RequestResult.Error("KKM is busy", "request-7"), withTimeout(5_000) { reported.await() })
    }

    /** The back office's upload of a KKM's buyer-screen picture. */
    private fun uploadBuyerScreen(kkmId: Long, content: ByteArray, type: String) {
        // Sends a PUT to the graph's backend on its local port, with the KKM id in the path and
        // the screen type as a query parameter. The access token goes in the Authorization header,
        // and !! throws at once if the user context has none.
        val request = Request.Builder()
            .url("http://127.0.0.1:${graph.backend.port()}/cashdesk-api/v1/protected/buyer_screen/$kkmId?screen_type=STANDBY_MODE")
            .header("Authorization", graph.userContext.accessToken!!)
            .put(content.toRequestBody(type.toMediaType()))
            .build()
        // use closes the response. A non-2xx status fails the test before any fetch is attempted.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }
}
