/*
 * Binds one parameter row (an input layout, its edit field and a side button) to a
 * ButtonParamItem, and writes typed text back to the item's ParamValueState. setItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears those bits
 * under the lock and updates only the views each bit mask covers. The item's state is observed as
 * local field 0, so its field changes reach onFieldChange and mark narrower bits.
 */
package app.binding2

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.params.BaseParamItem
import app.params.ButtonParamItem
import app.params.ParamValueState
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ItemLayoutParamStringBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ItemLayoutParamStringBinding(component, view, os[3] as ImageButton?) {
    private var clickListener: ParamClickListener? = null
    /**
     * Reverse binding for the edit field: reads its current text and passes it to the model's
     * state through setValue. If either the model or its state is null, the text is dropped.
     */
    val inputTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text: String = TextViewBindingAdapter.getTextString(this@ItemLayoutParamStringBindingImpl.inputEdit)
            val paramItem: BaseParamItem? = this@ItemLayoutParamStringBindingImpl.mModel
            if (paramItem != null) {
                val state: ParamValueState? = paramItem.state
                if (state != null) {
                    state.setValue(text)
                }
            }
        }
    }
    /**
     * Pending-update bits: 1, 4 and 8 come from state field changes, 2 from setItem, and 16 from
     * invalidateAll. The initial -1 is replaced by 16 in init.
     */
    private var dirtyFlags: Long = -1L
    val inputEdit: TextInputEditText
    val inputLayout: TextInputLayout

    /**
     * mapBindings fills a four-slot array from the view tree: slot 0 is the root LinearLayout, 1
     * the input layout, 2 the edit field and 3 the button passed to the base class.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    /**
     * Clears the binding tags, records this binding on the root and marks everything dirty, so the
     * first pass runs every block, including the text-watcher setup.
     */
    init {
        (os[0] as LinearLayout).setTag(null)
        inputLayout = os[1] as TextInputLayout
        inputLayout.setTag(null)
        inputEdit = os[2] as TextInputEditText
        inputEdit.setTag(null)
        button.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirty: Long
        // Reading and resetting the bits together means a change flagged later in this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val paramItem: ButtonParamItem? = mModel
        var listener: ParamClickListener? = null
        var hintText: String? = null
        var errorText: String? = null
        var valueText: String? = null
        var editableFlag: Int = 0
        var scanVisibility: Int = View.VISIBLE
        var editable: Int = 0
        var inputTypeFlag: Int = 0
        var errorEnabled = false
        var itemDirty: Long
        if ((0x1fL and dirty) != 0L) {
            // Bits 2 and 16 (mask 0x12) mean the item itself changed, so the param-derived values
            // and the click listener are recomputed; a state-only change skips this block.
            itemDirty = dirty and 0x12L
            if (itemDirty != 0L) {
                val param: ParamInfo?
                if (paramItem != null) {
                    param = paramItem.param
                    // One ParamClickListener is kept per binding and reused; only its item is
                    // replaced on each rebind.
                    listener = clickListener
                    if (listener == null) {
                        listener = ParamClickListener()
                        clickListener = listener
                    }
                    listener.setItem(paramItem)
                } else {
                    param = null
                    // A null item leaves the listener null, which later clears the button's click
                    // handler.
                    listener = null
                }
                val scannable: Boolean
                if (param != null) {
                    scannable = param.scannable
                    editableFlag = if ((param.editable)) 1 else 0
                    hintText = param.visibleName()
                } else {
                    hintText = null
                    scannable = false
                    editableFlag = 0
                }
                if (itemDirty != 0L) {
                    dirty = dirty or (if (scannable) 256L else 128L)
                }
                if ((dirty and 0x12L) != 0L) {
                    dirty = dirty or (if (((editableFlag != 0))) 1088L else 544L)
                }
                scanVisibility = if (scannable) View.VISIBLE else View.GONE
                editable = editableFlag
                inputTypeFlag = editable
            } else {
                hintText = null
                listener = null
                scanVisibility = View.VISIBLE
                editable = 0
                editableFlag = 0
                inputTypeFlag = 0
            }
            // Registers the current state in local slot 0, replacing any earlier one; a null item
            // or state leaves nothing observed.
            val state: ParamValueState? = if (paramItem != null) paramItem.state else null
            updateRegistration(0, state)
            // Mask 0x1b covers bits 1, 2, 8 and 16. For example, field id 606 sets only bit 8,
            // which refreshes the value but not the error or layout block.
            valueText = if ((dirty and 0x1bL) != 0L && state != null) state.value else null
            if ((dirty and 0x17L) != 0L) {
                errorText = if (state != null) state.error else null
                // Errors are enabled only for non-null, non-empty text; both null and "" give
                // false.
                errorEnabled = !(if (errorText != null) errorText.isEmpty() else true)
            }
        }
        if ((0x12L and dirty) != 0L) {
            with (this.inputLayout) {
                setHint(hintText)
            }
            with (this.inputEdit) {
                setEnabled((editableFlag != 0))
            }
            with (this.inputEdit) {
                setFocusable((editable != 0))
            }
            with (this.button) {
                setEnabled((editableFlag != 0))
            }
            with (this.button) {
                setOnClickListener(listener)
            }
            with (this.button) {
                setVisibility(scanVisibility)
            }
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                with (this.inputEdit) {
                    setInputType(inputTypeFlag)
                }
            }
        }
        // Mask 0x17 covers bits 1, 2, 4 and 16, so a state change with field id 205 (bit 4)
        // updates only the error.
        if ((dirty and 0x17L) != 0L) {
            with (this.inputLayout) {
                setErrorEnabled(errorEnabled)
            }
            BindingAdapters.bindErrorText(this.inputLayout, errorText)
        }
        if ((0x1bL and dirty) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, valueText)
        }
        // Only invalidateAll sets bit 16, so the watcher is attached on the first pass and not
        // again on setItem or state changes.
        if ((dirty and 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.inputEdit,
                null,
                null,
                null,
                this.inputTextListener
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeItemState(field as ParamValueState?, fieldId)
    }

    /**
     * Field id 0 sets bit 1, which refreshes both value and error; ids 205 and 606 set only their
     * own bit; any other id returns false.
     */
    private fun onChangeItemState(state: ParamValueState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        if (fieldId == 205) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        if (fieldId == 606) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled: Boolean = true
        if (266 == variableId) {
            setItem(value as ButtonParamItem?)
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Sets bit 2 rather than 16, so the text watcher is not attached again.
     */
    fun setItem(item: ButtonParamItem?) {
        this.mModel = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(266)
        super.requestRebind()
    }

    class ParamClickListener : View.OnClickListener {
        private var item: ButtonParamItem? = null

        override fun onClick(view: View) {
            // Throws if clicked before an item has been set; otherwise passes the param's key to
            // the item's onExecute callback.
            val current: ButtonParamItem = item!!
            val key = current.param.key
            current.onExecute.invoke(key)
        }

        fun setItem(item: ButtonParamItem?) {
            this.item = item
        }
    }
}
