/*
 * Keeps the card payment row in step with a PaymentCardHorecaRetailViewModel. setVariable stores
 * the view model and marks it dirty, onFieldChange turns notifications from its paymentForm into
 * dirty bits, and executeBindings takes the bits and writes only the views whose masks match.
 * Button, title and message texts come from paymentForm, while colors, background and the click
 * listener depend on the view model's receipt type. Text typed into titleText flows back to
 * paymentForm.amountText, and a button click posts an Event on the view model's messages.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.base.Event
import app.cardpayment.PaymentCardHorecaRetailViewModel
import app.cardpayment.PaymentFormState
import app.format.BindingAdapters
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * Binds the receipt type item. mapBindings uses 4 slots and no id map, so every bound view is
 * tagged in the layout.
 */
class FragmentPaymentCardHorecaRetailBindingImpl private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : FragmentPaymentCardHorecaRetailBinding(root, bindings[3] as Button, bindings[2] as TextView, bindings[1] as TextView, bindingComponent) {

    /**
     * Slot 0 is the root ConstraintLayout, and slots 3, 2 and 1 are handed to the base constructor
     * as actionButton, titleText and messageText.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * Kept across passes so the button is bound to one listener object; only executeBindings
     * assigns it.
     */
    @JvmField
    var clickListener: ActionClickListener? = null

