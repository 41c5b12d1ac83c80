/*
 * Connects a receipt comment dialog layout to a ReceiptCommentViewModel. The comment text is
 * copied into the input field, and edits flow back through an inverse listener. The status text
 * gets a colour from the receipt type and a click handler that calls done(). setItem,
 * invalidateAll and field-change callbacks record work as bits in dirtyFlags under a lock and
 * request a rebind; executeBindings later takes and clears those bits and applies only the
 * matching view updates.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import app.receipt.comment.ReceiptCommentModel
import app.receipt.comment.ReceiptCommentViewModel
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.android.material.textfield.TextInputEditText

class ReceiptCommentBinding private constructor(
            bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogReceiptCommentBinding(bindingComponent,
                         root,
                         (bindings[1] as TextInputEditText),
                         (bindings[2] as TextView)
) {

    /**
     * Maps the root's views into five slots: viewIndexMap places the title and the input layout at
     * 3 and 4, and the primary constructor reads slot 0 as the root layout, 1 as the input field
     * and 2 as the status text.
     */
    constructor(
                root: View,
                bindingComponent: DataBindingComponent?
    ) : this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent,
                         root,
                         5,
                         null,
                         viewIndexMap
             )
    )

    var clickListener: ViewModelClickListener? = null

    // Writes the edited text back into item.commentState
    val textInverseListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val variable: String = TextViewBindingAdapter.getTextString(inputField)
            val item = item
            // If there is no item or no comment state, the edit is dropped and nothing is written.
            item?.also {
                it.commentState?.also {
                    it.text = variable
                    // This change id is 120, which onChangeItemCommentState turns into the 0x4
                    // bit, so the field is refreshed on the next pass.
                    it.notifyPropertyChanged(120)
                }
            }
        }
    }

    /**
     * Bits are 0x1 for the comment state object, 0x2 for the item, 0x4 for the comment text and
     * 0x8 for a full refresh.
     */
    var dirtyFlags = -1L

    init {
        inputField.tag = null
        statusText.tag = null
        (bindings[0] as ConstraintLayout).tag = null

        setRootTag(root)

        // This sets only the 0x8 bit, so the first pass binds everything, including the text
        // watcher.
        invalidateAll()
    }

    override fun setItem(item: ReceiptCommentViewModel?) {
        this.item = item

        // dirtyFlags is also read and cleared by executeBindings, so each update takes the same
        // lock.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }

        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlagsLocal: Long
        synchronized(this) {
            // Store local, accumulated dirty flags.
            dirtyFlagsLocal = dirtyFlags
            // Reset the shared dirty flags.
            dirtyFlags = 0L
        }
        // Fetch references to involved objects. Most of these will be null if we don't need to
        // do any work at all; avoid any further work if that is the case.
        var statusTextTextColor = 0
        var viewModelClickListener: ViewModelClickListener? = null
        var itemCommentState: ReceiptCommentModel? = null
        var itemReceiptType: ReceiptType? = null
        var itemCommentStateText: String? = null
        val itemVarCommentState3: ReceiptCommentViewModel? = item
        if ((0xfL and dirtyFlagsLocal) != 0L) {


            if ((0xfL and dirtyFlagsLocal) != 0L) {
                // read item.commentState
                itemCommentState = itemVarCommentState3?.commentState

                // Watches the current comment state in slot 0, so its changes come back through
                // onFieldChange. Binding a new item moves the watch to the new object.
                updateRegistration(0, itemCommentState)


                if (itemCommentState != null) {
                    // read item.commentState.text
                    itemCommentStateText = itemCommentState.text
                }
            }
            // The mask 0xa matches only an item change or a full refresh. If only the text was
            // edited, the flags are 0x4: the text is set, but the colour and the click listener
            // are left as they are.
            if ((dirtyFlagsLocal and 0xaL) != 0L) {



                // read item.receiptType
                if (itemVarCommentState3 != null) {
                    itemReceiptType = itemVarCommentState3.receiptType
                    // One listener object is reused across passes; each pass only points it at the
                    // current view model.
                    viewModelClickListener = clickListener
                    if (viewModelClickListener == null) {
                        viewModelClickListener = ViewModelClickListener()
                        clickListener = viewModelClickListener
                    }
                    viewModelClickListener.viewModel = itemVarCommentState3
                }
                // text colour of the receipt type, the accent colour when there is none
                statusTextTextColor = ReceiptTypeStyles.getTextColor(itemReceiptType, root.context)
            }
        }
        // batch finished
        if ((0xfL and dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(inputField, itemCommentStateText)
        }
        // The inverse listener object never changes, so the watcher is attached only on a full
        // refresh.
        if ((0x8L and dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textInverseListener)
        }
        if ((dirtyFlagsLocal and 0xaL) != 0L) {
            // When the item is null, the listener is still null here, which removes the click
            // handler.
            statusText.setOnClickListener(viewModelClickListener)
            statusText.setTextColor(statusTextTextColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit means some update has not been applied yet.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the only watched object; other slots are ignored and return false.
            0 -> return onChangeItemCommentState(`object` as ReceiptCommentModel?, fieldId)
        }
        return false
    }

    private fun onChangeItemCommentState(
                ReceiptCommentModel: ReceiptCommentModel?,
                fieldId: Int
    ): Boolean {
        // Id 0 means the whole object changed, and id 120 means only its text changed. Any other
        // id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        if (fieldId == 120) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 617 is accepted; any other id is reported as not handled.
        if (617 == variableId) {
            setItem(variable as ReceiptCommentViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    class ViewModelClickListener : View.OnClickListener {
        /**
         * This is always assigned before the listener is attached to a view.
         */
        lateinit var viewModel: ReceiptCommentViewModel

        override fun onClick(arg0: View) {
            viewModel.done()
        }
    }

    companion object {

        val viewIndexMap = SparseIntArray().apply {
            put(R.id.titleTextView, 3)
            put(R.id.commentTextInputLayout, 4)
        }
    }

}
