/*
 * Binds a PurchaseInvoiceItemModel to a quantity row. confirmButton adds one and cancelButton
 * subtracts one, an IME action on the input layout commits the typed quantity, and the hint and
 * input views show the state's text and quantity. setVariable and invalidateAll set dirty bits and
 * request a rebind, and the model's ObservableText state is observed as local field 0.
 * executeBindings refreshes only the views each mask covers, and the three handler objects are
 * created once and then re-pointed at the current model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.ImeActionCallback
import app.format.BindingAdapters
import app.model.ObservableText
import app.model.PurchaseInvoiceItemModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

@Suppress("RedundantVisibilityModifier", "unused")
class ItemLayoutPurchaseInvoiceItemBindingImpl(
    bindingComponent: Any?,
    view: View,
    confirmButton: Button,
    cancelButton: Button,
    inputView: EditText,
    rootView: ConstraintLayout,
    hintView: TextView,
    inputLayout: TextInputLayout,
) : ItemLayoutPurchaseInvoiceItemBinding(
    bindingComponent,
    view,
    confirmButton,
    cancelButton,
    inputView,
    rootView,
    hintView,
    inputLayout,
) {

    /**
     * Created lazily on the first bind with a non-null model and reused on later binds; only their
     * model reference changes.
     */
    var quantityWatcher: QuantityTextWatcher? = null
    var incrementListener: IncrementClickListener? = null
    var decrementListener: DecrementClickListener? = null

    // Bits: 1 = state, 2 = view model, 4 = hint, 8 = text, 16 = initial binding.
    var mDirtyFlags: Long = 0L

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelState(observable as ObservableText?, fieldId)
            else -> false
        }
    }

    /**
     * Field id 0 sets bit 1, which refreshes both hint and quantity; 305 sets only the hint bit
     * and 437 only the quantity bit; any other id returns false.
     */
    private fun onChangeViewModelState(state: ObservableText?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }; return true }
            305 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }; return true }
            437 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }; return true }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Matching variableId against the constant 266 acts as an equality check; any other id
        // returns false.
        when (266) {
            variableId -> {
                viewModel = variable as PurchaseInvoiceItemModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0 }
        val viewModel = viewModel
        var textColor = 0
        var quantityColor = false
        var viewModelStateText: String? = null
        var viewModelStateHint: String? = null
        var viewModel_Handler: IncrementClickListener? = null
        var viewModelState_Handler: QuantityTextWatcher? = null
        var viewModel_Handler_: DecrementClickListener? = null

        if (dirtyFlags and 31L != 0L) {
            // Mask 18 (bits 2 and 16) means the model changed or everything was invalidated, so
            // the handlers and text colour are recomputed; state-only changes skip this block.
            if (dirtyFlags and 18L != 0L) {
                if (viewModel != null) {
                    if (quantityWatcher == null) quantityWatcher = QuantityTextWatcher()
                    viewModelState_Handler = quantityWatcher?.apply { quantity = viewModel }
                    if (incrementListener == null) incrementListener = IncrementClickListener()
                    viewModel_Handler = incrementListener?.apply { quantity = viewModel }
                    if (decrementListener == null) decrementListener = DecrementClickListener()
                    viewModel_Handler_ = decrementListener?.apply { quantity = viewModel }
                    quantityColor = viewModel.isChanged
                }
                // A null model leaves quantityColor false, so the normal colour is used and all
                // three handlers stay null, which clears the button listeners.
                dirtyFlags = if (quantityColor) dirtyFlags or 64L else dirtyFlags or 32L
                textColor = if (quantityColor) {
                    getColorFromResource(inputView, R.color.colorRedButton)
                } else {
                    getColorFromResource(inputView, R.color.colorIconNormal)
                }
            }
            val viewModelState = if (viewModel != null) viewModel.state else null
            // Registers the current state in slot 0, replacing any earlier one, so its field
            // changes reach onFieldChange.
            updateRegistration(0, viewModelState)
            // Mask 23 is bits 1, 2, 4 and 16; mask 27 is bits 1, 2, 8 and 16. For example, id 437
            // sets bit 8, so only the input text is rewritten and the hint is left unchanged.
            if (dirtyFlags and 23L != 0L && viewModelState != null) viewModelStateHint = viewModelState.text
            if (dirtyFlags and 27L != 0L && viewModelState != null) viewModelStateText = viewModelState.quantity
        }
        if (dirtyFlags and 18L != 0L) {
            confirmButton.setOnClickListener(viewModel_Handler)
            cancelButton.setOnClickListener(viewModel_Handler_)
            inputView.setTextColor(textColor)
            BindingAdapters.bindImeAction(viewModelState_Handler, inputLayout)
        }
        if (dirtyFlags and 27L != 0L) {
            TextViewBindingAdapter.setText(inputView, viewModelStateText)
        }
        if (dirtyFlags and 23L != 0L) {
            TextViewBindingAdapter.setText(hintView, viewModelStateHint)
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 16 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    class QuantityTextWatcher : ImeActionCallback {
        var quantity: PurchaseInvoiceItemModel? = null

        override fun onImeAction(view: TextInputLayout) {
            // Throws if fired before a model is bound. Otherwise it stores the typed text as the
            // state's quantity and notifies field 437, so this binding rewrites the input view on
            // its next pass; then it passes the parsed quantity to onChanged.
            val viewModel = this.quantity!!
            val editText = view.editText
            val text = editText?.text
            val viewModelState = viewModel.state
            viewModelState.quantity = text.toString()
            viewModelState.notifyPropertyChanged(437)
            val parsedQuantity = MathUtils.parseQuantity(viewModelState.quantity)
            viewModel.onChanged.invoke(parsedQuantity)
        }
    }

    class IncrementClickListener : View.OnClickListener {
        var quantity: PurchaseInvoiceItemModel? = null

        override fun onClick(view: View) {
            val viewModel = quantity!!
            val one = BigDecimal.ONE
            // Passes the result of addQuantity with +1 to onPlus.
            val newQuantity = viewModel.addQuantity(one)
            viewModel.onPlus.invoke(newQuantity)
        }
    }

    class DecrementClickListener : View.OnClickListener {
        var quantity: PurchaseInvoiceItemModel? = null

        override fun onClick(view: View) {
            val viewModel = quantity!!
            val negate = BigDecimal.ONE.negate()
            // Same as the increment path with -1, reported through onMinus.
            val newQuantity = viewModel.addQuantity(negate)
            viewModel.onMinus.invoke(newQuantity)
        }
    }

    companion object {
        /**
         * Maps the quantityLayout and view5 ids to slots 6 and 7 of a binding array.
         */
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            viewIds.put(R.id.quantityLayout, 6)
            viewIds.put(R.id.view5, 7)
        }
    }
}
