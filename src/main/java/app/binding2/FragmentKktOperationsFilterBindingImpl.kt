/*
 * Binds a date-interval filter form to KktOperationsViewModel.dateFilter. The dropdown on
 * emailLayout lists intervalNames and reports a choice to DateIntervalSelectedListener, which
 * rewrites dateFrom, dateTo and isCustomRange. Typing into emailField is written back to
 * selectedInterval through dateChangeListener. Slot 0 observes dateFilter, and each of its
 * property notifications sets one bit in dirtyFlags, so executeBindings applies again only the
 * field that depends on it. The two date fields and two text views appear only for a custom range,
 * and clicks on the date fields open a date picker.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.BaseViewModel
import app.base.ValueCallback
import app.format.BindingAdapters
import app.kkt.operations.DateIntervalFilterState
import app.kkt.operations.EndOfDayHandler
import app.kkt.operations.KktOperationsViewModel
import app.kkt.operations.StartOfDayHandler
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * The bindings array is read by position: indexes 1 to 6 and 8 to 17 go to the base class, and
 * index 0 is the NestedScrollView whose tag init clears.
 */
class FragmentKktOperationsFilterBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentKktOperationsFilterBinding(
    component,
    view,
    bindings[17] as Button,
    bindings[12] as CheckBox,
    bindings[8] as CheckBox,
    bindings[15] as CheckBox,
    bindings[16] as CheckBox,
    bindings[13] as CheckBox,
    bindings[11] as CheckBox,
    bindings[10] as CheckBox,
    bindings[9] as CheckBox,
    bindings[14] as CheckBox,
    bindings[6] as EditText,
    bindings[2] as TextInputEditText,
    bindings[4] as EditText,
    bindings[1] as TextInputLayout,
    bindings[5] as TextView,
    bindings[3] as TextView
) {
    /**
     * Attached to emailField as its text watcher on full invalidation. Each edit stores the text
     * in selectedInterval and fires 496, which sets bit 0x8, so the next pass sets emailField from
     * selectedInterval again; with no model or no dateFilter nothing is written.
     */
    @JvmField
    val dateChangeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Copy the edited text into the date filter
            val callbackArg0: String = TextViewBindingAdapter.getTextString(emailField)
            // dateFilter
            val dateFilter: DateIntervalFilterState? = mModel?.dateFilter
            if (dateFilter != null) {
                dateFilter.selectedInterval = callbackArg0
                dateFilter.notifyPropertyChanged(496)
            }
        }
    }
    /**
     * All ones until init's invalidateAll sets 0x80; every change to it happens inside
     * synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * The three click and selection listeners are created on the first pass that has a model, then
     * reused with only their value replaced.
     */
    @JvmField
    var dateIntervalListener: DateIntervalSelectedListener? = null
    @JvmField
    var startDateListener: StartDateClickListener? = null
    @JvmField
    var endDateListener: EndDateClickListener? = null

    /**
     * mapBindings fills 18 slots, placing the views found through sViewsWithIds at indexes 7 to
     * 17.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(
            component,
            view,
            18,
            null,
            sViewsWithIds
        )
    )

    init {
        nameField.setTag(null)
        emailField.setTag(null)
        phoneField.setTag(null)
        val _container = bindings[0] as NestedScrollView
        _container.setTag(null)
        emailLayout.setTag(null)
        titleText.setTag(null)
        hintText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * 0x80 is in every apply mask, so the next pass rebuilds every view and attaches the text
     * watcher.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (617 == variableId) {
            setModel(variable as KktOperationsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 2 is in every apply mask except the watcher's 0x80, so a new model refreshes the
     * listeners, texts, visibility and dropdown.
     */
    override fun setModel(Model: KktOperationsViewModel?) {
        this.mModel = Model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Only slot 0, model.dateFilter, is observed; other slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelDateFilter(`object` as DateIntervalFilterState?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 means the whole dateFilter changed and sets bit 1, which every value mask
     * contains. The other ids set one bit each, and the masks tie each to one value: 153 to
     * intervalNames (0x87), 496 to selectedInterval (0x8b), 352 to isCustomRange (0x93), 550 to
     * dateFrom (0xa3) and 202 to dateTo (0xc3).
     */
    private fun onChangeModelDateFilter(ModelDateFilter: DateIntervalFilterState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 153) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 496) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 352) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 550) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 202) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Example: a dateFrom change fires 550 and sets 0x20. Of the apply masks only 0xa3 contains
     * it, so only phoneField's text is rebuilt from convertLongToTime(dateFrom). The listeners,
     * visibility and dropdown stay as they are.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Taking and clearing the flags under the lock keeps any change made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val model = this.mModel
        var startDateClick: StartDateClickListener? = null
        var endDateClick: EndDateClickListener? = null
        var modelDateFilterIntervalNames: ArrayList<String>? = null
        var modelDateFilterSelectedInterval: String? = null
        var modelDateFilterDateFrom: String? = null
        var modelDateFilterDateTo: String? = null
        var customIntervalVisibility = 0
        var dateIntervalSelected: DateIntervalSelectedListener? = null

        if ((dirtyFlagsLocal and 0xffL) != 0L) {
            // Listeners are wired on a new model or full invalidation; without a model they stay
            // null and the click listeners are cleared below.
            if ((dirtyFlagsLocal and 0x82L) != 0L && model != null) {
                startDateClick = startDateListener
                if (startDateClick == null) {
                    startDateClick = StartDateClickListener()
                    startDateListener = startDateClick
                }
                startDateClick.value = model
                endDateClick = endDateListener
                if (endDateClick == null) {
                    endDateClick = EndDateClickListener()
                    endDateListener = endDateClick
                }
                endDateClick.value = model
            }
            // 0x87 is the new dateFilter object (1), a new model (2), property 153 (4) and full
            // invalidation (0x80).
            val intervalFlags = dirtyFlagsLocal and 0x87L
            if (intervalFlags != 0L && model != null) {
                dateIntervalSelected = dateIntervalListener
                if (dateIntervalSelected == null) {
                    dateIntervalSelected = DateIntervalSelectedListener()
                    dateIntervalListener = dateIntervalSelected
                }
                dateIntervalSelected.value = model
            }
             // read model.dateFilter
            val modelDateFilter: DateIntervalFilterState? = model?.dateFilter
            // Runs on every pass, so slot 0 follows whichever dateFilter object the model holds
            // now; null stops the observation.
            updateRegistration(0, modelDateFilter)
            if ((dirtyFlagsLocal and 0xa3L) != 0L) {
                // A missing dateFilter passes 0L to convertLongToTime instead of skipping the
                // text.
                val dateFrom: Long = modelDateFilter?.dateFrom ?: 0L
                modelDateFilterDateFrom = DateUtils.convertLongToTime(dateFrom)
            }
            if ((dirtyFlagsLocal and 0xc3L) != 0L) {
                val dateTo: Long = modelDateFilter?.dateTo ?: 0L
                modelDateFilterDateTo = DateUtils.convertLongToTime(dateTo)
            }
            if (intervalFlags != 0L && modelDateFilter != null) {
                // intervalNames must really be an ArrayList; any other List type throws
                // ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                modelDateFilterIntervalNames = modelDateFilter.intervalNames as ArrayList<String>
            }
            if ((dirtyFlagsLocal and 0x93L) != 0L) {
                val customInterval = if (modelDateFilter != null) modelDateFilter.isCustomRange else false
                dirtyFlagsLocal = dirtyFlagsLocal or (if (customInterval) 0x200L else 0x100L)
                // GONE hides both date fields and both text views outside a custom range; a null
                // dateFilter counts as not custom.
                customIntervalVisibility = if (customInterval) View.VISIBLE else View.GONE
            }
            if ((dirtyFlagsLocal and 0x8bL) != 0L && modelDateFilter != null) {
                modelDateFilterSelectedInterval = modelDateFilter.selectedInterval
            }
        }

        // nameField gets StartDateClickListener and phoneField EndDateClickListener; null
        // listeners remove the click handling.
        if ((dirtyFlagsLocal and 0x82L) != 0L) {
            nameField.setOnClickListener(startDateClick
            )
            phoneField.setOnClickListener(endDateClick
            )
        }
        if ((dirtyFlagsLocal and 0xc3L) != 0L) {
            TextViewBindingAdapter.setText(nameField, modelDateFilterDateTo)
        }
        if ((dirtyFlagsLocal and 0x93L) != 0L) {
            nameField.setVisibility(customIntervalVisibility)
            phoneField.setVisibility(customIntervalVisibility)
            titleText.setVisibility(customIntervalVisibility)
            hintText.setVisibility(customIntervalVisibility)
        }
        if ((dirtyFlagsLocal and 0x8bL) != 0L) {
            TextViewBindingAdapter.setText(emailField, modelDateFilterSelectedInterval)
        }
        // The watcher is attached only on full invalidation, not on every text change.
        if ((dirtyFlagsLocal and 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(emailField, null, null, null, dateChangeListener)
        }
        if ((dirtyFlagsLocal and 0xa3L) != 0L) {
            TextViewBindingAdapter.setText(phoneField, modelDateFilterDateFrom)
        }
        if ((dirtyFlagsLocal and 0x87L) != 0L) {
            // Passes the names and the selection callback to the emailLayout dropdown; on a pass
            // without a model or dateFilter they can be null.
            BindingAdapters.bindDropdownItems(null, dateIntervalSelected, emailLayout, modelDateFilterIntervalNames)
        }
    }
    // Listener Stub Implementations
    class DateIntervalSelectedListener : ValueCallback<Any> {
        /**
         * Set to the model by executeBindings before the callback goes to the dropdown; onValue
         * throws while it is still null.
         */
        @JvmField
        var value: KktOperationsViewModel? = null

        /**
         * A null selection is ignored. A non-null one must be a String accepted by
         * DateIntervalType.fromDescription.
         */
        override fun onValue(selected: Any?) {
            // The !! runs before the null check, so even a null selection needs a bound model.
            val viewModel = this.value!!
            if (selected != null) {
                // Used only by ordinal 3, where firstDayOfWeek depends on the calendar's locale.
                val calendar = Calendar.getInstance()
                val type = DateIntervalType.fromDescription(selected as String)
                val dateFilter = viewModel.dateFilter
                // ordinal 0 switches to a custom interval, the others to fixed periods
                when (type.ordinal) {
                    // Every fixed period clears isCustomRange and fires 352 (bit 0x10), so the
                    // next pass hides the custom-range fields.
                    1 -> {
                        dateFilter.setDateFrom(DateUtils.getStartOfTheDay().timeInMillis)
                        dateFilter.setDateTo(DateUtils.getEndOfTheDay())
                        dateFilter.isCustomRange = false
                        dateFilter.notifyPropertyChanged(352)
                    }
                    2 -> {
                        // The same range as ordinal 1, with both ends moved back 86,400,000 ms,
                        // which is 24 hours.
                        dateFilter.setDateFrom(DateUtils.getStartOfTheDay().timeInMillis - 86400000L)
                        dateFilter.setDateTo(DateUtils.getEndOfTheDay() - 86400000L)
                        dateFilter.isCustomRange = false
                        dateFilter.notifyPropertyChanged(352)
                    }
                    3 -> {
                        // set(DAY_OF_WEEK, firstDayOfWeek) moves the calendar to that weekday
                        // within its current week, keeping the time of day that
                        // rollTimeToTheBeginningOfTheDay left.
                        val weekStart = DateUtils.rollTimeToTheBeginningOfTheDay(calendar)
                        weekStart.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                        dateFilter.setDateFrom(weekStart.timeInMillis)
                        dateFilter.setDateTo(DateUtils.getEndOfTheDay())
                        dateFilter.isCustomRange = false
                        dateFilter.notifyPropertyChanged(352)
                    }
                    4 -> {
                        dateFilter.setDateFrom(DateUtils.getFirstDayOfMonth())
                        dateFilter.setDateTo(DateUtils.getEndOfTheDay())
                        dateFilter.isCustomRange = false
                        dateFilter.notifyPropertyChanged(352)
                    }
                    // Ordinal 0 sets the same dates as ordinal 4 but marks the range custom, so
                    // the next pass shows the date fields for editing.
                    0 -> {
                        dateFilter.setDateFrom(DateUtils.getFirstDayOfMonth())
                        dateFilter.setDateTo(DateUtils.getEndOfTheDay())
                        dateFilter.isCustomRange = true
                        dateFilter.notifyPropertyChanged(352)
                    }
                    else -> {
                    }
                }
            }
        }
    }
    /**
     * Opens a date picker seeded with dateFrom and passes EndOfDayHandler for the bound model as
     * its handler; the click throws if value was never set.
     */
    class StartDateClickListener : View.OnClickListener {
        @JvmField
        var value: KktOperationsViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val context = view.context
            BaseViewModel.showDatePicker(context, viewModel.dateFilter.dateFrom, EndOfDayHandler(viewModel))
        }
    }
    /**
     * Opens the picker with no initial date and StartOfDayHandler for the bound model as its
     * handler; it throws as well if value is null.
     */
    class EndDateClickListener : View.OnClickListener {
        @JvmField
        var value: KktOperationsViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val context = view.context
            BaseViewModel.showDatePicker(context, null, StartOfDayHandler(viewModel))
        }
    }
    /**
     * The id table for mapBindings: views with these ids land at indexes 7 to 17 of the bindings
     * array, and 8 to 17 become the base class's check boxes and save button.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.tvIntervalTitle, 7)
            viewsWithIds.put(R.id.cbAll, 8)
            viewsWithIds.put(R.id.cbShiftOpening, 9)
            viewsWithIds.put(R.id.cbShiftClosing, 10)
            viewsWithIds.put(R.id.cbResultsReconciliation, 11)
            viewsWithIds.put(R.id.cbAcceptingPayment, 12)
            viewsWithIds.put(R.id.cbObvimex, 13)
            viewsWithIds.put(R.id.cbXReport, 14)
            viewsWithIds.put(R.id.cbCashierProfile, 15)
            viewsWithIds.put(R.id.cbCheckOfdConnection, 16)
            viewsWithIds.put(R.id.btnApply, 17)
            sViewsWithIds = viewsWithIds
        }
    }
}
