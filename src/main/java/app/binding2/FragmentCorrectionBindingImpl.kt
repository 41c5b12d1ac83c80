/*
 * Binds a correction form to a CorrectionViewModel and its CorrectionFormState. The form has five
 * text inputs, error texts on four of its five TextInputLayouts, two dropdowns and a save button.
 * setViewModel and onChangeFormState only set bits in mDirtyFlags; executeBindings takes and
 * clears them under the lock and writes just the views whose masks match. Edits flow back through
 * two InverseBindingListeners (fiscal sign, KKT number) and two ValueCallbacks (VAT, reason).
 * SaveClickListener checks the form, writes field_empty_error into the error fields of missing
 * values, and only when every check passes starts continueCorrection in the view model's scope.
 */
package app.binding2

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.base.ValueCallback
import app.correction.continueCorrection
import kotlinx.coroutines.launch
import app.correction.CorrectionFormState
import app.database.migrations.ProviderHelper
import app.dialogs.DateSetListener
import app.format.BindingAdapters

/**
 * Slots from mapBindings: slot 0 is the root ScrollView, and slots 1 to 11 are cast to the five
 * inputs, the save button and the five layouts in the order the base constructor takes them.
 */
class FragmentCorrectionBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentCorrectionBinding(
    component,
    view,
    bindings[4] as TextInputEditText,
    bindings[2] as TextInputEditText,
    bindings[10] as TextInputEditText,
    bindings[6] as TextInputEditText,
    bindings[8] as TextInputEditText,
    bindings[11] as Button,
    bindings[9] as TextInputLayout,
    bindings[1] as TextInputLayout,
    bindings[3] as TextInputLayout,
    bindings[5] as TextInputLayout,
    bindings[7] as TextInputLayout
) {

    /**
     * Uses 12 slots with no include layouts and no id map, so every bound view is located by its
     * binding tag.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, ViewDataBinding.mapBindings(component, view, 12, null, null))

    /**
     * The text listeners are created eagerly. The click listeners and callbacks below are created
     * by executeBindings on first need, then reused with their viewModel repointed on each rebind.
     */
    val numberTextListener: NumberTextListener = NumberTextListener()
    val secondTextListener: SecondTextListener = SecondTextListener()
    var dateListener: DatePickerClickListener? = null
    var saveListener: SaveClickListener? = null
    var numberCallback2: NumberCallback? = null
    var reasonCallback: ReasonCallback? = null
    // each bit marks a group of binding expressions that must be re-evaluated
    var mDirtyFlags: Long = -0x1L

    override fun setViewModel(viewModel: CorrectionViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x2 is in every mask except the watcher-only 0x2000 check, so a new view model
            // re-reads all values and rebinds the listeners and callbacks.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the formState registered by updateRegistration(0, …) in
            // executeBindings.
            0 -> return onChangeFormState(`object` as CorrectionFormState?, fieldId)
        }
        return false
    }

    // fieldId is the BR id of the property that changed
    private fun onChangeFormState(formState: CorrectionFormState?, fieldId: Int): Boolean {
        // Field id 0 (whole object) sets 0x1, which every form-state mask includes; each other id
        // sets one bit. For example, 184 sets 0x20, so mask 0x2023 re-reads receiptDate and
        // refreshes quantityLayout's error. Unlisted ids return false and request nothing.
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            132 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            133 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            131 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            184 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            183 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            186 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            185 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            610 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            503 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            47 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            46 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            else -> return false
        }
        return true
    }

    /**
     * OnClickListener
     */
    class DatePickerClickListener: View.OnClickListener {
        /**
         * Set by executeBindings before this listener is attached to nameInput.
         */
        lateinit var viewModel: CorrectionViewModel

        override fun onClick(view: View) {
            // Opens a DatePickerDialog preset to the view model's year, month and day; the chosen
            // date goes to DateSetListener along with the view model.
            val dateSetListener = DateSetListener(viewModel, 5)
            val datePickerDialog = DatePickerDialog(view.context, dateSetListener, viewModel.year, viewModel.month, viewModel.day)
            datePickerDialog.show()
        }
    }

    /**
     * OnClickListener
     */
    class SaveClickListener: View.OnClickListener {
        lateinit var viewModel: CorrectionViewModel

        /**
         * Runs every check, setting an error text for each missing value, and launches
         * continueCorrection only when all checks pass.
         */
        override fun onClick(view: View) {
            val formState = viewModel.formState
            val context = viewModel.context
            // Under V_1_05 an empty fiscal sign puts the error into fdNumber. The notify of 47
            // sets bit 0x800, so nameLayout shows it; other versions accept an empty fiscal sign.
            val fiscal_sign_len = ProviderHelper.trimmedLength(formState.fiscalSign)
            val ffd_version: FFDVersion = viewModel.ffdVersion
            var isValid = true
            if (fiscal_sign_len == 0) {
                if (ffd_version == FFDVersion.V_1_05) {
                    formState.fdNumber = context.getString(R.string.field_empty_error)
                    formState.notifyPropertyChanged(47)
                    isValid = false
                }
            }
            // A missing originalReceiptId marks receiptDate; 184 sets bit 0x20, so quantityLayout
            // shows it.
            if (formState.originalReceiptId == null) {
                formState.receiptDate = context.getString(R.string.field_empty_error)
                formState.notifyPropertyChanged(184)
                isValid = false
            }
            // Under V_1_2 the KKT number is required unless reason equals BY_INDEPENDENT's
            // description; under any other version it is always required. A missing one sets
            // fnNumber (186 → 0x80, discountLayout) and returns at once. For example, V_1_05 with
            // a blank fiscal sign, null receipt id and blank KKT number shows all three errors and
            // launches nothing.
            if (ffd_version == FFDVersion.V_1_2) {
                if (formState.reason != CorrectionReason.BY_INDEPENDENT.description) {
                    if (ProviderHelper.trimmedLength(formState.kktRegNumber) == 0) {
                        formState.fnNumber = context.getString(R.string.field_empty_error)
                        formState.notifyPropertyChanged(186)
                        return
                    }
                }
            } else {
                if (ProviderHelper.trimmedLength(formState.kktRegNumber) == 0) {
                    formState.fnNumber = context.getString(R.string.field_empty_error)
                    formState.notifyPropertyChanged(186)
                    return
                }
            }
            // Reached only when the KKT check passed; isValid then reflects the first two checks.
            if (isValid) {
                // Launched in viewModelScope, so the work is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { viewModel.continueCorrection() }
            }
        }
    }

    inner class NumberTextListener: InverseBindingListener {
        override fun onChange() {
            // Typing into quantityInput clears the fdNumber error (47 → bit 0x800 → nameLayout)
            // and then stores fiscalSign (46 → bit 0x1000). TextViewBindingAdapter.setText leaves
            // unchanged text alone, so the echo back into quantityInput does not loop.
            val value = TextViewBindingAdapter.getTextString(quantityInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.fdNumber = ""
                    formState.notifyPropertyChanged(47)
                    formState.fiscalSign = value
                    formState.notifyPropertyChanged(46)
                }
            }
        }
    }

    inner class SecondTextListener: InverseBindingListener {
        override fun onChange() {
            // Same pattern for discountInput: it clears the fnNumber error (186) and then stores
            // kktRegNumber (185 → bit 0x100, re-applied to discountInput).
            val value = TextViewBindingAdapter.getTextString(discountInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.fnNumber = ""
                    formState.notifyPropertyChanged(186)
                    formState.kktRegNumber = value
                    formState.notifyPropertyChanged(185)
                }
            }

        }
    }

    class NumberCallback: ValueCallback<Any> {
        lateinit var viewModel: CorrectionViewModel

        /**
         * Receives the picked VAT entry; a null value is ignored and a non-String value fails the
         * cast. Notifying 503 sets bit 0x400, which writes vat into reasonInput.
         */
        override fun onValue(value: Any?) {
            if (value != null) {
                val formState = viewModel.formState
                formState.vat = value as String
                formState.notifyPropertyChanged(503)
            }
        }
    }

    class ReasonCallback: ValueCallback<Any> {
        lateinit var viewModel: CorrectionViewModel

        /**
         * Picking a reason first clears the receiptNumber error (132 → 0x4 → priceLayout), then
         * stores reason (131 → 0x10 → priceInput text).
         */
        override fun onValue(value: Any?) {
            if (value != null) {
                val formState = viewModel.formState
                formState.receiptNumber = ""
                formState.notifyPropertyChanged(132)
                formState.reason = value as String
                formState.notifyPropertyChanged(131)
            }
        }
    }

    override fun executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // being written sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // This local holds the view model itself; its formState is read further down.
        val viewModelFormState = viewModel
        // These defaults survive when the view model or formState is null or a value's bit is
        // clear; a view is written only when its own mask matches.
        var viewModelStatusTypeDrawableButtonOrangeViewModelDrawableButtonViewModelDrawableButtonRedViewModelDrawableButtonGreenViewModelDrawableButton: Drawable? = null
        var viewModelFormStateVatDescriptions: List<String>? = null
        var viewModelDatePickerClickListener: DatePickerClickListener? = null
        var viewModelSaveClickListener: SaveClickListener? = null
        var viewModelNumberCallback: NumberCallback? = null
        var viewModelReasonCallback: ReasonCallback? = null
        var viewModelFormStateReasonDescriptions: List<String>? = null
        var viewModelFormStateReceiptNumber: String? = null
        var viewModelFFDVersion = false
        var viewModelFormStateReceiptDate: String? = null
        var viewModelFormStateFnNumber: String? = null
        var viewModelFormStateFdNumber: String? = null
        var viewModelFormStateFiscalSign: String? = null
        var viewModelFormStateKktRegNumber: String? = null
        var viewModelFormStateVat: String? = null
        var viewModelReceiptDate: String? = null
        var viewModelFormStateReason: String? = null
        var receiptDateIsEmptyViewModelFormStateReceiptDateIsNotEmpty = false
        var receiptNumberIsEmptyViewModelFormStateReceiptNumberIsNotEmpty = false
        var fdNumberIsEmptyViewModelFormStateFdNumberIsNotEmpty = false
        var fnNumberIsEmptyViewModelFormStateFnNumberIsNotEmpty = false
        // 0x3fff spans all fourteen bits from 0x1 to 0x2000, so any pending change enters the read
        // phase.
        if (dirtyFlags and 0x3fffL != 0L) {
            // Listeners, background and version flag are recomputed only for a new view model or a
            // full refresh. With a null view model the locals stay null, which detaches the click
            // listeners below.
            if (dirtyFlags and 0x2002L != 0L) {
                if (viewModelFormState != null) {
                    viewModelDatePickerClickListener =
                        if (dateListener == null) DatePickerClickListener().also {
                            dateListener = it
                        } else dateListener

                    dateListener!!.viewModel = viewModelFormState
                    // The save button background is picked by statusType ordinal in pairs: 0/6
                    // default, 1/7 orange, 2/8 red, 3/9 green, anything else default. For example,
                    // ordinal 8 gives selector_button_red.
                    val viewModelStatusTypeInt = viewModelFormState.statusType.ordinal
                    val viewModelContext = viewModelFormState.context
                    when (viewModelStatusTypeInt) {
                        0,6 -> viewModelStatusTypeDrawableButtonOrangeViewModelDrawableButtonViewModelDrawableButtonRedViewModelDrawableButtonGreenViewModelDrawableButton = ContextCompat.getDrawable(viewModelContext, R.drawable.selector_button)!!
                        1,7 -> viewModelStatusTypeDrawableButtonOrangeViewModelDrawableButtonViewModelDrawableButtonRedViewModelDrawableButtonGreenViewModelDrawableButton = ContextCompat.getDrawable(viewModelContext, R.drawable.selector_button_orange)!!
                        2,8 -> viewModelStatusTypeDrawableButtonOrangeViewModelDrawableButtonViewModelDrawableButtonRedViewModelDrawableButtonGreenViewModelDrawableButton = ContextCompat.getDrawable(viewModelContext, R.drawable.selector_button_red)!!
                        3,9 -> viewModelStatusTypeDrawableButtonOrangeViewModelDrawableButtonViewModelDrawableButtonRedViewModelDrawableButtonGreenViewModelDrawableButton = ContextCompat.getDrawable(viewModelContext, R.drawable.selector_button_green)!!
                        else -> viewModelStatusTypeDrawableButtonOrangeViewModelDrawableButtonViewModelDrawableButtonRedViewModelDrawableButtonGreenViewModelDrawableButton = ContextCompat.getDrawable(viewModelContext, R.drawable.selector_button)!!
                    }

                    viewModelSaveClickListener = if (saveListener == null) (SaveClickListener().also {
                        saveListener = it
                    }) else saveListener
                    saveListener!!.viewModel = viewModelFormState
                    // True only for V_1_05. It makes quantityInput focusable and clickable and
                    // enables nameLayout and reasonLayout.
                    viewModelFFDVersion = viewModelFormState.ffdVersion == FFDVersion.V_1_05
                }
            }
            val formState = viewModelFormState?.formState
            // Observes the current formState as local field 0, so its notifications reach
            // onFieldChange; passing a different or null formState moves or drops that
            // observation.
            updateRegistration(0, formState)
            // Each mask here is one property bit plus 0x1, 0x2 and 0x2000; for example 0x2203 is
            // 0x200 (field 610) + 0x2000 + 0x2 + 0x1.
            if (dirtyFlags and 0x2203L != 0L) {
                viewModelFormStateVatDescriptions = formState?.vatDescriptions
            }
            // The error flag is on unless the text is empty: "" gives false, a message such as
            // field_empty_error gives true, and null also gives true.
            if (dirtyFlags and 0x2023L != 0L) {
                viewModelFormStateReceiptDate = formState?.receiptDate
                receiptDateIsEmptyViewModelFormStateReceiptDateIsNotEmpty =
                    !(viewModelFormStateReceiptDate?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x2007L != 0L) {
                viewModelFormStateReceiptNumber = formState?.receiptNumber
                receiptNumberIsEmptyViewModelFormStateReceiptNumberIsNotEmpty =
                    !(viewModelFormStateReceiptNumber?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x2403L != 0L) {
                viewModelFormStateVat = formState?.vat
            }
            if (dirtyFlags and 0x2103L != 0L) {
                viewModelFormStateKktRegNumber = formState?.kktRegNumber
            }
            if (dirtyFlags and 0x2083L != 0L) {
                viewModelFormStateFnNumber = formState?.fnNumber
                fnNumberIsEmptyViewModelFormStateFnNumberIsNotEmpty =
                    !(viewModelFormStateFnNumber?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x2013L != 0L) {
                viewModelFormStateReason = formState?.reason
            }
            if (dirtyFlags and 0x3003L != 0L) {
                viewModelFormStateFiscalSign = formState?.fiscalSign
            }
            if (dirtyFlags and 0x2803L != 0L) {
                viewModelFormStateFdNumber = formState?.fdNumber
                fdNumberIsEmptyViewModelFormStateFdNumberIsNotEmpty =
                    !(viewModelFormStateFdNumber?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x200bL != 0L) {
                viewModelFormStateReasonDescriptions = formState?.reasonDescriptions
            }
            if (dirtyFlags and 0x2043L != 0L) {
                // originalReceiptId is converted to display text for nameInput; it is passed even
                // when formState is null.
                viewModelReceiptDate = DateUtils.convertLongToTime(formState?.originalReceiptId)
            }
            // Each callback uses the same mask as the dropdown it feeds, so it is rebound whenever
            // that list is.
            if (dirtyFlags and 0x2203L != 0L && viewModelFormState != null) {
                viewModelNumberCallback = if (numberCallback2 == null) NumberCallback().also {
                    numberCallback2 = it
                } else numberCallback2
                numberCallback2!!.viewModel = viewModelFormState
            }
            if (dirtyFlags and 0x200bL != 0L && viewModelFormState != null) {
                viewModelReasonCallback = if (reasonCallback == null) ReasonCallback().also {
                    reasonCallback = it
                } else reasonCallback
                reasonCallback!!.viewModel = viewModelFormState
            }
        }

        // nameInput opens the date picker rather than being typed into; the save button takes its
        // status-based background and the save listener here.
        if (dirtyFlags and 0x2002L != 0L) {
            nameInput.setOnClickListener(viewModelDatePickerClickListener)
            quantityInput.isFocusable = viewModelFFDVersion
            quantityInput.isClickable = viewModelFFDVersion
            ViewBindingAdapter.setBackground(saveButton, viewModelStatusTypeDrawableButtonOrangeViewModelDrawableButtonViewModelDrawableButtonRedViewModelDrawableButtonGreenViewModelDrawableButton)
            saveButton.setOnClickListener(viewModelSaveClickListener)
            nameLayout.isEnabled = viewModelFFDVersion
            reasonLayout.isEnabled = viewModelFFDVersion
        }
        if (dirtyFlags and 0x2043L != 0L) {
            TextViewBindingAdapter.setText(nameInput, viewModelReceiptDate)
        }
        if (dirtyFlags and 0x2013L != 0L) {
            TextViewBindingAdapter.setText(priceInput, viewModelFormStateReason)
        }
        if (dirtyFlags and 0x3003L != 0L) {
            TextViewBindingAdapter.setText(quantityInput, viewModelFormStateFiscalSign)
        }
        // Watchers are attached only on bit 0x2000, which init's invalidateAll sets, so they are
        // not added again on each change.
        if (dirtyFlags and 0x2000L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                quantityInput,
                null,
                null,
                null,
                numberTextListener
            )
            TextViewBindingAdapter.setTextWatcher(
                discountInput,
                null,
                null,
                null,
                secondTextListener
            )
        }
        if (dirtyFlags and 0x2103L != 0L) {
            TextViewBindingAdapter.setText(discountInput, viewModelFormStateKktRegNumber)
        }
        if (dirtyFlags and 0x2403L != 0L) {
            TextViewBindingAdapter.setText(reasonInput, viewModelFormStateVat)
        }
        // Error texts go by these reads: nameLayout shows fdNumber, priceLayout receiptNumber,
        // quantityLayout receiptDate and discountLayout fnNumber.
        if (dirtyFlags and 0x2803L != 0L) {
            nameLayout.isErrorEnabled = fdNumberIsEmptyViewModelFormStateFdNumberIsNotEmpty
            BindingAdapters.bindErrorText(nameLayout, viewModelFormStateFdNumber)
        }
        if (dirtyFlags and 0x2007L != 0L) {
            priceLayout.isErrorEnabled = receiptNumberIsEmptyViewModelFormStateReceiptNumberIsNotEmpty
            BindingAdapters.bindErrorText(priceLayout, viewModelFormStateReceiptNumber)
        }
        if (dirtyFlags and 0x200bL != 0L) {
            // A null list is replaced by an empty one, and the callback is null when there is no
            // view model.
            BindingAdapters.bindDropdownItems(null, viewModelReasonCallback, priceLayout, viewModelFormStateReasonDescriptions ?: emptyList())
        }
        if (dirtyFlags and 0x2023L != 0L) {
            quantityLayout.isErrorEnabled = receiptDateIsEmptyViewModelFormStateReceiptDateIsNotEmpty
            BindingAdapters.bindErrorText(quantityLayout, viewModelFormStateReceiptDate)
        }
        if (dirtyFlags and 0x2083L != 0L) {
            discountLayout.isErrorEnabled = fnNumberIsEmptyViewModelFormStateFnNumberIsNotEmpty
            BindingAdapters.bindErrorText(discountLayout, viewModelFormStateFnNumber)
        }
        if (dirtyFlags and 0x2203L != 0L) {
            BindingAdapters.bindDropdownItems(null, viewModelNumberCallback, reasonLayout, viewModelFormStateVatDescriptions ?: emptyList())
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is waiting for executeBindings.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing because 0x2000 is in every mask and alone forces a full
            // pass.
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var consumed = true
        // Only id 617 is accepted; any other id returns false.
        if (617 == variableId) {
            setViewModel(variable as CorrectionViewModel?)
        } else {
            consumed = false
        }
        return consumed
    }

    /**
     * Kotlin runs initializers in source order, so this block sits last; placed earlier, the -1
     * initializer of mDirtyFlags would overwrite the 0x2000 that invalidateAll sets.
     */
    init {
        // mapBindings has already located these views, so the binding tags on them are cleared.
        this.nameInput.setTag(null)
        this.priceInput.setTag(null)
        this.quantityInput.setTag(null)
        this.discountInput.setTag(null)
        this.reasonInput.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        this.saveButton.setTag(null)
        this.nameLayout.setTag(null)
        this.priceLayout.setTag(null)
        this.quantityLayout.setTag(null)
        this.discountLayout.setTag(null)
        this.reasonLayout.setTag(null)
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(view)
        invalidateAll()
    }
}
