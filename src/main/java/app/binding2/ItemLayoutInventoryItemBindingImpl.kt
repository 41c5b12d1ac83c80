/*
 * Binds an editable inventory line: name, barcode, price and quantity text from the item's
 * observable state, plus plus and minus buttons and an IME action that change the quantity. Each
 * bit of dirtyFlags stands for one source of change: whole state 0x1, item variable 0x2, name 0x4,
 * barcode 0x8, price 0x10, sent 0x20, quantity 0x40 and full invalidation 0x80. executeBindings
 * updates only the views whose mask overlaps the snapshot. updateRegistration observes the current
 * state object, whose property notifications come back through onFieldChange and set the matching
 * bit. The nested listeners are created once, cached on the binding and repointed at the current
 * item on each rebind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.ImeActionCallback
import app.format.BindingAdapters
import app.inventory.item.InventoryItemItemModel
import app.inventory.item.InventoryItemState
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class ItemLayoutInventoryItemBindingImpl(
    bindingComponent: Any?, root: View, barcodeLayout: ConstraintLayout,
    incrementButton: Button, decrementButton: Button, quantityEdit: EditText,
    amountLayout: ConstraintLayout, amountTitle: TextView,
    barcodeTitle: TextView, nameView: TextView, quantityLayout: TextInputLayout,
) : ItemLayoutInventoryItemBinding(
    bindingComponent,
    root, barcodeLayout, incrementButton, decrementButton, quantityEdit,
    amountLayout, amountTitle, barcodeTitle, nameView, quantityLayout
) {
    /**
     * Written under the object lock by setVariable, the field callbacks and invalidateAll, and
     * swapped to zero at the start of executeBindings.
     */
    var dirtyFlags: Long = 0

    /**
     * Cached listener instances reused across rebinds; only their viewModel field changes.
     */
    var applyListener: ApplyQuantityListener? = null
    var decrementListener: DecrementClickListener? = null
    var incrementListener: IncrementClickListener? = null
    var textListener: TextChangeListener? = null

    companion object {
        @JvmField
        val sViewIdToValue = SparseIntArray()

        init {
            sViewIdToValue.put(R.id.barcode_title, 9)
            sViewIdToValue.put(R.id.amount_layout, 10)
            sViewIdToValue.put(R.id.amount_title, 11)
            sViewIdToValue.put(R.id.quantityLayout, 12)
        }
    }


    override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val itemModel = inventoryItem
        var itemModelJavaLangObjectApplyInputActionCallback: ApplyQuantityListener? = null
        var booleanVisibleBoolean = false
        var itemModelJavaLangObjectOnClickListener: DecrementClickListener? = null
        var itemModelStateBarcode: String?
        var itemModelStateBarcodeJavaLangString: String? = null
        var javaLangStringFormatItemModelStateQuantityString: String? = null
        var itemModelStateName: String? = null
        var itemModelStateAnalyzeModeJavaLangObjectModeInventoryMode = 0
        var javaLangStringFormatItemModelStatePriceString: String? = null
        var itemModelJavaLangObjectOnClickListener2: IncrementClickListener? = null
        val itemModelState: InventoryItemState?

        if (localDirtyFlags and 0xffL != 0L) {


            // 0x82 is the item variable plus full invalidation, so listeners are repointed only
            // when the item itself may have changed.
            if (localDirtyFlags and 0x82L != 0L) {
                // With no item the listener locals stay null, so the click listeners and IME
                // callback below are cleared.
                if (itemModel != null) {
                    itemModelJavaLangObjectApplyInputActionCallback = applyListener
                    if (itemModelJavaLangObjectApplyInputActionCallback == null) {
                        itemModelJavaLangObjectApplyInputActionCallback = ApplyQuantityListener()
                        applyListener = itemModelJavaLangObjectApplyInputActionCallback
                    }
                    // viewModel is set before the listener is handed to any view, so its lateinit
                    // field is initialised by the time a click or IME action arrives.
                    itemModelJavaLangObjectApplyInputActionCallback.viewModel =
                        itemModel

                    itemModelJavaLangObjectOnClickListener = decrementListener
                    if (itemModelJavaLangObjectOnClickListener == null) {
                        itemModelJavaLangObjectOnClickListener = DecrementClickListener()
                        decrementListener = itemModelJavaLangObjectOnClickListener
                    }
                    itemModelJavaLangObjectOnClickListener.viewModel =
                        itemModel

                    itemModelJavaLangObjectOnClickListener2 = incrementListener
                    if (itemModelJavaLangObjectOnClickListener2 == null) {
                        itemModelJavaLangObjectOnClickListener2 = IncrementClickListener()
                        incrementListener = itemModelJavaLangObjectOnClickListener2
                    }
                    itemModelJavaLangObjectOnClickListener2.viewModel =
                        itemModel
                }
            }
            if (itemModel != null) {
                itemModelState = itemModel.state
            } else {
                itemModelState = null
            }
            // Registers the current state as observable slot 0, so later property changes arrive
            // in onFieldChange with localFieldId 0.
            updateRegistration(0, itemModelState)


            // 0x8b combines the barcode, state, item and invalidation bits.
            if (localDirtyFlags and 0x8bL != 0L) {

                itemModelStateBarcodeJavaLangString = itemModelState?.barcode
                itemModelStateBarcode = itemModelStateBarcodeJavaLangString

                val itemModelStateReference: Boolean
                // Example: barcode 4601234 shows the barcode row, while a null or empty barcode
                // hides it with GONE.
                if (itemModelStateBarcode != null) {
                    itemModelStateReference = itemModelStateBarcode.length > 0
                } else {
                    itemModelStateReference = false
                }
                if (localDirtyFlags and 0x8bL != 0L) {
                    if (itemModelStateReference) {
                        localDirtyFlags = localDirtyFlags or 0x800L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x400L
                    }
                }


                itemModelStateAnalyzeModeJavaLangObjectModeInventoryMode = if (itemModelStateReference) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if (localDirtyFlags and 0x87L != 0L) {

                itemModelStateName = itemModelState?.name
            }
            if (localDirtyFlags and 0xc3L != 0L) {

                javaLangStringFormatItemModelStateQuantityString = itemModelState?.quantityText
            }
            if (localDirtyFlags and 0x93L != 0L) {

                javaLangStringFormatItemModelStatePriceString = itemModelState?.priceText
            }
            // Example: sent true disables both buttons and the quantity field; a null state counts
            // as not sent and leaves them enabled.
            if (localDirtyFlags and 0xa3L != 0L) {

                val itemModelStateMutableAddress: Boolean
                itemModelStateMutableAddress = itemModelState?.sent ?: false

                if (localDirtyFlags and 0xa3L != 0L) {
                    if (itemModelStateMutableAddress) {
                        localDirtyFlags = localDirtyFlags or 0x200L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x100L
                    }
                }
                // Controls stay editable only while the item has not been sent
                booleanVisibleBoolean = !itemModelStateMutableAddress
            }
        }
        if (localDirtyFlags and 0x8bL != 0L) {

            barcodeLayout.visibility = itemModelStateAnalyzeModeJavaLangObjectModeInventoryMode
            TextViewBindingAdapter.setText(
                barcodeTitle,
                itemModelStateBarcodeJavaLangString
            )
        }
        if (localDirtyFlags and 0x82L != 0L) {

            incrementButton.setOnClickListener(itemModelJavaLangObjectOnClickListener2)
            decrementButton.setOnClickListener(itemModelJavaLangObjectOnClickListener)
            BindingAdapters.bindImeAction(
                itemModelJavaLangObjectApplyInputActionCallback,
                quantityLayout
            )
        }
        if (localDirtyFlags and 0xa3L != 0L) {

            incrementButton.isEnabled = booleanVisibleBoolean
            decrementButton.isEnabled = booleanVisibleBoolean
            quantityEdit.isEnabled = booleanVisibleBoolean
        }
        if (localDirtyFlags and 0xc3L != 0L) {

            TextViewBindingAdapter.setText(
                quantityEdit,
                javaLangStringFormatItemModelStateQuantityString
            )
        }
        // Bit 0x80 is set only by invalidateAll, so the text watcher is attached on a full
        // invalidation and not on ordinary rebinds.
        if (localDirtyFlags and 0x80L != 0L) {

            TextViewBindingAdapter.setTextWatcher(
                quantityEdit,
                null,
                null,
                null,
                (textListener)
            )
        }
        if (localDirtyFlags and 0x93L != 0L) {

            TextViewBindingAdapter.setText(
                amountTitle,
                javaLangStringFormatItemModelStatePriceString
            )
        }
        if (localDirtyFlags and 0x87L != 0L) {

            TextViewBindingAdapter.setText(
                nameView,
                itemModelStateName
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * 0x80 is part of every view mask in executeBindings, so a full invalidation rewrites every
     * view and re-attaches the watcher.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the state object registered in executeBindings; no other slot is handled,
            // so other changes report false.
            0 -> {
                return onChangeInventoryItemState(`object` as InventoryItemState?, fieldId)
            }
        }
        return false
    }

    // Maps changed state property ids to the dirty bits of the views showing them
    private fun onChangeInventoryItemState(ModelState: InventoryItemState?, fieldId: Int): Boolean {
        // Field id 0 means the whole state changed. Bit 0x1 is in every text, visibility and
        // enabled mask, though not in the listener or watcher masks. Returning true reports the
        // change as relevant so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 305) {
            // name
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 59) {
            // barcode
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 46) {
            // price text
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 533) {
            // sent flag
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 437) {
            // quantity text
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 266 is the id of the item model variable
        if (266 == variableId) {
            this.inventoryItem = variable as InventoryItemItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }


    class ApplyQuantityListener : ImeActionCallback {
        lateinit var viewModel: InventoryItemItemModel

        /**
         * Copies the typed text into the state and notifies id 437, which marks the quantity bit
         * in this binding. It then passes the parsed quantity to the model's onChanged.
         */
        override fun onImeAction(layout: TextInputLayout) {
            val viewModel = viewModel
            val state = viewModel.state
            state.quantityText = layout.editText?.text.toString()
            state.notifyPropertyChanged(437)
            viewModel.onChanged(MathUtils.parseQuantity(state.quantityText))
        }
    }

    class DecrementClickListener : View.OnClickListener {
        lateinit var viewModel: InventoryItemItemModel

        override fun onClick(arg0: View) {
            val viewModel = viewModel
            // addQuantity with minus one runs first and its result goes to onMinus; the increment
            // listener mirrors this with plus one and onPlus.
            viewModel.onMinus(viewModel.addQuantity(BigDecimal.ONE.negate()))
        }
    }

    class IncrementClickListener : View.OnClickListener {
        lateinit var viewModel: InventoryItemItemModel

        override fun onClick(arg0: View) {
            val viewModel = viewModel
            viewModel.onPlus(viewModel.addQuantity(BigDecimal.ONE))
        }
    }

    /**
     * Inverse-binding listener that pushes the EditText's text back into state.quantityText and
     * notifies id 437, marking bit 0x40 for the quantity view. A missing item or state makes it do
     * nothing.
     */
    class TextChangeListener(private val binding: ItemLayoutInventoryItemBindingImpl) : InverseBindingListener {

        override fun onChange() {
            val quantityEditJavaLangStringquantityTextString = TextViewBindingAdapter.getTextString(binding.quantityEdit)
            val inventoryItem = binding.inventoryItem
            if (inventoryItem != null) {
                val inventoryItemState = inventoryItem.state
                if (inventoryItemState != null) {
                    inventoryItemState.quantityText = quantityEditJavaLangStringquantityTextString
                    inventoryItemState.notifyPropertyChanged(437)
                }
            }
        }
    }
}
