/*
 * Tests receipts, online orders, goods and cash-register settings together: each test drives the
 * repositories taken from one RepositoryGraph and then checks what they left in its database, and
 * some also check what the backend returns. JUnit 4 builds a new instance of the class for every
 * test method, so every test starts from a fresh graph, and tearDown closes it afterwards. Several
 * tests first store an order or a goods item, then act on it by id. The comment test also has to
 * wait for the view model's asynchronous work before going on.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.receipt.comment.ReceiptCommentViewModel
import app.util.ActionsCache
import app.util.ApiCallWrapper
import app.ui.takeorder.take
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.sha256Base64
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stub.backend.StubBackend
import java.math.BigDecimal

/**
 * ReceiptsRepository, OnlineOrdersRepository and NomenclatureRepository built as the DI graph builds
 * them, over an in-memory AppDatabase and the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CentralRepositoriesTest {
    /**
     * The fields below are taken from this one graph, so the repositories and the database that
     * the assertions read are the same objects that the tests write through.
     */
    private val graph = RepositoryGraph()
    private val db = graph.db
    private val userContext = graph.userContext
    private val receipts = graph.receipts
    private val orders = graph.orders
    private val goods = graph.goods
    private val devices = graph.devices

    /**
     * Runs after each test so that no graph stays open into the next one.
     */
    @After
    fun tearDown() = graph.close()

    @Test
    fun receiptIsSavedAndListedAmongTheOpenReceiptsOfItsType() = runBlocking {
        val created = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        created.receipt.paymentAddress = "Main st. 1"
        receipts.saveReceipt(created)
        // A SALE_RETURN receipt for the same organization and trade object is created so that the
        // listing below must filter it out by type.
        receipts.createReceipt(ReceiptType.SALE_RETURN, "org-1", "to-1")

        val listed = receipts.loadReceipts(ReceiptType.SALE, "org-1", "to-1")
        // Only the SALE receipt may come back: a list of exactly one id, and not two.
        assertEquals(listOf(created.id), listed.map { it.id })
        // Checks that the address set after creation reached storage through saveReceipt and was
        // not lost.
        assertEquals("Main st. 1", listed.single().receipt.paymentAddress)
    }

    @Test
    fun commentTypedOnTheCommentScreenIsStoredWithTheReceipt() = runBlocking {
        val created = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        // The view model gets the receipt id through SavedStateHandle under the key receipt_id, as
        // it would from navigation.
        val comment = ReceiptCommentViewModel(db.receiptDao(), receipts, SavedStateHandle(mapOf("receipt_id" to created.id)))
        // Waits until saveResult has a value, so the text is only typed after the view model's
        // first result has arrived.
        graph.idleUntil { comment.saveResult.value != null }
        comment.commentState.text = "Deliver after 6 pm"
        comment.done()
        // done() finishes asynchronously, so the test waits for receiptEvents before it reads the
        // stored comment back through the repository.
        graph.idleUntil { comment.receiptEvents.value != null }
        assertEquals("Deliver after 6 pm", receipts.getReceiptContainer(created.id)!!.comment)
    }

    @Test
    fun onlineOrderIsLoadedFromTheBackendAndKeptLocally() = runBlocking {
        val order = OnlineOrder(
            id = 41, organizationId = "org-1", evneVexId = "to-1", externalId = "A-41", deliveryType = DeliveryType.SELF,
            clientId = 3, totalAmount = BigDecimal("250.00"), currentStatusType = OnlineOrderStatusType.NEW, size = 0
        )
        // updateOrders reports success through isSuccessful on its result, which this checks
        // before the order is read back.
        assertTrue(orders.updateOrders(listOf(OnlineOrderContainer(order, mutableListOf()))).isSuccessful)

        val loaded = orders.loadOrderById(41)
        assertEquals("A-41", loaded.onlineOrder.externalId)
        // Reads the order straight from the DAO as well, so the test proves the row was stored
        // locally and not only returned by loadOrderById.
        assertEquals("A-41", db.onlineOrderDao().getById(41)?.externalId)
    }

    @Test
    fun onlineOrderIsRefusedWithNoReasonAndAnUnknownOrderIsReported() = runBlocking {
        orders.updateOrders(listOf(OnlineOrderContainer(newOrder(42), mutableListOf())))
        val errors = mutableListOf<String>()

        // A refusal with a null value and an empty reason still has to succeed, change the stored
        // status and report no error.
        assertTrue(orders.changeStatus(42, OnlineOrderStatusType.REFUSED, null, "") { errors += it })
        assertEquals(OnlineOrderStatusType.REFUSED, db.onlineOrderDao().getById(42)?.document?.onlineOrder?.currentStatusType)
        assertEquals(emptyList<String>(), errors)

        // Order 99 was never stored, so changeStatus returns false and gives exactly one message
        // to the callback.
        assertFalse(orders.changeStatus(99, OnlineOrderStatusType.REFUSED) { errors += it })
        assertEquals(1, errors.size)
    }

    /**
     * Builds an order with no items (size 0), for tests that only need an order row with the given
     * id.
     */
    private fun newOrder(id: Long) = OnlineOrder(
        id = id, organizationId = "org-1", evneVexId = "to-1", externalId = "A-$id", deliveryType = DeliveryType.SELF,
        clientId = 3, totalAmount = BigDecimal("90.00"), currentStatusType = OnlineOrderStatusType.NEW, size = 0
    )

    @Test
    fun receiptMadeFromAnOnlineOrderIsSentToTheBackendOnceClosed() = runBlocking {
        val order = OnlineOrder(
            id = 42, organizationId = "org-1", evneVexId = "to-1", externalId = "A-42", deliveryType = DeliveryType.SELF,
            clientId = 3, totalAmount = BigDecimal("180.00"), currentStatusType = OnlineOrderStatusType.NEW, size = 1
        )
        val tea = OnlineOrderItem(
            id = 1, uuid = "i-1", onlineOrderId = 42, description = "Tea", price = BigDecimal("90"), originalPrice = BigDecimal("90"),
            discountedPrice = BigDecimal("90"), vatValue = null, quantity = BigDecimal("2")
        )
        // The order is stored with one item, two units of Tea at 90 each.
        orders.saveOrder(OnlineOrderContainer(order, mutableListOf(tea)))
        val prefs = AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE))

        // The receipt is built from order 42, together with the user context and preferences taken
        // from the application's shared preferences.
        val receipt = receipts.createReceiptFromOrder(42, userContext, null, prefs)
        assertEquals(ReceiptType.SALE, receipt.receipt.type)
        // The total must be 2 × 90 = 180. compareTo is used because BigDecimal.equals also
        // compares scale, and 180 would not equal 180.00.
        assertEquals(0, BigDecimal("180").compareTo(receipt.receipt.total))
        // The receipt is marked CLOSED and READY before it is saved, so the later syncReceipts
        // call for org-1 finds it.
        receipt.status = ReceiptStatus.CLOSED
        receipt.syncStatus = SyncStatus.READY
        receipts.saveReceipt(receipt)
        receipts.syncReceipts("org-1")

        // After syncing, the stored row must be SYNCED and carry a syncId.
        val synced = db.receiptDao().findById(receipt.id)!!
        assertEquals(SyncStatus.SYNCED, synced.syncStatus)
        assertNotNull(synced.syncId)
    }

    @Test
    fun goodsItemIsAddedOnTheBackendForTheCurrentOrganization() = runBlocking {
        val errors = mutableListOf<String>()
        // Any error from the backend call goes to the callback. The test expects no errors and a
        // non-null id.
        val id = goods.addNomenclatureRequest(Nomenclature(name = "Tea", sellingPrice = BigDecimal("90"))) { errors += it }
        assertEquals(emptyList<String>(), errors)
        assertNotNull(id)
        // Asks the backend directly how many goods items org-1 has. getOrThrow makes a failed call
        // fail the test instead of hiding it.
        val count = ApiCallWrapper.safeApiCall { goods.referencesApi.countNomenclatureRefs("org-1", null).await() }.getOrThrow()
        assertEquals(1, count.refSize)
    }

    @Test
    fun aPricedPieceGoodAddedToAReceiptIsStoredAsItsLine() = runBlocking {
        // Inserts a visible piece good (not weighted) with id 5 and a price of 90 straight into
        // the DAO, outside the repository.
        db.calretecDao().insert(NomenclatureEntity(id = 5, organizationId = "org-1", name = "Tea", sellingPrice = BigDecimal("90"),
            weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        val receipt = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        var found = 0

        // Adds the same item twice with a quantity of one each time, and counts every call to
        // foundEvent.
        repeat(2) { goods.addNomenclature(db.calretecDao().getById(5), ReceiptType.SALE, receipt, BigDecimal.ONE, foundEvent = { found++ }) }

        // Two additions of the same item must merge into one line, so single() fails if a second
        // line was created.
        val line = receipts.getReceiptContainer(receipt.id)!!.receipt.items.single()
        assertEquals(5L, line.nomenclatureId)
        // The quantity is 1 + 1 = 2 and the price stays 90 from the entity.
        assertEquals(0, BigDecimal("2").compareTo(line.quantity))
        assertEquals(0, BigDecimal("90").compareTo(line.price))
        // foundEvent ran once for each of the two additions.
        assertEquals(2, found)
    }

    @Test
    fun aKkmSavedTwiceIsStoredOnce() = runBlocking {
        val kkm = KkmInfo("Shtrih", "Emulator", "0001", "9999")
        // save must return true both times for the same device details.
        repeat(2) { assertTrue(devices.save(userContext, "org-1", mapOf("port" to "1"), "emulator", kkm) {}) }
        // Even after two saves, org-1 has only one stored cash-register setting.
        assertEquals(1, db.kkmSettingDao().findByOrganizationId("org-1").size)
    }
}
