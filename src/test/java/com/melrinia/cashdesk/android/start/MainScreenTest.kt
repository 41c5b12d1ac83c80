package com.melrinia.cashdesk.android.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.di.AppComponent2
import app.di.HiltAppBase
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.rest.bean.organization.EvneVex
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.create.OrganizationWithEvneVex
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScaleService
import com.melrinia.cashdesk.android.sdk.ScannerService
import evnevex.ActionToMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend
import java.io.StringReader
import java.net.URI

/**
 * The start chain's last step (jobs 1.6 and 90): after sign-in and the choice of organisation and trade object,
 * MainActivity shows its start destination, the retail receipts screen, and binds the device services.
 */
@RunWith(StartAppRunner::class)
class MainScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: StubBackend

    @Before
    fun startBackend() {
        // The app's DI graph talks to its base_url (this machine): the stand-in runs on that port.
        backend = StubBackend.start(URI(app.getString(R.string.base_url)).port)
        backend.seed(StringReader("""{"accounts":[{"login":"79001234567","password":"s3cret-pass","firstName":"Ivan","lastName":"Petrov"}]}"""))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun mainActivityShowsTheRetailReceiptsAndBindsTheDeviceServices() {
        StartPath.handServices()
        // The enter screens' path over the app's own graph: sign in (LoginViewModel), the user's organisation and
        // trade object, then the context they hand to MainActivity (ActionToMainActivity).
        val graph = (app as HiltAppBase).generatedComponent() as AppComponent2
        val component = AppComponent(graph)
        val user = graph.userContext.get()
        runBlocking(Dispatchers.IO) {
            val errors = ArrayList<String>()
            assertTrue(errors.toString(), component.profileRepositoryProvider.get().login("79001234567", "s3cret-pass", null, "", user, {}, { errors += it }))
            val orgId = ApiCallWrapper.safeApiCall {
                component.organizationApiProvider.get().createOrganizationWithEvneVex(
                    OrganizationWithEvneVex(Organization(name = "Kiosk Ltd", inn = "7700000000"), EvneVex(name = "Shop 1")), null, ""
                ).await()
            }.getOrThrow()
            val tradeObjects = ApiCallWrapper.safeApiCall { component.organizationApiProvider.get().getBelroRex(orgId).await() }.getOrThrow()
            user.currentOrganization = orgId
            backend.seed(StringReader("""{"collections":{"notifications":[{"organizationId":"$orgId","lifeStart":1,"lifeEnd":2,"header":"Prices","body":"-","destinations":["ANDROID"]}]}}"""))
            user.currentTradeOject = tradeObjects.single().id
        }

        val intent = Intent(app, MainActivity::class.java).putExtras(ActionToMainActivity(user).arguments)
        // MainActivity installs the app's crash handler, which ends the process: the next tests keep the runner's.
        val runnersHandler = Thread.getDefaultUncaughtExceptionHandler()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        StartPath.waitForView(activity, R.id.receiptViewPager)
        assertEquals(R.id.receiptsRetailFragment, navHost.navController.currentDestination?.id)
        assertTrue(activity.kkmBound && activity.scannerBound)
        // The drawer's notifications entry shows the unread count that MainViewModel loads.
        val notifications = activity.menuModels.single { it.id == 4L }
        repeat(1000) { if (notifications.unreadNotificationsText == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals("1", notifications.unreadNotificationsText)
        assertNotNull(activity.mainViewModel.scaleService)
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toSet()
        assertTrue(started.toString(), started.containsAll(listOf(KkmService::class.java.name, ScannerService::class.java.name, ScaleService::class.java.name)))

        // The drawer leads to the other screens: its reports group opens the reports screen.
        activity.binding.expandableList.performItemClick(null, 3, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.reportsFragment, navHost.navController.currentDestination?.id)
        activity.binding.expandableList.performItemClick(null, 7, 7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.goodsSearchFragment, navHost.navController.currentDestination?.id)
        // The supply documents' search action carries the search field and barcode button the screen looks up.
        activity.binding.expandableList.performItemClick(null, 8, 8)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.supplyDocumentsFragment, navHost.navController.currentDestination?.id)
        val search = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search)
        assertNotNull(search.actionView!!.findViewById<View>(R.id.barcodeButton))
        StartPath.endMainActivity(controller, runnersHandler)
    }
}
