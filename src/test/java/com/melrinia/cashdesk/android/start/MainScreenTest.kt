package com.melrinia.cashdesk.android.start

import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stub.backend.StubBackend

/**
 * The main activity on the App: its start destination, the retail receipts screen, inflates through
 * DataBindingUtil (the app's binding mapper) inside its Hilt base.
 */
@RunWith(StartAppRunner::class)
class MainScreenTest {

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
    fun mainActivityShowsTheRetailReceiptsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        StartPath.waitForView(activity, R.id.receiptViewPager)
        assertEquals(R.id.receiptsRetailFragment, navHost.navController.currentDestination?.id)
    }
}
