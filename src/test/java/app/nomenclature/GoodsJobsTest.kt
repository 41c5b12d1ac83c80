package app.nomenclature

import android.os.Looper
import android.view.View
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment
import com.melrinia.cashdesk.android.core.permission.Permission
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import app.binding2.FragmentCalretecBinding
import java.math.BigInteger
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding2.NomenclatureItemBindingBase
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DialogDeleteNomenclatureBinding
import app.binding2.FragmentGoodInfoBinding
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import app.binding2.DialogConfirmNomChangeGroupBindingImpl
import app.binding2.FragmentCalretecChangeGroupBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoFragment
import app.di.AppComponent
import app.di.ApplicationComponent
import app.di.HiltAppBase
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.start.StartPath
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.repository.RepositoryGraph
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Goods jobs (44-49) on the screens and through NomenclatureRepository, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class GoodsJobsTest {
    private val graph = RepositoryGraph()
    private val goods = graph.goods

    @After
    fun tearDown() = graph.close()

    private fun entity(id: Long, name: String) = NomenclatureEntity(
        id = id, organizationId = "org-1", name = name, sellingPrice = BigDecimal("90"), barcode = "4600000000017", markType = MarkType.UNKNOWN,
        weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false
    )

    private suspend fun onBackend() = ApiCallWrapper.safeApiCall {
        goods.referencesApi.syncNomenclature("org-1", 0, Long.MAX_VALUE, 100, 0).await()
    }.getOrThrow()

    /**
     * On the screens: the drawer's references open the catalogue in edit mode, whose add button opens the
     * create screen; its picture opens the picture screen, whose menu picks a picture on the device (the picker hands back a PNG)
     * that the form then shows; the picture is uploaded, and the typed name and price, the scanned barcode and the VAT picked from its
     * list are saved on the backend with it, and the catalogue's update syncs the item in. Its row opens it again with its name, barcode
     * and the save button, a changed name and price are saved under its id, stored in the local catalogue at once and shown in its row,
     * and the menu's delete, confirmed in the dialog, removes it from the backend and the local catalogue.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun goodsItemIsAddedRepricedAndDeletedThroughTheCatalogueScreens() = StartPath.onTheMainScreen(
        BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code).setBit(Permission.IMAGE_STORE.code)) { activity, _ ->
        StartPath.openFromDrawer<CalretecFragment>(activity, R.id.calretecFragment)
        // The add menu opens over its dimming layer, and each of its buttons takes a finger's tap: add-group, then add-goods.
        fun fromTheMenu(button: (FragmentCalretecBinding) -> View) = StartPath.waitForScreen<CalretecFragment>(activity).binding.let {
            StartPath.tap(activity, it.actionMenu.findViewById<View>(R.id.fab_expand_menu_button)!!)
            StartPath.screenshot(activity, File("target/job44-catalogue-menu.png")) // its first frame starts the layer's fade
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the menu's and the layer's animations
            StartPath.screenshot(activity, File("target/job44-catalogue-menu.png"))
            check(it.addButton.drawable.intrinsicWidth in 1 until it.addButton.width) { "the add-group button shows its sign, not a box over it" }
            check(it.overlay.width == it.root.width && it.overlay.z <= it.actionMenu.z) { "the dimming layer spans the screen behind the menu" }
            check(StartPath.box(it.overlay).contains(StartPath.box(it.divider))) { "the dimming layer ${StartPath.box(it.overlay)} covers the whole list ${StartPath.box(it.divider)}" }
            StartPath.tap(activity, button(it))
        }
        fromTheMenu { it.addButton }
        StartPath.waitForScreen<NomenclatureCreateFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        fromTheMenu { it.deleteButton }
        // The form's picture shows a sign where to tap, and a finger on it opens the picture screen.
        val picture = StartPath.waitForScreen<NomenclatureCreateFragment>(activity).binding.avatarImage
        StartPath.waitFor("the picture's sign drawn") { picture.takeIf(::inked) }
        StartPath.screenshot(activity, File("target/job44-goods-form.png"))
        StartPath.tap(activity, picture)
        StartPath.waitForScreen<NomenclaturePictureFragment>(activity)
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_pick_picture, 0)
        val png = File(activity.filesDir, "picked.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        activity.onBackPressedDispatcher.onBackPressed()
        var form = StartPath.waitForScreen<NomenclatureCreateFragment>(activity).binding
        StartPath.waitFor("the picked picture on the form") { form.avatarImage.drawable as? BitmapDrawable }
        StartPath.screenshot(activity, File("target/goods-picture.png"))
        form.emailEdit.setText("Tea")
        form.zipEdit.setText("90")
        activity.mainViewModel.scannerResult.postValue("4600000000017") // as the connected scanner hands a scan
        graph.idleUntil { form.nameInput.text.toString() == "4600000000017" }
        StartPath.pickFromDropdown(form.firstEdit, 0)
        form.confirmButton.performClick()

        graph.idleUntil { appGoods().isNotEmpty() }
        val added = appGoods().single()
        assertEquals(listOf("Tea", "4600000000017", Vat.values()[0].vatValue()), listOf(added.name, added.barcode, added.vatValue))
        val pictureUrl = activity.getString(R.string.base_url) + activity.getString(R.string.base_api) + "protected/pictures/" + added.picture
        val uploaded = AppComponent(appGraph()).okHttpClientProvider.get().newCall(Request.Builder().url(pictureUrl).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(png.readBytes(), uploaded)
        assertEquals(0, BigDecimal("90").compareTo(added.sellingPrice))
        // The catalogue's update syncs the new item into the local catalogue, where its row shows.
        StartPath.waitForScreen<CalretecFragment>(activity)
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_update, 0)
        graph.idleUntil { runBlocking { appDb().calretecDao().getById(added.id!!) } != null }
        graph.idleUntil { StartPath.waitForScreen<CalretecFragment>(activity).viewModel.itemsLiveData.value!!.any { it.item.id == added.id } }

        row(StartPath.waitForScreen<CalretecFragment>(activity), 0).performClick()
        form = StartPath.waitForScreen<NomenclatureCreateFragment>(activity).binding
        graph.idleUntil { form.zipEdit.text.toString().isNotEmpty() }
        assertEquals(listOf("Tea", "4600000000017", activity.getString(R.string.save)),
            listOf(form.emailEdit.text.toString(), form.nameInput.text.toString(), form.confirmButton.text.toString()))
        form.emailEdit.setText("Black tea")
        form.zipEdit.setText("95")
        form.confirmButton.performClick()
        graph.idleUntil { BigDecimal("95").compareTo(appGoods().single().sellingPrice) == 0 }
        assertEquals(added.id, appGoods().single().id)
        // The edited item is stored in the local catalogue at once, without the menu's update.
        val stored = StartPath.waitFor("the stored edit") { runBlocking { appDb().calretecDao().getById(added.id!!) }!!.takeIf { it.name == "Black tea" } }
        assertEquals(0, BigDecimal("95").compareTo(stored.sellingPrice))
        // Back on the catalogue, its row shows the new name and price.
        StartPath.waitFor("the edited row") { StartPath.visibleTexts(row(StartPath.waitForScreen<CalretecFragment>(activity), 0))
            .takeIf { "Black tea" in it && it.any { text -> text.startsWith("95") } } }
        StartPath.screenshot(activity, File("target/goods-edited-list.png"))

        row(StartPath.waitForScreen<CalretecFragment>(activity), 0).performClick()
        StartPath.waitForScreen<NomenclatureCreateFragment>(activity)
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_delete, 0)
        val confirm = StartPath.waitForScreen<DeleteNomenclatureDialog>(activity)
        assertTrue(activity.getString(R.string.question_delete_item) in StartPath.visibleTexts(confirm.requireView())) // the question asked
        DataBindingUtil.getBinding<DialogDeleteNomenclatureBinding>(confirm.requireView())!!.let { StartPath.asksAboveItsButtons(confirm, R.string.question_delete_item, "job44-delete-dialog", it.label, it.actionButton) }
        StartPath.tap(confirm, DataBindingUtil.getBinding<DialogDeleteNomenclatureBinding>(confirm.requireView())!!.actionButton)
        graph.idleUntil { appGoods().isEmpty() }
        graph.idleUntil { runBlocking { appDb().calretecDao().getById(added.id!!) } == null }
    }

    /**
     * On the screens: the drawer's goods search finds, for a typed query, the goods whose name holds it, and a
     * found row opens the item's info card with its name, barcode and price; its button prints the price tag (the trade
     * object's name, the item's name and price, its barcode) on the organisation's MSPOS printer.
     */
    @Test
    @Config(application = App::class)
    fun goodsSearchFindsTheTypedItemWhoseInfoCardPrintsItsPriceTag() {
        val printed = ArrayList<String>()
        StartPath.standInFiscalCore { _, args -> synchronized(printed) { args?.filterIsInstance<String>()?.let { printed += it } } }
        StartPath.onTheMainScreen(seed = { _, org -> runBlocking { AppComponent(appGraph()).devicesRepositoryProvider.get().savePrinter(0, org, emptyMap(),
            "com.melrinia.cashdesk.desktop.plugin.printer.mspos", DeviceVendorInfo("MSPOS", "MSPOS", "")) {} } }) { activity, _ ->
            StartPath.addGoods(Nomenclature(name = "Green tea", sellingPrice = BigDecimal("90"), barcode = "4600000000017", markType = MarkType.UNKNOWN),
                Nomenclature(name = "Coffee", sellingPrice = BigDecimal("120"), markType = MarkType.UNKNOWN))
            val search = StartPath.openFromDrawer<GoodsSearchFragment>(activity, R.id.goodsSearchFragment)
            val query = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_custom_search).actionView!!
                .findViewById<SearchView>(R.id.searchView)!!
            query.setQuery("tea", true)
            val rows = StartPath.firstOf<RecyclerView>(search.requireView())
            graph.idleUntil { rows.adapter?.itemCount == 1 && rows.findViewHolderForAdapterPosition(0) != null }
            assertEquals(1, rows.adapter!!.itemCount)

            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val card = StartPath.waitForScreen<GoodInfoFragment>(activity).requireView()
            graph.idleUntil { StartPath.visibleTexts(card).any { it.startsWith("90") } }
            val texts = StartPath.visibleTexts(card)
            assertTrue(texts.toString(), texts.containsAll(listOf("Green tea", "4600000000017")) && texts.any { it.startsWith("90") })

            DataBindingUtil.getBinding<FragmentGoodInfoBinding>(card)!!.actionButton.performClick()
            val tag = StartPath.waitFor("the price tag") { synchronized(printed) { printed.toList() }.takeIf { "4600000000017" in it } }
            assertTrue(tag.toString(), tag.containsAll(listOf("Shop 1", "Green tea")) && tag.any { it.trim().startsWith("90") })
        }
    }

    /**
     * On the screens: an item long-pressed in the catalogue goes, by the menu's move, to the change-group screen,
     * whose list offers the root and the groups; the group picked there and confirmed is saved as the item's parent.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun goodsItemIsMovedToTheGroupPickedOnTheChangeGroupScreen() = StartPath.onTheMainScreen { activity, _ ->
        val (drinks, tea) = StartPath.addGoods(Nomenclature(name = "Drinks", grouped = true, type = GoodsType.DEFAULT, markType = MarkType.UNKNOWN),
            Nomenclature(name = "Tea", sellingPrice = BigDecimal("90"), markType = MarkType.UNKNOWN))
        val catalogue = StartPath.openFromDrawer<CalretecFragment>(activity, R.id.calretecFragment)
        graph.idleUntil { catalogue.viewModel.itemsLiveData.value!!.size == 2 }
        StartPath.rowsApart(catalogue.binding.divider as RecyclerView)
        StartPath.screenshot(activity, File("target/job44-goods-list.png"))
        val teaRow = catalogue.viewModel.itemsLiveData.value!!.indexOfFirst { it.item.id == tea }
        row(catalogue, teaRow).performLongClick()
        graph.idleUntil { tea in catalogue.viewModel.selectedCalretec }
        // The picked row, its picture hidden, shows its mark.
        val mark = DataBindingUtil.getBinding<NomenclatureItemBindingBase>(row(catalogue, teaRow))!!.visibilityIcon
        StartPath.waitFor("the picked row's mark drawn") { mark.takeIf { it.isShown && it.isLaidOut && !it.isLayoutRequested && inked(it) } }
        StartPath.screenshot(activity, File("target/job47-picked-row.png"))
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_move_to_group, 0)

        val form = DataBindingUtil.getBinding<FragmentCalretecChangeGroupBindingImpl>(StartPath.waitForScreen<CalretecGroupChangeFragment>(activity).requireView())!!
        graph.idleUntil { form.messageEdit.text.toString().isNotEmpty() }
        StartPath.pickFromDropdown(form.messageEdit, 1)
        assertEquals("Drinks", form.messageEdit.text.toString())
        form.submitButton.performClick()
        val confirm = StartPath.waitForScreen<ConfirmNomenclatureChangeGroupDialog>(activity)
        assertTrue(activity.getString(R.string.save_changes) in StartPath.visibleTexts(confirm.requireView())) // the question asked
        DataBindingUtil.getBinding<DialogConfirmNomChangeGroupBindingImpl>(confirm.requireView())!!.let { StartPath.asksAboveItsButtons(confirm, R.string.save_changes, "job47-move-dialog", it.titleView, it.actionButton) }
        StartPath.tap(confirm, DataBindingUtil.getBinding<DialogConfirmNomChangeGroupBindingImpl>(confirm.requireView())!!.actionButton)
        graph.idleUntil { appGoods().single { it.id == tea }.parentId == drinks }
        assertEquals(drinks, appGoods().single { it.id == tea }.parentId)
    }

    /** The catalogue's row at [position], scrolled into its list, once the catalogue is not loading (it drops taps meanwhile). */
    private fun row(catalogue: CalretecFragment, position: Int): View {
        val rows = catalogue.binding.divider as RecyclerView
        rows.scrollToPosition(position)
        return StartPath.waitFor("row $position") { rows.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isAttachedToWindow && !catalogue.viewModel.busyState.busy.get() } }
    }

    /** [view], drawn alone, puts ink on some pixel. */
    private fun inked(view: View) = StartPath.drawn(view).let { IntArray(it.width * it.height).apply { it.getPixels(this, 0, it.width, 0, 0, it.width, it.height) } }
        .any { Color.alpha(it) > 0 }

    private fun appGraph() = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent
    private fun appDb() = appGraph().databaseProvider.get()

    /** The organisation's goods on the backend, as the reference sync reads them. */
    private fun appGoods() = runBlocking {
        val orgId = appGraph().userContext.get().currentOrganization!!
        ApiCallWrapper.safeApiCall { AppComponent(appGraph()).referencesApiProvider.get().syncNomenclature(orgId, 0, Long.MAX_VALUE, 100, 0).await() }.getOrThrow()
    }

    @Test
    fun aDeletedGoodsItemLeavesTheBackendAndASecondDeleteIsRefused() = runBlocking {
        val id = goods.addNomenclatureRequest(Nomenclature(name = "Tea", sellingPrice = BigDecimal("90"))) {}!!
        val results = mutableListOf<Boolean>()
        val errors = mutableListOf<String>()

        goods.deleteNomenclature(entity(id, "Tea"), { results += it }) { errors += it }
        assertEquals(listOf(true), results)
        assertTrue(onBackend().isEmpty())

        goods.deleteNomenclature(entity(id, "Tea"), { results += it }) { errors += it }
        assertEquals(listOf(true), results)
        assertEquals(1, errors.size)
    }
}
