/*
 * Two-way binds a comment string between a text input and the comment state held by the view
 * model, and wires a click listener that calls the model's save. executeBindings registers the
 * state as observable slot 0 and writes its comment into the input, and a text watcher sends each
 * edit back into the state. The dirty bits are 1 for any state field, 2 for a new model, 4 for
 * state property 164 and 8 for a full invalidate; each view update runs only for the bits it
 * depends on.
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
import com.melrinia.cashdesk.android.activity.R.id as ResourceIds
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel as CommentDialogViewModel
import com.google.android.material.textfield.TextInputEditText
import inventory.dialogs.CommentState

class DialogInventoryCommentBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any>
) :
    DialogInventoryCommentBinding(
        component,
        root,
        views[1] as TextInputEditText,
        views[2] as TextView
    ) {
    /**
     * Starts at -1 with every bit set; the init block below runs after this initialiser, so
     * invalidateAll's 8 is the state for the first pass.
     */
    var mDirtyFlags: Long = -1
    var sendClickListener: CommentSaveClickListener? = null
    /**
     * Called by the text watcher installed in executeBindings. It copies the current input text
     * into comment.commentState.comment and does nothing when the model or its state is null.
     */
    val commentandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textViewCommentInputGetTextString: String =
                TextViewBindingAdapter.getTextString(commentInput)
            var commentGetCommentState: CommentState? = null
            val commentDialogViewModelGetCommentState: CommentDialogViewModel? = comment
            // comment.commentState != null
            var commentCommentStateJavaLangObjectNull = false
            // comment != null
            var commentJavaLangObjectNull = false
            if (commentDialogViewModelGetCommentState != null) {
                commentJavaLangObjectNull = true
                commentGetCommentState = commentDialogViewModelGetCommentState.commentState
            }
            if (commentJavaLangObjectNull) {
                commentCommentStateJavaLangObjectNull = commentGetCommentState != null
            }
            if (commentCommentStateJavaLangObjectNull) {
                // write the edited text back into the comment state
                commentGetCommentState?.comment = textViewCommentInputGetTextString
            }
        }
    }

    override fun setComment(comment: CommentDialogViewModel?) {
        this.comment = comment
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
        val listenerComment: CommentDialogViewModel? = comment
        var commentCommentStateComment: String? = null
        val commentGetCommentState: CommentState? = listenerComment?.commentState
        var getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily:
                CommentSaveClickListener? = null
        if (dirtyFlags and 0xfL != 0L) {
            // read comment.commentState.comment
            updateRegistration(0, commentGetCommentState)
            commentCommentStateComment = commentGetCommentState?.comment
            // The save listener depends only on the model, so it is rebuilt for bits 2 and 8 but
            // not for state changes; a null model leaves it null and clears hintView's listener.
            if (dirtyFlags and 0xaL != 0L) {
                if (listenerComment != null) {
                    // read comment::save
                    if (sendClickListener == null) {
                        sendClickListener =
                            CommentSaveClickListener()
                    }
                    sendClickListener!!.value = listenerComment
                    getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily =
                        sendClickListener
                }
            }
        }
        if (dirtyFlags and 0xfL != 0L) {
            // The adapter skips text equal to what the input already shows, so a rebind carrying
            // the same text leaves the input unchanged.
            TextViewBindingAdapter.setText(commentInput, commentCommentStateComment)
        }
        // Only a full invalidate installs the watcher, so it is set once rather than on every
        // model or state change.
        if (dirtyFlags and 0x8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                commentInput, null, null, null,
                commentandroidTextAttrChanged
            )
        }
        if (dirtyFlags and 0xaL != 0L) {
            hintView.setOnClickListener(
                getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Slot 0 is the comment state registered in executeBindings; returning true makes the
        // framework schedule a rebind.
        when (localFieldId) {
            0 -> return onCommentStateChange(observable as CommentState?, fieldId)
        }
        return false
    }

    private fun onCommentStateChange(commentState: CommentState?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field 0 marks the whole state as changed; with bit 1 set, the input is refreshed on
            // the next pass but the save listener is not.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }

            // For property 164, bit 4 is set, which only the 0xf mask covers, so only the input
            // text is refreshed.
            164 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setComment(variable as CommentDialogViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    class CommentSaveClickListener : View.OnClickListener {
        var value: CommentDialogViewModel? = null

        override fun onClick(arg0: View) {
            // value is set before the listener is attached, so the !! holds; the clicked view is
            // passed on to save.
            this.value!!.save(arg0)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Views with ids but no binding expression get slots 3 and 4 of the five-slot array
            // filled by mapBindings.
            sViewsWithIds.put(ResourceIds.titleTextView, 3)
            sViewsWithIds.put(ResourceIds.commentTextInputLayout, 4)
        }
    }

    init {
        commentInput.tag = null
        hintView.tag = null
        val mboundView0 = views[0] as ConstraintLayout
        mboundView0.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

}
