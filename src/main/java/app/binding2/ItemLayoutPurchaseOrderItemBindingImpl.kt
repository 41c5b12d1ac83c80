/*
 * Binds a PurchaseOrderItemItemModel to a quantity editor made of two buttons, a quantity field,
 * and hint and error texts. setVariable marks a new form, and executeBindings registers the form's
 * ScanFormState as observed field 0. Property changes on that state then arrive through
 * onFieldChange, and each one sets its own dirty bit. executeBindings snapshots the bits and uses
 * masks to rewrite only the views tied to what changed. Three reusable listener objects hold the
 * current form and turn clicks and the IME action into quantity changes reported through the
 * form's callbacks.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.ImeActionCallback
import purchaseorderitem.PurchaseOrderItemItemModel
import app.form.ScanFormState
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class ItemLayoutPurchaseOrderItemBindingImpl(
    bindingComponent: Any?,
    root: View,
    incrementButton: Button,
    decrementButton: Button,
    quantityText: EditText,
    content: ConstraintLayout,
    hint: TextView,
    quantityLayout: TextInputLayout,
    invalid: TextView
) : ItemLayoutPurchaseOrderItemBinding(
    bindingComponent, root, incrementButton, decrementButton, quantityText, content,
    hint, quantityLayout, invalid
) {

    var quantityTextListener: QuantityTextListener? = null
    var decrementClickListener: DecrementClickListenerImpl? = null
    var incrementClickListener: IncrementClickListenerImpl? = null

    var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so it forces a full rebind.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            266 -> {
                this.form = variable as PurchaseOrderItemItemModel?
                synchronized(this) {
                    // Bit 0x2 marks a new form and is included in every mask, since a new form
                    // brings a new view state and new listener targets.
                    dirtyFlags = dirtyFlags or 0x2L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, variable: Any?, variableId: Int): Boolean {
        return when (localFieldId) {
            // Local field 0 is the view state registered in executeBindings; any other local field
            // id is ignored.
            0 -> onChangeFormViewState(variable as ScanFormState?, variableId)
            else -> false
        }
    }

    /**
     * Each recognised property id sets its own bit, which later selects the views to rewrite. For
     * example, 305 sets 0x4, which among the view masks only 0x47 contains, so only hintText is
     * rewritten. Likewise 437 sets 0x20, found only in 0x63, so only inputField is rewritten.
     * Returning true requests a rebind; unknown ids return false and cause no work.
     */
    private fun onChangeFormViewState(formViewState: ScanFormState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            305 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            380 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            533 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            437 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val form = form
        var imeListener: QuantityTextListener? = null
        var decrementListener: DecrementClickListenerImpl? = null
        var incrementListener: IncrementClickListenerImpl? = null
        var formViewStateFirstLine: String? = null
        var formViewStateSecondLine: String? = null
        var formViewStateThirdLine: String? = null
        var formViewStateBooleanethtrueFalsesel = false

        if (dirtyFlagsLocal and 0x7fL != 0L) {

            // Listeners are refreshed only for a new form or a full invalidate (mask 0x42), and
            // only when a form exists. With a null form the locals stay null, so the buttons and
            // the IME hook are given null below.
            if (dirtyFlagsLocal and 0x42L != 0L && form != null) {
                imeListener = quantityTextListener
                if (imeListener == null) {
                    imeListener = QuantityTextListener()
                    quantityTextListener = imeListener
                }
                imeListener.value = form
                decrementListener = decrementClickListener
                if (decrementListener == null) {
                    decrementListener = DecrementClickListenerImpl()
                    decrementClickListener = decrementListener
                }
                decrementListener.value = form
                incrementListener = incrementClickListener
                if (incrementListener == null) {
                    incrementListener = IncrementClickListenerImpl()
                    incrementClickListener = incrementListener
                }
                incrementListener.value = form
            }
            // read form.viewState
            val formViewState: ScanFormState? = form?.viewState
            // Registering on every pass moves the observer to the current form's view state, or
            // drops it when that state is null, so changes of the displayed state reach
            // onFieldChange.
            updateRegistration(0, formViewState)

            if (dirtyFlagsLocal and 0x4bL != 0L) {
                // read form.viewState.thirdLine
                if (formViewState != null) {
                    formViewStateThirdLine = formViewState.thirdLine
                }
            }
            if (dirtyFlagsLocal and 0x47L != 0L) {
                // read form.viewState.firstLine
                if (formViewState != null) {
                    formViewStateFirstLine = formViewState.firstLine
                }
            }
            if (dirtyFlagsLocal and 0x63L != 0L) {
                // read form.viewState.secondLine
                if (formViewState != null) {
                    formViewStateSecondLine = formViewState.secondLine
                }
            }
            if (dirtyFlagsLocal and 0x53L != 0L) {
                // read form.viewState.locked
                val formViewStateLocked = formViewState?.selected ?: false
                dirtyFlagsLocal = if (formViewStateLocked) {
                    dirtyFlagsLocal or 256L
                } else {
                    dirtyFlagsLocal or 128L
                }
                formViewStateBooleanethtrueFalsesel = !formViewStateLocked
            }
        }
        if (dirtyFlagsLocal and 0x53L != 0L) {
            cancelButton.isEnabled = formViewStateBooleanethtrueFalsesel
            this.saveButton.isEnabled = formViewStateBooleanethtrueFalsesel
            inputField.isEnabled = formViewStateBooleanethtrueFalsesel
        }
        if (dirtyFlagsLocal and 0x42L != 0L) {
            // cancelButton receives the listener that adds one, and saveButton receives the one
            // that subtracts one.
            this.cancelButton.setOnClickListener(incrementListener)
            this.saveButton.setOnClickListener(decrementListener)
            BindingAdapters.bindImeAction(imeListener, inputLayout)
        }
        // Each text view has its own mask, so a change with id 380 (bit 0x8) rewrites only
        // errorText while inputField keeps its content.
        if (dirtyFlagsLocal and 0x63L != 0L) {
            TextViewBindingAdapter.setText(
                inputField,
                formViewStateSecondLine
            )
        }
        if (dirtyFlagsLocal and 0x47L != 0L) {
            TextViewBindingAdapter.setText(
                hintText,
                formViewStateFirstLine
            )
        }
        if (dirtyFlagsLocal and 0x4bL != 0L) {
            TextViewBindingAdapter.setText(
                errorText,
                formViewStateThirdLine
            )
        }
    }

    class DecrementClickListenerImpl : View.OnClickListener {
        lateinit var value: PurchaseOrderItemItemModel

        override fun onClick(p0: View) {
            // Subtracts one through addQuantity and passes the result to onMinus. The value must
            // be set by executeBindings before a click, or the lateinit access throws.
            val onClickValue = value.addQuantity(BigDecimal.ONE.negate())
            value.onMinus.invoke(onClickValue)
        }
    }

    class IncrementClickListenerImpl : View.OnClickListener {
        lateinit var value: PurchaseOrderItemItemModel

        override fun onClick(p0: View) {
            val onClickValue = value.addQuantity(BigDecimal.ONE)
            value.onPlus.invoke(onClickValue)
        }
    }

    class QuantityTextListener : ImeActionCallback {
        lateinit var value: PurchaseOrderItemItemModel

        override fun onImeAction(layout: TextInputLayout) {
            val viewState = value.viewState
            // The typed text is first stored as secondLine and announced with id 437, which sets
            // bit 0x20 and rebinds inputField. The same string is then parsed by
            // MathUtils.parseQuantity and handed to onChanged.
            viewState.secondLine = layout.editText?.text.toString()
            viewState.notifyPropertyChanged(437)
            val onImeActionValue = MathUtils.parseQuantity(viewState.secondLine)
            value.onChanged.invoke(onImeActionValue)
        }
    }

    companion object {

        @JvmField val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.quantityLayout, 7)
        }
    }
}
