/*
 * Binds a PhoneEditViewModel to the phone dialog in both directions. The phone text moves between
 * valueInput and the model's phoneBinding, showError toggles unitText, and two click handlers post
 * results. setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock and updates only the views they
 * select.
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
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel
import phone.PhoneBinding
import com.melrinia.cashdesk.android.activity.R

/**
 * Slot 0 of the mapped array is the root layout and slots 1 to 4 are the bound views, reordered to
 * match the superclass constructor.
 */
class DialogPhoneEditBindingImpl private constructor(component: DataBindingComponent?, root_: View, _bindings: Array<Any>) : DialogPhoneEditBinding(component, root_, _bindings[3] as TextView, _bindings[2] as EditText, _bindings[1] as TextView, _bindings[4] as Button) {
    /**
     * Cached across rebinds: executeBindings creates each handler once and afterwards only swaps
     * its view model.
     */
    var confirmHandler: ValidateClickHandler? = null

    var resetHandler: ClearClickHandler? = null

    // Writes text typed into the phone field back into the phone state
    val textListener = object: InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(valueInput)
            val focus = mViewModel
            // With no view model or no phone state, the typed text is dropped.
            if (focus != null) {
                val viewModel = focus.phoneBinding
                if (viewModel != null) {
                    viewModel.phone = textString
                    // Notifying 353 comes back through onChangePhoneState as bit 0x8, so the next
                    // executeBindings writes the same text into valueInput again.
                    viewModel.notifyPropertyChanged(353)
                }
            }
        }
    }

    /**
     * Declared above the init block so that init's invalidateAll, which sets 0x10, runs after this
     * -1 and is kept. The bits are 0x1 (whole phone state notified), 0x2 (view model set), 0x4 (id
     * 205), 0x8 (id 353) and 0x10 (full rebind).
     */
    var mDirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?)
    : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    init {
        titleText.tag = null;
        valueInput.tag = null;
        (_bindings[0] as ConstraintLayout).tag = null;
        unitText.tag = null;
        saveButton.tag = null;
        setRootTag(root_)
        invalidateAll()
    }

    override fun setViewModel(flag: PhoneEditViewModel?) {
        mViewModel = flag
        synchronized(this) {
            // Bit 0x2 is in the masks 0x1B, 0x17 and 0x12, so a new view model refreshes text,
            // visibility and listeners.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this@DialogPhoneEditBindingImpl) {
            // Copying and zeroing under the lock means bits set during the rest of this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val unitTextsetVisibleandroidViewGONE: Int
        var unitTextsetVisibleandroidAppPhone: String? = null
        val viewModel: PhoneEditViewModel? = mViewModel
        var clearClickHandler: ClearClickHandler? = null
        var viewModelBooleanTrueobjectUnit = false
        var validateClickHandler: ValidateClickHandler? = null
        // The phone state is re-read and re-registered in slot 0 on any dirty bit, which moves the
        // observer to the current view model's phone state.
        if (dirtyFlags and 0x1FL != 0L) {
            val phoneState = viewModel?.phoneBinding
            updateRegistration(0, phoneState)
            // 0x1B is every bit but 0x4, so a change of id 205 alone leaves the text untouched.
            if (dirtyFlags and 0x1BL != 0L) { unitTextsetVisibleandroidAppPhone = phoneState?.phone }
            if (dirtyFlags and 0x17L != 0L) {
                // A missing phone state counts as no error, so unitText is hidden.
                viewModelBooleanTrueobjectUnit = phoneState?.showError ?: false
                if (dirtyFlags and 0x17L != 0L) { if (viewModelBooleanTrueobjectUnit) dirtyFlags = dirtyFlags or 0x40L else dirtyFlags = dirtyFlags or 0x20L }
                unitTextsetVisibleandroidViewGONE = if (viewModelBooleanTrueobjectUnit) View.VISIBLE else View.GONE
            } else { unitTextsetVisibleandroidViewGONE = 0 }
            // Without a view model both handlers stay null, and the setOnClickListener calls below
            // detach the old listeners.
            if (dirtyFlags and 0x12L != 0L && viewModel != null) {
                run { clearClickHandler = resetHandler }
                clearClickHandler = clearClickHandler?.also { it.viewModel = viewModel } ?: ClearClickHandler().also { resetHandler = it }
                clearClickHandler!!.viewModel = viewModel
                run { validateClickHandler = confirmHandler }
                validateClickHandler = validateClickHandler?.also {it.viewModel = viewModel } ?: ValidateClickHandler().also { confirmHandler = it }
                validateClickHandler!!.viewModel = viewModel
            }
        } else { unitTextsetVisibleandroidViewGONE = 0 }
        if (dirtyFlags and 0x12L != 0L) {
            titleText.setOnClickListener(clearClickHandler)
            saveButton.setOnClickListener(validateClickHandler)
        }
        if (dirtyFlags and 0x1BL != 0L) {
            TextViewBindingAdapter.setText(valueInput, unitTextsetVisibleandroidAppPhone)
        }

        // Bit 0x10 comes only from invalidateAll, so the text watcher is attached once per full
        // rebind rather than on every change.
        if (dirtyFlags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(valueInput, null, null, null, textListener)
        }

        if (dirtyFlags and 0x17L != 0L) {
            unitText.visibility = unitTextsetVisibleandroidViewGONE
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this@DialogPhoneEditBindingImpl) {
        mDirtyFlags != 0.toLong()
    }

    override fun invalidateAll() {
        synchronized(this@DialogPhoneEditBindingImpl) {
            // Only 0x10 is set, yet every mask tested in executeBindings contains it, so a full
            // rebind refreshes every view.
            mDirtyFlags = 0x10L
        }

        super.requestRebind()

    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangePhoneState(`object` as PhoneBinding?, fieldId)
            else -> return false
        }
    }

    private fun onChangePhoneState(phoneState: PhoneBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 means the whole object was notified; 205 and 353 are the ids the click
            // handler and the text listener notify.
            0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }.run { return true }
            205 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }.run { return true }
            353 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }.run { return true }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setViewModel(variable as PhoneEditViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    class ClearClickHandler : View.OnClickListener {
        var viewModel: PhoneEditViewModel? = null
        override fun onClick(view: View) {
            // Handlers are only attached after executeBindings gives them a view model.
            val model = viewModel!!

            // Posts Event(false) on _saveResult without looking at the typed phone.
            model._saveResult.postValue(Event(false))
        }
    }

    class ValidateClickHandler : View.OnClickListener {
        var viewModel: PhoneEditViewModel? = null
        override fun onClick(view: View) {
            val model = viewModel!!

            val phoneState = model.phoneBinding
            // The error shows only when both the order's phone and the typed phone are empty; otherwise
            // only digits are posted, so "+7 (900)" posts "7900".
            if (model.elnoNex.phone.isEmpty() && phoneState.phone.isEmpty()) {
                phoneState.showError = true
                // Notifying 205 returns as bit 0x4, so the next rebind shows or hides unitText.
                phoneState.notifyPropertyChanged(205)
            } else {
                phoneState.showError = false
                phoneState.notifyPropertyChanged(205)
                model._messageResult.postValue(Event(phoneState.phone.filter { it.isDigit() }))
            }
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray().apply {
                // Slots 5 and 6 are found only by id; no binding expression touches them.
                put(R.id.titleTextView, 5)
                put(R.id.inputPhoneTextView, 6)
            }
        }
    }
}
