/*
 * Fills the four text views of a displacement document row from the bound summary item.
 * setVariable stores the item and sets bit 1, invalidateAll sets bit 2, and both request a rebind.
 * executeBindings then takes and clears the flags under the object lock and, when either bit is
 * set, writes the date, responsible person, number and status. The flags are the only state shared
 * between the setters and the binding pass, and each access to them here is synchronized.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.displacement3.DisplacementListItem
import com.melrinia.cashdesk.android.activity.R
import java.text.SimpleDateFormat
import java.util.Date

class ItemLayoutDisplacementBindingImpl(bindingComponent: Any?, view: View, os: ConstraintLayout, titleText: TextView, subtitleText: TextView, valueText: TextView, footerText: TextView) : ItemLayoutDisplacementBinding(bindingComponent, view, os, titleText, subtitleText, valueText, footerText) {
    /**
     * Bit 1 marks a new summary from setVariable and bit 2 a full invalidation; executeBindings
     * consumes both.
     */
    var pendingFlags: Long = 0

    override fun executeBindings() {
        var formattedDate: String? = null
        var statusText: String? = null
        var textNumber: String? = null
        var responsibleText: String? = null

        var pending: Long = 0
        // Copying and zeroing the flags in one locked step means a concurrent setVariable either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            pending = this.pendingFlags
            this.pendingFlags = 0L
        }
        val item = this.summary

        // When a bit is set but no item is bound, the four strings stay null and the block below
        // clears every text view.
        if (item != null && (pending and 3L) != 0L) {
            // Example: a documentDate of 0 ms formats as 01.01.1970 followed by a clock time that
            // depends on the default time zone.
            val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
            formattedDate = sdf.format(Date(item.displacementDocument.documentDate))

            // Unsent documents show a fixed resource string instead of their status description.
            statusText = if (!item.displacementDocument.isSent) {
                this.root.context.getString(R.string.is_not_sent)
            } else {
                item.displacementDocument.status.description
            }

            textNumber = if (item.displacementDocument.documentNumber != null) {
                "\u2116 " + item.displacementDocument.documentNumber
            } else {
                "\u2116 -"
            }

            responsibleText = if (item.displacementDocument.responsiblePerson != null) {
                item.displacementDocument.responsiblePerson.toString()
            } else {
                ""
            }
        }

        if ((pending and 3L) != 0L) {
            // The title shows the date, the subtitle the responsible person, the value the number
            // and the footer the status, whatever the view names suggest.
            TextViewBindingAdapter.setText(this.titleText as TextView?, formattedDate)
            TextViewBindingAdapter.setText(this.subtitleText as TextView?, responsibleText)
            TextViewBindingAdapter.setText(this.valueText as TextView?, textNumber)
            TextViewBindingAdapter.setText(this.footerText as TextView?, statusText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.pendingFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2; either value passes
            // the mask 3 check in executeBindings.
            this.pendingFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        // No field changes are handled in this binding
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var result = true

        when (variableId) {
            266 -> {
                this.summary = variable as DisplacementListItem?
                synchronized(this) {
                    pendingFlags = pendingFlags or 1L
                }
                this.notifyPropertyChanged(266)
                super.requestRebind()
            }

            else -> result = false
        }

        return result
    }

    companion object {

        @JvmField
        val viewIndexes = SparseIntArray()

        init {
            viewIndexes.put(R.id.image, 5)
        }
    }
}
