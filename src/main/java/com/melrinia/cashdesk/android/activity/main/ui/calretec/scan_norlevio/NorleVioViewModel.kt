/*
 * Holds the receipt type and the nomenclature item passed in through saved state, and checks
 * scanned codes against that item. For each code it loads the item's nomenclature record. Only
 * when the code is longer than 13 characters and the record's mark type is ALCOHOL is the code
 * written into the item's dataMatrix, and the item is posted through resultEvent. Any other code
 * is dropped without a message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.CrptRepository
import app.repository.NomenclatureRepository2
import app.repository.OrganizationRepository
import norlevio.AlcoholMarkState
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrinia.cashdesk.android.prefs.AppPreferences

class NorleVioViewModel(
    val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository2,
    organizationRepository: OrganizationRepository,
    crptRepository: CrptRepository,
    prefs: AppPreferences
) : BaseViewModel() {

    val barcodeState = AlcoholMarkState().apply {
        this.selectedCode = ""
        this.statusText = ""
    }

    // Falls back to a sale when no receipt type was passed
    val receiptType: ReceiptType = Gson().fromJson(
        state.get<String>("receiptType").let {
            // The receipt type is stored as JSON. A missing or empty value is replaced by SALE
            // serialised the same way, so both cases go through one parse.
            if (it.isNullOrEmpty()) ReceiptType.SALE.toJson()!! else it
        },
        object : TypeToken<ReceiptType>() {}.type
    )

    /**
     * Parsed once at construction; the same instance is later changed in place and sent back as
     * the result.
     */
    val nomenclatureData: NomenclatureData = gson.fromJson(state.get<String>("data"), NomenclatureData::class.java)

    val navigateEvent = MutableLiveData<Event<Any>>()
    val resultEvent = MutableLiveData<Event<Any>>()

    suspend fun setBarcodeToReceiptItem(barcode: String) {
        val nomenclatureEntity = nomenclatureRepository.loadNomenclature(
            nomenclatureData.nomenclatureId, false)
        // A 13-character EAN-13 code fails the length test, and a 14-character or longer code
        // passes it. A null record also fails the mark-type test.
        if (barcode.length > 13 && nomenclatureEntity?.markType == MarkType.ALCOHOL) {
            nomenclatureData.dataMatrix = barcode
            // postValue is used because this runs in a coroutine, and LiveData hands the value to
            // observers on the main thread.
            resultEvent.postValue(Event(nomenclatureData))
        }
    }

}
