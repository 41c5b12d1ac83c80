package app.orders

import android.os.SystemClock
import android.graphics.Rect
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentLoyaltyClientsBindingImpl
import app.binding2.DialogOnlineOrderCancelDeliveryBindingImpl
import app.binding2.DialogOfflineCancellationBindingImpl
import app.binding2.DialogEmailEditBindingImpl
import app.binding2.DialogRestoreRefusedOrderBindingImpl
import app.binding2.DialogOnlineOrderCancelBindingImpl
import app.binding2.DialogOnlineOrderUntakeBinding
import app.orders.my.OrderListFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderDialog
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialog
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditDialog
import app.binding2.DialogLoyaltySaveBindingImpl
import app.binding2.FragmentEditLoyaltyClientBindingImpl
import app.binding2.DialogFindRouteSheetBinding
import app.binding2.DialogRouteSheetAssignBindingImpl
import app.binding2.DialogConfirmAcceptBoxesBinding
import app.binding2.ItemLayoutRouteSheetBindingImpl
import app.binding2.LoyaltyOnlineOrderBinding
import app.binding2.DialogOnlineOrderRestoreBindingImpl
import app.binding2.FragmentBoxesScanBindingImpl
import app.binding2.ScannerBinding
import app.binding2.DialogRefundBindingImpl
import app.binding2.DialogConfirmRefundBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundDialog
import android.view.inputmethod.EditorInfo
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.find.FindLorreRenDialog
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.scan.ScanLorreRenFragment
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.SolvaNexFragment
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.BoxesFragment
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.delete.ConfirmDeleteDialog
import app.binding2.DialogConfirmDeleteBoxesBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.confirm.ConfirmAcceptDialog
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.scan.BoxScanFragment
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import stub.backend.StubBackend
import app.binding2.FragmentAddLoyaltyClientBindingImpl
import app.di.AppComponent
import app.di.ApplicationComponent
import app.di.HiltAppBase
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsFragment
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragment
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.start.StartPath
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.Manifest
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import app.util.LocationFinder
import com.google.android.gms.maps.model.LatLng
import com.melrinia.cashdesk.android.activity.main.MainActivity
import okhttp3.Request
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.bradaRia.BradaRiaViewModel
import app.bradaRia.ok
import app.loyalty2.LoyaltyOnlineOrderViewModel
import app.loyalty2.UpdateDiscountJob
import app.loyalty2.updateOrder
import app.main.MainViewModel
import app.nav.restoreorder.RestoreOnlineOrderViewModel
import app.nav.restoreorder.restoreOnlineOrderCoroutine
import app.payment.amounts.PaymentAmountsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersMapViewModel
import app.repository.ContractorActivityFilter
import app.repository.LoyaltyRepository
import app.repository.NotificationRepository
import app.repository.ProfileRepository
import app.repository.ScannersRepository
import app.repository.SettingsRepository
import app.repository.UtmRepository
import app.server.AppModeManager
import app.server.EventBus
import app.server.ServerController
import app.server.StateHolder
import app.solvanex.boxes.BoxesViewModel
import app.solvanex.boxes.done
import buyer.screen.ScreenContentRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptExtendedType
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.utils.gson
import org.robolectric.Robolectric
import scan.loyalty.ScanLoyaltyAction
import scan.loyalty.ScanLoyaltyViewModel
import java.math.BigInteger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import l7.ItemConfirmAction
import l7.ItemViewModel
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import app.lorreren.find.FindLorreRenViewModel
import app.repository.SolvaNexRepository
import app.solvanex.LorreRenListViewModel
import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import java.io.StringReader
import app.repository.awaitValue
import app.check.viewmodel.EvdaVikViewModel
import app.check.viewmodel.deleteLogic
import app.util.AppSettings
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.fail
import app.repository.RepositoryGraph
import app.repository.updateOrders
import app.repository.loadOnlineOrderContainer
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import app.binding2.DialogPhoneEditBindingImpl
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.binding2.FragmentEditOnlineOrderBinding
import com.melrinia.cashdesk.android.core.utils.MathUtils
import app.binding2.FragmentReceiptItemBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import app.orders.edit.EditOnlineOrderViewModel
import app.orders.edit.processCalretecCoroutine
import app.binding2.DialogOnlineOrderGiveBinding
import app.binding2.OrderBinding
import app.binding2.DialogOnlineOrderTakeBindingImpl
import app.binding2.FragmentPaymentAmountsBinding
import app.binding2.DialogOnlineOrderCancelSubstatusBindingImpl
import app.hilt.base.FinishedOrdersFragment
import app.hilt.fragment3.UnassignedOrdersFragment
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import android.view.LayoutInflater
import app.binding2.DialogChooseOrderPaymentBindingImpl
import app.format.ItemAdapter
import payment.ItemList
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderProperties
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import kotlinx.coroutines.Dispatchers
import app.util.MoneyFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress

