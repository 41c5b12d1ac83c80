/*
 * Shows one product of a transfer document as a list row. Its layout and view type follow the
 * selection and change flags. The observable holds the product name and a quantity text. Each
 * typed edit replaces that text and passes the parsed quantity to onChanged.
 */
package app.accounting.newupd

import android.view.View
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.google.android.material.textfield.TextInputLayout
import app.base.ListItem
import java.math.BigDecimal

/**
 * onChanged is part of data-class equality, and QuantityUpdater keeps identity equality, so rows
 * built by separate refreshes never compare equal.
 */
data class NewUpdItemModel(
    val product: EdiUniversalTransferDocumentContentProduct,
    val isSelected: Boolean,
    val isChanged: Boolean,
    val changedQuantity: BigDecimal?,
    val onChanged: (BigDecimal) -> Unit
) : ListItem {

    // 305 and 437 are the data-binding ids of title and description
    val observable = NewUpdFormData().apply {
        title = product.name
        notifyPropertyChanged(305)
        // An edited quantity wins over the document's: with changedQuantity 3 and product quantity
        // 5, the row shows 3, formatted.
        description = if (changedQuantity != null) PriceFormat.formatQuantity(changedQuantity) else PriceFormat.formatQuantity(product.quantity)
        notifyPropertyChanged(437)
    }

    /**
     * True only when a unit is present and its code is one of the two listed; a missing unit gives
     * false.
     */
    val isCountableUnit: Boolean
        get() = product.unitOfMeasure != null &&
            (product.unitOfMeasure!!.unitCode == 166L || product.unitOfMeasure!!.unitCode == 163L)

    /**
     * isChanged without isSelected falls through to the unselected layout; viewType below checks
     * in the same order, giving 2, 1 and 0.
     */
    override val layoutId: Int get() = when {
        isSelected && isChanged -> R.layout.item_layout_new_upd_item_changed
        isSelected              -> R.layout.item_layout_new_upd_item_selected
        else                    -> R.layout.item_layout_new_upd_item_unselected
    }

    override val viewType: Int get() = when {
        isSelected && isChanged -> 2
        isSelected              -> 1
        else                    -> 0
    }

    fun onQuantityTextChanged(view: View) {
        val newText = (view as TextInputLayout).editText?.text.toString()
        observable.description = newText
        observable.notifyPropertyChanged(437)
        onChanged(MathUtils.parseQuantity(observable.description))
    }

    override fun toString(): String =
        "NewUpdItemItemModel(product=$product, isSelected=$isSelected, isChanged=$isChanged, changedQuantity=$changedQuantity, onChanged=$onChanged)"
}
