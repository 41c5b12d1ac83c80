/*
 * Keeps a group-change form in step with its view model. setForm, invalidateAll and property
 * changes on the form's GroupChangeState set bits in mDirtyFlags. executeBindings clears those
 * bits and updates the edit text, progress bar visibility, submit listener and dropdown items
 * whose masks they hit. A value reported to MessageTextSetter, which is handed to
 * bindDropdownItems, is written back into the state, and a submit click posts an event through
 * ButtonClickListener.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.base.ValueCallback
import app.format.BindingAdapters
import app.orders.calretec.GroupChangeState
import app.orders.calretec.CalretecGroupChangeViewModel
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds a message dialog form to a CalretecGroupChangeViewModel; slot 4 is the submit button,
 * 3 the progress bar, 1 the input layout, 2 the edit text and 5 a text view reached only through
 * its view id.
 */
class FragmentCalretecChangeGroupBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>,
) : FragmentCalretecChangeGroupBinding(
    root, bindings[4] as Button,
    bindings[3] as ProgressBar, bindings[1] as TextInputLayout, bindingComponent
) {

    val messageEdit: TextInputEditText
    var textListener: MessageTextSetter? = null
    var clickListener: ButtonClickListener? = null
    /**
     * Bit 0x1 is state field 0 and 0x2 means the form was set. 0x4, 0x8 and 0x10 are state fields
     * 241, 240 and 398, and 0x20 is a full refresh that every mask in executeBindings includes.
     */
    var mDirtyFlags: Long = -1L

    init {
        bindings[5] as TextView
        submitButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        messageEdit = bindings[2] as TextInputEditText
        messageEdit.tag = null
        progressBar.tag = null
        inputLayout.tag = null
        setRootTag(root)
        // This runs last so the first executeBindings sees 0x20 and writes every bound view.
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 6,
            null, sViewsWithIds
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the full-refresh bit; assigning it replaces other bits, which every mask
            // already covers.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // The notifying object is cast, so a source that is neither null nor a GroupChangeState
        // throws. Only local field 0 exists in this binding.
        `object` as GroupChangeState?
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            241 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            240 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            398 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            else -> return false
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 617 is the only variable this binding accepts.
        if (617 == variableId) {
            setForm(variable as CalretecGroupChangeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setForm(form: CalretecGroupChangeViewModel?) {
        // Bit 0x2 is set even when the same form is passed again, then id 617 is notified and a
        // rebind is scheduled.
        this.mForm = form
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlagsCopy: Long
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes made during the
            // pass stay pending for the next one.
            mDirtyFlagsCopy = mDirtyFlags
            mDirtyFlags = 0
        }
        val form: CalretecGroupChangeViewModel? = mForm
        var names: List<String>? = null

        var listenerGetNameAndroidDatabindingsAddTextWatcherEditTextCom:
                MessageTextSetter? = null
        var selectedName: String? = null
        var selectedVisible = 0
        var androidViewViewOnClickListener1: ButtonClickListener? = null
        if (mDirtyFlagsCopy and 0x3FL != 0L) {
            val state: GroupChangeState? = if (form != null) form.bindings else null
            // The form's state is registered as local field 0 on each pass with a bit set, so its
            // property notifications reach onFieldChange.
            updateRegistration(0, state)
            // Mask 0x2B (0x1, 0x2, 0x8, 0x20) refreshes selectedName. For example, field 240 sets
            // 0x8, which matches 0x2B only, so only the messageEdit text is rewritten.
            if (mDirtyFlagsCopy and 0x2BL != 0L) {
                if (state != null) {
                    selectedName = state.selectedName
                }
            }
            if (mDirtyFlagsCopy and 0x27L != 0L) {
                if (state != null) {
                    names = state.names
                }
            }
            if (mDirtyFlagsCopy and 0x33L != 0L) {
                val selected = if (state != null) state.selected else false
                if (mDirtyFlagsCopy and 0x33L != 0L) {
                    if (selected) {
                        mDirtyFlagsCopy = mDirtyFlagsCopy or 0x80L
                    } else {
                        mDirtyFlagsCopy = mDirtyFlagsCopy or 0x40L
                    }
                }
                // 0 is View.VISIBLE, so the progress bar shows when selected is true and is GONE
                // otherwise, including when there is no state.
                selectedVisible = if (selected) 0 else View.GONE
            }

            // With no form, both listeners stay null: the dropdown gets a null text callback and
            // the button gets a null click listener.
            if (mDirtyFlagsCopy and 0x27L != 0L && form != null) {
                listenerGetNameAndroidDatabindingsAddTextWatcherEditTextCom = textListener
                if (listenerGetNameAndroidDatabindingsAddTextWatcherEditTextCom == null) {
                    listenerGetNameAndroidDatabindingsAddTextWatcherEditTextCom =
                        MessageTextSetter()
                    textListener = listenerGetNameAndroidDatabindingsAddTextWatcherEditTextCom
                }
                listenerGetNameAndroidDatabindingsAddTextWatcherEditTextCom.viewModel = form
            }
            if (mDirtyFlagsCopy and 0x22L != 0L && form != null) {
                androidViewViewOnClickListener1 = clickListener
                if (androidViewViewOnClickListener1 == null) {
                    androidViewViewOnClickListener1 = ButtonClickListener()
                    clickListener = androidViewViewOnClickListener1
                }
                androidViewViewOnClickListener1.viewModel = form
            }
        }
        if (mDirtyFlagsCopy and 0x22L != 0L) {
            submitButton.setOnClickListener(androidViewViewOnClickListener1)
        }
        if (mDirtyFlagsCopy and 0x2BL != 0L) {
            TextViewBindingAdapter.setText(messageEdit, selectedName)
        }
        if (mDirtyFlagsCopy and 0x33L != 0L) {
            progressBar.visibility = selectedVisible
        }
        if (mDirtyFlagsCopy and 0x27L != 0L) {
            // Under mask 0x27, which includes field 241, the names list and the text callback are
            // passed together, with null as the first argument.
            BindingAdapters.bindDropdownItems(
                null, listenerGetNameAndroidDatabindingsAddTextWatcherEditTextCom,
                inputLayout, names
            )
        }
    }

    class ButtonClickListener : View.OnClickListener {
        /**
         * Because this is lateinit, a click that arrives before executeBindings assigns viewModel
         * throws.
         */
        lateinit var viewModel: CalretecGroupChangeViewModel

        override fun onClick(view: View) {
            // Each click posts a new Event wrapping a fresh object; the click itself carries no
            // data.
            viewModel.loadingEvents.postValue(Event(Any()))
        }
    }

    class MessageTextSetter : ValueCallback<Any> {
        lateinit var viewModel: CalretecGroupChangeViewModel

        override fun onValue(value: Any?) {
            val model = viewModel
            // Null values are ignored, and any other value must be a String. Writing selectedName
            // and then notifying 240 comes back through onFieldChange as bit 0x8, which rewrites
            // messageEdit on the next pass.
            if (value != null) {
                val state = model.bindings
                state.selectedName = value as String
                state.notifyPropertyChanged(240)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.text_message, 5)
        }
    }
}
