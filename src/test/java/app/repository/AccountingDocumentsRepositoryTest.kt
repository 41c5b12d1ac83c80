/*
 * Tests the stock-document repository both directly and through the app's screens. The plain tests
 * build AccountingDocumentsRepository by hand from RepositoryGraph's database, logger, user
 * context and Retrofit. They seed rows through the DAOs, call one repository or view-model method,
 * then read the stored rows back, waiting with graph.idleUntil where a view model works in the
 * background. The tests marked @Config(application = App::class) start the app on its main screen
 * through StartPath.onTheMainScreen and seed the app's own database and backend. They drive
 * fragments by clicks, typed text, menu actions and barcode fragment results, then check appDb and
 * what the backend holds. Screens load and save asynchronously, so steps wait through
 * StartPath.waitFor for the state they need before the next one acts.
 */
package app.repository

import androidx.lifecycle.SavedStateHandle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding2.DialogDisplacementDocumentCreationBinding
import app.binding2.DialogInventoryCreationBinding
import app.di.ApplicationComponent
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import app.formfields.BeerKegOpeningViewModel
import org.junit.Assert.assertFalse
import app.formfields.openKeg
import app.talsalin.ListBeerKegOpeningViewModel
import app.talsalin.syncBeerKegsContinuation
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import java.io.StringReader
import app.supply.document.SupplyDocumentViewModel
import app.supply.document.acceptDocumentContinuation
import app.supply.SupplyDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.updateItemQuantity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import app.util.ApiCallWrapper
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.StubBackend
import app.binding2.DialogInventoryCommentBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentDialog
import app.di.AppComponent
import com.google.gson.JsonParser
import okhttp3.Request
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.alcoholopening.StrongAlcoholOpeningViewModel
import app.beer.EgaisProductViewModel
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import app.pririfen.EgaisPririFenInfo
import com.melrinia.cashdesk.android.core.documents.egais.EgaisOrganization
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUnitType
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import com.melrinia.cashdesk.android.utils.gson
import androidx.core.os.bundleOf
import app.binding2.FragmentTareOpeningBinding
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
import androidx.fragment.app.Fragment
import app.binding2.DialogDeletePurchaseOrderBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderDialog
import kotlinx.coroutines.Deferred
import retrofit2.Response
import app.talsalin.KegOpeningItemModel
import app.binding2.FragmentBeerOpeningBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.PririFenFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListPririFenFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment
import android.app.DatePickerDialog
import app.binding2.FragmentListBeerKegOpeningBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedTalvoZo
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import app.binding2.FragmentOpenedBeerKegBinding
import app.binding2.DialogOpenedBeerKegBinding
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.binding2.DialogPurchaseInvoiceCreationBinding
import com.google.android.material.textfield.TextInputLayout
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationDialog
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity

