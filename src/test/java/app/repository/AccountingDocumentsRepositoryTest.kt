package app.repository

import androidx.room.Room
import app.common.log.Logger2
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.StubBackend

/** AccountingDocumentsRepository (stock documents) over an in-memory AppDatabase and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountingDocumentsRepositoryTest {
    private lateinit var db: AppDatabase
    private lateinit var backend: StubBackend
    private lateinit var repository: AccountingDocumentsRepository

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        backend = StubBackend.start(0)
        val userContext = UserContext()
        val api = backendRetrofit(baseUrl(backend.port()), userContext).create(AccountingDocumentsApi::class.java)
        repository = AccountingDocumentsRepository(
            userContext, db.displacementDocumentDao(), db.displacementItemDao(), db.documentDao(),
            db.inventoryDocumentDao(), db.inventoryItemDao(), db.nomenclatureFeaturesDao(), db.calretecDao(),
            db.purchaseItemDao(), db.purchaseInvoiceDao(), db.purchaseOrderDocumentDao(), db.purchaseOrderItemDao(),
            Logger2(context), api
        )
        db.organizationDao().insert(OrganizationEntity(
            "org-1", "Shop", null, "Main st. 1", "7700000000", false, null, null, null,
            setOf(Permission.TO_EDIT), setOf(TariffType.SHARED_KKMS_SENDER)
        ))
        db.evneVexDao().insertEvneVex(EvneVexEntity("to-1", "Shop 1", null, null, null, null, null, "org-1"))
        db.calretecDao().insert(NomenclatureEntity(
            id = 5, organizationId = "org-1", name = "Milk", purchasePrice = BigDecimal("50.00"), weighted = false,
            grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false
        ))
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun addingToAnOrderItemAddsQuantityTimesPriceToTheItemAndTheOrder() = runBlocking {
        val orderId = db.purchaseOrderDocumentDao().insert(PurchaseOrderDocumentEntity(
            organizationId = "org-1", evneVexId = "to-1", documentDate = 1L, amount = BigDecimal("100.00")
        ))
        db.purchaseOrderItemDao().insert(PurchaseOrderItemEntity(
            documentId = orderId, nomenclatureId = 5, name = "Milk", purchasePrice = BigDecimal("50.00"),
            quantity = BigDecimal("2"), amount = BigDecimal("100.00")
        ))
        val threeMore = NomenclatureData(nomenclatureId = 5, name = "Milk", price = null, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("3"))

        repository.createOrUpdateOrderItem(orderId, CalretecDataWrapper(mapOf(5L to threeMore)), true)

        val item = db.purchaseOrderItemDao().findByDocumentAndNomenclature(orderId, 5)!!
        assertEquals(0, BigDecimal("5").compareTo(item.quantity))
        assertEquals(0, BigDecimal("250.00").compareTo(item.amount))
        assertEquals(0, BigDecimal("250.00").compareTo(db.purchaseOrderDocumentDao().getById(orderId)!!.amount))
    }

    @Test
    fun countingAnInventoryItemAsZeroRemovesItAndTheTotalIsTheSumOfTheRest() = runBlocking {
        val inventoryId = db.inventoryDocumentDao().insert(InventoryDocumentEntity(organizationId = "org-1", evneVexId = "to-1", documentDate = 1L))
        db.inventoryItemDao().insert(InventoryItemEntity(documentId = inventoryId, nomenclatureId = 5, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("2")))
        db.inventoryItemDao().insert(InventoryItemEntity(documentId = inventoryId, nomenclatureId = 6, purchasePrice = BigDecimal("10.00"), quantity = BigDecimal("1")))

        repository.updateOrDeleteInventoryItem(inventoryId, 5, BigDecimal("3"))
        repository.updateOrDeleteInventoryItem(inventoryId, 6, BigDecimal.ZERO)

        assertNull(db.inventoryItemDao().findByDocumentAndNomenclature(inventoryId, 6))
        assertEquals(0, BigDecimal("150.00").compareTo(db.inventoryDocumentDao().getById(inventoryId)!!.amount))
    }

    @Test
    fun completingAPurchaseInvoiceStoresItAsExecutedAndKeepsItsTotals() = runBlocking {
        val invoiceId = db.purchaseInvoiceDao().insert(PurchaseInvoiceEntity(
            organizationId = "org-1", evneVexId = "to-1", documentDate = 1L, documentNumber = "7",
            relatedDocuments = emptyList(), purchaseAmount = BigDecimal("100.00")
        ))

        repository.updateState(invoiceId, "COMPLETED")

        val invoice = db.purchaseInvoiceDao().getById(invoiceId)!!
        assertEquals(PurchaseInvoiceDocumentStatus.EXECUTED, invoice.status)
        assertEquals(0, BigDecimal("100.00").compareTo(invoice.purchaseAmount))
    }
}
