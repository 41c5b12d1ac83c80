/*
 * Binds a ModifierItem form to its edit row and lets two click listeners step the quantity and
 * price texts held in that item. setVariable stores the form state and registers it as observed
 * local field 0, so its later property notifications come back through onFieldChange as dirty
 * bits. executeBindings takes and clears those bits and updates only the views whose masks they
 * hit. The listeners write new texts into the ModifierItem and notify ids 594 and 593, which turn
 * into bits 0x2 and 0x4 and refresh the input field and the subtitle.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.brilerio.ModifierItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal

/**
 * Layout slots are root 0, title 1, confirm button 2, input field 3, cancel button 4 and subtitle
 * 5.
 */
class ItemLayoutReceiptModifierEditBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemLayoutReceiptModifierEditBinding(component, view,
        bindings[4] as Button,
        bindings[2] as Button,
        bindings[3] as TextInputEditText,
        bindings[1] as TextView,
        bindings[5] as TextView) {

    /**
     * Slot 6 is the layout_quantity view, found through sViewIds by id only and not kept by this
     * class.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view,
            ViewDataBinding.mapBindings(component, view, 7, null, sViewIds))

    /**
     * Bits are 0x1 for the whole form state, 0x2 for the quantity text, 0x4 for the price text and
     * 0x8 for a full invalidation.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * The listener objects are created once and reused; each rebind only points them at the
     * current form state.
     */
    @JvmField
    var mIncrementListenerClick: IncrementClickListener? = null
    @JvmField
    var mDecrementListenerClick: DecrementClickListener? = null

    init {
        cancelButton.setTag(null)
        confirmButton.setTag(null)
        inputField.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        // 266 is the binding variable id of the form state
        if (266 == variableId) {
            val formState = variable as ModifierItem?
            updateRegistration(0, formState)
            // updateRegistration above stops watching any earlier form state and starts watching
            // this one, which is what feeds onFieldChange.
            this.formState = formState
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            variableSet = true
        }
        return variableSet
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
            // 0x8 is a separate bit that every mask in executeBindings includes, so an
            // invalidation rewrites all views.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeFormState(`object` as ModifierItem?, fieldId)
        }
        return false
    }

    private fun onChangeFormState(FormState: ModifierItem?, fieldId: Int): Boolean {
        // Field id 0 means the whole object reported a change, which is handled like setting it
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 594) {
            // quantity text changed
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 593) {
            // price text changed
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        // Other property ids are ignored and return false, so no rebind is scheduled for them.
        return false
    }

    public override fun executeBindings() {
        var formStateName: String? = null
        var formStatePriceText: String? = null
        var floatListener: IncrementClickListener? = null
        var formStateQuantityText: String? = null
        var decimalListener: DecrementClickListener? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val formState = this.formState
        if ((dirtyFlags and 0xfL) != 0L) {


            // Mask 0x9 covers only the form state and invalidation bits, so text notifications
            // alone leave the title and the click listeners as they are.
            if ((dirtyFlags and 0x9L) != 0L && formState != null) {

                // read formState.name
                formStateName = formState.name

                // read formState::increment
                floatListener = mIncrementListenerClick
                if (floatListener == null) {
                    floatListener = IncrementClickListener().let {
                        mIncrementListenerClick = it
                        it
                    }
                }
                // Pointing the reused listener at the current form state is what the later
                // _value!! in onClick relies on.
                floatListener._value = formState

                // read formState::decrement
                decimalListener = mDecrementListenerClick
                if (decimalListener == null) {
                    decimalListener = DecrementClickListener().let {
                        mDecrementListenerClick = it
                        it
                    }
                }
                decimalListener._value = formState
            }

            if ((dirtyFlags and 0xdL) != 0L && formState != null) {
                // read formState.priceText
                formStatePriceText = formState.priceText
            }

            // For example, a 594 notification sets only 0x2, and 0x2 & 0xb is non-zero while 0x2 &
            // 0x9 and 0x2 & 0xd are zero, so only the input field text is reread and rewritten.
            if ((dirtyFlags and 0xbL) != 0L && formState != null) {
                // read formState.quantityText
                formStateQuantityText = formState.quantityText
            }
        }
        // With a null form state the listeners stay null here and both buttons are given null, so
        // this binding's listeners are attached only while they hold a non-null form state.
        if ((dirtyFlags and 0x9L) != 0L) {
            this.cancelButton.setOnClickListener(floatListener)
            this.confirmButton.setOnClickListener(decimalListener)
            TextViewBindingAdapter.setText(this.titleView, formStateName)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, formStatePriceText)
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, formStateQuantityText)
        }
    }

        // Listener Stub Implementations
        class IncrementClickListener : View.OnClickListener {
            @JvmField
            var _value: ModifierItem? = null
            /**
             * Adds the unit quantity to the parsed quantity text and the unit price to the parsed
             * price text, so text parsing to 2 with a quantity of 1 is rewritten as a formatted 3,
             * and each write is followed by its property id so the binding refreshes that view.
             */
            override fun onClick(view: View) {
                val item = _value!!
                item.quantityText = MathUtils.sum(MathUtils.parseQuantity(item.quantityText), item.quantity).let { PriceFormat.formatQuantity(it) }
                item.notifyPropertyChanged(594)
                item.priceText = MathUtils.sum(MathUtils.parseOrZero(item.priceText), item.price).let { PriceFormat.formatPrice(it) }
                item.notifyPropertyChanged(593)
            }
        }


        class DecrementClickListener : View.OnClickListener {
            @JvmField
            var _value: ModifierItem? = null
            override fun onClick(view: View) {
                val item = _value!!
                // Steps down only while the parsed quantity is above zero: at 0 both texts stay
                // unchanged, and text parsing to 2 with a quantity of 1 becomes a formatted 1.
                if (MathUtils.parseQuantity(item.quantityText) > BigDecimal.ZERO) {
                    item.quantityText = MathUtils.subtract(MathUtils.parseQuantity(item.quantityText), item.quantity).let { PriceFormat.formatQuantity(it) }
                    item.notifyPropertyChanged(594)
                    item.priceText = MathUtils.subtract(MathUtils.parseOrZero(item.priceText), item.price).let { PriceFormat.formatPrice(it) }
                    item.notifyPropertyChanged(593)
                }
            }
        }

    companion object {
        @JvmField
        val sViewIds: SparseIntArray? = SparseIntArray()

        init {
            // Runs once when the class loads, so sViewIds is filled before any constructor passes
            // it to mapBindings.
            sViewIds!!.initializeViews()
        }

        private fun SparseIntArray.initializeViews() {
            // Maps the layout_quantity view to slot 6, beyond the slots handed to the superclass.
            this.put(R.id.layout_quantity, 6)
        }
    }
}
