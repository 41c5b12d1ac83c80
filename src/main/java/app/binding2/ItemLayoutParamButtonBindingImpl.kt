/*
 * Binds a ButtonParamItem to a single action button. It applies the param's button name, editable
 * flag and visibility, and routes clicks to the item's onResult callback. setVariable (bit 0x1)
 * and invalidateAll (bit 0x4) set bits in dirtyFlags and request a rebind. executeBindings clears
 * them under the lock and updates the button when either bit is set. Views are passed in directly
 * rather than mapped here.
 */
package app.binding2

import android.view.View
import android.widget.Button
import androidx.databinding.adapters.TextViewBindingAdapter
import app.params.ButtonParamItem
import app.terminal.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.core.beans.ParamInfo

class ItemLayoutParamButtonBindingImpl(
    bindingComponent: Any?,
    root: View,
    kktButton: Button
) : ItemLayoutParamButtonBinding(bindingComponent, root, kktButton) {

    /**
     * One listener instance is created on first need and reused. Each bind points it at the
     * current item.
     */
    var itemClickListener: ItemClickListener? = null

    // Dirty flags of pending bindings.
    var dirtyFlags: Long = 0

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Data binding variable id of the parameter item.
            266 -> {
                this.viewModel = variable as ButtonParamItem?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }

            // Accepted, but not used by this layout.
            617 -> {
                // The value is only cast and then dropped. A wrong type still fails with a
                // ClassCastException, and the method returns true.
                variable as AddTerminalViewModel?
            }

            else -> return false
        }

        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full invalidation and replaces any pending bits.
            this.dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val paramItem = viewModel

        var paramItemOnResultButton = 0
        var paramItemButtonName: String? = null
        var paramInfo: ParamInfo? = null
        var paramItemEditable = false
        var paramItemClickListener: ItemClickListener? = null

        // 0x5 covers a new item (0x1) and an invalidation (0x4).
        if ((currentDirtyFlags and 0x5L) != 0L) {
            if (paramItem != null) {
                var paramItemClickListenerTmp = itemClickListener

                if (paramItemClickListenerTmp == null) {
                    paramItemClickListenerTmp = ItemClickListener()
                    itemClickListener = paramItemClickListenerTmp
                }

                // Rebinding to a different item retargets the shared listener, so clicks always
                // reach the latest bound item.
                paramItemClickListenerTmp.paramItem = paramItem
                paramItemClickListener = paramItemClickListenerTmp

                paramInfo = paramItem.param
            }

            var paramValue: String? = null
            if (paramInfo != null) {
                paramItemButtonName = paramInfo.buttonName
                paramValue = paramInfo.value
                paramItemEditable = paramInfo.editable
            }

            // Example: a param whose value is non-null hides the button (GONE). A null value, a
            // null param or a null item leaves it VISIBLE.
            paramItemOnResultButton = if (paramValue != null) View.GONE else View.VISIBLE
        }

        if ((currentDirtyFlags and 0x5L) != 0L) {
            actionButton.setEnabled(paramItemEditable)
            // With no item the listener is null, which clears any click listener set on an earlier
            // pass.
            actionButton.setOnClickListener(paramItemClickListener)
            TextViewBindingAdapter.setText(actionButton, paramItemButtonName)
            actionButton.visibility = paramItemOnResultButton
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    class ItemClickListener : View.OnClickListener {

        var paramItem: ButtonParamItem? = null

        override fun onClick(arg0: View) {
            // Throws a NullPointerException if no item is attached or the item's onResult is null.
            this.paramItem!!.onResult!!.invoke()
        }
    }
}
