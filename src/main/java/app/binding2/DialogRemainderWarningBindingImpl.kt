/*
 * Binds a dialog layout to ConfirmDialogViewModel. Two text views show the warning and footer
 * texts of the RemainderWarningState held in buttonTexts, and a click on the root layout posts
 * false to the view model's closeEvent. That state object is registered as local field 0, and its
 * notifications set separate dirty bits, so each text is refreshed only when its own property or
 * the whole state changes. setSummary and invalidateAll set further bits, and executeBindings
 * takes and clears them all under the lock.
 */
package app.binding2

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.ui.confirm.ConfirmDialogViewModel
import app.ui.confirm.RemainderWarningState
import com.melrinia.cashdesk.android.activity.R

/**
 * Binding for the closable header of the confirmation dialog, bound to [ConfirmDialogViewModel].
 */
class DialogRemainderWarningBindingImpl private constructor(root: View, os: Array<Any?>, bindingComponent: DataBindingComponent?) :
    DialogRemainderWarningBinding(root, os[2] as TextView, os[1] as TextView, bindingComponent) {

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds), bindingComponent)

    var dismissClickListener: DismissClickListener? = null
    /**
     * Bits: 0x1 means the whole state changed, 0x2 a new summary, 0x4 property 368, 0x8 property
     * 307, and 0x10 a full invalidate. The value is -1 until the init block replaces it with 0x10.
     */
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout

    init {
        // These casts only check the types of the close image, subtitle and title slots; no field
        // keeps them.
        os[5] as ImageView
        os[4] as TextView
        os[3] as TextView
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        labelText.tag = null
        valueText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setSummary(summary: ConfirmDialogViewModel?) {
        this.summary = summary
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val summary = this.summary
        var dismissListener: DismissClickListener? = null
        var warningText: SpannableString? = null
        var footerText: SpannableString? = null
        // 0x1f is any bit. The registration is refreshed on each rebind, and a null summary or
        // state unregisters slot 0.
        if (dirty and 0x1fL != 0L) {
            val warning: RemainderWarningState? = summary?.buttonTexts
            updateRegistration(0, warning)
            // warningText depends on 0x1, 0x2, 0x4 and 0x10 (0x17), and footerText on 0x1, 0x2,
            // 0x8 and 0x10 (0x1b). For example, a property 368 notification sets 0x4; 0x4 and 0x1b
            // is 0, so only valueText is rewritten.
            warningText = if (dirty and 0x17L != 0L && warning != null) warning.warningText else null
            footerText = if (dirty and 0x1bL != 0L && warning != null) warning.footerText else null
            // The listener is reused and pointed at the new summary only on 0x2 or 0x10 (0x12).
            // With a null summary it stays null, and the root's listener is cleared.
            if (dirty and 0x12L != 0L && summary != null) {
                dismissListener = dismissClickListener
                if (dismissListener == null) {
                    dismissListener = DismissClickListener()
                    dismissClickListener = dismissListener
                }
                dismissListener.viewModel = summary
            }
        }
        if (dirty and 0x12L != 0L) {
            rootLayout.setOnClickListener(dismissListener)
        }
        if (dirty and 0x1bL != 0L) {
            TextViewBindingAdapter.setText(labelText, footerText)
        }
        if (dirty and 0x17L != 0L) {
            TextViewBindingAdapter.setText(valueText, warningText)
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
            dirtyFlags = 16L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // The cast only checks the type; null passes.
        `object` as RemainderWarningState?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
        } else if (fieldId == 368) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
        } else {
            // Ids other than 0, 368 and 307 return false, so no rebind follows.
            if (fieldId != 307) {
                return false
            }
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val z = 617 == variableId
        if (z) {
            this.setSummary(value as ConfirmDialogViewModel?)
        }
        return z
    }

    class DismissClickListener : View.OnClickListener {
        var viewModel: ConfirmDialogViewModel? = null

        override fun onClick(view: View) {
            // The listener is attached to the root only after this field has been given a non-null
            // summary.
            val model = viewModel!!
            model.closeEvent.postValue(Event(false))
        }
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.titleTextView, 3)
            viewsWithIds.put(R.id.subtitleTextView, 4)
            viewsWithIds.put(R.id.closeImageView, 5)
        }
    }
}
