package app.binding2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.FilterStateModel
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import app.base.BaseViewModel.Companion as DatePickerDialogs
import app.base.Event
import app.ui.invoicefilter.DateFromSetter
import app.ui.invoicefilter.DateRange
import app.ui.invoicefilter.DateToSetter

/**
 * Binds the purchase invoice filter dialog to a FilterStateModel. Slot 0 of the mapped view array
 * is the root layout, slots 1 and 2 are the date inputs and slot 3 is the reset button.
 */
class PurchaseFilterBinding private constructor(
  root: View,
  component: DataBindingComponent?,
  filter: Array<out Any?>
) : PurchaseInvoiceFilterBinding(root, filter[3] as Button, filter[1] as TextInputEditText,
    filter[2] as TextInputEditText, component) {
  @JvmField var mFromDateListener: FromDateClickListener? = null
  @JvmField var mApplyListener: ApplyClickListener? = null
  @JvmField var mToDateListener: ToDateClickListener? = null

  // 1: date range, 2: filter state, 4: start date, 8: end date, 16: full rebind
  @JvmField var mDirtyFlags: Long = -1L

  constructor(root: View, component: DataBindingComponent?) :
      this(root, component, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds))

  init {
    resetButton.setTag(null)
    (filter[0] as ConstraintLayout).setTag(null)
    dateFromInput.setTag(null)
    dateToInput.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  override fun setFilterState(filter: FilterStateModel?) {
    this.filterState = filter
    synchronized(this) {
      // The bit is set under the lock so that it cannot be lost against executeBindings, which
      // reads and clears the flags as one step.
      mDirtyFlags = mDirtyFlags or 2L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
      put(R.id.title, 4)
      put(R.id.textInputLayoutFrom, 5)
      put(R.id.textInputLayoutTo, 6)
    }
  }

  public override fun executeBindings() {
    var l0: Long = 0L
    synchronized(this) {
      l0 = mDirtyFlags
      mDirtyFlags = 0L
    }
    val value = filterState
    var range: String? = null
    var value2: String? = null
    var fromListener: FromDateClickListener? = null
    var applyListener: ApplyClickListener? = null
    var toListener: ToDateClickListener? = null
    // 0x1f is any of bits 1, 2, 4, 8 and 16, so every change reaches this block.
    if ((l0 and 0x1fL) != 0L) {
      val value1: DateRange? = if (value != null) {
        value.dateRange
      } else {
        null
      }
      // The date range is re-registered on each pass. If filterState or its range was swapped, the
      // old object stops reporting to onFieldChange.
      updateRegistration(0, value1)
      // 0x17 is bits 1, 2, 4 and 16. The start text is recomputed when the range, the state or
      // startDate changes, or on a full rebind.
      if ((l0 and 0x17L) != 0L) {
        // A null range shows the time for 0L instead of leaving the field blank.
        range = DateUtils.convertLongToTime(value1?.startDate ?: 0L)
      }
      // 0x1b is bits 1, 2, 8 and 16, so the end text ignores startDate changes.
      if ((l0 and 0x1bL) != 0L) {
        value2 = DateUtils.convertLongToTime(value1?.endDate ?: 0L)
      }
      // Listener objects are cached and only get their model repointed. If filterState is null,
      // they stay null and the click handlers are cleared.
      if ((l0 and 0x12L) != 0L && value != null) {
        fromListener = mFromDateListener ?: FromDateClickListener().also { mFromDateListener = it }
        fromListener.value = value
        applyListener = mApplyListener ?: ApplyClickListener().also { mApplyListener = it }
        applyListener.value = value
        toListener = mToDateListener ?: ToDateClickListener().also { mToDateListener = it }
        toListener.value = value
      }
    }
    // 0x12 is bits 2 and 16. Listeners are only rewired when the model itself changes.
    if ((l0 and 0x12L) != 0L) {
      resetButton.setOnClickListener(applyListener)
      dateFromInput.setOnClickListener(fromListener)
      dateToInput.setOnClickListener(toListener)
    }
    if ((l0 and 0x17L) != 0L) {
      TextViewBindingAdapter.setText(dateFromInput, range)
    }
    if ((l0 and 0x1bL) != 0L) {
      TextViewBindingAdapter.setText(dateToInput, value2)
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

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 16L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    // Field id 0 means the whole DateRange changed, while ids 151 and 155 mark single-date
    // changes.
    `object` as DateRange?
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
    } else if (fieldId == 151) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 4L
      }
    } else if (fieldId == 155) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 8L
      }
    } else {
      return false
    }
    return true
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      617 -> {
        setFilterState(variable as FilterStateModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  class FromDateClickListener : View.OnClickListener {
    @JvmField var value: FilterStateModel? = null

    override fun onClick(view: View) {
      // Throws if a click arrives before a model was bound. Clearing the handlers on a null model
      // keeps this from happening through binding.
      val model = value!!
      val context: Context = view.context
      DatePickerDialogs.showDatePicker(context, null, DateFromSetter(model))
    }
  }

  class ApplyClickListener : View.OnClickListener {
    @JvmField var value: FilterStateModel? = null

    override fun onClick(view: View) {
      val model = value!!
      val dateRange = model.dateRange
      // Posts the current range as the selected period. It is posted rather than set, so this also
      // works off the main thread.
      model.applyEvent.postValue(Event(FilterStateModel.SelectedPeriod(dateRange.startDate, dateRange.endDate)))
    }
  }

  class ToDateClickListener : View.OnClickListener {
    @JvmField var value: FilterStateModel? = null

    override fun onClick(view: View) {
      val model = value!!
      val context: Context = view.context
      DatePickerDialogs.showDatePicker(context, null, DateToSetter(model))
    }
  }
}
