package app.reports

import android.app.Activity
import android.content.Intent
import android.os.Binder
import android.os.Parcel
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import app.repository.updateOrders
import android.view.View
import android.widget.Button
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialog
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import android.app.DatePickerDialog
import android.os.Looper
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import com.melrinia.cashdesk.android.core.utils.DateUtils
import java.util.Date
import app.binding2.FragmentUserProfileBinding
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileFragment
import androidx.fragment.app.Fragment
import app.binding2.DialogCloseShiftBinding
import app.binding2.DialogOpenShiftBinding
import app.binding2.PaymentBinding
import app.di.AppComponent
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftDialog
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftDialog
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentFragment
import org.robolectric.shadows.ShadowPopupMenu
import androidx.navigation.fragment.NavHostFragment
import app.di.ApplicationComponent
import app.di.HiltAppBase
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportType
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.binding2.DialogPrintByFdBinding
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.start.StartPath
import com.multisoft.drivers.fiscalcore.IExceptionCallback
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.lifecycle.SavedStateHandle
import app.repository.awaitValue
import java.io.StringReader
import app.binding2.FragmentReceiptSendReportBinding
import androidx.appcompat.widget.Toolbar
import java.io.File
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportFragment
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import app.binding2.FragmentPeriodReportBinding
import app.binding2.ItemLayoutKktOperationHistoryBindingImpl
import app.binding2.DialogReturnPaymentBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.operations.KktOperationsFragment
import com.melrinia.cashdesk.android.activity.main.ui.operations.KktOperationsFilterFragment
import app.binding2.FragmentKktOperationsFilterBinding
import android.graphics.Rect
import com.melrinia.cashdesk.android.activity.main.ui.operations.dialog.ReturnPaymentDialog
import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardFragment
import app.binding2.EdoDashboardBinding
import app.binding2.RemainderBinding
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesFragment
import app.filter.EdoPurchaseOrdersFragment
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import app.repository.RepositoryGraph
import app.payments.intro.IntroductionPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import app.documents.DocumentsViewModel
import app.statistics.StatisticsGroupsViewModel
import app.repository.TareOpeningRepository
import app.repository.TerminalShiftRepository
import app.repository.ValvotraRepository
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportFragment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSessionSyncStatus
import com.melrinia.cashdesk.android.db.entity.KktOperationEntity
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import com.melrinia.cashdesk.android.rest.api.ValvotraApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.math.BigInteger
import com.melrinia.cashdesk.android.core.permission.Permission

