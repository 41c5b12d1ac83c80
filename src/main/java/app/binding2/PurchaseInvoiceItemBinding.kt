/*
 * Binds one purchase invoice row model to four text views: date, responsible person, document
 * number and send status. setVariable stores the model and marks it dirty, invalidateAll forces a
 * full pass, and both request a rebind. executeBindings then takes and clears the dirty flags
 * under the lock, derives the strings and writes them to the views.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import purchaseinvoice2.PurchaseInvoicesItemModel
import java.text.SimpleDateFormat
import java.util.Date

class PurchaseInvoiceItemBinding : ItemLayoutPurchaseInvoiceBinding {
    /**
     * Bit 1 marks a new row model from setVariable and bit 2 a full invalidation; executeBindings
     * acts when any bit of mask 3 is set.
     */
    var mDirtyFlags: Long = 0

    constructor(bindingComponent: Any?, root: View, rootLayout: ConstraintLayout, titleText: TextView, subtitleText: TextView, valueText: TextView, statusText: TextView) : super(bindingComponent, root, rootLayout, titleText, subtitleText, valueText, statusText  )

    override fun executeBindings() {
        val status: String?
        val date: String?
        val responsiblePerson: String?
        val documentNumber: String?
        val dirtyFlags: Long = synchronized(this) {
            val j = this.mDirtyFlags
            this.mDirtyFlags = 0L
            j
        }
        val purchaseInvoicesItemModel = this.rowState
        if ((dirtyFlags and 3L) != 0L && purchaseInvoicesItemModel != null) {
            val entity = purchaseInvoicesItemModel.purchaseInvoiceEntity
            // Formats with the device's default time zone, e.g. epoch 0 shows as 01.01.1970 00:00
            // in UTC.
            date = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(entity.documentDate))
            val context = this.root.context
            // An unsent invoice shows the localized not-sent label whatever its status.
            if (!entity.isSent) {
                status = context.getString(R.string.is_not_sent)
            } else {
                status = entity.status.description
            }
            responsiblePerson = entity.responsiblePerson?.toString() ?: ""
            // E.g. number 42 becomes "№ 42"; null becomes "№ -".
            documentNumber = if (entity.documentNumber != null) "№ ${entity.documentNumber}" else "№ -"
        } else {
            // With no model, nulls are written so the views do not keep values from a previous
            // row.
            status = null
            date = null
            responsiblePerson = null
            documentNumber = null
        }
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, date)
            TextViewBindingAdapter.setText(this.subtitleText, responsiblePerson)
            TextViewBindingAdapter.setText(this.valueText, documentNumber)
            TextViewBindingAdapter.setText(this.statusText, status)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 2 still falls within mask 3.
            this.mDirtyFlags = 2
        }
        this.requestRebind()
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other ids return false, leaving the variable unhandled.
        if (266 == variableId) {
            this.rowState = value as PurchaseInvoicesItemModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            this.notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.image, 5)
            sViewsWithIds.put(R.id.view5, 6)
        }
    }
}
