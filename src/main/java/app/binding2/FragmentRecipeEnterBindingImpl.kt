/*
 * Binds a recipe entry form to a RecipeEnterViewModel and its RecipeEnterFormState. Setting the
 * view model raises bit 2. Each pass of executeBindings registers the form state in observation
 * slot 0, so its property changes come back through onFieldChange as one dirty bit per property,
 * and only the views tied to those bits are rewritten. User edits to the checkboxes and three of
 * the text inputs flow back through InverseBindingListeners, which write the form state and re-run
 * its validity check. The two click listeners open a date picker and, on save, validate the
 * privilege percent, fill the receipt item's industry requisites, and start SaveRecipeAction.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel.Companion as DatePickerDialogs
import app.base.Event
import app.format.BindingAdapters
import app.recipe.RecipeEnterFormState
import app.recipe.RecipeEnterViewModel
import app.recipe.RegistrationDateUpdater
import app.recipe.SaveRecipeAction
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The os array holds the mapped views by slot. Slot 0 is the root ScrollView, and slots 10 to 12
 * come from viewsWithIds.
 */
class FragmentRecipeEnterBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentRecipeEnterBinding(
    component, view,
    os[9] as Button?,
    os[5] as CheckBox?,
    os[6] as CheckBox?,
    os[1] as TextInputEditText?,
    os[8] as TextInputEditText?,
    os[2] as TextInputEditText?,
    os[4] as TextInputEditText?,
    os[11] as TextInputLayout?,
    os[7] as TextInputLayout?,
    os[12] as TextInputLayout?,
    os[3] as TextInputLayout?,
    os[10] as TextView?,
) {
    /**
     * Maps all 13 view slots from the inflated layout before running the private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, null, viewsWithIds)
    )

    /**
     * Writes the first checkbox state into requireBarcode and notifies 394, which onFieldChange
     * turns into bit 32. The inequality check stops a loop: when executeBindings sets the checkbox
     * to the stored value, the listener fires but finds nothing to write.
     */
    val checkedBoxListener = object : InverseBindingListener {
        override fun onChange() {
            val value = firstCheckBox.isChecked()
            val reference = mViewModel
            if (reference != null) {
                val formState = reference.formState
                if (formState != null && formState.requireBarcode != value) {
                    formState.requireBarcode = value
                    formState.notifyPropertyChanged(394)
                    formState.updateValid()
                }
            }
        }
    }
    /**
     * Same pattern for the second checkbox: it writes editable and notifies 467, which
     * onFieldChange turns into bit 128.
     */
    val secondCheckBoxListener = object : InverseBindingListener {
        override fun onChange() {
            val value = secondCheckBox.isChecked()
            val reference = mViewModel
            if (reference != null) {
                val formState = reference.formState
                if (formState != null && formState.editable != value) {
                    formState.editable = value
                    formState.notifyPropertyChanged(467)
                    formState.updateValid()
                }
            }
        }
    }
    /**
     * Writes firstInput's text into name and notifies 448 (bit 4), then recomputes validity.
     */
    val firstTextListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(firstInput)
            val reference = mViewModel
            if (reference != null) {
                val formState = reference.formState
                if (formState != null && formState.name != value) {
                    formState.name = value
                    formState.notifyPropertyChanged(448)
                    formState.updateValid()
                }
            }
        }
    }
    /**
     * Writes secondInput's text into barcode and notifies 391 (bit 512). The save listener later
     * reads barcode as the privilege percent.
     */
    val secondTextListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(secondInput)
            val reference = mViewModel
            if (reference != null) {
                val formState = reference.formState
                if (formState != null && formState.barcode != value) {
                    formState.barcode = value
                    formState.notifyPropertyChanged(391)
                    formState.updateValid()
                }
            }
        }
    }
    /**
     * Writes fourthInput's text into price and notifies 450 (bit 16). thirdInput has no text
     * listener, because its value comes from the date picker.
     */
    val thirdTextListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(fourthInput)
            val reference = mViewModel
            if (reference != null) {
                val formState = reference.formState
                if (formState != null && formState.price != value) {
                    formState.price = value
                    formState.notifyPropertyChanged(450)
                    formState.updateValid()
                }
            }
        }
    }
    /**
     * Both click listeners are created on first need in executeBindings and then reused. Each pass
     * points their mValue at the current view model.
     */
    var openDialogListener: OpenDialogClickListener? = null
    var applyPrivilegeListener: ApplyPrivilegeClickListener? = null
    /**
     * Starts with every bit set, until invalidateAll in init replaces it with the full rebind bit
     * 2048.
     */
    var mDirtyFlags = -1L

    /**
     * Clears the view tags that mapBindings used to find the views, then schedules the first full
     * bind.
     */
    init {
        saveButton.setTag(null)
        firstCheckBox.setTag(null)
        secondCheckBox.setTag(null)
        firstInput.setTag(null)
        secondInput.setTag(null)
        thirdInput.setTag(null)
        fourthInput.setTag(null)
        (os[0] as ScrollView).setTag(null)
        secondInputLayout.setTag(null)
        fourthInputLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bit 1 marks a whole form state change, bit 2 a new view model, bits 4 to 1024 single form
     * state properties, and bit 2048 a full rebind. Every view mask includes 2048 and 2, and every
     * form state mask also includes 1.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var startValue: String? = null
        var colorValue = 0
        var commentValue: String? = null
        var commentGetEmpty = false
        var booleanValue: Boolean
        var stateEnabled = false
        var booleanValue1: Boolean
        var singleLongList: ApplyPrivilegeClickListener? = null
        var state = false
        var colorValue2 = 0
        var singleLongList1: OpenDialogClickListener? = null
        var state1 = false
        var objects3 = 0
        var subtractResult5 = 0
        var mTotal4: String? = null
        var barcodeValue: String? = null
        var priceValue: String? = null
        // 4095 covers all twelve bits, so any pending change enters the computation block.
        if ((dirtyFlags and 4095L) != 0L) {
            // Only a new view model or a full rebind re-points the listeners and re-reads the
            // receipt item.
            val nonZeroField: ReceiptItem? = if ((dirtyFlags and 2050L) != 0L) {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    singleLongList1 =
                        openDialogListener ?: (OpenDialogClickListener().also {
                            openDialogListener = it
                        })
                    singleLongList1.mValue = currentViewModel
                    singleLongList =
                        applyPrivilegeListener ?: (ApplyPrivilegeClickListener().also {
                            applyPrivilegeListener = it
                        })
                    singleLongList.mValue = currentViewModel
                }
                currentViewModel?.receiptItem
            } else {
                null
            }
            if ((dirtyFlags and 2050L) != 0L) {
                // A receipt item of mark type PRESCRIPTION_DRUG shows fourthInputLayout. A null
                // view model or item gives false, so the layout becomes GONE.
                val boolResult2 =
                    (nonZeroField?.markType == MarkType.PRESCRIPTION_DRUG)
                dirtyFlags = if (boolResult2) dirtyFlags or 524288L else dirtyFlags or 262144L
                objects3 = if (boolResult2) View.VISIBLE else View.GONE
            }
            val formState = viewModel?.formState
            // This runs on every pass, so a form state replaced on a new view model takes over
            // observation slot 0 from the old one.
            updateRegistration(0, formState)
            // Bit 8 rewrites thirdInput with selectedId converted to text by DateUtils.
            if ((dirtyFlags and 2059L) != 0L) {
                val mStartTime3 = formState?.selectedId
                mTotal4 = DateUtils.convertLongToTime(mStartTime3)
            }
            if ((dirtyFlags and 3075L) != 0L) {
                // A missing form state counts as not valid, so the save button is disabled.
                state = formState?.valid ?: false
            }
            if ((dirtyFlags and 2083L) != 0L) {
                // requireBarcode both checks the first checkbox and shows secondInputLayout, where
                // the percent is entered.
                state1 = formState?.requireBarcode ?: false
                if ((dirtyFlags and 2083L) != 0L) {
                    dirtyFlags = if (state1) dirtyFlags or 32768L else dirtyFlags or 16384L
                }
                colorValue = if (state1) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 2307L) != 0L) {
                commentValue = formState?.comment ?: null
                // For example, comment "x" gives isEmpty false, negated to true, which enables the
                // error. Comment "" gives true, negated to false, which hides it.
                commentGetEmpty = commentValue?.isEmpty() ?: false
                commentGetEmpty = !commentGetEmpty
            }
            if ((dirtyFlags and 2115L) != 0L) {
                booleanValue = formState?.requireName ?: false
                if ((dirtyFlags and 2115L) != 0L) {
                    dirtyFlags = if (booleanValue) dirtyFlags or 139264L else dirtyFlags or 69632L
                }
                // requireName true shows the first checkbox and hides the second. False does the
                // reverse, so exactly one of the two checkboxes is visible.
                colorValue2 = if (booleanValue) View.VISIBLE else View.GONE
                subtractResult5 = if (booleanValue) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 2179L) != 0L) {
                booleanValue1 = formState?.editable ?: false
                // editable feeds the second checkbox's checked state.
                stateEnabled = booleanValue1
            }
            if ((dirtyFlags and 2067L) != 0L) {
                priceValue = formState?.price ?: null
            }
            if ((dirtyFlags and 2055L) != 0L) {
                startValue = formState?.name ?: null
            }
            if ((dirtyFlags and 2563L) != 0L) {
                barcodeValue = formState?.barcode
            }
        }
        // View writes happen only after every value has been computed, each guarded by the same
        // mask that computed it.
        if ((dirtyFlags and 3075L) != 0L) {
            saveButton.setEnabled(state)
        }
        // Without a view model both listener locals stay null, so the save button and thirdInput
        // get a null click listener.
        if ((dirtyFlags and 2050L) != 0L) {
            saveButton.setOnClickListener(singleLongList)
            thirdInput.setOnClickListener(singleLongList1)
            fourthInputLayout.setVisibility(objects3)
        }
        if ((dirtyFlags and 2083L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, state1)
            secondInputLayout.setVisibility(colorValue)
        }
        if ((dirtyFlags and 2115L) != 0L) {
            firstCheckBox.setVisibility(colorValue2)
            secondCheckBox.setVisibility(subtractResult5)
        }
        // The inverse listeners are attached only on a full rebind (bit 2048), not on every
        // property change.
        if ((dirtyFlags and 2048L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(
                firstCheckBox,
                null,
                checkedBoxListener
            )
            CompoundButtonBindingAdapter.setListeners(
                secondCheckBox,
                null,
                secondCheckBoxListener
            )
            TextViewBindingAdapter.setTextWatcher(
                firstInput,
                null,
                null,
                null,
                firstTextListener
            )
            TextViewBindingAdapter.setTextWatcher(
                secondInput,
                null,
                null,
                null,
                secondTextListener
            )
            TextViewBindingAdapter.setTextWatcher(
                fourthInput,
                null,
                null,
                null,
                thirdTextListener
            )
        }
        if ((dirtyFlags and 2179L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, stateEnabled)
        }
        if ((dirtyFlags and 2055L) != 0L) {
            TextViewBindingAdapter.setText(firstInput, startValue)
        }
        if ((dirtyFlags and 2563L) != 0L) {
            TextViewBindingAdapter.setText(secondInput, barcodeValue)
        }
        if ((dirtyFlags and 2059L) != 0L) {
            TextViewBindingAdapter.setText(thirdInput, mTotal4)
        }
        if ((dirtyFlags and 2067L) != 0L) {
            TextViewBindingAdapter.setText(fourthInput, priceValue)
        }
        // The comment text drives both the error flag and the error text of secondInputLayout.
        if ((dirtyFlags and 2307L) != 0L) {
            secondInputLayout.setErrorEnabled(commentGetEmpty)
            BindingAdapters.bindErrorText(
                secondInputLayout,
                commentValue
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Setting only bit 2048 is enough for a full pass, because every mask in executeBindings
     * contains it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    // Sets the dirty bit that belongs to the changed property of the form state
    public override fun onFieldChange(index: Int, newInstance: Any?, fieldId: Int): Boolean {
        // Only the form state is registered, in slot 0. Other indexes are reported as unhandled.
        if (index != 0) {
            return false
        }
        val formState = newInstance as RecipeEnterFormState?
        when (fieldId) {
            // Field id 0 means the whole object changed. It sets bit 1, which every form state
            // mask includes, so all form values are re-read.
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            448 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            449 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            450 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            394 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            111 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            467 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            205 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            391 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            482 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024L
            }
            else -> return false
        }
        return true
    }

    // 617 is the id of the view model variable
    override fun setVariable(variable: Int, value: Any?): Boolean {
        // Raises bit 2, then notifies observers of the binding itself and schedules the pass.
        if (617 == variable) {
            mViewModel = value as RecipeEnterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * mValue is assigned in executeBindings before the listener is attached. The picker reports
     * its result through a RegistrationDateUpdater built on the view model.
     */
    class OpenDialogClickListener : View.OnClickListener {
        var mValue: RecipeEnterViewModel? = null

        override fun onClick(view: View) {
            val viewModel = mValue!!
            DatePickerDialogs.showDatePicker(view.context, null, RegistrationDateUpdater(viewModel))
        }
    }

    /**
     * Attached to the save button. mValue is the view model assigned in executeBindings.
     */
    class ApplyPrivilegeClickListener : View.OnClickListener {
        var mValue: RecipeEnterViewModel? = null

        // Validates the privilege percent and stores the recipe data in the industry requisites
        override fun onClick(view: View) {
            val formState = mValue!!.formState!!
            val context = mValue!!.context
            // For example, a barcode of " 15 " trims to 15 and passes. "150" or "abc" puts the
            // field_not_correct text into comment and notifies 205 (bit 256), which shows the
            // error, and nothing is saved. An empty barcode skips the check.
            if (formState.barcode.length > 0) {
                val salePercent = formState.barcode.trim { it <= ' ' }.toBigDecimalOrNull()
                if (salePercent == null || salePercent.compareTo(BigDecimal.ZERO) < 0 || salePercent.compareTo(
                        BigDecimal(
                            100
                        )
                    ) > 0
                ) {
                    val errorMessage = context.getString(R.string.field_not_correct)
                    formState.comment = errorMessage
                    formState.notifyPropertyChanged(205)
                    return
                }
            }
            // Clearing the comment and notifying 205 hides any earlier error, because an empty
            // comment disables it.
            formState.comment = ""
            formState.notifyPropertyChanged(205)
            var salePercent: BigDecimal = BigDecimal.ZERO
            val registrationDate = try {
                // selectedId is treated as epoch milliseconds. A null selectedId leaves the
                // registration date null.
                if (formState.selectedId == null) null else Date(formState.selectedId!!)
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
            // The percent is parsed again after trimming. An empty field leaves it at zero.
            if (formState.requireBarcode) {
                salePercent = formState.barcode.trim { it <= ' ' }.toBigDecimalOrNull() ?: BigDecimal.ZERO
                // Only when requireBarcode is set is the price recomputed from origPrice and the
                // percent through MathUtils. Otherwise the price stays as it is and the saved
                // percent stays zero.
                mValue!!.receiptItem!!.price = MathUtils.multiply(
                    mValue!!.receiptItem!!.origPrice,
                    MathUtils.subtract(
                        BigDecimal.ONE, MathUtils.movePoint(salePercent, 2)
                    )
                )
            }
            // With no requisites yet, one is created. For PRESCRIPTION_DRUG it carries the price
            // field as code, the name field as number, the date and the percent. For any other
            // mark type it carries only the number and the date. The new list is then shared with
            // the receipt item.
            if (mValue!!.industryRequisites == null || mValue!!.industryRequisites!!.isEmpty()) {
                if (mValue!!.receiptItem!!.markType == MarkType.PRESCRIPTION_DRUG) {
                    val code = formState.price
                    val number = formState.name
                    mValue!!.industryRequisites = listOf(
                        IndustryRequisite(
                            "14.12.2018", "020", "1556", "", code, number,
                            registrationDate, salePercent
                        )
                    )
                } else {
                    val number = formState.name
                    mValue!!.industryRequisites = listOf(
                        IndustryRequisite(
                            "21.11.2023", "030", "1944", "",
                            recipeNumber = number,
                            recipeRegistrationDate = registrationDate
                        )
                    )
                }
                mValue!!.receiptItem!!.industryRequisites = mValue!!.industryRequisites
            } else {
                // With existing requisites, the first entry of the receipt item's list is updated
                // in place with series, number, date and percent.
                mValue!!.receiptItem!!.industryRequisites?.firstOrNull()?.recipeSeries =
                    formState.price
                mValue!!.receiptItem!!.industryRequisites?.firstOrNull()?.recipeNumber =
                    formState.name
                mValue!!.receiptItem!!.industryRequisites?.firstOrNull()?.recipeRegistrationDate =
                    registrationDate
                mValue!!.receiptItem!!.industryRequisites?.firstOrNull()?.recipePrivilegePercent =
                    salePercent
            }
            // The recipe flags are set only when the first requisite of the view model's list has
            // both a number and a registration date.
            if (mValue!!.industryRequisites?.firstOrNull()?.recipeNumber != null && mValue!!.industryRequisites?.firstOrNull()?.recipeRegistrationDate != null) {
                if (mValue!!.receiptItem!!.markType == MarkType.PRESCRIPTION_DRUG) {
                    if (mValue!!.industryRequisites?.firstOrNull() != null) {
                        // A prescription drug counts as having a recipe only when the form is not
                        // editable and a series is present.
                        mValue!!.industryRequisites?.firstOrNull()?.hasRecipe =
                            !formState.editable && mValue!!.industryRequisites?.firstOrNull()?.recipeSeries != null
                    }
                } else {
                    // Any other mark type gets opposite flags: hasRecipe when not editable,
                    // hasRequirement when editable.
                    mValue!!.industryRequisites?.firstOrNull()?.hasRecipe = !formState.editable
                    mValue!!.industryRequisites?.firstOrNull()?.hasRequirement =
                        formState.editable
                }
            }
            // The save runs on the IO dispatcher inside viewModelScope. The saveResult event is
            // posted right after the launch returns, without waiting for the save to finish.
            mValue!!.viewModelScope.launch(Dispatchers.IO) { SaveRecipeAction(mValue!!)() }
            mValue!!.saveResult.postValue(Event(Any()))
        }
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            put(R.id.text_view_recipe_name, 10)
            put(R.id.text_input_recipe_number, 11)
            put(R.id.text_input_recipe_registration_date, 12)
        }
    }
}
