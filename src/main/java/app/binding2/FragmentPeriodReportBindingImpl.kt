/*
 * Binds a PeriodReportViewModel to the period-report form: an interval dropdown, start and end
 * date inputs, a form layout shown or hidden by the period state, and a button hidden while
 * loading. Calling setModel, or a change in the observed loading flag or period state, ORs bits
 * into dirtyFlags. executeBindings later takes and clears those bits, re-reads only the values
 * their masks cover, and pushes them into the views. The nested listeners hold the current view
 * model. Picking a dropdown entry rewrites the period's start, end and enabled fields and raises
 * notifications that re-enter onFieldChange and schedule the next pass.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.BaseViewModel
import app.base.Event
import app.base.ValueCallback
import app.format.BindingAdapters
import app.periodreport.EndDateListener
import app.periodreport.PeriodReportState
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel
import app.periodreport.StartDateListener
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * The private constructor takes the slot array from mapBindings. Slots 6, 3, 1, 4 and 5 go to the
 * base class as the save button, form layout, input layout and the two text inputs. Slot 0 (the
 * root) and slot 2 (periodEdit) are picked out here.
 */
class FragmentPeriodReportBindingImpl private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : FragmentPeriodReportBinding(
    component, view, bindings[6] as Button, bindings[3] as LinearLayout,
    bindings[1] as TextInputLayout, bindings[4] as TextInputEditText, bindings[5] as TextInputEditText
) {

    /**
     * Maps the inflated view tree into a nine-slot array. sViewIds adds the two view ids
     * registered in the companion object, at slots 7 and 8.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewIds))

    /**
     * Bit set of pending work, guarded by synchronized(this). Its starting value of -1 marks every
     * bit dirty until init calls invalidateAll, which replaces it with 0x100, the full-rebind bit.
     * The other bits are 0x1 for the loading flag, 0x2 for the period object, 0x4 for the model,
     * and 0x8 to 0x80 for single period fields, as set in onFieldChange.
     */
    var dirtyFlags = -1L

    val periodEdit: TextInputEditText = bindings[2] as TextInputEditText

    /**
     * Clears the layout tags on each bound view and tags the root. This has to happen before
     * invalidateAll, because invalidateAll schedules the first full bind over these views.
     */
    init {
        saveButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        periodEdit.setTag(null)
        formLayout.setTag(null)
        inputLayout.setTag(null)
        nameInput.setTag(null)
        codeInput.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Stores the model and marks bit 0x4, so the next executeBindings re-wires the listeners and
     * re-reads the loading flag and the period. It then notifies observers of the variable id that
     * setVariable accepts and schedules a rebind.
     */
    override fun setModel(viewModel: PeriodReportViewModel?) {
            mModel = viewModel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        }

    /**
     * Listener objects are created once, cached in these fields, and only re-pointed at the
     * current model on later passes. mToDateListener holds the FromDateClickListener, and
     * mFromDateListener holds the DateIntervalListener.
     */
    var mIntervalClickListener: FragmentPeriodReportBindingImpl.ToDateClickListener? = null
    var mToDateListener: FromDateClickListener? = null

    var mFromDateListener: FragmentPeriodReportBindingImpl.DateIntervalListener? = null

    var mResetListener: FragmentPeriodReportBindingImpl.ResetClickListener? = null

    override fun executeBindings() {
        var flags: Long
        var intervalClickListener: ToDateClickListener? = null
        var toDateListener: FromDateClickListener? = null
        val viewModel: PeriodReportViewModel? = mModel
        var dropDownSelectListener: DateIntervalListener? = null
        var resetListener: ResetClickListener? = null
        var bindingAdaptersDropdownItems: List<String>? = null
        var atLeaVisibility = View.VISIBLE
        var viewModelPeriodEnabledVis = View.VISIBLE
        var viewModelPeriodStartTimeLong: Long = 0
        var codeInputAndroidStringViewModelPeriodStartTime: String? = null
        var viewModelPeriodEndTimeLong: Long = 0
        var nameInputAndroidStringViewModelPeriodEndTime: String? = null

        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }

        // Each mask is the set of bits a value depends on. For example, 0x10e is 0x100 | 0x8 | 0x4
        // | 0x2. So the dropdown listener and items are refreshed on a full rebind, a new model, a
        // new period object, or the period field change that maps to 0x8.
        if ((flags and 0x1ffL) != 0L) {
            if ((flags and 0x10eL) != 0L) {
                if (viewModel != null) {
                    if (mFromDateListener == null) {
                        dropDownSelectListener = DateIntervalListener()
                        mFromDateListener = dropDownSelectListener
                    } else {
                        dropDownSelectListener = mFromDateListener
                    }
                    // The dropdown listener must hold the model before bindDropdownItems hands it
                    // to the view, because onValue dereferences it with !!.
                    dropDownSelectListener!!.value = viewModel
                }
            }
            // Mask 0x104 (full rebind or new model) covers the three click listeners. With a null
            // model they stay null, and the setOnClickListener calls further down then remove
            // click handling from the views.
            if ((flags and 0x104L) != 0L) {
                if (viewModel != null) {
                    if (mIntervalClickListener == null) {
                        intervalClickListener = ToDateClickListener()
                        mIntervalClickListener = intervalClickListener
                    } else {
                        intervalClickListener = mIntervalClickListener
                    }
                    intervalClickListener!!.value = viewModel

                    if (mToDateListener == null) {
                        toDateListener = FromDateClickListener()
                        mToDateListener = toDateListener
                    } else {
                        toDateListener = mToDateListener
                    }
                    toDateListener!!.value = viewModel

                    if (mResetListener == null) {
                        resetListener = ResetClickListener()
                        mResetListener = resetListener
                    } else {
                        resetListener = mResetListener
                    }
                    resetListener!!.value = viewModel
                }
            }
            // Mask 0x105 adds the loading bit 0x1 to the full-rebind and new-model bits.
            if ((flags and 0x105L) != 0L) {
                var viewModelLoading: ObservableBoolean? = null
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // Registers slot 0, so that set() on this ObservableBoolean reaches onFieldChange.
                // Passing null drops the registration held for an earlier model.
                updateRegistration(0, viewModelLoading)
                val loadingValue: Boolean = if (viewModelLoading != null) viewModelLoading.get() else false
                if ((flags and 0x105L) != 0L) {
                    if (loadingValue) {
                        flags = flags or 0x1000L
                    } else {
                        flags = flags or 0x800L
                    }
                }
                // Example: loading true hides the save button with GONE, while loading false or a
                // null model leaves it VISIBLE.
                atLeaVisibility = if (loadingValue) View.GONE else View.VISIBLE
            }
            // Mask 0x1fe is every bit except the loading bit, so a change to the loading flag
            // alone does not re-read the period.
            if ((flags and 0x1feL) != 0L) {
                var viewModelPeriod: PeriodReportState? = null
                if (viewModel != null) {
                    viewModelPeriod = viewModel.period
                }
                // Slot 1 observes the period state. Its property notifications arrive in
                // onFieldChange as field ids, which are mapped to bits 0x2 through 0x80.
                updateRegistration(1, viewModelPeriod)

                if ((flags and 0x10eL) != 0L) {
                    if (viewModelPeriod != null) {
                        bindingAdaptersDropdownItems = viewModelPeriod.intervalDescriptions
                    }
                }
                if ((flags and 0x126L) != 0L) {
                    var viewModelPeriodEnabled = false
                    if (viewModelPeriod != null) {
                        viewModelPeriodEnabled = viewModelPeriod.enabled
                    }
                    if ((flags and 0x126L) != 0L) {
                        if (viewModelPeriodEnabled) {
                            flags = flags or 0x400L
                        } else {
                            flags = flags or 0x200L
                        }
                    }
                    // The form layout is visible only while the period is enabled. Of the dropdown
                    // choices, only SELECT_PERIOD sets that.
                    viewModelPeriodEnabledVis = if (viewModelPeriodEnabled) View.VISIBLE else View.GONE
                }
                // With a null period the start time stays 0 and is still formatted, so nameInput
                // shows what DateUtils.convertLongToTime returns for 0. The end time below behaves
                // the same way.
                if ((flags and 0x146L) != 0L) {
                    if (viewModelPeriod != null) {
                        viewModelPeriodStartTimeLong = viewModelPeriod.startTime
                    }
                    codeInputAndroidStringViewModelPeriodStartTime = DateUtils.convertLongToTime(viewModelPeriodStartTimeLong)
                }
                // Mask 0x186 pairs the full-rebind, model and period-object bits with 0x80. Bit
                // 0x80 is set for field id 150, which SELECT_PERIOD notifies.
                if ((flags and 0x186L) != 0L) {
                    if (viewModelPeriod != null) {
                        viewModelPeriodEndTimeLong = viewModelPeriod.endTime
                    }
                    nameInputAndroidStringViewModelPeriodEndTime = DateUtils.convertLongToTime(viewModelPeriodEndTimeLong)
                }
            }
        }

        // nameInput gets the start-date picker listener and codeInput the end-date one. Their text
        // is set below, and the same start/end pairing holds there: nameInput shows the start time
        // and codeInput the end time.
        if ((flags and 0x104L) != 0L) {
            saveButton.setOnClickListener(resetListener)
            nameInput.setOnClickListener(toDateListener)
            codeInput.setOnClickListener(intervalClickListener)
        }
        if ((flags and 0x105L) != 0L) {
            saveButton.setVisibility(atLeaVisibility)
        }
        // periodEdit is reset to null text on a full rebind, a new model, a new period object, or
        // the period field change that maps to 0x10.
        if ((flags and 0x116L) != 0L) {
            TextViewBindingAdapter.setText(periodEdit, null)
        }
        if ((flags and 0x126L) != 0L) {
            formLayout.setVisibility(viewModelPeriodEnabledVis)
        }
        if ((flags and 0x10eL) != 0L) {
            // Passes the cached dropdown listener and the interval descriptions to the dropdown
            // adapter. With a null model or a null period, the corresponding argument is null.
            BindingAdapters.bindDropdownItems(null, dropDownSelectListener, inputLayout, bindingAdaptersDropdownItems)
        }
        if ((flags and 0x146L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, codeInputAndroidStringViewModelPeriodStartTime)
        }
        if ((flags and 0x186L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, nameInputAndroidStringViewModelPeriodEndTime)
        }
    }

    /**
     * Any set bit means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than ORing into them, leaving only 0x100. Every mask in
     * executeBindings includes 0x100, so every view is refreshed on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        requestRebind()
    }

    // localFieldId 0 is the loading flag, 1 is the period state
    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        // Returning true tells the binding the change matters, so a rebind is scheduled. Unknown
        // slots or field ids return false and mark nothing.
        when (localFieldId) {
            0 -> return onBoolChanged(fieldId)
            1 -> {
                when (fieldId) {
                    // Field id 0 means the whole period object changed. Each other id maps one
                    // property to one bit; for example, 351 goes to 0x20 (form layout visibility),
                    // 149 to 0x40 (start text) and 150 to 0x80 (end text).
                    0 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    154 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    142 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    351 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    149 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    150 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    else -> return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Only field id 0, which ObservableBoolean.set notifies with, marks the loading bit 0x1. Any
     * other id returns false.
     */
    fun onBoolChanged(fieldId: Int): Boolean {
        var boolChanged = false
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                boolChanged = true
            }
        }
        return boolChanged
    }

    /**
     * Accepts only variable id 617, the same id setModel notifies. Any other id returns false, so
     * the caller knows nothing was set.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setModel(value as PeriodReportViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Receives the text of the chosen dropdown entry and rewrites the model's period to match that
     * interval.
     */
    class DateIntervalListener : ValueCallback<Any> {
        var value: PeriodReportViewModel? = null

        override fun onValue(value: Any?) {
            // The !! throws if executeBindings has not yet given this listener a model.
            val viewModel = this.value!!
            var valueJavaLangObjectJavaLangStringNull: String
            var dateIntervalTypeFind: DateIntervalType
            var viewModelPeriod: PeriodReportState
            // A null selection is ignored. A non-null value must be a String, or the cast throws.
            if (null != value) {
                valueJavaLangObjectJavaLangStringNull = value as String
                dateIntervalTypeFind = DateIntervalType.find(valueJavaLangObjectJavaLangStringNull)

                viewModelPeriod = viewModel.period

                // Any type outside these five falls into the empty else branch and leaves the
                // period untouched.
                when (dateIntervalTypeFind) {
                    DateIntervalType.TODAY -> {
                        viewModelPeriod.startTime = DateUtils.getStartOfTheDay().timeInMillis
                        viewModelPeriod.endTime = DateUtils.getEndOfTheDay()
                        viewModelPeriod.enabled = false
                        // Notifies field 351, which onFieldChange turns into bit 0x20. That
                        // refreshes the form layout visibility, which is GONE here because enabled
                        // is false.
                        viewModelPeriod.notifyPropertyChanged(351)
                    }
                    DateIntervalType.YESTERDAY -> {
                        // Uses the same day window as TODAY, shifted back by 86,400,000 ms, which
                        // is 24 × 60 × 60 × 1000, one day.
                        viewModelPeriod.startTime = DateUtils.getStartOfTheDay().timeInMillis - 86400000L
                        viewModelPeriod.endTime = DateUtils.getEndOfTheDay() - 86400000L
                        viewModelPeriod.enabled = false
                        viewModelPeriod.notifyPropertyChanged(351)
                    }
                    DateIntervalType.WEEK -> {
                        var calendar = Calendar.getInstance()
                        calendar = DateUtils.rollTimeToTheBeginningOfTheDay(calendar)
                        // Calendar.set on DAY_OF_WEEK moves the date within the current week. For
                        // example, with Monday as the first day and today a Thursday, the start
                        // becomes this Monday at the rolled start-of-day time, and the end stays
                        // at the end of today.
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().firstDayOfWeek)
                        viewModelPeriod.startTime = calendar!!.getTimeInMillis()
                        viewModelPeriod.endTime = DateUtils.getEndOfTheDay()
                        viewModelPeriod.enabled = false
                        viewModelPeriod.notifyPropertyChanged(351)
                    }
                    DateIntervalType.MONTH -> {
                        var calendar = Calendar.getInstance()
                        calendar = DateUtils.rollTimeToTheBeginningOfTheDay(calendar)
                        // Moves the start to day 1 of the current month, keeping the rolled
                        // start-of-day time; the end stays at the end of today.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        viewModelPeriod.startTime = calendar!!.getTimeInMillis()
                        viewModelPeriod.endTime = DateUtils.getEndOfTheDay()
                        viewModelPeriod.enabled = false
                        viewModelPeriod.notifyPropertyChanged(351)
                    }
                    DateIntervalType.SELECT_PERIOD -> {
                        viewModelPeriod.startTime = DateUtils.getStartOfTheDay().timeInMillis
                        viewModelPeriod.endTime = DateUtils.getEndOfTheDay()
                        // Setting enabled is what shows the form layout. The extra 149 and 150
                        // notifications map to bits 0x40 and 0x80, so both date fields are
                        // reformatted on the next pass.
                        viewModelPeriod.enabled = true
                        viewModelPeriod.notifyPropertyChanged(351)
                        viewModelPeriod.notifyPropertyChanged(149)
                        viewModelPeriod.notifyPropertyChanged(150)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On click, opens a date picker whose result goes to a StartDateListener for the bound model.
     * It throws if clicked before a model has been set.
     */
    class FromDateClickListener : View.OnClickListener {

        var value: PeriodReportViewModel? = null

        override fun onClick(arg0: View) {
            val value = this.value!!
            BaseViewModel.showDatePicker(arg0.context, null, StartDateListener(value))
        }
    }

    /**
     * On click, opens a date picker whose chosen date goes to an EndDateListener for the bound
     * model. It throws if no model has been set.
     */
    class ToDateClickListener : View.OnClickListener {

        var value: PeriodReportViewModel? = null

        override fun onClick(arg0: View) {
            val value = this.value
            BaseViewModel.showDatePicker(arg0.context, null, EndDateListener(value!!))
        }
    }

    /**
     * Posts a new Event wrapping a fresh Object to the model's resultLiveData. postValue hands the
     * value to the main thread for delivery.
     */
    class ResetClickListener : View.OnClickListener {

        var value: PeriodReportViewModel? = null

        override fun onClick(arg0: View) {
            val value = this.value
            value!!.resultLiveData.postValue(Event(Any()))
        }
    }

    companion object {
        /**
         * An extra map from view id to binding slot, passed to mapBindings. The two text input
         * layouts land at slots 7 and 8, which the constructor does not pass on.
         */
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(R.id.textInputLayoutFrom, 7)
            sViewIds.put(R.id.textInputLayoutTo, 8)
        }
    }
}
