/*
 * Binds a CreateDocumentViewModel's form state to a layout: the first input shows createdAt as
 * text, the second shows and edits name, and the confirm button is enabled while active is true.
 * Setters and form-state notifications OR bits into mDirtyFlags, and executeBindings takes and
 * clears them, refreshing only the views whose mask overlaps. Text typed into the second input
 * comes back through an inverse listener that updates the state, and the state's notifications
 * re-enter onChangeModelFormState. Click listeners are cached and re-pointed at each new model.
 */
package app.binding2

import android.app.DatePickerDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.datebinding.CreateDocumentViewModel
import app.datebinding.InventoryCreationState
import app.dialogs.DateSetListener
import app.inventory2.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText

class DialogInventoryCreationBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) : DialogInventoryCreationBinding(
    bindingComponent,
    root,
    bindings[4] as TextView,
    bindings[3] as Button,
    bindings[2] as TextInputEditText,
    bindings[1] as TextInputEditText
) {
    /**
     * Created on the first bind with a model, then only re-pointed at the current one.
     */
    var mOpToNewDateAndroidViewViewOnClickListener: DatePickerClickListener? = null
    var mOnClickCancelListener: CancelClickListener? = null
    var mOnClickSubmitAndroidViewViewOnClickListener: SubmitClickListener? = null

    // Writes the edited document number back into the form state
    val mboundView2androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Typing "A1" sets name to "A1" and active to true; clearing the field gives an empty
        // string, so active turns false. Nothing is written while model or formState is null.
        override fun onChange() {
            val textviewString = TextViewBindingAdapter.getTextString(secondInput)
            val modelFormState = model
            if (modelFormState != null) {
                val formStateDep = modelFormState.formState
                if (formStateDep != null) {
                    formStateDep.name = textviewString
                    formStateDep.active = !(textviewString == null || textviewString.length == 0)
                    // Both notifications return through onFieldChange as bits 16 and 4, which
                    // refresh the button's enabled state and the second input's text.
                    formStateDep.notifyPropertyChanged(68)
                    formStateDep.notifyPropertyChanged(185)
                }
            }
        }
    }
    /**
     * Bits: 1 state replaced, 2 model set, 4 name, 8 createdAt, 16 active, 32 full rebind. This -1
     * initializer runs before the init block, where invalidateAll narrows it to 32.
     */
    var mDirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    init {
        labelView.setTag(null)
        confirmButton.setTag(null)
        firstInput.setTag(null)
        secondInput.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        setRootTag(root)
        // Leaves only bit 32, so the first pass refreshes every view and attaches the text
        // watcher.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Any other id returns false, and a non-null value of the wrong type throws
            // ClassCastException.
            617 -> setModel(value as CreateDocumentViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var formStateActive = false
        var formStateName: String? = null
        var formStateCreatedAt: String? = null
        var modelOnClickCancelListener: CancelClickListener? = null
        var modelOpToNewDateAndroidViewViewOnClickListener: DatePickerClickListener? = null
        var modelOnClickSubmitAndroidViewViewOnClickListener: SubmitClickListener? = null

        // Zeroing the flags under the lock means a change during this pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = this.model

        if (dirtyFlags and 63L != 0L) {
            val modelFormState: InventoryCreationState? = model?.formState
            // Moves the slot-0 observer to the current form state, which may be null.
            updateRegistration(0, modelFormState)

            // Mask 39 = 32|4|2|1, so name is reread on a full rebind, a model or state change, or
            // a bit-4 notification.
            if ((dirtyFlags and 39L) != 0L) {
                if (modelFormState != null) {
                    formStateName = modelFormState.name
                }
            }
            if (dirtyFlags and 51L != 0L) {
                if (modelFormState != null) {
                    formStateActive = modelFormState.active
                }
            }
            if (dirtyFlags and 43L != 0L) {
                // A missing model or form state formats 0L instead of skipping the update.
                formStateCreatedAt = DateUtils.convertLongToTime(modelFormState?.createdAt ?: 0L)
            }
            // Mask 34 = 32|2. With a null model the listeners stay null, so the views below lose
            // their click handlers.
            if (dirtyFlags and 34L != 0L) {
                if (model != null) {
                    modelOnClickCancelListener =
                        if (mOnClickCancelListener == null) (CancelClickListener().also {
                            mOnClickCancelListener = it
                        }) else mOnClickCancelListener
                    modelOnClickCancelListener!!.viewModel = model
                    modelOpToNewDateAndroidViewViewOnClickListener =
                        if (mOpToNewDateAndroidViewViewOnClickListener == null) (DatePickerClickListener().also {
                            mOpToNewDateAndroidViewViewOnClickListener = it
                        }) else mOpToNewDateAndroidViewViewOnClickListener
                    modelOpToNewDateAndroidViewViewOnClickListener!!.viewModel = model
                    modelOnClickSubmitAndroidViewViewOnClickListener =
                        if (mOnClickSubmitAndroidViewViewOnClickListener == null) (SubmitClickListener().also {
                            mOnClickSubmitAndroidViewViewOnClickListener = it
                        }) else mOnClickSubmitAndroidViewViewOnClickListener
                    modelOnClickSubmitAndroidViewViewOnClickListener!!.viewModel = model
                }
            }
        }

        if (dirtyFlags and 34L != 0L) {
            labelView.setOnClickListener(modelOnClickCancelListener)
            confirmButton.setOnClickListener(modelOnClickSubmitAndroidViewViewOnClickListener)
            firstInput.setOnClickListener(modelOpToNewDateAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 51L != 0L) {
            confirmButton.isEnabled = formStateActive
        }
        if (dirtyFlags and 43L != 0L) {
            TextViewBindingAdapter.setText(firstInput, formStateCreatedAt)
        }
        if (dirtyFlags and 39L != 0L) {
            TextViewBindingAdapter.setText(secondInput, formStateName)
        }
        // Attached on full rebinds only, not on every model change.
        if (dirtyFlags and 32L != 0L) {
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, mboundView2androidTextAttrChanged)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing; every mask includes 32, so all views still refresh.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * Maps notification id 0 (the whole object) to bit 1, 185 to 4, 183 to 8 and 68 to 16; any
     * other id returns false and leaves the flags alone.
     */
    private fun onChangeModelFormState(changedValue: Int): Boolean {
        if (changedValue == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        if (changedValue == 185) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        if (changedValue == 183) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        if (changedValue == 68) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16
            }
            return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelFormState(fieldId)
        }
        return false
    }

    override fun setModel(Model: CreateDocumentViewModel?) {
        this.model = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    class CancelClickListener : View.OnClickListener {
        var viewModel: CreateDocumentViewModel? = null
        override fun onClick(arg0: View) {
            // Signals the result false through createResult; postValue delivers it on the main
            // thread.
            viewModel!!.createResult.postValue(Event(false))
        }

    }

    class DatePickerClickListener : View.OnClickListener {
        var viewModel: CreateDocumentViewModel? = null
        override fun onClick(arg0: View) {
            // The picker is preset to the model's year, month and dayOfMonth, and the picked date
            // goes to DateSetListener along with the model.
            DatePickerDialog(
                arg0.context, DateSetListener(viewModel!!, 1),
                viewModel!!.year, viewModel!!.month, viewModel!!.dayOfMonth
            ).show()
        }

    }

    class SubmitClickListener : View.OnClickListener {
        var viewModel: CreateDocumentViewModel? = null
        override fun onClick(arg0: View) {
            // name must be non-null here; the button is enabled only while active is true, which
            // the inverse listener sets only for non-empty text.
            this.viewModel!!.documentResult.postValue(Event(this.viewModel!!.formState.name!!.let {
                InventoryDocumentWrapper(
                    it,
                    this.viewModel!!.formState.createdAt,
                    this.viewModel!!.create
                )
            }))
        }

    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Id-only views, mapped to slots 5 to 7 so that mapBindings finds them; the
            // constructor reads none of these slots.
            sViewsWithIds.put(R.id.text_title, 5)
            sViewsWithIds.put(R.id.text_input_document_number, 6)
            sViewsWithIds.put(R.id.text_input_document_date, 7)
        }

    }
}
