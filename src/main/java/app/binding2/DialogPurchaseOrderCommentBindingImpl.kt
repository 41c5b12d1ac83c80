/*
 * Binds a purchase-order comment dialog. The comment field shows the comment held by the view
 * model's description observable, and edits in the field are written back to that observable. A
 * click on the label posts the comment and the order number as a result event. setComment and
 * invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock and refreshes only the views they cover. The observable is registered
 * as local field 0, so its notifications come back through onFieldChange as further bits.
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
import app.base.Event
import app.hilt.dialog.CommentObservable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel
import com.google.android.material.textfield.TextInputEditText

class DialogPurchaseOrderCommentBindingImpl private constructor(
    dataBindingComponent: DataBindingComponent?,
    root_: View,
    _bindings: Array<Any>,
) : PurchaseCommentBinding(
    dataBindingComponent, root_,
    _bindings[1] as TextInputEditText,
    _bindings[2] as TextView) {

    /**
     * Bits: 0x1 means the observable was replaced or all its properties changed, 0x2 a new view
     * model, 0x4 property 164 changed on the observable, and 0x8 a full invalidate. The field
     * starts with every bit set until the init block replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1L

    var clickHandler: CommentClickHandler? = null

    // Writes text typed into the comment field back into the description observable
    val textListener = object: InverseBindingListener {
        // Runs on each text change. Storing the text and firing property 164 makes
        // onChangeDescription set bit 0x4, so the next rebind sets the field to the text it
        // already holds. Nothing is stored while the view model or its observable is null.
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(commentField)
            val andWasChangedByUser = comment
            if (andWasChangedByUser != null) {
                val changedByUser = andWasChangedByUser.descriptionObservable
                if (changedByUser != null) {
                    changedByUser.comment = textString
                    changedByUser.notifyPropertyChanged(164)
                }
            }
        }
    }

    constructor(
        root: View,
        component: DataBindingComponent?
    )
            : this(
        component, root,
        ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds))

    init {
        commentField.tag = null
        commentLabel.tag = null
        (_bindings[0] as ConstraintLayout).tag = null
        setRootTag(root_)
        invalidateAll()
    }

    override fun setComment(flag: PurchaseOrderCommentViewModel?) {
        comment = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var commentFieldsetTextandroidAppCommentString: String? = null
        var clickHandler3: CommentClickHandler? = null

        val comment2: PurchaseOrderCommentViewModel? = comment

        // 0xF is any of the four bits, so every rebind re-reads and re-registers the observable. A
        // null view model unregisters slot 0 and leaves the text null.
        if (dirtyFlags and 0xFL != 0L) {
            val descriptionObservable2: CommentObservable? = when (comment2) {
                null -> null
                else -> comment2.descriptionObservable
            }

            updateRegistration(0, descriptionObservable2)

            commentFieldsetTextandroidAppCommentString = descriptionObservable2?.comment

            // Only a new view model or a full invalidate (0xA) touches the handler. One handler
            // object is kept and pointed at the latest model; with a null model it stays null, and
            // the label's listener is cleared below.
            if (dirtyFlags and 0xAL != 0L && comment2 != null) {
                clickHandler3 = clickHandler ?: CommentClickHandler().also { clickHandler = it }

                clickHandler3.viewModel = comment2
            }
        }

        if (dirtyFlags and 0xFL != 0L) {
            TextViewBindingAdapter.setText(commentField, commentFieldsetTextandroidAppCommentString)
        }

        // The watcher is attached only on a full invalidate, because textListener is the same
        // object for the life of the binding.
        if (dirtyFlags and 0x8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(commentField, null, null, null, textListener)
        }

        if (dirtyFlags and 0xAL != 0L) {
            commentLabel.setOnClickListener(clickHandler3)
        }

    }

    override fun hasPendingBindings(): Boolean = synchronized(this@DialogPurchaseOrderCommentBindingImpl) {
        mDirtyFlags != 0.toLong()
    }

    override fun invalidateAll() {
        synchronized(this@DialogPurchaseOrderCommentBindingImpl) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDescription(`object` as CommentObservable?, fieldId)
            else -> return false
        }
    }

    private fun onChangeDescription(descriptionObservable: CommentObservable?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 means the whole observable changed and 164 the comment property. Other
            // ids return false, so no rebind is requested.
            0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }.run { return true }
            164 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }.run { return true }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setComment(variable as PurchaseOrderCommentViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    class CommentClickHandler : View.OnClickListener {
        var viewModel: PurchaseOrderCommentViewModel? = null
        override fun onClick(view: View) {
            // The handler is attached to the label only after viewModel has been given a non-null
            // model.
            val model = viewModel!!

            model.resultEvent.postValue(Event(PurchaseOrderCommentViewModel.PurchaseOrderData(model.descriptionObservable.comment, model.orderNumber)))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Slots 3 and 4 of the five-slot array go to views that have ids but no expressions.
            // Slots 0 to 2 hold the root and the two views passed to the superclass.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)
        }
    }
}
