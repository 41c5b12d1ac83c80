package com.melrinia.cashdesk.android.start

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.StubBackend

/**
 * The start path: launcher activity → splash screen → login screen (no stored user) against the
 * stand-in backend.
 */
@RunWith(StartAppRunner::class)
class StartPathTest {

    private lateinit var backend: StubBackend

    @Before
    fun startBackend() {
        backend = StubBackend.start(0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun launcherGoesFromSplashToLogin() {
        assertEquals(
            "com.melrinia.cashdesk.android.activity.enter.EnterActivity",
            StartPath.launcherClassName()
        )
        val activity = StartPath.startLauncher().get() as FragmentActivity
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, navHost.navController.graph.startDestinationId)

        StartPath.waitForView(activity, R.id.loginButton)
        assertEquals(R.id.loginFragment, navHost.navController.currentDestination?.id)
    }
}
