package com.melrinia.cashdesk.android.start

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentPaymentRetailCashBindingImpl
import app.binding2.FragmentReceiptsBindingImpl
import app.di.ApplicationComponent
import app.di.HiltAppBase
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScaleService
import com.melrinia.cashdesk.android.sdk.ScannerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import stub.backend.StubBackend
import java.io.File
import java.io.StringReader
import java.math.BigDecimal
import java.net.URI
import java.time.Duration

/**
 * The start chain's last step: after sign-in and the choice of organisation and trade object,
 * MainActivity shows its start destination, the retail receipts screen, and binds the device services.
 */
@RunWith(StartAppRunner::class)
class MainScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: StubBackend
    private val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
    private var runnersHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun startBackend() {
        // The app's DI graph talks to its base_url (this machine): the stand-in runs on that port.
        backend = StubBackend.start(URI(app.getString(R.string.base_url)).port).also { StartPath.backend = it }
        backend.seed(StringReader("""{"accounts":[{"login":"79001234567","password":"s3cret-pass","firstName":"Ivan","lastName":"Petrov"}]}"""))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun startMainActivity(): ActivityController<MainActivity> = StartPath.startMainActivity { orgId ->
        // The member's names and role, as the choice of the organisation leaves them.
        graph.userContext.get().apply { firstName = "Ivan"; lastName = "Petrov"; userRole = "Кассир" }
        backend.seed(StringReader("""{"collections":{"notifications":[{"organizationId":"$orgId","lifeStart":1,"lifeEnd":2,"header":"Prices","body":"-","destinations":["ANDROID"]}]}}"""))
    }.let { (controller, handler) -> runnersHandler = handler; controller }

    /** Runs the main looper until [done] holds (background work runs on its own threads). */
    private fun idleUntil(done: () -> Boolean) = StartPath.waitFor("the next screen") { done().takeIf { it } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainActivityShowsTheRetailReceiptsAndBindsTheDeviceServices() {
        val controller = startMainActivity()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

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
        // A group's screen (reports, whose back key warns of exit and then leaves the main screen): its ← goes up to the basket
        // without "Exit warning", whose button is the drawer's ☰ again, and a finger on it opens the drawer.
        val reports = navHost.childFragmentManager.primaryNavigationFragment as ReportsFragment
        StartPath.tap(activity, StartPath.navigationButton(activity))
        StartPath.waitForDestination(navHost.navController, R.id.receiptsRetailFragment)
        StartPath.screenshot(activity, File("target/job13-reports-up.png"))
        assertNull(reports.viewModel.infoMessage.value)
        StartPath.drawerOpenedByItsButton(activity, "job13-drawer-after-reports")
        // closed at once: the test host draws no frames for its slide, and a drawer left sliding would take the next ☰ as "close"
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        activity.binding.expandableList.performItemClick(null, 7, 7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.goodsSearchFragment, navHost.navController.currentDestination?.id)
        // The supply documents' search action carries the search field and barcode button the screen looks up.
        activity.binding.expandableList.performItemClick(null, 9, 9)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.supplyDocumentsFragment, navHost.navController.currentDestination?.id)
        val search = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search)
        assertNotNull(search.actionView!!.findViewById<View>(R.id.barcodeButton))
        // The receipts group's "Sale" opens the basket, whose app bar keeps the drawer's button; a finger on it opens
        // the drawer again.
        activity.binding.expandableList.expandGroup(2)
        activity.binding.expandableList.performItemClick(null, 3, 3)
        StartPath.waitForDestination(navHost.navController, R.id.receiptsRetailFragment)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertNotNull(toolbar.navigationIcon)
        StartPath.screenshot(activity, File("target/job13-sale-app-bar.png"))
        StartPath.drawerOpenedByItsButton(activity, "job13-drawer-from-sale")
        // The drawer's header names the signed-in user and his role, and the receipts group's arrow draws its sign.
        val header = activity.binding.navigationView.getHeaderView(0)
        for (text in listOf("Petrov Ivan", "Кассир")) StartPath.waitFor("the header's $text") { StartPath.firstOrNull(header) { it is TextView && it.isShown && it.text.toString() == text } }
        activity.binding.expandableList.setSelection(0) // back at its top for the header and the arrow
        shadowOf(Looper.getMainLooper()).idle()
        val arrow = StartPath.firstOrNull(activity.binding.expandableList) { it.id == R.id.buttonDownImageView && it.isShown } as ImageView
        assertTrue("the receipts group's arrow drawn", StartPath.drawn(arrow).run { Color.alpha(getPixel(width / 2, height / 2)) > 0 })
        // The group's other entries show their names (only the selected one carries the mark); a finger on one opens it.
        val saleReturn = StartPath.waitFor("the drawer's sale return") { StartPath.firstOrNull(activity.binding.expandableList) {
            it is TextView && it.isShown && it.height > 0 && it.text == activity.getString(R.string.drawer_sale_return) } }
        StartPath.tap(activity, saleReturn)
        // A list clicks its row once the row has shown pressed: the clock moves past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        idleUntil { toolbar.title == activity.getString(R.string.drawer_sale_return) }
        StartPath.endMainActivity(controller, runnersHandler)
    }

    /**
     * On the screens, as a cashier sells: the new receipt the basket opens on, the goods item
     * picked in the catalogue that the receipt's add button opens, the payment methods the basket's pay button opens,
     * cash with change, the receipt fiscalised on the KKM emulator; then its return from the receipts history.
     */
    @Test
    fun cashierSellsAGoodsItemForCashAndRefundsItFromTheHistory() {
        val controller = startMainActivity()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment
        // The host plays the screens' sounds (the sold receipt's chime) as silent clips.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Tea (90) from the catalogue in the basket, on the KKM emulator; the basket's pay button opens the payment methods,
        // which list cash.
        val methods = StartPath.teaOnThePaymentScreen(activity).binding.firstList
        val receipt = { activity.mainViewModel.sessionStatus.value!!.container }
        idleUntil { methods.findViewHolderForAdapterPosition(0) != null }

        // Cash: 100 typed on the cash screen for the 90 total; paying hands the receipt to the emulator, which closes it.
        methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { (screen() as? ZalbeRaPaymentFragment)?.view != null }
        val cash = (screen() as ZalbeRaPaymentFragment).binding as FragmentPaymentRetailCashBindingImpl
        idleUntil { cash.viewModel?.receiptLiveData?.value != null }
        cash.etCashAmount.setText("100")
        cash.mboundView1.performClick()
        val sold = cash.viewModel!!.receiptId
        val sale = StartPath.closedReceipt(sold)
        assertEquals(SyncStatus.READY, sale.syncStatus)
        assertEquals(0, BigDecimal("100").compareTo(sale.receipt.payments[PaymentType.CASH]))
        assertEquals(0, BigDecimal("10").compareTo(sale.receipt.change))
        assertEquals(0, BigDecimal("90").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))

        // The drawer's receipts history lists the sale; its page's return item makes the return receipt,
        // fiscalised on the emulator.
        idleUntil { (screen() as? ReceiptsRetailFragment)?.view != null }
        activity.binding.expandableList.performItemClick(null, 2, 2)
        idleUntil { (screen() as? ReceiptsFragment)?.view != null }
        val history = ((screen() as ReceiptsFragment).binding as FragmentReceiptsBindingImpl).recyclerView
        idleUntil { history.findViewHolderForAdapterPosition(0) != null }
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartPath.receiptPage(activity)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        idleUntil { menu.findItem(R.id.menu_item_receipt_return)?.isVisible == true }
        menu.performIdentifierAction(R.id.menu_item_receipt_return, 0)
        idleUntil { (screen() as? ReceiptsRetailFragment)?.view != null && receipt().receipt.type == ReceiptType.SALE_RETURN }
        val returned = receipt().id
        assertEquals(sale.uid, receipt().mainReceiptId)
        // The return carries the sale's cash and change; paying it opens the payment methods, which refund its 90 in cash
        // (within the sale's 100, no change) and hand it to the emulator.
        (screen() as ReceiptsRetailFragment).binding.nextButton.performClick()
        val refund = StartPath.closedReceipt(returned)
        assertEquals(listOf(sale.receipt.items.single().nomenclatureId), refund.receipt.items.map { it.nomenclatureId })
        assertEquals(0, BigDecimal("90").compareTo(refund.receipt.payments[PaymentType.CASH]))
        assertEquals(0, BigDecimal.ZERO.compareTo(refund.receipt.change))
        assertEquals(0, BigDecimal("90").compareTo(refund.obvimexInfo!!.fiscalInfo!!.amount))
        // The history lists the sale and its return apart.
        idleUntil { (screen() as? ReceiptsRetailFragment)?.view != null }
        activity.binding.expandableList.performItemClick(null, 2, 2)
        idleUntil { (screen() as? ReceiptsFragment)?.view != null }
        StartPath.rowsApart(((screen() as ReceiptsFragment).binding as FragmentReceiptsBindingImpl).recyclerView)
        StartPath.endMainActivity(controller, runnersHandler)
    }
}
