/*
 * Holds the views of one receipt line plus the item bound to them. It passes zero observable slots
 * to ViewDataBinding, so nothing inside the item is watched, and the row changes only when a
 * rebind is requested.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import app.nav.receipt.ReceiptItemItemModel

/**
 * Base holder for one receipt line of the receipt screen (item_layout_receipt_item_item): the
 * line's text views, its info layout and the bound item.
 */
abstract class ItemLayoutReceiptItemItemBinding(
    component: Any?,
    root: View,
    @JvmField val bubbleDiscountText: TextView,
    @JvmField val calculationMethodText: TextView,
    @JvmField val changeTypeText: TextView,
    @JvmField val discountLabelText: TextView,
    @JvmField val discountText: TextView,
    @JvmField val itemInfoLayout: ConstraintLayout,
    @JvmField val itemsTitle: TextView,
    @JvmField val modifiersTitle: TextView,
    @JvmField val nameText: TextView,
    @JvmField val paymentSubjectText: TextView,
    @JvmField val priceText: TextView,
    @JvmField val quantityText: TextView,
    @JvmField val totalText: TextView,
    @JvmField val vatLabel: TextView
) : ViewDataBinding(component, root, 0) {

    @Bindable
    @JvmField
    var item: ReceiptItemItemModel? = null
}
