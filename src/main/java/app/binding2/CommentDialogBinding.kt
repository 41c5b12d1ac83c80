/*
 * Keeps a comment dialog's views in sync with its view model by tracking changes in dirty-flag
 * bits. setComment sets bit 2. A whole-object change in the note observable sets bit 1, a
 * property-164 change sets bit 4, and invalidateAll sets bit 8. executeBindings takes and clears
 * the flags under a lock, then updates only the views whose bits are set. Text goes from the
 * observable into the comment field, and the label's click is tied to the view model. Edits in the
 * field flow back through mCallbackDoc.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel as CommentViewModel
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import welmevex.WelmeVexObservable

class CommentDialogBinding private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) :
        DialogSupplyDocumentCommentBinding(component, view, bindings[1] as TextInputEditText, bindings[2] as TextView) {

    /**
     * Created lazily in executeBindings and reused on later rebinds; it gets its view model there.
     */
    var mCommentClick: CommentSaveClickListener? = null

    // Two-way binding: pushes the edited text back into the comment observable.
    val mCallbackDoc = object : InverseBindingListener {
      override fun onChange() {
          var textString = TextViewBindingAdapter.getTextString(commentField)
          val viewModel = comment
          var viewModelCommentObservable = if(viewModel!=null) viewModel.noteObservable else null
          // When no view model or observable is attached, the edited text is dropped.
          if(viewModelCommentObservable!=null)
              viewModelCommentObservable.text = textString
      }
    }

    /**
     * Starts with every bit set until init's invalidateAll sets it to 8.
     */
    var mDirtyFlags = -1L

    constructor(view: View, component: DataBindingComponent?) :
            this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))

    init {
        commentField.setTag(null)
        commentLabel.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(i: Int, o: Any?): Boolean {
        var bl = true
        when (i) {
            // Any other variable id returns false so the caller knows it was not handled.
            617 -> setComment(o as CommentViewModel?)
            else -> bl = false
        }
        return bl
    }

    override fun setComment(viewModel: CommentViewModel?) {
        this.comment = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var j: Long
        val viewModel: CommentViewModel?
        val str: String?
        var clickListener: CommentSaveClickListener?
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        viewModel = comment
        // Mask 15 covers all four bits. With j=2 after setComment, the text and the click listener
        // are both refreshed. With j=4 after a property change, only the text is refreshed,
        // because 4 and 10 is 0.
        if ((j and 15L) != 0L) {
            val commentObservable = viewModel?.noteObservable
            // Registering as field id 0 routes the observable's notifications to onFieldChange.
            updateRegistration(0, commentObservable)
            str = commentObservable?.text
            if ((j and 10L) != 0L && viewModel != null) {
                clickListener = mCommentClick
                if (clickListener == null) {
                    clickListener = CommentSaveClickListener()
                    mCommentClick = clickListener
                }
                clickListener.viewModel = viewModel
            } else {
                clickListener = null
            }
        } else {
            str = null
            clickListener = null
        }
        if ((j and 15L) != 0L) {
            TextViewBindingAdapter.setText(commentField, str)
        }
        if ((j and 8L) != 0L) {
            // Bit 8 is set only by invalidateAll, so the watcher is attached after a full
            // invalidation rather than on each change.
            TextViewBindingAdapter.setTextWatcher(commentField, null, null, null, mCallbackDoc)
        }
        if ((j and 10L) != 0L) {
            commentLabel.setOnClickListener(clickListener)
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        super.requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onChangeComment(obj as WelmeVexObservable?, i2)
            else -> return false
        }
    }

    private fun onChangeComment(`object`: WelmeVexObservable?, i: Int): Boolean {
        // Change id 0 marks the whole observable as dirty (bit 1), 164 sets bit 4, and any other
        // id is reported as unhandled.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        } else if (i != 164) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    companion object {
        /**
         * Maps layout ids of views with no bound expressions to binding indexes 3 and 4.
         */
        val sViewsWithIds = SparseIntArray()


        init {
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)

        }
    }

    class CommentSaveClickListener : View.OnClickListener {

        var viewModel: CommentViewModel? = null

        override fun onClick(view: View) {
            // Relies on executeBindings having set viewModel before the label received this
            // listener.
            val viewModel = this.viewModel!!
            viewModel.done()
        }
    }
}
