/*
 * Wires the dialog's button and label to the bound CancelableBradaRiaViewModel and watches nothing
 * on it, so only setItem and invalidateAll trigger a rebind. Both mark dirty bits under the lock
 * and request a rebind. executeBindings later clears the bits and reattaches the two listeners,
 * each created once and reused with its viewModel updated.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch
import orders.bradaria.CancelableBradaRiaViewModel
import orders.bradaria.yes

/**
 * Binds the confirm dialog layout to a CancelableBradaRiaViewModel; the OK button starts the
 * view model's yes and the label posts a close event.
 */
class DialogCancelableLateDeliveryBindingImpl private constructor(
    `$root`: View,
    bindingComponent: DataBindingComponent?,
    fields: Array<Any?>
) : DialogCancelableLateDeliveryBinding(
    `$root`,
    fields[2] as Button,
    fields[1] as TextView,
    bindingComponent
) {

    private var okListener: OkClickListener? = null
    private var dismissListener: DismissClickListener? = null

    /**
     * Bit 1 means the item changed and bit 2 means a full rebind; init's invalidateAll replaces
     * the -1 start with 2.
     */
    private var dirtyFlags: Long = -1L

    init {
        actionButton.tag = null
        label.tag = null
        (fields[0] as ConstraintLayout).tag = null
        setRootTag(`$root`)
        invalidateAll()
    }

    /**
     * Five slots: 0 is the root, 1 the label, 2 the button, and 3 and 4 the title and message from
     * idIndexes.
     */
    constructor(
        `$root`: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        `$root`,
        bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent,
            `$root`,
            5,
            null,
            idIndexes
        )
    )

    companion object {
        // layout ids of views without bindings and their slots in the mapped array
        val idIndexes = SparseIntArray()

        init {
            idIndexes.put(R.id.title, 3)
            idIndexes.put(R.id.message, 4)
        }
    }

    class OkClickListener : View.OnClickListener {
        var viewModel: CancelableBradaRiaViewModel? = null
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            // viewModelScope ties the launched yes() to the view model, so it can keep running
            // after the dialog closes and is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.yes() }
        }
    }

    class DismissClickListener : View.OnClickListener {
        var viewModel: CancelableBradaRiaViewModel? = null
        override fun onClick(view: View) {
            // Each click posts a new Event, so an observer that uses getContentIfNotHandled reacts
            // once per click.
            viewModel!!.closeEvent3.postValue(Event(Any()))
        }
    }

    override fun setItem(item: CancelableBradaRiaViewModel?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * True until executeBindings clears the bits, which it does before reading the item.
     */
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
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * With no observed fields, nothing can report a change here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {

        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            this.setItem(value as CancelableBradaRiaViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {

        val dirtyFlagsSnapshot: Long
        synchronized(this) {
            dirtyFlagsSnapshot = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val item = this.item
        // Mask 3 matches either bit. For example, after setItem the snapshot is 1, so both
        // listeners are reattached; a null item leaves both null and clears the listeners on the
        // button and label.
        val dirtyForViewModel = dirtyFlagsSnapshot and 3L != 0L
        var onClickListenerOk: OkClickListener? = null
        var onClickListenerDismiss: DismissClickListener? = null
        if (dirtyForViewModel && item != null) {

            onClickListenerOk = this.okListener
            if (onClickListenerOk == null) {
                onClickListenerOk = OkClickListener()
                this.okListener = onClickListenerOk
            }

            onClickListenerOk.viewModel = item

            onClickListenerDismiss = this.dismissListener
            if (onClickListenerDismiss == null) {
                onClickListenerDismiss = DismissClickListener()
                this.dismissListener = onClickListenerDismiss
            }

            onClickListenerDismiss.viewModel = item
        }

        if (dirtyForViewModel) {
            actionButton.setOnClickListener(onClickListenerOk)
            label.setOnClickListener(onClickListenerDismiss)
        }
    }
}
