package app.orders

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import app.hilt.fragment3.UnassignedOrdersViewModel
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
import android.widget.ImageView
import app.orders.edit.EditOnlineOrderViewModel
import app.repository.awaitValue
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.repository.RepositoryGraph
import app.repository.updateOrders
import cancelorder.CancelOnlineOrderViewModel
import cancelorder.cancelOrder
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.math.BigDecimal

/** Online-order jobs (59, 60, 62, 65, 69) through the order card and cancel dialog view models, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OnlineOrdersJobsTest {
    private val graph = RepositoryGraph()
    private val orders = graph.orders
    private val db = graph.db

    @After
    fun tearDown() = graph.close()

    /** An order of client Anna with one line, sent to the backend as the order service would hold it. */
    private suspend fun orderOnBackend(id: Long, status: OnlineOrderStatusType = OnlineOrderStatusType.DISTRIBUTED) {
        val order = OnlineOrder(
            id = id, organizationId = "org-1", evneVexId = "to-1", externalId = "A-$id", deliveryType = DeliveryType.SELF,
            clientId = 3, totalAmount = BigDecimal("90.00"), currentStatusType = status, size = 1
        )
        val tea = OnlineOrderItem(
            id = 1, uuid = "i-$id", onlineOrderId = id, description = "Tea", price = BigDecimal("90"), originalPrice = BigDecimal("90"),
            discountedPrice = BigDecimal("90"), vatValue = null, quantity = BigDecimal("1")
        )
        val client = Client(id = 3, organizationId = "org-1", firstName = "Anna", phone = "79000000001", email = "anna@mail.test")
        assertTrue(orders.updateOrders(listOf(OnlineOrderContainer(order, mutableListOf(tea), client = client))).isSuccessful)
    }

    private class Panel : SlidingUpPanelLayout(null) {
        var shown: SlidingUpPanelLayout.PanelState? = null
        override fun setPanelState(state: SlidingUpPanelLayout.PanelState) { shown = state }
    }

    /** The cancel dialog asks the system for a network with internet before it asks the backend. */
    private fun network(internet: Boolean) {
        val connectivity = graph.context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun orderCardShowsTheClientAndKeepsAChangedEmailOnTheStoredOrder() = runBlocking {
        orderOnBackend(45)
        val card = OnlineOrderViewModel(graph.context, graph.userContext, db.onlineOrderSubStatusDao(), graph.receipts, orders,
            graph.prefs, graph.logger, SavedStateHandle(mapOf("id" to 45L)))
        graph.idleUntil { card.orderLiveData.value != null }

        assertEquals("A-45", card.orderLiveData.value!!.onlineOrder.externalId)
        assertEquals("anna@mail.test", card.viewState.title)

        card.changeEmailAsync("anna@shop.test")
        graph.idleUntil { runBlocking { db.onlineOrderDao().getById(45) }?.document?.client?.email == "anna@shop.test" }
        assertEquals("anna@shop.test", db.onlineOrderDao().getById(45)!!.document.client!!.email)
    }

    @Test
    fun withoutNetworkTheCancellationIsQueuedOnTheStoredOrder() = runBlocking {
        network(internet = false)
        orderOnBackend(47)
        orders.loadOrderById(47)
        val dialog = CancelOnlineOrderViewModel(graph.context, SavedStateHandle(mapOf("orderId" to 47L)), orders, db.onlineOrderDao(), graph.receipts)
        dialog.cancelState.comment = "No answer"

        dialog.cancelOrder()
        graph.idleUntil { dialog.cancelResult.value != null }

        assertEquals(true, dialog.cancelResult.value?.content)
        val stored = db.onlineOrderDao().getById(47)!!.document
        assertEquals(OfflineStatus.OFFLINE_CANCELLATION, stored.offlineStatus)
        assertEquals("No answer", stored.statusInfo)
        assertEquals(OnlineOrderStatusType.DISTRIBUTED, orders.loadOrderReporting(47) {}!!.onlineOrder.currentStatusType)
    }

    /** Job 62: a line removed on the edit screen stays in the order at quantity zero, and the stored order is marked edited with its new total. */
    @Test
    fun removedLineStaysAtZeroAndTheStoredOrderIsEditedWithItsNewTotal() = runBlocking {
        orderOnBackend(48)
        val edit = EditOnlineOrderViewModel(graph.context, graph.userContext, orders, graph.receipts, graph.goods,
            MsposRepository(graph.context, graph.logger), SavedStateHandle(mapOf("id" to 48L)))
        edit.editedItem.value = awaitValue(edit.orderItems)!!.single()

        // The screen's sliding panel, which the view model only hides: its library is built against the old support
        // library, which this build leaves out, so it is made without its constructor and only keeps the state it is given.
        val panel = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            .let { it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, Panel::class.java) as Panel }
        edit.deleteItem(panel, ImageView(graph.context))
        graph.idleUntil { runBlocking { db.onlineOrderDao().getById(48) }!!.edited }

        val stored = db.onlineOrderDao().getById(48)!!
        assertTrue(stored.edited)
        assertEquals(0, stored.document.onlineOrderItems.single().quantity.signum())
        assertEquals(0, stored.document.onlineOrder.totalAmount.signum())
    }

    /** Job 69: the courier's route sheets come from the backend into the list; a sheet found by its number is kept as found and can be taken. */
    @Test
    fun courierSeesHisRouteSheetsAndOneFoundByItsNumber() = runBlocking {
        val member = db.organizationsMemberDao().getMember(7, "org-1")!!
        db.evneVexMemberDao().insert(EvneVexMemberEntity(userId = 7, organizationMemberId = member.id, evneVexId = "to-1"))
        val now = System.currentTimeMillis()
        fun sheet(id: Long, status: String, courier: Long) = """{"id": $id, "items": [], "document": {"id": $id, "organizationId": "org-1",
            "evneVexId": "to-1", "documentNumber": "RS-$id", "documentDate": $now, "priority": "NORMAL", "status": "$status", "courierUserId": $courier,
            "ordersCount": 0, "amount": 0, "firstDeliveryTime": $now, "lastDeliveryTime": $now}}"""
        graph.backend.seed(StringReader("""{"collections": {"route_sheet_document": [${sheet(31, "DISTRIBUTED", 7)}, ${sheet(32, "FINISHED", 8)}]}}"""))
        val api = graph.retrofit.create(SolvaNexApi::class.java)
        val list = LorreRenListViewModel(graph.userContext, SolvaNexRepository(api, db.lorreRenDao(), graph.logger), graph.organizations,
            db.lorreRenDao(), api, orders)
        awaitValue(list.resultLiveData)
        assertNull(list.errorMessage.value?.content)
        assertNotNull(db.lorreRenDao().getById(31))

        list.refreshSolvaNex()
        assertEquals(listOf("RS-31"), awaitValue(list.lorreRenRows) { it.isNotEmpty() }!!.map { it.container.document.documentNumber })

        val find = FindLorreRenViewModel(graph.context, graph.userContext, db.lorreRenDao(), api)
        find.state.query = "RS-32"
        find.find()
        awaitValue(find.resultDataView)
        assertEquals(FlowType.FOUND, db.lorreRenDao().getById(32)!!.document.flowType)

        // Taking the found sheet: the backend makes the signed-in courier its courier, and the stored sheet follows.
        val assign = ItemViewModel(graph.context, SavedStateHandle(mapOf("id" to 32L)), graph.userContext, db.lorreRenDao(),
            SolvaNexRepository(api, db.lorreRenDao(), graph.logger))
        ItemConfirmAction(assign).invoke()
        awaitValue(assign.finishedEvent)
        val courier = db.lorreRenDao().getById(32)!!.document.courierUserId
        assertNotEquals(8L, courier)
        assertEquals(ApiCallWrapper.safeApiCall { api.getLorreRen(32).await() }.getOrThrow().document.courierUserId, courier)
    }

    @Test
    fun unassignedTabListsTheOpenOrdersButNotAnIssuedOne() = runBlocking {
        orderOnBackend(51)
        orderOnBackend(52, OnlineOrderStatusType.ISSUED)

        val unassigned = UnassignedOrdersViewModel(graph.userContext, orders, graph.prefs)
        graph.idleUntil { unassigned.orders.value != null }

        assertEquals(listOf(51L), unassigned.orders.value!!.content.items.map { it.onlineOrder.id })
    }
}
