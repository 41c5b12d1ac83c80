/*
 * Binds a FormState to a receipt search dialog. Its loading flag hides the submit button, and its
 * searchParams, a ReceiptsSearchState, drive the date fields, the session text field and which
 * layouts are shown. Slot 0 observes the loading ObservableBoolean and slot 1 observes
 * searchParams; onFieldChange maps their property ids to bits of mDirtyFlags, and executeBindings
 * takes and clears those bits and updates only the views whose mask matches. Input flows back
 * through the period dropdown callback, the date picker listeners and mTextChangeListener, which
 * write into searchParams, and SearchClickListener packs the current state into a FoundReceipts
 * event.
 */
package app.binding2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.format.BindingAdapters
import app.base.BaseViewModel.Companion as DatePickerDialogs
import app.base.Event
import app.base.ValueCallback
import app.ui.period.FoundReceipts
import app.ui.period.FromDateClickAction
import app.ui.period.FormState
import app.ui.period.ReceiptsSearchState
import app.ui.period.ToDateClickAction
import java.util.Calendar

/**
 * Indices 1, 3 to 7, 9 and 10 of filter become base-class views; 0 is the root, 2 and 8 are kept
 * in fields below, and 11 is the period view collected by id.
 */
class DialogSearchOnServerBindingImpl private constructor(
  component: DataBindingComponent?,
  root: View,
  filter: Array<out Any?>
) : DialogSearchOnServerBinding(component, root, filter[10] as Button, filter[9] as TextView,
    filter[1] as TextInputLayout, filter[4] as TextInputEditText, filter[3] as TextInputLayout,
    filter[5] as TextInputLayout, filter[7] as TextInputLayout, filter[6] as TextInputEditText) {
  @JvmField var mPeriodListener: PeriodSelectListener? = null
  @JvmField var mFromDateListener: FromDateClickListener? = null
  @JvmField var mToDateListener: ToDateClickListener? = null
  @JvmField var mApplyListener: ApplyClickListener? = null
  @JvmField var mSearchListener: SearchClickListener? = null

  // Writes the edited session number back into the search state
  @JvmField val mTextChangeListener: InverseBindingListener = object : InverseBindingListener {
    // Does nothing when formState or searchParams is null. It is installed only on a full
    // invalidation (bit 0x400), so it stays attached across later rebinds.
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(mNoteEditText)
      val state = formState
      if (state != null) {
        val searchState = state.searchParams
        if (searchState != null) {
          searchState.setSearchText(textString)
        }
      }
    }
  }
  /**
   * Bit 1 means loading changed, 2 searchParams was replaced, 4 formState was set, 8 to 512 mean
   * searchParams fields 154, 142, 351, 149, 150, 265 and 264 changed, and 1024 means full
   * invalidation; -1 marks all bits.
   */
  @JvmField var mDirtyFlags: Long = -1L
  @JvmField val mFilterInput: TextInputEditText
  @JvmField val mNoteEditText: EditText

  constructor(root: View, component: DataBindingComponent?) : this(component, root,
      ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds))

  init {
    submitButton.setTag(null)
    titleView.setTag(null)
    (filter[0] as LinearLayout).setTag(null)
    mFilterInput = filter[2] as TextInputEditText
    mFilterInput.setTag(null)
    mNoteEditText = filter[8] as EditText
    mNoteEditText.setTag(null)
    dateLayout.setTag(null)
    numberLayout.setTag(null)
    nameLayout.setTag(null)
    amountLayout.setTag(null)
    amountInput.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  override fun setFormState(formState: FormState?) {
    this.formState = formState
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 4L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  /**
   * Called for slot 0, the loading flag: a value change (field 0) marks bit 1 and returns true so
   * a rebind follows.
   */
  fun onChangeFormState(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
        return true
      }
    }
    return false
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
      // period is collected by id into slot 11.
      put(R.id.period, 11)
    }
  }

  public override fun executeBindings() {
    var l0: Long = 0L
    // Snapshot and clear under the lock so changes during the pass are kept for the next one.
    synchronized(this) {
      l0 = mDirtyFlags
      mDirtyFlags = 0L
    }
    val value = formState
    var periodListener: PeriodSelectListener? = null
    var fromListener: FromDateClickListener? = null
    var toListener: ToDateClickListener? = null
    var applyListener: ApplyClickListener? = null
    var searchListener: SearchClickListener? = null
    var stringListenedIntervals: List<*>? = null
    var stringListenedDates: String? = null
    var sessionText: String? = null
    var stringListenedDates0: String? = null
    var sessionVisibility = View.VISIBLE
    var dateRangeVisibility = View.VISIBLE
    var buttonVisibility = View.VISIBLE
    if ((l0 and 0x7ffL) != 0L) {
      // Mask 0x40e matches formState set, searchParams replaced, field 154 or a full pass; the
      // period listener exists only for a non-null formState.
      if ((l0 and 0x40eL) != 0L && value != null) {
        periodListener = mPeriodListener ?: PeriodSelectListener().also { mPeriodListener = it }
        periodListener.value = value
      }
      // Mask 0x404 needs formState set or a full pass; all four click listeners share the same
      // FormState.
      if ((l0 and 0x404L) != 0L && value != null) {
        fromListener = mFromDateListener ?: FromDateClickListener().also { mFromDateListener = it }
        fromListener.value = value
        toListener = mToDateListener ?: ToDateClickListener().also { mToDateListener = it }
        toListener.value = value
        applyListener = mApplyListener ?: ApplyClickListener().also { mApplyListener = it }
        applyListener.value = value
        searchListener = mSearchListener ?: SearchClickListener().also { mSearchListener = it }
        searchListener.value = value
      }
      // amountLayout starts at GONE here and is shown only when dateRangeSelected is true. The
      // VISIBLE assignments on the other branches are never applied, because mask 0x506 is not met
      // on those branches.
      sessionVisibility = View.GONE
      val l = l0 and 0x405L
      if (l != 0L) {
        val loading: ObservableBoolean? = if (value != null) {
          value.loading
        } else {
          null
        }
        // Slot 0 follows the current formState's loading flag.
        updateRegistration(0, loading)
        val busy = loading?.get() ?: false
        if (l != 0L) {
          l0 = l0 or (if (busy) 16384L else 8192L)
        }
        // The submit button hides while loading; mask 0x405 covers loading changes, formState set
        // and a full pass.
        buttonVisibility = if (busy) View.GONE else View.VISIBLE
      }
      if ((l0 and 0x7feL) != 0L) {
        val searchState: ReceiptsSearchState? = if (value != null) {
          value.searchParams
        } else {
          null
        }
        // Slot 1 follows the current searchParams, so its property notifications reach
        // onFieldChange as local field 1.
        updateRegistration(1, searchState)
        stringListenedIntervals = if ((l0 and 0x40eL) != 0L && searchState != null) searchState.intervalNames else null
        val l1 = l0 and 0x426L
        if (l1 != 0L) {
          // busy true shows numberLayout and nameLayout (mask 0x426, field 351); false or missing
          // searchParams hides them.
          val dateRangeSelected = searchState?.busy ?: false
          if (l1 != 0L) {
            l0 = l0 or (if (dateRangeSelected) 4096L else 2048L)
          }
          dateRangeVisibility = if (!dateRangeSelected) View.GONE else View.VISIBLE
        }
        if ((l0 and 0x446L) != 0L) {
          // Missing searchParams passes 0L to the formatter.
          stringListenedDates = DateUtils.convertLongToTime(searchState?.startDate ?: 0L)
        }
        val l3 = l0 and 0x506L
        if (l3 != 0L) {
          // dateRangeSelected (mask 0x506, field 265) alone decides whether amountLayout is shown.
          val sessionSelected = searchState?.dateRangeSelected ?: false
          if (l3 != 0L) {
            l0 = l0 or (if (sessionSelected) 65536L else 32768L)
          }
          if (sessionSelected) {
            sessionVisibility = View.VISIBLE
          }
        } else {
          sessionVisibility = View.VISIBLE
        }
        // searchText goes to mNoteEditText when mask 0x606 (field 264) matches.
        sessionText = if ((l0 and 0x606L) != 0L && searchState != null) searchState.searchText else null
        if ((l0 and 0x486L) != 0L) {
          stringListenedDates0 = DateUtils.convertLongToTime(searchState?.endDate ?: 0L)
        }
      } else {
        sessionVisibility = View.VISIBLE
      }
    }
    if ((l0 and 0x404L) != 0L) {
      submitButton.setOnClickListener(searchListener)
      titleView.setOnClickListener(applyListener)
      mFilterInput.setOnClickListener(fromListener)
      amountInput.setOnClickListener(toListener)
    }
    if ((l0 and 0x405L) != 0L) {
      submitButton.setVisibility(buttonVisibility)
    }
    if ((l0 and 0x416L) != 0L) {
      // This always clears numberInput when the flags match. No state value is bound to it.
      TextViewBindingAdapter.setText(numberInput, null)
    }
    if ((l0 and 0x606L) != 0L) {
      TextViewBindingAdapter.setText(mNoteEditText, sessionText)
    }
    if ((l0 and 0x400L) != 0L) {
      // Only on a full pass: the watcher is attached once and left in place.
      TextViewBindingAdapter.setTextWatcher(mNoteEditText, null, null, null, mTextChangeListener)
    }
    if ((l0 and 0x40eL) != 0L) {
      // Passes the interval names, dateLayout and periodListener, as the selection callback, to
      // BindingAdapters.bindDropdownItems.
      BindingAdapters.bindDropdownItems(null, periodListener, dateLayout, stringListenedIntervals)
    }
    // The start date shows in mFilterInput and the end date in amountInput; each rebinds on its
    // own field, 149 and 150.
    if ((l0 and 0x446L) != 0L) {
      TextViewBindingAdapter.setText(mFilterInput, stringListenedDates)
    }
    if ((l0 and 0x426L) != 0L) {
      numberLayout.setVisibility(dateRangeVisibility)
      nameLayout.setVisibility(dateRangeVisibility)
    }
    if ((l0 and 0x506L) != 0L) {
      amountLayout.setVisibility(sessionVisibility)
    }
    if ((l0 and 0x486L) != 0L) {
      TextViewBindingAdapter.setText(amountInput, stringListenedDates0)
    }
  }

  override fun hasPendingBindings() : Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 1024 (0x400) lies in every mask tested in executeBindings, so a full pass rebinds all
      // views.
      mDirtyFlags = 1024L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Slot 1 is searchParams: each listed field id sets its own bit, and unknown ids return false
    // without a rebind.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false
      }
      `object` as ReceiptsSearchState?
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 2L
        }
      } else if (fieldId == 154) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 8L
        }
      } else if (fieldId == 142) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 16L
        }
      } else if (fieldId == 351) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 32L
        }
      } else if (fieldId == 149) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 64L
        }
      } else if (fieldId == 150) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 128L
        }
      } else if (fieldId == 265) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 256L
        }
      } else if (fieldId == 264) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 512L
        }
      } else {
        return false
      }
      return true
    }
    // The remaining case is slot 0, the loading flag.
    `object` as ObservableBoolean?
    return onChangeFormState(fieldId)
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      617 -> {
        setFormState(variable as FormState?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  class PeriodSelectListener : ValueCallback<Any> {
    @JvmField var value: FormState? = null

    /**
     * Ignores a null selection; otherwise it converts the description with
     * DateIntervalType.fromDescription and branches on the ordinal. Ordinals 0 to 4 set a date
     * range and clear searchText, ordinal 5 keeps the dates, and other ordinals change nothing.
     */
    override fun onValue(arg0: Any?) {
      val model = value!!
      if (arg0 != null) {
        val type = DateIntervalType.fromDescription(arg0 as String)
        val searchState = model.searchParams
        when (type.ordinal) {
          1 -> {
            val utils = DateUtils
            searchState.setStartDate(utils.getStartOfTheDay().timeInMillis)
            searchState.setEndDate(utils.getEndOfTheDay())
            searchState.setBusy(false)
            searchState.setDateRangeSelected(false)
            searchState.setSearchText(null)
          }
          2 -> {
            // same bounds shifted back by one day
            val utils = DateUtils
            // 86400000 ms is 24 hours. Example: if today starts at T, the range becomes T −
            // 86400000 up to today's end − 86400000.
            searchState.setStartDate(utils.getStartOfTheDay().timeInMillis - 86400000L)
            searchState.setEndDate(utils.getEndOfTheDay() - 86400000L)
            searchState.setBusy(false)
            searchState.setDateRangeSelected(false)
            searchState.setSearchText(null)
          }
          3 -> {
            // from the first day of the current week
            val utils = DateUtils
            val instance = Calendar.getInstance()
            val calendar = utils.rollTimeToTheBeginningOfTheDay(instance)
            // Moves the date within the current week to the default locale's first day of week,
            // keeping the time at the start of the day.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().firstDayOfWeek)
            searchState.setStartDate(calendar.timeInMillis)
            searchState.setEndDate(utils.getEndOfTheDay())
            searchState.setBusy(false)
            searchState.setDateRangeSelected(false)
            searchState.setSearchText(null)
          }
          4 -> {
            // from the first day of the current month
            val utils = DateUtils
            val instance = Calendar.getInstance()
            val calendar = utils.rollTimeToTheBeginningOfTheDay(instance)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            searchState.setStartDate(calendar.timeInMillis)
            searchState.setEndDate(utils.getEndOfTheDay())
            searchState.setBusy(false)
            searchState.setDateRangeSelected(false)
            searchState.setSearchText(null)
          }
          // Same bounds as ordinal 1, but busy true, which shows numberLayout and nameLayout.
          0 -> {
            val utils = DateUtils
            searchState.setStartDate(utils.getStartOfTheDay().timeInMillis)
            searchState.setEndDate(utils.getEndOfTheDay())
            searchState.setBusy(true)
            searchState.setDateRangeSelected(false)
            searchState.setSearchText(null)
          }
          5 -> {
            // Without a receipt session the search text is left unchanged; dateRangeSelected true
            // shows amountLayout.
            val session: ReceiptSessionEntity? = model.receiptSession
            if (session != null) {
              searchState.setSearchText(session.internalSession.toString())
            }
            searchState.setBusy(false)
            searchState.setDateRangeSelected(true)
          }
          else -> {
          }
        }
      }
    }
  }

  class FromDateClickListener : View.OnClickListener {
    @JvmField var value: FormState? = null

    override fun onClick(view: View) {
      val model = value!!
      val context: Context = view.context
      // The picker runs FromDateClickAction on the form; the context comes from the clicked view.
      DatePickerDialogs.showDatePicker(context, null, FromDateClickAction(model))
    }
  }

  class ToDateClickListener : View.OnClickListener {
    @JvmField var value: FormState? = null

    override fun onClick(view: View) {
      val model = value!!
      val context: Context = view.context
      DatePickerDialogs.showDatePicker(context, null, ToDateClickAction(model))
    }
  }

  class ApplyClickListener : View.OnClickListener {
    @JvmField var value: FormState? = null

    override fun onClick(view: View) {
      val model = value!!
      // Attached to titleView; it posts Event(false) to closeEvent.
      model.closeEvent.postValue(Event(false))
    }
  }

  class SearchClickListener : View.OnClickListener {
    @JvmField var value: FormState? = null

    /**
     * Attached to submitButton.
     */
    override fun onClick(view: View) {
      val model = value!!
      val searchEvent = model.receipts
      val identifier = model.keyWord
      // A null keyWord becomes an empty string; the dates and session text are read from
      // searchParams at click time.
      val text = identifier ?: ""
      val searchState = model.searchParams
      val startDate = searchState.startDate
      val endDate = searchState.endDate
      val sessionNumber = searchState.searchText
      val query = FoundReceipts(text, startDate, endDate, sessionNumber)
      searchEvent.postValue(Event(query))
    }
  }
}
