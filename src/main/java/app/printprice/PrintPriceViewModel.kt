/*
 * Prepares a printable price label for one nomenclature item. The init block loads the item named
 * by the saved-state id together with the current trade object, then posts their names, barcode
 * and selling price as a NomenclaturePriceInfo event. createPriceDocument turns such info into a
 * PrintDocument and does not depend on the view model's state.
 */
package app.printprice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.TradeObjectDao
import app.repository.NomenclatureRepository2
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlinx.coroutines.launch

class PrintPriceViewModel(
    val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository2,
    val tradeObjectRepository: TradeObjectDao,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once at construction; the id must be in saved state as an Int or Long, or the !! throws
     * before any loading starts.
     */
    private val nomenclatureId: Long = state.get<Number>("id")!!.toLong()

    private val priceInfoLiveData = MutableLiveData<Event<NomenclaturePriceInfo>>()
    val priceInfo = priceInfoLiveData

    init {
        viewModelScope.launch {
            val nomenclature = nomenclatureRepository.loadNomenclature(nomenclatureId, true)
            // Stops when no trade object is current, so nothing is posted.
            val currentTradeObjectId = userContext.currentTradeOject ?: return@launch
            val evneVex = tradeObjectRepository.findTradeObjectById(currentTradeObjectId)

            // When either lookup finds nothing, no event is posted and priceInfo never fires.
            if (nomenclature != null && evneVex != null) {
                val info = NomenclaturePriceInfo(
                    evneVex.name,
                    nomenclature.name,
                    nomenclature.barcode,
                    nomenclature.sellingPrice
                )
                priceInfoLiveData.postValue(Event(info))
            }
        }
    }

    /**
     * The price label for the printers: trade object, goods name and price, then the item's barcode
     * (CODE128, which takes any characters) with its text when it has one.
     */
    fun createPriceDocument(info: NomenclaturePriceInfo): PrintDocument {
        // Null names become empty strings, so the three centred text lines (trade object, item
        // name and formatted price) are always present in that order.
        val lines = mutableListOf<Line>(
            TextLine(center = TextPart(info.evneVexName ?: "")),
            TextLine(center = TextPart(info.nomenclatureName ?: "")),
            TextLine(center = TextPart(PriceFormat.formatPrice(info.sellingPrice))))
        // A null or empty barcode adds nothing: barcode "" gives three lines, while a non-empty
        // one gives four.
        info.barcode?.takeIf { it.isNotEmpty() }?.let { lines += BarcodeLine(it, BarcodeType.CODE128, withText = true) }
        return PrintDocument(lines = lines)
    }
}
