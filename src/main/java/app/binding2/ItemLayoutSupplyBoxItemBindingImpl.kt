/*
 * Drives a quantity editing row from a RalbeVoItemModel. setVariable stores it, and
 * executeBindings registers its inner model in slot 0, so that model's notifications arrive in
 * onFieldChange as dirty bits. Each bit then redraws only the views that depend on it. The two
 * buttons and the IME action go through reusable listener objects that call back into the item
 * state. The IME path also writes the typed text into the model, which triggers a rebind of the
 * input field.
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
import app.accounting.ralbevo.FormBindingModel
import app.accounting.ralbevo.RalbeVoItemModel
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class ItemLayoutSupplyBoxItemBindingImpl(component: Any?, view: View, cancelButton: Button, confirmButton: Button, inputField: EditText, layout: ConstraintLayout?, titleView: TextView, inputLayout: TextInputLayout, errorView: TextView) : ItemLayoutSupplyBoxItemBinding(component, view, cancelButton, confirmButton, inputField, layout, titleView, inputLayout, errorView) {
    /**
     * Bits: 0x1 whole model changed, 0x2 item state set, 0x4 field 305, 0x8 field 380, 0x10 field
     * 533, 0x20 field 437, 0x40 full invalidation. 0x80 and 0x100 are only set on the local copy
     * during executeBindings.
     */
    @JvmField
    var mDirtyFlags = 0L

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        // 266 is the binding variable id of the item state
        if (266 == variableId) {
            // A variable of another type throws ClassCastException at this cast.
            this.itemState = variable as RalbeVoItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    @JvmField
    var mQuantityWatcher: QuantityTextWatcher? = null
    @JvmField
    var mDecrementListenerClick: DecrementClickListener? = null
    @JvmField
    var mIncrementListenerClick: IncrementClickListener? = null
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
            // 0x40 is part of every mask tested in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 holds itemState.model, registered during executeBindings; changes from any
            // other slot are ignored.
            0 -> return onChangeItemState(`object` as FormBindingModel?, fieldId)
        }
        return false
    }

    private fun onChangeItemState(ItemState: FormBindingModel?, fieldId: Int): Boolean {
        // Each known field id sets its own bit and returns true, which makes the binding schedule
        // a rebind; unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 305) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 380) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 533) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 437) {
            // subtitle (the entered quantity) changed
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var itemStateErrorText: String? = null
        var dirtyFlags = 0L
        var itemStateTitle: String? = null
        var itemStateSubtitle: String? = null
        var inputEnabled = false
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so notifications that arrive
            // during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val itemState = this.itemState
        var quantityWatcher: QuantityTextWatcher? = null
        var itemStateOnChangedDecrementListenerClick: DecrementClickListener? = null
        var itemStateOnChangedIncrementListenerClick: IncrementClickListener? = null
        if ((dirtyFlags and 0x7fL) != 0L) {


            // Listeners are rebound only when the item state itself was set or everything was
            // invalidated; a model field change alone leaves them untouched.
            if ((dirtyFlags and 0x42L) != 0L && itemState != null) {

                // read itemState::onChanged
                quantityWatcher = mQuantityWatcher
                // Each listener object is created once and kept in a field, and only its target is
                // updated, so later passes allocate nothing new.
                if (quantityWatcher == null) {
                    quantityWatcher = QuantityTextWatcher().let {
                        mQuantityWatcher = it
                        it
                    }
                }
                quantityWatcher._value = itemState

                // read itemState::decrement
                itemStateOnChangedDecrementListenerClick = mDecrementListenerClick
                if (itemStateOnChangedDecrementListenerClick == null) {
                    itemStateOnChangedDecrementListenerClick = DecrementClickListener().let {
                        mDecrementListenerClick = it
                        it
                    }
                }
                itemStateOnChangedDecrementListenerClick._value = itemState

                // read itemState::increment
                itemStateOnChangedIncrementListenerClick = mIncrementListenerClick
                if (itemStateOnChangedIncrementListenerClick == null) {
                    itemStateOnChangedIncrementListenerClick = IncrementClickListener().let {
                        mIncrementListenerClick = it
                        it
                    }
                }
                itemStateOnChangedIncrementListenerClick._value = itemState
            }

            // read itemState.model
            val itemStateModel = itemState?.model
            // Registering on every pass moves the watch to the current model, or drops it when
            // itemState or its model is null.
            updateRegistration(0, itemStateModel)

            // Field 380 (0x8), a new state or a whole-model change refreshes the error view from
            // the model's hint property.
            if ((dirtyFlags and 0x4bL) != 0L && itemStateModel != null) {
                // read itemState.model.errorText
                itemStateErrorText = itemStateModel.hint
            }

            // Field 305 (0x4) refreshes the title.
            if ((dirtyFlags and 0x47L) != 0L && itemStateModel != null) {
                // read itemState.model.title
                itemStateTitle = itemStateModel.title
            }

            // Field 437 (0x20) refreshes the input text; QuantityTextWatcher raises it after
            // storing typed text.
            if ((dirtyFlags and 0x63L) != 0L && itemStateModel != null) {
                // read itemState.model.subtitle
                itemStateSubtitle = itemStateModel.subtitle
            }

            // Field 533 (0x10) re-reads visible; a null model counts as false.
            if ((dirtyFlags and 0x53L) != 0L) {

                // read itemState.model.visible
                val itemStateVisible = itemStateModel?.visible ?: false

                if (itemStateVisible) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }

                // Controls are enabled when visible is false. For example, visible true gives
                // inputEnabled false, which disables both buttons and the input field.
                inputEnabled = !itemStateVisible
            }
        }
        if ((dirtyFlags and 0x63L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, itemStateSubtitle)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemStateTitle)
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            // With a null itemState under these bits, the watcher and both click listeners are
            // passed as null.
            BindingAdapters.bindImeAction(quantityWatcher, this.inputLayout)
            // cancelButton gets the listener that adds one, and confirmButton gets the one that
            // subtracts one.
            this.cancelButton.setOnClickListener(itemStateOnChangedIncrementListenerClick)
            this.confirmButton.setOnClickListener(itemStateOnChangedDecrementListenerClick)
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            this.cancelButton.setEnabled(inputEnabled)
            this.confirmButton.setEnabled(inputEnabled)
            this.inputField.setEnabled(inputEnabled)
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            TextViewBindingAdapter.setText(this.errorView, itemStateErrorText)
        }
    }

        // Listener Stub Implementations
        class DecrementClickListener : View.OnClickListener {
            @JvmField
            var _value: RalbeVoItemModel? = null
            override fun onClick(view: View) {
                // addQuantity with minus one gives the value handed to onMinus; _value must
                // already be set by executeBindings when a click arrives.
                _value!!.addQuantity(BigDecimal.ONE.negate()).let { _value!!.onMinus.invoke(it) }
            }
        }


        class IncrementClickListener : View.OnClickListener {
            @JvmField
            var _value: RalbeVoItemModel? = null
            override fun onClick(view: View) {
                // Mirrors the decrement path, but adds one and passes the result to onPlus.
                _value!!.addQuantity(BigDecimal.ONE).let { _value!!.onPlus.invoke(it) }
            }
        }


        class QuantityTextWatcher : ImeActionCallback {
            @JvmField
            var _value: RalbeVoItemModel? = null
            override fun onImeAction(inputLayout: TextInputLayout) {
                val item = _value!!
                // The typed text is stored as subtitle and announced as field 437 before it is
                // parsed. The binding then rewrites the input from the model, and onChanged
                // receives MathUtils.parseQuantity of that same text.
                val text = inputLayout.editText?.text.toString()
                val model = item.model
                model.subtitle = text
                model.notifyPropertyChanged(437)
                item.onChanged.invoke(MathUtils.parseQuantity(model.subtitle))
            }
        }

    companion object {
        /**
         * A view id to index table, filled once when the class loads.
         */
        @JvmField
        val sViewIds: SparseIntArray? = SparseIntArray()

        init {
            sViewIds!!.initializeViews()
        }

        private fun SparseIntArray.initializeViews() {
            this.put(R.id.quantityLayout, 7)
        }
    }
}
