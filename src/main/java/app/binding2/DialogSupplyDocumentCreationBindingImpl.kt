/*
 * Binds the supply-document creation dialog to a SupplyDocumentCreationViewModel and its
 * ReceiptFormState view state in both directions. setState, invalidateAll and onFieldChange only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and pushes just the matching view-state values into the views. Text typed into three fields
 * flows back through InverseBindingListener watchers into view-state setters, while four nested
 * listener classes, cached across passes and pointed at the current view model, turn clicks and
 * callback values into view-model updates or LiveData events.
 */
package app.binding2

import android.app.DatePickerDialog
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.base.Event
import app.base.ValueCallback
import app.dialogs.DateSetListener
import app.format.BindingAdapters
import app.receipts2.ReceiptFormState
import app.receipts2.SupplyDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each slot of the array from mapBindings is a view; slots 1 to 7 go to the base-class fields in
 * the base constructor's order, e.g. slot 7 becomes titleView and slot 1 phoneInput, and slot 0 is
 * the root RelativeLayout handled in init.
 */
class DialogSupplyDocumentCreationBindingImpl private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogSupplyDocumentCreationBinding(bindingComponent, root,
        bindings[7] as TextView, bindings[6] as Button, bindings[3] as EditText,
        bindings[2] as TextInputEditText, bindings[1] as TextInputEditText,
        bindings[5] as EditText, bindings[4] as TextInputLayout) {

    /**
     * mapBindings walks root into a 12-slot array, using VIEWS for the id-only views, and hands it
     * to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS))

    /**
     * Lower bits: 0x1 whole view state, 0x2 state variable, 0x4 documentNumber, 0x8 documentDate,
     * 0x10 senderName, 0x20 evneVexNames, 0x40 receiverName, 0x80 saveEnabled. The initial -1 is
     * replaced by invalidateAll in init.
     */
    private var mDirtyFlags = -1L

    /**
     * Copies nameInput's text into viewState.senderName; does nothing while state or its view
     * state is null.
     */
    private val documentNumberWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@DialogSupplyDocumentCreationBindingImpl.nameInput)

            val viewModelState = this@DialogSupplyDocumentCreationBindingImpl.state
            if (viewModelState != null) {
                val viewState = viewModelState.viewState
                viewState?.setSenderName(textString)
            }
        }
    }
    /**
     * Copies phoneInput's text into viewState.documentNumber, the value executeBindings writes
     * back into phoneInput under bit 0x4.
     */
    private val evneVexNameWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@DialogSupplyDocumentCreationBindingImpl.phoneInput)
            val viewModelState = this@DialogSupplyDocumentCreationBindingImpl.state
            if (viewModelState != null) {
                val viewState = viewModelState.viewState
                viewState?.setDocumentNumber(textString)
            }
        }
    }
    /**
     * Copies noteInput's text into viewState.receiverName, the value shown in noteInput under mask
     * 0x143.
     */
    private val senderWatcher = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@DialogSupplyDocumentCreationBindingImpl.noteInput)
            val viewModelState = this@DialogSupplyDocumentCreationBindingImpl.state
            if (viewModelState != null) {
                val viewState = viewModelState.viewState
                viewState?.setReceiverName(textString)
            }
        }
    }

    /**
     * Clears each bound view's tag, including the root in slot 0, tags the root with this binding,
     * and sets the full-rebind bit so the first pass fills every view and attaches the watchers.
     */
    init {
        titleView.setTag(null)
        saveButton.setTag(null)
        nameInput.setTag(null)
        emailInput.setTag(null)
        phoneInput.setTag(null)
        noteInput.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        emailLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Created lazily in executeBindings and reused on later passes; only their state field is
     * re-pointed at the current view model.
     */
    private var tradeObjectListener: TradeObjectNameListener? = null
    private var datePickerListener: DatePickerClickListener? = null
    private var cancelListener: CancelClickListener? = null
    private var saveListener: SaveClickListener? = null

    /**
     * Bit 0x2 is in every mask in executeBindings, so a new view model refreshes all values and
     * the click wiring; 617 is the id setVariable accepts.
     */
    override fun setState(state: SupplyDocumentCreationViewModel?) {
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    // Bit 0x100 requests a full rebind; the lower bits track the state and the fields of its view state.
    override fun executeBindings() {
        // Takes and clears the flags under the lock, so bits set by onFieldChange during this pass
        // survive for the next one.
        val flags = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }
        val viewModel: SupplyDocumentCreationViewModel? = state

        var tradeObjectWrapper: TradeObjectNameListener? = null
        var documentNumber: String? = null
        var senderText: String? = null
        var textInput2: String? = null
        var textInput3: String? = null
        var isCreate = false
        var cancelListener: CancelClickListener? = null
        var saveListener: SaveClickListener? = null
        var datePickerListener: DatePickerClickListener? = null
        var belroRex: List<String>? = null

        // 0x1ff is the union of all masks below. Example: field 179 sets only 0x10, which matches
        // 0x113, so only senderName is read and written to nameInput; 0x102 fails, so click
        // listeners are left as they are.
        if (flags and 0x1ffL != 0L) {
            // Without a view model tradeObjectWrapper stays null and bindDropdownItems receives
            // null.
            if (flags and 0x123L != 0L && viewModel != null) {
                var listenerClickAction: TradeObjectNameListener? = tradeObjectListener
                if (listenerClickAction == null) {
                    listenerClickAction = TradeObjectNameListener()
                    tradeObjectListener = listenerClickAction
                }
                listenerClickAction.state = viewModel
                tradeObjectWrapper = listenerClickAction
            }
            var viewState: ReceiptFormState? = null
            if (viewModel != null) {
                viewState = viewModel.viewState
            }
            // Registers viewState as local field 0, so its property changes arrive in
            // onFieldChange with localFieldId 0.
            updateRegistration(0, viewState)
            if (flags and 0x123L != 0L && viewState != null) {
                belroRex = viewState.evneVexNames
            }
            if (flags and 0x183L != 0L && viewState != null) {
                isCreate = viewState.saveEnabled
            }
            if (flags and 0x113L != 0L && viewState != null) {
                textInput2 = viewState.senderName
            }
            if (flags and 0x143L != 0L && viewState != null) {
                senderText = viewState.receiverName
            }
            if (flags and 0x107L != 0L && viewState != null) {
                documentNumber = viewState.documentNumber
            }
            // With no view state the date falls back to 0L before formatting.
            if (flags and 0x10bL != 0L) {
                val documentDate: Long = viewState?.documentDate ?: 0L
                textInput3 = DateUtils.convertLongToTime(documentDate)
            }
            // Runs only for bit 0x2 or a full rebind; with a null view model all three listeners
            // stay null and setOnClickListener(null) clears the views' click handling.
            if (flags and 0x102L != 0L && viewModel != null) {
                var listenerClickAction2: DatePickerClickListener? = this.datePickerListener
                if (listenerClickAction2 == null) {
                    listenerClickAction2 = DatePickerClickListener()
                    this.datePickerListener = listenerClickAction2
                }
                listenerClickAction2.state = viewModel
                datePickerListener = listenerClickAction2

                var listenerClickAction3: CancelClickListener? = this.cancelListener
                if (listenerClickAction3 == null) {
                    listenerClickAction3 = CancelClickListener()
                    this.cancelListener = listenerClickAction3
                }
                listenerClickAction3.state = viewModel
                cancelListener = listenerClickAction3

                var listenerClickAction4: SaveClickListener? = this.saveListener
                if (listenerClickAction4 == null) {
                    listenerClickAction4 = SaveClickListener()
                    this.saveListener = listenerClickAction4
                }
                listenerClickAction4.state = viewModel
                saveListener = listenerClickAction4
            }
        }
        // titleView gets the cancel action, and emailInput, which displays the document date,
        // opens the date picker.
        if (flags and 0x102L != 0L) {
            titleView.setOnClickListener(cancelListener)
            saveButton.setOnClickListener(saveListener)
            emailInput.setOnClickListener(datePickerListener)
        }
        if (flags and 0x183L != 0L) {
            saveButton.isEnabled = isCreate
        }
        if (flags and 0x113L != 0L) {
            TextViewBindingAdapter.setText(nameInput, textInput2)
        }
        // Watchers attach only on a full rebind; re-attaching is not needed because each one reads
        // state at the moment of the edit.
        if (flags and 0x100L != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, documentNumberWatcher)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, evneVexNameWatcher)
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, senderWatcher)
        }
        if (flags and 0x10bL != 0L) {
            TextViewBindingAdapter.setText(emailInput, textInput3)
        }
        if (flags and 0x107L != 0L) {
            TextViewBindingAdapter.setText(phoneInput, documentNumber)
        }
        if (flags and 0x143L != 0L) {
            TextViewBindingAdapter.setText(noteInput, senderText)
        }
        if (flags and 0x123L != 0L) {
            BindingAdapters.bindDropdownItems(null, tradeObjectWrapper, emailLayout, belroRex)
        }
    }


    /**
     * Replaces rather than ORs the flags: 0x100 alone matches every mask, so values, listeners and
     * watchers are all rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        super.requestRebind()
    }

    /**
     * True whenever any dirty bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Only local field 0, the view state, is observed. Field id 0 sets 0x1, which hits every value
     * mask but not 0x102; each other known id sets its property's bit, e.g. 185 sets 0x4 and
     * refreshes phoneInput. Unknown ids return false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> when (fieldId) {
                0 -> {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    true
                }
                185 -> {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    true
                }
                183 -> {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    true
                }
                179 -> {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    true
                }
                178 -> {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    true
                }
                187 -> {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    true
                }
                68 -> {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    true
                }
                else -> false
            }
            else -> false
        }
    }

    /**
     * A value of another type throws ClassCastException; null is accepted.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (617 == variableId) {
            setState(variable as SupplyDocumentCreationViewModel?)
            true
        } else false
    }

    class TradeObjectNameListener : ValueCallback<Any> {

        var state: SupplyDocumentCreationViewModel? = null

        override fun onValue(value: Any?) {
            // executeBindings sets state before handing this callback out; if it is still null,
            // this throws.
            val mViewModel: SupplyDocumentCreationViewModel = state!!
            if (value != null) {
                val name = value as String
                // The first matching name wins; no match or a null list sets receiverId to null,
                // while a null value leaves it untouched.
                mViewModel.receiverId = mViewModel.otherBelroRex?.find { it.name == name }?.id
            }
        }
    }

    /**
     * Builds a SupplyDocumentWrapper from the view state and posts it to saveResultLiveData, which
     * delivers it to observers on the main thread.
     */
    class SaveClickListener : View.OnClickListener {

        var state: SupplyDocumentCreationViewModel? = null
        override fun onClick(view: View) {
            val mViewModel: SupplyDocumentCreationViewModel = state!!
            val observer: MutableLiveData<Event<SupplyDocumentWrapper>> = mViewModel.saveResultLiveData
            val context: ReceiptFormState = mViewModel.viewState
            // documentNumber must be non-null or the click throws NullPointerException.
            val docNumber: String = context.documentNumber!!
            val currentDocumentDate = context.documentDate
            val organizationId = mViewModel.userContext.requiredToId()
            // Same for receiverId, which TradeObjectNameListener sets to null when a picked name
            // has no match.
            val receiverId = mViewModel.receiverId!!
            val ext = mViewModel.create
            val WrapperData = SupplyDocumentWrapper(docNumber, currentDocumentDate, organizationId, receiverId, ext)
            observer.postValue(Event(WrapperData))
        }
    }

    class DatePickerClickListener : View.OnClickListener {
        var state: SupplyDocumentCreationViewModel? = null
        override fun onClick(view: View) {
            val mViewModel: SupplyDocumentCreationViewModel = state!!
            // The dialog starts at the view model's current year, month and day; the picked date
            // goes to a DateSetListener built with the view model and 3.
            val mListener: DatePickerDialog.OnDateSetListener = DateSetListener(mViewModel, 3)
            val mContext: Context = view.context
            val mDatePickerDialog: DatePickerDialog = DatePickerDialog(
                    mContext, mListener, mViewModel.currentYear, mViewModel.currentMonth, mViewModel.currentDay)
            mDatePickerDialog.show()
        }
    }

    class CancelClickListener : View.OnClickListener {
        var state: SupplyDocumentCreationViewModel? = null
        override fun onClick(view: View) {
            val mViewModel: SupplyDocumentCreationViewModel = state!!
            // A click on titleView only posts a false loading event; the view state is not
            // touched.
            val observer: MutableLiveData<Event<Boolean>> = mViewModel.loadingLiveData
            observer.postValue(Event(false))
        }
    }


    companion object {

        // Views that only carry an id, mapped to their binding indices.
        @JvmField
        val VIEWS = SparseIntArray()

        init {
            // Indices 8 to 11 follow the eight tagged views in slots 0 to 7, filling the 12 slots
            // passed to mapBindings; none of these views gets a field.
            VIEWS.put(R.id.text_title, 8)
            VIEWS.put(R.id.text_input_document_number, 9)
            VIEWS.put(R.id.text_input_document_date, 0xa)
            VIEWS.put(R.id.text_input_displacement_sender, 0xb)
        }
    }

}
