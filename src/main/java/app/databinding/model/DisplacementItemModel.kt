/*
 * Wraps one displacement item and its document as a list entry. Its form fields are filled once at
 * construction, and afterwards only addQuantity changes them. The init block copies the item's
 * name, formatted quantity and purchase price, and the document's sent flag, into itemModel. Each
 * write is followed by notifyPropertyChanged with a fixed id. addQuantity reads the quantity back
 * from the description text, so that text is the running store of the quantity.
 */
package app.databinding.model

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import java.math.BigDecimal
import java.math.RoundingMode

class DisplacementItemModel(val displacementItemEntity: DisplacementItemEntity, val displacementDocumentEntity: DisplacementDocumentEntity, val onPlus: (BigDecimal) -> Unit,
                            val onMinus: (BigDecimal) -> Unit, val onChanged: (BigDecimal) -> Unit) : ListItem {
    val itemModel: ObservableFormData = ObservableFormData()
    override val layoutId: Int get() {
        return R.layout.item_layout_displacement_item
    }

    override val spanSize: Int
        get() = 0

    /**
     * Parses the current description, combines it with the given amount through MathUtils.sum and
     * writes the result back. A result above zero is formatted into description and returned. Any
     * other result stores "0" and returns ZERO; for example, a result of -1 leaves "0", so the
     * stored quantity is never negative.
     */
    fun addQuantity(quantity: BigDecimal): BigDecimal {
        // An empty description counts as zero with three decimal places.
        var itemQuantity = BigDecimal.ZERO.setScale(3, RoundingMode.HALF_UP)
        if (itemModel.description?.length!! > 0) {
            itemQuantity = MathUtils.parseQuantity(itemModel.description)
        }
        val newQuantity = MathUtils.sum(0, itemQuantity, quantity)
        return if (newQuantity > BigDecimal.ZERO) {
            itemModel.description = PriceFormat.formatQuantity(newQuantity)
            // The same id, 437, follows every description write in this class, including the write
            // in init.
            itemModel.notifyPropertyChanged(437)
            newQuantity
        } else {
            itemModel.description = "0"
            itemModel.notifyPropertyChanged(437)
            BigDecimal.ZERO
        }
    }

    init {
        itemModel.title = displacementItemEntity.name
        itemModel.notifyPropertyChanged(305)
        itemModel.description = PriceFormat.formatQuantity(displacementItemEntity.quantity)
        itemModel.notifyPropertyChanged(437)
        // A missing purchase price is shown as formatted zero rather than left blank.
        itemModel.hint = PriceFormat.format(if (displacementItemEntity.purchasePrice != null) displacementItemEntity.purchasePrice else BigDecimal.ZERO)
        itemModel.notifyPropertyChanged(380)
        itemModel.enabled = displacementDocumentEntity.isSent
        itemModel.notifyPropertyChanged(533)
    }

    /**
     * Two models are equal only when both entities and all three callbacks compare equal; hashCode
     * combines the same five fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplacementItemModel) return false
        if (displacementItemEntity != other.displacementItemEntity) return false
        if (displacementDocumentEntity != other.displacementDocumentEntity) return false
        if (onPlus != other.onPlus) return false
        if (onMinus != other.onMinus) return false
        if (onChanged != other.onChanged) return false
        return true
    }

    override fun hashCode(): Int {
        var result = displacementItemEntity.hashCode()
        result = 31 * result + displacementDocumentEntity.hashCode()
        result = 31 * result + onPlus.hashCode()
        result = 31 * result + onMinus.hashCode()
        result = 31 * result + onChanged.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisplacementItemItemModel(displacementItemEntity=$displacementItemEntity, displacementDocumentEntity=$displacementDocumentEntity, onPlus=$onPlus, onMinus=$onMinus, onChanged=$onChanged)"
    }


}
