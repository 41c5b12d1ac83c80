/*
 * Reads a nomenclature's id, name, factor, minimum value and receipt type from saved state,
 * falling back to -1, empty, zero and SALE, then seeds formState from them.
 */
package app.nomenclature2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import java.math.BigDecimal

class NomenclatureFactorViewModel(
    state: SavedStateHandle
) : BaseViewModel() {
    val nomenclatureId: Long
    val name: String
    val factor: BigDecimal
    val minimumValue: BigDecimal
    val receiptType: ReceiptType

    init {
        nomenclatureId = state["nomenclatureId"] ?: -1L
        name = state["name"] ?: ""
        factor = state["factor"] ?: BigDecimal.ZERO
        minimumValue = state["minimumValue"] ?: BigDecimal.ZERO
        receiptType = state["receiptType"] ?: ReceiptType.SALE
    }

    val formState = CalculateFormState()
    val nomenclatureLiveData = MutableLiveData<NomenclatureData>()
    val nomenclatureResult: MutableLiveData<NomenclatureData> = nomenclatureLiveData

    /**
     * Runs after the first init block and the formState initializer, because Kotlin runs them in
     * declaration order.
     */
    init {
        formState.amountText = name
        // BigDecimal.toString keeps the scale, so a factor of 1.50 shows as "1.50".
        formState.currencyText = factor.toString()
    }
}
