/*
 * Builds the form for opening one EGAIS product. It parses the JSON from the saved-state key
 * egaisOpeningBeerInfo once with gson. The init block copies its fields into bindings and calls
 * notifyPropertyChanged after each assignment. enter hands the action to ViewModelCoroutine, which
 * reads the same parsed info and bindings.
 */
package app.beer

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.base.BaseViewModel
import app.base.Event
import app.pririfen.EgaisPririFenInfo
import app.repository.TareOpeningRepository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisUnitType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.utils.gson

class EgaisProductViewModel(
        @SuppressLint("StaticFieldLeak") val context: Context,
        val tareOpeningRepository: TareOpeningRepository, state: SavedStateHandle) : BaseViewModel() {

    val bindings = EgaisProductFormState()

    /**
     * A missing key makes the !! throw, so the view model can't be built without this argument.
     */
    val pririFenInfo = gson.fromJson(state.get<String>("egaisOpeningBeerInfo")!!, EgaisPririFenInfo::class.java)

    /**
     * Receives an empty event after the opening succeeds.
     */
    val messages = MutableLiveData<Event<Any>>()

    init {
        bindings.alcCode = pririFenInfo.egaisProduct.alcCode!!
        bindings.notifyPropertyChanged(40)

        // The capacity label is filled only for packed products; unpacked ones get their capacity
        // typed into the form instead.
        if (pririFenInfo.egaisProduct.unitType == EgaisUnitType.Packed) {
            bindings.capacityLabel = PriceFormat.formatQuantity(pririFenInfo.egaisProduct.capacity) + " л."
            bindings.notifyPropertyChanged(618)
        }
        bindings.productName = pririFenInfo.organization.shortName!!
        bindings.notifyPropertyChanged(540)
        // Without a nomenclature, the price label keeps its initial value.
        pririFenInfo.nomenclature?.let {
            bindings.priceLabel = PriceFormat.format(it.sellingPrice)
            bindings.notifyPropertyChanged(380)
        }
    }

    /** The open button: checks the capacity and registers the bottle opening in EGAIS. */
    suspend fun enter() = ViewModelCoroutine(this)()
}
