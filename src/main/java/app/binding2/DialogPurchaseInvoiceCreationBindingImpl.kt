/*
 * Binds a purchase-invoice form dialog to its view model. Six views from a ten-slot mapped array
 * are fed from the view model's form state, and two inputs write their text back through inverse
 * listeners. One dirty-flag word collects changes: 0x2 when the view model is set, 0x80 on
 * invalidateAll, and 0x1, 0x4, 0x8, 0x10, 0x20 or 0x40 for changes to the registered form state.
 * executeBindings snapshots and clears the word under the lock, then gives each view its own mask
 * so only affected views are rewritten. Cached click listeners and a contractor-name callback are
 * re-pointed at the current view model and post Event objects on its errorMessage, closeEvent and
 * creationResult.
 */
package app.binding2

import android.app.DatePickerDialog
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
import app.base.Event
import app.base.ValueCallback
import app.dialogs.DateSetListener
import app.format.BindingAdapters
import app.invoice.PurchaseInvoiceCreationViewModel
import app.invoice.PurchaseInvoiceFormState
import purchase.invoice.ContractorSelection
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Slot 0 is the root layout, slots 1 to 6 are the tagged views passed up here, and slots 7 to 9
 * are the views found by id through sViewsWithIds.
 */
class DialogPurchaseInvoiceCreationBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DialogPurchaseInvoiceCreationBinding(
    component,
    view,
    os[6] as TextView,
    os[5] as Button,
    os[2] as TextInputEditText,
    os[1] as TextInputEditText,
    os[4] as EditText,
    os[3] as TextInputLayout
) {
    /**
     * mapBindings fills ten slots from the view tree before the primary constructor casts them, so
     * a layout whose views have other types throws ClassCastException.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds)
    )

    /**
     * Cached callback objects. executeBindings creates each one once and afterwards only swaps its
     * mViewModel, so the same instance stays attached across rebinds.
     */
    var mInnResolver: ContractorInnResolver? = null
    var mOldViewModelDateClickListener: DatePickClickListener? = null
    var mOldViewModelDismissClickListener: DismissClickListener? = null
    var mOldViewModelContractClickListener: ContractorSelectClickListener? = null

    // Writes the typed document number back into the form state
    val mCredentialsViewModelNumberAndroidxDatabindingAdaptersTextViewBindingAdapterTextAttrChanged: InverseBindingListener =
        InverseBindingListener {
            val newNumberValue = TextViewBindingAdapter.getTextString(passwordInput)
            val credentialsViewModel: PurchaseInvoiceCreationViewModel? = credentials
            // With no view model or form data bound, the typed number is dropped.
            credentialsViewModel?.formData?.setNumber(newNumberValue)
        }

    // Writes the typed title back into the form state
    val mCredentialsViewModelTitleAndroidxDatabindingAdaptersTextViewBindingAdapterTextAttrChanged: InverseBindingListener =
        InverseBindingListener {
            val newTitleValue = TextViewBindingAdapter.getTextString(notesInput)
            val credentialsViewModel: PurchaseInvoiceCreationViewModel? = credentials
            // With no view model or form data bound, the typed title is dropped.
            credentialsViewModel?.formData?.setTitle(newTitleValue)
        }

    /**
     * All bits set until init calls invalidateAll. Bits: 0x1 form state changed as a whole (field
     * 0), 0x2 view model set, 0x4, 0x8, 0x10, 0x20 and 0x40 for form-state field ids 185, 183,
     * 130, 128 and 68, and 0x80 full invalidate.
     */
    var dirtyFlags: Long = -1L

    init {
        titleView.setTag(null)
        submitButton.setTag(null)
        loginInput.setTag(null)
        passwordInput.setTag(null)
        notesInput.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        passwordLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * ORing 0x2 makes the next pass reread every value taken from the model and re-point the
     * listeners; observers of variable 617 are notified before the rebind is requested.
     */
    override fun setCredentials(credentials: PurchaseInvoiceCreationViewModel?) {
        this.credentials = credentials
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Snapshot and clear under the lock, so bits set while views are being written are kept
        // for the next pass.
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val activityViewModel = credentials
        var credentialsFormDataValid = false
        var innResolver: ContractorInnResolver? = null
        var activityViewModelErrorsGetValue: List<*>? = null
        var credentialsFormDataTitle: String? = null
        var credentialsFormDataNumber: String? = null
        var stringValueFormDateTime: String? = null
        var dateClickListener: DatePickClickListener? = null
        var dismissClickListener: DismissClickListener? = null
        var contractorClickListener: ContractorSelectClickListener? = null
        // Every defined bit is inside 0xff, so this block runs on any pass with pending flags and
        // re-registers the form state in local slot 0 each time; with no view model, null is
        // registered and the old form state is no longer observed.
        if ((flags and 0xffL) != 0L) {
            // 0x93 = 0x80 | 0x10 | 0x2 | 0x1, so field 130 (bit 0x10) refreshes the resolver and
            // error list while field 128 (bit 0x20) does not.
            val dropdownFlags = flags and 0x93L
            if (dropdownFlags != 0L && activityViewModel != null) {
                innResolver = mInnResolver
                if (innResolver == null) {
                    innResolver = ContractorInnResolver()
                    mInnResolver = innResolver
                }
                innResolver.mViewModel = activityViewModel
            }
            val activityViewModelGetFormData = activityViewModel?.formData
            updateRegistration(0, activityViewModelGetFormData)
            // valid defaults to false, so a 0xc3 pass with no view model disables the submit
            // button.
            if ((flags and 0xc3L) != 0L && activityViewModelGetFormData != null) {
                credentialsFormDataValid = activityViewModelGetFormData.valid
            }
            activityViewModelErrorsGetValue =
                if (dropdownFlags != 0L && activityViewModelGetFormData != null) activityViewModelGetFormData.errors else null
            credentialsFormDataTitle =
                if ((flags and 0xa3L) != 0L && activityViewModelGetFormData != null) activityViewModelGetFormData.title else null
            credentialsFormDataNumber =
                if ((flags and 0x87L) != 0L && activityViewModelGetFormData != null) activityViewModelGetFormData.number else null
            if ((flags and 0x8bL) != 0L) {
                // Missing form data falls back to 0L, which is still converted and shown in
                // loginInput.
                val credentialsFormDataCreatedAt = activityViewModelGetFormData?.createdAt ?: 0L
                stringValueFormDateTime = DateUtils.convertLongToTime(credentialsFormDataCreatedAt)
            }
            // With no view model the three listeners stay null, and the 0x82 block below detaches
            // any earlier ones.
            if ((flags and 0x82L) != 0L && activityViewModel != null) {
                dateClickListener = mOldViewModelDateClickListener
                if (dateClickListener == null) {
                    dateClickListener = DatePickClickListener()
                    mOldViewModelDateClickListener = dateClickListener
                }
                dateClickListener.mViewModel = activityViewModel
                dismissClickListener = mOldViewModelDismissClickListener
                if (dismissClickListener == null) {
                    dismissClickListener = DismissClickListener()
                    mOldViewModelDismissClickListener = dismissClickListener
                }
                dismissClickListener.mViewModel = activityViewModel
                contractorClickListener = mOldViewModelContractClickListener
                if (contractorClickListener == null) {
                    contractorClickListener = ContractorSelectClickListener()
                    mOldViewModelContractClickListener = contractorClickListener
                }
                contractorClickListener.mViewModel = activityViewModel
            }
        }
        // Example: after setCredentials the flags are 0x2, which matches 0x82, 0xc3, 0x8b, 0x87,
        // 0xa3 and 0x93 but not 0x80, so every value and listener is rewritten while the text
        // watchers stay as attached.
        if ((flags and 0x82L) != 0L) {
            titleView.setOnClickListener(dismissClickListener)
            submitButton.setOnClickListener(contractorClickListener)
            loginInput.setOnClickListener(dateClickListener)
        }
        if ((flags and 0xc3L) != 0L) {
            submitButton.setEnabled(credentialsFormDataValid)
        }
        if ((flags and 0x8bL) != 0L) {
            TextViewBindingAdapter.setText(loginInput, stringValueFormDateTime)
        }
        if ((flags and 0x87L) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, credentialsFormDataNumber)
        }
        // Text watchers are attached only on a full invalidate. They read credentials each time
        // they fire, so they stay correct after the view model is swapped.
        if ((flags and 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                passwordInput,
                null,
                null,
                null,
                mCredentialsViewModelNumberAndroidxDatabindingAdaptersTextViewBindingAdapterTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                notesInput,
                null,
                null,
                null,
                mCredentialsViewModelTitleAndroidxDatabindingAdaptersTextViewBindingAdapterTextAttrChanged
            )
        }
        // Example: a change to field 128 sets only 0x20, so of all the writes in this method only
        // this title write runs.
        if ((flags and 0xa3L) != 0L) {
            TextViewBindingAdapter.setText(notesInput, credentialsFormDataTitle)
        }
        // The resolver and error list are filled only on passes inside this same mask, and both
        // are null when no view model is bound.
        if ((flags and 0x93L) != 0L) {
            BindingAdapters.bindDropdownItems(
                null,
                innResolver,
                passwordLayout,
                activityViewModelErrorsGetValue
            )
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
            // 0x80 is inside every mask, so a full invalidate rewrites every view, and it is the
            // only flag that attaches the text watchers.
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Only local slot 0, the form state registered in executeBindings, is observed; a different
     * object type fails the cast.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCredentialsFormData(
                `object` as PurchaseInvoiceFormState?,
                fieldId
            )
        }
        return false
    }

    /**
     * Each known field id gets its own dirty bit and returns true so the base class schedules a
     * rebind; other field ids return false and are ignored.
     */
    private fun onChangeCredentialsFormData(
        CredentialsFormData: PurchaseInvoiceFormState?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            185 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            183 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            130 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            128 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            68 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 617 is accepted; a non-null value of another type fails the cast.
        return if (617 == variableId) {
            setCredentials(variable as PurchaseInvoiceCreationViewModel?)
            true
        } else {
            false
        }
    }

    // Reports an error when the chosen contractor has no INN
    class ContractorInnResolver : ValueCallback<Any> {
        var mViewModel: PurchaseInvoiceCreationViewModel? = null

        /**
         * A null value does nothing; otherwise it is cast to String and compared with each
         * contractor's shortName. Both no match and a match with a null inn post the error, so an
         * unknown name is reported the same way.
         */
        override fun onValue(value: Any?) {
            // executeBindings sets mViewModel before passing the resolver on; an onValue call
            // before that throws here.
            val viewModel = mViewModel!!
            if (value != null) {
                val name = value as String
                val contractors = viewModel.contractors
                val entity = contractors?.firstOrNull { it.info.shortName == name }
                val inn: String? = entity?.info?.inn
                if (inn == null) {
                    viewModel.errorMessage.postValue(
                        Event(viewModel.context.getString(R.string.error_empty_contractor_inn))
                    )
                }
            }
        }
    }

    class DatePickClickListener : View.OnClickListener {
        var mViewModel: PurchaseInvoiceCreationViewModel? = null

        /**
         * Opens a date picker preset to the view model's year, month and dayOfMonth; the chosen
         * date goes to a DateSetListener built with this view model.
         */
        override fun onClick(view: View) {
            val viewModel = mViewModel!!
            val dateSetListener = DateSetListener(viewModel, 2)
            DatePickerDialog(
                view.context,
                dateSetListener,
                viewModel.year,
                viewModel.month,
                viewModel.dayOfMonth
            ).show()
        }
    }

    class DismissClickListener : View.OnClickListener {
        var mViewModel: PurchaseInvoiceCreationViewModel? = null

        /**
         * Only posts Event(false) on closeEvent; the view itself is not touched here.
         */
        override fun onClick(view: View) {
            val viewModel = mViewModel!!
            viewModel.closeEvent.postValue(Event(false))
        }
    }

    class ContractorSelectClickListener : View.OnClickListener {
        var mViewModel: PurchaseInvoiceCreationViewModel? = null

        /**
         * Attached to submitButton, which the binding enables only while formData.valid is true.
         * The contractor is the first whose shortName equals formData.title. If nothing matches,
         * or there is no list, it is null, and the selection is still posted with number,
         * createdAt and isCreate.
         */
        override fun onClick(view: View) {
            val viewModel = mViewModel!!
            val contractors = viewModel.contractors
            val formData = viewModel.formData
            var contractor: Contractor? = null
            if (contractors != null) {
                val entity = contractors.firstOrNull { it.info.shortName == formData.title }
                if (entity != null) {
                    contractor = entity.info
                }
            }
            viewModel.creationResult.postValue(
                Event(ContractorSelection(formData.number, formData.createdAt, contractor, viewModel.isCreate))
            )
        }
    }

    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray? = SparseIntArray().also {
            it.put(R.id.text_title, 7)
            it.put(R.id.text_input_document_number, 8)
            it.put(R.id.text_input_document_date, 9)
        }
    }
}
