/*
 * Keeps a running tally of scanned goods per nomenclature id, starting from the map saved under
 * calretecData. Each scan goes through addScannedNomenclature. A non-weighted item with a non-zero
 * price has its quantity raised by one, and its name and count are written to scanInfo. Any other
 * item is posted through scanItem with its current tally for the screen to handle. Both sound
 * players are made at construction and released in onCleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan

import scanning.ScanInfo
import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import app.repository.NomenclatureRepository
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

class CalretecScanViewModel constructor(
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val repository: NomenclatureRepository
) : BaseViewModel() {
    /**
     * The !! makes construction throw NullPointerException when this argument, or organizationId
     * below, is missing from the saved state.
     */
    private val evneVexId: String = state.get<String>("evneVexId")!!
    private val organizationId: String = state.get<String>("organizationId")!!

    val scanInfo = ScanInfo()
    private var lastCode: String? = null
    private var scanned = false

    private val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)
    private val notFoundPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.not_found)

    /**
     * Frees both players' native resources when the view model goes away; neither may be played
     * after this.
     */
    override fun onCleared() {
        beepPlayer.release()
        notFoundPlayer.release()
        super.onCleared()
    }

    /**
     * The map itself is new, so ids added by scans stay here. Existing NomenclatureData objects
     * are shared with the saved wrapper, so quantity changes on them show through it.
     */
    private val nomenclatureDataById: LinkedHashMap<Long, NomenclatureData> = run {
        val calretecData = state.get<CalretecDataWrapper>(
            "calretecData")
        LinkedHashMap(calretecData?.data ?: emptyMap())
    }

    private val _errors = MutableLiveData<Event<Any>>()
    val errors = _errors

    private val _scanResults = MutableLiveData<Event<List<NomenclatureEntity>>>()
    val scanResults = _scanResults

    private val _scanItem = MutableLiveData<Event<NomenclatureData>>()
    val scanItem = _scanItem

    // Non-weighted goods with a non-zero price are counted on every scan; all others are posted to scanItem
    fun addScannedNomenclature(nomenclature: NomenclatureEntity) {
        // A null price, or one equal to zero at any scale (0.00 compares equal to 0), goes to the
        // else branch, as does any weighted item.
        if (!nomenclature.weighted && nomenclature.sellingPrice != null && nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) != 0) {
            val nomenclatureData = nomenclatureDataById[nomenclature.id]
            if (nomenclatureData != null)
                // A null stored quantity counts as zero, so it becomes one; a quantity of 2
                // becomes 3.
                nomenclatureData.quantity = MathUtils.sum(
                    nomenclatureData.quantity ?: BigDecimal.ZERO,
                    BigDecimal.ONE
                )
            else
                nomenclatureDataById[nomenclature.id] = NomenclatureData(
                    nomenclature.id,
                    nomenclature.name,
                    null,
                    nomenclature.sellingPrice,
                    nomenclature.purchasePrice,
                    BigDecimal.ONE
                )
            scanInfo.name = "${nomenclature.name}"
            // Read back after the update so it holds the new count from either branch above.
            val quantity = nomenclatureDataById[nomenclature.id]?.quantity
            val quantityText = if (quantity == null) {
                ""
            } else {
                // Whole number with a space as the grouping separator
                val symbols = DecimalFormatSymbols(Locale.getDefault())
                symbols.decimalSeparator = ','
                symbols.groupingSeparator = ' '
                val format: Format = DecimalFormat("#,##0", symbols)
                // Rounded half-up to a whole number, so 1234.5 shows as 1 235.
                format.format(quantity.setScale(0, BigDecimal.ROUND_HALF_UP))
            }
            scanInfo.quantity = "x $quantityText"
            scanned = true
        } else {
            // The map is left unchanged here; the posted item carries the current tally, or null
            // when this id was never counted.
            _scanItem.postValue(
                Event(
                    NomenclatureData(
                        nomenclature.id,
                        nomenclature.name,
                        null,
                        nomenclature.sellingPrice,
                        nomenclature.purchasePrice,
                        nomenclatureDataById[nomenclature.id]?.quantity
                    )
                )
            )
        }
    }
}
