/*
 * Binds a password parameter row with an extra ImageButton to a PasswordParamItem: the param sets
 * the hint, the enabled state and whether the button is shown, the item's state sets the text and
 * error, and typed text goes back to the state. The button's click listener is built once, pointed
 * at the current item on each param update, and passes the param key to that item. setVariable
 * sets 0x2, state property ids 0, 205 and 606 set 0x1, 0x4 and 0x8, and invalidateAll sets 0x10;
 * executeBindings takes these bits and clears them under the lock.
 */
package app.binding2

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.format.BindingAdapters
import app.params.PasswordParamItem
import app.params.ParamValueState

/**
 * Mapped views: the LinearLayout root at 0, the TextInputLayout at 1, the TextInputEditText at 2
 * and the ImageButton at 3.
 */
class ItemLayoutParamPasswordScanBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        ItemLayoutParamPasswordScanBinding(bindingComponent, root, bindings[3] as ImageButton, bindings[1] as TextInputLayout) {
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjId: Int): Boolean {
        when (localFieldId) {
            // Only slot 0, which holds the registered ParamValueState, is handled; other slots
            // return false.
            0 -> return onChangeItemState(localFieldObj as ParamValueState?, localFieldObjId)
        }
        return false
    }

    val input: TextInputEditText = bindings[2] as TextInputEditText
    var mItemKeyClickListener: KeyClickListener? = null
    /**
     * Attached by executeBindings on a full invalidation; with no item or no state, nothing is
     * stored.
     */
    val itemStateValueTandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of item.state.value
            val textString = TextViewBindingAdapter.getTextString(input)
            val item = mState
            if (item != null) {
                val itemState = item.state
                if (itemState != null) {
                    itemState.value = textString
                }
            }
        }
    }

    /**
     * The -1 is overwritten by invalidateAll in the init block that follows, because Kotlin runs
     * initializers in declaration order.
     */
    var mDirtyFlags: Long = -1

    init {
        (bindings[0] as LinearLayout).setTag(null)
        input.setTag(null)
        clearButton.setTag(null)
        inputLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)) {
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Other ids return false and leave the flags unchanged.
        if (266 == variableId) {
            mState = variable as PasswordParamItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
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
            // Plain assignment is enough, because 0x10 passes every mask in executeBindings.
            mDirtyFlags = 0x10
        }
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        var itemParamVisibleName: String? = null
        var itemParamEditable: Boolean = false
        var itemParamScannableVisibility: Int = 0
        var itemKeyClickListener: KeyClickListener? = null
        var itemStateError: String? = null
        var itemStateValue: String? = null
        var itemStateErrorNotEmpty: Boolean = false
        // The flags are taken and cleared under the lock, so notifications that arrive during the
        // update trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mState
        if ((dirtyFlags and 0x1FL) != 0L) {
            // 0x12 means a new item or a full invalidation.
            if ((dirtyFlags and 0x12L) != 0L) {
                var itemParam: ParamInfo? = null
                if (item != null) {
                    // the click listener is created once and reused
                    itemKeyClickListener = mItemKeyClickListener
                    if (itemKeyClickListener == null) {
                        itemKeyClickListener = KeyClickListener()
                        mItemKeyClickListener = itemKeyClickListener
                    }
                    // The listener is pointed at the current item before it is attached, so its
                    // lateinit item is set before any click can reach it.
                    itemKeyClickListener.item = item
                    // read item.param
                    itemParam = item.param
                }

                // With no item or no param, scannable stays false so the button is GONE, and
                // editable stays false so the input and the button are disabled.
                var itemParamScannable = false
                if (itemParam != null) {
                    // read item.param.editable
                    itemParamEditable = itemParam.editable
                    itemParamVisibleName = itemParam.visibleName()
                    itemParamScannable = itemParam.scannable
                }
                // read item.param.scannable ? View.VISIBLE : View.GONE
                itemParamScannableVisibility = if (itemParamScannable) android.view.View.VISIBLE else android.view.View.GONE
            }
            // read item.state
            val itemState: ParamValueState? = item?.state
            // Registering a null state clears slot 0, so notifications from a previous item's
            // state stop.
            updateRegistration(0, itemState)
            if ((dirtyFlags and 0x1BL) != 0L && itemState != null) {
                // read item.state.value
                itemStateValue = itemState.value
            }
            // Example: an error of null gives true, "" gives false, and "Wrong" gives true.
            if ((dirtyFlags and 0x17L) != 0L) {
                // read item.state.error
                itemStateError = itemState?.error
                // read !item.state.error.empty
                itemStateErrorNotEmpty = !(itemStateError?.isEmpty() ?: false)
            }
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            input.setEnabled(itemParamEditable)
            // With no item the listener is null, which removes any earlier one.
            clearButton.setOnClickListener(itemKeyClickListener)
            clearButton.setEnabled(itemParamEditable)
            clearButton.setVisibility(itemParamScannableVisibility)
            inputLayout.setHint(itemParamVisibleName)
        }
        if ((dirtyFlags and 0x1BL) != 0L) {
            TextViewBindingAdapter.setText(input, itemStateValue)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // Installed only on a full invalidation, so one watcher stays attached.
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, itemStateValueTandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            inputLayout.setErrorEnabled(itemStateErrorNotEmpty)
            BindingAdapters.bindErrorText(inputLayout, itemStateError)
        }
    }

    private fun onChangeItemState(androidDatabindingObservable: ParamValueState?, fieldId: Int): Boolean {
        // Property id 0 sets 0x1, 205 sets 0x4 and 606 sets 0x8; returning true lets the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        else if (fieldId == 205) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        else if (fieldId == 606) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }
    /**
     * Hands the param key of the bound item to onTextChanged; executeBindings sets item before it
     * attaches the listener to the button.
     */
    class KeyClickListener : View.OnClickListener {
        lateinit var item: PasswordParamItem
        override fun onClick(view: View) :Unit {
            val key = item.param.key
            item.onTextChanged(key)
        }
    }
}
