/*
 * Binds one receipt-history row to three text views: the action time as a formatted date, the
 * history description and the cashier name. It uses the same dirty-flag scheme as the other
 * bindings: setVariable or invalidateAll sets a bit and requests a rebind. executeBindings then
 * takes and clears the flags under a lock and writes the texts, emptying all three when no model
 * is set.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.nav.receipt.ReceiptHistoryItemModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import java.sql.Date
import java.text.SimpleDateFormat

class ReceiptHistoryItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objs: Array<Any?>) : ReceiptHistoryItemBindingBase(bindingComponent, view, objs[3] as TextView, objs[1] as TextView, objs[2] as TextView) {

    /**
     * The value 1 bit marks a new model and the value 2 bit a full invalidation; the field starts
     * as all ones until invalidateAll in init sets it to 2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    init {
        this.dateText.setTag(null)
        this.titleText.setTag(null)
        this.amountText.setTag(null)
        val scrollView1 = objs[0] as ConstraintLayout
        scrollView1.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var flags: Long = 0
        var item: ReceiptHistory? = null
        var dateStr: String? = null
        var cashier: String? = null
        val desc: String?
        synchronized(this) {
            flags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val model: ReceiptHistoryItemModel? = this.item
        if ((flags and 0x3) != 0L) {
            if (model != null) {
                item = model.item
                // actionTime is read as epoch milliseconds and must be non-null or the assertion
                // throws; the pattern prints zero-padded year.month.day hour:minute in the default
                // time zone.
                val date = Date(item.actionTime!!)
                dateStr = SimpleDateFormat("yyyy.MM.dd HH:mm").format(date)
            }
            // item stays null when the model is null, so the description and cashier stay null and
            // the views are emptied.
            if (item != null) {
                cashier = item.cashierFio
                desc = item.historyDescription()
            } else {
                desc = null
            }
        } else {
            desc = null
        }
        if ((flags and 0x3) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateStr)
            TextViewBindingAdapter.setText(this.titleText, desc)
            // The cashierFio value is shown in amountText.
            TextViewBindingAdapter.setText(this.amountText, cashier)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing, which is enough because either bit triggers a full
            // rebind.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * Only id 266 is handled: the model is stored, the value 1 bit is set, and a rebind is
     * requested; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = if (266 == variableId) {
        this.item = variable as ReceiptHistoryItemModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        this.notifyPropertyChanged(266)
        super.requestRebind()
        true
    } else {
        false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }
}
