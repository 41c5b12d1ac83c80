/*
 * Keeps an email form and an ElnoNexViewModel in sync in both directions. Typing flows through
 * inputChangeListener into form.text and property 197, and a submit click toggles form.visible and
 * announces 205. Both ids reach onChangeViewModelForm through the form registered in
 * executeBindings, which ORs bits into mDirtyFlags and triggers a rebind. executeBindings then
 * clears the flags and rewrites only the field text, caption visibility or click handlers whose
 * masks match. The two click listeners are cached in fields and pointed at the current view model
 * on each pass.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.elnonex.ElnoNexViewModel
import app.elnonex.EmailEditState
import com.melrinia.cashdesk.android.activity.R

/**
 * Binds a form with a title, an email input, a caption and a submit button to a
 * ElnoNexViewModel. Bit 0x1 marks the whole form as changed, 0x2 the view model, 0x4
 * visible, 0x8 text, and 0x10 is the full rebind set by invalidateAll.
 */
class DialogEmailEditBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any>
) : DialogEmailEditBinding(component, root, bindings[3] as TextView, bindings[2] as EditText, bindings[1] as TextView, bindings[4] as Button) {
    /**
     * Seven slots: indexes 0 to 4 hold the layout root and the four base-class views, and
     * sViewsWithIds places two more views at 5 and 6.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds)
    )

    /**
     * Cached so rebinds only retarget them at the current view model.
     */
    var submitListener: SubmitClickListener? = null
    var cancelListener: CancelClickListener? = null

    // writes the typed text back into the form
    val inputChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(this@DialogEmailEditBindingImpl.inputField)
            // Nothing is stored when the view model or its form is null; notifying 197 sets bit
            // 0x8, so the next pass writes form.text back into the field.
            mViewModel?.form?.apply {
                this.text = text
                notifyPropertyChanged(197)
            }
        }
    }

    /**
     * All bits set until init's invalidateAll narrows it to 0x10.
     */
    var mDirtyFlags: Long = -1

    init {
        titleText.tag = null
        inputField.tag = null;
        (bindings[0] as ConstraintLayout).tag = null
        captionText.tag = null
        submitButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewModel(viewModel: ElnoNexViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x2 is in every mask below, so a new view model refreshes text, caption and both
            // listeners.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags under the lock means changes made during this pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val captionVisibility: Int
        val formText: String?
        var submitListenerCopy: SubmitClickListener?
        var cancelListenerCopy: CancelClickListener?
        if (dirtyFlags and 0x1fL != 0L) {
            val viewModelForm: EmailEditState? = viewModel?.form
            // Observes the current form under local id 0; a null form drops the observation.
            updateRegistration(0, viewModelForm)
            // 0x17 combines 0x10, 0x4, 0x2 and 0x1: the caption is recomputed on a full rebind, a
            // visible change, a new view model or a whole-form change, but not on a text change
            // (0x8).
            val visibleFlags = dirtyFlags and 0x17L
            if (visibleFlags != 0L) {
                val formVisible = viewModelForm?.visible ?: false
                if (visibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (formVisible) 0x40L else 0x20L)
                }
                // A missing form counts as not visible, so the caption is GONE; visible true gives
                // View.VISIBLE.
                captionVisibility = if (!formVisible) View.GONE else View.VISIBLE
            } else {
                // This placeholder never reaches the view, because captionText is only written
                // under the same 0x17 mask.
                captionVisibility = 0
            }
            // 0x1b leaves out 0x4, so toggling visible does not rewrite the field text.
            formText = if (dirtyFlags and 0x1bL != 0L && viewModelForm != null) viewModelForm.text else null
            // Listeners are retargeted only on a new view model or a full rebind; with a null view
            // model both stay null and the clicks are cleared below.
            if (dirtyFlags and 0x12L != 0L && viewModel != null) {
                submitListenerCopy = submitListener
                if (submitListenerCopy == null) {
                    submitListenerCopy = SubmitClickListener()
                    submitListener = submitListenerCopy
                }
                submitListenerCopy.viewModel = viewModel
                cancelListenerCopy = cancelListener
                if (cancelListenerCopy == null) {
                    cancelListenerCopy = CancelClickListener()
                    cancelListener = cancelListenerCopy
                }
                cancelListenerCopy.viewModel = viewModel
            } else {
                submitListenerCopy = null
                cancelListenerCopy = null
            }
        } else {
            formText = null
            submitListenerCopy = null
            cancelListenerCopy = null
            captionVisibility = 0
        }
        if (dirtyFlags and 0x12L != 0L) {
            // Clicking the title runs the cancel handler, which posts false to loadingState.
            titleText.setOnClickListener(cancelListenerCopy)
            submitButton.setOnClickListener(submitListenerCopy)
        }
        if (dirtyFlags and 0x1bL != 0L) {
            TextViewBindingAdapter.setText(inputField, formText)
        }
        // Only bit 0x10, set by invalidateAll, installs the inverse listener, so ordinary property
        // changes leave the watcher alone.
        if (dirtyFlags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                inputField,
                null as TextViewBindingAdapter.BeforeTextChanged?,
                null as TextViewBindingAdapter.OnTextChanged?,
                null as TextViewBindingAdapter.AfterTextChanged?,
                inputChangeListener
            )
        }
        if (dirtyFlags and 0x17L != 0L) {
            captionText.visibility = captionVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x10 alone, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the form registered in executeBindings; any other id is rejected.
            0 -> return onChangeViewModelForm(`object` as EmailEditState?, fieldId)
            else -> return false
        }
    }

    // fieldId 0 means all properties, the others are the form's bindable property ids
    private fun onChangeViewModelForm(`object`: EmailEditState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        // 205 is what SubmitClickListener announces after changing visible, and 197 is what
        // inputChangeListener announces after writing text.
        if (fieldId == 205) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        if (fieldId == 197) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        // Returning false for other property ids keeps the base class from scheduling a rebind.
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 617 is the view model variable id that setViewModel also notifies.
        if (617 == variableId) {
            setViewModel(value as ElnoNexViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    class SubmitClickListener : View.OnClickListener {
        var viewModel: ElnoNexViewModel? = null

        override fun onClick(arg0: View) {
            val viewModel = viewModel!!
            // an error is shown only when no address is known at all
            val email = viewModel.requisites.email
            val emailEdit = viewModel.form

            // Example: an empty requisites address and empty typed text show the caption and post
            // nothing; with a stored address and empty typed text the caption is hidden and an
            // Event carrying that empty text is posted.
            if (email.isEmpty() && emailEdit.text.isEmpty()) {
                emailEdit.visible = true
                // Notifying 205 reaches onChangeViewModelForm as bit 0x4, so the next pass updates
                // captionText visibility.
                emailEdit.notifyPropertyChanged(205)
            } else {
                emailEdit.visible = false
                emailEdit.notifyPropertyChanged(205)
                viewModel.messageEvent.postValue(Event(emailEdit.text))
            }
        }
    }

    /**
     * Posts false to loadingState wrapped in an Event; executeBindings attaches it to titleText.
     */
    class CancelClickListener : View.OnClickListener {
        var viewModel: ElnoNexViewModel? = null

        override fun onClick(arg0: View) {
            this.viewModel!!.loadingState.postValue(Event(false))
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        /**
         * Lets mapBindings find the views with these ids and place them at indexes 5 and 6.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.titleTextView, 5)
            sViewsWithIds.put(R.id.inputEmailTextView, 6)
        }
    }
}
