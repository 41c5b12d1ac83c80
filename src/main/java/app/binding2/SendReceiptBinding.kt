/*
 * Binds the receipt-export form to a ReceiptExportViewModel using the Android data binding
 * pattern. Setters and observable callbacks OR bits into mDirtyFlags, requestRebind schedules
 * executeBindings, and executeBindings takes and clears those bits, reads only the values whose
 * bits are set and pushes them into the views. Twelve checkboxes and the email field write back
 * through InverseBindingListeners, which update exportColumns or filterText and fire property ids
 * that onFieldChange maps back to dirty bits. Click listeners cached in fields carry the current
 * view model to open date pickers, launch the send coroutine or apply a preset period, while
 * onCallbackClick expands and collapses the form.
 */
package app.binding2

import android.app.DatePickerDialog
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageSwitcher
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptExportViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.base.ValueCallback
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.nav.receiptsend.ReceiptDatePickerListener
import app.nav.receiptsend.ReceiptExportSettings
import app.nav.receiptsend.ReceiptSendCoroutine
import app.util.AppSettings
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Every view handed to the parent constructor is picked by its slot in the bindings array built by
 * mapBindings. Slots 27 and 28 are filled through the ids in sViewsWithIds, so changing that table
 * or the layout shifts which view each cast receives.
 */
class SendReceiptBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentReceiptSendReportBinding(
    component,
    view,
    bindings[28] as ConstraintLayout,
    bindings[21] as Button,
    bindings[10] as CheckBox,
    bindings[16] as CheckBox,
    bindings[11] as CheckBox,
    bindings[15] as CheckBox,
    bindings[14] as CheckBox,
    bindings[17] as CheckBox,
    bindings[18] as CheckBox,
    bindings[9] as CheckBox,
    bindings[12] as CheckBox,
    bindings[20] as CheckBox,
    bindings[19] as CheckBox,
    bindings[13] as CheckBox,
    bindings[7] as TextInputEditText,
    bindings[27] as ImageSwitcher,
    bindings[8] as TextView,
    bindings[22] as ProgressBar,
    bindings[1] as TextInputLayout,
    bindings[4] as TextInputEditText,
    bindings[3] as TextInputLayout,
    bindings[5] as TextInputLayout,
    bindings[6] as TextInputEditText
), ClickCallback.Listener {

    /**
     * Inflation entry point: mapBindings walks the view tree into an array of 30 slots, so every
     * index used by the primary constructor and init must stay below 30.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 30, null, sViewsWithIds)
    )

    /**
     * These listeners are created lazily in executeBindings and then reused. A new view model only
     * replaces their value field, so the views keep the same listener objects across rebinds.
     */
    var mDateIntervalListener: DateIntervalListener? = null
    var mToDateClickListener: ToDateClickListener? = null
    var m_onFromDateClickListener: FromDateClickListener? = null
    var m_onAdditionalClickListener: AdditionalClickListener? = null

    /**
     * Writes checkBox1 back into showBarcode and notifies id 59. onChangeViewModelExportColumns
     * turns 59 into bit 0x400, and on the next pass mask 0x200409 rereads showBarcode into column2
     * and calls setChecked on checkBox1. With no view model or no exportColumns, the toggle is
     * dropped.
     */
    val checkBox1CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox1.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showBarcode = checked
                settings.notifyPropertyChanged(59)
            }
        }
    }

    /**
     * Same round trip for showCashierName: id 105 becomes bit 0x10000, which mask 0x210009 reads
     * into column9 for checkBox2.
     */
    val checkBox2CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox2.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showCashierName = checked
                settings.notifyPropertyChanged(105)
            }
        }
    }

    /**
     * showKkmId with id 270 becomes bit 0x800, which mask 0x200809 reads into column3 for
     * checkBox3.
     */
    val checkBox3CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox3.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showKkmId = checked
                settings.notifyPropertyChanged(270)
            }
        }
    }

    /**
     * showShortName with id 305 becomes bit 0x8000, which mask 0x208009 reads into column7 for
     * checkBox4.
     */
    val checkBox4CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox4.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showShortName = checked
                settings.notifyPropertyChanged(305)
            }
        }
    }

    /**
     * showParentGroup with id 48 becomes bit 0x4000, which mask 0x204009 reads into column6 for
     * checkBox5.
     */
    val checkBox5CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox5.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showParentGroup = checked
                settings.notifyPropertyChanged(48)
            }
        }
    }

    /**
     * showPrice with id 380 becomes bit 0x20000, which mask 0x220009 reads into column11 for
     * checkBox6.
     */
    val checkBox6CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox6.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showPrice = checked
                settings.notifyPropertyChanged(380)
            }
        }
    }

    /**
     * showQuantity with id 437 becomes bit 0x40000, which mask 0x240009 reads into column8 for
     * checkBox7.
     */
    val checkBox7CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox7.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showQuantity = checked
                settings.notifyPropertyChanged(437)
            }
        }
    }

    /**
     * showDateTime with id 146 becomes bit 0x200, which mask 0x200209 reads into column1 for
     * checkBox8.
     */
    val checkBox8CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox8.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showDateTime = checked
                settings.notifyPropertyChanged(146)
            }
        }
    }

    /**
     * showReceiptType with id 596 becomes bit 0x1000, which mask 0x201009 reads into column4 for
     * checkBox9.
     */
    val checkBox9CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox9.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showReceiptType = checked
                settings.notifyPropertyChanged(596)
            }
        }
    }

    /**
     * showSum with id 46 becomes bit 0x100000, which mask 0x300009 reads into column12 for
     * checkBox10.
     */
    val checkBox10CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox10.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showSum = checked
                settings.notifyPropertyChanged(46)
            }
        }
    }

    /**
     * showVat with id 608 becomes bit 0x80000, which mask 0x280009 reads into column10 for
     * checkBox11.
     */
    val checkBox11CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox11.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showVat = checked
                settings.notifyPropertyChanged(608)
            }
        }
    }

    /**
     * showVendorCode with id 51 becomes bit 0x2000, which mask 0x202009 reads into column5 for
     * checkBox12.
     */
    val checkBox12CheckedAttrChanged = InverseBindingListener {
        val checked = checkBox12.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val settings = viewModel.exportColumns
            if (settings != null) {
                settings.showVendorCode = checked
                settings.notifyPropertyChanged(51)
            }
        }
    }

    /**
     * Copies the typed text into the filterText LiveData. Its observer in registration slot 2 then
     * sets bit 0x4, which reruns the address split and validation and the send-button visibility.
     * The library's setText skips text that is unchanged, so the round trip does not loop.
     */
    val emailInputTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(emailInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            val filterText = viewModel.filterText
            if (filterText != null) {
                filterText.value = text
            }
        }
    }

    /**
     * Bits 0x1 to 0x8 mark changed sources: exportColumns as a whole, loading, filterText and the
     * view model variable. Bits 0x10 to 0x100000 mark single exportColumns properties. 0x200000
     * means rebind everything and is part of every mask in executeBindings. Bits from 0x400000 up
     * appear only in executeBindings' local copy, to record which branch a condition took. Every
     * access goes through synchronized(this), and invalidateAll in init replaces the initial -1.
     */
    var mDirtyFlags = -1L

    /**
     * This view is not passed to the parent, so it is fetched from slot 2 here. Its text is only
     * ever cleared to null.
     */
    val periodEditText: TextInputEditText

    /**
     * Routes clicks on titleText to onCallbackClick with source id 1. It is attached only on a
     * full rebind.
     */
    val mCallback: ClickCallback?

    init {
        // The tags only let mapBindings locate these views, so they are cleared once the views are
        // held in fields.
        sendButton.tag = null
        checkBox1.tag = null
        checkBox2.tag = null
        checkBox3.tag = null
        checkBox4.tag = null
        checkBox5.tag = null
        checkBox6.tag = null
        checkBox7.tag = null
        checkBox8.tag = null
        checkBox9.tag = null
        checkBox10.tag = null
        checkBox11.tag = null
        checkBox12.tag = null
        emailInput.tag = null
        titleText.tag = null
        (bindings[0] as NestedScrollView).tag = null
        periodEditText = bindings[2] as TextInputEditText
        periodEditText.tag = null
        progressBar.tag = null
        emailLayout.tag = null
        phoneInput.tag = null
        phoneLayout.tag = null
        nameLayout.tag = null
        nameInput.tag = null
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view)
        // Built before invalidateAll so the first rebind has a callback to attach to titleText.
        mCallback = ClickCallback(this, 1)
        // Sets only bit 0x200000, which every mask includes, so the first executeBindings computes
        // and applies every value.
        invalidateAll()
    }

    // Shows or hides the additional block, rotating the switcher image
    override fun onCallbackClick(sourceId: Int, view: View?) {
        // Without a view model nothing happens, since both animations are loaded from the view
        // model's context.
        val viewModel = mViewModel
        if (viewModel != null) {
            val imageSwitcher: ViewAnimator = imageSwitcher
            val content: View = formLayout
            val context = viewModel.context
            val rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
            val rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
            // The first click always rotates down, because no in-animation has been set yet. After
            // that, rotate-up is used only while a child other than the first is showing, so the
            // two directions alternate as showNext cycles.
            if (imageSwitcher.inAnimation != null && imageSwitcher.displayedChild != 0) {
                imageSwitcher.inAnimation = rotateUp
            } else {
                imageSwitcher.inAnimation = rotateDown
            }
            imageSwitcher.showNext()
            // The form's visibility flips on every click, independent of which switcher child is
            // shown.
            if (content.visibility == View.GONE) {
                content.visibility = View.VISIBLE
            } else {
                content.visibility = View.GONE
            }
        }
    }

    /**
     * Bit 0x8 is part of the masks for the listeners, loading, emails and every exportColumns
     * value, so swapping the view model refreshes all of them. Id 617 is the same variable id that
     * setVariable accepts.
     */
    override fun setViewModel(viewModel: ReceiptExportViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Maps a property id fired by exportColumns to its own dirty bit; fieldId 0 is the library's
     * id for all properties changing at once. For example, notifying 351 sets 0x40, which mask
     * 0x200049 uses to redo the custom-period visibility. Unknown ids return false, so no rebind
     * is requested.
     */
    fun onChangeViewModelExportColumns(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 154) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 142) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 351) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 149) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 150) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 146) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 59) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 270) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 596) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 51) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        } else if (fieldId == 305) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        } else if (fieldId == 105) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        } else if (fieldId == 380) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        } else if (fieldId == 437) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        } else if (fieldId == 608) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        } else if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock before any work. A change that arrives
     * during binding therefore sets fresh bits and gets its own pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var loading = false
        var allEmailsValid = false
        var fromDateText: String? = null
        var periodListener: DateIntervalListener? = null
        var periodItems: List<String>? = null
        var column1 = false
        var column2 = false
        var column3 = false
        var column4 = false
        var column5 = false
        var column6 = false
        var column7 = false
        var column8 = false
        var column9 = false
        var column10 = false
        var column11 = false
        var column12 = false
        var toDateText: String? = null
        var progressVisibility = View.VISIBLE
        var emailsText: String? = null
        var fromListener: FromDateClickListener? = null
        var toListener: ToDateClickListener? = null
        var sendListener: AdditionalClickListener? = null
        var loadingObservable: ObservableBoolean? = null
        var customPeriodVisibility = View.VISIBLE

        // With no source bit set, nothing below is computed. Every apply mask later also needs a
        // source bit or a branch bit derived from one, so no view is touched.
        if ((dirtyFlags and 0x3fffffL) != 0L) {
            // Without a view model, periodListener stays null and the dropdown gets a null
            // listener.
            if ((dirtyFlags and 0x200019L) != 0L && viewModel != null) {
                var listener = mDateIntervalListener
                if (listener == null) {
                    listener = DateIntervalListener()
                    mDateIntervalListener = listener
                }
                listener.value = viewModel
                periodListener = listener
            }
            // All three click listeners depend only on the view model (0x8) or a full rebind. A
            // null view model leaves them null, which detaches them from the views below.
            if ((dirtyFlags and 0x200008L) != 0L && viewModel != null) {
                var toClickListener = mToDateClickListener
                if (toClickListener == null) {
                    toClickListener = ToDateClickListener()
                    mToDateClickListener = toClickListener
                }
                toClickListener.value = viewModel
                toListener = toClickListener

                var fromClickListener = m_onFromDateClickListener
                if (fromClickListener == null) {
                    fromClickListener = FromDateClickListener()
                    m_onFromDateClickListener = fromClickListener
                }
                fromClickListener.value = viewModel
                fromListener = fromClickListener

                var additionalListener = m_onAdditionalClickListener
                if (additionalListener == null) {
                    additionalListener = AdditionalClickListener()
                    m_onAdditionalClickListener = additionalListener
                }
                additionalListener.value = viewModel
                sendListener = additionalListener
            }
            if ((dirtyFlags and 0x3ffff9L) != 0L) {
                // Slot 0 now follows the current exportColumns object, and onFieldChange routes
                // slot 0 to onChangeViewModelExportColumns. A null object removes the
                // subscription.
                val settings: ReceiptExportSettings? = viewModel?.exportColumns
                updateRegistration(0, settings)
                // Each column value below is read only when its own property bit, the object bit
                // 0x1, the view-model bit 0x8 or 0x200000 is set. Otherwise it stays false, and
                // the setChecked that uses it is skipped by the same mask.
                if ((dirtyFlags and 0x280009L) != 0L && settings != null) {
                    column10 = settings.showVat
                }
                // A null settings counts as customPeriod false, which hides both date layouts. The
                // high bit ORed in records which branch was taken.
                val customPeriodFlags = dirtyFlags and 0x200049L
                if (customPeriodFlags != 0L) {
                    val customPeriod = settings?.customPeriod ?: false
                    dirtyFlags = dirtyFlags or (if (customPeriod) 0x20000000L else 0x10000000L)
                    customPeriodVisibility = if (!customPeriod) View.GONE else View.VISIBLE
                }
                if ((dirtyFlags and 0x200089L) != 0L) {
                    // A missing settings falls back to 0L, which is still formatted by
                    // convertLongToTime rather than leaving the text null.
                    val from = settings?.dateFrom ?: 0L
                    fromDateText = DateUtils.convertLongToTime(from)
                }
                if ((dirtyFlags and 0x240009L) != 0L && settings != null) {
                    column8 = settings.showQuantity
                }
                if ((dirtyFlags and 0x201009L) != 0L && settings != null) {
                    column4 = settings.showReceiptType
                }
                if ((dirtyFlags and 0x300009L) != 0L && settings != null) {
                    column12 = settings.showSum
                }
                if ((dirtyFlags and 0x204009L) != 0L && settings != null) {
                    column6 = settings.showParentGroup
                }
                if ((dirtyFlags and 0x208009L) != 0L && settings != null) {
                    column7 = settings.showShortName
                }
                if ((dirtyFlags and 0x220009L) != 0L && settings != null) {
                    column11 = settings.showPrice
                }
                // periodItems uses the same mask as periodListener, so both are taken from the
                // same view model and settings in a pass.
                if ((dirtyFlags and 0x200019L) != 0L && settings != null) {
                    periodItems = settings.periodItems
                }
                if ((dirtyFlags and 0x210009L) != 0L && settings != null) {
                    column9 = settings.showCashierName
                }
                if ((dirtyFlags and 0x202009L) != 0L && settings != null) {
                    column5 = settings.showVendorCode
                }
                if ((dirtyFlags and 0x200209L) != 0L && settings != null) {
                    column1 = settings.showDateTime
                }
                if ((dirtyFlags and 0x200809L) != 0L && settings != null) {
                    column3 = settings.showKkmId
                }
                if ((dirtyFlags and 0x200409L) != 0L && settings != null) {
                    column2 = settings.showBarcode
                }
                // Same fallback for the end date: null settings formats 0L.
                if ((dirtyFlags and 0x200109L) != 0L) {
                    val to = settings?.dateTo ?: 0L
                    toDateText = DateUtils.convertLongToTime(to)
                }
            }
            // Slot 1 follows the loading ObservableBoolean; a missing view model or observable
            // counts as not loading. For example, get() true gives VISIBLE for progressBar and ORs
            // 0x2000000.
            val loadingFlags = dirtyFlags and 0x20000aL
            if (loadingFlags != 0L) {
                loadingObservable = viewModel?.loading
                updateRegistration(1, loadingObservable)
                loading = loadingObservable?.get() ?: false
                dirtyFlags = dirtyFlags or (if (loading) 0x2000000L else 0x1000000L)
                progressVisibility = if (!loading) View.GONE else View.VISIBLE
            }
            // Slot 2 observes filterText as LiveData. selectedItems is cleared and rebuilt from
            // the text on every pass that reaches here with a view model.
            val emailsFlags = dirtyFlags and 0x20000eL
            if (emailsFlags != 0L) {
                val filterText = viewModel?.filterText
                updateLiveDataRegistration(2, filterText)
                emailsText = filterText?.value
                if (viewModel != null) {
                    // Every entry is collected trimmed; validation stops at the first invalid address
                    allEmailsValid = true
                    viewModel.selectedItems.clear()
                    // Entries split on ';' are added trimmed in order, but the loop stops after
                    // the first entry that fails isValidEmail. For "a@x;b;c@z", if "b" fails,
                    // selectedItems ends with the trimmed "a@x" and "b", and "c@z" is neither
                    // added nor checked.
                    for (email in emailsText!!.split(";")) {
                        viewModel.selectedItems.add(email.trim { it <= ' ' })
                        if (!AppSettings.isValidEmail(email)) {
                            allEmailsValid = false
                            break
                        }
                    }
                }
                // 0x400000, set when not every address passed, triggers the loading reread below.
                dirtyFlags = dirtyFlags or (if (allEmailsValid) 0x800000L else 0x400000L)
            }
        }

        var sendVisible = true
        var notLoading = false
        // This runs only when some address failed. Loading is read again because the first read is
        // gated by 0x20000a: if only filterText changed (0x4), loading was not read above, and
        // notLoading would otherwise stay false.
        if ((dirtyFlags and 0x400000L) != 0L) {
            if (viewModel != null) {
                loadingObservable = viewModel.loading
            }
            updateRegistration(1, loadingObservable)
            if (loadingObservable != null) {
                loading = loadingObservable.get()
            }
            if ((dirtyFlags and 0x20000aL) != 0L) {
                dirtyFlags = dirtyFlags or (if (loading) 0x2000000L else 0x1000000L)
            }
            notLoading = !loading
        }
        var sendVisibility = View.VISIBLE
        val sendFlags = dirtyFlags and 0x20000eL
        // Resulting cases: all addresses valid keeps the button visible; an invalid address while
        // not loading keeps it visible; an invalid address while loading hides it.
        if (sendFlags != 0L) {
            if (!allEmailsValid) {
                sendVisible = notLoading
            }
            dirtyFlags = dirtyFlags or (if (sendVisible) 0x8000000L else 0x4000000L)
            sendVisibility = if (sendVisible) View.VISIBLE else View.GONE
        }

        // The send button gets the listener that launches ReceiptSendCoroutine. phoneInput opens
        // the picker built with 0 and nameInput the one built with 1.
        if ((dirtyFlags and 0x200008L) != 0L) {
            sendButton.setOnClickListener(sendListener)
            phoneInput.setOnClickListener(fromListener)
            nameInput.setOnClickListener(toListener)
        }
        if ((dirtyFlags and 0x20000eL) != 0L) {
            sendButton.visibility = sendVisibility
        }
        if ((dirtyFlags and 0x200409L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox1, column2)
        }
        // The inverse listeners and the title click are attached only on a full rebind, so later
        // partial passes never re-add text watchers or change listeners.
        if ((dirtyFlags and 0x200000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(checkBox1, null, checkBox1CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox2, null, checkBox2CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox3, null, checkBox3CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox4, null, checkBox4CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox5, null, checkBox5CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox6, null, checkBox6CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox7, null, checkBox7CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox8, null, checkBox8CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox9, null, checkBox9CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox10, null, checkBox10CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox11, null, checkBox11CheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(checkBox12, null, checkBox12CheckedAttrChanged)
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailInputTextAttrChanged)
            titleText.setOnClickListener(mCallback)
        }
        if ((dirtyFlags and 0x210009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox2, column9)
        }
        if ((dirtyFlags and 0x200809L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox3, column3)
        }
        if ((dirtyFlags and 0x208009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox4, column7)
        }
        if ((dirtyFlags and 0x204009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox5, column6)
        }
        if ((dirtyFlags and 0x220009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox6, column11)
        }
        if ((dirtyFlags and 0x240009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox7, column8)
        }
        if ((dirtyFlags and 0x200209L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox8, column1)
        }
        if ((dirtyFlags and 0x201009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox9, column4)
        }
        if ((dirtyFlags and 0x300009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox10, column12)
        }
        if ((dirtyFlags and 0x280009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox11, column10)
        }
        if ((dirtyFlags and 0x202009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox12, column5)
        }
        // Pushed on filterText (0x4) or view model (0x8) changes, so a model-side change to
        // filterText appears in the field.
        if ((dirtyFlags and 0x20000cL) != 0L) {
            TextViewBindingAdapter.setText(emailInput, emailsText)
        }
        // Cleared whenever property 142 (bit 0x20) fires, as well as on object, view-model or full
        // rebinds.
        if ((dirtyFlags and 0x200029L) != 0L) {
            TextViewBindingAdapter.setText(periodEditText, null)
        }
        if ((dirtyFlags and 0x20000aL) != 0L) {
            progressBar.visibility = progressVisibility
        }
        // Items and listener are computed under the same mask, so the dropdown never pairs items
        // from one view model with a listener for another.
        if ((dirtyFlags and 0x200019L) != 0L) {
            BindingAdapters.bindDropdownItems(null, periodListener, emailLayout, periodItems)
        }
        if ((dirtyFlags and 0x200089L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, fromDateText)
        }
        // Both date layouts share one visibility, which comes from customPeriod.
        if ((dirtyFlags and 0x200049L) != 0L) {
            phoneLayout.visibility = customPeriodVisibility
            nameLayout.visibility = customPeriodVisibility
        }
        if ((dirtyFlags and 0x200109L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, toDateText)
        }
    }

    /**
     * An ObservableBoolean reports changes with fieldId 0. That sets 0x2, which drives the
     * progress bar and the send-button visibility.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Any set bit counts as pending, including the 0x200000 left by invalidateAll before the first
     * pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns instead of ORing, because 0x200000 already forces every branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L
        }
        requestRebind()
    }

    /**
     * Routes by registration slot. Slot 0 is exportColumns (per-property bits), slot 1 is loading
     * (0x2) and slot 2 is the filterText LiveData, whose only accepted fieldId 0 sets 0x4. Any
     * other slot or field returns false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var changed = true
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            return onChangeViewModelLoading(fieldId)
        }
        return onChangeViewModelExportColumns(fieldId)
    }

    /**
     * Only variable id 617 is bound; any other id returns false so the caller knows it was not
     * handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            setViewModel(variable as ReceiptExportViewModel?)
            return true
        }
        return false
    }

    /**
     * Receives the chosen period as a string and rewrites dateFrom, dateTo and customPeriod of
     * exportColumns to match.
     */
    class DateIntervalListener : ValueCallback<Any> {
        var value: ReceiptExportViewModel? = null

        override fun onValue(item: Any?) {
            // value is filled in by executeBindings before the listener is handed out; a null item
            // is ignored.
            val viewModel = value!!
            if (item != null) {
                // The DateIntervalType returned by find selects the branch by its ordinal;
                // ordinals outside 0 to 4 change nothing.
                val type = DateIntervalType.find(item as String)
                val settings = viewModel.exportColumns
                when (type.ordinal) {
                    1 -> {
                        // Ordinal 1 covers today, from the start of the day to the end of the day.
                        settings.dateFrom = DateUtils.getStartOfTheDay().timeInMillis
                        settings.dateTo = DateUtils.getEndOfTheDay()
                        settings.customPeriod = false
                        // Id 351 sets bit 0x40, so with customPeriod false the next rebind hides
                        // both date layouts.
                        settings.notifyPropertyChanged(351)
                    }
                    2 -> {
                        // Ordinal 2 shifts today's bounds back by 86,400,000 ms (24 hours), so
                        // 00:00 today becomes 00:00 the day before.
                        settings.dateFrom = DateUtils.getStartOfTheDay().timeInMillis - 86400000L
                        settings.dateTo = DateUtils.getEndOfTheDay() - 86400000L
                        settings.customPeriod = false
                        settings.notifyPropertyChanged(351)
                    }
                    3 -> {
                        // Ordinal 3 starts at today 00:00 and moves to the locale's first weekday
                        // in the same week. For example, a Wednesday with Monday as first day
                        // gives Monday 00:00, with the end still at the end of today.
                        val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().firstDayOfWeek)
                        settings.dateFrom = calendar.timeInMillis
                        settings.dateTo = DateUtils.getEndOfTheDay()
                        settings.customPeriod = false
                        settings.notifyPropertyChanged(351)
                    }
                    4 -> {
                        val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                        // Ordinal 4 runs from the 1st of the current month at 00:00 to the end of
                        // today.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        settings.dateFrom = calendar.timeInMillis
                        settings.dateTo = DateUtils.getEndOfTheDay()
                        settings.customPeriod = false
                        settings.notifyPropertyChanged(351)
                    }
                    // the first interval type switches to a custom period
                    0 -> {
                        // Both bounds are zeroed until the user picks dates. Id 351 sets 0x40, so
                        // the next rebind shows phoneLayout and nameLayout.
                        settings.dateFrom = 0L
                        settings.dateTo = 0L
                        settings.customPeriod = true
                        settings.notifyPropertyChanged(351)
                    }
                }
            }
        }
    }

    /**
     * Opens a DatePickerDialog preset to the view model's currentYear, currentMonth and
     * currentDay. The chosen date goes to a ReceiptDatePickerListener built with 1.
     */
    class ToDateClickListener : View.OnClickListener {
        var value: ReceiptExportViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val listener = ReceiptDatePickerListener(1, viewModel)
            DatePickerDialog(
                view.context,
                listener,
                viewModel.currentYear,
                viewModel.currentMonth,
                viewModel.currentDay
            ).show()
        }
    }

    /**
     * Same dialog as the end-date listener, but the ReceiptDatePickerListener is built with 0.
     */
    class FromDateClickListener : View.OnClickListener {
        var value: ReceiptExportViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val listener = ReceiptDatePickerListener(0, viewModel)
            DatePickerDialog(
                view.context,
                listener,
                viewModel.currentYear,
                viewModel.currentMonth,
                viewModel.currentDay
            ).show()
        }
    }

    /**
     * Each click starts a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    class AdditionalClickListener : View.OnClickListener {
        var value: ReceiptExportViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            viewModel.viewModelScope.launch { ReceiptSendCoroutine(viewModel).send() }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Gives these views without binding expressions fixed slots 23 to 29 in the
            // mapBindings array; slots 27 and 28 are the switcher and container passed to the
            // parent.
            put(R.id.period, 23)
            put(R.id.textInputLayoutEmail, 24)
            put(R.id.emailDesc, 25)
            put(R.id.additionalBtn, 26)
            put(R.id.itemsImageSwitcher, 27)
            put(R.id.additionalEditText, 28)
            put(R.id.tagsText, 29)
        }
    }
}
