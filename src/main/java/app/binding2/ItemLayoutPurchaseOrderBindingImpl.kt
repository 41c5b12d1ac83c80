/*
 * Fills the purchase order layout from a PurchaseOrderItemModel. setVariable and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the same lock. When bit 0x1 or 0x2 is set, it formats the order's date, number, amount and send
 * status into the four text views. Nothing inside the model is observed, because onFieldChange
 * returns false and no field is registered. Later changes to the order therefore appear only after
 * another setVariable or invalidateAll.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import android.widget.TextView
import app.nav.PurchaseOrderItemModel
import com.melrinia.cashdesk.android.activity.R
import java.text.SimpleDateFormat
import java.util.Date

class ItemLayoutPurchaseOrderBindingImpl(
    component: Any?,
    root: View,
    rightBottomText: ConstraintLayout,
    leftBottomText: TextView,
    rightTopText1: TextView,
    rightTopText2: TextView,
    leftTopText: TextView,
) : ItemLayoutPurchaseOrderBinding(component, root, rightBottomText, leftBottomText, rightTopText1, rightTopText2, leftTopText) {

    // Dirty flags of pending bindings.
    var dirtyFlags: Long = 0

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Data binding variable id of the item model.
            266 -> {
                this.viewModel = variable as PurchaseOrderItemModel?
                synchronized(this) {
                    // Bit 0x1 marks a new model; it is OR-ed in so that a pending invalidateAll
                    // bit survives until the next pass.
                    this.dirtyFlags = this.dirtyFlags or 1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }

            else -> return false
        }

        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 replaces any pending bits; because executeBindings tests mask 0x3, either
            // bit makes it rewrite all four views.
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var title: String? = null
        var numberText: String? = null
        var amountText: String? = null
        var cancelledTxt: String? = null

        var dirtyFlags: Long
        synchronized(this) {
            // The flags are read and cleared in one synchronized block, so a bit set by another
            // thread during binding schedules a later pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val path = this.viewModel
        if ((dirtyFlags and 0x3L) != 0L && path != null) {
            title = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(Date(path.purchaseOrder.documentDate))
            val context = root.context
            val pathPurchaseOrder = path.purchaseOrder
            if (!pathPurchaseOrder.isSent) {
                cancelledTxt = context.getString(R.string.is_not_sent)
            } else {
                cancelledTxt = pathPurchaseOrder.status.description
            }
            // A null documentNumber still yields the prefix followed by a dash, so the subtitle
            // has text whenever a model is present.
            numberText = if (path.purchaseOrder.documentNumber != null) {
                "\u2116 " + path.purchaseOrder.documentNumber
            } else {
                "\u2116 -"
            }
            amountText = path.purchaseOrder.amount.toString()
        }

        // With a null viewModel the four locals stay null, and the views are set to null text.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
            TextViewBindingAdapter.setText(subtitleText, numberText)
            TextViewBindingAdapter.setText(valueText, amountText)
            TextViewBindingAdapter.setText(footerText, cancelledTxt)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    companion object {

        @JvmField
        val viewIds: SparseIntArray? = SparseIntArray().also {
            it.put(R.id.image, 5)
        }
    }
}
