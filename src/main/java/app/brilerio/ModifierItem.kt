/*
 * Represents one modifier row of a receipt item, bound to a fixed layout with view type 0. Its
 * quantityText and priceText display strings are kept current through updateTexts.
 */
package app.brilerio

import androidx.databinding.BaseObservable
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class ModifierItem(
        val nomenclatureId: Long,
        val name: String,
        val quantity: BigDecimal,
        val price: BigDecimal
) :
        BaseObservable(),
        ListItem
{
    override val layoutId get() = R.layout.item_layout_receipt_modifier_edit

    override val viewType get() = 0

    var quantityText: String = ""

    var priceText: String = ""

    // Formats the quantity and the line total (quantity multiplied by price). Each change is
    // signalled under its own property id so the bound views refresh.
    fun updateTexts(quantity: BigDecimal, price: BigDecimal) {
        quantityText = PriceFormat.formatQuantity(quantity)
        notifyPropertyChanged(594)
        priceText = PriceFormat.formatPrice(MathUtils.multiply(quantity, price))
        notifyPropertyChanged(593)
    }
}
