package app.orders

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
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

/** Online-order jobs (60, 65) through the order card and cancel dialog view models, over the stand-in backend. */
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
}
