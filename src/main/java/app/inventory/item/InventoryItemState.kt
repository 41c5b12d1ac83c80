/*
 * Holds the bindable display fields of an inventory row. Setters do not notify, so callers call
 * notifyPropertyChanged after each change.
 */
package app.inventory.item

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class InventoryItemState : BaseObservable() {
    @get:Bindable var name: String? = null
    @get:Bindable var quantityText: String? = null
    @get:Bindable var barcode: String? = null
    /**
     * This starts as formatted zero, so the row shows a price before any value is set.
     */
    @get:Bindable var priceText: String? = PriceFormat.format(BigDecimal.ZERO)
    @get:Bindable var sent: Boolean = false
}
