/*
 * Binds the payment amounts screen to a PaymentAmountsViewModel and its PaymentAmountsState. State
 * values are pushed into text fields and into visibility and enabled flags, and user edits are
 * pulled back through inverse listeners. A Long dirty mask records what changed: setItem sets bit
 * 1 (2L), invalidateAll sets bit 20 (0x100000), and onFieldChange turns each observed state field
 * id into one bit. executeBindings takes and clears that mask, reads only the values whose masks
 * intersect it, and then writes only the matching views. Three nested click listeners are cached
 * and pointed at the current view model whenever the item changes, and root clicks go through
 * ClickCallback to onCallbackClick.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.payment.amounts.PaymentAmountsViewModel
import app.payment.amounts.PaymentAmountsState
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The superclass receives its views from the mapped slots by index, so each index here must match
 * the position that mapBindings filled for that view. Slots 28 and 29 come from the viewsWithIds
 * table in the companion.
 */
class PaymentFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPaymentAmountsBinding(
    bindingComponent,
    root,
    bindings[29] as LinearLayout,
    bindings[28] as ImageSwitcher,
    bindings[15] as ConstraintLayout,
    bindings[16] as TextInputLayout,
    bindings[19] as Button,
    bindings[5] as Button,
    bindings[2] as TextView,
    bindings[12] as RelativeLayout,
    bindings[23] as LinearLayout,
    bindings[22] as LinearLayout,
    bindings[24] as LinearLayout,
    bindings[18] as ProgressBar,
    bindings[10] as TextInputLayout,
    bindings[6] as TextInputLayout,
    bindings[3] as TextInputLayout,
    bindings[8] as TextInputLayout,
    bindings[13] as TextView,
    bindings[1] as TextView
), ClickCallback.Listener {
    /**
     * Cached listener instances. executeBindings creates each one once and afterwards only updates
     * its value, so the views keep the same listener object across item changes.
     */
    var receiptClickListener: ReceiptClickListener? = null
    var cashClickListener: CashClickListener? = null
    var amountClickListener: AmountClickListener? = null

    /**
     * Copies the edited total back into the state and notifies field 500. onFieldChange maps 500
     * to bit 0x8000, which falls under the 0x108003 mask that rewrites totalInput. If mItem or
     * amountsState is null, the edit is dropped.
     */
    val totalTextListener: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(totalInput)
        val viewModel = mItem
        if (viewModel != null) {
            val model = viewModel.amountsState
            if (model != null) {
                model.total = textString
                model.notifyPropertyChanged(500)
            }
        }
    }
    /**
     * Same pattern for the optional text: the state's additionalInfo is updated and field 15 is
     * notified. Field 15 maps to bit 0x40000, which the 0x140003 mask uses to rebind
     * optionalInput.
     */
    val optionalTextListener: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(optionalInput)
        val viewModel = mItem
        if (viewModel != null) {
            val model = viewModel.amountsState
            if (model != null) {
                model.additionalInfo = textString
                model.notifyPropertyChanged(15)
            }
        }
    }
    /**
     * Cash and card edits go through the state's setters, and this listener raises no notify of
     * its own. Any rebind then depends on what setCashAmount or setCardAmount does.
     */
    val cashTextListener: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(cashInput)
        val viewModel = mItem
        if (viewModel != null) {
            val model = viewModel.amountsState
            model?.setCashAmount(textString)
        }
    }
    val cardTextListener: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(cardInput)
        val viewModel = mItem
        if (viewModel != null) {
            val model = viewModel.amountsState
            model?.setCardAmount(textString)
        }
    }
    /**
     * Writes firstLabel's text into the state's address and notifies 361. Field 361 maps to bit
     * 0x10000, under mask 0x110003, which drives both firstLabel and the cashBackLabel visibility.
     */
    val noteTextListener: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(firstLabel)
        val viewModel = mItem
        if (viewModel != null) {
            val model = viewModel.amountsState
            if (model != null) {
                model.address = textString
                model.notifyPropertyChanged(361)
            }
        }
    }

    // Each bit marks a part of the layout that still has to be rebound.
    var dirtyFlags = -0x1L

    /**
     * These fields are filled from the mapped slots in init, not through the superclass
     * constructor. clickCallback is attached to rootLayout during the first full bind.
     */
    val totalInput: TextInputEditText
    val cashBackLabel: TextView
    val optionalInput: TextInputEditText
    val cashInput: TextInputEditText
    val cardInput: TextInputEditText
    val receiptInput: TextInputEditText
    val clickCallback: ClickCallback?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewsWithIds)
    )

    /**
     * Tags on the bound views are cleared before setRootTag(root) ties this binding to the root
     * view. invalidateAll runs last so that the first pass sees bit 20 and binds everything.
     */
    init {
        rootLayout.setTag(null)
        titleInput.setTag(null)
        saveButton.setTag(null)
        cancelButton.setTag(null)
        titleView.setTag(null)
        contentLayout.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        totalInput = bindings[11] as TextInputEditText
        totalInput.setTag(null)
        cashBackLabel = bindings[14] as TextView
        cashBackLabel.setTag(null)
        optionalInput = bindings[17] as TextInputEditText
        optionalInput.setTag(null)
        cashInput = bindings[4] as TextInputEditText
        cashInput.setTag(null)
        cardInput = bindings[7] as TextInputEditText
        cardInput.setTag(null)
        receiptInput = bindings[9] as TextInputEditText
        receiptInput.setTag(null)
        progressBar.setTag(null)
        firstInput.setTag(null)
        secondInput.setTag(null)
        thirdInput.setTag(null)
        fourthInput.setTag(null)
        firstLabel.setTag(null)
        secondLabel.setTag(null)
        setRootTag(root)
        // Passing this binding as the listener means clicks on rootLayout arrive at
        // onCallbackClick.
        clickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * sourceId is ignored. Without an item the click does nothing; otherwise the view model
     * toggles the content using imageSwitcher and headerLayout.
     */
    override fun onCallbackClick(sourceId: Int, callbackArg: View) {
        val viewModel = mItem
        viewModel?.toggleContent(getRoot().context, imageSwitcher, headerLayout)
    }

    /**
     * Bit 1 (2L) is part of every item-dependent mask, so the next pass re-reads everything that
     * comes from mItem, including listeners and UserContext values.
     */
    override fun setItem(item: PaymentAmountsViewModel?) {
        this.mItem = item
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * The mask is swapped for zero under the lock. Changes that arrive while views are being
     * updated then set fresh bits in dirtyFlags and are handled by a later pass, not lost. Every
     * local default below is what a view receives when its value is not read.
     */
    public override fun executeBindings() {
        var localDirtyFlags = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = mItem
        var cardPermission = false
        var cashPermission = false
        var cashEnabled = false
        var receiptText: String? = null
        var titleText: String? = null
        var cashAmount: String? = null
        var receiptVisibility = View.VISIBLE
        var payButtonVisibility = View.VISIBLE
        var noteText: String? = null
        var cardEnabled = false
        var cardAmount: String? = null
        var optionalText: String? = null
        var allCashEnabled = false
        var amountListener: AmountClickListener? = null
        var progressVisibility = View.VISIBLE
        var cashListener: CashClickListener? = null
        var receiptListener: ReceiptClickListener? = null
        var locationVisibility = View.VISIBLE
        var totalItems: List<*>? = null
        var optionalVisibility = View.VISIBLE
        var descriptionText: String? = null
        var model: PaymentAmountsState? = null
        var noteHintVisibility = View.VISIBLE
        var totalText: String? = null
        // 0x1fffff covers bits 0 to 20. When no bit in that range is set, the reading phase is
        // skipped entirely.
        if (localDirtyFlags and 0x1fffffL != 0L) {
            // Listeners are refreshed only on a new item or a full invalidate. With a null item
            // they stay null, so the click setters further down clear the handlers.
            if (localDirtyFlags and 0x100002L != 0L && viewModel != null) {
                var receipt = receiptClickListener
                if (receipt == null) {
                    receipt = ReceiptClickListener()
                    receiptClickListener = receipt
                }
                receipt.value = viewModel
                receiptListener = receipt
                var cash = cashClickListener
                if (cash == null) {
                    cash = CashClickListener()
                    cashClickListener = cash
                }
                cash.value = viewModel
                cashListener = cash
                var amount = amountClickListener
                if (amount == null) {
                    amount = AmountClickListener()
                    amountClickListener = amount
                }
                amount.value = viewModel
                amountListener = amount
            }
            // updateRegistration(0, model) makes slot 0 observe the current state and replaces any
            // previous one. That is why onFieldChange only accepts localFieldId 0.
            if (localDirtyFlags and 0x1ffadfL != 0L) {
                model = viewModel?.amountsState
                updateRegistration(0, model)
                // Worked case: onFieldChange(0, state, 361) sets 0x10000. 0x10000 and 0x110003 is
                // nonzero, so address is read here. Masks such as 0x100203 miss, so cardEnabled
                // keeps its default of false, but the view write for it is skipped as well.
                if (localDirtyFlags and 0x110003L != 0L) {
                    noteText = model?.address
                    val noteMissing = noteText == null
                    // A null address shows cashBackLabel (VISIBLE), and any non-null address hides
                    // it. Only noteHintVisibility is used later in this method.
                    localDirtyFlags = localDirtyFlags or (if (noteMissing) 17592186044416L else 8796093022208L)
                    noteHintVisibility = if (!noteMissing) View.GONE else View.VISIBLE
                }
                if (localDirtyFlags and 0x100203L != 0L && model != null) {
                    cardEnabled = model.cardEnabled
                }
                if (localDirtyFlags and 0x100803L != 0L && model != null) {
                    cardAmount = model.cardAmount
                }
                if (localDirtyFlags and 0x104003L != 0L && model != null) {
                    totalItems = model.taxSystems
                }
                if (localDirtyFlags and 0x140003L != 0L && model != null) {
                    optionalText = model.additionalInfo
                }
                if (localDirtyFlags and 0x100013L != 0L && model != null) {
                    cashEnabled = model.cashEnabled
                }
                if (localDirtyFlags and 0x10000bL != 0L && model != null) {
                    descriptionText = model.change
                }
                if (localDirtyFlags and 0x108003L != 0L && model != null) {
                    totalText = model.total
                }
                // A null model counts as false here, so the optional input is GONE when there is
                // no state.
                if (localDirtyFlags and 0x120003L != 0L) {
                    val optionalVisible = model?.changeVisible ?: false
                    localDirtyFlags = localDirtyFlags or (if (optionalVisible) 1099511627776L else 549755813888L)
                    optionalVisibility = if (!optionalVisible) View.GONE else View.VISIBLE
                }
                if (localDirtyFlags and 0x102003L != 0L && model != null) {
                    receiptText = model.prepaymentText
                }
                if (localDirtyFlags and 0x100007L != 0L && model != null) {
                    titleText = model.totalText
                }
                if (localDirtyFlags and 0x100043L != 0L && model != null) {
                    cashAmount = model.cashAmount
                }
                if (localDirtyFlags and 0x100083L != 0L && model != null) {
                    allCashEnabled = model.customEnabled
                }
                if (localDirtyFlags and 0x101003L != 0L) {
                    val receiptVisible = model?.prepaymentVisible ?: false
                    localDirtyFlags = localDirtyFlags or (if (receiptVisible) 4398046511104L else 2199023255552L)
                    receiptVisibility = if (!receiptVisible) View.GONE else View.VISIBLE
                }
                // cardOnly drives two opposite visibilities. While it is true the progress bar
                // shows and the save button is GONE, and when it is false or there is no model the
                // reverse applies.
                if (localDirtyFlags and 0x180003L != 0L) {
                    val processing = model?.cardOnly ?: false
                    localDirtyFlags = localDirtyFlags or (if (processing) 274882101248L else 137441050624L)
                    progressVisibility = if (processing) View.VISIBLE else View.GONE
                    payButtonVisibility = if (processing) View.GONE else View.VISIBLE
                }
            }
            // Permission and preference values come from the view model's UserContext. With no
            // view model or no context, every result defaults to false.
            if (localDirtyFlags and 0x100523L != 0L) {
                val userContext: UserContext? = viewModel?.userContext
                if (localDirtyFlags and 0x100002L != 0L) {
                    val geolocation = userContext?.getBooleanProperty(BoolPref.GEOLOCATION) ?: false
                    localDirtyFlags = localDirtyFlags or (if (geolocation) 4294967296L else 2147483648L)
                    locationVisibility = if (!geolocation) View.GONE else View.VISIBLE
                }
                if (localDirtyFlags and 0x100403L != 0L) {
                    cardPermission = userContext?.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) ?: false
                    // A granted permission sets one of the high bits that the second phase checks
                    // (0x1000000000 for card). A refused permission sets a bit that no later check
                    // reads.
                    localDirtyFlags = localDirtyFlags or (if (cardPermission) 0x1000000000L else 0x800000000L)
                }
                // Cash permission gates two views: bit 0x10000000 for the 0x100103 case
                // (cancelButton) and bit 0x40000000 for the 0x100023 case (thirdInput).
                if (localDirtyFlags and 0x100123L != 0L) {
                    cashPermission = userContext?.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) ?: false
                    if (localDirtyFlags and 0x100103L != 0L) {
                        localDirtyFlags = localDirtyFlags or (if (cashPermission) 0x10000000L else 0x8000000L)
                    }
                    if (localDirtyFlags and 0x100023L != 0L) {
                        localDirtyFlags = localDirtyFlags or (if (cashPermission) 0x40000000L else 0x20000000L)
                    }
                }
            }
        }
        var cardVisible = false
        var cashVisible = false
        var allCashVisible = false
        // Reads model visibility only when a granted permission bit was set above. Example: cash
        // permitted and field 78 dirty (0x100) sets 0x10000000, so allCashVisible takes
        // model.cashVisible. If cash is refused, it stays false.
        if (localDirtyFlags and 0x1050000000L != 0L) {
            if (viewModel != null) {
                model = viewModel.amountsState
            }
            // The state is fetched and registered again, because this phase can run for a path
            // where the first phase did not assign model.
            updateRegistration(0, model)
            if (localDirtyFlags and 0x10000000L != 0L && model != null) {
                allCashVisible = model.cashVisible
            }
            if (localDirtyFlags and 0x40000000L != 0L && model != null) {
                cashVisible = model.cardVisible
            }
            if (localDirtyFlags and 0x1000000000L != 0L && model != null) {
                cardVisible = model.customVisible
            }
        }
        var allCashVisibility = View.VISIBLE
        // Permission is applied again here, so a refused permission always gives GONE whatever the
        // model says.
        if (localDirtyFlags and 0x100103L != 0L) {
            if (!cashPermission) {
                allCashVisible = false
            }
            localDirtyFlags = localDirtyFlags or (if (allCashVisible) 16777216L else 8388608L)
            allCashVisibility = if (!allCashVisible) View.GONE else View.VISIBLE
        }
        var cashVisibility = View.VISIBLE
        if (localDirtyFlags and 0x100023L != 0L) {
            if (!cashPermission) {
                cashVisible = false
            }
            localDirtyFlags = localDirtyFlags or (if (cashVisible) 67108864L else 33554432L)
            cashVisibility = if (!cashVisible) View.GONE else View.VISIBLE
        }
        var cardVisibility = View.VISIBLE
        if (localDirtyFlags and 0x100403L != 0L) {
            if (!cardPermission) {
                cardVisible = false
            }
            localDirtyFlags = localDirtyFlags or (if (cardVisible) 17179869184L else 8589934592L)
            cardVisibility = if (cardVisible) View.VISIBLE else View.GONE
        }
        // Bit 20 is set only by invalidateAll, so the click callback and the text watchers are
        // installed on the full bind and not on every pass.
        if (localDirtyFlags and 0x100000L != 0L) {
            rootLayout.setOnClickListener(clickCallback)
            TextViewBindingAdapter.setTextWatcher(totalInput, null, null, null, totalTextListener)
            TextViewBindingAdapter.setTextWatcher(optionalInput, null, null, null, optionalTextListener)
            TextViewBindingAdapter.setTextWatcher(cashInput, null, null, null, cashTextListener)
            TextViewBindingAdapter.setTextWatcher(cardInput, null, null, null, cardTextListener)
            TextViewBindingAdapter.setTextWatcher(firstLabel, null, null, null, noteTextListener)
        }
        if (localDirtyFlags and 0x120003L != 0L) {
            titleInput.setVisibility(optionalVisibility)
        }
        if (localDirtyFlags and 0x180003L != 0L) {
            saveButton.setVisibility(payButtonVisibility)
            progressBar.setVisibility(progressVisibility)
        }
        // These listeners are set again on each item change, since bit 1 is in this mask.
        // contentLayout visibility follows the GEOLOCATION preference.
        if (localDirtyFlags and 0x100002L != 0L) {
            BindingAdapters.bindDebouncedClick(receiptListener, saveButton)
            cancelButton.setOnClickListener(amountListener)
            contentLayout.setOnClickListener(cashListener)
            contentLayout.setVisibility(locationVisibility)
        }
        // cancelButton's enabled state comes from customEnabled, and its visibility from the
        // permission-gated allCashVisibility.
        if (localDirtyFlags and 0x100083L != 0L) {
            cancelButton.setEnabled(allCashEnabled)
        }
        if (localDirtyFlags and 0x100103L != 0L) {
            cancelButton.setVisibility(allCashVisibility)
        }
        if (localDirtyFlags and 0x10000bL != 0L) {
            TextViewBindingAdapter.setText(titleView, descriptionText)
        }
        if (localDirtyFlags and 0x108003L != 0L) {
            TextViewBindingAdapter.setText(totalInput, totalText)
        }
        if (localDirtyFlags and 0x110003L != 0L) {
            cashBackLabel.setVisibility(noteHintVisibility)
            TextViewBindingAdapter.setText(firstLabel, noteText)
        }
        if (localDirtyFlags and 0x140003L != 0L) {
            TextViewBindingAdapter.setText(optionalInput, optionalText)
        }
        if (localDirtyFlags and 0x100043L != 0L) {
            TextViewBindingAdapter.setText(cashInput, cashAmount)
        }
        if (localDirtyFlags and 0x100803L != 0L) {
            TextViewBindingAdapter.setText(cardInput, cardAmount)
        }
        if (localDirtyFlags and 0x102003L != 0L) {
            TextViewBindingAdapter.setText(receiptInput, receiptText)
        }
        // taxSystems is passed as the item list for firstInput's dropdown. When the model is null,
        // the list passed is null.
        if (localDirtyFlags and 0x104003L != 0L) {
            BindingAdapters.bindDropdownItems(null, null, firstInput, totalItems)
        }
        // secondInput and thirdInput each get an enabled flag read straight from the model, plus a
        // permission-gated visibility.
        if (localDirtyFlags and 0x100203L != 0L) {
            secondInput.setEnabled(cardEnabled)
        }
        if (localDirtyFlags and 0x100403L != 0L) {
            secondInput.setVisibility(cardVisibility)
        }
        if (localDirtyFlags and 0x100013L != 0L) {
            thirdInput.setEnabled(cashEnabled)
        }
        if (localDirtyFlags and 0x100023L != 0L) {
            thirdInput.setVisibility(cashVisibility)
        }
        if (localDirtyFlags and 0x101003L != 0L) {
            fourthInput.setVisibility(receiptVisibility)
        }
        if (localDirtyFlags and 0x100007L != 0L) {
            TextViewBindingAdapter.setText(secondLabel, titleText)
        }
    }

    /**
     * Any set bit counts as pending, including the bit that invalidateAll leaves.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the mask, not ORs into it. Bit 20 appears in every check in executeBindings, so one
     * pass afterwards rebinds everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100000L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the PaymentAmountsState, is observed; each known field id maps to one dirty bit,
     * and fieldId 0 (all properties) sets bit 1, which is part of every model-dependent mask.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the only observed object, so changes reported for any other slot are declined.
        if (localFieldId != 0) {
            return false
        }
        `object` as PaymentAmountsState?
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            584 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                return true
            }
            103 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                return true
            }
            99 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            98 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            95 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            77 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            78 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            91 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            90 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            88 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            377 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            375 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
            566 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
                return true
            }
            500 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
                return true
            }
            361 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
                return true
            }
            16 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
                return true
            }
            15 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
                return true
            }
            345 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80000L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only variable 617 is accepted, and it goes through setItem so that dirty bit 1 and the
     * notify happen. Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setItem(value as PaymentAmountsViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class ReceiptClickListener : View.OnClickListener {
        var value: PaymentAmountsViewModel? = null

        /**
         * Ignored while a payment is processing. Without a receipt the view model posts its error;
         * otherwise the form is marked as processing before onPayClick. value must be set
         * before a click, or the !! throws.
         */
        override fun onClick(arg: View) {
            val paymentAmountsViewModel = value!!
            val model = paymentAmountsViewModel.amountsState
            if (!model.cardOnly) {
                if (paymentAmountsViewModel.getReceiptOrError() != null) {
                    // setCardOnly(true) runs before onPayClick, so a second click meets the
                    // cardOnly guard and does nothing. executeBindings reads cardOnly under mask
                    // 0x180003 to swap the save button for the progress bar.
                    model.setCardOnly(true)
                    paymentAmountsViewModel.onPayClick(arg, true)
                }
            }
        }
    }

    /**
     * Attached to contentLayout. It only posts Event(true) to verifyLiveData, and observers of
     * that LiveData decide what follows. value must be set first, or the !! throws.
     */
    class CashClickListener : View.OnClickListener {
        var value: PaymentAmountsViewModel? = null

        override fun onClick(arg: View) {
            val paymentAmountsViewModel = value!!
            paymentAmountsViewModel.verifyLiveData.postValue(Event(true))
        }
    }

    /**
     * Attached to cancelButton. It puts the formatted remaining amount into cash and clears the
     * card amount, so the whole remainder is assigned to cash.
     */
    class AmountClickListener : View.OnClickListener {
        var value: PaymentAmountsViewModel? = null

        override fun onClick(arg: View) {
            val paymentAmountsViewModel = value!!
            val price = PriceFormat.formatPrice(paymentAmountsViewModel.remainingAmount)
            val model = paymentAmountsViewModel.amountsState
            model.setCashAmount(price)
            model.setCardAmount(null)
        }
    }

    /**
     * Maps view ids to binding slots 20 to 29 for mapBindings. Slots 28 and 29 become the
     * superclass's ImageSwitcher and LinearLayout arguments.
     */
    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.textViewTotal, 20)
            viewsWithIds.put(R.id.textViewCashBack, 21)
            viewsWithIds.put(R.id.layout_cash_and_without_cash_buttons, 22)
            viewsWithIds.put(R.id.layout_card, 23)
            viewsWithIds.put(R.id.layout_prepayment, 24)
            viewsWithIds.put(R.id.image_place, 25)
            viewsWithIds.put(R.id.progress_bar_loc_update, 26)
            viewsWithIds.put(R.id.additionalTextView, 27)
            viewsWithIds.put(R.id.additionalImageSwitcher, 28)
            viewsWithIds.put(R.id.additionalContentLayout, 29)
        }
    }
}
