/*
 * Shows one supply document row. setVariable stores a SupplyItemModel and sets bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings writes the formatted
 * document date, status description, number and responsible person into four text views.
 * onFieldChange returns false for every field, so changes inside the model appear only after
 * setVariable or invalidateAll.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import app.supply.SupplyItemModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Views pass to the base constructor in order: container, date, responsible person, document
 * number and status.
 */
class ItemLayoutSupplyBindingImpl(bindingComponent: Any?, root: View, coordinatorLayout: ConstraintLayout,
                            dateView: TextView, responsiblePersonView: TextView, documentNumberView: TextView,
                            statusView: TextView) :
        ItemLayoutSupplyBinding(bindingComponent, root,
                coordinatorLayout, dateView, responsiblePersonView, documentNumberView,
                statusView, ) {
    companion object {
        @JvmField
        val viewIdIndexes: SparseIntArray = SparseIntArray()

        init {
            viewIdIndexes.put(R.id.image, 5)
        }
    }

    var mDirtyFlags: Long = 0

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (266 == variableId) {
            mModel = variable as SupplyItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change made during the pass
            // triggers another rebind.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mModel
        var modelDocumentDateString: String? = null
        var modelDocumentStatusDescription: String? = null
        var modelDocumentNumberString: String? = null
        var modelDocumentResponsiblePerson: String? = null

        // A document number of 42 shows as "№ 42" and a null number as "№ -"; a null responsible
        // person becomes an empty string, otherwise its toString() is shown.
        if ((dirtyFlags and 0x3L) != 0L && model != null) {

            // A new formatter is made on each pass, using the default locale and time zone, with
            // day.month.year and 24-hour time. documentDate must be non-null because of the !!,
            // and Date reads it as milliseconds since the epoch.
            val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")

            // read dateFormat.format(new Date(model.document.documentDate))
            modelDocumentDateString = dateFormat.format(Date(model.document.documentDate!!))

            // read model.document.status.description
            modelDocumentStatusDescription = model.document.status.description

            // read model.document.documentNumber == null
            modelDocumentNumberString = if (model.document.documentNumber != null)
                "№ " + model.document.documentNumber
            else
                "№ -"

            // read model.document.responsiblePerson == null
            modelDocumentResponsiblePerson = if (model.document.responsiblePerson != null)
                model.document.responsiblePerson.toString()
            else
                ""
        }
        // With a null model, all four views are given null text.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(dateView, modelDocumentDateString)
            TextViewBindingAdapter.setText(responsiblePersonView, modelDocumentResponsiblePerson)
            TextViewBindingAdapter.setText(documentNumberView, modelDocumentNumberString)
            TextViewBindingAdapter.setText(statusView, modelDocumentStatusDescription)
        }
    }
}
