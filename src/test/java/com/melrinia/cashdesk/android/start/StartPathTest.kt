package com.melrinia.cashdesk.android.start

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.binding2.SearchListBinding2
import app.di.AppComponent
import app.di.AppComponent2
import app.di.HiltAppBase
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.create.CreateEvneVexFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment
import com.melrinia.cashdesk.android.activity.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The start path as a new user goes it, on the screens, against the stand-in backend: launcher activity →
 * splash → login (typed login and password) → PIN chosen twice on the keypad → organisations (none yet: add) →
 * new organisation (typed) → new trade object (typed) → references sync → MainActivity.
 */
@RunWith(StartAppRunner::class)
class StartPathTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: StubBackend

    @Before
    fun startBackend() {
        backend = StubBackend.start(URI(app.getString(R.string.base_url)).port)
        backend.seed(StringReader("""{"accounts":[{"login":"79001234567","password":"s3cret-pass","firstName":"Ivan","lastName":"Petrov"}]}"""))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun newUserSignsInSetsAPinAndCreatesTheOrganisationAndTradeObjectUntilMainActivity() {
        assertEquals(
            "com.melrinia.cashdesk.android.activity.enter.EnterActivity",
            StartPath.launcherClassName()
        )
        val runnersHandler = Thread.getDefaultUncaughtExceptionHandler()
        val activity = StartPath.startLauncher().get() as FragmentActivity
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        assertEquals(R.id.splashFragment, nav.graph.startDestinationId)
        StartPath.waitForView(activity, R.id.loginButton)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        activity.findViewById<EditText>(R.id.editTextLogin)!!.setText("79001234567")
        activity.findViewById<EditText>(R.id.editTextPassword)!!.setText("s3cret-pass")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        StartPath.waitForDestination(nav, R.id.pinFragment)

        repeat(2) { "1234".forEach { StartPath.clickText(activity, it.toString()) } }
        StartPath.waitForDestination(nav, R.id.select_and_sync_org)
        val graph = (app as HiltAppBase).generatedComponent() as AppComponent2
        val user = graph.userContext.get()
        assertEquals("1234", runBlocking { graph.databaseProvider.get().userDao().getById(user.userId!!)!!.pin })

        // No organisation yet: the add button opens the new organisation's form.
        val organisations = DataBindingUtil.getBinding<SearchListBinding2>(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        organisations.fabButton.performClick()
        StartPath.waitForDestination(nav, R.id.createOrganizationFragment)
        with((navHost.childFragmentManager.primaryNavigationFragment as CreateOrganizationFragment).binding) {
            priceInput.setText("7700000000")
            noteInput.setText("Kiosk Ltd")
            codeInput.setText("kiosk@example.com")
            nameInput.setText("Moscow, Tverskaya 1")
            submitButton.performClick()
        }
        StartPath.waitForDestination(nav, R.id.createEvneVexFragment)
        with((navHost.childFragmentManager.primaryNavigationFragment as CreateEvneVexFragment).binding) {
            assertEquals("Kiosk Ltd", passwordInput.text.toString())
            loginInput.setText("Moscow, Tverskaya 1, hall 2")
            submitButton.performClick()
        }

        val main = StartPath.waitFor("MainActivity started") { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The stand-in holds what was typed: the organisation and its trade object.
        val api = AppComponent(graph).organizationApiProvider.get()
        runBlocking(Dispatchers.IO) {
            val org = ApiCallWrapper.safeApiCall { api.getOrganizations().await() }.getOrThrow().single()
            assertEquals("7700000000 Kiosk Ltd kiosk@example.com", "${org.inn} ${org.name} ${org.email}")
            val tradeObject = ApiCallWrapper.safeApiCall { api.getBelroRex(org.id!!).await() }.getOrThrow().single()
            assertEquals(tradeObject.id, user.currentTradeOject)
            assertEquals("Moscow, Tverskaya 1, hall 2", tradeObject.address)
        }

        StartPath.handServices()
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        StartPath.waitForView(controller.get(), R.id.receiptViewPager)
        StartPath.endMainActivity(controller, runnersHandler)
    }
}
