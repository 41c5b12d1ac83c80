package app.repository

import androidx.lifecycle.SavedStateHandle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding2.EditFormBinding4
import app.binding2.TwoFieldFormBinding
import app.di.AppComponent2
import app.di.HiltAppBase
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment
import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment
import com.melrinia.cashdesk.android.start.StartPath
import org.robolectric.annotation.Config
import app.formfields.BeerKegOpeningViewModel
import org.junit.Assert.assertFalse
import app.formfields.openKeg
import app.talsalin.ListBeerKegOpeningViewModel
import app.talsalin.syncBeerKegsContinuation
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import app.displacement2.sendDocument
import app.inventory.sendDocument as sendInventory
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel
import java.io.StringReader
import app.supply.document.SupplyDocumentViewModel
import app.supply.document.acceptDocumentContinuation
import app.supply.SupplyDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.updateItemQuantity
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.applyInvoice
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import model.DataWrapper
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.StubBackend
import app.binding2.CommentDialogBinding2
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentDialog
import app.di.AppComponent
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import android.widget.Button
import androidx.core.os.bundleOf
import app.binding2.TripleRelativeLayoutBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningFragment
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.shadows.ShadowDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.core.enums.MarkType

/** AccountingDocumentsRepository (stock documents) and the screens of jobs 50-55 and 57, the displacement screen's view model and the keg opening (56), over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountingDocumentsRepositoryTest {
    private val graph = RepositoryGraph()
    private val db = graph.db
    private val repository = AccountingDocumentsRepository(
        graph.userContext, db.displacementDocumentDao(), db.displacementItemDao(), db.documentDao(),
        db.inventoryDocumentDao(), db.inventoryItemDao(), db.nomenclatureFeaturesDao(), db.calretecDao(),
        db.purchaseItemDao(), db.purchaseInvoiceDao(), db.purchaseOrderDocumentDao(), db.purchaseOrderItemDao(),
        graph.logger, graph.retrofit.create(AccountingDocumentsApi::class.java)
    )

    @Before
    fun setUp() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(
            id = 5, organizationId = "org-1", name = "Milk", purchasePrice = BigDecimal("50.00"), weighted = false,
            grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false
        ))
    }

    @After
    fun tearDown() = graph.close()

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
    fun sendingAnInventoryCountFromItsScreenMarksItSentAndClosesTheScreen() = runBlocking {
        val inventoryId = db.inventoryDocumentDao().insert(InventoryDocumentEntity(organizationId = "org-1", evneVexId = "to-1", documentDate = 1L))
        db.inventoryItemDao().insert(InventoryItemEntity(documentId = inventoryId, nomenclatureId = 5, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("2")))
        val screen = InventoryViewModel(graph.context, graph.userContext, repository, SavedStateHandle(mapOf("inventory_id" to inventoryId.toString())))

        sendInventory(screen)
        graph.idleUntil { screen.closeEvents.value != null || screen.errorMessage.value != null }

        assertNotNull(screen.closeEvents.value)
        assertNull(screen.errorMessage.value)
        assertTrue(db.inventoryDocumentDao().getById(inventoryId)!!.isSent)
    }

    @Test
    fun displacementToAnotherTradeObjectIsSentWithItsLinesAndMarkedSent() = runBlocking {
        db.evneVexDao().insertEvneVex(EvneVexEntity("to-2", "Shop 2", null, null, null, null, null, "org-1"))
        val id = repository.createOrUpdateDisplacementDocument(null, DataWrapper("12", System.currentTimeMillis(), "to-1", "to-2", true), graph.userContext)
        repository.createOrUpdateDisplacementItem(id, CalretecDataWrapper(mapOf(5L to NomenclatureData(
            nomenclatureId = 5, name = "Milk", price = null, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("4")))), true)
        val screen = DisplacementDocumentViewModel(graph.context, graph.userContext, repository, SavedStateHandle(mapOf("displacementDocumentId" to id.toString())))

        screen.sendDocument()
        graph.idleUntil { screen.actionEvents.value != null || screen.toastMessages.value != null }

        assertNotNull(screen.actionEvents.value)
        assertTrue(db.displacementDocumentDao().getById(id)!!.isSent)
        val api = graph.retrofit.create(AccountingDocumentsApi::class.java)
        val sent = ApiCallWrapper.safeApiCall { api.getListDisplacementDocument("org-1", 0, Long.MAX_VALUE).await() }.getOrThrow().single()
        assertEquals("to-2", sent.evneVexIdTo)
        val lines = ApiCallWrapper.safeApiCall { api.getDisplacementDocument("org-1", sent.id!!).await() }.getOrThrow().items
        assertEquals(0, BigDecimal("4").compareTo(lines.single().quantity))
    }

    /** Job 55 on the screens: a supply draft of the trade object, opened from the drawer's supply list, is accepted by its button: executed on the backend and marked sent, with its lines. */
    @Test
    @Config(application = App::class)
    fun supplyOpenedFromTheListIsAcceptedByItsButton() = StartPath.onTheMainScreen(seed = { _, org ->
        val user = appGraph().userContext.get()
        val documents = AppComponent(appGraph()).accountingDocumentsRepositoryProvider.get()
        runBlocking {
            appDb().evneVexDao().insertEvneVex(EvneVexEntity("to-2", "Warehouse", null, null, null, null, null, org))
            val id = documents.createOrUpdateSupplyDocument(null, SupplyDocumentWrapper("8", System.currentTimeMillis(), user.currentTradeOject!!, "to-2", true), user)!!
            documents.applyCalretecToDocument(null, documents.getDocument(id)!!, CalretecDataWrapper(mapOf(5L to NomenclatureData(
                nomenclatureId = 5, name = "Milk", price = BigDecimal("60.00"), purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("3")))), true)
        }
    }) { activity, _ ->
        val rows = StartPath.firstOf<RecyclerView>(StartPath.openFromDrawer<SupplyDocumentsFragment>(activity, R.id.supplyDocumentsFragment).requireView())
        StartPath.waitFor("the supply's row") { rows.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        StartPath.waitForScreen<SupplyDocumentFragment>(activity).binding.primaryButton.performClick()
        StartPath.waitForScreen<SupplyDocumentsFragment>(activity)
        val accepted = runBlocking { appDb().documentDao().getByOrganization(appGraph().userContext.get().currentOrganization!!) }.single()
        assertEquals(listOf(DocumentStatus.EXECUTED, true), listOf(accepted.status, accepted.isSent))
        assertEquals(0, BigDecimal("3").compareTo(accepted.items!!.single().quantity))
    }

    @Test
    fun theSupplyListLoadsTheSuppliesTheBackendHolds() = runBlocking {
        db.evneVexDao().insertEvneVex(EvneVexEntity("to-2", "Warehouse", null, null, null, null, null, "org-1"))
        val id = repository.createOrUpdateSupplyDocument(null, SupplyDocumentWrapper("8", System.currentTimeMillis(), "to-2", "to-1", true), graph.userContext)!!
        repository.applyCalretecToDocument(null, repository.getDocument(id)!!, CalretecDataWrapper(mapOf(5L to NomenclatureData(
            nomenclatureId = 5, name = "Milk", price = null, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("3")))), true)
        val supply = SupplyDocumentViewModel(graph.context, graph.userContext, repository, SavedStateHandle(mapOf("document_id" to id.toString())))
        supply.acceptDocumentContinuation()
        graph.idleUntil { supply.acceptResult.value != null || supply.errorMessage.value != null }

        val list = SupplyDocumentsViewModel(graph.context, graph.userContext, repository)
        graph.idleUntil { !list.items.value.isNullOrEmpty() || list.errorMessage.value != null }

        assertNull(list.errorMessage.value?.getContentIfNotHandled())
        val listed = list.items.value!!.single().document
        assertEquals("8", listed.documentNumber)
        assertTrue(listed.fromServer)
    }

    @Test
    fun thePurchaseInvoiceScreenListsItsItemsAndKeepsACountedQuantityAsAPendingChange() = runBlocking {
        val invoiceId = db.purchaseInvoiceDao().insert(PurchaseInvoiceEntity(
            organizationId = "org-1", evneVexId = "to-1", documentDate = 1L, documentNumber = "7",
            relatedDocuments = emptyList(), purchaseAmount = BigDecimal("100.00")
        ))
        db.purchaseItemDao().insert(PurchaseInvoiceItemEntity(uuid = "u-5", quantity = BigDecimal("2"), documentId = invoiceId,
            nomenclatureId = 5, purchasePrice = BigDecimal("50.00"), nomenclatureFeatures = null))
        val screen = PurchaseInvoiceViewModel(graph.context, graph.userContext, repository, SavedStateHandle(mapOf("purchase_invoice_id" to invoiceId.toString())))
        graph.idleUntil { !screen.itemModels.value.isNullOrEmpty() }
        assertEquals("u-5", screen.itemModels.value!!.single().purchaseInvoiceItemEntity.uuid)

        screen.updateItemQuantity(5, BigDecimal("3"))

        assertEquals(0, BigDecimal("3").compareTo(screen.pendingItems.values.single().quantity))
        assertEquals(0, BigDecimal("3").compareTo(db.purchaseItemDao().findByDocumentAndNomenclature(invoiceId, 5)!!.quantity))
    }

    @Test
    fun acceptingAPurchaseInvoiceWithEveryItemCheckedSendsItAndStoresItAsExecuted() = runBlocking {
        graph.backend.seed(StringReader("""{"collections": {"org-1/purchase_invoices": [{"id": 9}]}}"""))
        db.purchaseInvoiceDao().insert(PurchaseInvoiceEntity(
            id = 9, organizationId = "org-1", evneVexId = "to-1", documentDate = 1L, documentNumber = "9", relatedDocuments = emptyList()
        ))
        db.purchaseItemDao().insert(PurchaseInvoiceItemEntity(uuid = "u-5", quantity = BigDecimal("2"), documentId = 9,
            nomenclatureId = 5, purchasePrice = BigDecimal("50.00"), nomenclatureFeatures = null))
        val screen = PurchaseInvoiceViewModel(graph.context, graph.userContext, repository, SavedStateHandle(mapOf("purchase_invoice_id" to "9")))
        screen.selectedUuids += "u-5"

        screen.applyInvoice()
        graph.idleUntil { screen.completionEvents.value != null || screen.errorMessage.value != null }

        assertNull(screen.errorMessage.value?.getContentIfNotHandled())
        assertEquals(PurchaseInvoiceDocumentStatus.EXECUTED, db.purchaseInvoiceDao().getById(9)!!.status)
    }

    /** Job 50 on the screens: the inventories list's add opens a new count with its creation dialog; the typed number is stored, the menu's comment dialog stores the typed comment and, back on the list, the count's row shows. */
    @Test
    @Config(application = App::class)
    fun newInventoryCountFromItsDialogShowsInTheInventoriesList() = StartPath.onTheMainScreen { activity, _ ->
        StartPath.openFromDrawer<InventoriesFragment>(activity, R.id.inventoriesFragment).requireView().findViewById<View>(R.id.addButton)!!.performClick()
        val form = DataBindingUtil.getBinding<TwoFieldFormBinding>(StartPath.waitForScreen<InventoryCreationDialog>(activity).requireView())!!
        form.secondInput.setText("12")
        form.confirmButton.performClick()
        graph.idleUntil { StartPath.waitForScreen<InventoryFragment>(activity).viewModel.inventoryDocument != null }
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_add_description, 0)
        val comment = DataBindingUtil.getBinding<CommentDialogBinding2>(StartPath.waitForScreen<InventoryCommentDialog>(activity).requireView())!!
        comment.commentInput.setText("counted twice")
        comment.hintView.performClick()
        StartPath.waitFor("the comment") { runBlocking { appDb().inventoryDocumentDao().getAll() }.singleOrNull()?.description?.takeIf { it == "counted twice" } }
        activity.onBackPressedDispatcher.onBackPressed()
        val rows = StartPath.waitForScreen<InventoriesFragment>(activity).viewModel.inventoryItems
        graph.idleUntil { rows.value!!.isNotEmpty() }
        assertEquals("12", rows.value!!.single().inventoryDocument.documentNumber)
    }

    /** Job 54 on the screens: the displacements list's add opens a new displacement with its creation dialog; the typed number and the destination picked from the user's other trade objects are stored as its header. */
    @Test
    @Config(application = App::class)
    fun newDisplacementFromItsDialogIsStoredWithTheNumberAndTheDestinationPicked() = StartPath.onTheMainScreen(seed = { _, orgId ->
        runBlocking {
            val userId = appGraph().userContext.get().userId!!
            appDb().evneVexDao().insertEvneVex(EvneVexEntity("to-2", "Shop 2", null, null, null, "", null, orgId))
            appDb().evneVexMemberDao().insert(EvneVexMemberEntity(userId, appDb().organizationsMemberDao().getMember(userId, orgId)!!.id, "to-2"))
        }
    }) { activity, _ ->
        StartPath.openFromDrawer<DisplacementDocumentsFragment>(activity, R.id.displacementDocumentsFragment).requireView().findViewById<View>(R.id.addButton)!!.performClick()
        val form = DataBindingUtil.getBinding<EditFormBinding4>(StartPath.waitForScreen<DisplacementDocumentCreationDialog>(activity).requireView())!!
        form.emailField.setText("12")
        StartPath.waitFor("the trade objects") { runCatching { StartPath.pickFromDropdown(form.noteField, 0) }.getOrNull() }
        form.submitButton.performClick()
        val stored = StartPath.waitFor("the displacement") { runBlocking { appDb().displacementDocumentDao().getAll() }.singleOrNull() }
        assertEquals(listOf("12", "to-2"), listOf(stored.documentNumber, stored.evneVexIdTo))
    }

    /** Job 53 on the screens: the purchase orders list's add stores a new order for the trade object and opens it; back on the list, its row shows. */
    @Test
    @Config(application = App::class)
    fun newPurchaseOrderFromTheListsAddShowsInTheList() = StartPath.onTheMainScreen { activity, _ ->
        StartPath.openFromDrawer<PurchaseOrdersFragment>(activity, R.id.purchaseOrdersFragment).binding.fab.performClick()
        StartPath.waitForScreen<PurchaseOrderFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        val rows = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<PurchaseOrdersFragment>(activity).requireView())
        graph.idleUntil { rows.adapter?.itemCount == 1 }
        assertEquals(appGraph().userContext.get().currentTradeOject, runBlocking { appDb().purchaseOrderDocumentDao().getAll() }.single().evneVexId)
    }

    /** Job 51 on the screens: an invoice opened from the purchase invoices list; its add-items button opens the goods picker (the invoice stays as it was), and the goods tapped there go on the invoice. */
    @Test
    @Config(application = App::class)
    fun goodsPickedThroughTheInvoicesAddButtonGoOnTheInvoice() = StartPath.onTheMainScreen(seed = { _, orgId ->
        runBlocking { appDb().purchaseInvoiceDao().insert(PurchaseInvoiceEntity(organizationId = orgId, evneVexId = appGraph().userContext.get().currentTradeOject!!,
            documentDate = System.currentTimeMillis(), documentNumber = "7", relatedDocuments = emptyList())) }
    }) { activity, _ ->
        val milk = StartPath.addGoods(Nomenclature(name = "Milk", sellingPrice = BigDecimal("60"), markType = MarkType.UNKNOWN)).single()
        val rows = StartPath.firstOf<RecyclerView>(StartPath.openFromDrawer<PurchaseInvoicesFragment>(activity, R.id.purchaseInvoicesFragment).requireView())
        StartPath.waitFor("the invoice's row") { rows.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        StartPath.waitForScreen<PurchaseInvoiceFragment>(activity).binding.addItemButton.performClick()
        val picker = StartPath.waitForScreen<CalretecFragment>(activity)
        val goods = picker.binding.divider as RecyclerView
        StartPath.waitFor("the goods' row") { goods.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        val invoice = runBlocking { appDb().purchaseInvoiceDao().getByDateRange(0, Long.MAX_VALUE, appGraph().userContext.get().currentTradeOject!!) }.single()
        StartPath.waitFor("the item") { runBlocking { appDb().purchaseItemDao().findByDocumentAndNomenclature(invoice.id, milk) } }
        assertEquals(PurchaseInvoiceDocumentStatus.DRAFT, runBlocking { appDb().purchaseInvoiceDao().getById(invoice.id) }!!.status)
    }

    private fun appGraph() = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as AppComponent2
    private fun appDb() = appGraph().databaseProvider.get()

    /** Job 52 on the screens: an incoming UPD opened from the new UPDs list and sent from its menu becomes a purchase invoice without its zero lines, and leaves the backend's new UPDs. */
    @Test
    @Config(application = App::class)
    fun anIncomingUpdSentFromItsScreenBecomesAPurchaseInvoiceAndLeavesTheList() = StartPath.onTheMainScreen(seed = { backend, org ->
        backend.seed(StringReader("""{"collections": {"$org/purchase_invoices/unrelated_upd": [{"id": 501, "content": {"numDoc": "UPD-1",
            "products": [{"uuid": "p1", "name": "Milk", "quantity": 10, "unitPrice": 50}, {"uuid": "p2", "name": "Bread", "quantity": 0}]}}]}}"""))
    }) { activity, _ ->
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.newUpdsFragment)
        val rows = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<NewUpdsFragment>(activity).requireView())
        StartPath.waitFor("the UPD's row") { rows.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val upd = StartPath.waitForScreen<NewUpdFragment>(activity).viewModel
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_send_to_server, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartPath.waitForScreen<NewUpdsFragment>(activity)
        assertEquals(listOf("Milk"), upd.document.content!!.products!!.map { it.name })
        assertTrue(runBlocking { AppComponent(appGraph()).accountingDocumentsRepositoryProvider.get().loadItemList { throw AssertionError(it) } }!!.isEmpty())
    }

    /** Job 56: a keg opened on the keg form without the backend is kept open on the device; the list's sync sends it and the backend numbers it. */
    @Test
    fun kegOpenedOfflineIsKeptAndTheListsSyncSendsIt() = runBlocking {
        assertTrue(graph.workplaces.createWorkplace(graph.userContext, graph.context))
        val tare = TareOpeningRepository(graph.retrofit.create(TareOpeningApi::class.java), db.kegOpeningDao(), graph.logger, graph.userContext, graph.goods)
        val form = BeerKegOpeningViewModel(graph.context, graph.userContext, tare, graph.goods, graph.workplaces, SavedStateHandle())
        form.nomenclature = NomenclatureData(nomenclatureId = 5, name = "Milk", price = null, quantity = null)
        form.formData.text1 = "Tap 1"
        form.formData.text2 = "keg-mark-1"
        form.formData.text5 = "30"

        form.openKeg()

        // The app's base_url answers nothing here (the stand-in runs on another port), so the keg stays on the device.
        assertEquals(graph.context.getString(R.string.no_internet_beer_keg_error_message), awaitValue(form.errorMessage)?.getContentIfNotHandled())
        assertEquals(false, db.kegOpeningDao().findOpenByNomenclatureId("5")!!.openedOnServer)
        val list = ListBeerKegOpeningViewModel(tare, graph.userContext, graph.goods)
        list.syncBeerKegsContinuation()
        val sent = db.kegOpeningDao().findOpenByNomenclatureId("5")!!
        assertNotNull(sent.id)
        assertEquals("Tap 1", sent.tapName)
        assertEquals(listOf("Milk"), awaitValue(list.items) { it.isNotEmpty() }!!.map { it.nomenclatureName })
        // The backend's list of open kegs was read back too.
        assertNull(list.errorMessage.value?.content)
    }

    /** Job 57 on the screens: the tare opening's strong-alcohol screen refuses a scanned unknown mark; a mark at the trade object's UTM shows its producer, and the screen's button opens the bottle. */
    @Test
    @Config(application = App::class)
    fun strongAlcoholBottleScannedOnItsScreenIsOpened() = StartPath.onTheMainScreen { activity, backend ->
        val org = appGraph().userContext.get().currentOrganization
        val to = appGraph().userContext.get().currentTradeOject
        val vodka = StartPath.addGoods(Nomenclature(name = "Vodka", sellingPrice = BigDecimal("900.00"), markType = MarkType.UNKNOWN)).single()
        backend.seed(StringReader("""{"collections": {
            "egais/utm": [{"id": 4, "organizationId": "$org", "evneVexId": "$to", "fsrarId": "030000000001"}],
            "egais/marks": [{"organizationId": "$org", "utmId": 4, "mark": "MARK-1", "productAlcCode": "0300000000000000001"}],
            "egais/products": [{"organizationId": "$org", "alcCode": "0300000000000000001", "fullName": "Vodka 0.5", "capacity": 0.5, "producerRegId": "REG-1"}],
            "egais/organizations": [{"organizationId": "$org", "clientRegId": "REG-1", "shortName": "Distillery"}],
            "egais/products/links": [{"organizationId": "$org", "productAlcCode": "0300000000000000001", "nomenclatureId": $vodka}]}}"""))
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.tareOpeningFragment)
        DataBindingUtil.getBinding<TripleRelativeLayoutBinding>(StartPath.waitForScreen<TareOpeningFragment>(activity).requireView())!!.bottomLayout.performClick()
        val screen = StartPath.waitForScreen<StrongAlcoholOpeningFragment>(activity)
        fun scan(mark: String) = screen.parentFragmentManager.setFragmentResult("ScanBarcodeFragmentResult", bundleOf("barcode" to mark))
        fun shown(text: String) = StartPath.waitFor(text) { StartPath.visibleTexts(activity.window.decorView).takeIf { text in it } }
        scan("MARK-2")
        shown("Марка ЕГАИС не найдена")
        scan("MARK-1")
        shown("Distillery")
        StartPath.firstOf<Button>(screen.requireView()).performClick()
        shown(activity.getString(R.string.autopsy_performed))
    }
}
