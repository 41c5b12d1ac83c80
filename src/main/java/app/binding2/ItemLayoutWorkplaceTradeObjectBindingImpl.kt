/*
 * Binds a WorkplaceTradeObjectItemModel to a row holding one checkbox: the model's name becomes
 * the checkbox text, its check and enabled values set the checkbox state, and taps are passed back
 * to the model. setVariable stores the model and marks it dirty, invalidateAll marks a full
 * rebind, and executeBindings later applies both through one two-bit mask. One
 * CheckBoxClickListener is created lazily and reused, pointed at the current model on every bind.
 */
package app.binding2

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import workplace.WorkplaceTradeObjectItemModel

class ItemLayoutWorkplaceTradeObjectBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, localFieldObjects: Array<Any?>) : ItemLayoutWorkplaceTradeObjectBinding(
    bindingComponent, view, 0) {
    /**
     * Bit 1 is set by setVariable and bit 2 by invalidateAll; the -1 start is replaced by 2 when
     * init calls invalidateAll.
     */
    @JvmField
    var dirtyFlags = -1L
    @JvmField
    val checkBox: CheckBox

    /**
     * mapBindings fills two slots: index 0 is the root LinearLayout and index 1 the checkbox.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null))

    init {
        (localFieldObjects[0] as LinearLayout).setTag(null)
        checkBox = localFieldObjects[1] as CheckBox
        checkBox.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    @JvmField
    var clickListener: CheckBoxClickListener? = null

    override fun executeBindings() {
        val flags: Long
        // Flags are read and cleared under the lock, so a change arriving while views are written
        // sets its bit again for the next pass.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = mViewModel
        var clickItem: CheckBoxClickListener? = null
        val enabled: Boolean
        var nameText: String? = null
        val isChecked: Boolean
        if ((flags and 3L) != 0L) {
            if (item != null) {
                enabled = item.enabled
                if (clickListener == null) {
                    clickListener = CheckBoxClickListener()
                }
                clickListener!!.viewModel = item
                clickItem = clickListener
                isChecked = item.check
                nameText = item.name
            } else {
                enabled = false
                isChecked = false
            }
        } else {
            enabled = false
            isChecked = false
        }
        if ((flags and 3L) != 0L) {
            TextViewBindingAdapter.setText(checkBox, nameText)
            CompoundButtonBindingAdapter.setChecked(checkBox, isChecked)
            checkBox.isEnabled = enabled
            checkBox.setOnClickListener(clickItem)
        }
    }

    override fun hasPendingBindings() = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * The base is given a local field count of 0, so no observable fields are registered and there
     * is no field change to react to.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, variable: Any?): Boolean = if (266 == variableId) {
        mViewModel = variable as WorkplaceTradeObjectItemModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(266)
        super.requestRebind()
        true
    } else {
        false
    }

    class CheckBoxClickListener : View.OnClickListener {
        @JvmField
        var viewModel: WorkplaceTradeObjectItemModel? = null

        /**
         * The checkbox has already toggled when the listener runs, so tap receives the new checked
         * state; viewModel is set because the listener is only attached while a model is present.
         */
        override fun onClick(view: View) {
            val model = viewModel!!
            with(view as CheckBox) { model.tap(isChecked) }
        }
    }
}
