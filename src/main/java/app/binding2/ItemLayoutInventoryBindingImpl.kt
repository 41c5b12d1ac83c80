/*
 * Fills the four text views of an inventory document row from the bound InventoryItemModel, using
 * the same dirty-flag scheme as the displacement row. setVariable sets bit 1, invalidateAll sets
 * bit 2, and executeBindings snapshots and clears the flags under lock before writing the date,
 * responsible person, number and status. When a bit is set but no item is bound, all four views
 * get null text.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.inventories.InventoryItemModel
import com.melrinia.cashdesk.android.activity.R
import java.text.SimpleDateFormat
import java.util.Date

class ItemLayoutInventoryBindingImpl(
    bindingComponent: Any?,
    root: View,
    rootLayout: ConstraintLayout,
    dateText: TextView,
    responsibleText: TextView,
    numberText: TextView,
    statusText: TextView) : ItemLayoutInventoryBinding(bindingComponent, root, rootLayout, dateText, responsibleText,
    numberText, statusText) {
    /**
     * Bit 1 comes from setVariable and bit 2 from invalidateAll; hasPendingBindings reports
     * whether either is still unconsumed.
     */
    var mDirtyFlags: Long = 0

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.item
        // These locals shadow the view properties of the same names, so the writes below need
        // this. to reach the views.
        var dateText: String? = null
        var responsibleText: String? = null
        var numberText: String? = null
        var statusText: String? = null
        if ((dirtyFlags and 0x3L) != 0L && item != null) {
            dateText = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(Date(item.inventoryDocument.documentDate))
            val context = root.context
            val document = item.inventoryDocument
            // An unsent document shows the is_not_sent string; only sent documents show their
            // status description.
            if (!document.isSent) {
                statusText = context.getString(R.string.is_not_sent)
            } else {
                statusText = document.status.description
            }
            // Example: number 42 shows as № 42, and a null number shows a dash.
            if (document.documentNumber != null) {
                numberText = StringBuilder().append("№ ").append(document.documentNumber).toString()
            } else {
                numberText = "№ -"
            }
            // A missing responsible person gives an empty string rather than null, so the view is
            // blanked instead of being left unset.
            if (document.responsiblePerson != null) {
                responsibleText = document.responsiblePerson.toString()
            } else {
                responsibleText = ""
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateText)
            TextViewBindingAdapter.setText(this.responsibleText, responsibleText)
            TextViewBindingAdapter.setText(this.numberText, numberText)
            TextViewBindingAdapter.setText(this.statusText, statusText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 266 is accepted; the value must be an InventoryItemModel or null, or
        // the cast throws.
        if (266 == variableId) {
            this.item = variable as InventoryItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.image, 5)
        }
    }
}