/** Shift and report jobs (34-43) and the EDO purchase orders (58), from their screens and through their view models, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ReportsJobsTest {
    private val graph = RepositoryGraph()
    private val db = graph.db

    @After
    fun tearDown() = graph.close()

    @Test
    fun reconciliationOnATerminalThatCannotReportIsJournaledAsFailedAndItsShiftStaysOpen() = runBlocking {
        val terminalShifts = TerminalShiftRepository(db.terminalShiftDao(), graph.logger)
        val shift = terminalShifts.ensureOpen("org-1", CardTerminalProvider.UNKNOWN)!!
        graph.devices.saveTerminal(0, "org-1", emptyMap(), "com.melrinia.cashdesk.desktop.plugin.terminal.external",
            DeviceVendorInfo("external", "External", ""), CardTerminalProvider.UNKNOWN, null) {}
        val reports = reportsViewModel(terminalShifts)
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        reports.proceedReconciliation(graph.devices.getTerminals("org-1"), activity, ReportOperation.Z_REPORT)
        graph.idleUntil { reports.errorMessage.value != null && runBlocking { journal(KktOperationType.RESULTS_RECONCILIATION) }.isNotEmpty() }

        assertNotNull(reports.errorMessage.value)
        assertEquals("Ошибка. Не удалось выполнить сверку итогов", journal(KktOperationType.RESULTS_RECONCILIATION).single().info)
        assertEquals(shift.id, terminalShifts.ensureOpen("org-1", CardTerminalProvider.UNKNOWN)!!.id)
    }

    /**
     * On the screens: with a Dataphone Alpha card terminal set up (its bank application stood in by
     * [standInAlphaPaymentService]) and its terminal shift open, the reports screen offers the reconciliation under its word; a tap has
     * the terminal reconcile, shows its answer and closes the terminal shift. Then the short report
     * confirmed with a finger runs on the terminal picked in the chooser dialog and shows the terminal's answer.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's BitmapFactory answers the terminal's missing logo with null; the legacy shadow throws
    fun reconciliationFromTheReportsScreenClosesTheTerminalShift() = StartPath.onTheMainScreen { activity, _ ->
        val calls = ArrayList<Int>()
        standInAlphaPaymentService { synchronized(calls) { calls += it } }
        val org = appGraph.userContext.get().currentOrganization!!
        runBlocking {
            AppComponent(appGraph).devicesRepositoryProvider.get().saveTerminal(0, org, emptyMap(), "com.melrinia.cashdesk.desktop.plugin.terminal.dataphone_alpha",
                DeviceVendorInfo("Датафон Альфа", "Терминал", "-"), CardTerminalProvider.DATAPHONE, null) {}
            AppComponent(appGraph).terminalShiftRepositoryProvider.get().ensureOpen(org, CardTerminalProvider.DATAPHONE)
        }
        val reports = StartPath.openFromDrawer<ReportsFragment>(activity, R.id.reportsFragment)
        assertEquals(activity.getString(R.string.drawer_reports), activity.supportActionBar!!.title)
        val panel = StartPath.waitFor("the reconciliation") { reports.binding.closeLayout.takeIf { it.isShown } }
        StartPath.screenshot(activity, File("target/reports-screen.png"))
        assertEquals(listOf(activity.getString(R.string.reports_reconciliation)), StartPath.visibleTexts(panel))
        panel.performClick()

        val shifts = appGraph.databaseProvider.get().terminalShiftDao()
        StartPath.waitFor("the closed terminal shift") { runBlocking { shifts.findLatestShift(org, CardTerminalProvider.DATAPHONE) }!!.takeIf { !it.active } }
        assertTrue(calls.toString(), synchronized(calls) { ALPHA_REPORT in calls })
        // The terminal's answer is posted to the screen before the shift closes, and reaches it on the main thread.
        assertEquals("Сверка итогов успешно завершена", StartPath.waitFor("the terminal's answer") { reports.viewModel.infoMessage.value }.content)

        // The chooser hands back the report type it was given.
        synchronized(calls) { calls.clear() }
        val answered = reports.viewModel.infoMessage.value
        StartPath.tap(activity, StartPath.waitFor("the short report") { reports.binding.shortReportLayout.takeIf { it.isShown && it.isClickable } })
        val ok = StartPath.waitFor("the question's Ok") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.positiveButton) }
        StartPath.tap(ok.rootView, ok)
        val chooser = StartPath.waitForScreen<ChooseTerminalListDialog>(activity)
        val alpha = StartPath.waitFor("the terminal's row") { chooser.binding.itemList.findViewHolderForAdapterPosition(0) }.itemView
        assertTrue(StartPath.visibleTexts(alpha).toString(), "Датафон Альфа" in StartPath.visibleTexts(alpha))
        StartPath.screenshot(chooser, File("target/job42-terminal-chooser.png"))
        StartPath.tap(chooser, alpha)
        assertEquals("Сверка итогов успешно завершена", StartPath.waitFor("the terminal's answer to the short report") {
            reports.viewModel.infoMessage.value?.takeIf { it !== answered } }.content)
        assertTrue(calls.toString(), synchronized(calls) { ALPHA_REPORT in calls })
    }

    /**
     * On the screens: Tea sold by card on the payment screen (the external terminal) and fiscalised on the KKM emulator is
     * journaled with its payment and its fiscalisation; the card-operation journal offers a refund only on the card sale's
     * payment (not on a cash sale's); confirmed in its dialog, the payment is refunded on the sale's terminal and the refund journaled.
     * The journal's filter (⋮) reads each box's kind; two kinds ticked and Применить show the journal at once with those kinds only.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cardSaleIsRefundedFromTheOperationsJournal() = StartPath.onTheMainScreen(BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code)
        .setBit(Permission.RECEIPTS_CARD_PAYMENT.code)) { activity, _ ->
        val user = appGraph.userContext.get()
        val org = user.currentOrganization!!
        val devices = AppComponent(appGraph).devicesRepositoryProvider.get()
        val receipts = AppComponent(appGraph).receiptsRepositoryProvider.get()
        runBlocking {
            devices.saveTerminal(0, org, emptyMap(), "com.melrinia.cashdesk.desktop.plugin.terminal.external", DeviceVendorInfo("external", "External", ""),
                CardTerminalProvider.UNKNOWN, null) {}
            val sale = receipts.createReceipt(ReceiptType.SALE, org, user.currentTradeOject!!).also {
                it.receipt.total = BigDecimal("100.00")
                it.receipt.payments = mutableMapOf(PaymentType.CASH to BigDecimal("100.00"))
                it.status = ReceiptStatus.CLOSED
                receipts.saveReceipt(it)
            }
            for (type in listOf(KktOperationType.OBVIMEX, KktOperationType.ACCEPTING_PAYMENT)) appGraph.databaseProvider.get().kktOperationDao()
                .insert(KktOperationEntity(type = type, time = System.currentTimeMillis(), organizationId = org, receiptId = sale.id))
        }
        val payment = StartPath.teaOnThePaymentScreen(activity)
        StartPath.waitFor("the card method") { payment.binding.secondList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val cardSale = StartPath.closedReceipt(payment.viewModel.receiptId)
        StartPath.waitFor("the card sale's fiscalisation journaled") { runBlocking { appGraph.databaseProvider.get().kktOperationDao().findObvimexByReceipt(cardSale.id, org) } }
        runBlocking { for (type in listOf(KktOperationType.SHIFT_OPENING, KktOperationType.X_REPORT)) appGraph.databaseProvider.get().kktOperationDao()
            .insert(KktOperationEntity(type = type, time = System.currentTimeMillis(), organizationId = org)) }
        val journal = StartPath.openFromDrawer<KktOperationsFragment>(activity, R.id.kktOperationsFragment).requireView()
        fun kinds() = KktOperationType.values().filter { it.description in StartPath.visibleTexts(journal) }
        fun refunds() = ArrayList<View>().also { found -> StartPath.firstOrNull(journal) { view ->
            (DataBindingUtil.getBinding<ViewDataBinding>(view) as? ItemLayoutKktOperationHistoryBindingImpl)?.takeIf { it.dateView.isShown }?.let { found += it.dateView }; false } }
        StartPath.waitFor("the journal's refund") { refunds().takeIf { it.isNotEmpty() } }
        assertEquals(1, refunds().size)
        StartPath.rowsApart(refunds().single().parent.parent as RecyclerView)
        StartPath.screenshot(activity, File("target/job39-journal.png"))
        assertTrue(kinds().toString(), kinds().containsAll(listOf(KktOperationType.SHIFT_OPENING, KktOperationType.X_REPORT)))
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.menu.performIdentifierAction(R.id.menu_item_filters, 0)
        val filter = StartPath.waitForScreen<KktOperationsFilterFragment>(activity)
        val form = DataBindingUtil.getBinding<FragmentKktOperationsFilterBinding>(filter.requireView())!!
        val boxes = listOf(form.allCheckBox, form.shiftOpeningCheckBox, form.shiftClosingCheckBox, form.resultsReconciliationCheckBox,
            form.acceptingPaymentCheckBox, form.obvimexCheckBox, form.xReportCheckBox, form.cashierProfileCheckBox, form.checkOfdConnectionCheckBox)
        assertEquals(listOf("Все") + KktOperationType.values().map { it.description }, boxes.map { it.text.toString() })
        val window = filter.requireDialog().window!!.decorView.let { Rect(0, 0, it.width, it.height) }
        for (view in boxes + form.saveButton) assertTrue("${StartPath.box(view)} in $window", view.isShown && window.contains(StartPath.box(view)))
        StartPath.screenshot(filter, File("target/job39-filter.png"))
        for (box in listOf(form.allCheckBox, form.acceptingPaymentCheckBox, form.obvimexCheckBox)) StartPath.tap(filter, box)
        StartPath.tap(filter, form.saveButton)
        StartPath.waitForDestination(activity.navController, R.id.kktOperationsFragment)
        assertEquals(activity.getString(R.string.drawer_kkt_operations), toolbar.title)
        StartPath.navigationButton(activity) // waits for the app bar's ← shown over the journal
        StartPath.waitFor("the journal of the ticked kinds") { kinds().takeIf { it == listOf(KktOperationType.ACCEPTING_PAYMENT, KktOperationType.OBVIMEX) } }
        StartPath.screenshot(activity, File("target/job39-journal-filtered.png"))
        refunds().single().performClick()
        val refund = StartPath.waitForScreen<ReturnPaymentDialog>(activity)
        StartPath.screenshot(refund, File("target/job39-refund-dialog.png"))
        StartPath.tap(refund, DataBindingUtil.getBinding<DialogReturnPaymentBindingImpl>(refund.requireView())!!.actionButton)
        assertNotNull(StartPath.waitFor("the refund") { appJournal(KktOperationType.ACCEPTING_PAYMENT).firstOrNull { it.info?.startsWith("Возврат без чека") == true } })
        // The journal's ← goes up to the basket, not to the journal's filter nor to "Exit warning".
        StartPath.waitForDestination(activity.navController, R.id.kktOperationsFragment)
        StartPath.tap(activity, StartPath.navigationButton(activity))
        StartPath.waitForDestination(activity.navController, R.id.receiptsRetailFragment)
        StartPath.screenshot(activity, File("target/job39-journal-up.png"))
    }

    /** On the screens: the reports screen's goods report opens the period report, whose report of today's closed receipts (not the open one) the register prints. */
    @Test
    @Config(application = App::class)
    fun periodReportOfTodayIsPrintedOnTheRegister() {
        val printed = ArrayList<String>()
        onTheReportsScreenOfAnMsposRegister({ _, args -> synchronized(printed) { args?.filterIsInstance<String>()?.let { printed += it } } }) { reports, _ ->
            val receipts = AppComponent(appGraph).receiptsRepositoryProvider.get()
            val user = appGraph.userContext.get()
            runBlocking {
                for (total in listOf("250.00", "99.00")) receipts.createReceipt(ReceiptType.SALE, user.currentOrganization!!, user.currentTradeOject!!).also {
                    it.receipt.total = BigDecimal(total)
                    it.receipt.payments = mutableMapOf(PaymentType.CASH to BigDecimal(total))
                    if (total == "250.00") it.status = ReceiptStatus.CLOSED
                    receipts.saveReceipt(it)
                }
            }
            reports.binding.actionLayout.performClick()
            val form = StartPath.waitForScreen<PeriodReportFragment>(reports.requireActivity() as MainActivity).requireView()
            DataBindingUtil.getBinding<FragmentPeriodReportBinding>(form)!!.saveButton.performClick()
            val text = StartPath.waitFor("the printed report") { synchronized(printed) { printed.joinToString("\n").takeIf { "250.00" in it } } }
            assertFalse(text, "99.00" in text)
        }
    }

    /**
     * On the screens: the receipts history's send-report menu opens the export form; for the period "За период" from today
     * to today, each picked on its date field's first tap and shown there, with the KKM, vendor code, quantity and sum columns
     * ticked, its CSV holds a row for the line of today's fiscalised receipt.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun exportFromTheReceiptsHistoryWritesARowForTheFiscalisedReceiptsLine() = StartPath.onTheMainScreen { activity, _ ->
        fiscalisedTea(BigDecimal(2))
        StartPath.openFromDrawer<ReceiptsFragment>(activity, R.id.receiptsFragment)
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.send_report, 0)
        val form = DataBindingUtil.getBinding<FragmentReceiptSendReportBinding>(StartPath.waitForScreen<ReceiptSendReportFragment>(activity).requireView())!!
        StartPath.pickFromDropdown(form.emailLayout.editText!!, 0) // the period field: "За период"
        val today = DateUtils.getDateMonthYearFormat().format(Date())
        for (date in listOf(form.phoneInput, form.nameInput)) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) date.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StartPath.waitFor("the picked date shown") { date.text.toString().takeIf { it == today } }
        }
        for (column in listOf(form.checkBox3, form.checkBox12, form.checkBox7, form.checkBox10)) column.performClick()
        StartPath.screenshot(activity, File("target/export-period.png"))
        form.sendButton.performClick()
        val csv = File(activity.filesDir, "drivers9/receipts_report.csv")
        val rows = StartPath.waitFor("the CSV") { csv.takeIf { it.exists() }?.readText()?.trim()?.lines() }
        assertEquals(2, rows.size)
        assertTrue(rows[1], rows[1].startsWith("3;T-5;2"))
        assertTrue(rows[1], rows[1].substringAfterLast(";").startsWith("180"))
    }

    /** Today's fiscalised sale of the given quantity of tea (vendor code T-5, 90.00), on KKM 3. */
    private fun fiscalisedTea(quantity: BigDecimal) {
        val user = appGraph.userContext.get()
        val receipts = AppComponent(appGraph).receiptsRepositoryProvider.get()
        runBlocking {
            val db = appGraph.databaseProvider.get()
            db.calretecDao().insert(NomenclatureEntity(id = 5, organizationId = user.currentOrganization!!, vendorCode = "T-5", name = "Tea", sellingPrice = BigDecimal("90"),
                weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
            val sale = receipts.createReceipt(ReceiptType.SALE, user.currentOrganization!!, user.currentTradeOject!!)
            AppComponent.createDeviceRepository(AppComponent(appGraph)).addNomenclature(db.calretecDao().getById(5), ReceiptType.SALE, sale, quantity, foundEvent = {})
            receipts.getReceiptContainer(sale.id)!!.also {
                it.status = ReceiptStatus.CLOSED
                it.obvimexInfo = ObvimexInfo(OperationStatus.SUCCESS, kkmId = 3, fiscalInfo = FiscalInfo(ts = System.currentTimeMillis()))
                receipts.saveReceipt(it)
            }
        }
    }

    /** The same job: the report's mail goes to the one address typed, letter by letter, on the form, and to nothing typed on the way. */
    @Test
    @Config(application = App::class)
    fun exportMailGoesToTheAddressTypedOnTheForm() = StartPath.onTheMainScreen { activity, _ ->
        fiscalisedTea(BigDecimal(1))
        StartPath.openFromDrawer<ReceiptsFragment>(activity, R.id.receiptsFragment)
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.send_report, 0)
        val form = DataBindingUtil.getBinding<FragmentReceiptSendReportBinding>(StartPath.waitForScreen<ReceiptSendReportFragment>(activity).requireView())!!
        for (letter in "cashier@example.com") {
            form.emailInput.text!!.append(letter.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        form.sendButton.performClick()
        val mail = StartPath.waitFor("the report's mail") { shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) }
        assertEquals(listOf("cashier@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /**
     * On the screens: the EDO screen's tabs read their captions whole, each on one line, and a finger on one opens
     * its page; its pages show the backend's dashboard (its chart, laid out tall enough to see, scaled to the day's margin, which its
     * card shows, yesterday's margin beside it; each card's number under its caption), stock remainders by category, its sales by goods
     * (every row, under the period tabs' words, each read whole on one line; a finger on one chooses its period), and the organisation's purchase orders with their suppliers' names, from its partners
     * or its contractors.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun edoPagesShowTheRemaindersTheSalesAndTheSuppliersNames() = StartPath.onTheMainScreen(seed = { backend, org -> backend.seed(StringReader("""{"collections": {
            "organizations": [{"id": "org-2", "name": "Wholesale Ltd", "shortName": "Wholesale"}],
            "contractors": [{"id": 3, "organizationId": "$org", "shortName": "Dairy", "inn": "7700000001", "phone": "", "organizationPhone": "", "email": ""}],
            "global/purchase_orders": [{"organizationId": "$org", "providerId": "org-2", "orderType": "GLOBAL", "totalAmount": 1000},
                {"organizationId": "$org", "providerId": "3", "orderType": "LOCAL", "totalAmount": 250}],
            "global/categories": [{"id": 7, "organizationId": "$org", "name": "Dairy goods"}],
            "global/report/dashboard/report": [{"organizationId": "$org", "paymentStatistics": [], "report": {"margeAmount": 300}},
                {"organizationId": "$org", "created": ${System.currentTimeMillis() - 86_400_000}, "paymentStatistics": [], "report": {"margeAmount": 120}}],
            "global/report/stock": [{"organizationId": "$org", "reportList": [{"categoryId": 7, "totalPurchasePrice": 500, "inventory": 4}]}],
            "global/report/sales": [{"organizationId": "$org", "reportList": [{"nomenclatureId": 5, "nomenclatureName": "Kefir", "sellingPriceTotal": 300, "purchasePriceTotal": 200},
                {"nomenclatureId": 6, "nomenclatureName": "Ryazhenka", "sellingPriceTotal": 150, "purchasePriceTotal": 100}]}]}}""")) }) { activity, _ ->
        val edo = StartPath.openFromDrawer<EdoFragment>(activity, R.id.edoFragment)
        val pager = StartPath.firstOf<ViewPager2>(edo.requireView())
        fun shows(position: Int, page: Class<out Fragment>, vararg texts: String) {
            pager.currentItem = position
            val view = StartPath.waitFor("page $position") { edo.childFragmentManager.fragments.singleOrNull { page.isInstance(it) }?.view }
            assertNotNull(StartPath.waitFor("its texts") { StartPath.visibleTexts(view).takeIf { it.containsAll(texts.toList()) } })
        }
        val dashboard = StartPath.waitFor("the dashboard") { edo.childFragmentManager.fragments.filterIsInstance<DashBoardFragment>().singleOrNull()?.view }
        val chart = DataBindingUtil.getBinding<EdoDashboardBinding>(dashboard)!!.graphView
        // The chart draws its scale's labels, the top one at the largest value shown.
        val top = PriceFormat.formatIntCurrency(BigDecimal(300), null)
        StartPath.waitFor("the chart's scale") { ArrayList<String>().also { drawn -> chart.draw(object : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        }) }.takeIf { top in it } }
        assertEquals(listOf(0, 120, 300), DataBindingUtil.getBinding<EdoDashboardBinding>(dashboard)!!.dashboard.revenueCard.run { listOf(weekAgoSecond, yesterdaySecond, todaySecond) })
        StartPath.waitFor("the margin's card") { StartPath.visibleTexts(dashboard).takeIf { "300" in it } }
        // The four cards' numbers have their captions, and the chart its height.
        val captions = listOf(R.string.edo_dashboard_revenue, R.string.edo_dashboard_margin, R.string.edo_dashboard_receipts, R.string.edo_dashboard_average_receipt)
        StartPath.waitFor("the cards' captions") { StartPath.visibleTexts(dashboard).takeIf { it.containsAll(captions.map(activity::getString)) } }
        StartPath.waitFor("the chart laid out") { chart.takeIf { it.height > 0 } }
        StartPath.screenshot(activity, File("target/edo-dashboard.png"))
        // Each tab's caption reads whole on one line, and a finger on a tab opens its page.
        fun readWhole(tabs: TabLayout) {
            val captions = StartPath.waitFor("the tabs' captions") { (0 until tabs.tabCount).map { StartPath.firstOf<TextView>(tabs.getTabAt(it)!!.view) }.takeIf { all -> all.all { it.layout != null } } }
            assertTrue(captions.map { "${it.text}: ${it.lineCount}" }.toString(), captions.all { it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0 })
        }
        val tabs = StartPath.firstOf<TabLayout>(edo.requireView())
        readWhole(tabs)
        StartPath.tap(activity, tabs.getTabAt(1)!!.view)
        StartPath.waitFor("the remainder tab chosen") { pager.takeIf { it.currentItem == 1 && tabs.selectedTabPosition == 1 } }
        shows(1, RemainderFragment::class.java, "Dairy goods")
        StartPath.screenshot(activity, File("target/job56-edo-tabs.png"))
        // The sales page's period tabs have their words; its list shows both goods' rows.
        shows(2, SalesFragment::class.java, "Kefir", "Ryazhenka", *listOf(R.string.today, R.string.yesterday, R.string.week, R.string.edo_sales_month).map(activity::getString).toTypedArray())
        val sales = edo.childFragmentManager.fragments.single { it is SalesFragment }.requireView()
        StartPath.rowsApart(StartPath.firstOf<RecyclerView>(sales))
        StartPath.screenshot(activity, File("target/edo-sales.png"))
        // Its period tabs read whole too, and a finger on one chooses that period.
        val periods = StartPath.firstOf<TabLayout>(sales)
        readWhole(periods)
        StartPath.tap(activity, periods.getTabAt(1)!!.view)
        StartPath.waitFor("yesterday chosen") { periods.takeIf { it.selectedTabPosition == 1 } }
        // From yesterday's start until now: today's report, reloaded.
        StartPath.backgroundWorkEnded()
        StartPath.waitFor("the period's rows") { StartPath.visibleTexts(sales).takeIf { it.containsAll(listOf("Kefir", "Ryazhenka")) } }
        StartPath.screenshot(activity, File("target/job56-edo-sales-periods.png"))
        shows(3, EdoPurchaseOrdersFragment::class.java, "Wholesale", "Dairy")
        StartPath.screenshot(activity, File("target/job56-edo-last-tab.png"))
    }

    /** On a stand-in that holds no stock report: the remainder page shows its empty list, and no error. */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun edoRemainderPageIsEmptyWhereNoStockIsReported() = StartPath.onTheMainScreen { activity, _ ->
        val edo = StartPath.openFromDrawer<EdoFragment>(activity, R.id.edoFragment)
        StartPath.tap(activity, StartPath.firstOf<TabLayout>(edo.requireView()).getTabAt(1)!!.view)
        val page = StartPath.waitFor("the remainder page") { edo.childFragmentManager.fragments.filterIsInstance<RemainderFragment>().singleOrNull()?.takeIf { it.view != null } }
        val remainders = DataBindingUtil.getBinding<RemainderBinding>(page.requireView())!!
        // The load ends with the totals summed, or with an error shown over the screen.
        fun error() = StartPath.firstOrNull(activity.window.decorView) { it.id == com.google.android.material.R.id.snackbar_text } as TextView?
        StartPath.waitFor("the remainders loaded") { (page.viewModel.filterState.hint.isNotEmpty() || error() != null).takeIf { it } }
        StartPath.backgroundWorkEnded()
        assertNull(error()?.text)
        assertTrue(remainders.list.isShown)
        assertEquals(0, remainders.list.adapter?.itemCount ?: 0)
        StartPath.screenshot(activity, File("target/job58-edo-no-remainders.png"))
    }

    /** The statistics screen lists the goods groups; the documents screen sums a checked group's sales and returns over the period's closed receipts. */
    @Test
    fun groupStatisticsSumTheGroupsSalesAndReturnsOfThePeriodsClosedReceipts() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 20, organizationId = "org-1", name = "Drinks",
            weighted = false, grouped = true, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        db.calretecDao().insert(NomenclatureEntity(id = 21, organizationId = "org-1", name = "Tea", parentId = 20, sellingPrice = BigDecimal("90"),
            weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        db.calretecDao().insert(NomenclatureEntity(id = 22, organizationId = "org-1", name = "Bread", parentId = 30, sellingPrice = BigDecimal("40"),
            weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        receiptOf(ReceiptType.SALE, 21L to 2, 22L to 1, close = true)
        receiptOf(ReceiptType.SALE_RETURN, 21L to 1, close = true)
        receiptOf(ReceiptType.SALE, 21L to 5, close = false)
        Thread.sleep(5)
        // What choosing the organisation leaves in the context: the member's permissions.
        graph.userContext.permissions = BigInteger.ZERO

        val statistics = StatisticsGroupsViewModel(graph.userContext, graph.goods)
        val drinks = awaitValue(statistics.itemsLiveData)!!.flatMap { it.subItems }.single { it.name == "Drinks" }
        val documents = DocumentsViewModel(graph.context, graph.userContext, graph.organizations, graph.receipts, graph.goods,
            graph.workplaces, graph.receiptSessions)
        awaitValue(documents.groupsLiveData)
        assertEquals(2, documents.receiptContainers.size)

        documents.getGroupStatistic(drinks)
        with(documents.summary) {
            assertEquals(0, BigDecimal(2).compareTo(groupSellQuantity))
            assertEquals(0, BigDecimal(180).compareTo(groupSellSum))
            assertEquals(0, BigDecimal.ONE.compareTo(groupSellRefundQuantity))
            assertEquals(0, BigDecimal(90).compareTo(groupSellRefundSum))
        }
    }

    /** The printed report: each payment type's total takes off its expenses, as the grand total does. */
    @Test
    fun printedReportTakesEachPaymentTypesExpensesOffItsTotal() {
        val documents = DocumentsViewModel(graph.context, graph.userContext, graph.organizations, graph.receipts, graph.goods,
            graph.workplaces, graph.receiptSessions)
        awaitValue(documents.groupsLiveData)
        with(documents.summary) {
            income = BigDecimal(600); cashIncome = BigDecimal(600)
            refundIncome = BigDecimal(100); cashRefundIncome = BigDecimal(100)
            voidIncome = BigDecimal(50); cardIncome = BigDecimal(50)
            creditIncome = BigDecimal(20); certificateIncome = BigDecimal(20)
        }
        var text = ""
        documents.printReport(40) { text = it.text!! }
        val lines = text.lines().map { it.trim() }
        val total = lines.indexOfFirst { it.startsWith("ИТОГО") }
        assertTrue(lines[total], lines[total].endsWith("=470"))
        assertTrue(lines[total + 1], lines[total + 1].startsWith("НАЛИЧНЫМИ") && lines[total + 1].endsWith("=470"))
    }

    /**
     * On the screens: the reports screen's statistics open on the documents page, whose receipts table sums the period's
     * closed sales; the e-mail item hands those sums to a mail app.
     */
    @Test
    @Config(application = App::class)
    fun statisticsScreenShowsTheSumOfThePeriodsClosedSales() = StartPath.onTheMainScreen { activity, _ ->
        val user = appGraph.userContext.get()
        val receipts = AppComponent(appGraph).receiptsRepositoryProvider.get()
        runBlocking {
            receipts.createReceipt(ReceiptType.SALE, user.currentOrganization!!, user.currentTradeOject!!).also {
                it.receipt.total = BigDecimal("180.00")
                it.status = ReceiptStatus.CLOSED
                receipts.saveReceipt(it)
            }
        }
        Thread.sleep(5)
        StartPath.openFromDrawer<ReportsFragment>(activity, R.id.reportsFragment).binding.statisticsLayout.performClick()
        val statistics = StartPath.waitForScreen<StatisticsFragment>(activity).requireView()
        val texts = StartPath.waitFor("the sum") { StartPath.visibleTexts(statistics).takeIf { texts -> texts.any { it.startsWith("180") } } }
        assertTrue(texts.toString(), activity.getString(R.string.receipts_history_filter_receipt_type_sale) in texts)

        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_email, 0)
        val mail = StartPath.waitFor("the e-mail") { shadowOf(activity).nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        val income = mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines().first { it.startsWith("ПРИХОД = ") }
        assertTrue(income, income.startsWith("ПРИХОД = 180") && income.endsWith("Кол-во чеков = 1"))
    }

    private suspend fun receiptOf(type: ReceiptType, vararg lines: Pair<Long, Int>, close: Boolean) {
        val receipt = graph.receipts.createReceipt(type, "org-1", "to-1")
        for ((id, quantity) in lines) graph.goods.addNomenclature(db.calretecDao().getById(id), type, receipt, BigDecimal(quantity), foundEvent = {})
        if (close) graph.receipts.getReceiptContainer(receipt.id)!!.also { it.status = ReceiptStatus.CLOSED; graph.receipts.saveReceipt(it) }
    }

    /** The cash-out form opens on the withdrawal type, and its quick-amount buttons add up to the sum typed so far. */
    @Test
    fun cashOutFormAddsTheQuickAmountsToTheTypedSum() {
        val cash = IntroductionPaymentViewModel(graph.context, graph.receiptSessions, graph.tradeObjectes, graph.organizations, graph.orders,
            graph.kktOperations, SavedStateHandle(mapOf("isEntryCash" to false)))
        graph.idleUntil { cash.paymentData.selectedType == PayCashType.PAY.description }
        assertEquals(PayCashType.PAY.description, cash.paymentData.selectedType)

        cash.addAmount(500)
        cash.addAmount(100)
        assertEquals(0, BigDecimal(600).compareTo(BigDecimal(cash.paymentData.total)))
        cash.paymentData.total = "250.50"
        cash.addAmount(1000)
        assertEquals(0, BigDecimal("1250.50").compareTo(BigDecimal(cash.paymentData.total)))
    }

    /**
     * Opening the shift, cash in and out and closing the shift as a cashier does them on the reports screen with the KKM emulator: the open-shift dialog opens
     * the shift here and its copy on the backend (the emulator lists no reports: no X-report button); a typed sum is cashed
     * in and another cashed out on the cash in/out screen, whose first operation opens the emulator's own shift and journals
     * it; the close dialog warns of the cashier's online order, its cancel leaves the shift open, its confirm cancels the
     * order on the backend and closes the shift here and there.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cashierOpensTheShiftCashesInAndOutAndClosesItOnTheEmulator() {
        onTheReportsScreen(EMULATOR) { reports, activity ->
            val sessions = AppComponent(appGraph).receiptSessionsRepositoryProvider.get()
            val user = appGraph.userContext.get()
            fun onBackend() = runBlocking { ApiCallWrapper.safeApiCall { AppComponent(appGraph).receiptSessionApiProvider.get()
                .findLastReceiptSessionForOrganization(user.currentOrganization!!, user.deviceIdentifier!!).await() }.value }
            fun <T : Fragment> dialog(type: Class<T>) = StartPath.waitFor(type.simpleName) { screens(activity).fragments.filterIsInstance(type).singleOrNull()?.takeIf { it.view != null } }
            StartPath.waitFor("the closed shift") { reports.binding.openShiftLayout.takeIf { it.visibility == View.VISIBLE } }
            assertEquals(View.GONE, reports.binding.infoLayout.visibility)
            assertEquals(View.GONE, reports.binding.shiftLayout.visibility)

            reports.binding.openShiftLayout.performClick()
            val open = dialog(OpenShiftDialog::class.java)
            StartPath.tap(open, DataBindingUtil.getBinding<DialogOpenShiftBinding>(open.requireView())!!.closeButton)
            StartPath.waitFor("the open shift") { onBackend()?.takeIf { reports.binding.infoLayout.visibility == View.VISIBLE } }
            assertTrue(runBlocking { sessions.sessionIsOpen() })
            assertNull(onBackend()!!.closed)

            fun cash(type: PayCashType, sum: String) {
                reports.binding.queryLayout.performClick()
                val screen = StartPath.waitFor("the cash in/out screen") { screens(activity).primaryNavigationFragment as? IntroductionPaymentFragment }
                val form = StartPath.waitFor("its form") { screen.view?.let { DataBindingUtil.getBinding<PaymentBinding>(it) } }
                form.typeEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
                val types = ShadowPopupMenu.getLatestPopupMenu()
                shadowOf(types).onMenuItemClickListener.onMenuItemClick((0 until types.menu.size()).map { types.menu.getItem(it) }.single { it.title == type.description })
                StartPath.waitFor("the ${type.description} button") { form.submitButton.takeIf { it.text.toString() == type.description } }
                form.amountEdit.setText(sum)
                if (type == PayCashType.PAY) { // the quick-sum buttons read on one line; one, tapped, adds its sum to the typed one
                    StartPath.screenshot(activity, File("target/job37-cash-out.png"))
                    assertEquals(List(6) { 1 }, form.run { listOf(amount100Button, amount200Button, amount500Button, amount1000Button, amount2000Button, amount5000Button) }.map { it.lineCount })
                    StartPath.tap(activity, form.amount100Button)
                    StartPath.waitFor("the sum with 100") { form.amountEdit.text.toString().takeIf { it.isNotEmpty() && BigDecimal(it).compareTo(BigDecimal(300)) == 0 } }
                }
                form.submitButton.performClick()
                StartPath.waitFor("the reports screen") { (screens(activity).primaryNavigationFragment as? ReportsFragment)?.view }
            }
            cash(PayCashType.ENTRY, "1500.50")
            cash(PayCashType.PAY, "200")
            var emulatorShiftOpen = false
            activity.kkmService.execute({ ki, _ -> emulatorShiftOpen = ki.collectKkmState().shiftOpen }, { _, _ -> })
            graph.idleUntil { emulatorShiftOpen }
            assertTrue(emulatorShiftOpen)
            assertEquals(1, appJournal(KktOperationType.SHIFT_OPENING).size)

            // An online order the cashier has taken: the close dialog warns of it, its cancel leaves the shift open; its
            // confirm cancels the order on the backend and closes the shift.
            val orders = AppComponent(appGraph).onlineOrdersRepositoryProvider.get()
            runBlocking { orders.updateOrders(listOf(OnlineOrderContainer(OnlineOrder(id = 7, organizationId = user.currentOrganization!!,
                evneVexId = user.currentTradeOject!!, externalId = "A-7", deliveryType = DeliveryType.SELF, clientId = 3, responsiblePersonLogin = user.login,
                totalAmount = BigDecimal("90"), currentStatusType = OnlineOrderStatusType.DISTRIBUTED, size = 0), mutableListOf()))) }
            reports.binding.infoLayout.performClick()
            val closing = dialog(CloseShiftDialog::class.java)
            val warning = DataBindingUtil.getBinding<DialogCloseShiftBinding>(closing.requireView())!!
            StartPath.waitFor("the orders warning") { warning.messageText.takeIf { it.text.toString() == activity.getString(R.string.close_shift_dialog_check_orders) } }
            StartPath.tap(closing, warning.titleText)
            StartPath.waitFor("the dialog gone") { screens(activity).fragments.none { it is CloseShiftDialog }.takeIf { it } }
            assertTrue(runBlocking { sessions.sessionIsOpen() })
            Thread.sleep(1600) // the button takes one tap in 1.5 s
            reports.binding.infoLayout.performClick()
            dialog(CloseShiftDialog::class.java).let { StartPath.tap(it, DataBindingUtil.getBinding<DialogCloseShiftBinding>(it.requireView())!!.confirmButton) }
            StartPath.waitFor("the closed shift") { onBackend()?.closed?.takeIf { reports.binding.openShiftLayout.visibility == View.VISIBLE } }

            assertFalse(runBlocking { sessions.sessionIsOpen() })
            assertEquals(OnlineOrderStatusType.REFUSED, runBlocking { orders.loadOrderReporting(7) {} }!!.onlineOrder.currentStatusType)
            val stored = runBlocking { appGraph.databaseProvider.get().receiptSessionDao().findLatestSession(user.currentOrganization!!, user.deviceIdentifier!!) }!!
            assertEquals(ReceiptSessionSyncStatus.SYNCHRONIZED.code, stored.syncStatus)
            assertEquals(stored.externalId, onBackend()!!.id)
            // A second close finds no open shift.
            assertNull(runBlocking { sessions.closeSession {} })
        }
    }

    /**
     * From the reports screen (its panel is hidden in this build's layouts: the panel's own listener is tapped): the
     * profile screen shows the last visit, its arrival button marks the arrival on the backend and its departure button
     * the leaving, each journaled.
     */
    @Test
    @Config(application = App::class)
    fun cashierMarksArrivalAndDepartureOnTheProfileScreen() {
        onTheReportsScreen(EMULATOR) { reports, activity ->
            val visits = AppComponent(appGraph).visitApiProvider.get()
            val tradeObject = appGraph.userContext.get().currentTradeOject
            // Yesterday's visit, which the profile screen shows when it opens.
            runBlocking { visits.markArrivalTime(tradeObject).await(); visits.markLeavingTime(tradeObject).await() }
            fun lastVisit() = runBlocking { ApiCallWrapper.safeApiCall { visits.getLastVisit(tradeObject).await() }.getOrThrow() }

            reports.binding.titleLayout.performClick()
            val profile = StartPath.waitFor("the profile screen") { (screens(activity).primaryNavigationFragment as? UserProfileFragment)?.view }
            val screen = DataBindingUtil.getBinding<FragmentUserProfileBinding>(profile)!!
            StartPath.waitFor("the arrival button") { screen.trueButton.takeIf { it.isShown } }.performClick()
            StartPath.waitFor("the departure button") { screen.falseButton.takeIf { it.isShown } }
            assertNotNull(lastVisit().arrivalTime)
            assertNull(lastVisit().leavingTime)

            screen.falseButton.performClick()
            StartPath.waitFor("the leaving") { lastVisit().leavingTime }
            StartPath.waitFor("the journal") { appJournal(KktOperationType.CASHIER_PROFILE).takeIf { it.size == 2 } }
            assertNotNull(StartPath.waitFor("the departure time") { screen.endTimeText.takeIf { it.text.toString() != "--:--" } })
        }
    }

    /**
     * A departure mark that the backend refuses (the visit was closed elsewhere) shows the error on the profile screen,
     * which neither journals the mark nor shows a departure time.
     */
    @Test
    @Config(application = App::class)
    fun aDepartureMarkTheBackendRefusesIsShownAsAnErrorNotAsDone() {
        onTheReportsScreen(EMULATOR) { reports, activity ->
            val visits = AppComponent(appGraph).visitApiProvider.get()
            val tradeObject = appGraph.userContext.get().currentTradeOject
            runBlocking { visits.markArrivalTime(tradeObject).await() }

            reports.binding.titleLayout.performClick()
            val profile = StartPath.waitFor("the profile screen") { (screens(activity).primaryNavigationFragment as? UserProfileFragment)?.view }
            val screen = DataBindingUtil.getBinding<FragmentUserProfileBinding>(profile)!!
            StartPath.waitFor("the departure button") { screen.falseButton.takeIf { it.isShown } }
            runBlocking { visits.markLeavingTime(tradeObject).await() }

            screen.falseButton.performClick()
            assertEquals("Ошибка: No open visit", StartPath.waitFor("the error") { screen.viewModel!!.errorMessage.value }.content)
            assertTrue(appJournal(KktOperationType.CASHIER_PROFILE).isEmpty())
            assertEquals("--:--", screen.endTimeText.text.toString())
        }
    }

    /**
     * On the reports screen that the drawer opens, an MSPOS register reports an open shift and lists the X report;
     * the X-report button shows, a tap prints the X report on the register and journals it, and a report the register
     * refuses shows its error, journaled as failed.
     */
    @Test
    @Config(application = App::class)
    fun xReportFromTheReportsScreenPrintsOnTheRegisterAndIsJournaled() {
        val calls = ArrayList<String>()
        var outOfPaper = false
        onTheReportsScreenOfAnMsposRegister({ name, args ->
            synchronized(calls) { calls += name }
            // The service reports a failed call through the caller's callback.
            if (name == "PrintXReport" && outOfPaper) (args!![0] as IExceptionCallback).HandleException(3, "Нет бумаги", 0, "")
        }) { reports, xReports ->
            val screen = reports.binding
            // The register's shift is open: the screen offers closing it, and its report list gives the X-report button.
            graph.idleUntil { screen.infoLayout.visibility == View.VISIBLE && screen.shiftLayout.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, screen.infoLayout.visibility)
            assertEquals(View.GONE, screen.openShiftLayout.visibility)
            assertEquals(View.VISIBLE, screen.shiftLayout.visibility)

            screen.shiftLayout.performClick()
            graph.idleUntil { xReports().isNotEmpty() }
            assertTrue(calls.toString(), synchronized(calls) { "PrintXReport" in calls })
            assertNull(xReports().single().info)

            // A report the register refuses shows its error and is journaled as failed.
            outOfPaper = true
            Thread.sleep(1600) // the button takes one tap in 1.5 s
            screen.shiftLayout.performClick()
            graph.idleUntil { xReports().size == 2 }
            assertEquals("3:Нет бумаги", reports.viewModel.errorSnack.value!!.content.message)
            assertEquals("Ошибка. Не удалось напечатать отчёт", xReports().single { it.info != null }.info)
        }
    }

    /**
     * The print-by-FD dialog of the reports screen (its route, action_reportsFragment_to_printFdDialog; the
     * screen's layouts keep its panel hidden) hands the typed FD number back to the screen, which has the register
     * print that document from its archive, by the report id the register listed, and journals it.
     */
    @Test
    @Config(application = App::class)
    fun printingByFdNumberFromTheReportsScreensDialogPrintsTheDocumentFromTheRegistersArchive() {
        val printed = ArrayList<Any?>()
        onTheReportsScreenOfAnMsposRegister({ name, args -> if (name == "FNPrintDocFromArchive") synchronized(printed) { printed += args!![0] } }) { reports, xReports ->
            graph.idleUntil { ReportType.PRINT_BY_FD.title in reports.viewModel.reportValues }
            reports.findNavController().navigate(R.id.action_reportsFragment_to_printFdDialog)
            graph.idleUntil { reports.parentFragmentManager.fragments.any { it is PrintByFdDialog && it.view != null } }
            val dialog = reports.parentFragmentManager.fragments.single { it is PrintByFdDialog }
            val form = DataBindingUtil.getBinding<DialogPrintByFdBinding>(dialog.requireView())!!
            form.codeInput.setText("42")
            form.confirmButton.performClick()

            graph.idleUntil { xReports().isNotEmpty() }
            assertEquals(listOf<Any?>(42), synchronized(printed) { printed.toList() })
            assertNull(xReports().single().info)
        }
    }

    /**
     * The start: an MSPOS register over the stood-in fiscal-core service (StartPath.standInFiscalCore), on the reports screen of [onTheReportsScreen]; [test] gets the screen and the
     * journal's X-report rows.
     */
    private fun onTheReportsScreenOfAnMsposRegister(onCall: (String, Array<Any?>?) -> Unit,
                                                    test: (ReportsFragment, () -> List<KktOperationEntity>) -> Unit) {
        StartPath.standInFiscalCore(onCall = onCall)
        onTheReportsScreen(DeviceSetting(1, DeviceVendorInfo("MSPOS", "MSPOS", ""), "com.melrinia.cashdesk.desktop.plugin.kkm.mspos", emptyMap())) { reports, _ ->
            test(reports) { appJournal(KktOperationType.X_REPORT) }
        }
    }

    /**
     * Signed in on the app's own graph against the stand-in at its base_url (as MainScreenTest does), with the fiscal
     * register [kkm] connected as the device settings connect one, on the reports screen that the drawer opens; [test]
     * gets the screen and the activity. The activity ends with the test.
     */
    private fun onTheReportsScreen(kkm: DeviceSetting, test: (ReportsFragment, MainActivity) -> Unit) =
        StartPath.onTheMainScreen { activity, _ ->
            graph.idleUntil { activity.kkmBound }
            activity.kkmService.createConnection(StartPath.registeredKkm(kkm), activity) {}
            graph.idleUntil { activity.kkmService.kkmSetting != null }
            test(StartPath.openFromDrawer<ReportsFragment>(activity, R.id.reportsFragment), activity)
        }

    /**
     * Stands in the bank application that the Dataphone Alpha terminal binds (its IPaymentService): each call's transaction
     * code goes to [onCall], and every call (the state, the report, the session reset) is answered with an empty map, no error.
     */
    private fun standInAlphaPaymentService(onCall: (Int) -> Unit) {
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                onCall(code)
                reply?.writeNoException()
                reply?.writeMap(HashMap<Any, Any>())
                return true
            }
        }
        val bank = "com.dataphone.paylibservice.alphabank"
        StartPath.standInService(bank, "com.dataphone.paylibservice.aidl.alphabank.IPaymentService", "$bank.PaymentService", service)
    }

    /** The transaction code of the Alpha payment service's report (PaymentService.getReport). */
    private val ALPHA_REPORT = 2

    /** The KKM emulator plugin, as the device settings connect it. */
    private val EMULATOR = DeviceSetting(1, DeviceVendorInfo("emulator", "Эмулятор", null), "com.melrinia.cashdesk.desktop.plugin.kkm.emulator",
        mapOf("name" to "test"))

    /** The fragments of MainActivity's navigation host: its screen and its dialogs. */
    private fun screens(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager

    private val appGraph get() = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent

    /** The app's journal rows of [type] for the current organisation. */
    private fun appJournal(type: KktOperationType) = runBlocking {
        appGraph.databaseProvider.get().kktOperationDao().findByFilters(appGraph.userContext.get().currentOrganization!!, arrayOf(type), 0, Long.MAX_VALUE)
    }

    private suspend fun journal(type: KktOperationType) =
        db.kktOperationDao().findByFilters("org-1", arrayOf(type), 0, Long.MAX_VALUE)

    /** ReportsViewModel with the arguments of its ViewModelCBuilder entry. */
    private fun reportsViewModel(terminalShifts: TerminalShiftRepository) = ReportsViewModel(
        graph.context, graph.userContext, graph.devices, graph.plugins, graph.receiptSessions, db.receiptDao(), graph.tradeObjectes,
        graph.organizations, graph.orders,
        TareOpeningRepository(graph.retrofit.create(TareOpeningApi::class.java), db.kegOpeningDao(), graph.logger, graph.userContext, graph.goods),
        terminalShifts,
        ValvotraRepository(graph.context, graph.userContext, graph.retrofit.create(ValvotraApi::class.java), db.organizationPropertyDao(),
            db.valvotraOrderDao(), db.receiptDao(), graph.prefs),
        graph.kktOperations, graph.prefs, graph.logger
    )
}
