/*
 * Fills a recipe entry form from the receipt item held in saved state. The item's mark type
 * decides whether a name is required, and its first industry requisite, if any, pre-fills the
 * fields. Each field is written only when its value changes, and then the binding is notified and
 * validity is rechecked. SaveRecipeAction and RegistrationDateUpdater read and write this view
 * model's receipt data and form state.
 */
package app.recipe

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

class RecipeEnterViewModel(
    val context: Context,
    val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing "receiptItem" entry makes construction throw. A missing receiptId is allowed, and
     * SaveRecipeAction then saves nothing.
     */
    val receiptItem: ReceiptItem = state.get<ReceiptItem>("receiptItem")!!
    val receiptId: Long? = state.get("receiptId")
    val formState = RecipeEnterFormState()
    val saveResult = MutableLiveData<Event<Any>>()
    var industryRequisites: List<IndustryRequisite>? = receiptItem.industryRequisites

    init {
        // Numeric arguments of notifyPropertyChanged are data-binding property ids
        val itemName = receiptItem.name
        // The field is compared before it is written, so bound views are notified only on a real
        // change.
        if (formState.title != itemName) {
            formState.title = itemName
            formState.notifyPropertyChanged(447)
        }
        // Any other mark type leaves requireName at the form state's own default.
        if (receiptItem.markType == MarkType.PRESCRIPTION_DRUG) {
            formState.requireName = true
            formState.notifyPropertyChanged(111)
        } else if (receiptItem.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG) {
            formState.requireName = false
            formState.notifyPropertyChanged(111)
        }
        // Only the first requisite is read. A null or empty list leaves the form as it is.
        industryRequisites?.let {
            if (it.isNotEmpty()) {
                val name = it[0].recipeNumber.toString()
                if (formState.name != name) {
                    formState.name = name
                    formState.notifyPropertyChanged(448)
                    formState.updateValid()
                }


                // The date is formatted and then parsed back, so selectedId holds local midnight
                // of that day. With no date the value is null, and a failed parse gives 0.
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                val dateString = it[0].recipeRegistrationDate
                    ?.let { date -> dateFormat.format(date) }
                val selectedId = dateString?.let { date -> dateFormat.parse(date)?.time ?: 0L }
                if (formState.selectedId != selectedId) {
                    formState.selectedId = selectedId
                    formState.notifyPropertyChanged(449)
                    formState.updateValid()
                }

                val priceString = it[0].recipeSeries.toString()
                if (formState.price != priceString) {
                    formState.price = priceString
                    formState.notifyPropertyChanged(450)
                    formState.updateValid()
                }

                val percentage = it[0].recipePrivilegePercent
                // A null, zero or negative percent leaves requireBarcode and barcode untouched.
                if (percentage != null && percentage > BigDecimal.ZERO) {
                    if (!formState.requireBarcode) {
                        formState.requireBarcode = true
                        formState.notifyPropertyChanged(394)
                        formState.updateValid()
                    }
                    val barcodeString = percentage.toString()
                    if (formState.barcode != barcodeString) {
                        formState.barcode = barcodeString
                        formState.notifyPropertyChanged(391)
                        formState.updateValid()
                    }
                }

                // A null hasRequirement counts as false. This block can set editable to true but
                // never clears it.
                if (it[0].hasRequirement == true) {
                    if (!formState.editable) {
                        formState.editable = true
                        formState.notifyPropertyChanged(467)
                        formState.updateValid()
                    }
                }
            }
        }
    }

}
