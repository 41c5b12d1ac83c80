/*
 * Binds a comment dialog's layout to a view model. The model's observable description text is
 * shown in the input field, and edits typed into the field are written back into that text. A
 * click on the title view launches a save coroutine. Setters and observable callbacks only OR bits
 * into dirtyFlags and request a rebind; executeBindings later takes and clears those bits under
 * the same lock and reapplies only the views the bits select. The init block must run
 * invalidateAll so that the first pass installs the text watcher.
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
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel as DisplacementCommentItem
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DoneSuspendLambda
import com.google.android.material.textfield.TextInputEditText
import app.ui.dialogs.ObservableTextModel
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.launch

class DisplacementCommentDialogBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    mapped: Array<Any?>
) : DisplacementCommentBinding(
    bindingComponent,
    root,
    mapped[1] as TextInputEditText,
    mapped[2] as TextView
) {
    /**
     * Cached click listener kept across rebinds; executeBindings only repoints its item, so
     * setting a new comment does not allocate a new listener.
     */
    var saveListener: SaveClickListener? = null

    @JvmField
    val commentWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(inputField)
            val item = comment
            item?.observableDescription?.let { obsModel ->
                obsModel.text = value
                obsModel.notifyPropertyChanged(164)
            }
        }
    }

    /**
     * Bits: 0x1 is description property 0 changed, 0x2 is comment replaced, 0x4 is description
     * property 164 changed, and 0x8 is full invalidation. The starting -1 is overwritten by
     * invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            5,
            null,
            viewIdsArray
        )
    )

    init {
        inputField.tag = null
        titleView.tag = null
        (mapped[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setComment(comment: DisplacementCommentItem?) {
        this.comment = comment
        // Sets bit 0x2 so the next pass rereads the text, re-registers the new description and
        // repoints the save listener.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirty: Long
        // Snapshot and clear under the lock, so flags set by other threads during this pass are
        // kept for the next one.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val currentComment = comment
        var textValue: String? = null
        var listener: SaveClickListener? = null

        if ((dirty and 0xFL) != 0L) {
            val obsModel = currentComment?.observableDescription
            // Moves observation slot 0 onto the current description so its property changes reach
            // onFieldChange; a null description drops the registration.
            updateRegistration(0, obsModel)
            textValue = obsModel?.text
            // Example: after setComment, dirty is 0x2, so both 0xF and 0xA match, and the text is
            // reread and the save listener repointed; a bare description change (0x1 or 0x4)
            // leaves the listener untouched.
            if ((dirty and 0xAL) != 0L) {
                listener = if (currentComment != null) {
                    (saveListener ?: SaveClickListener()).also { saveListener = it }.apply { item = currentComment }
                } else null
            }
        }

        if ((dirty and 0xFL) != 0L) {
            TextViewBindingAdapter.setText(inputField, textValue)
        }
        // Only a full invalidation (0x8) installs the watcher, so it is attached after init and
        // not on every text change.
        if ((dirty and 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                inputField, null, null, null,
                commentWatcher
            )
        }
        if ((dirty and 0xAL) != 0L) {
            titleView.setOnClickListener(listener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, item: Any, propertyId: Int): Boolean {
        when (fieldId) {
            0 -> {
                val model = item as ObservableTextModel
                return when (propertyId) {
                    // Property 0 and property 164 each mark their own bit; both bits fall inside
                    // mask 0xF and lead to rewriting the field text.
                    0 -> { synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }; true }
                    164 -> { synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }; true }
                    else -> false
                }
            }
            else -> return false
        }
    }

    override fun setVariable(fieldId: Int, value: Any?): Boolean {
        if (617 == fieldId) {
            setComment(value as DisplacementCommentItem?)
            return true
        }
        return false
    }

    class SaveClickListener : View.OnClickListener {
        lateinit var item: DisplacementCommentItem

        /**
         * item is lateinit and is assigned in executeBindings before the listener is attached. The
         * coroutine runs in the comment view model's scope and is cancelled when that scope ends.
         */
        override fun onClick(view: View) {
            val comment = item
            CoroutineLauncher.launch(comment.viewModelScope, block = DoneSuspendLambda(comment, null))
        }
    }

    companion object {
        @JvmField
        val viewIdsArray = SparseIntArray().apply {
            put(R.id.titleTextView, 0x3)
            put(R.id.commentTextInputLayout, 0x4)
        }
    }
}