/** AccountingDocumentsRepository (stock documents) and their screens, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountingDocumentsRepositoryTest {
    /**
     * JUnit 4 makes a new instance of the class for every test method, so each test gets its own
     * RepositoryGraph; tearDown closes it after the test, and rows written through graph do not
     * carry over to the next test.
     */
    private val graph = RepositoryGraph()
    /**
     * The plain tests seed and read through this database's DAOs. The screen tests use appDb
     * instead, which is the running application's database.
     */
    private val db = graph.db
    /**
     * The repository is wired by hand from db's DAOs, graph's user context and logger, and an
     * AccountingDocumentsApi made by graph's Retrofit, so its backend calls go wherever that
     * Retrofit points. The arguments follow the constructor's parameter order; a DAO added to the
     * constructor has to be added here as well.
     */
    private val repository = AccountingDocumentsRepository(
        graph.userContext, db.displacementDocumentDao(), db.displacementItemDao(), db.documentDao(),
        db.inventoryDocumentDao(), db.inventoryItemDao(), db.nomenclatureFeaturesDao(), db.calretecDao(),
        db.purchaseItemDao(), db.purchaseInvoiceDao(), db.purchaseOrderDocumentDao(), db.purchaseOrderItemDao(),
        graph.logger, graph.retrofit.create(AccountingDocumentsApi::class.java)
    )

    /**
     * Before every test, nomenclature 5 is stored as "Milk" of organisation org-1 at purchase
     * price 50.00. The plain tests that write items for nomenclature 5 and expect amounts in
     * multiples of 50 rely on this row.
     */
    @Before
    fun setUp() = runBlocking {
        // runBlocking makes the insert finish before the test body starts; the test bodies look
        // the goods up by the fixed id 5.
        db.calretecDao().insert(NomenclatureEntity(
            id = 5, organizationId = "org-1", name = "Milk", purchasePrice = BigDecimal("50.00"), weighted = false,
            grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false
        ))
    }

    @After
    fun tearDown() = graph.close()

    private companion object {
        // The screen tests give this barcode to the goods "Milk" through StartPath.addGoods, then
        // hand it to the screens through scan.
        const val MILK = "4600000000024"
    }

    /**
     * An order holds 2 Milk at 50.00 with an amount of 100.00, and 3 more are applied with the
     * flag true. Traced: 2 + 3 = 5 pieces, and 5 × 50.00 = 250.00 on the item. The order's amount
     * moves from 100.00 to 250.00, so the repository recomputes the document's total as well as
     * the item.
     */
    @Test
    fun addingToAnOrderItemAddsQuantityTimesPriceToTheItemAndTheOrder() = runBlocking {
        // The order's starting amount of 100.00 matches its one line, so the later 250.00 can only
        // come from a recomputation.
        val orderId = db.purchaseOrderDocumentDao().insert(PurchaseOrderDocumentEntity(
            organizationId = "org-1", evneVexId = "to-1", documentDate = 1L, amount = BigDecimal("100.00")
        ))
        // The line the added quantity has to merge into, found again later by document and
        // nomenclature.
        db.purchaseOrderItemDao().insert(PurchaseOrderItemEntity(
            documentId = orderId, nomenclatureId = 5, name = "Milk", purchasePrice = BigDecimal("50.00"),
            quantity = BigDecimal("2"), amount = BigDecimal("100.00")
        ))
        // price is null; the asserted amounts follow from the purchase price 50.00 alone.
        val threeMore = NomenclatureData(nomenclatureId = 5, name = "Milk", price = null, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("3"))

        // The wrapper maps each nomenclature id to its data. With true, the expected quantity of 5
        // shows the 3 are added to the stored 2 rather than replacing them.
        repository.createOrUpdateOrderItem(orderId, CalretecDataWrapper(mapOf(5L to threeMore)), true)

        // The merged line is looked up by document and nomenclature; !! fails the test if the line
        // has gone.
        val item = db.purchaseOrderItemDao().findByDocumentAndNomenclature(orderId, 5)!!
        // BigDecimal values are compared with compareTo, because equals also compares scale and
        // would tell "5" from "5.00".
        assertEquals(0, BigDecimal("5").compareTo(item.quantity))
        assertEquals(0, BigDecimal("250.00").compareTo(item.amount))
        // The order's amount is read back from the database, so this covers the header update and
        // not only the item row.
        assertEquals(0, BigDecimal("250.00").compareTo(db.purchaseOrderDocumentDao().getById(orderId)!!.amount))
    }

    /**
     * An inventory holds Milk (5) at 50.00 × 2 and nomenclature 6 at 10.00 × 1. Milk is counted as
     * 3, giving 3 × 50.00 = 150.00. Nomenclature 6 is counted as zero, which deletes its row, so
     * the inventory total is 150.00 from the remaining row alone.
     */
    @Test
    fun countingAnInventoryItemAsZeroRemovesItAndTheTotalIsTheSumOfTheRest() = runBlocking {
        // The document is created without an amount; the amount asserted below is written by
        // updateOrDeleteInventoryItem.
        val inventoryId = db.inventoryDocumentDao().insert(InventoryDocumentEntity(organizationId = "org-1", evneVexId = "to-1", documentDate = 1L))
        db.inventoryItemDao().insert(InventoryItemEntity(documentId = inventoryId, nomenclatureId = 5, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("2")))
        // Nomenclature 6 has no seeded goods row; the inventory item alone carries its price.
        db.inventoryItemDao().insert(InventoryItemEntity(documentId = inventoryId, nomenclatureId = 6, purchasePrice = BigDecimal("10.00"), quantity = BigDecimal("1")))

        // A non-zero count replaces the stored quantity: 2 becomes 3.
        repository.updateOrDeleteInventoryItem(inventoryId, 5, BigDecimal("3"))
        // A count of zero removes the row rather than storing a zero quantity, as the null lookup
        // below checks.
        repository.updateOrDeleteInventoryItem(inventoryId, 6, BigDecimal.ZERO)

        assertNull(db.inventoryItemDao().findByDocumentAndNomenclature(inventoryId, 6))
        // The total is read from the document header after both updates, so the second call must
        // have left it at the Milk line's 150.00.
        assertEquals(0, BigDecimal("150.00").compareTo(db.inventoryDocumentDao().getById(inventoryId)!!.amount))
    }

    /** On the screens: a supply draft of the trade object, opened from the drawer's supply list, gets two boxes typed on the add-box screen and saved, then a pallet of one box on the pallet screen, saved by its save button; its button accepts it: executed on the backend and marked sent, with its lines, boxes and pallet. */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun supplyOpenedFromTheListGetsBoxesAndIsAcceptedByItsButton() = StartPath.onTheMainScreen(seed = { _, org ->
        val user = appGraph().userContext.get()
        val documents = AppComponent(appGraph()).accountingDocumentsRepositoryProvider.get()
        runBlocking {
            // A second trade object, to-2, is added to the seeded organisation. The supply goes
            // between the user's current trade object and to-2, and the last steps look for it at
            // to-2.
            appDb().tradeObjectDao().insertTradeObject(EvneVexEntity("to-2", "Warehouse", null, null, null, null, null, org))
            // A null id makes createOrUpdateSupplyDocument create the document, numbered "8". The
            // returned id is needed to load the document for the next call.
            val id = documents.createOrUpdateSupplyDocument(null, SupplyDocumentWrapper("8", System.currentTimeMillis(), user.currentTradeOject!!, "to-2", true), user)!!
            // Puts 3 Milk (nomenclature 5) on the draft. The assertions at the end expect this
            // line with quantity 3 among the accepted document's items.
            documents.applyCalretecToDocument(null, documents.getDocument(id)!!, CalretecDataWrapper(mapOf(5L to NomenclatureData(
                nomenclatureId = 5, name = "Milk", price = BigDecimal("60.00"), purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("3")))), true)
        }
    }) { activity, _ ->
        val rows = StartPath.firstOf<RecyclerView>(StartPath.openFromDrawer<SupplyDocumentsFragment>(activity, R.id.supplyDocumentsFragment).requireView())
        // The row exists only once the list has loaded, so the click waits for its view holder.
        StartPath.waitFor("the supply's row") { rows.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The document screen's add button leads to the add-box screen.
        StartPath.waitForScreen<SupplyDocumentFragment>(activity).binding.addButton.performClick()
        // The add-box fragment is awaited as the current screen before its binding is used.
        val boxes = StartPath.waitForScreen<AddBoxFragment>(activity)
        // The box form is filled only after its view model has loaded the supply that the boxes
        // are made for.
        StartPath.waitFor("the supply on the box screen") { boxes.viewModel.currentDocument }
        // Two boxes are typed. The accepted document's codes below include BOX-8/01 and BOX-8/02,
        // numbered from the supply's number 8.
        boxes.binding.codeField.setText("2")
        // Submitting stores the boxes and returns to the document screen.
        boxes.binding.submitButton.performClick()
        // Back on the document screen, its rows must not overlap before the next step.
        StartPath.rowsApart(StartPath.waitForScreen<SupplyDocumentFragment>(activity).binding.recyclerView)
        // On the document screen, the cancel button opens the pallet screen, JaldaTorFragment.
        StartPath.waitForScreen<SupplyDocumentFragment>(activity).binding.cancelButton.performClick()
        val pallet = StartPath.waitForScreen<JaldaTorFragment>(activity)
        // The pallet screen fills in the pallet's number itself. The test waits until it reads
        // "8-01", the number the PALLET-8-01 code carries at the end.
        StartPath.waitFor("the pallet's number") { pallet.binding.emailInput.text.toString().takeIf { it == "8-01" } }
        // The pallet is given one box, typed in nameInput.
        pallet.binding.nameInput.setText("1")
        StartPath.tap(activity, pallet.binding.saveButton)
        // The document screen's primary button accepts the supply, and the app returns to the
        // supplies list.
        StartPath.waitForScreen<SupplyDocumentFragment>(activity).binding.primaryButton.performClick()
        // The list shown after acceptance is kept so the list opened later at to-2 can be told
        // apart from it by identity.
        val sender = StartPath.waitForScreen<SupplyDocumentsFragment>(activity)
        // single() fails the test unless exactly one document is stored for the organisation; the
        // accepted supply is read together with its items.
        val accepted = runBlocking { appDb().documentDao().getByOrganization(appGraph().userContext.get().currentOrganization!!) }.single()
        // Status and sent flag are compared as one list, so a failure shows both values at once.
        assertEquals(listOf(DocumentStatus.EXECUTED, true), listOf(accepted.status, accepted.isSent))
        // Milk's line keeps the quantity of 3 put on the draft, through boxing and acceptance.
        assertEquals(0, BigDecimal("3").compareTo(accepted.items!!.single { it.nomenclatureId == 5L }.quantity))
        // The lines' additional codes are sorted before the comparison, so their stored order does
        // not matter. mapNotNull drops the lines that have no code.
        assertEquals(listOf("BOX-8-01/03", "BOX-8/01", "BOX-8/02", "PALLET-8-01"), accepted.items!!.mapNotNull { it.additional }.sorted())
        // Accepted, the supply is listed at its receiving trade object (a draft at its sender): the list opened there loads it from the backend.
        appGraph().userContext.get().currentTradeOject = "to-2"
        // The user's trade object is switched to to-2 first, so the list reopened from the drawer
        // reads at the receiver.
        StartPath.openFromDrawer<SupplyDocumentsFragment>(activity, R.id.supplyDocumentsFragment)
        // The wait ends only on a list fragment other than the sender's. Its visible texts must
        // carry both "№ 8" and the expected status text; until the new fragment replaces the old
        // one, the old instance is skipped.
        StartPath.waitFor("the accepted supply listed at its receiver") { StartPath.waitForScreen<SupplyDocumentsFragment>(activity).takeIf { it !== sender }
            ?.let { StartPath.visibleTexts(it.requireView()) }?.takeIf { "№ 8" in it && "Проведен" in it } }
        // Writes a screenshot of the receiver's list under target.
        StartPath.screenshot(activity, File("target/job55-supply-list.png"))
    }

    /**
     * Creates supply 8 with to-2 and to-1 in the wrapper's two trade-object slots, puts 3 Milk on
     * it and accepts it through SupplyDocumentViewModel. A new list model must then show the
     * supply as loaded from the backend, with its number.
     */
    @Test
    fun theSupplyListLoadsTheSuppliesTheBackendHolds() = runBlocking {
        // to-2 has to exist in org-1 before the supply names it.
        db.tradeObjectDao().insertTradeObject(EvneVexEntity("to-2", "Warehouse", null, null, null, null, null, "org-1"))
        // graph.userContext is passed as the user of the new document; !! fails the test if no id
        // comes back.
        val id = repository.createOrUpdateSupplyDocument(null, SupplyDocumentWrapper("8", System.currentTimeMillis(), "to-2", "to-1", true), graph.userContext)!!
        // The draft is read back by id so the goods are applied to the stored document.
        repository.applyCalretecToDocument(null, repository.getDocument(id)!!, CalretecDataWrapper(mapOf(5L to NomenclatureData(
            nomenclatureId = 5, name = "Milk", price = null, purchasePrice = BigDecimal("50.00"), quantity = BigDecimal("3")))), true)
        // The view model finds its document through the saved-state key "document_id", given as
        // the id written as a string.
        val supply = SupplyDocumentViewModel(graph.context, graph.userContext, repository, SavedStateHandle(mapOf("document_id" to id.toString())))
        // acceptDocumentContinuation is an extension on the model; the acceptance completes in the
        // background.
        supply.acceptDocumentContinuation()
        // The wait ends on either a result or an error message, so a failed acceptance also stops
        // it. The error then shows up in the list assertions rather than here.
        graph.idleUntil { supply.acceptResult.value != null || supply.errorMessage.value != null }

        // No load call follows; the wait below relies on the list model loading as it is built.
        val list = SupplyDocumentsViewModel(graph.context, graph.userContext, repository)
        // The wait again stops on an error as well as on items, so a failed load does not hang the
        // test.
        graph.idleUntil { !list.items.value.isNullOrEmpty() || list.errorMessage.value != null }

        // getContentIfNotHandled reads a pending error event once. With no error at all, the safe
        // call gives null and the assertion passes.
        assertNull(list.errorMessage.value?.getContentIfNotHandled())
        // single() requires exactly one listed supply; the draft accepted above must not also
        // appear as a second row.
        val listed = list.items.value!!.single().document
        assertEquals("8", listed.documentNumber)
        // fromServer marks the listed supply as the backend's copy.
        assertTrue(listed.fromServer)
    }

    /** The purchase orders list, reloaded after its last order is deleted, lists none. */
    @Test
    fun purchaseOrdersReloadedAfterTheLastIsDeletedListNone() = runBlocking {
        // One order for org-1 at to-1 is enough to make the list non-empty.
        val orderId = db.purchaseOrderDocumentDao().insert(PurchaseOrderDocumentEntity(
            organizationId = "org-1", evneVexId = "to-1", documentDate = 1L, amount = BigDecimal("100.00")
        ))
        // The model is the PurchaseOrdersViewModel in app.nav, named in full.
        val list = app.nav.PurchaseOrdersViewModel(graph.userContext, repository)
        // load works in the background; idleUntil runs until the list holds the one order.
        list.load()
        graph.idleUntil { list.items.value?.size == 1 }
        assertEquals(1, list.items.value!!.size)

        // The order is deleted straight through the DAO, not through the model, so only the reload
        // can notice it.
        db.purchaseOrderDocumentDao().delete(orderId)
        // The same model is reloaded rather than rebuilt, so its LiveData has to be replaced by
        // the new result.
        list.load()
        // A reload that left the earlier item in place would fail this wait.
        graph.idleUntil { list.items.value?.isEmpty() == true }
        assertEquals(0, list.items.value!!.size)
    }

    /** The displacements list, reloaded after its last document is deleted, lists none. */
    @Test
    fun displacementsReloadedAfterTheLastIsDeletedListNone() = runBlocking {
        // A displacement numbered "12" from to-1 to to-2 in org-1, with no related documents.
        val id = db.displacementDocumentDao().insert(DisplacementDocumentEntity(organizationId = "org-1", evneVexIdFrom = "to-1",
            evneVexIdTo = "to-2", documentNumber = "12", documentDate = 1L, relatedDocuments = emptyList()))
        // The model is built from graph's context, user context and the hand-wired repository.
        val list = app.displacement.DisplacementDocumentsViewModel(graph.context, graph.userContext, repository)
        // The model's first info message is awaited before any load, so the loads below run after
        // whatever the model posts when built.
        graph.idleUntil { list.infoMessage.value != null }
        // load is called with "2" here and with null after the delete; both calls must fill
        // visibleDocuments from the stored documents.
        list.load("2")
        graph.idleUntil { list.visibleDocuments.value?.size == 1 }
        assertEquals(1, list.visibleDocuments.value!!.size)

        // The document is removed by id through the DAO, so only the second load can see the
        // change.
        db.displacementDocumentDao().deleteById(id)
        list.load(null)
        // An empty list must replace the one document shown before.
        graph.idleUntil { list.visibleDocuments.value?.isEmpty() == true }
        assertEquals(0, list.visibleDocuments.value!!.size)
    }

    /**
     * An invoice with one Milk line is opened on its screen model. Changing the line's count to 3
     * keeps the change among the model's pending items and also writes 3 to the stored line.
     */
    @Test
    fun thePurchaseInvoiceScreenListsItsItemsAndKeepsACountedQuantityAsAPendingChange() = runBlocking {
        // Invoice "7" at to-1 with a purchase amount of 100.00, which matches the single line of 2
        // × 50.00.
        val invoiceId = db.purchaseInvoiceDao().insert(PurchaseInvoiceEntity(
            organizationId = "org-1", evneVexId = "to-1", documentDate = 1L, documentNumber = "7",
            relatedDocuments = emptyList(), purchaseAmount = BigDecimal("100.00")
        ))
        // The line's uuid "u-5" is how the screen's item model is recognised below.
        db.purchaseItemDao().insert(PurchaseInvoiceItemEntity(uuid = "u-5", quantity = BigDecimal("2"), documentId = invoiceId,
            nomenclatureId = 5, purchasePrice = BigDecimal("50.00"), nomenclatureFeatures = null))
        // The screen's model finds the invoice through the saved-state key "purchase_invoice_id",
        // given as a string.
        val screen = PurchaseInvoiceViewModel(graph.context, graph.userContext, repository, SavedStateHandle(mapOf("purchase_invoice_id" to invoiceId.toString())))
        // itemModels fills in the background; the single model must wrap the seeded item.
        graph.idleUntil { !screen.itemModels.value.isNullOrEmpty() }
        assertEquals("u-5", screen.itemModels.value!!.single().purchaseInvoiceItemEntity.uuid)

        // updateItemQuantity is an extension on the model. It takes the nomenclature id 5 and the
        // new count.
        screen.updateItemQuantity(5, BigDecimal("3"))

        // The count of 3 is held in pendingItems, whose only value is the changed line.
        assertEquals(0, BigDecimal("3").compareTo(screen.pendingItems.values.single().quantity))
        // The database row holds 3 as well.
        assertEquals(0, BigDecimal("3").compareTo(db.purchaseItemDao().findByDocumentAndNomenclature(invoiceId, 5)!!.quantity))
    }

    /** On the screens: the inventories list's add opens a new count with its creation dialog; the typed number is stored, the menu's comment dialog stores the typed comment, an item scanned three times is counted three times with the count's amount, and the menu's send sends the count to the backend and, back on the list, its row shows. */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inventoryCountFromItsDialogIsScannedSentAndListed() = StartPath.onTheMainScreen { activity, _ ->
        val (milk, kefir) = StartPath.addGoods(Nomenclature(name = "Milk", sellingPrice = BigDecimal("60"), purchasePrice = BigDecimal("40"), barcode = MILK, markType = MarkType.UNKNOWN),
            Nomenclature(name = "Kefir", sellingPrice = BigDecimal("70"), purchasePrice = BigDecimal("30"), barcode = "4600000000039", markType = MarkType.UNKNOWN))
        // addGoods answers the goods' ids in the order given: Milk at purchase price 40, then
        // Kefir at 30. The amounts below are built from these purchase prices, not the selling
        // prices. The list's add button opens the creation dialog.
        StartPath.openFromDrawer<InventoriesFragment>(activity, R.id.inventoriesFragment).requireView().findViewById<View>(R.id.addButton)!!.performClick()
        // The dialog's data binding is read from its view so its fields can be typed into
        // directly.
        val form = DataBindingUtil.getBinding<DialogInventoryCreationBinding>(StartPath.waitForScreen<InventoryCreationDialog>(activity).requireView())!!
        // "12" is the inventory's number, checked on the list row at the end.
        form.secondInput.setText("12")
        // Confirming creates the count and opens the inventory screen.
        form.confirmButton.performClick()
        // Waits until the inventory screen holds its document before its menu is used.
        graph.idleUntil { StartPath.waitForScreen<InventoryFragment>(activity).viewModel.inventoryDocument != null }
        // The toolbar menu's add-description item opens the comment dialog.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_add_description, 0)
        val comment = DataBindingUtil.getBinding<DialogInventoryCommentBinding>(StartPath.waitForScreen<InventoryCommentDialog>(activity).requireView())!!
        comment.commentInput.setText("counted twice")
        // hintView is the dialog control that stores the typed comment.
        comment.hintView.performClick()
        // The single stored inventory is read back once it carries the comment; its id is needed
        // for the item lookups below.
        val count = StartPath.waitFor("the comment") { runBlocking { appDb().inventoryDocumentDao().getAll() }.singleOrNull()?.takeIf { it.description == "counted twice" } }
        // Each scan adds one Milk. Traced: after scans 1, 2 and 3 the quantity is 1, 2 and 3, and
        // the amount is 40, 80 and 120 (40 × n).
        for (n in 1..3) {
            // The screen is fetched afresh for each scan, since it may have been rebuilt in
            // between.
            scan(StartPath.waitForScreen<InventoryFragment>(activity), MILK)
            // quantity is read as an Int, which is exact for whole counts such as these.
            StartPath.waitFor("the item counted $n times") { runBlocking { appDb().inventoryItemDao().findByDocumentAndNomenclature(count.id, milk) }?.takeIf { it.quantity!!.toInt() == n } }
            // The count's amount is written after the item's quantity, from the count as the scan read it: the next scan waits for it.
            StartPath.waitFor("the count's amount after $n") { runBlocking { appDb().inventoryDocumentDao().getById(count.id) }!!.takeIf { BigDecimal(40 * n).compareTo(it.amount) == 0 } }
        }
        // Kefir's scan adds 30 to the 120 of three Milk, giving the 150 awaited next.
        scan(StartPath.waitForScreen<InventoryFragment>(activity), "4600000000039")
        StartPath.waitFor("the count's amount with Kefir") { runBlocking { appDb().inventoryDocumentDao().getById(count.id) }!!.takeIf { BigDecimal(150).compareTo(it.amount) == 0 } }
        val lines = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<InventoryFragment>(activity).requireView())
        // The counted lines must not overlap before the screenshot.
        StartPath.rowsApart(lines)
        lines.scrollBy(0, 10_000) // the last line clear of the floating menu
        StartPath.screenshot(activity, File("target/job50-inventory.png"))
        // Sending from the menu returns to the inventories list.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_send_to_server, 0)
        // inventoryItems is the list model's LiveData of rows.
        val rows = StartPath.waitForScreen<InventoriesFragment>(activity).viewModel.inventoryItems
        graph.idleUntil { rows.value!!.isNotEmpty() }
        // The only row is the sent inventory, numbered "12" as typed in the dialog.
        assertEquals("12", rows.value!!.single().inventoryDocument.documentNumber)
        // The local copy is marked sent.
        assertTrue(runBlocking { appDb().inventoryDocumentDao().getById(count.id) }!!.isSent)
        // The backend's inventories over the widest date range, 0 to Long.MAX_VALUE, must number
        // exactly one.
        val sent = onBackend { getListInventoryDocument(it, 0, Long.MAX_VALUE) }.single()
        // The backend's copy holds a line for each scanned goods, and only for those.
        assertEquals(setOf(milk, kefir), onBackend { getInventoryDocument(it, sent.id!!) }.items.map { it.nomenclatureId }.toSet())
    }

    /** On the screens: the displacements list's add opens a new displacement with its creation dialog; the typed number and the destination picked from the user's other trade objects are stored as its header, a scanned item goes on it, and the menu's send sends it to the backend with its line. */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun displacementFromItsDialogIsScannedAndSentToTheDestinationPicked() = StartPath.onTheMainScreen(seed = { _, orgId ->
        runBlocking {
            // The seeded user's id, needed to make the user a member of the new trade object.
            val userId = appGraph().userContext.get().userId!!
            // to-2, "Shop 2", in the same organisation is the destination the dialog is to offer.
            appDb().tradeObjectDao().insertTradeObject(EvneVexEntity("to-2", "Shop 2", null, null, null, "", null, orgId))
            // Links the user to to-2 through their organisation membership id, so the creation
            // dialog lists to-2 among the user's other trade objects.
            appDb().tradeObjectMemberDao().insert(EvneVexMemberEntity(userId, appDb().organizationsMemberDao().getMember(userId, orgId)!!.id, "to-2"))
        }
    }) { activity, _ ->
        val goods = StartPath.addGoods(Nomenclature(name = "Milk", sellingPrice = BigDecimal("60"), barcode = MILK, markType = MarkType.UNKNOWN),
            Nomenclature(name = "Bread", sellingPrice = BigDecimal("30"), barcode = "4600000000031", markType = MarkType.UNKNOWN))
        // The displacements list's add button opens the creation dialog.
        StartPath.openFromDrawer<DisplacementDocumentsFragment>(activity, R.id.displacementDocumentsFragment).requireView().findViewById<View>(R.id.addButton)!!.performClick()
        val creation = StartPath.waitForScreen<DisplacementDocumentCreationDialog>(activity)
        val form = DataBindingUtil.getBinding<DialogDisplacementDocumentCreationBinding>(creation.requireView())!!
        // emailField takes the displacement's number here, "12".
        form.emailField.setText("12")
        // The dropdown fills only once the trade objects load. runCatching turns a failed pick
        // into null, so waitFor tries again until index 0, to-2, is picked.
        StartPath.waitFor("the trade objects") { runCatching { StartPath.pickFromDropdown(form.noteField, 0) }.getOrNull() }
        // Submitting creates the document and opens its screen.
        StartPath.tap(creation, form.submitButton)
        // Exactly one displacement is expected in the database once it is stored.
        val stored = StartPath.waitFor("the displacement") { runBlocking { appDb().displacementDocumentDao().getAll() }.singleOrNull() }
        // The header keeps the typed number and the picked trade object, to-2, as its destination.
        assertEquals(listOf("12", "to-2"), listOf(stored.documentNumber, stored.evneVexIdTo))
        val document = StartPath.waitForScreen<DisplacementDocumentFragment>(activity)
        // Both barcodes are scanned on the document screen.
        listOf(MILK, "4600000000031").forEach { scan(document, it) }
        // Waits for a stored line for each goods id that addGoods answered.
        for (id in goods) StartPath.waitFor("the line") { runBlocking { appDb().displacementItemDao().findByDocumentAndNomenclature(stored.id, id) } }
        StartPath.rowsApart(document.binding.recyclerView)
        // controlsInOneRow checks the "-", quantity and "+" layout of each visible line.
        controlsInOneRow(document.binding.recyclerView)
        StartPath.screenshot(activity, File("target/job54-displacement.png"))
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_send_to_server, 0)
        // The local row's sent flag is awaited before the backend is read.
        StartPath.waitFor("the sent displacement") { runBlocking { appDb().displacementDocumentDao().getById(stored.id) }!!.takeIf { it.isSent } }
        // The backend must hold exactly one displacement; its destination and goods must match the
        // local one.
        val sent = onBackend { getListDisplacementDocument(it, 0, Long.MAX_VALUE) }.single()
        assertEquals("to-2", sent.evneVexIdTo)
        assertEquals(goods.toSet(), onBackend { getDisplacementDocument(it, sent.id!!) }.items.map { it.nomenclatureId }.toSet())
        // Sent, the displacement is listed at its receiving trade object (a draft at its sender): the list opened there shows it.
        // The send goes back to the sender's list; the drawer's list is a new one, read at the receiver.
        val sender = StartPath.waitForScreen<DisplacementDocumentsFragment>(activity)
        // Switching the user's current trade object to the destination makes the drawer's list
        // read at to-2.
        appGraph().userContext.get().currentTradeOject = "to-2"
        StartPath.openFromDrawer<DisplacementDocumentsFragment>(activity, R.id.displacementDocumentsFragment)
        // Waits for a list fragment other than the sender's.
        val list = StartPath.waitFor("the receiver's list") { StartPath.waitForScreen<DisplacementDocumentsFragment>(activity).takeIf { it !== sender } }
        // The sent displacement's number, shown as "№ 12", must appear there.
        StartPath.waitFor("the sent displacement listed at its receiver") { StartPath.visibleTexts(list.requireView()).takeIf { "№ 12" in it } }
        StartPath.screenshot(activity, File("target/job54-displacement-list.png"))
    }

    /**
     * On the screens: an order added from the purchase orders list, its scanned item's "+" tapped, is left by the app bar's ← and
     * its row reads the order's stored amount; long-pressed there and confirmed in the delete dialog, it is deleted; the next order added
     * gets scanned items and the order's menu sends it to the backend.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun purchaseOrderIsDeletedFromTheListAndAnotherIsScannedAndSent() = StartPath.onTheMainScreen { activity, _ ->
        val (milk, bread) = StartPath.addGoods(Nomenclature(name = "Milk", purchasePrice = BigDecimal("183.35"), sellingPrice = BigDecimal("60"), barcode = MILK, markType = MarkType.UNKNOWN),
            Nomenclature(name = "Bread", sellingPrice = BigDecimal("30"), barcode = "4600000000031", markType = MarkType.UNKNOWN))
        // The list's floating button opens a new order.
        StartPath.openFromDrawer<PurchaseOrdersFragment>(activity, R.id.purchaseOrdersFragment).binding.fab.performClick()
        // Scanning Milk puts one Milk on the order.
        scan(StartPath.waitForScreen<PurchaseOrderFragment>(activity), MILK)
        // The order's first line is Milk's; it is awaited until laid out.
        val line = StartPath.waitFor("the milk's line") { StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<PurchaseOrderFragment>(activity).requireView())
            .findViewHolderForAdapterPosition(0)?.itemView }
        // The line's "+" button is found by its text and raises Milk to 2.
        StartPath.tap(activity, StartPath.firstOrNull(line) { it is Button && it.text == "+" }!!)
        // Traced: 2 × 183.35 = 366.70. The stored amount is awaited until it reaches this value
        // and is kept for the row check below.
        val amount = StartPath.waitFor("the order at two milks") { runBlocking { appDb().purchaseOrderDocumentDao().getAll() }.singleOrNull()?.amount
            ?.takeIf { it.compareTo(BigDecimal("366.70")) == 0 } }
        // The app bar's navigation button leads back to the orders list.
        StartPath.tap(activity, StartPath.navigationButton(activity))
        val rows = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<PurchaseOrdersFragment>(activity).requireView())
        // The row must show the stored amount as BigDecimal.toString gives it, which keeps the
        // stored scale.
        StartPath.waitFor("the order's row at its stored amount") { rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { amount.toString() in StartPath.visibleTexts(it) } }
        StartPath.screenshot(activity, File("target/job53-orders-after-up.png"))
        // A long press on the row opens the delete dialog.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val delete = StartPath.waitForScreen<DeletePurchaseOrderDialog>(activity)
        // The dialog must show the delete question string.
        assertTrue(activity.getString(R.string.question_delete_item) in StartPath.visibleTexts(delete.requireView()))
        StartPath.screenshot(delete, File("target/job53-delete-dialog.png"))
        // The dialog's action button confirms the deletion.
        DataBindingUtil.getBinding<DialogDeletePurchaseOrderBinding>(delete.requireView())!!.actionButton.performClick()
        // The order is gone from the database.
        StartPath.waitFor("the deleted order") { runBlocking { appDb().purchaseOrderDocumentDao().getAll() }.takeIf { it.isEmpty() } }

        // A second order is opened from the floating button.
        StartPath.waitForScreen<PurchaseOrdersFragment>(activity).binding.fab.performClick()
        listOf(MILK, "4600000000031").forEach { scan(StartPath.waitForScreen<PurchaseOrderFragment>(activity), it) }
        // Waits for the single order that has a line for both Milk and Bread.
        val order = StartPath.waitFor("the order's lines") { runBlocking { appDb().purchaseOrderDocumentDao().getAll() }.singleOrNull()
            ?.takeIf { o -> listOf(milk, bread).all { runBlocking { appDb().purchaseOrderItemDao().findByDocumentAndNomenclature(o.id, it) } != null } } }
        val lines = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<PurchaseOrderFragment>(activity).requireView())
        StartPath.rowsApart(lines)
        // Each visible line must keep its quantity controls side by side.
        controlsInOneRow(lines)
        StartPath.screenshot(activity, File("target/job53-purchase-order.png"))
        // Sending from the menu returns to the orders list.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_send_to_server, 0)
        StartPath.waitForScreen<PurchaseOrdersFragment>(activity)
        // The order is marked sent locally.
        assertTrue(runBlocking { appDb().purchaseOrderDocumentDao().getById(order.id) }!!.isSent)
        // The backend holds one order, with lines for both goods.
        assertEquals(setOf(milk, bread), onBackend { getListPurchaseOrderDocument(it, 0, Long.MAX_VALUE) }.single().items.map { it.nomenclatureId }.toSet())
    }

    /**
     * On the screens: an invoice opened from the purchase invoices list; its add-items button opens the goods picker (the invoice
     * stays as it was), the goods tapped there stay selected (the till's receipt is not the picker's) and go on the invoice, and its menu's
     * send sends it.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun goodsPickedThroughTheInvoicesAddButtonGoOnTheInvoice() = StartPath.onTheMainScreen { activity, _ ->
        val milk = StartPath.addGoods(Nomenclature(name = "Milk", sellingPrice = BigDecimal("60"), markType = MarkType.UNKNOWN)).single()
        // The purchase invoices list's add button opens the creation dialog.
        StartPath.openFromDrawer<PurchaseInvoicesFragment>(activity, R.id.purchaseInvoicesFragment).requireView().findViewById<View>(R.id.addButton)!!.performClick()
        val creation = StartPath.waitForScreen<PurchaseInvoiceCreationDialog>(activity)
        val form = DataBindingUtil.getBinding<DialogPurchaseInvoiceCreationBinding>(creation.requireView())!!
        // The form's title fills once the suppliers arrive; the form is typed into only after
        // that.
        StartPath.waitFor("the suppliers") { form.credentials.formData.title }
        // passwordInput takes the invoice's number here, "7".
        form.passwordInput.setText("7")
        StartPath.tap(creation, form.submitButton)
        // The created invoice must be the one numbered "7" at the current trade object, looked up
        // over all dates.
        StartPath.waitFor("the created invoice") { runBlocking { appDb().purchaseInvoiceDao().getByDateRange(0, Long.MAX_VALUE, appGraph().userContext.get().currentTradeOject!!) }.singleOrNull()?.takeIf { it.documentNumber == "7" } }
        // The invoice screen's add-items button opens the goods picker, CalretecFragment.
        StartPath.waitForScreen<PurchaseInvoiceFragment>(activity).binding.addItemButton.performClick()
        val picker = StartPath.waitForScreen<CalretecFragment>(activity)
        // The binding's divider is the goods' RecyclerView.
        val goods = picker.binding.divider as RecyclerView
        // The catalogue drops taps while a load runs, and its rows show before the load ends.
        val row = StartPath.waitFor("the goods' row") { goods.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { !picker.viewModel.busyState.busy.get() } }
        // Tapping the row picks one Milk.
        row.performClick()
        // Background work is awaited before the row's texts are read.
        StartPath.backgroundWorkEnded()
        // The row must read "x 1" once picked; the row's texts serve as the failure message.
        assertTrue(StartPath.visibleTexts(row).toString(), StartPath.visibleTexts(row).any { it.startsWith("x 1") })
        // Back returns to the invoice, which takes the picked goods.
        activity.onBackPressedDispatcher.onBackPressed()
        // single() fails unless exactly one invoice is stored at the current trade object.
        val invoice = runBlocking { appDb().purchaseInvoiceDao().getByDateRange(0, Long.MAX_VALUE, appGraph().userContext.get().currentTradeOject!!) }.single()
        // Waits for Milk's stored line on the invoice.
        StartPath.waitFor("the item") { runBlocking { appDb().purchaseItemDao().findByDocumentAndNomenclature(invoice.id, milk) } }
        StartPath.backgroundWorkEnded()
        // The line is stored before the invoice screen has reloaded its list: the screenshot waits for the line there.
        val lines = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<PurchaseInvoiceFragment>(activity).requireView())
        StartPath.waitFor("the picked line on the invoice") { StartPath.visibleTexts(lines).takeIf { "Milk" in it } }
        StartPath.screenshot(activity, File("target/job51-picked.png"))
        // Picking goods leaves the invoice a draft.
        assertEquals(PurchaseInvoiceDocumentStatus.DRAFT, runBlocking { appDb().purchaseInvoiceDao().getById(invoice.id) }!!.status)
        StartPath.waitForScreen<PurchaseInvoiceFragment>(activity)
        // Sending from the menu of the invoice screen.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_send_to_server, 0)
        // Returns once the stored invoice is marked sent.
        StartPath.waitFor<PurchaseInvoiceEntity>("the sent invoice") { runBlocking { appDb().purchaseInvoiceDao().getById(invoice.id) }!!.takeIf { it.isSent } }
    }

    /** On the screens: an invoice the backend holds, opened from the purchase invoices list, with all its items checked by the menu, is accepted by the menu's accept and stored as executed. */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun purchaseInvoiceWithEveryItemCheckedIsAcceptedFromItsMenu() = StartPath.onTheMainScreen(seed = { backend, orgId ->
        backend.seed(StringReader("""{"collections": {"$orgId/purchase_invoices": [{"id": 9}]}}"""))
        runBlocking {
            // Local invoice 9 at the current trade object, dated now. The backend's purchase
            // invoices are seeded with the same id 9.
            appDb().purchaseInvoiceDao().insert(PurchaseInvoiceEntity(id = 9, organizationId = orgId, evneVexId = appGraph().userContext.get().currentTradeOject!!,
                documentDate = System.currentTimeMillis(), documentNumber = "9", relatedDocuments = emptyList()))
            // Line u-5 is nomenclature 5 × 2 at 50.00.
            appDb().purchaseItemDao().insert(PurchaseInvoiceItemEntity(uuid = "u-5", quantity = BigDecimal("2"), documentId = 9,
                nomenclatureId = 5, purchasePrice = BigDecimal("50.00"), nomenclatureFeatures = null))
            // Line u-6 is nomenclature 6 × 1 at 30.00; both lines must be checked before
            // accepting.
            appDb().purchaseItemDao().insert(PurchaseInvoiceItemEntity(uuid = "u-6", quantity = BigDecimal("1"), documentId = 9,
                nomenclatureId = 6, purchasePrice = BigDecimal("30.00"), nomenclatureFeatures = null))
        }
    }) { activity, _ ->
        val rows = StartPath.firstOf<RecyclerView>(StartPath.openFromDrawer<PurchaseInvoicesFragment>(activity, R.id.purchaseInvoicesFragment).requireView())
        // The invoice's row opens its screen.
        StartPath.waitFor("the invoice's row") { rows.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The screen's view model is kept to read its items and checked uuids.
        val invoice = StartPath.waitForScreen<PurchaseInvoiceFragment>(activity).viewModel
        // The items load in the background.
        StartPath.waitFor("the invoice's items") { invoice.itemModels.value?.takeIf { it.isNotEmpty() } }
        val lines = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<PurchaseInvoiceFragment>(activity).requireView())
        StartPath.rowsApart(lines)
        controlsInOneRow(lines)
        // The caption of the quantity column.
        val caption = activity.getString(R.string.report_column_quantity)
        // The screen's first two visible texts must be the caption and the first line's quantity,
        // "2".
        StartPath.waitFor("the captioned count") { StartPath.visibleTexts(StartPath.waitForScreen<PurchaseInvoiceFragment>(activity).requireView()).take(2).takeIf { it == listOf(caption, "2") } }
        StartPath.screenshot(activity, File("target/job51-invoice-lines.png"))
        // The select-all menu item checks every line.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_select_all, 0)
        // Both uuids must be in selectedUuids before accepting.
        StartPath.waitFor("the checked items") { invoice.selectedUuids.takeIf { "u-5" in it && "u-6" in it } }
        // The accept menu item.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_accept, 0)
        // Waits until invoice 9 is stored as EXECUTED.
        StartPath.waitFor<PurchaseInvoiceEntity>("the accepted invoice") { runBlocking { appDb().purchaseInvoiceDao().getById(9) }!!.takeIf { it.status == PurchaseInvoiceDocumentStatus.EXECUTED } }
    }

    /**
     * Reads the running application's Hilt component. The cast fails for any application that is
     * not a HiltAppBase, so only the tests run under App use it.
     */
    private fun appGraph() = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent

    /** Each shown line of [list] has its "-", quantity field and "+" side by side in one row. */
    private fun controlsInOneRow(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }.forEach { line ->
        val boxes = listOf<(View) -> Boolean>({ it is Button && it.text == "-" }, { it is TextInputLayout }, { it is Button && it.text == "+" }).map { found ->
            StartPath.box(checkNotNull(StartPath.firstOrNull(line, found)) { "A control missing on a line" })
        }
        // Each box has to end at or before the next box's left edge, and the two have to overlap
        // in height. Example: "-" spanning left 0–40 and top 10–50, then the field at 48–200 and
        // 0–60: 40 ≤ 48, 10 < 60 and 0 < 50, so the pair passes.
        check(boxes.zipWithNext().all { (a, b) -> a.right <= b.left && a.top < b.bottom && b.top < a.bottom }) { "-, quantity and + not in one row: $boxes" }
    }
    /**
     * The running application's database, not graph's.
     */
    private fun appDb() = appGraph().databaseProvider.get()

    /** A code scanned on [screen], as the scan screen hands it back. */
    private fun scan(screen: Fragment, code: String) = screen.parentFragmentManager.setFragmentResult("ScanBarcodeFragmentResult", bundleOf("barcode" to code))

    /** What the backend holds, read through the app's own API for the current organisation. */
    private fun <T> onBackend(call: AccountingDocumentsApi.(String) -> Deferred<Response<T>>): T = runBlocking {
        // The API comes from the app's own component, so it reaches the backend the screens use.
        val api = AppComponent(appGraph()).accountingDocumentsApiProvider.get()
        // The call's extension receives the current organisation's id. safeApiCall wraps the
        // response, and getOrThrow fails the test on any error.
        ApiCallWrapper.safeApiCall { api.call(appGraph().userContext.get().currentOrganization!!).await() }.getOrThrow()
    }

    /** On the screens: an incoming UPD opened from the new UPDs list and sent from its menu becomes a purchase invoice without its zero lines, and leaves the backend's new UPDs. */
    @Test
    @Config(application = App::class)
    fun anIncomingUpdSentFromItsScreenBecomesAPurchaseInvoiceAndLeavesTheList() = StartPath.onTheMainScreen(seed = { backend, org ->
        backend.seed(StringReader("""{"collections": {"$org/purchase_invoices/unrelated_upd": [{"id": 501, "content": {"numDoc": "UPD-1",
            "products": [{"uuid": "p1", "name": "Milk", "quantity": 10, "unitPrice": 50}, {"uuid": "p2", "name": "Bread", "quantity": 0}]}}]}}"""))
    }) { activity, _ ->
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.newUpdsFragment)
        // The new UPDs screen is reached through the nav controller rather than the drawer; its
        // first RecyclerView lists the seeded UPD.
        val rows = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<NewUpdsFragment>(activity).requireView())
        // Opens the UPD from its row.
        StartPath.waitFor("the UPD's row") { rows.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val upd = StartPath.waitForScreen<NewUpdFragment>(activity).viewModel
        // Sending from the menu asks for confirmation in an alert dialog, accepted next.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_send_to_server, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the confirmation the screen returns to the UPD list.
        StartPath.waitForScreen<NewUpdsFragment>(activity)
        // Of the UPD's two products, Milk (10) and Bread (0), only Milk stays in the document's
        // content; the zero-quantity line is dropped.
        assertEquals(listOf("Milk"), upd.document.content!!.products!!.map { it.name })
        // loadItemList gets an error callback that throws, so a backend error fails the test. An
        // empty result means the UPD has left the backend's new UPDs.
        assertTrue(runBlocking { AppComponent(appGraph()).accountingDocumentsRepositoryProvider.get().loadItemList { throw AssertionError(it) } }!!.isEmpty())
    }

    /** On the screens: an incoming UPD whose goods the user picks (one by a tap, one by typing its quantity) sends only those, with the typed quantity. */
    @Test
    @Config(application = App::class)
    fun anIncomingUpdSendsOnlyThePickedGoodsWithTheirTypedQuantities() = StartPath.onTheMainScreen(seed = { backend, org ->
        backend.seed(StringReader("""{"collections": {"$org/purchase_invoices/unrelated_upd": [{"id": 502, "content": {"numDoc": "UPD-2",
            "products": [{"uuid": "p1", "name": "Milk", "quantity": 10}, {"uuid": "p2", "name": "Bread", "quantity": 5}, {"uuid": "p3", "name": "Cheese", "quantity": 3}]}}]}}"""))
    }) { activity, _ ->
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.newUpdsFragment)
        // The new UPDs list reached through the nav controller, as in the test before.
        val list = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<NewUpdsFragment>(activity).requireView())
        StartPath.waitFor("the UPD's row") { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The UPD's screen; its model is read at the end.
        val screen = StartPath.waitForScreen<NewUpdFragment>(activity)
        val rows = StartPath.firstOf<RecyclerView>(screen.requireView())
        // The first EditText in Milk's row is its quantity field.
        val milk = StartPath.firstOf<EditText>(StartPath.waitFor("Milk's row") { rows.findViewHolderForAdapterPosition(0)?.itemView })
        milk.setText("7")
        // The done action commits the typed 7.
        milk.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Tapping Bread's row picks it with its quantity of 5. Cheese (3) is neither typed nor
        // tapped.
        StartPath.waitFor("Bread's row") { rows.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        // Sending asks for confirmation, accepted on the next line.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_send_to_server, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartPath.waitForScreen<NewUpdsFragment>(activity)
        // Quantities are compared as plain strings without trailing zeros, so 7.00 and 7 match.
        // Cheese is absent from what was sent.
        assertEquals(listOf("Milk" to "7", "Bread" to "5"), screen.viewModel.document.content!!.products!!.map { it.name to it.quantity!!.stripTrailingZeros().toPlainString() })
    }

    /** A keg opened on the keg form without the backend is kept open on the device; the list's sync sends it and the backend numbers it. */
    @Test
    fun kegOpenedOfflineIsKeptAndTheListsSyncSendsIt() = runBlocking {
        // Keg openings need a workplace; createWorkplace must report success.
        assertTrue(graph.workplaces.createWorkplace(graph.userContext, graph.context))
        // The tare repository is built from graph the same way the accounting one is.
        val tare = TareOpeningRepository(graph.retrofit.create(TareOpeningApi::class.java), db.kegOpeningDao(), graph.logger, graph.userContext, graph.goods)
        // An empty SavedStateHandle gives a form for a new keg.
        val form = BeerKegOpeningViewModel(graph.context, graph.userContext, tare, graph.goods, graph.workplaces, SavedStateHandle())
        // Goods 5, Milk, as setUp stored it.
        form.nomenclature = NomenclatureData(nomenclatureId = 5, name = "Milk", price = null, quantity = null)
        // text1 holds the tap name, asserted later as tapName.
        form.formData.text1 = "Tap 1"
        form.formData.text2 = "keg-mark-1"
        form.formData.text5 = "30"

        // openKeg cannot reach the backend, so the keg is kept on the device.
        form.openKeg()

        // The app's base_url answers nothing here (the stand-in runs on another port), so the keg stays on the device.
        assertEquals(graph.context.getString(R.string.no_internet_beer_keg_error_message), awaitValue(form.errorMessage)?.getContentIfNotHandled())
        // The open keg for nomenclature "5", an id passed as a string, is stored with
        // openedOnServer false.
        assertEquals(false, db.kegOpeningDao().findOpenByNomenclatureId("5")!!.openedOnServer)
        val list = ListBeerKegOpeningViewModel(tare, graph.userContext, graph.goods)
        // The list's sync continuation sends the kegs not yet on the backend.
        list.syncBeerKegsContinuation()
        val sent = db.kegOpeningDao().findOpenByNomenclatureId("5")!!
        // The stored keg now carries the id the backend gave it.
        assertNotNull(sent.id)
        assertEquals("Tap 1", sent.tapName)
        // awaitValue with a predicate waits for a non-empty list; its only keg is named Milk.
        assertEquals(listOf("Milk"), awaitValue(list.items) { it.isNotEmpty() }!!.map { it.nomenclatureName })
        // The backend's list of open kegs was read back too.
        assertNull(list.errorMessage.value?.content)
    }

    /**
     * From the drawer's tare opening: the goods item [name] on the backend and the EGAIS references that the stand-in
     * holds for the trade object's UTM ([egais] collections, given the organisation and the goods' id); answers the goods' id and
     * the tare opening's entries (bottled beer, kegs, strong alcohol).
     */
    private fun tareOpening(activity: MainActivity, backend: StubBackend, name: String, egais: (String, Long) -> String = { _, _ -> "" }): Pair<Long, FragmentTareOpeningBinding> {
        // The user's organisation and trade object fill the seeded UTM entry.
        val user = appGraph().userContext.get()
        // Adds the goods at selling price 150 and keeps its id for egais.
        val goods = StartPath.addGoods(Nomenclature(name = name, sellingPrice = BigDecimal("150"), markType = MarkType.UNKNOWN)).single()
        // The egais collections go first in the seeded JSON, so their text must end with a comma.
        // The default "" leaves only the UTM, with id 4, for the trade object.
        backend.seed(StringReader("""{"collections": {${egais(user.currentOrganization!!, goods)}
            "egais/utm": [{"id": 4, "organizationId": "${user.currentOrganization}", "evneVexId": "${user.currentTradeOject}", "fsrarId": "030000000001"}]}}"""))
        // Opens tare opening from the drawer and answers the goods' id together with the screen's
        // binding.
        return goods to DataBindingUtil.getBinding<FragmentTareOpeningBinding>(StartPath.openFromDrawer<TareOpeningFragment>(activity, R.id.tareOpeningFragment).requireView())!!
    }

    /** The EGAIS product [alcCode] ([product]'s fields) of the producer REG-1 named [producer], linked to goods [goods]. */
    private fun egaisProduct(org: String, goods: Long, alcCode: String, product: String, producer: String) = """
        "egais/products": [{"organizationId": "$org", "alcCode": "$alcCode", $product, "producerRegId": "REG-1"}],
        "egais/organizations": [{"organizationId": "$org", "clientRegId": "REG-1", "shortName": "$producer"}],
        "egais/products/links": [{"organizationId": "$org", "productAlcCode": "$alcCode", "nomenclatureId": $goods}],"""

    /** The workplace that keg openings name, as choosing the organisation leaves it. */
    private val workplace: (StubBackend, String) -> Unit = { _, _ ->
        runBlocking { assertTrue(AppComponent(appGraph()).workplaceRepositoryProvider.get().createWorkplace(appGraph().userContext.get(), RuntimeEnvironment.getApplication())) }
    }

    /** The keg form as a user fills it: the typed [tap] and [mark], the catalogue's first goods when [pickGoods], the first volume button and today's expiration date; then its open button. */
    private fun openKegOnTheForm(activity: MainActivity, tap: String, mark: String, pickGoods: Boolean = true) {
        // A var: going to the picker and back gives a new form binding, which is read again below.
        var form = StartPath.waitForScreen<BeerKegOpeningFragment>(activity).binding
        if (pickGoods) {
            // phoneInput opens the goods picker.
            form.phoneInput.performClick()
            val picker = StartPath.waitForScreen<CalretecFragment>(activity)
            val goods = picker.binding.divider as RecyclerView
            // The catalogue drops taps while a load runs, and its rows show before the load ends.
            StartPath.waitFor("the goods' row") { goods.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { !picker.viewModel.busyState.busy.get() } }.performClick()
            // Back returns to the form with the goods picked.
            activity.onBackPressedDispatcher.onBackPressed()
            // The form is rebuilt after the picker, so its binding is fetched again.
            form = StartPath.waitForScreen<BeerKegOpeningFragment>(activity).binding
        }
        // cardInput takes the tap and pinInput the mark.
        form.cardInput.setText(tap)
        form.pinInput.setText(mark)
        // nextButton is the first volume button; the keg test checks a volume of 30 after it.
        form.nextButton.performClick()
        // amountInput opens a date picker; its positive button accepts the date shown.
        form.amountInput.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // retryButton is the open button. It is awaited until enabled, then clicked.
        StartPath.waitFor("the open button") { form.retryButton.takeIf { it.isEnabled } }.performClick()
    }

    /** The marks of the trade object's kegs that the backend holds open. */
    private fun openKegsOnTheBackend(): List<String> = runBlocking {
        // The user's organisation and trade object select the kegs to read.
        val user = appGraph().userContext.get()
        // Reads the keg openings with status OPEN at that trade object and keeps their marks; kegs
        // without a mark are dropped.
        ApiCallWrapper.safeApiCall { AppComponent(appGraph()).tareOpeningApiProvider.get()
            .getKegOpeningList(user.currentOrganization!!, setOf(user.currentTradeOject!!), setOf(KegOpeningStatus.OPEN)).await() }.getOrThrow().mapNotNull { it.mark }
    }

    /** On the screens: the tare opening's keg list opens the keg form by its add button; the typed tap and mark, the goods picked in the catalogue, a volume button and the expiration date picked open the keg on the backend, and the list shows it. */
    @Test
    @Config(application = App::class)
    fun kegOpenedOnItsFormIsSentAndListed() = StartPath.onTheMainScreen(seed = workplace) { activity, backend ->
        val (lager, tare) = tareOpening(activity, backend, "Lager")
        // middleLayout opens the keg list.
        tare.middleLayout.performClick()
        // The list's floating button opens the keg form.
        DataBindingUtil.getBinding<FragmentListBeerKegOpeningBinding>(StartPath.waitForScreen<ListBeerKegOpeningFragment>(activity).requireView())!!.fab.performClick()
        openKegOnTheForm(activity, "Tap 1", "keg-mark-1")
        // The list's model, read after the form returns to the list.
        val list = StartPath.waitForScreen<ListBeerKegOpeningFragment>(activity).getViewModel()
        // Waits until the device's open keg for Lager is marked as opened on the backend.
        val keg = StartPath.waitFor("the keg on the backend") { runBlocking { appDb().kegOpeningDao().findOpenByNomenclatureId(lager.toString()) }?.takeIf { it.openedOnServer } }
        // Tap, mark and a volume of 30 (compareTo giving 0) are checked as one list.
        assertEquals(listOf("Tap 1", "keg-mark-1", 0), listOf(keg.tapName, keg.mark, BigDecimal("30").compareTo(keg.volume)))
        // The list model must show exactly one keg, named Lager.
        StartPath.waitFor<KegOpeningItemModel>("the listed keg") { list.items.value?.singleOrNull()?.takeIf { it.nomenclatureName == "Lager" } }
    }

    /**
     * On the screens: a keg the backend holds open is listed; a keg opened on the form for the same goods asks in the opened-keg
     * dialog, whose "retire and open" closes the held keg and opens the new one on the backend, and whose "open one more" opens the next
     * beside it; a keg's screen opens another in its place (closing it), and closes the last one.
     */
    @Test
    @Config(application = App::class)
    fun kegsOfOpenGoodsAreRetiredAddedReplacedAndClosedFromTheirScreens() = StartPath.onTheMainScreen(seed = workplace) { activity, backend ->
        val user = appGraph().userContext.get()
        // Seeds keg-1 as open on the backend for Lager at Tap 1.
        val (_, tare) = tareOpening(activity, backend, "Lager") { org, goods -> """"keg_opening": [{"id": 70, "organizationId": "$org",
            "evneVexId": "${user.currentTradeOject}", "workplaceId": 1, "userId": 1, "nomenclatureId": $goods, "tapName": "Tap 1", "volume": 30, "expirationDate": "2026-12-31", "mark": "keg-1",
            "opened": 1, "status": "OPEN"}],""" }
        // The device is online: the keg screens send what they change to the backend at once.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Opens the keg list.
        tare.middleLayout.performClick()
        // Reads the keg list's binding afresh on each call, since the screen is rebuilt between
        // steps.
        fun kegs() = DataBindingUtil.getBinding<FragmentListBeerKegOpeningBinding>(StartPath.waitForScreen<ListBeerKegOpeningFragment>(activity).requireView())!!
        // Scrolls to the keg with the mark and waits for its row; a row not yet laid out has no
        // view holder.
        fun listed(mark: String): View {
            val list = StartPath.waitForScreen<ListBeerKegOpeningFragment>(activity)
            // takeIf drops indexOfFirst's -1, so the wait goes on until the keg is listed.
            val at = StartPath.waitFor("the keg $mark") { list.getViewModel().items.value?.indexOfFirst { it.kegOpeningEntity.mark == mark }?.takeIf { it >= 0 } }
            val rows = StartPath.firstOf<RecyclerView>(list.requireView())
            rows.scrollToPosition(at)
            return StartPath.waitFor("its row") { rows.findViewHolderForAdapterPosition(at)?.itemView }
        }
        // The opened-keg dialog, shown when the form opens a keg for goods that already hold one.
        fun dialog() = DataBindingUtil.getBinding<DialogOpenedBeerKegBinding>(StartPath.waitForScreen<OpenedTalvoZo>(activity).requireView())!!
        // Opens the keg's own screen from its row.
        fun openedKeg(mark: String): FragmentOpenedBeerKegBinding {
            listed(mark).performClick()
            return DataBindingUtil.getBinding<FragmentOpenedBeerKegBinding>(StartPath.waitForScreen<OpenedBeerKegFragment>(activity).requireView())!!
        }
        // The backend's marks are compared sorted, so the marks must be passed in sorted order.
        fun openOnTheBackend(vararg marks: String) = StartPath.waitFor("the open kegs ${marks.toList()}") { openKegsOnTheBackend().takeIf { it.sorted() == marks.toList() } }
        // The seeded keg-1 must be listed before the form is used.
        listed("keg-1")
        kegs().fab.performClick()
        openKegOnTheForm(activity, "Tap 1", "keg-2")
        // The confirm button is "retire and open": keg-1 closes and only keg-2 stays open.
        dialog().confirmButton.performClick()
        openOnTheBackend("keg-2")
        // keg-2 must appear in the list before the next keg is added.
        listed("keg-2")
        kegs().fab.performClick()
        openKegOnTheForm(activity, "Tap 2", "keg-3")
        // The cancel button is "open one more": keg-3 opens beside keg-2.
        dialog().cancelButton.performClick()
        openOnTheBackend("keg-2", "keg-3")
        // keg-2's screen's item button opens the form to put another keg in its place.
        openedKeg("keg-2").itemButton.performClick()
        // No goods are picked; the replacement keeps keg-2's goods.
        openKegOnTheForm(activity, "Tap 1", "keg-4", pickGoods = false)
        // keg-2 is closed, and keg-3 and keg-4 are open.
        openOnTheBackend("keg-3", "keg-4")
        // deleteButton asks to close keg-4.
        openedKeg("keg-4").deleteButton.performClick()
        // Waits for the question dialog and confirms it.
        StartPath.waitFor("the close question") { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartPath.waitForScreen<ListBeerKegOpeningFragment>(activity)
        // Only keg-3 remains open.
        openOnTheBackend("keg-3")
    }

    /** On the screens, offline: a keg opened on the form for goods that hold an open keg, with "open one more" in the opened-keg dialog, is kept on the device. */
    @Test
    @Config(application = App::class)
    fun kegOpenedOneMoreOfflineIsKeptOnTheDevice() = StartPath.onTheMainScreen(seed = workplace) { activity, backend ->
        val user = appGraph().userContext.get()
        // The same seed as before: keg-1 held open for Lager.
        val (_, tare) = tareOpening(activity, backend, "Lager") { org, goods -> """"keg_opening": [{"id": 70, "organizationId": "$org",
            "evneVexId": "${user.currentTradeOject}", "workplaceId": 1, "userId": 1, "nomenclatureId": $goods, "tapName": "Tap 1", "volume": 30, "expirationDate": "2026-12-31", "mark": "keg-1",
            "opened": 1, "status": "OPEN"}],""" }
        // The device has no internet.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Network capabilities without internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        tare.middleLayout.performClick()
        val list = StartPath.waitForScreen<ListBeerKegOpeningFragment>(activity)
        // The held keg-1 is listed before the form is used.
        StartPath.waitFor("the held keg") { list.getViewModel().items.value?.takeIf { items -> items.any { it.kegOpeningEntity.mark == "keg-1" } } }
        DataBindingUtil.getBinding<FragmentListBeerKegOpeningBinding>(list.requireView())!!.fab.performClick()
        openKegOnTheForm(activity, "Tap 2", "keg-2")
        // The cancel button is "open one more".
        DataBindingUtil.getBinding<DialogOpenedBeerKegBinding>(StartPath.waitForScreen<OpenedTalvoZo>(activity).requireView())!!.cancelButton.performClick()
        // Waits until two open kegs are stored on the device, then compares their sorted marks.
        assertEquals(listOf("keg-1", "keg-2"), StartPath.waitFor("both kegs open on the device") {
            runBlocking { appDb().kegOpeningDao().findOpen() }.map { it.mark }.sorted().takeIf { it.size == 2 } })
    }

    /** On the screens: the tare opening's bottled beer lists the trade object's EGAIS beer linked to goods; its row opens the beer's card, whose button opens the bottle on the backend. */
    @Test
    @Config(application = App::class)
    fun bottledBeerPickedFromItsListIsOpened() = StartPath.onTheMainScreen { activity, backend ->
        val (_, tare) = tareOpening(activity, backend, "Lager") { org, goods ->
            egaisProduct(org, goods, "0300000000000000002", """"fullName": "Lager 0.5", "unitType": "Packed", "capacity": 0.5, "productVCode": "261"""", "Brewery") }
        // topLayout opens the bottled-beer list.
        tare.topLayout.performClick()
        val rows = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<ListPririFenFragment>(activity).requireView())
        // The EGAIS beer linked to the goods is the first row.
        StartPath.waitFor("the beer's row") { rows.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val screen = StartPath.waitForScreen<PririFenFragment>(activity)
        // ViewModelProvider on the fragment gives the EgaisProductViewModel kept in that
        // fragment's store, whose messages are read below.
        val bottle = ViewModelProvider(screen)[EgaisProductViewModel::class.java]
        // The card's submit button opens the bottle.
        DataBindingUtil.getBinding<FragmentBeerOpeningBinding>(screen.requireView())!!.submitButton.performClick()
        // The message shows for a while only (a snackbar): the screen's message itself is waited for.
        StartPath.waitFor("the opened bottle") { bottle.infoMessage.value?.content?.takeIf { it == activity.getString(R.string.autopsy_performed) } }
        // The list is shown again after the bottle is opened.
        StartPath.waitForScreen<ListPririFenFragment>(activity)
    }

    /** On the screens: draught (unpacked) beer takes the typed capacity on its card, and the bottle is opened on the backend with that quantity. */
    @Test
    @Config(application = App::class)
    fun draughtBeerIsOpenedWithTheTypedCapacity() = StartPath.onTheMainScreen { activity, backend ->
        val (_, tare) = tareOpening(activity, backend, "Ale") { org, goods ->
            egaisProduct(org, goods, "0300000000000000003", """"fullName": "Ale", "unitType": "Unpacked", "productVCode": "261"""", "Brewery") }
        // StartPath.tap opens the bottled-beer list.
        StartPath.tap(activity, tare.topLayout)
        val rows = StartPath.firstOf<RecyclerView>(StartPath.waitForScreen<ListPririFenFragment>(activity).requireView())
        StartPath.tap(activity, StartPath.waitFor("the beer's row") { rows.findViewHolderForAdapterPosition(0)?.itemView })
        val screen = StartPath.waitForScreen<PririFenFragment>(activity)
        val bottle = ViewModelProvider(screen)[EgaisProductViewModel::class.java]
        val card = DataBindingUtil.getBinding<FragmentBeerOpeningBinding>(screen.requireView())!!
        // inputField takes the capacity of 30 for unpacked beer.
        card.inputField.setText("30")
        StartPath.tap(activity, card.submitButton)
        StartPath.waitFor("the opened bottle") { bottle.infoMessage.value?.content?.takeIf { it == activity.getString(R.string.autopsy_performed) } }
        // The app's Retrofit, used to reach the backend at its base URL.
        val retrofit = AppComponent(appGraph()).retrofitProvider.get()
        // A GET on protected/egais/bottle_opening through the Retrofit's own call factory; the
        // body is a JSON array of openings, and exactly one is expected.
        val opened = retrofit.callFactory().newCall(Request.Builder().url(retrofit.baseUrl().resolve("protected/egais/bottle_opening")!!).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonArray }.single().asJsonObject
        // Its quantity is the typed 30.
        assertEquals(0, BigDecimal("30").compareTo(opened["quantity"].asBigDecimal))
    }

    /** Bottled beer whose card came without goods (no nomenclature) is opened from its card at a price of zero, and the card stops loading. */
    @Test
    fun bottledBeerWithoutGoodsIsOpenedFromItsCard() = runBlocking {
        // The tare repository is built from graph.
        val tare = TareOpeningRepository(graph.retrofit.create(TareOpeningApi::class.java), db.kegOpeningDao(), graph.logger, graph.userContext, graph.goods)
        // The first argument is null, so the card has no goods. The beer is Packed, 0.5, at UTM 4.
        val info = EgaisPririFenInfo(null, EgaisOrganization(shortName = "Brewery"),
            EgaisProduct(alcCode = "0300000000000000002", unitType = EgaisUnitType.Packed, capacity = BigDecimal("0.5")), EgaisUtm(id = 4))
        // The card's model reads its info as JSON under "egaisOpeningBeerInfo".
        val card = EgaisProductViewModel(graph.context, tare, SavedStateHandle(mapOf("egaisOpeningBeerInfo" to gson.toJson(info))))
        // enter opens the bottle.
        card.enter()
        // The success message.
        assertEquals(graph.context.getString(R.string.autopsy_performed), awaitValue(card.infoMessage)?.content)
        // loading is cleared afterwards.
        assertFalse(card.loading.get())
    }

    /** On the screens: the tare opening's strong-alcohol screen refuses a scanned unknown mark; a mark at the trade object's UTM shows its producer, and the screen's button opens the bottle. */
    @Test
    @Config(application = App::class)
    fun strongAlcoholBottleScannedOnItsScreenIsOpened() = StartPath.onTheMainScreen { activity, backend ->
        val (_, tare) = tareOpening(activity, backend, "Vodka") { org, goods ->
            egaisProduct(org, goods, "0300000000000000001", """"fullName": "Vodka 0.5", "capacity": 0.5""", "Distillery") +
                """"egais/marks": [{"organizationId": "$org", "utmId": 4, "mark": "MARK-1", "productAlcCode": "0300000000000000001"}],""" }
        // bottomLayout opens the strong-alcohol screen.
        tare.bottomLayout.performClick()
        val screen = StartPath.waitForScreen<StrongAlcoholOpeningFragment>(activity)
        // Posts a scanned mark under the same result key that scan uses.
        fun scan(mark: String) = screen.parentFragmentManager.setFragmentResult("ScanBarcodeFragmentResult", bundleOf("barcode" to mark))
        // Waits until the text is visible anywhere in the window.
        fun shown(text: String) = StartPath.waitFor(text) { StartPath.visibleTexts(activity.window.decorView).takeIf { text in it } }
        // MARK-2 is not among the seeded marks, so the screen shows its not-found message.
        scan("MARK-2")
        shown("Марка ЕГАИС не найдена")
        // MARK-1 is held at UTM 4 for the seeded product, whose producer REG-1 is named
        // Distillery.
        scan("MARK-1")
        shown("Distillery")
        // The screen's model, read from the fragment's store for its messages.
        val opening = ViewModelProvider(screen)[StrongAlcoholOpeningViewModel::class.java]
        // The screen's first Button opens the bottle.
        StartPath.firstOf<Button>(screen.requireView()).performClick()
        // The message shows for a while only (a snackbar): the screen's message itself is waited for.
        StartPath.waitFor<String>("the opened bottle") { opening.infoMessage.value?.content?.takeIf { it == activity.getString(R.string.autopsy_performed) } }
    }
}