    /**
     * Two-way listener for titleText. It writes to amountText and notifies field 584, which maps
     * to dirty bit 0x8.
     */
    @JvmField
    val mtitleTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.paymentForm.amountText
            val textString = TextViewBindingAdapter.getTextString(titleText)
            // paymentForm is read again on each edit, so the text goes to whichever form object
            // the bound view model holds at that moment.
            val viewModelPaymentForm: PaymentFormState? = viewModel?.paymentForm
            // Edits made before a view model with a payment form is bound are not stored.
            if (viewModelPaymentForm != null) {
                viewModelPaymentForm.amountText = textString
                viewModelPaymentForm.notifyPropertyChanged(584)
            }
        }
    }

    /**
     * Starts at -1 so every bit is set before the first pass; init immediately replaces it with
     * 0x20 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        // Tags were needed only to find the views in mapBindings, so they are cleared; setRootTag
        // then marks the root as belonging to this binding.
        this.actionButton.setTag(null)
        this.titleText.setTag(null)
        this.messageText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // The first pass therefore writes every view and attaches the titleText watcher.
        invalidateAll()
    }

    /**
     * Dirty bits: 0x1 paymentForm object, 0x2 viewModel variable, 0x4 commentText (89), 0x8
     * amountText (584), 0x10 payLabel (75), 0x20 full rebind.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock lets a notification that arrives during the pass set
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var paymentFormAmountText: String? = null
        var paymentFormCommentText: String? = null
        var paymentFormPayLabel: String? = null
        var viewModelActionPayment1: ActionClickListener? = null
        var androidXDatabindingViewDataBindingSafeUnboxItemViewContextDrawableJavaLangObjectNullReceiptTypeValueReceiptTypeSelectBackgroundDrawable: Drawable? = null
        var androidXDatabindingViewDataBindingSafeUnboxItemViewContextColorStateListJavaLangObjectNullReceiptTypeValueReceiptTypeSelectTextColor: ColorStateList? = null
        var titleTextColor: Int = 0

        // 0x3f covers bits 0 to 5, every bit this class sets. Each text mask is its property bit
        // plus 0x1, 0x2 and 0x20. For example, a 584 notification sets 0x8, which passes 0x2b but
        // not 0x33, 0x27 or 0x22, so only titleText's text is rewritten.
        if ((dirtyFlags and 0x3fL) != 0L) {
            // read viewModel.paymentForm
            val paymentForm: PaymentFormState? = viewModel?.paymentForm
            // Registers paymentForm as local field 0 so its notifications reach onFieldChange; a
            // different or null object replaces the earlier registration.
            updateRegistration(0, paymentForm)

            if ((dirtyFlags and 0x2bL) != 0L) {
                // With no paymentForm the text stays null, and that null is what gets written to
                // the view below.
                if (paymentForm != null) {
                    // read paymentForm.amountText
                    paymentFormAmountText = paymentForm.amountText
                }
            }
            if ((dirtyFlags and 0x33L) != 0L) {
                if (paymentForm != null) {
                    // read paymentForm.payLabel
                    paymentFormPayLabel = paymentForm.payLabel
                }
            }
            if ((dirtyFlags and 0x27L) != 0L) {
                if (paymentForm != null) {
                    // read paymentForm.commentText
                    paymentFormCommentText = paymentForm.commentText
                }
            }
            // Styling depends only on viewModel.receiptType, which is not observed, so it
            // refreshes only when the variable is reset or on a full rebind. A null viewModel
            // passes a null receipt type to ReceiptTypeStyles.
            if ((dirtyFlags and 0x22L) != 0L) {
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    receiptType = viewModel.receiptType
                    // The listener is created on the first pass that has a view model and then
                    // reused; later passes only retarget its value.
                    val listener = clickListener ?: ActionClickListener().also { clickListener = it }
                    listener.value = viewModel
                    viewModelActionPayment1 = listener
                }
                androidXDatabindingViewDataBindingSafeUnboxItemViewContextDrawableJavaLangObjectNullReceiptTypeValueReceiptTypeSelectBackgroundDrawable = ReceiptTypeStyles.getSelectorBackground(receiptType, root.context)
                androidXDatabindingViewDataBindingSafeUnboxItemViewContextColorStateListJavaLangObjectNullReceiptTypeValueReceiptTypeSelectTextColor = ReceiptTypeStyles.getSelectorTextColor(receiptType, root.context)
                titleTextColor = ReceiptTypeStyles.getTextColor(receiptType, root.context)
            }
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            // Background, colors and click binding are applied only under the same 0x22 mask that
            // computed them, because outside it the locals still hold their defaults.
            ViewBindingAdapter.setBackground(this.actionButton, androidXDatabindingViewDataBindingSafeUnboxItemViewContextDrawableJavaLangObjectNullReceiptTypeValueReceiptTypeSelectBackgroundDrawable)
            this.actionButton.setTextColor(androidXDatabindingViewDataBindingSafeUnboxItemViewContextColorStateListJavaLangObjectNullReceiptTypeValueReceiptTypeSelectTextColor)
            // Clicks go through the debouncing adapter rather than setOnClickListener.
            BindingAdapters.bindDebouncedClick(viewModelActionPayment1, this.actionButton)
            this.titleText.setTextColor(titleTextColor)
        }
        if ((dirtyFlags and 0x33L) != 0L) {
            // The button label follows payLabel, so a field 75 change relabels it without
            // recomputing the styling above.
            TextViewBindingAdapter.setText(this.actionButton, paymentFormPayLabel)
        }
        if ((dirtyFlags and 0x2bL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, paymentFormAmountText)
        }
        // 0x20 comes only from invalidateAll, so the watcher is attached once per full rebind.
        if ((dirtyFlags and 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, mtitleTextandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x27L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, paymentFormCommentText)
        }
    }

    /**
     * The -1 start value and any bit set by invalidateAll, setVariable or onFieldChange all count
     * as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces all pending bits with 0x20, which every mask includes.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the paymentForm registered in executeBindings, is observed; any other id
     * returns false.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPaymentForm((localFieldObj as PaymentFormState?), fieldId)
            }
        }
        return false
    }

    /**
     * Returning true makes the framework request a rebind; ids not listed return false and leave
     * the flags untouched.
     */
    private fun onChangeViewModelPaymentForm(viewModelPaymentForm: PaymentFormState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            89 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            584 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            75 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 617 is accepted. A non-null value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            this.viewModel = variable as PaymentCardHorecaRetailViewModel?
            synchronized(this) {
                // 0x2 is part of every mask, so the next pass rereads paymentForm, restyles the
                // button and retargets the click listener.
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            // Lets observers of this binding's viewModel property hear that it was replaced.
            notifyPropertyChanged(617)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Listener Stub Implementations
    class ActionClickListener : View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached, and updated to the current
         * view model on each restyling pass.
         */
        @JvmField
        var value: PaymentCardHorecaRetailViewModel? = null

        /**
         * Posts a fresh Event on each click. Throws if no view model has been bound.
         */
        override fun onClick(view: View) {
            value!!.messages.postValue(Event(Any()))
        }
    }
}
