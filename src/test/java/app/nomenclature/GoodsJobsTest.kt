package app.nomenclature

import androidx.lifecycle.SavedStateHandle
import app.goodinfo.GoodInfoViewModel
import app.goods.search.GoodsSearchViewModel
import app.orders.calretec.CalretecGroupChangeViewModel
import app.printprice.PrintPriceViewModel
import app.repository.GoodsRepository
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import app.repository.RepositoryGraph
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.TextLine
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
import java.math.BigInteger

/** Goods jobs (45-49) through NomenclatureRepository and the price-label view model, over the stand-in backend. */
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

    @Test
    fun anEditedGoodsItemIsSavedOnTheBackendUnderItsId() = runBlocking {
        val id = goods.addNomenclatureRequest(Nomenclature(name = "Tea", sellingPrice = BigDecimal("90"))) {}!!
        val saved = mutableListOf<Long>()

        goods.create(entity(id, "Tea"), Nomenclature(id = id, organizationId = "org-1", name = "Green tea", sellingPrice = BigDecimal("95")),
            onSaved = { saved += it.nomenclatureId }, onLoading = {}, onError = { throw AssertionError(it) })

        assertEquals(listOf(id), saved)
        val item = onBackend().single()
        assertEquals(id, item.id)
        assertEquals("Green tea", item.name)
        assertEquals(0, BigDecimal("95").compareTo(item.sellingPrice))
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

    @Test
    fun goodsMovedToAnotherGroupAreSavedUnderItOnTheBackend() = runBlocking {
        val id = goods.addNomenclatureRequest(Nomenclature(name = "Tea", sellingPrice = BigDecimal("90"))) {}!!
        graph.db.calretecDao().insert(entity(id, "Tea"))
        val move = CalretecGroupChangeViewModel(graph.context, graph.userContext, goods,
            SavedStateHandle(mapOf("calretecData" to CalretecDataWrapper(mapOf(id to goods.createData(entity(id, "Tea"), null, false))))))

        move.proceedSave(99)
        graph.idleUntil { move.saveResultEvent.value != null }

        assertEquals(true, move.saveResultEvent.value!!.content)
        assertEquals(99L, onBackend().single().parentId)
        assertEquals(99L, graph.db.calretecDao().getById(id)!!.parentId)
    }

    @Test
    fun goodsSearchListsTheItemsWhoseNameHoldsTheQuery() = runBlocking {
        graph.db.calretecDao().insert(entity(5, "Green tea"))
        graph.db.calretecDao().insert(entity(6, "Coffee"))
        graph.userContext.permissions = BigInteger.ZERO
        val search = GoodsSearchViewModel(graph.context, graph.userContext, goods,
            GoodsRepository(graph.context, graph.userContext, graph.db.compositeGoodDao(), graph.db.goodDao()), graph.db.unitDao(),
            SavedStateHandle(mapOf("evneVexId" to "to-1", "organizationId" to "org-1")))

        search.searchEvents.emit("tea")
        graph.idleUntil { search.items.value!!.isNotEmpty() }

        assertEquals(listOf(5L), search.items.value!!.map { it.item.id })
    }

    @Test
    fun infoCardShowsTheItemsNameBarcodeAndPrice() = runBlocking {
        graph.db.calretecDao().insert(entity(5, "Tea"))
        val card = GoodInfoViewModel(graph.context, graph.userContext, goods,
            GoodsRepository(graph.context, graph.userContext, graph.db.compositeGoodDao(), graph.db.goodDao()),
            SavedStateHandle(mapOf("nomenclatureData" to goods.createData(entity(5, "Tea"), null, false))))
        graph.idleUntil { card.info.price != "—" }

        assertEquals("Tea", card.info.name)
        assertEquals("4600000000017", card.info.code)
        assertTrue(card.info.price.startsWith("90"))
    }

    @Test
    fun priceLabelCarriesTradeObjectNamePriceAndBarcode() = runBlocking {
        graph.db.calretecDao().insert(entity(5, "Tea"))
        val label = PrintPriceViewModel(graph.userContext, goods, graph.db.evneVexDao(), SavedStateHandle(mapOf("id" to 5L)))
        graph.idleUntil { label.priceInfo.value != null }

        val document = label.createPriceDocument(label.priceInfo.value!!.content)

        val texts = document.lines.filterIsInstance<TextLine>().map { it.center?.text }
        assertEquals("Shop 1", texts[0])
        assertEquals("Tea", texts[1])
        assertTrue(texts[2]!!.startsWith("90"))
        assertEquals("4600000000017", (document.lines.last() as BarcodeLine).barcode)
    }
}
