/*
 * Binds an IntroductionPaymentViewModel's paymentData to a cash payment form with two dropdowns,
 * amount and comment fields, six quick-amount buttons and a confirm button. Property changes
 * announced by paymentData reach onFieldChange, which ORs one bit per id into _all.
 * executeBindings then consumes those bits and refreshes only the views whose masks match. Input
 * travels back three ways: the two text watchers write total and note, the dropdown observers
 * rewrite paymentData when a type or footing is chosen, and the quick-amount buttons call
 * addAmount through onItemClick. Listeners and observers are created once a model is bound and are
 * reused afterwards.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.base.ValueCallback
import app.payments.intro.IntroductionPaymentData
import app.payments.intro.IntroductionPaymentViewModel
import app.format.BindingAdapters
import app.ui.nomenclature.PositionClickListener
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.FootingIntroType
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.FootingPayoutType
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * mapBindings fills an 18-slot array. Slot 0 is the root NestedScrollView, slots 1, 3 and 11 go to
 * the base class, and init takes the rest.
 */
class PaymentBinding private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentIntoductionPaymentBinding(
    component, root,
    bindings[11] as TextInputLayout,
    bindings[1] as TextInputLayout,
    bindings[3] as TextView
), PositionClickListener.ItemClickCallback {

    /**
     * Handles a pay-type pick. The value must be a String matching a PayCashType description, and
     * null is ignored. ENTRY and PAY each set selectedType, swap footingTypes to the descriptions
     * of their own footing enum, clear errorText, and set enabled (false for ENTRY, true for PAY);
     * any other type changes nothing. Notifying 224 sets bit 32, so the footing dropdown gets the
     * new list, and 223 sets bit 64, so sumEdit is cleared.
     */
    class PaymentTypeObserver : ValueCallback<Any> {
        lateinit var viewModel: IntroductionPaymentViewModel
        override fun onValue(value: Any?) {
            val model = viewModel
            if (value != null) {
                val paymentData = model.paymentData
                when (PayCashType.fromDescription(value as String)) {
                    PayCashType.ENTRY -> {
                        paymentData.selectedType = PayCashType.ENTRY.description
                        val footingTypes = FootingIntroType.values().map {
                            it.description
                        }
                        paymentData.footingTypes = footingTypes
                        paymentData.notifyPropertyChanged(224)
                        paymentData.errorText = null
                        paymentData.notifyPropertyChanged(223)
                        paymentData.enabled = false
                        paymentData.notifyPropertyChanged(341)
                    }
                    PayCashType.PAY -> {
                        paymentData.selectedType = PayCashType.PAY.description
                        val footingTypes = FootingPayoutType.values().map {
                            it.description
                        }
                        paymentData.footingTypes = footingTypes
                        paymentData.notifyPropertyChanged(224)
                        paymentData.errorText = null
                        paymentData.notifyPropertyChanged(223)
                        paymentData.enabled = true
                        paymentData.notifyPropertyChanged(341)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A chosen footing string is stored as errorText and announced under 223. That id maps to bit
     * 64, so the next pass shows the string in sumEdit. A null value changes nothing.
     */
    class SelectionObserver : ValueCallback<Any> {
        lateinit var viewModel: IntroductionPaymentViewModel
        override fun onValue(value: Any?) {
            val model = viewModel
            if (value != null) {
                val paymentData = model.paymentData
                paymentData.errorText = value as String
                paymentData.notifyPropertyChanged(223)
            }
        }
    }

    /**
     * Each tap posts a new Event to resultEvent. The lateinit viewModel is assigned in
     * executeBindings before this listener is attached to submitButton.
     */
    class ConfirmClickListener : View.OnClickListener {
        lateinit var viewModel: IntroductionPaymentViewModel
        override fun onClick(v: View) {
            viewModel.resultEvent.postValue(Event(Any()))
        }
    }

    /**
     * Created on the first pass that has a non-null model and then reused; only their viewModel is
     * reassigned.
     */
    var confirmClickListener: ConfirmClickListener? = null
    var paymentTypeObserver: PaymentTypeObserver? = null
    var selectionObserver: SelectionObserver? = null

    /**
     * Copies amountEdit's text into total and announces 583. That sets bit 16, so the next pass
     * writes total back into amountEdit. With no model bound, the text is not stored.
     */
    val amountWatcher = object : InverseBindingListener {
        override fun onChange() {
            val content = TextViewBindingAdapter.getTextString(amountEdit)
            val paymentData = data?.paymentData
            if (paymentData != null) {
                paymentData.total = content
                paymentData.notifyPropertyChanged(583)
            }
        }
    }
    /**
     * Same round trip for the comment: note is announced under 120 (bit 128), which refreshes
     * commentEdit.
     */
    val commentWatcher = object : InverseBindingListener {
        override fun onChange() {
            val content = TextViewBindingAdapter.getTextString(commentEdit)
            val paymentData = data?.paymentData
            if (paymentData != null) {
                paymentData.note = content
                paymentData.notifyPropertyChanged(120)
            }
        }
    }

    /**
     * Pending dirty bits, guarded by synchronized(this); invalidateAll in init replaces the
     * starting -1 with 0x100, the full-rebind bit.
     */
    var _all = -1L

    val amount1000Button: Button
    val amount1000Listener: PositionClickListener
    val amount100Button: Button
    val amount100Listener: PositionClickListener
    val amount200Button: Button
    val amount200Listener: PositionClickListener
    val amount2000Button: Button
    val amount2000Listener: PositionClickListener
    val amount500Button: Button
    val amount500Listener: PositionClickListener
    val amount5000Button: Button
    val amount5000Listener: PositionClickListener
    val amountEdit: TextInputEditText
    val commentEdit: TextInputEditText
    val submitButton: Button
    val sumEdit: TextInputEditText
    val typeEdit: TextInputEditText

    init {
        // Each PositionClickListener reports its fixed position to this binding's onItemClick,
        // which maps positions 1 to 6 to amounts 100 to 5000. The listeners are attached to their
        // buttons only during a full rebind.
        amount5000Listener = PositionClickListener(this, 6)
        amount2000Listener = PositionClickListener(this, 5)
        amount1000Listener = PositionClickListener(this, 4)
        amount500Listener = PositionClickListener(this, 3)
        amount200Listener = PositionClickListener(this, 2)
        amount100Listener = PositionClickListener(this, 1)
        footingTypeLayout.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        // The buttons and edit fields that have no slot in the base class are cast here from their
        // array indices. They are all assigned before invalidateAll schedules the first pass that
        // reads them.
        amount5000Button = bindings[10] as Button
        amount5000Button.setTag(null)
        sumEdit = bindings[12] as TextInputEditText
        sumEdit.setTag(null)
        commentEdit = bindings[13] as TextInputEditText
        commentEdit.setTag(null)
        submitButton = bindings[14] as Button
        submitButton.setTag(null)
        typeEdit = bindings[2] as TextInputEditText
        typeEdit.setTag(null)
        amountEdit = bindings[4] as TextInputEditText
        amountEdit.setTag(null)
        amount100Button = bindings[5] as Button
        amount100Button.setTag(null)
        amount200Button = bindings[6] as Button
        amount200Button.setTag(null)
        amount500Button = bindings[7] as Button
        amount500Button.setTag(null)
        amount1000Button = bindings[8] as Button
        amount1000Button.setTag(null)
        amount2000Button = bindings[9] as Button
        amount2000Button.setTag(null)
        payTypeLayout.setTag(null)
        sumLabel.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings walks root into 18 slots, and the three ids in sViewsWithIds get slots 15 to 17.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 18, null, sViewsWithIds)
    )

    // Quick-amount buttons, identified by the position their listener was created with
    override fun onItemClick(position: Int, item: View) {
        // Example: amount500Listener was created with position 3, so a tap on amount500Button
        // calls addAmount(500). Other positions and an unbound model do nothing.
        when (position) {
            1 -> { data?.addAmount(100) }
            2 -> { data?.addAmount(200) }
            3 -> { data?.addAmount(500) }
            4 -> { data?.addAmount(1000) }
            5 -> { data?.addAmount(2000) }
            6 -> { data?.addAmount(5000) }
        }
    }

    /**
     * Sets bit 2 on top of any pending bits, so the next pass re-targets the observers and confirm
     * listener and re-reads paymentData from the new model.
     */
    override fun setData(value: IntroductionPaymentViewModel?) {
        data = value
        synchronized(this) {
            _all = _all or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Replaces all pending bits with 0x100. Every mask in executeBindings includes 0x100, so the
     * next pass refreshes every view and reattaches the button listeners and text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _all = 256L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _all != 0L
        }
    }

    /**
     * Only id 617, the one setData announces, is accepted; any other id returns false.
     */
    override fun setVariable(id: Int, value: Any?): Boolean {
        var variableSet = true
        if (617 == id) {
            setData(value as IntroductionPaymentViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is the one paymentData is registered under. Each known id ORs in one bit and returns
     * true, which makes the framework request a rebind. For example, id 145 sets bit 8, which
     * matches 0x10b and refreshes the type texts and sumLabel. Id 0, a change of the whole object,
     * sets bit 1, which every field mask contains.
     */
    public override fun onFieldChange(index: Int, obj: Any?, variableId: Int): Boolean {
        if (index != 0) return false

        val paymentData = obj as IntroductionPaymentData?
        if (variableId == 0) {
            synchronized(this) {
                _all = _all or 1L
            }
            return true
        } else if (variableId == 597) {
            synchronized(this) {
                _all = _all or 4L
            }
            return true
        } else if (variableId == 145) {
            synchronized(this) {
                _all = _all or 8L
            }
            return true
        } else if (variableId == 583) {
            synchronized(this) {
                _all = _all or 16L
            }
            return true
        } else if (variableId == 224) {
            synchronized(this) {
                _all = _all or 32L
            }
            return true
        } else if (variableId == 223) {
            synchronized(this) {
                _all = _all or 64L
            }
            return true
        } else if (variableId == 120) {
            synchronized(this) {
                _all = _all or 128L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Each dirty bit stands for one observed field; 0x100 requests a full rebind.
        var dirtyFlags = 0L
        // Copying and zeroing _all under one lock lets changes announced during this pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = _all
            _all = 0L
        }
        val viewModel = data
        var typeObserver: PaymentTypeObserver? = null
        var payTypes: List<String>? = null
        var total: String? = null
        var errorTextValue: String? = null
        var footingTypes: List<String>? = null
        var selectedType: String? = null
        var sumTitle: String? = null
        var note: String? = null
        var footingObserver: SelectionObserver? = null
        var confirmListener: ConfirmClickListener? = null
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // 0x107 covers the full rebind, the whole-object change, a new model and id 597 (bit
            // 4); the pay-type observer and the payTypes list are refreshed together for these
            // bits.
            val payTypeFlags = dirtyFlags and 0x107L
            if (payTypeFlags != 0L && viewModel != null) {
                typeObserver = paymentTypeObserver ?: PaymentTypeObserver().also { paymentTypeObserver = it }
                typeObserver.viewModel = viewModel
            }
            val paymentData = viewModel?.paymentData
            // Every pass points slot 0 at the current model's paymentData, or at nothing when none
            // is bound, so onFieldChange hears only from that object.
            updateRegistration(0, paymentData)
            if (payTypeFlags != 0L && paymentData != null) {
                payTypes = paymentData.payTypes
            }
            if ((dirtyFlags and 0x113L) != 0L && paymentData != null) {
                total = paymentData.total
            }
            if ((dirtyFlags and 0x143L) != 0L && paymentData != null) {
                errorTextValue = paymentData.errorText
            }
            val footingFlags = dirtyFlags and 0x123L
            if (footingFlags != 0L && paymentData != null) {
                footingTypes = paymentData.footingTypes
            }
            // With a model bound, selectedType must be non-null here, because the !! throws
            // otherwise. A type that parses as PAY picks the sum_pay string for sumLabel, and any
            // other type picks sum_introdusction. Without a model, sumTitle stays null.
            if ((dirtyFlags and 0x10bL) != 0L) {
                selectedType = paymentData?.selectedType
                if (viewModel != null) {
                    val type = PayCashType.fromDescription(selectedType!!)
                    val context = viewModel.context
                    sumTitle = if (type == PayCashType.PAY) {
                        context.getString(R.string.sum_pay)
                    } else {
                        context.getString(R.string.sum_introdusction)
                    }
                }
            }
            if ((dirtyFlags and 0x183L) != 0L && paymentData != null) {
                note = paymentData.note
            }
            // The footing observer is refreshed under the same 0x123 mask as the footing list, so
            // both dropdown arguments change together.
            if (footingFlags != 0L && viewModel != null) {
                footingObserver = selectionObserver ?: SelectionObserver().also { selectionObserver = it }
                footingObserver.viewModel = viewModel
            }
            if ((dirtyFlags and 0x102L) != 0L && viewModel != null) {
                confirmListener = confirmClickListener ?: ConfirmClickListener().also { confirmClickListener = it }
                confirmListener.viewModel = viewModel
            }
        }
        val initialFlags = dirtyFlags and 0x100L
        if (initialFlags != 0L && initialFlags != 0L) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        if ((dirtyFlags and 0x123L) != 0L) {
            // Passes the footing list and its observer to the dropdown adapter; with no model
            // bound, both are null.
            BindingAdapters.bindDropdownItems(null, footingObserver, footingTypeLayout, footingTypes)
        }
        // Work done only on a full rebind: the quick-amount listeners and the text watchers are
        // attached here, and payTypeLayout is made visible.
        if ((dirtyFlags and 0x100L) != 0L) {
            amount5000Button.setOnClickListener(amount5000Listener)
            TextViewBindingAdapter.setTextWatcher(commentEdit, null, null, null, commentWatcher)
            TextViewBindingAdapter.setTextWatcher(amountEdit, null, null, null, amountWatcher)
            amount100Button.setOnClickListener(amount100Listener)
            amount200Button.setOnClickListener(amount200Listener)
            amount500Button.setOnClickListener(amount500Listener)
            amount1000Button.setOnClickListener(amount1000Listener)
            amount2000Button.setOnClickListener(amount2000Listener)
            payTypeLayout.visibility = View.VISIBLE
        }
        if ((dirtyFlags and 0x143L) != 0L) {
            TextViewBindingAdapter.setText(sumEdit, errorTextValue)
        }
        if ((dirtyFlags and 0x183L) != 0L) {
            TextViewBindingAdapter.setText(commentEdit, note)
        }
        if ((dirtyFlags and 0x10bL) != 0L) {
            // selectedType is written to both submitButton and typeEdit, so the confirm button's
            // label follows the chosen pay type.
            TextViewBindingAdapter.setText(submitButton, selectedType)
            TextViewBindingAdapter.setText(typeEdit, selectedType)
            TextViewBindingAdapter.setText(sumLabel, sumTitle)
        }
        if ((dirtyFlags and 0x102L) != 0L) {
            // When no model is bound, confirmListener is null and the button's click listener is
            // removed.
            submitButton.setOnClickListener(confirmListener)
        }
        if ((dirtyFlags and 0x113L) != 0L) {
            TextViewBindingAdapter.setText(amountEdit, total)
        }
        if ((dirtyFlags and 0x107L) != 0L) {
            BindingAdapters.bindDropdownItems(null, typeObserver, payTypeLayout, payTypes)
        }
    }

    companion object {
        /**
         * Ids with no binding expression; they take slots 15 to 17, after the bound views.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.textInputLayoutLogin, 15)
            sViewsWithIds.put(R.id.moneyBtn, 16)
            sViewsWithIds.put(R.id.comment, 17)
        }
    }
}