/**
 * Online-order, route-sheet and loyalty-client jobs (59-71): on the screens from MainActivity's drawer (the orders list, card,
 * take, release, e-mail and phone edits, edit, amounts, give, cancel (also offline), refund and restore dialogs, loyalty on an
 * order, the map, route sheets and their boxes, loyalty clients), and through the view models where the screens leave a path
 * out (late delivery, which nothing opens, marks on giving out, a found route sheet's assignment, the courier's location),
 * over the stand-in backend and the KKM emulator.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineOrdersJobsTest {
    private val graph = RepositoryGraph()
    private val orders = graph.orders
    private val db = graph.db

    private val mainStore = ViewModelStore()

    @After
    fun tearDown() {
        mainStore.clear()
        // The main view model's cancelled syncs finish on the main looper, so none is left holding the sessions' sync lock.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        graph.close()
    }

    /** A line of an order as the backend sends it (its original quantity is the quantity ordered). */
    private fun line(order: Long, n: Long, name: String, price: String, quantity: String = "1", subject: PaymentSubject? = null,
                     mark: MarkType? = null) = OnlineOrderItem(
        id = n, uuid = "i-$order-$n", onlineOrderId = order, description = name, price = BigDecimal(price), originalPrice = BigDecimal(price),
        discountedPrice = BigDecimal(price), vatValue = null, originalQuantity = BigDecimal(quantity), quantity = BigDecimal(quantity),
        paymentSubject = subject, markType = mark
    )

    /** An order of client Anna (by default one line of tea at 90), sent to the backend as the order service would hold it. */
    private suspend fun orderOnBackend(id: Long, status: OnlineOrderStatusType = OnlineOrderStatusType.DISTRIBUTED,
                                       lines: List<OnlineOrderItem> = listOf(line(id, 1, "Tea", "90")), boxes: List<String>? = null,
                                       into: OnlineOrdersRepository = orders, org: String = "org-1", trade: String = "to-1",
                                       prepaid: OnlineOrderPayment? = null, login: String? = null, sheet: Long? = null, delivery: DeliveryType = DeliveryType.SELF) {
        val order = OnlineOrder(
            id = id, organizationId = org, evneVexId = trade, externalId = "A-$id", deliveryType = delivery,
            clientId = 3, totalAmount = lines.fold(BigDecimal.ZERO) { sum, it -> sum + it.totalDiscounted }, currentStatusType = status,
            size = lines.size, boxNumbers = boxes, paid = prepaid != null, responsiblePersonLogin = login, lorreRenDocumentId = sheet
        )
        val client = Client(id = 3, organizationId = org, firstName = "Anna", phone = "79000000001", email = "anna@mail.test")
        assertTrue(into.updateOrders(listOf(OnlineOrderContainer(order, lines.toMutableList(), onlineOrderPayments = prepaid?.let { mutableListOf(it) },
            properties = OnlineOrderProperties(fullSettlement = true, prepayment = false, credit = false), client = client))).isSuccessful)
    }

    /** The screens' NavController, keeping the destinations opened (and, negated, those popped to). */
    private class Nav(context: Context) : NavController(context) {
        val moves = mutableListOf<Int>()
        val args = mutableListOf<Bundle?>()
        override fun navigate(resId: Int, args: Bundle?) { moves += resId; this.args += args }
        override fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean { moves += -destinationId; return true }
        override fun popBackStack(): Boolean { moves += 0; return true }
    }

    /** The activity's KKM service, connected to the KKM emulator as its settings screen connects a KKM. */
    private fun kkm(): KkmService {
        val kkm = (Robolectric.buildService(KkmService::class.java).create().startCommand(0, 1).get().onBind(Intent()) as KkmService.LocalBinder).getService()
        val connected = CountDownLatch(1)
        kkm.createConnection(DeviceSetting(id = 1, info = DeviceVendorInfo("emulator", "Эмулятор", null),
            artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", settings = mapOf("name" to "test")), kkm) { connected.countDown() }
        connected.await(10, TimeUnit.SECONDS)
        return kkm
    }

    /** The activity's MainViewModel as ViewModelCBuilder builds it, for a user signed in and synced. */
    private fun main(): MainViewModel {
        graph.userContext.lastSync = System.currentTimeMillis()
        graph.userContext.expiration = System.currentTimeMillis() + 3_600_000
        val backendApi = graph.retrofit.create(BackendApi::class.java)
        val settings = SettingsRepository(graph.prefs, db.placeholderDao(), graph.logger)
        val screens = ScreenContentRepository(graph.prefs, backendApi, graph.devices, graph.logger)
        val server = ServerController(graph.context, EventBus(), graph.userContext, settings, graph.devices,
            ProfileRepository(graph.context, db.userDao(), graph.logger, graph.retrofit.create(ProfileApi::class.java), graph.prefs),
            backendApi, AppModeManager(StateHolder(), settings), graph.organizations, graph.workplaces, graph.receipts, graph.crpt,
            graph.references, graph.prefs, screens, graph.goods,
            ScannersRepository(graph.retrofit.create(ScannerSettingsApi::class.java), db.scannerDao(), db.scannerSettingStepDao(), db.replaceSymbolsDao(), db.scannerImageDao()),
            ContractorActivityFilter(graph.context, graph.userContext, db.contractorDao()), graph.logger)
        return ViewModelProvider(mainStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(
                graph.context, graph.userContext, graph.devices, graph.receipts, graph.receiptSessions, graph.organizations, orders,
                graph.tradeObjectes, graph.workplaces, graph.crpt,
                NotificationRepository(graph.retrofit.create(NotificationApi::class.java), graph.userContext, db.readNotificationDao(), graph.logger),
                UtmRepository(db.utmDao(), graph.goods, graph.logger), graph.prefs, graph.logger, server, screens, graph.kktOperations
            ) as T
        })[MainViewModel::class.java]
    }

    private fun loyalty() = LoyaltyRepository(graph.retrofit.create(LoyaltyApi::class.java), db.loyaltyDao(), graph.logger)

    private fun amounts(receiptId: Long, orderId: Long) = PaymentAmountsViewModel(graph.context, graph.userContext, graph.receipts, orders,
        db.tradeObjectDao(), loyalty(), graph.workplaces, graph.prefs, db.organizationPropertyDao(), graph.logger,
        SavedStateHandle(mapOf("id" to receiptId, "orderId" to orderId)))


    /** The cancel dialog asks the system for a network with internet before it asks the backend. */
    private fun network(internet: Boolean) {
        val connectivity = graph.context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * A stored copy holding a completed payment (stored edited, as the card's e-mail, print and cancel paths store a paid
     * order) is not read in place of the backend's: the card follows the order as the backend has it.
     */
    @Test
    fun paidOrderIsReadAsTheBackendHasIt() = runBlocking {
        orderOnBackend(48, prepaid = OnlineOrderPayment(id = 2, onlineOrderId = 48, calculationMethod = CalculationMethod.PREPAY_FULL,
            total = BigDecimal("90"), isPaid = true, paymentCompleted = true))
        val stored = orders.loadOrderById(48)
        orders.saveOrder(stored, stored.edited())
        orders.give(48)
        assertEquals(OnlineOrderStatusType.ISSUED, orders.loadOrderReporting(48) {}!!.onlineOrder.currentStatusType)
    }

    /** The cashier's second page of orders without a page size starts after the first 150. */
    @Test
    fun secondPageOfMyOrdersWithoutASizeStartsAfterTheFirst150() = runBlocking {
        for (id in 1L..151L) orderOnBackend(id, login = "79001234567")
        assertEquals(1, orders.loadOnlineOrders("org-1", null, 2, { fail(it) }, {}).items.size)
    }

    /** The courier's route sheets come from the backend into the list as it opens; a sheet found by its number is kept as found through the list's sync and listed, and can be taken. */
    @Test
    fun courierSeesHisRouteSheetsAndOneFoundByItsNumber() = runBlocking {
        val member = db.organizationsMemberDao().getMember(7, "org-1")!!
        db.tradeObjectMemberDao().insert(EvneVexMemberEntity(userId = 7, organizationMemberId = member.id, evneVexId = "to-1"))
        val now = System.currentTimeMillis()
        fun sheet(id: Long, status: String, courier: Long) = """{"id": $id, "items": [], "document": {"id": $id, "organizationId": "org-1",
            "evneVexId": "to-1", "documentNumber": "RS-$id", "documentDate": $now, "priority": "NORMAL", "status": "$status", "courierUserId": $courier,
            "ordersCount": 0, "amount": 0, "firstDeliveryTime": $now, "lastDeliveryTime": $now}}"""
        graph.backend.seed(StringReader("""{"collections": {"route_sheet_document": [${sheet(31, "DISTRIBUTED", 7)}, ${sheet(32, "FINISHED", 8)}]}}"""))
        val api = graph.retrofit.create(SolvaNexApi::class.java)
        val list = LorreRenListViewModel(graph.userContext, SolvaNexRepository(api, db.routeSheetDao(), graph.logger), graph.organizations,
            db.routeSheetDao(), api, orders)
        assertEquals(listOf("RS-31"), awaitValue(list.routeSheetRows) { it.isNotEmpty() }!!.map { it.container.document.documentNumber })
        assertNull(list.errorMessage.value?.content)
        assertNotNull(db.routeSheetDao().getById(31))

        val find = FindLorreRenViewModel(graph.context, graph.userContext, db.routeSheetDao(), api)
        find.state.query = "RS-32"
        find.find()
        awaitValue(find.resultDataView)
        assertEquals(FlowType.FOUND, db.routeSheetDao().getById(32)!!.document.flowType)
        list.refreshSolvaNex()
        assertEquals(listOf("RS-31", "RS-32"), awaitValue(list.routeSheetRows) { it.size == 2 }!!.map { it.container.document.documentNumber }.sorted())

        // Taking the found sheet: the backend makes the signed-in courier its courier, and the stored sheet follows.
        val assign = ItemViewModel(graph.context, SavedStateHandle(mapOf("id" to 32L)), graph.userContext, db.routeSheetDao(),
            SolvaNexRepository(api, db.routeSheetDao(), graph.logger))
        ItemConfirmAction(assign).invoke()
        awaitValue(assign.finishedEvent)
        val courier = db.routeSheetDao().getById(32)!!.document.courierUserId
        assertNotEquals(8L, courier)
        assertEquals(ApiCallWrapper.safeApiCall { api.getRouteSheet(32).await() }.getOrThrow().document.courierUserId, courier)
    }

    /** The amounts of an order are refused when a full payment is short of the total, or a credit covers it all. */
    @Test
    fun shortFullPaymentAndWholeCreditAreRefused() = runBlocking {
        orderOnBackend(51)
        orders.loadOrderById(51)
        graph.userContext.permissions = BigInteger.ZERO.setBit(28).setBit(57)
        for ((action, cash, error) in listOf(
            Triple(OrderAction.FULL_PAYMENT, "50,00", R.string.summ_error_small),
            Triple(OrderAction.CREDIT, "90,00", R.string.summ_error_equals_or_more_than_total)
        )) {
            graph.receipts.cancelReceiptsForOrder(51)
            val receipt = graph.receipts.createReceiptFromOrder(51, graph.userContext, action, graph.prefs)
            val pay = amounts(receipt.id, 51)
            awaitValue(pay.loadedLiveData) { it }
            pay.amountsState.total = TaxSystem.COMMON.description
            pay.amountsState.setCashAmount(cash)
            pay.amountsState.setCardAmount(null)
            pay.onPayClick(View(graph.context), false)
            assertEquals(graph.context.getString(error), awaitValue(pay.errorMessage)?.getContentIfNotHandled())
            assertNull(pay.submitLiveData.value)
        }
    }

    /**
     * The payments to choose for an order's return show its cash payments as one of their sum (100 and 50 as 150) each time the
     * list is bound to the same order, as when the dialog's view is made again for its kept view model; the order keeps its payments.
     */
    @Test
    fun cashPaymentsToChooseShowTheirSumEachTimeTheListIsBound() = runBlocking {
        fun cash(id: Long, total: String) = OnlineOrderPayment(id = id, onlineOrderId = 72, total = BigDecimal(total),
            paymentMethod = OnlineOrderPaymentMethod.CASH, isPaid = false, paymentCompleted = false)
        orderOnBackend(72)
        val order = orders.loadOrderReporting(72) {}!!
        assertTrue(orders.updateOrders(listOf(order.copy(onlineOrderPayments = mutableListOf(cash(1, "100"), cash(2, "50"))))).isSuccessful)
        val payments = ItemList(orders, SavedStateHandle(mapOf("id" to 72L)))
        val loaded = awaitValue(payments.orderLiveData)!!
        repeat(2) {
            val binding = DataBindingUtil.inflate<DialogChooseOrderPaymentBindingImpl>(LayoutInflater.from(graph.context),
                R.layout.dialog_choose_order_payment, null, false)
            binding.setItems(payments)
            binding.executePendingBindings()
            val shown = (binding.listView.adapter as ItemAdapter).items.map { (it as payment.ItemViewModel).item }
            assertEquals(0, BigDecimal("150").compareTo(shown.single().total))
        }
        assertEquals(listOf(0, 0), loaded.onlineOrderPayments!!.zip(listOf("100", "50")) { p, sum -> p.total!!.compareTo(BigDecimal(sum)) })
    }

    /** Goods priced 0.00 picked for an order take the price the picker hands over, as goods priced 0 do. */
    @Test
    fun goodsPricedZeroWithCentsTakeThePickedPriceOnTheOrder() = runBlocking {
        orderOnBackend(68)
        db.calretecDao().insert(NomenclatureEntity(id = 5, organizationId = "org-1", name = "Bag", sellingPrice = BigDecimal("0.00"),
            weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        val edit = EditOnlineOrderViewModel(graph.context, graph.userContext, orders, graph.receipts, graph.goods,
            MsposRepository(graph.context, graph.logger), SavedStateHandle(mapOf("id" to 68L)))
        awaitValue(edit.order)
        edit.processCalretecCoroutine(CalretecDataWrapper(mapOf(5L to NomenclatureData(5, "Bag", price = BigDecimal("15"), quantity = BigDecimal.ONE))))
        assertEquals(0, BigDecimal("15").compareTo(edit.order.value!!.onlineOrderItems.single { it.nomenclatureId == 5L }.price))
    }

    /** A total typed for an order line whose 100 % discount takes its whole price gives quantity 0 instead of a division by zero. */
    @Test
    fun totalTypedForALineDiscountedToZeroGivesQuantityZero() {
        val line = ReceiptItemViewData()
        line.discount = "100"
        line.quantity = "2"
        line.price = "200"
        line.currentFocus = ReceiptItemViewData.CurrentFocus.TOTAL
        line.total = "100"
        assertEquals(PriceFormat.formatQuantity(BigDecimal.ZERO), line.quantity)
    }

    private fun appGraph() = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent

    private fun appComponent() = AppComponent(appGraph())

    private fun until(what: String, done: () -> Boolean) = StartPath.waitFor(what) { done().takeIf { it } }

    /** Chooses the order card's menu item titled [title], once the card's menu offers it. */
    private fun chooseOnTheCard(activity: MainActivity, title: Int) {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction(StartPath.waitFor("the menu's ${activity.getString(title)}") { menu.children.firstOrNull { it.title.toString() == activity.getString(title) } }.itemId, 0)
    }

    private fun permissions(vararg granted: Permission) = granted.fold(BigInteger.ZERO) { bits, it -> bits.setBit(it.code) }

    /**
     * On the screens: the drawer's loyalty clients; the add button's form takes the typed name, phone and e-mail and a card
     * number the backend generates, and saves the client with that card.
     */
    @Test
    @Config(application = App::class)
    fun loyaltyClientIsAddedOnTheScreensWithAGeneratedCard() {
        StartPath.onTheMainScreen(permissions(Permission.LOYALTY_STANDART)) { activity, _ ->
            val loyalty = appComponent().loyaltyRepositoryProvider.get()
            val org = appGraph().userContext.get().currentOrganization!!
            val clients = StartPath.openFromDrawer<LoyaltyClientsFragment>(activity, R.id.loyaltyClientsFragment)
            DataBindingUtil.getBinding<FragmentLoyaltyClientsBindingImpl>(clients.requireView())!!.fab.performClick()

            val form = DataBindingUtil.getBinding<FragmentAddLoyaltyClientBindingImpl>(StartPath.waitForScreen<AddLoyaltyClientFragment>(activity).requireView())!!
            form.editText5.setText("Ivanova")
            form.editText4.setText("Maria")
            form.editText7.setText("+79005550000")
            form.editText3.setText("maria@mail.test")
            form.statusText.performClick()
            until("the generated card number") { form.cardNumberInput.text.toString().isNotEmpty() }
            val firstCard = form.cardNumberInput.text.toString()
            form.submitButton.performClick()
            StartPath.waitForScreen<LoyaltyClientsFragment>(activity)
            val client = runBlocking { loyalty.searchLoyaltyCards("Ivanova", org) {} }!!.single()
            assertEquals(listOf("Maria", "79005550000"), listOf(client.firstName, client.phone))
            assertEquals(listOf(firstCard), runBlocking { loyalty.getLoyaltyHistory(client.id!!, org) {} }!!.map { it.loyaltyCard.cardNumber })
        }
    }

    /**
     * On the screens: a client found by the loyalty clients' search opens on its edit screen, whose button gets a card
     * number from the backend; saving issues that card to the client.
     */
    @Test
    @Config(application = App::class)
    fun loyaltyClientFoundByNameGetsAGeneratedCardOnItsEditScreen() {
        var clientId = 0L
        StartPath.onTheMainScreen(permissions(Permission.LOYALTY_STANDART), seed = { _, org -> clientId = runBlocking {
            appComponent().loyaltyRepositoryProvider.get().getClientLoyaltyId(Client(organizationId = org, firstName = "Maria", lastName = "Ivanova", phone = "79005550000")) {}
        }!! }) { activity, _ ->
            val org = appGraph().userContext.get().currentOrganization!!
            val clients = StartPath.openFromDrawer<LoyaltyClientsFragment>(activity, R.id.loyaltyClientsFragment)
            StartPath.waitFor("the search field") { runCatching { clients.searchView }.getOrNull() }.setQuery("Ivanova", false)
            // The search starts 600 ms after the typing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val rows = DataBindingUtil.getBinding<FragmentLoyaltyClientsBindingImpl>(clients.requireView())!!.recyclerView
            StartPath.waitFor("the client") { rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()

            val form = DataBindingUtil.getBinding<FragmentEditLoyaltyClientBindingImpl>(StartPath.waitForScreen<EditLoyaltyClientFragment>(activity).requireView())!!
            form.button.performClick()
            until("the generated card number") { form.nameInput.text.toString().isNotEmpty() }
            val card = form.nameInput.text.toString()
            form.saveButton.performClick()
            until("the issued card") { runBlocking { appComponent().loyaltyRepositoryProvider.get().getLoyaltyHistory(clientId, org) {} }
                ?.map { it.loyaltyCard.cardNumber } == listOf(card) }
        }
    }

    /** On the screens: a name the loyalty clients' search does not find shows the "not found" note above the list. */
    @Test
    @Config(application = App::class)
    fun loyaltyClientsSearchShowsTheNoteWhenNothingIsFound() {
        StartPath.onTheMainScreen(permissions(Permission.LOYALTY_STANDART)) { activity, _ ->
            val clients = StartPath.openFromDrawer<LoyaltyClientsFragment>(activity, R.id.loyaltyClientsFragment)
            StartPath.waitFor("the search field") { runCatching { clients.searchView }.getOrNull() }.setQuery("Petrova", false)
            // The search starts 600 ms after the typing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val title = DataBindingUtil.getBinding<FragmentLoyaltyClientsBindingImpl>(clients.requireView())!!.titleView
            val note = activity.getString(R.string.client_not_found)
            StartPath.waitFor<String>("the not-found note") { title.text.toString().takeIf { it == note } }
        }
    }

    /** An order of the signed-in user's organisation and trade object on the screens' stand-in, sent through the app's repository. */
    private fun orderOnScreens(id: Long, status: OnlineOrderStatusType, prepaid: OnlineOrderPayment? = null, boxes: List<String>? = null, login: String? = null,
                               sheet: Long? = null, lines: List<OnlineOrderItem> = listOf(line(id, 1, "Tea", "90")), delivery: DeliveryType = DeliveryType.SELF) = runBlocking {
        val user = appGraph().userContext.get()
        orderOnBackend(id, status, lines = lines, boxes = boxes, into = appComponent().onlineOrdersRepositoryProvider.get(), org = user.currentOrganization!!,
            trade = user.currentTradeOject!!, prepaid = prepaid, login = login, sheet = sheet, delivery = delivery)
    }

    private fun orderOnScreensBackend(id: Long) = runBlocking {
        ApiCallWrapper.safeApiCall { appComponent().onlineOrdersRepositoryProvider.get().loadOnlineOrderContainer(id) }.getOrThrow()
    }

    /** The drawer's online orders: their new orders' tab lists the one open order, whose row opens its card. */
    private fun newOrderCard(activity: MainActivity): OrderBinding {
        val list = StartPath.openFromDrawer<OnlineOrdersFragment>(activity, R.id.onlineOrdersFragment)
        list.binding.tabs.getTabAt(1)!!.select()
        val rows = StartPath.waitFor("the new orders") { list.childFragmentManager.fragments.filterIsInstance<UnassignedOrdersFragment>()
            .firstOrNull()?.binding?.itemList?.takeIf { it.findViewHolderForAdapterPosition(0) != null } }
        assertEquals(1, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return DataBindingUtil.getBinding(StartPath.waitForScreen<OnlineOrderFragment>(activity).requireView())!!
    }

    /** The trade object's one tax system, as the organisations' sync stores it, and the KKM emulator connected as the device settings connect it. */
    private fun emulatorKkm(activity: MainActivity) = StartPath.readyToSell(activity, DeviceSetting(1, DeviceVendorInfo("emulator", "Эмулятор", null),
        "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", mapOf("name" to "test")))

    /**
     * On the screens: the new orders' tab lists the open order (not an issued one); its card takes it to
     * work, and its full payment in cash on the amounts screen is fiscalised on the KKM emulator and reaches the order, which the
     * backend then answers as paid.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newOrderIsTakenToWorkPaidInCashAndFiscalisedOnTheScreens() {
        StartPath.onTheMainScreen(seed = { _, _ -> orderOnScreens(50, OnlineOrderStatusType.ACCEPTED); orderOnScreens(51, OnlineOrderStatusType.ISSUED) }) { activity, _ ->
            val db = appGraph().databaseProvider.get()
            emulatorKkm(activity)
            val card = newOrderCard(activity)
            until("the take button") { card.retryButton.isShown }
            card.retryButton.performClick()
            val take = StartPath.waitForScreen<TakeOnlineOrderDialog>(activity)
            val takeButtons = DataBindingUtil.getBinding<DialogOnlineOrderTakeBindingImpl>(take.requireView())!!
            StartPath.asksAboveItsButtons(take, R.string.take_order_question, "job61-take-dialog", takeButtons.messageText, takeButtons.actionButton)
            StartPath.tap(take, takeButtons.actionButton)
            until("the full payment button") { card.confirmButton.isShown }
            assertEquals(OnlineOrderStatusType.DISTRIBUTED, orderOnScreensBackend(50).onlineOrder.currentStatusType)

            card.confirmButton.performClick()
            // The amounts screen: the cash field's button puts the whole total in cash, and pay goes on to the fiscal register.
            val amounts = DataBindingUtil.getBinding<FragmentPaymentAmountsBinding>(StartPath.waitForScreen<PaymentAmountsFragment>(activity).requireView())!!
            until("the pay button") { amounts.saveButton.isEnabled }
            amounts.cancelButton.performClick()
            amounts.saveButton.performClick()
            val sale = StartPath.waitFor("the fiscalised sale") { runBlocking(Dispatchers.IO) { db.receiptDao().findByOnlineOrderId(50) }?.takeIf { it.status == ReceiptStatus.CLOSED } }
            assertEquals(0, BigDecimal("90").compareTo(sale.receipt.payments[PaymentType.CASH]))
            assertEquals(0, BigDecimal("90").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))
            until("the sale on the order") { orderOnScreensBackend(50).onlineOrderReceipts.orEmpty().map { it.receiptType } == listOf(ReceiptExtendedType.SALE) }
            until("the paid order") { orderOnScreensBackend(50).onlineOrder.paid == true }
            val paid = newOrderCard(activity).root
            // "To pay" and the amount apart.
            until("the reopened card read paid") { StartPath.visibleTexts(paid).any { it.startsWith(activity.getString(R.string.to_pay)) && it.endsWith(" " + MoneyFormatter.formatMoney(BigDecimal.ZERO)) } }
            StartPath.screenshot(activity, File("target/job63-paid-order.png"))
        }
    }

    /**
     * An order taken to work whose only line is at quantity 0.000, a zero carried with a scale, is refused as empty when its full
     * payment is tapped on its card.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun orderWhoseLineIsAtZeroWithAScaleIsRefusedAsEmpty() {
        StartPath.onTheMainScreen(seed = { _, _ -> orderOnScreens(71, OnlineOrderStatusType.ACCEPTED, lines = listOf(line(71, 1, "Tea", "90", quantity = "0.000"))) }) { activity, _ ->
            val card = newOrderCard(activity)
            until("the take button") { card.retryButton.isShown }
            card.retryButton.performClick()
            val take = StartPath.waitForScreen<TakeOnlineOrderDialog>(activity)
            StartPath.tap(take, DataBindingUtil.getBinding<DialogOnlineOrderTakeBindingImpl>(take.requireView())!!.actionButton)
            until("the full payment button") { card.confirmButton.isShown }
            val order = ViewModelProvider(StartPath.waitForScreen<OnlineOrderFragment>(activity))[OnlineOrderViewModel::class.java]
            card.confirmButton.performClick()
            until("the empty order's error") { order.errorMessage.value?.content == activity.getString(R.string.error_empty_order) }
        }
    }

    /**
     * On the screens: a prepaid order given out from its card (the give dialog's yes) gets a sale receipt closed without
     * the KKM, sent with the order, and the order is given out (ISSUED) on the backend.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun prepaidOrderIsGivenOutFromItsCard() {
        val prepaid = OnlineOrderPayment(id = 1, onlineOrderId = 52, calculationMethod = CalculationMethod.PREPAY_FULL, total = BigDecimal("90"),
            isPaid = true, paymentCompleted = true)
        StartPath.onTheMainScreen(seed = { _, _ -> orderOnScreens(52, OnlineOrderStatusType.DISTRIBUTED, prepaid) }) { activity, _ ->
            appGraph().userContext.get().properties[StringPref.PREPAID_ONLINE_ORDER_ACTION.key] = "1"
            val card = newOrderCard(activity)
            until("the give-out button") { card.editButton.isShown }
            card.editButton.performClick()
            val give = StartPath.waitForScreen<GiveOnlineOrderDialog>(activity)
            val giveButtons = DataBindingUtil.getBinding<DialogOnlineOrderGiveBinding>(give.requireView())!!
            StartPath.asksAboveItsButtons(give, R.string.give_out, "job64-give-dialog", giveButtons.titleView, giveButtons.actionButton)
            StartPath.tap(give, giveButtons.actionButton)
            val db = appGraph().databaseProvider.get()
            val given = StartPath.waitFor("the sent receipt") { runBlocking(Dispatchers.IO) { db.receiptDao().findByOnlineOrderId(52) }?.takeIf { it.syncStatus == SyncStatus.SYNCED } }
            assertEquals(listOf(ReceiptType.SALE, ReceiptStatus.CLOSED), listOf(given.receipt.type, given.status))
            assertEquals(0, BigDecimal("90").compareTo(given.obvimexInfo!!.fiscalInfo!!.amount))
            assertEquals(listOf(ReceiptExtendedType.SALE), orderOnScreensBackend(52).onlineOrderReceipts!!.map { it.receiptType })
            until("the issued order") { orderOnScreensBackend(52).onlineOrder.currentStatusType == OnlineOrderStatusType.ISSUED }
        }
    }

    /**
     * On the screens: the card's cancel delivery asks so and closes on its Отмена; its OK sends the order back to accepted and
     * the open card reads so, taken to work again from there; the card's cancel opens the refusal
     * reasons; until one is chosen the dialog offers no cancel, and with the chosen one the order is refused on the backend with it.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun orderIsCancelledFromItsCardWithTheChosenReason() {
        StartPath.onTheMainScreen(permissions(Permission.ONLINE_ORDERS_STATUS_EDIT, Permission.ONLINE_ORDERS_REJECTION), seed = { _, org ->
            orderOnScreens(53, OnlineOrderStatusType.DISTRIBUTED)
            runBlocking { appGraph().databaseProvider.get().onlineOrderSubStatusDao().insert(OnlineOrderSubStatusEntity(5, org, OnlineOrderStatusType.REFUSED, "No answer")) }
        }) { activity, _ ->
            network(internet = true)
            val card = newOrderCard(activity)
            // The card's cancel delivery asks so above its comment field and its buttons; its Отмена goes back to the card.
            chooseOnTheCard(activity, R.string.menu_order_cancel_delivery)
            val delivery = StartPath.waitForScreen<CancelDeliveryOnlineOrderDialog>(activity)
            val deliveryForm = DataBindingUtil.getBinding<DialogOnlineOrderCancelDeliveryBindingImpl>(delivery.requireView())!!
            StartPath.asksAboveItsButtons(delivery, R.string.menu_order_cancel_delivery, "job65-cancel-delivery-dialog", deliveryForm.titleView, deliveryForm.submitButton, field = deliveryForm.inputField)
            StartPath.tap(delivery, deliveryForm.titleView)
            until("the cancel delivery closed") { !delivery.isAdded }
            // Its OK: the open card reloads the accepted order, offers its take instead of the payment and no longer the cancel delivery.
            chooseOnTheCard(activity, R.string.menu_order_cancel_delivery)
            val done = StartPath.waitForScreen<CancelDeliveryOnlineOrderDialog>(activity)
            StartPath.tap(done, DataBindingUtil.getBinding<DialogOnlineOrderCancelDeliveryBindingImpl>(done.requireView())!!.apply { inputField.setText("Moved") }.submitButton)
            val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
            until("the card read accepted") { activity.supportActionBar?.subtitle == OnlineOrderStatusType.ACCEPTED.description && card.retryButton.isShown
                && !card.confirmButton.isShown && menu.children.none { it.title.toString() == activity.getString(R.string.menu_order_cancel_delivery) } }
            StartPath.screenshot(activity, File("target/job65-card-after-cancel-delivery.png"))
            StartPath.tap(activity, card.retryButton)
            val take = StartPath.waitForScreen<TakeOnlineOrderDialog>(activity)
            StartPath.tap(take, DataBindingUtil.getBinding<DialogOnlineOrderTakeBindingImpl>(take.requireView())!!.actionButton)
            chooseOnTheCard(activity, R.string.menu_order_cancel)
            val dialog = StartPath.waitForScreen<CancelOrderSubStatusDialog>(activity).requireView()
            val confirm = DataBindingUtil.getBinding<DialogOnlineOrderCancelSubstatusBindingImpl>(dialog)!!.actionButton
            val reason = StartPath.waitFor("the reasons") { StartPath.firstOrNull(dialog) { it is TextView && it.text.toString() == "No answer" } }
            assertEquals(View.GONE, confirm.visibility)
            reason.performClick()
            until("the cancel button") { confirm.isShown }
            confirm.performClick()
            until("the refused order") { orderOnScreensBackend(53).onlineOrder.run { currentStatusType == OnlineOrderStatusType.REFUSED && substatusId == 5L } }
        }
    }

    /**
     * On the screens: the card of a refused order, opened from the cashier's finished orders, offers its restore; the restore
     * dialog asks so above its comment field and its buttons, and its yes with the typed comment puts the order back into work;
     * back in the orders list, the finished orders' tab no longer lists it.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun refusedOrderIsRestoredFromItsCard() {
        StartPath.onTheMainScreen(permissions(Permission.ONLINE_ORDERS_STATUS_EDIT), seed = { _, _ -> orderOnScreens(53, OnlineOrderStatusType.REFUSED, login = "79001234567") }) { activity, _ ->
            network(internet = true)
            val list = StartPath.openFromDrawer<OnlineOrdersFragment>(activity, R.id.onlineOrdersFragment)
            list.binding.tabs.getTabAt(2)!!.select()
            StartPath.waitFor("the finished order") { list.childFragmentManager.fragments.filterIsInstance<FinishedOrdersFragment>().firstOrNull()?.view
                ?.let { StartPath.firstOf<RecyclerView>(it).findViewHolderForAdapterPosition(0) } }.itemView.performClick()
            StartPath.waitForScreen<OnlineOrderFragment>(activity)
            chooseOnTheCard(activity, R.string.menu_order_restore_refused_order)
            val restore = StartPath.waitForScreen<RestoreRefusedOrderDialog>(activity)
            val form = DataBindingUtil.getBinding<DialogRestoreRefusedOrderBindingImpl>(restore.requireView())!!
            StartPath.asksAboveItsButtons(restore, R.string.menu_order_restore_refused_order, "job66-restore-refused-dialog", form.titleText, form.confirmButton, field = form.codeInput)
            form.codeInput.setText("Asked again")
            StartPath.tap(restore, form.confirmButton)
            until("the restored order") { orderOnScreensBackend(53).onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED }
            // The open card reloads, reads the order in work under its number and offers its cancel instead of the restore.
            val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
            until("the card read restored") { activity.supportActionBar?.run { title == "A-53" && subtitle == OnlineOrderStatusType.DISTRIBUTED.description } == true
                && menu.children.map { it.title.toString() }.toList().let { activity.getString(R.string.menu_order_cancel) in it && activity.getString(R.string.menu_order_restore_refused_order) !in it } }
            StartPath.screenshot(activity, File("target/job71-restored-order-card.png"))
            // Back (the card's ←) in the orders list, the finished orders' tab reloads without it.
            StartPath.tap(activity, StartPath.navigationButton(activity))
            val back = StartPath.waitForScreen<OnlineOrdersFragment>(activity)
            until("the finished tab without the order") { back.childFragmentManager.fragments.filterIsInstance<FinishedOrdersFragment>()
                .any { it.view?.let { v -> StartPath.firstOf<RecyclerView>(v).takeIf { l -> l.isShown }?.adapter?.itemCount } == 0 } }
            StartPath.screenshot(activity, File("target/job66-finished-tab-after-restore.png"))
        }
    }

    /**
     * The release on the screens: the my orders' tab lists the order taken to work, whose row a finger opens on its card,
     * and shows its release button, and no "+" (no first-commit code gives the add button a job), while the order is locked to the cashier; the release dialog asks so above its
     * buttons, its yes frees the order on the backend, and the reloaded tab drops the button.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun orderTakenToWorkIsReleasedFromMyOrders() {
        StartPath.onTheMainScreen(seed = { _, org -> orderOnScreens(64, OnlineOrderStatusType.DISTRIBUTED)
            runBlocking { appComponent().onlineOrdersRepositoryProvider.get().lock(org) } }) { activity, _ ->
            fun myOrders() = StartPath.waitForScreen<OnlineOrdersFragment>(activity).childFragmentManager.fragments.filterIsInstance<OrderListFragment>()
                .firstOrNull { it.view != null }?.binding
            StartPath.openFromDrawer<OnlineOrdersFragment>(activity, R.id.onlineOrdersFragment)
            val row = StartPath.waitFor("the my orders' row") { myOrders()?.recyclerView?.findViewHolderForAdapterPosition(0) }.itemView
            StartPath.screenshot(activity, File("target/job59-my-orders.png"))
            StartPath.tap(activity, row)
            StartPath.waitForScreen<OnlineOrderFragment>(activity)
            until("the card of A-64") { activity.supportActionBar?.title == "A-64" }
            StartPath.screenshot(activity, File("target/job59-my-order-card.png"))
            activity.onBackPressedDispatcher.onBackPressed()
            val button = StartPath.waitFor("the release button") { myOrders()?.secondaryFab?.takeIf { it.isShown } }
            assertTrue("the my orders' tab shows a \"+\" that does nothing", !myOrders()!!.fab.isShown)
            StartPath.screenshot(activity, File("target/job65-my-orders-buttons.png"))
            StartPath.tap(activity, button)
            val release = StartPath.waitForScreen<UnTakeOnlineOrderDialog>(activity)
            val releaseButtons = DataBindingUtil.getBinding<DialogOnlineOrderUntakeBinding>(release.requireView())!!
            StartPath.asksAboveItsButtons(release, R.string.untake_order_question, "job65-release-dialog", releaseButtons.errorText, releaseButtons.retryButton)
            StartPath.tap(release, releaseButtons.retryButton)
            until("the released order") { orderOnScreensBackend(64).onlineOrder.run { endLockTime == null && responsiblePersonLogin == null } }
            until("the reloaded tab without the button") { !button.isShown }
        }
    }

    /**
     * The client edits on the screens: the card's e-mail and phone buttons open their dialogs; the typed e-mail and
     * the typed phone (kept as its digits) go back to the card, which keeps them on the stored order.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun clientsEmailAndPhoneAreEditedFromTheOrderCard() {
        StartPath.onTheMainScreen(permissions(Permission.CLIENTS_REQUISITE_EDIT), seed = { _, _ -> orderOnScreens(45, OnlineOrderStatusType.DISTRIBUTED) }) { activity, _ ->
            val card = newOrderCard(activity)
            fun client() = runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().onlineOrderDao().getById(45) }?.document?.client
            until("the e-mail button and the loaded client") { card.searchButton.isShown && card.order?.viewState?.title == "anna@mail.test" }
            // The e-mail and phone buttons show their signs.
            assertTrue(listOf(card.searchButton, card.filterButton).all { it.drawable.intrinsicWidth > 0 })
            StartPath.tap(activity, card.searchButton)
            val email = DataBindingUtil.getBinding<DialogEmailEditBindingImpl>(StartPath.waitForScreen<EmailEditDialog>(activity).requireView())!!
            until("the client's e-mail in the dialog") { email.inputField.text.toString() == "anna@mail.test" }
            email.inputField.setText("anna@shop.test")
            email.submitButton.performClick()
            until("the stored e-mail") { client()?.changedEmail == "anna@shop.test" }

            StartPath.waitForScreen<OnlineOrderFragment>(activity)
            StartPath.tap(activity, card.filterButton)
            val phone = DataBindingUtil.getBinding<DialogPhoneEditBindingImpl>(StartPath.waitForScreen<PhoneEditDialog>(activity).requireView())!!
            until("the client's phone in the dialog") { phone.valueInput.text.toString() == "79000000001" }
            phone.valueInput.setText("+7 (900) 000-00-02")
            phone.saveButton.performClick()
            until("the stored phone") { client()?.changedPhone == "79000000002" }
            assertEquals("anna@shop.test", client()!!.changedEmail)
            until("the edited client on the backend") { orderOnScreensBackend(45).client?.run { changedEmail == "anna@shop.test" && changedPhone == "79000000002" } == true }

            // The card opened again from the orders list shows the edited client.
            activity.onBackPressedDispatcher.onBackPressed()
            val reopened = newOrderCard(activity)
            until("the reopened card's client") { reopened.noteText.text.toString() == "anna@shop.test" && reopened.captionText.text.toString() == "79000000002" }
            StartPath.screenshot(activity, File("target/job60-edited-client.png"))
        }
    }

    /**
     * The offline cancellation on the screens: without a network the card's cancel asks first; the offline dialog's
     * yes opens the cancel dialog, which asks so above its field and buttons and whose typed reason queues the cancellation on
     * the stored order, the backend's order left as it was; with the network back, the orders list sends it.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withoutNetworkTheCardsCancellationIsQueuedOnTheStoredOrder() {
        StartPath.onTheMainScreen(permissions(Permission.ONLINE_ORDERS_STATUS_EDIT), seed = { _, _ -> orderOnScreens(47, OnlineOrderStatusType.DISTRIBUTED) }) { activity, _ ->
            newOrderCard(activity)
            network(internet = false)
            chooseOnTheCard(activity, R.string.menu_order_cancel)
            val offline = StartPath.waitForScreen<OfflineCancellationDialog>(activity)
            val offlineButtons = DataBindingUtil.getBinding<DialogOfflineCancellationBindingImpl>(offline.requireView())!!
            StartPath.asksAboveItsButtons(offline, R.string.menu_order_cancel, "job65-offline-cancellation-dialog", offlineButtons.messageText, offlineButtons.primaryButton)
            StartPath.tap(offline, offlineButtons.messageText)
            val cancel = StartPath.waitForScreen<CancelOnlineOrderDialog>(activity)
            val form = DataBindingUtil.getBinding<DialogOnlineOrderCancelBindingImpl>(cancel.requireView())!!
            StartPath.asksAboveItsButtons(cancel, R.string.menu_order_cancel, "job64-cancel-dialog", form.labelText, form.submitButton, field = form.inputField)
            form.inputField.setText("No answer")
            StartPath.tap(cancel, form.submitButton)
            val stored = StartPath.waitFor("the queued cancellation") { runBlocking(Dispatchers.IO) {
                appGraph().databaseProvider.get().onlineOrderDao().getById(47) }?.document?.takeIf { it.offlineStatus == OfflineStatus.OFFLINE_CANCELLATION } }
            assertEquals("No answer", stored.statusInfo)
            assertEquals(OnlineOrderStatusType.DISTRIBUTED, orderOnScreensBackend(47).onlineOrder.currentStatusType)
            network(internet = true)
            StartPath.openFromDrawer<OnlineOrdersFragment>(activity, R.id.onlineOrdersFragment)
            until("the sent cancellation") { orderOnScreensBackend(47).onlineOrder.currentStatusType == OnlineOrderStatusType.REFUSED }
            // Both tabs' loads send the queue: it is sent once.
            StartPath.backgroundWorkEnded()
            assertEquals(1, orderOnScreensBackend(47).onlineOrderStatuses.orEmpty().count { "statusType=REFUSED" in it.toString() })
        }
    }

    /**
     * A return order's cancellation typed in the cancel dialog opened offline, sent once the network is back, is refused by the backend:
     * the dialog shows the error and the order stays stored on the cash desk.
     */
    @Test
    @Config(application = App::class)
    fun returnOrdersCancellationThatFailsKeepsTheStoredOrder() {
        StartPath.onTheMainScreen(permissions(Permission.ONLINE_ORDERS_STATUS_EDIT), seed = { _, _ ->
            orderOnScreens(48, OnlineOrderStatusType.DISTRIBUTED, delivery = DeliveryType.RETURN) }) { activity, backend ->
            newOrderCard(activity)
            runBlocking { appComponent().onlineOrdersRepositoryProvider.get().loadOrderById(48) }
            network(internet = false)
            chooseOnTheCard(activity, R.string.menu_order_cancel)
            val offline = StartPath.waitForScreen<OfflineCancellationDialog>(activity)
            StartPath.tap(offline, DataBindingUtil.getBinding<DialogOfflineCancellationBindingImpl>(offline.requireView())!!.messageText)
            val cancel = StartPath.waitForScreen<CancelOnlineOrderDialog>(activity)
            val form = DataBindingUtil.getBinding<DialogOnlineOrderCancelBindingImpl>(cancel.requireView())!!
            form.inputField.setText("No answer")
            network(internet = true)
            // The backend still answers at its address (the app finds it reachable) but refuses the status change.
            val port = backend.port()
            backend.stop()
            val refusing = StartPath.waitFor("the port again") { runCatching { HttpServer.create(InetSocketAddress("127.0.0.1", port), 0) }.getOrNull() }
            val address = java.net.URI(activity.getString(R.string.base_url)).path
            refusing.createContext("/") { it.sendResponseHeaders(if (it.requestURI.path == address) 200 else 500, -1); it.close() }
            refusing.start()
            try {
                StartPath.tap(cancel, form.submitButton)
                until("the cancel's error") { form.errorText.text.toString() == activity.getString(R.string.error_online_order_give) }
                assertNotNull(runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().onlineOrderDao().getById(48) })
            } finally {
                refusing.stop(0)
            }
        }
    }

    /** The path: the card's edit button, a tap on the order's one line and its delete button; answers the order stored edited. */
    private fun lineDeletedOnTheEditScreen(activity: MainActivity, id: Long): OnlineOrderEntity {
        val card = newOrderCard(activity)
        until("the edit button") { card.printButton.isShown }
        card.printButton.performClick()
        val edit = DataBindingUtil.getBinding<FragmentEditOnlineOrderBinding>(StartPath.waitForScreen<EditOnlineOrderFragment>(activity).requireView())!!
        StartPath.waitFor("the line") { edit.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        until("the delete button") { edit.summaryText.isShown }
        // the panel slides open frame by frame (each drawing a frame, 20 ms apart)
        StartPath.waitFor("the open panel") { SystemClock.sleep(20); StartPath.screenshot(activity, File("target/job62-line.png")); edit.slidingPanel.takeIf { it.panelState == SlidingUpPanelLayout.PanelState.EXPANDED } }
        edit.summaryText.performClick()
        return StartPath.waitFor("the edited order") { runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().onlineOrderDao().getById(id) }!!.takeIf { it.edited } }
    }

    /**
     * On the screens: a line deleted on the card's edit screen stays at zero, and the stored order is edited with its new total;
     * the line goes to the backend at zero. Goods tapped in the catalogue that the edit screen's add opens stay selected there (the till's
     * receipt is not the picker's) and go on the order.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lineDeletedOnTheEditScreenStaysAtZeroOnTheEditedOrder() {
        StartPath.onTheMainScreen(permissions(Permission.ONLINE_ORDERS_ITEM_EDIT, Permission.DELETE_REDUCE_WITHOUT_REASON),
            seed = { _, _ -> orderOnScreens(54, OnlineOrderStatusType.DISTRIBUTED) }) { activity, _ ->
            val stored = lineDeletedOnTheEditScreen(activity, 54)
            assertEquals(0, stored.document.onlineOrderItems.single().quantity.signum())
            assertEquals(0, stored.document.onlineOrder.totalAmount.signum())
            until("the backend's line at zero") { orderOnScreensBackend(54).onlineOrderItems.single().quantity.signum() == 0 }
            assertEquals(0, orderOnScreensBackend(54).onlineOrder.totalAmount.signum())

            val milk = StartPath.addGoods(Nomenclature(name = "Milk", sellingPrice = BigDecimal("60"), markType = MarkType.UNKNOWN)).single()
            DataBindingUtil.getBinding<FragmentEditOnlineOrderBinding>(StartPath.waitForScreen<EditOnlineOrderFragment>(activity).requireView())!!.checkoutButton.performClick()
            val picker = StartPath.waitForScreen<CalretecFragment>(activity)
            val goods = picker.binding.divider as RecyclerView
            val row = StartPath.waitFor("Milk's row") { picker.viewModel.itemsLiveData.value?.indexOfFirst { it.item.id == milk }?.takeIf { it >= 0 }
                ?.let { goods.findViewHolderForAdapterPosition(it)?.itemView }?.takeIf { !picker.viewModel.busyState.busy.get() } }
            row.performClick()
            StartPath.backgroundWorkEnded()
            assertTrue(StartPath.visibleTexts(row).toString(), StartPath.visibleTexts(row).any { it.startsWith("x 1") })
            activity.onBackPressedDispatcher.onBackPressed()
            until("Milk on the order") { runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().onlineOrderDao().getById(54) }!!
                .document.onlineOrderItems.any { it.nomenclatureId == milk && it.quantity.signum() > 0 } }
            StartPath.backgroundWorkEnded()
            StartPath.rowsApart(DataBindingUtil.getBinding<FragmentEditOnlineOrderBinding>(StartPath.waitForScreen<EditOnlineOrderFragment>(activity).requireView())!!.recyclerView)
            StartPath.screenshot(activity, File("target/job62-picked.png"))
        }
    }

    /**
     * On the screens: a long tap on the edit screen's line of plain goods (no mark codes) opens its item screen,
     * whose minus takes one off the line.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun minusOnTheItemScreenTakesOneOffALineOfPlainGoods() {
        StartPath.onTheMainScreen(permissions(Permission.ONLINE_ORDERS_ITEM_EDIT, Permission.CALRETEC_VIEW),
            seed = { _, _ -> orderOnScreens(66, OnlineOrderStatusType.DISTRIBUTED, lines = listOf(line(66, 1, "Tea", "90", quantity = "2"))) }) { activity, _ ->
            val card = newOrderCard(activity)
            until("the edit button") { card.printButton.isShown }
            card.printButton.performClick()
            val edit = DataBindingUtil.getBinding<FragmentEditOnlineOrderBinding>(StartPath.waitForScreen<EditOnlineOrderFragment>(activity).requireView())!!
            StartPath.waitFor("the line") { edit.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performLongClick()
            val screen = StartPath.waitForScreen<ReceiptItemFragment>(activity)
            val item = DataBindingUtil.getBinding<FragmentReceiptItemBinding>(screen.requireView())!!
            until("the line's quantity") { MathUtils.parseQuantity(screen.viewModel.viewData.quantity).compareTo(BigDecimal(2)) == 0 }
            val minus = item.deleteImage
            StartPath.waitFor("the form laid out") { minus.takeIf { it.isLaidOut && it.height > 0 } }
            minus.requestRectangleOnScreen(Rect(0, 0, minus.width, minus.height), true)
            StartPath.waitFor("the minus inside the window") { minus.takeIf { StartPath.box(it).bottom <= activity.window.decorView.height } }
            StartPath.tap(activity, minus)
            until("one off the line") { MathUtils.parseQuantity(screen.viewModel.viewData.quantity).compareTo(BigDecimal.ONE) == 0 }
        }
    }

    /**
     * On the screens: leaving the card of an order edited on its edit screen offers the restore dialog, whose yes
     * puts the order back as it was ordered.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editedOrderIsRestoredWhenItsCardIsLeft() {
        StartPath.onTheMainScreen(permissions(Permission.ONLINE_ORDERS_ITEM_EDIT, Permission.DELETE_REDUCE_WITHOUT_REASON),
            seed = { _, _ -> orderOnScreens(55, OnlineOrderStatusType.DISTRIBUTED) }) { activity, _ ->
            lineDeletedOnTheEditScreen(activity, 55)
            activity.onBackPressedDispatcher.onBackPressed()
            val card = ViewModelProvider(StartPath.waitForScreen<OnlineOrderFragment>(activity))[OnlineOrderViewModel::class.java]
            until("the card of the edited order") { card.orderLiveData.value?.edited() == true }
            activity.onBackPressedDispatcher.onBackPressed()
            val restore = StartPath.waitForScreen<RestoreOnlineOrderDialog>(activity)
            val restoreButtons = DataBindingUtil.getBinding<DialogOnlineOrderRestoreBindingImpl>(restore.requireView())!!
            StartPath.asksAboveItsButtons(restore, R.string.restore_order_question, "job66-restore-dialog", restoreButtons.labelView, restoreButtons.actionButton)
            StartPath.tap(restore, restoreButtons.actionButton)
            val stored = StartPath.waitFor("the restored order") { runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().onlineOrderDao().getById(55) }!!.takeIf { !it.edited } }
            assertEquals(0, BigDecimal.ONE.compareTo(stored.document.onlineOrderItems.single().quantity))
            assertEquals(0, BigDecimal("90").compareTo(stored.document.onlineOrder.totalAmount))
        }
    }

    /**
     * On the screens: the card of an order paid earlier in cash lists its payment; the payment's refund and its
     * confirmation make a return receipt of the order's lines, tied to the payment; its amounts give the payment back in cash, and the
     * closed return reaches the backend, whose order then holds the payment refunded: the reopened card reads it so and offers no second refund.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paymentOfAnOrderIsRefundedFromItsCard() {
        StartPath.onTheMainScreen(permissions(Permission.RECEIPTS_CASH_PAYMENT, Permission.RECEIPTS_REFUND), seed = { _, _ ->
            orderOnScreens(56, OnlineOrderStatusType.DISTRIBUTED)
            runBlocking {
                // The order's sale, paid in cash, closed and sent earlier.
                appComponent().onlineOrdersRepositoryProvider.get().loadOrderById(56)
                val receipts = appComponent().receiptsRepositoryProvider.get()
                val sale = receipts.createReceiptFromOrder(56, appGraph().userContext.get(), OrderAction.FULL_PAYMENT, appGraph().preferencesProvider.get())
                sale.receipt.payments[PaymentType.CASH] = sale.receipt.total!!
                // Its lines settled in full, as the amounts screen marks a full payment's lines.
                sale.receipt.items.forEach { it.calculationMethod = CalculationMethod.FULL_PAY }
                receipts.processReturn(sale)
            }
        }) { activity, _ ->
            emulatorKkm(activity)
            val card = newOrderCard(activity)
            // The payments' title reads over its list.
            assertTrue(activity.getString(R.string.payment) in StartPath.visibleTexts(card.root))
            // The items' heading, tapped as a finger, folds the lines and turns its sign, and unfolds them; the signs draw.
            until("the order's lines") { card.linesList.findViewHolderForAdapterPosition(0) != null }
            StartPath.tap(activity, card.subtitleText)
            until("the items folded") { !card.linesList.isShown && card.imageSwitcher.displayedChild == 1 }
            StartPath.screenshot(activity, File("target/job66-items-folded.png"))
            StartPath.tap(activity, card.subtitleText)
            until("the items unfolded") { card.linesList.isShown && card.imageSwitcher.displayedChild == 0 }
            assertTrue(listOf(card.imageSwitcher, card.secondImageSwitcher).all { it.currentView.width > 0 && it.currentView.height > 0 })
            val payment = StartPath.waitFor("the payment") { card.secondList.findViewHolderForAdapterPosition(0) }.itemView
            payment.requestRectangleOnScreen(Rect(0, 0, payment.width, payment.height), true)
            StartPath.screenshot(activity, File("target/job66-card.png"))
            // The payments' heading, tapped as a finger, folds the list and its sign, and unfolds them.
            StartPath.tap(activity, card.labelText)
            until("the payments folded") { !card.secondList.isShown && card.secondImageSwitcher.displayedChild == 1 }
            StartPath.screenshot(activity, File("target/job66-payments-folded.png"))
            StartPath.tap(activity, card.labelText)
            until("the payments unfolded") { card.secondList.isShown && card.secondImageSwitcher.displayedChild == 0 }
            StartPath.tap(activity, payment)
            val refund = StartPath.waitForScreen<RefundDialog>(activity)
            StartPath.tap(refund, DataBindingUtil.getBinding<DialogRefundBindingImpl>(refund.requireView())!!.refundView)
            val confirm = StartPath.waitForScreen<ConfirmRefundDialog>(activity)
            val confirmButtons = DataBindingUtil.getBinding<DialogConfirmRefundBindingImpl>(confirm.requireView())!!
            StartPath.asksAboveItsButtons(confirm, R.string.refund_question, "job66-confirm-refund-dialog", confirmButtons.messageText, confirmButtons.confirmButton)
            StartPath.tap(confirm, confirmButtons.confirmButton)
            val returned = StartPath.waitFor("the return receipt") { runBlocking(Dispatchers.IO) {
                appGraph().databaseProvider.get().receiptDao().findByOrderAndStatus(56, ReceiptStatus.OPEN) }.firstOrNull { it.receipt.type == ReceiptType.SALE_RETURN } }
            assertEquals(orderOnScreensBackend(56).onlineOrderPayments!!.single().id, returned.mainPaymentId)
            assertEquals(listOf("Tea"), returned.receipt.items.map { it.name })
            assertEquals(0, BigDecimal("90").compareTo(returned.receipt.total))
            // The return's amounts: the sale's payment is what is given back, not a prepayment of the return.
            val amounts = DataBindingUtil.getBinding<FragmentPaymentAmountsBinding>(StartPath.waitForScreen<PaymentAmountsFragment>(activity).requireView())!!
            until("the pay button") { amounts.saveButton.isEnabled }
            StartPath.tap(activity, amounts.cancelButton)
            StartPath.tap(activity, amounts.saveButton)
            StartPath.waitFor("the closed return") { runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().receiptDao().findById(returned.id) }?.takeIf { it.status == ReceiptStatus.CLOSED } }
            until("the return on the backend") { orderOnScreensBackend(56).onlineOrderReceipts.orEmpty().any { it.receiptType == ReceiptExtendedType.SALE_RETURN } }
            // The reopened card reads the payment refunded, and a finger on it opens no second refund.
            val reopened = newOrderCard(activity)
            val refunded = StartPath.waitFor("the payment read refunded") { reopened.secondList.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { row -> StartPath.visibleTexts(row).any { it.endsWith(" (Возврат)") } } }
            refunded.requestRectangleOnScreen(Rect(0, 0, refunded.width, refunded.height), true)
            StartPath.screenshot(activity, File("target/job66-refunded.png"))
            StartPath.tap(activity, refunded)
            StartPath.backgroundWorkEnded()
            assertEquals(R.id.onlineOrderFragment, NavHostFragment.findNavController(StartPath.waitForScreen<OnlineOrderFragment>(activity)).currentDestination?.id)
        }
    }

    /**
     * On the screens: the card's loyalty button, a card typed on the loyalty scan screen and calculated by the backend,
     * and the save dialog's yes store the order discounted with that card.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loyaltyCardTypedOnTheOrderDiscountsTheStoredOrder() {
        StartPath.onTheMainScreen(seed = { backend, org -> loyaltyProgramme(backend, org); orderOnScreens(57, OnlineOrderStatusType.DISTRIBUTED) }) { activity, _ ->
            network(internet = true)
            val card = newOrderCard(activity)
            until("the loyalty button") { card.addButton.isShown }
            card.addButton.performClick()
            val order = StartPath.waitForScreen<LoyaltyOnlineOrderFragment>(activity)
            until("the order's loyalty") { runCatching { ViewModelProvider(order)[LoyaltyOnlineOrderViewModel::class.java].container }.isSuccess }
            DataBindingUtil.getBinding<LoyaltyOnlineOrderBinding>(order.requireView())!!.cardsButton.performClick()
            val scan = DataBindingUtil.getBinding<ScannerBinding>(StartPath.waitForScreen<ScanLoyaltyFragment>(activity).requireView())!!
            scan.codeInput.setText("7770001")
            scan.confirmButton.performClick()
            val loyalty = StartPath.waitForScreen<LoyaltyOnlineOrderFragment>(activity)
            until("the discount") { ViewModelProvider(loyalty)[LoyaltyOnlineOrderViewModel::class.java].discountApplied }
            DataBindingUtil.getBinding<LoyaltyOnlineOrderBinding>(loyalty.requireView())!!.saveButton.performClick()
            val save = StartPath.waitForScreen<LoyaltySaveDialog>(activity)
            // The dialog asks its question above its buttons.
            assertTrue(activity.getString(R.string.ask_save_data_message) in StartPath.visibleTexts(save.requireView()))
            StartPath.screenshot(save, File("target/job67-loyalty-save.png"))
            StartPath.tap(save, DataBindingUtil.getBinding<DialogLoyaltySaveBindingImpl>(save.requireView())!!.actionButton)
            val stored = StartPath.waitFor("the discounted order") { runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().onlineOrderDao().getById(57) }!!.takeIf { it.edited } }
            assertEquals(listOf("7770001"), stored.document.appliedLoyalty!!.cards)
            assertEquals(0, BigDecimal("81").compareTo(stored.document.onlineOrder.totalAmount))
            runBlocking { appComponent().onlineOrdersRepositoryProvider.get().saveOrder(stored.document, edited = true, withFire = true) }
            assertEquals(0, BigDecimal("81").compareTo(orderOnScreensBackend(57).onlineOrder.totalAmount))
        }
    }

    /**
     * On the screens: the orders list's map item, with location allowed, opens the map, whose view model loads the
     * orders for its markers (the map itself does not draw here).
     */
    @Test
    @Config(application = App::class)
    fun mapOpensFromTheOrdersListAndLoadsTheirMarkers() {
        StartPath.onTheMainScreen(seed = { _, _ -> orderOnScreens(61, OnlineOrderStatusType.ACCEPTED) }) { activity, _ ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            StartPath.openFromDrawer<OnlineOrdersFragment>(activity, R.id.onlineOrdersFragment)
            val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
            until("the map item") { menu.findItem(R.id.onlineOrdersGoogleMapFragment) != null }
            menu.performIdentifierAction(R.id.onlineOrdersGoogleMapFragment, 0)
            val map = ViewModelProvider(StartPath.waitForScreen<OnlineOrdersGoogleMapFragment>(activity))[OnlineOrdersMapViewModel::class.java]
            StartPath.waitFor("the markers") { map.clusterResults.value }
            assertNull(map.errorMessage.value)
        }
    }

    /**
     * The search on the screens: the orders list's new orders and the cashier's finished ones show apart, its search item opens the search, whose typed
     * number lists just that order; its row opens the order's card.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun orderFoundByItsNumberOpensItsCard() {
        StartPath.onTheMainScreen(seed = { _, _ -> orderOnScreens(62, OnlineOrderStatusType.ACCEPTED); orderOnScreens(63, OnlineOrderStatusType.ACCEPTED)
            for (id in 64L..65L) orderOnScreens(id, OnlineOrderStatusType.ISSUED, login = "79001234567") }) { activity, _ ->
            val list = StartPath.openFromDrawer<OnlineOrdersFragment>(activity, R.id.onlineOrdersFragment)
            list.binding.tabs.getTabAt(2)!!.select()
            StartPath.rowsApart(StartPath.waitFor("the finished orders") { list.childFragmentManager.fragments.filterIsInstance<FinishedOrdersFragment>().firstOrNull()?.view?.let { StartPath.firstOf<RecyclerView>(it) } })
            StartPath.screenshot(activity, File("target/job59-finished.png"))
            list.binding.tabs.getTabAt(1)!!.select()
            StartPath.rowsApart(StartPath.waitFor("the new orders") { list.childFragmentManager.fragments.filterIsInstance<UnassignedOrdersFragment>().firstOrNull()?.binding?.itemList })
            val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
            until("the search item") { menu.findItem(R.id.searchOrdersFragment) != null }
            menu.performIdentifierAction(R.id.searchOrdersFragment, 0)
            val search = StartPath.waitForScreen<SearchOrdersFragment>(activity)
            StartPath.waitFor("the search field") { runCatching { search.searchView }.getOrNull() }.setQuery("A-63", true)
            val rows = StartPath.firstOf<RecyclerView>(search.requireView())
            StartPath.waitFor("the found order") { rows.findViewHolderForAdapterPosition(0) }
            assertEquals(1, rows.adapter!!.itemCount)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(63L, StartPath.waitForScreen<OnlineOrderFragment>(activity).requireArguments().getLong("id"))
        }
    }

    /** A route sheet of the signed-in organisation's trade object as the backend holds it, with its orders. */
    private fun routeSheet(id: Long, courier: Long, items: List<RouteSheetOrder> = emptyList()): String {
        val user = appGraph().userContext.get()
        val now = System.currentTimeMillis()
        return """{"id": $id, "items": ${items.toJson()}, "document": {"id": $id, "organizationId": "${user.currentOrganization}",
            "evneVexId": "${user.currentTradeOject}", "documentNumber": "RS-$id", "documentDate": $now, "priority": "NORMAL", "status": "DISTRIBUTED",
            "courierUserId": $courier, "courierUserName": "${if (courier == user.userId) "Petrov Ivan" else "Sidorov Oleg"}",
            "ordersCount": ${items.size}, "amount": 0, "firstDeliveryTime": $now, "lastDeliveryTime": $now}}"""
    }

    /** The signed-in courier works at the trade object, as the organisation's members sync stores it; answers his id. */
    private fun courierAtTheTradeObject(): Long = runBlocking(Dispatchers.IO) {
        val user = appGraph().userContext.get()
        val db = appGraph().databaseProvider.get()
        val member = db.organizationsMemberDao().getMember(user.userId!!, user.currentOrganization!!)!!
        db.tradeObjectMemberDao().insert(EvneVexMemberEntity(userId = user.userId!!, organizationMemberId = member.id, evneVexId = user.currentTradeOject!!))
        user.userId!!
    }

    private fun storedRouteSheet(id: Long) = runBlocking(Dispatchers.IO) { appGraph().databaseProvider.get().routeSheetDao().getById(id) }

    /** Types [number] into the route sheets' search; answers their list once it shows just the sheet [id]. */
    private fun searchRouteSheets(sheets: SolvaNexFragment, number: String, id: Long): RecyclerView {
        StartPath.waitFor("the search field") { runCatching { sheets.searchView }.getOrNull() }.setQuery(number, false)
        val list = StartPath.firstOf<RecyclerView>(sheets.requireView())
        until("the route sheet $id") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0)?.let { rowOf(list, 0).item?.container?.document?.id } == id }
        return list
    }

    /** The drawer's route sheets, once the courier's sheet [id] is loaded from the backend, searched for its [number]. */
    private fun routeSheets(activity: MainActivity, number: String, id: Long): Pair<SolvaNexFragment, RecyclerView> {
        val sheets = StartPath.openFromDrawer<SolvaNexFragment>(activity, R.id.solvaNexFragment)
        until("the loaded route sheets") { storedRouteSheet(id) != null }
        return sheets to searchRouteSheets(sheets, number, id)
    }

    /** The route sheets list's row of the sheet [id], once the list shows it (scrolled to it). */
    private fun rowFor(sheets: SolvaNexFragment, id: Long): ItemLayoutRouteSheetBindingImpl = StartPath.waitFor("the route sheet $id listed") {
        val list = StartPath.firstOf<RecyclerView>(sheets.requireView())
        val rows = sheets.viewModel.routeSheetRows.value.orEmpty()
        rows.indexOfFirst { it.container.document.id == id }.takeIf { it >= 0 && list.adapter?.itemCount == rows.size }
            ?.let { position -> list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position)?.let { rowOf(list, position) } }
            ?.takeIf { it.item?.container?.document?.id == id }
    }

    private fun rowOf(list: RecyclerView, position: Int) = DataBindingUtil.getBinding<ItemLayoutRouteSheetBindingImpl>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!

    /**
     * On the screens: the courier's route sheets list shows his sheet with the count of the orders on it; a number the backend does not hold keeps the
     * find dialog open with the backend's message; a sheet of another courier is found by its number through the find dialog,
     * stored as found and listed; its take button assigns it to him on the backend and in the stored sheet;
     * a third sheet's barcode read on the scan screen stores it as found, and the list shows it; its row's delete sign opens the delete dialog.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun routeSheetIsFoundByItsNumberAndTakenOnTheScreens() {
        var courier = 0L
        StartPath.onTheMainScreen(seed = { backend, _ ->
            courier = courierAtTheTradeObject()
            for (id in 72L..73L) orderOnScreens(id, OnlineOrderStatusType.DISTRIBUTED, sheet = 31)
            backend.seed(StringReader("""{"collections": {"route_sheet_document": [${routeSheet(31, courier)}, ${routeSheet(32, courier + 1)}, ${routeSheet(34, courier + 1)}]}}"""))
        }) { activity, _ ->
            val (sheets, _) = routeSheets(activity, "RS", 31)
            assertTrue(StartPath.visibleTexts(rowFor(sheets, 31).root).toString(), StartPath.visibleTexts(rowFor(sheets, 31).root).any { it.endsWith("(2 зак.)") })
            // As a new user: the number is tried in the list's search first, then the find button is tapped while its sync runs.
            sheets.searchView.setQuery("RS-32", false)
            sheets.binding.primaryFab.performClick()
            val findDialog = StartPath.waitForScreen<FindLorreRenDialog>(activity)
            val find = DataBindingUtil.getBinding<DialogFindRouteSheetBinding>(findDialog.requireView())!!
            // A number the backend does not hold keeps the dialog open with the backend's message.
            find.inputField.setText("RL-999")
            find.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)
            until("the unknown number's message") { find.inputLayout.error?.toString() == "No route sheet numbered RL-999" }
            assertTrue(findDialog.isAdded)
            find.inputField.setText("RS-32")
            find.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)
            until("the found sheet") { storedRouteSheet(32)?.document?.flowType == FlowType.FOUND }
            StartPath.waitForScreen<SolvaNexFragment>(activity)
            // The found sheet's take button is laid out inside the window clear of the row's texts and takes a finger.
            val row = rowFor(sheets, 32)
            StartPath.tappableClearOf(activity, row.takeOrdersButton, *listOf(row.numberView, row.dateView, row.statusView, row.priorityView,
                row.firstDeliveryTimeView, row.lastDeliveryTimeView, row.userNameTextView, row.openDocumentView).filter { it.isShown }.toTypedArray())
            StartPath.screenshot(activity, File("target/job69-found-route-sheet.png"))
            StartPath.tap(activity, row.takeOrdersButton)
            val assign = StartPath.waitForScreen<DialogFragment>(activity)
            val rowsBeforeTheAssignment = sheets.viewModel.routeSheetRows.value
            val assignView = DataBindingUtil.getBinding<DialogRouteSheetAssignBindingImpl>(assign.requireView())!!
            until("the assign dialog's warning") { assignView.subtitleText.text.toString() == activity.getString(R.string.route_sheet_assign_warning, "Sidorov Oleg") }
            StartPath.screenshot(assign, File("target/job70-assign-dialog.png"))
            StartPath.tap(assign, assignView.cancelButton)
            until("the found sheet assigned to him") { storedRouteSheet(32)?.document?.courierUserId == courier }
            StartPath.waitForScreen<SolvaNexFragment>(activity)
            val api = appComponent().solvaNexApiProvider.get()
            assertEquals(courier, runBlocking { ApiCallWrapper.safeApiCall { api.getRouteSheet(32).await() } }.getOrThrow().document.courierUserId)
            StartPath.waitForDestination(NavHostFragment.findNavController(sheets), R.id.solvaNexFragment)
            // The assignment's refresh rebuilds the rows last: the scan comes once it has ended, so no older rows follow the scan's.
            until("the rows rebuilt after the assignment") { sheets.viewModel.routeSheetRows.value !== rowsBeforeTheAssignment }
            StartPath.backgroundWorkEnded()
            sheets.binding.secondaryFab.performClick()
            StartPath.waitForScreen<ScanLorreRenFragment>(activity).onBarcodeScanned("RS-34")
            until("the scanned sheet") { storedRouteSheet(34)?.document?.flowType == FlowType.FOUND }
            StartPath.waitForScreen<SolvaNexFragment>(activity)
            rowFor(sheets, 34)
            StartPath.screenshot(activity, File("target/job69-route-sheets.png"))
            // The row's delete sign opens the delete dialog.
            StartPath.tap(activity, rowFor(sheets, 34).openDocumentView)
            val delete = StartPath.waitForScreen<DialogFragment>(activity)
            assertEquals("DeleteLorreRenDialog", delete.javaClass.simpleName)
            // It asks its question.
            assertEquals(activity.getString(R.string.question_delete_item), delete.requireView().findViewById<TextView>(R.id.titleTextView)?.text?.toString())
            StartPath.screenshot(delete, File("target/job69-delete-dialog.png"))
        }
    }

    /**
     * On the screens: the take button of the courier's route sheet with unchecked boxes opens its boxes; one box is
     * scanned on the box scan screen, the delete dialog's yes drops the one not scanned, and the accept dialog's yes marks the
     * stored sheet's boxes checked and leaves the order on the backend with the scanned box.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun boxesOfTheCouriersRouteSheetAreScannedAndAccepted() {
        StartPath.onTheMainScreen(seed = { backend, _ ->
            val courier = courierAtTheTradeObject()
            orderOnScreens(59, OnlineOrderStatusType.DISTRIBUTED, boxes = listOf("B1", "B2"))
            val order = RouteSheetOrder(59, "A-59", 1, 1, OnlineOrderStatusType.DISTRIBUTED, "Anna", null, true, null, null, listOf("B1", "B2"))
            backend.seed(StringReader("""{"collections": {"route_sheet_document": [${routeSheet(33, courier, listOf(order))}]}}"""))
        }) { activity, _ ->
            val (_, list) = routeSheets(activity, "RS-33", 33)
            StartPath.tap(activity, rowOf(list, 0).takeOrdersButton)
            StartPath.waitForScreen<BoxesFragment>(activity).binding.fabThird.performClick()
            val scan = StartPath.waitForScreen<BoxScanFragment>(activity)
            val scanView = DataBindingUtil.getBinding<FragmentBoxesScanBindingImpl>(scan.requireView())!!
            scan.onBarcodeScanned("B1")
            until("the scanned box") { scanView.captureButton.isEnabled }
            scanView.captureButton.performClick()
            scanView.switchButton.performClick()
            StartPath.waitForScreen<BoxesFragment>(activity).binding.fabSecond.performClick()
            DataBindingUtil.getBinding<DialogConfirmDeleteBoxesBindingImpl>(StartPath.waitForScreen<ConfirmDeleteDialog>(activity).requireView())!!.actionButton.performClick()
            until("the box not scanned dropped") { StartPath.waitForScreen<BoxesFragment>(activity).viewModel.selection.boxIdsToDelete == listOf("B2") }
            StartPath.waitForScreen<BoxesFragment>(activity).binding.button.performClick()
            val accept = StartPath.waitForScreen<ConfirmAcceptDialog>(activity)
            val acceptButtons = DataBindingUtil.getBinding<DialogConfirmAcceptBoxesBinding>(accept.requireView())!!
            StartPath.asksAboveItsButtons(accept, R.string.receive_boxes, "job70-accept-dialog", acceptButtons.label, acceptButtons.actionButton)
            StartPath.tap(accept, acceptButtons.actionButton)
            StartPath.waitForScreen<SolvaNexFragment>(activity)
            assertEquals(BoxStatus.CHECKED, storedRouteSheet(33)!!.checkedBoxes)
            until("the order's scanned box") { orderOnScreensBackend(59).onlineOrder.boxNumbers == listOf("B1") }
        }
    }

    /** An order with a marked line is not given out before its mark codes are scanned: the mark scan opens, no receipt is made. */
    @Test
    fun orderWithUnscannedMarksGoesToTheMarkScanFirst() = runBlocking {
        orderOnBackend(53, lines = listOf(line(53, 1, "Shoes", "900", mark = MarkType.SHOES)))
        val nav = Nav(graph.context)
        main().resumeGiveOrderProcess(53, nav, kkm())
        graph.idleUntil { nav.moves.isNotEmpty() }
        assertEquals(listOf(R.id.action_global_to_markCodeScanFragment), nav.moves)
        assertTrue(db.receiptDao().findByOrderAndStatus(53, ReceiptStatus.OPEN).isEmpty())
    }

    /**
     * Giving out an order with scanned marks opens the check screen, whose view model hands the receipt to its mark
     * check; the CDN (the stand-in's) is asked about each line's code as the check does: a code it reports sold is held for
     * removal and goes, the valid one stays on the receipt.
     */
    @Test
    fun givenOrderMarkTheCdnReportsSoldIsHeldForRemovalAndAValidOnePasses() = runBlocking {
        val (valid, sold) = "0104601234567893215Ab3xYz9Klm" to "0104601234567893215Ab3xYz9Kln"
        graph.backend.seed(StringReader("""{"collections":{"crpt/codes":[
            {"cis":"$valid","found":true,"utilised":true,"verified":true,"realizable":true},
            {"cis":"$sold","found":true,"utilised":true,"verified":true,"realizable":true,"sold":true}]}}"""))
        graph.prefs.putString(StringPref.CURRENT_CDN_URL, "http://127.0.0.1:${graph.backend.port()}/crpt/cdn/")
        db.organizationPropertyDao().insertProperty(OrganizationPropertyEntity(organizationId = "org-1",
            propertyName = OrganizationProperty.PropertyName.CRPT_PLUGIN.name, propertyValue = """{"token":"t-1"}"""))
        orderOnBackend(55, lines = listOf(valid, sold).mapIndexed { n, code ->
            line(55, n + 1L, "Shoes", "900", mark = MarkType.SHOES).apply { codeForOfd = code; elteTec = mutableSetOf(code) } })
        val nav = Nav(graph.context)
        main().resumeGiveOrderProcess(55, nav, kkm())
        graph.idleUntil { R.id.action_global_to_evdaVikFragment in nav.moves }

        val args = nav.args.last()!!
        val check = EvdaVikViewModel(graph.context, graph.userContext, graph.receipts, orders, graph.receiptSessions, graph.tradeObjectes,
            graph.organizations, graph.crpt, graph.kktOperations, graph.logger, SavedStateHandle(args.keySet().associateWith { args.get(it) }))
        val receipt = awaitValue(check.receiptResult)!!.getContentIfNotHandled()!!
        graph.crpt.validateMarkCodes(AppSettings.filterMarkedItems(receipt), db.organizationDao().findById("org-1")!!, AtomicBoolean(false),
            { item, info -> check.verifyProductMarkCode(item.uid, info) }, {}, { fail(it) })
        assertTrue(check.saving)
        assertEquals(mapOf("i-55-2" to listOf(sold)), check.invalidMarksByItem.mapValues { (_, marks) -> marks.map { it.mark } })

        check.deleteLogic(check.invalidMarksByItem, null)
        assertTrue(awaitValue(check.saveResult)!!.getContentIfNotHandled()!!)
        assertEquals(listOf(valid), db.receiptDao().findById(receipt.id)!!.receipt.items.map { it.rawCode })
    }

    /** Late delivery drops the delivery service from the order (other services stay) and stores it edited with its new total. */
    @Test
    fun lateDeliveryDropsOnlyTheDeliveryServiceFromTheOrder() = runBlocking {
        orderOnBackend(56, lines = listOf(line(56, 1, "Tea", "90"), line(56, 2, "Доставка курьером", "200", subject = PaymentSubject.SERVICE),
            line(56, 3, "Упаковка", "30", subject = PaymentSubject.SERVICE)))
        val late = BradaRiaViewModel(orders, SavedStateHandle(mapOf("id" to 56L, "externalId" to "A-56", "status" to "DISTRIBUTED")))
        late.ok()
        val before = gson.fromJson(awaitValue(late.resultData)!!.content, OnlineOrderContainer::class.java)
        assertEquals(3, before.onlineOrderItems.size)
        val stored = db.onlineOrderDao().getById(56)!!
        assertTrue(stored.edited)
        assertEquals(listOf("Tea", "Упаковка"), stored.document.onlineOrderItems.map { it.description })
        assertEquals(0, BigDecimal("120").compareTo(stored.document.onlineOrder.totalAmount))
    }

    /** A 10 % loyalty programme for cards 777…, held by the stand-in. */
    private fun loyaltyProgramme(backend: StubBackend = graph.backend, org: String = "org-1") = backend.seed(StringReader("""{"collections": {"loyalties_v2": [{"id": 9, "organizationId": "$org",
        "name": "Friends", "type": "DISCOUNT", "status": "ACTIVE", "regexp": "777\\d+", "autoGenerate": false, "offline": false,
        "config": {"cardOnceUsage": false, "multipleUsage": true, "discountType": "PERCENT", "discountValue": 10, "smsConfirmation": false}}]}}"""))

    private fun scan(orderId: Long, card: String) = ScanLoyaltyViewModel(loyalty(), graph.userContext, orders, graph.receipts, graph.goods,
        MsposRepository(graph.context, graph.logger), SavedStateHandle(mapOf("id" to orderId, "isOnlineOrder" to true))).apply { cardHolder.query = card }

    /** A card no loyalty programme takes is refused: the error is shown and the card is not kept. */
    @Test
    fun cardNoProgrammeTakesIsRefusedAndNotKept() = runBlocking {
        loyaltyProgramme()
        orderOnBackend(58)
        val scan = scan(58, "1234")
        ScanLoyaltyAction(scan)()
        assertTrue(awaitValue(scan.errorMessage)!!.content.contains("1234"))
        assertTrue(scan.cards.isEmpty())
        assertNull(scan.loyaltyResult.value)
    }

    /**
     * The retail screen's answer to a cancelled fiscalisation (ObvimexFragment's "ProceedCancelResult", through
     * the activity's MainViewModel): a cash receipt that was not fiscalised is marked rejected, its cash returned.
     */
    @Test
    fun cancelledUnfiscalisedCashReceiptIsRejected() = runBlocking {
        val sale = graph.receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        sale.receipt.payments[PaymentType.CASH] = BigDecimal("90")
        graph.receipts.saveReceipt(sale)
        main().finishProceed(sale.id, Nav(graph.context), false)
        graph.idleUntil { runBlocking { db.receiptDao().findById(sale.id) }!!.status == ReceiptStatus.REJECTED }
        val rejected = db.receiptDao().findById(sale.id)!!
        assertEquals(ReceiptStatus.REJECTED, rejected.status)
        assertTrue(rejected.returnedPaymentForRejected)
    }

    /**
     * A fix of the platform location manager, asked for as MainActivity asks (LocationFinder), goes through
     * MainViewModel.calcDistance to the backend as the courier's location, with the device's token.
     */
    @Test
    fun courierLocationReachesTheBackend() {
        graph.userContext.deviceToken = "device-token-1"
        val main = main()
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(LocationManager::class.java)!!
        val provider = manager.getBestProvider(Criteria(), false)!!
        LocationFinder(activity).requestLocation { fix -> fix?.let { main.calcDistance(LatLng(it.latitude, it.longitude)) } }
        shadowOf(manager).simulateLocation(Location(provider).apply { latitude = 55.75; longitude = 37.62 })
        val read = Request.Builder().url(graph.retrofit.baseUrl().resolve("protected/location?organization_id=org-1")!!).build()
        var held = "[]"
        graph.idleUntil { held = graph.retrofit.callFactory().newCall(read).execute().use { it.body!!.string() }; held != "[]" }
        val location = JsonParser.parseString(held).asJsonArray.single().asJsonObject
        assertEquals(listOf("55.75", "37.62", "device-token-1"), listOf("latitude", "longitude", "deviceToken").map { location[it].asString })
    }

    /** A marked line of one, sent by the backend as 1.000, stays in the order when its lines are prepared. */
    @Test
    fun markedLineOfOneWrittenWithTrailingZerosStaysWhenTheOrderIsPrepared() {
        val order = OnlineOrder(
            id = 7, organizationId = "org-1", evneVexId = "to-1", externalId = "A-7", deliveryType = DeliveryType.SELF,
            clientId = 3, totalAmount = BigDecimal("90.00"), currentStatusType = OnlineOrderStatusType.DISTRIBUTED, size = 1
        )
        val container = OnlineOrderContainer(order, mutableListOf(line(7, 1, "Shoes", "90", quantity = "1.000", mark = MarkType.SHOES)))
        container.prepareItems()
        assertEquals(listOf("Shoes"), container.onlineOrderItems.map { it.description })
    }
}
