/*
 * Binds a cash payment screen to a CashWithoutChangeEvriTorViewModel. The amountField's amount
 * text appears in labelView and edits flow back two-way, while the receipt type picks the action
 * button's background and colours and the label's text colour. setVariable and the amountField
 * callbacks set bits in mDirtyFlags, and executeBindings consumes them under a lock and updates
 * only the affected views. A tap on the action button launches PayCoroutine in the view model's
 * scope.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import app.zalbera.payment.CashWithoutChangeEvriTorViewModel
import app.zalbera.payment.ObservableAmount
import app.zalbera.payment.PayCoroutine
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.launch
import app.format.BindingAdapters
import app.util.ReceiptTypeStyles

@Suppress("RedundantVisibilityModifier", "unused")
class FragmentWithoutChangePaymentRetalCashBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    source: Array<Any?>,
) : FragmentWithoutChangePaymentRetalCashBinding(
    view,
    source[2] as Button,
    source[1] as TextView,
    component
) {

    /**
     * mapBindings collects the 4 views by binding index. Index 3 is placed through viewIds because
     * it has an id but no expressions.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 4, null, viewIds)
    )

    /**
     * Created on the first bind with a view model and reused afterwards, so later binds only
     * replace its viewModel.
     */
    var clickHandler: ViewModelClickListener? = null

    // Writes the edited amount text back into the view model's amount field.
    val amountListener: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change of labelView through the watcher installed on a full rebind.
        // Notifying 584 comes back through onFieldChange as bit 4, which rebinds the label text.
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(labelView)
            val viewModel = viewModel
            if (viewModel != null) {
                val amountField = viewModel.amountField
                if (amountField != null) {
                    amountField.amountText = textString
                    amountField.notifyPropertyChanged(584)
                }
            }
        }
    }

    // Bits: 1 = amount field, 2 = view model, 4 = amount text, 8 = initial binding.
    var mDirtyFlags: Long = -1L

    init {
        val textView2: TextView = source[3] as TextView
        // Clearing the tags removes the binding markers read during mapping before setRootTag
        // links the root to this binding.
        actionButton.tag = null
        (source[0] as ConstraintLayout).tag = null
        labelView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough because every mask in executeBindings includes it, and only
            // this bit installs the text watcher.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field 0 is the amountField registered in executeBindings. No other local id is
        // observed.
        return when (localFieldId) {
            0 -> onChangeViewModelAmountField(
                observable as ObservableAmount?,
                fieldId
            )
            else -> false
        }
    }

    private fun onChangeViewModelAmountField(amountField: ObservableAmount?, fieldId: Int): Boolean {
        when (fieldId) {
            // Id 0 means the amountField object as a whole changed (bit 1), and 584 means its
            // amount text changed (bit 4). Other ids return false and schedule no rebind.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            584 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The when compares the constant 617 with variableId, so only that id stores the view
        // model. Any other id returns false.
        when (617) {
            variableId -> {
                viewModel = variable as CashWithoutChangeEvriTorViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                notifyPropertyChanged(617)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var viewModelAmountFieldGetBackgroundDrawable: Drawable? = null
        var viewModelAmountFieldGetTextColorStateList: ColorStateList? = null
        var viewModelAmountFieldGetAmountText: String? = null
        var viewModelAmountField_Handler: ViewModelClickListener? = null
        var viewModelGetReceiptType: ReceiptType? = null
        var viewModelGetTextColor = 0
        // Mask 15 catches any change. The current amountField is re-registered and read each time
        // so that its later changes are observed. Example: a text change sets only bit 4. Then 4
        // and 15 is nonzero but 4 and 10 is zero, so only labelView's text is rewritten.
        if (dirtyFlags and 15L != 0L) {
            val viewModelAmountField = if (viewModel != null) viewModel.amountField else null
            updateRegistration(0, viewModelAmountField)
            if (viewModelAmountField != null) {
                viewModelAmountFieldGetAmountText = viewModelAmountField.amountText
            }
            if (dirtyFlags and 10L != 0L) {
                // Bits 2 or 8 mean a new view model or a full rebind. With a null view model the
                // receipt type and handler stay null, so the styles are looked up for a null type
                // and a null handler is bound.
                if (viewModel != null) {
                    viewModelGetReceiptType = viewModel.receiptType
                    var handler = clickHandler
                    if (handler == null) {
                        handler = ViewModelClickListener()
                        clickHandler = handler
                    }
                    handler.viewModel = viewModel
                    viewModelAmountField_Handler = handler
                }
                viewModelAmountFieldGetBackgroundDrawable = ReceiptTypeStyles.getSelectorBackground(
                    viewModelGetReceiptType,
                    root.context
                )
                viewModelAmountFieldGetTextColorStateList =
                    ReceiptTypeStyles.getSelectorTextColor(
                        viewModelGetReceiptType,
                        root.context
                    )
                viewModelGetTextColor = ReceiptTypeStyles.getTextColor(
                    viewModelGetReceiptType,
                    root.context
                )
            }
        }
        if (dirtyFlags and 10L != 0L) {
            ViewBindingAdapter.setBackground(actionButton, viewModelAmountFieldGetBackgroundDrawable)
            actionButton.setTextColor(viewModelAmountFieldGetTextColorStateList)
            BindingAdapters.bindDebouncedClick(viewModelAmountField_Handler, actionButton)
            labelView.setTextColor(viewModelGetTextColor)
        }
        if (dirtyFlags and 15L != 0L) {
            TextViewBindingAdapter.setText(labelView, viewModelAmountFieldGetAmountText)
        }
        // The watcher is installed only on a full rebind, not on every amount update.
        if (dirtyFlags and 8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                labelView,
                null as TextViewBindingAdapter.BeforeTextChanged?,
                null as TextViewBindingAdapter.OnTextChanged?,
                null as TextViewBindingAdapter.AfterTextChanged?,
                amountListener
            )
        }
    }

    class ViewModelClickListener : View.OnClickListener {
        var viewModel: CashWithoutChangeEvriTorViewModel? = null

        override fun onClick(view: View) {
            // The handler is attached only after executeBindings has given it a view model, so the
            // non-null assertion holds on taps. Each tap launches a new PayCoroutine in
            // viewModelScope.
            val viewModel = viewModel!!
            viewModel.viewModelScope.launch { PayCoroutine(viewModel)() }
        }
    }

    companion object {
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            // Index 3 is the view read into textView2 in init.
            viewIds.put(R.id.tvCashAmountLabel, 3)
        }

        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): FragmentWithoutChangePaymentRetalCashBindingImpl =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_without_change_payment_retal_cash, root, attachToRoot)
    }
}
