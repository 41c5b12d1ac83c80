/*
 * Binds an ItemViewModel to the payment return row: its payment method, completion flag, payment
 * time and total. setVariable and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, derives the texts, colour and
 * visibilities, then writes them to the four TextViews. Bit 0x1 marks a new view model and 0x2
 * marks a full invalidation. No observable fields are tracked, so changes inside the model only
 * show after the variable is set again or the binding is invalidated.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import java.math.BigDecimal
import app.util.AppSettings
import app.util.MoneyFormatter
import payment.ItemViewModel

/**
 * Indexes come from mapBindings over five views: 0 is the ConstraintLayout root, 1 the title, 2
 * the value, 3 the subtitle and 4 the caption.
 */
class ItemLayoutOrderPaymentReturnItemBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : 
    ItemLayoutOrderPaymentReturnItemBinding(component, view, 
    bindings[4] as TextView, 
    bindings[3] as TextView, 
    bindings[1] as TextView, 
    bindings[2] as TextView) {

    /**
     * Starts with every bit set, so anything that checks for pending work before init runs sees
     * the binding as dirty.
     */
    var dirtyFlags: Long = -1L

    /**
     * Clears the layout tags on the mapped views, marks the root as owned by this binding, and
     * schedules the first full bind.
     */
    init {
        titleText.tag = null
        subtitleText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        valueText.tag = null
        captionText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps the five tagged views of the inflated layout into the array that the private
     * constructor reads by index.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the invalidate-all bit. It replaces any pending bits, and it is enough
            // because executeBindings tests the 0x3 mask.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Id 266 selects viewModel. Any other id returns false so the caller knows this layout
            // has no such variable.
            266 -> {
                viewModel = variable as ItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
            
            else -> return false
        }
    }

    override fun executeBindings() {
        // Reads and clears the flags in one locked step, so a change made during binding sets
        // fresh bits and leads to a later pass.
        var dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        var subtitleVisible = 0
        var paymentTime: Long? = null
        var dateTime: String? = null
        var textColor: Int
        var paymentMethodText: String?
        var valueVisible: Int
        var amountText: String?

        val model = viewModel
        // Either a new view model (0x1) or an invalidation (0x2) means every derived value must be
        // recomputed.
        val lastBit = dirty and 0x3L
        if (lastBit != 0L) {
            var method2: String?
            var payment3: OnlineOrderPayment?
            if (model != null) {
                val payment = model.item.paymentMethod
                paymentMethodText = payment?.let { 
                    OnlineOrderPaymentMethod.convertToString(it)
                } ?: ""
                val payment2 = model.item.paymentMethod
                method2 = payment2?.let { 
                    OnlineOrderPaymentMethod.convertToString(it)
                } ?: ""
                val context = root.context
                // Completed payments use darkGrayText and all others use colorPrimary, and the
                // same colour goes to valueText and captionText.
                textColor = when (model.item.paymentCompleted) {
                    true -> {
                        ContextCompat.getColor(context, R.color.darkGrayText)
                    }
                    
                    else -> {
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    }
                }
                payment3 = model.item
            } else {
                payment3 = null
                paymentMethodText = null
                method2 = null
                textColor = 0
            }
            // A null method2 happens only when there is no model. It counts as not empty, so
            // valueText stays visible with null text. A model whose paymentMethod is null gets an
            // empty string, which counts as empty.
            val isPaymentMethodEmpty = method2?.isEmpty() ?: false
            if (lastBit != 0L) {
                // Bits 8 and 4 record which branch was taken. They are recorded only, because
                // every later test uses the 0x3 mask.
                dirty = dirty or (if (isPaymentMethodEmpty) 8L else 4L)
            }
            val amount: BigDecimal?
            val isCompleted: Boolean
            if (payment3 != null) {
                paymentTime = payment3.paymentTime
                amount = payment3.total
                isCompleted = payment3.paymentCompleted
            } else {
                amount = null
                isCompleted = false
            }
            if ((dirty and 3L) != 0L) {
                dirty = dirty or (if (isCompleted) 32L else 16L)
            }
            // Example: paymentMethod null → method2 = "" → isPaymentMethodEmpty true → valueText
            // set to GONE.
            valueVisible = if (isPaymentMethodEmpty) View.GONE else View.VISIBLE
            dateTime = AppSettings.formatDateTime(paymentTime)
            amountText = MoneyFormatter.formatMoney(amount)
            // subtitleVisible starts at 0 (View.VISIBLE). So a completed payment shows the title
            // and subtitle, while an incomplete payment or a missing model hides both.
            if (!isCompleted) {
                subtitleVisible = View.GONE
            }
        } else {
            // When no relevant bit is set these values are never written, because the view updates
            // below sit behind the same mask.
            paymentMethodText = null
            amountText = null
            valueVisible = 0
            textColor = 0
        }
        // The mask matches the one above, so views are touched only when values were recomputed in
        // this pass.
        if ((dirty and 3L) != 0L) {
            // The date and time go into subtitleText, and both it and titleText have their
            // visibility toggled here.
            titleText.setVisibility(subtitleVisible)
            subtitleText.setVisibility(subtitleVisible)
            TextViewBindingAdapter.setText(subtitleText, dateTime)
            valueText.setTextColor(textColor)
            TextViewBindingAdapter.setText(valueText, paymentMethodText)
            valueText.setVisibility(valueVisible)
            captionText.setTextColor(textColor)
            TextViewBindingAdapter.setText(captionText, amountText)
        }
    }
}
