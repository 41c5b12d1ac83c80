/*
 * Binds a two-choice dialog layout to a DocumentViewModel. When the view model is set or
 * everything is invalidated, executeBindings attaches one click handler to each radio button, and
 * a click posts true or false to the view model's result. setOption and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears them. onFieldChange always
 * returns false, so changes inside the view model never cause a rebind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.document.DocumentViewModel
import com.melrinia.cashdesk.android.activity.R

class AddSupplyItemsMethodDialogBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View,
    _os: Array<Any?>
) : DialogAddSupplyItemsMethodBinding(
    _bindingComponent, _root, _os[2] as RadioButton, _os[1] as RadioButton
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set until init replaces it through invalidateAll. Bit 1 means a new
     * option was set, and bit 2 means a full rebind.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Created on the first pass that has a view model, then reused; later passes only swap their
     * viewModel.
     */
    @JvmField
    var confirmHandler: ConfirmClickHandler? = null
    @JvmField
    var rejectHandler: RejectClickHandler? = null

    init {
        _os[0].let { (it as LinearLayout).setTag(null) }
        firstRadio.setTag(null)
        secondRadio.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }


    override fun setOption(Option: DocumentViewModel?) {
        this.option = Option
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var confirmListener: ConfirmClickHandler? = null
        var rejectListener: RejectClickHandler? = null
        val option = this.option

        // 0x3 covers both flag bits. With a null option both listeners stay null, and the radios
        // lose their click handling.
        if ((dirtyFlags and 0x3L) != 0L && option != null) {
            var confirm = this.confirmHandler
            if (confirm == null) {
                confirm = ConfirmClickHandler()
                this.confirmHandler = confirm
            }
            confirm.viewModel = option
            confirmListener = confirm

            var reject = this.rejectHandler
            if (reject == null) {
                reject = RejectClickHandler()
                this.rejectHandler = reject
            }
            reject.viewModel = option
            rejectListener = reject
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The first radio rejects by posting false, and the second confirms by posting true.
            firstRadio.setOnClickListener(rejectListener)
            secondRadio.setOnClickListener(confirmListener)
        }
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
            // This assigns rather than ORs. Bit 2 alone falls inside the 0x3 mask, so it is enough
            // to drive a full pass.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when (variableId) {
            617 -> {
                setOption(variableValue as DocumentViewModel?)
            }
            else -> return false
        }
        return true
    }

    companion object {

        // View ids without binding expressions, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.title, 3)
            put(R.id.radio_group, 4)
        }

    }
    // listeners
    class ConfirmClickHandler : View.OnClickListener {
        @JvmField
        var viewModel: DocumentViewModel? = null

        override fun onClick(view: View) {
            // Throws if a click arrives before a pass has run with a non-null option.
            val viewModel = this.viewModel!!

            viewModel.apply {
                result.postValue(Event(true))
            }


        }
    }

    class RejectClickHandler : View.OnClickListener {
        @JvmField
        var viewModel: DocumentViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!

            viewModel.apply {
                result.postValue(Event(false))
            }


        }
    }
}
