/*
 * Turns barcode scans into a map of picked nomenclature items. onScan looks the code up off the
 * main thread and acts on the number of hits: it reports not found, hands a single item to
 * addNomenclature, or posts the list for the user to choose from. addNomenclature either raises
 * the quantity in scannedCalretec and refreshes the ScanState labels, or posts the item for manual
 * entry. Two MediaPlayer instances give audio feedback for the whole lifetime of the view model
 * and are released in onCleared.
 */
package app.nomenclature.scan

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.NomenclatureRepository
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.repository.MsposRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

/**
 * Collects scanned calretec keyed by id. Repeat scans of the same priced, non-weighted item
 * add 1 to its quantity; anything else is sent out for manual entry.
 */
class CalretecScanViewModel(
        private val context: Context,
        savedState: SavedStateHandle,
        private val nomenclatureRepository: NomenclatureRepository,
        msposRepository: MsposRepository,
        private val userContext: UserContext
) : BaseViewModel() {
    /**
     * Both players are created once and reused for every scan, so onCleared must release them.
     */
    private val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)
    private val notFoundPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.not_found)
    /**
     * Restores earlier picks from saved state as a mutable copy, or otherwise starts empty; the
     * LinkedHashMap keeps items in scan order.
     */
    val scannedCalretec = (savedState.get<CalretecDataWrapper>("calretecData"))?.data?.toMutableMap()
            ?: LinkedHashMap()

    val messages = MutableLiveData<Event<String>>()
    val foundCalretec = MutableLiveData<Event<List<NomenclatureEntity>>>()
    val updatedNomenclature = MutableLiveData<Event<NomenclatureData>>()

    /**
     * Set once any quantity has been raised here, and nothing in this class resets it.
     */
    var quantityUpdated = false
    val scanBindings = ScanState()

    /**
     * Code of the previous scan, used to drop repeats in onScan.
     */
    private var lastCode: String? = null

    private val evneVexId = savedState.get<String>("evneVexId")!!
    private val organizationId = savedState.get<String>("organizationId")!!

    fun addNomenclature(nomenclature: NomenclatureEntity) {
        // A null price compares as 0, so it counts as unpriced. For example, a 12.50 item scanned
        // twice reaches quantity 2, while an item with a 0 or null price always goes to the else
        // branch.
        if (!nomenclature.weighted && (nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) ?: 0) != 0) {
            val dd = scannedCalretec[nomenclature.id]
            if (dd != null) {
                dd.quantity = MathUtils.sum(dd.quantity ?: BigDecimal.ZERO, BigDecimal.ONE)
            } else {
                scannedCalretec[nomenclature.id] = NomenclatureData(
                        nomenclature.id, nomenclature.name, price = nomenclature.sellingPrice, purchasePrice = nomenclature.purchasePrice, quantity = BigDecimal.ONE)
            }

            scanBindings.name = nomenclature.name.toString()
            scanBindings.notifyPropertyChanged(305)

            val quantity = scannedCalretec[nomenclature.id]?.quantity
            val quantityText = if (quantity == null) {
                ""
            } else {
                val symbols = DecimalFormatSymbols(Locale.getDefault())
                symbols.decimalSeparator = ','
                symbols.groupingSeparator = ' '
                // Whole-number pattern with space grouping, so quantity 1500 shows as "x 1 500".
                val format: Format = DecimalFormat("#,##0", symbols)
                quantity.setScale(0, BigDecimal.ROUND_HALF_UP)
                format.format(quantity)
            }
            scanBindings.description = "x $quantityText"
            scanBindings.notifyPropertyChanged(437)
            quantityUpdated = true
        } else {
            // The quantity is whatever was already collected for this id, or null when the item
            // was never added.
            updatedNomenclature.postValue(Event(NomenclatureData(
                    nomenclature.id, nomenclature.name, price = nomenclature.sellingPrice, purchasePrice = nomenclature.purchasePrice,
                    quantity = scannedCalretec[nomenclature.id]?.quantity)))
        }
    }

    fun onScan(code: String) {
        // A code identical to the previous scan is ignored, so scanning the same barcode twice in
        // a row counts once until another code has been read.
        if (code == lastCode) return // skip same code
        lastCode = code

        // The search runs on the IO dispatcher. The result is handled back on the main thread,
        // where LiveData is updated and the bindings are notified.
        viewModelScope.launch {
            val search = withContext(Dispatchers.IO) {
                nomenclatureRepository.searchByCode(code, organizationId = userContext.requiredOrgId(), evneVexId = userContext.requiredToId())
            }

            // Not found: the message, sound and vibration fire, and both labels are cleared so the
            // last added item is no longer shown.
            if (search.calretec.isEmpty()) {
                infoMessage.postValue(Event(context.getString(R.string.nomenclature_not_found)))
                notFoundPlayer.start()
                context.vibrate2()

                scanBindings.description = ""
                scanBindings.notifyPropertyChanged(437)
                scanBindings.name = ""
                scanBindings.notifyPropertyChanged(305)
            } else if (search.calretec.size == 1) {
                beepPlayer.start()
                addNomenclature(search.calretec[0])
            } else {
                // Several matches: the list is posted for the screen to resolve, and nothing is
                // added here.
                beepPlayer.start()
                foundCalretec.postValue(Event(search.calretec))
            }
            lastCode = code
        }
    }

    override fun onCleared() {
        // Releasing the players frees their resources before the view model is discarded.
        beepPlayer.release()
        notFoundPlayer.release()
        super.onCleared()
    }
}
