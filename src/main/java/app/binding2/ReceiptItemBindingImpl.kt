/*
 * Binds a receipt item edit form to a ReceiptItemViewModel and its ReceiptItemViewData in both
 * directions. Text watchers copy what the user types into view data fields. The view data reports
 * changes by property id, and onChangeViewModelViewData turns each id into a bit in mDirtyFlags.
 * executeBindings later reads only the fields whose bits are set and pushes them back into the
 * views. Three ClickCallback instances route the plus, minus and expand controls through
 * onCallbackClick, and the save button goes through ReceiptItemClickListener, which validates, may
 * demand a reason, then saves.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.findNavController
import app.base.ValueCallback
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.format.MarkTypeLabelFormatter
import app.format.PaymentSubjectLabelFormatter
import app.format.VatLabelFormatter
import app.receiptitem.ReceiptItemToEditMarkCodesDirections
import app.receiptitem.ReceiptItemToReasonDeleteDirections
import app.receiptitem.ReceiptItemViewModel
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Receives the 29 views found by mapBindings, indexed by binding slot. The superclass takes most
 * of them, while init keeps slots 13, 15 and 17 itself and clears the tag of slot 0.
 */
class ReceiptItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    FragmentReceiptItemBinding(
        component, view,
        os[7] as ImageView, os[28] as ConstraintLayout, os[27] as ImageSwitcher,
        os[11] as ConstraintLayout, os[21] as TextInputEditText, os[20] as TextInputLayout,
        os[19] as TextInputEditText, os[18] as TextInputLayout, os[6] as TextInputEditText,
        os[16] as TextInputLayout, os[2] as TextInputEditText, os[1] as TextInputLayout,
        os[12] as TextInputLayout, os[4] as TextInputEditText, os[3] as TextInputLayout,
        os[10] as TextInputEditText, os[9] as TextInputLayout, os[22] as Button,
        os[23] as TextView, os[8] as ImageView, os[5] as TextInputEditText,
        os[14] as TextInputLayout
    ), ClickCallback.Listener {

    /**
     * Created lazily in executeBindings and reused on later passes; only their viewModel is
     * updated each time.
     */
    var itemSelectedListenerHolder: ItemSelectedListener? = null
    var clickListenerHolder: ReceiptItemClickListener? = null

    /**
     * Two-way binding for quantityInput: its text is stored in viewData.price, the same field
     * executeBindings writes into quantityInput, priceInput and codeInput. Every watcher in this
     * class does nothing while the view model or its view data is null.
     */
    val priceInputWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val priceText = TextViewBindingAdapter.getTextString(quantityInput)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.price = priceText
                }
            }
        }
    }

    /**
     * Same as priceInputWatcher but reading priceInput. It notifies no property itself, so the
     * other two views showing the price change only if the view data reports the change.
     */
    val valueWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val priceText = TextViewBindingAdapter.getTextString(priceInput)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.price = priceText
                }
            }
        }
    }

    /**
     * Stores sumInput text as the discount. The recalculation runs only while the discount field
     * has focus, so text arriving while another field is focused is stored without recomputing the
     * item.
     */
    val discountWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(sumInput)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.discount = text
                    if (viewData.currentFocus == ReceiptItemViewData.CurrentFocus.DISCOUNT) {
                        viewData.recalculate(false)
                    }
                    // Id 167 sets bit 0x100 in onChangeViewModelViewData, which makes
                    // executeBindings reread discount and write it back into sumInput.
                    viewData.notifyPropertyChanged(167)
                }
            }
        }
    }

    /**
     * Copies paymentSubjectEditText into viewData.description; id 346 maps to bit 0x2000, which
     * rebinds that same field.
     */
    val paymentSubjectWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val paymentSubjectText = TextViewBindingAdapter.getTextString(paymentSubjectEditText)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.description = paymentSubjectText
                    viewData.notifyPropertyChanged(346)
                }
            }
        }
    }

    /**
     * Copies vatRateEditText into viewData.note; id 608 maps to bit 0x8000 and rebinds
     * vatRateEditText.
     */
    val vatRateWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val vatRateText = TextViewBindingAdapter.getTextString(vatRateEditText)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.note = vatRateText
                    viewData.notifyPropertyChanged(608)
                }
            }
        }
    }

    /**
     * Copies markTypeEditText into viewData.errorMessage. Id 300 maps to bit 0x20000, which
     * rebinds the field and reevaluates whether sumLayout is shown.
     */
    val markTypeWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val markTypeText = TextViewBindingAdapter.getTextString(markTypeEditText)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.errorMessage = markTypeText
                    viewData.notifyPropertyChanged(300)
                }
            }
        }
    }

    /**
     * Copies commentInput into viewData.itemName.
     */
    val itemNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val nameText = TextViewBindingAdapter.getTextString(commentInput)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    // itemCode is what executeBindings shows as the error of commentLayout (bit
                    // 0x4). Clearing it first means an empty-field error set by
                    // ReceiptItemClickListener disappears as soon as the user edits the name.
                    viewData.itemCode = ""
                    viewData.notifyPropertyChanged(306)
                    viewData.itemName = nameText
                    viewData.notifyPropertyChanged(305)
                }
            }
        }
    }

    /**
     * A third view bound to viewData.price: codeInput text replaces the price.
     */
    val amountWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val priceText = TextViewBindingAdapter.getTextString(codeInput)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.price = priceText
                }
            }
        }
    }

    /**
     * Copies unitInput into viewData.quantity, the same field the plus and minus callbacks
     * rewrite.
     */
    val quantityWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val quantityText = TextViewBindingAdapter.getTextString(unitInput)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.quantity = quantityText
                }
            }
        }
    }

    /**
     * Copies nameInput into viewData.total, which executeBindings writes back into nameInput under
     * bit 0x80.
     */
    val totalWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val total = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel: ReceiptItemViewModel? = viewModel
            if (viewModel != null) {
                val viewData: ReceiptItemViewData? = viewModel.viewData
                if (viewData != null) {
                    viewData.total = total
                }
            }
        }
    }

    /**
     * Pending-rebind bits, read and written only under synchronized(this). Bit 0x1 comes from
     * fieldId 0, 0x2 from a new view model, 0x4 to 0x100000 from single properties, and 0x200000
     * means rebind everything. Starts at -1, so every bit is set until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * Taken straight from the mapped array in init rather than through the superclass constructor.
     */
    val paymentSubjectEditText: TextInputEditText
    val vatRateEditText: TextInputEditText
    val markTypeEditText: TextInputEditText
    /**
     * Shared click handlers; the number given to each ClickCallback is the callbackId that
     * onCallbackClick receives.
     */
    val minusListener: ClickCallback
    val plusListener: ClickCallback
    val additionalContentListener: ClickCallback

    /**
     * Clears the tags left on the bound views, then tags the root so this binding can be found
     * from its view.
     */
    init {
        productImage.tag = null
        contentLayout.tag = null
        quantityInput.tag = null
        quantityLayout.tag = null
        priceInput.tag = null
        priceLayout.tag = null
        sumInput.tag = null
        sumLayout.tag = null
        (os[0] as NestedScrollView).tag = null
        paymentSubjectEditText = os[13] as TextInputEditText
        paymentSubjectEditText.tag = null
        vatRateEditText = os[15] as TextInputEditText
        vatRateEditText.tag = null
        markTypeEditText = os[17] as TextInputEditText
        markTypeEditText.tag = null
        commentInput.tag = null
        commentLayout.tag = null
        codeLayout.tag = null
        codeInput.tag = null
        unitLayout.tag = null
        unitInput.tag = null
        discountLayout.tag = null
        saveButton.tag = null
        deleteImage.tag = null
        nameInput.tag = null
        nameLayout.tag = null
        setRootTag(view)
        // Id 1 is the plus action, 2 minus and 3 the expand toggle. executeBindings attaches them
        // to productImage, deleteImage and contentLayout respectively.
        minusListener = ClickCallback(this, 2)
        plusListener = ClickCallback(this, 1)
        additionalContentListener = ClickCallback(this, 3)
        // Sets only bit 0x200000, which every mask in executeBindings includes, so the first pass
        // binds all values and attaches every watcher.
        invalidateAll()
    }

    /**
     * Public entry point. mapBindings walks the layout under view and fills an array of 29 slots,
     * using sViewsWithIds for views that have ids but no binding expressions.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 29, null, sViewsWithIds)
    )

    /**
     * Dispatches the three ClickCallback ids. For plus and minus, focus first moves to titleText
     * and the keyboard is hidden, so focus leaves the input being edited before its quantity text
     * is replaced. Ids other than 1, 2 and 3 are ignored, as is any click while no view model is
     * set.
     */
    override fun onCallbackClick(callbackId: Int, view: View) {
        val focusView: View = titleText
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    // Expand toggle: hands the image switcher and root layout to the view model,
                    // which expands or collapses the extra content.
                    val viewModel = this.viewModel
                    if (viewModel != null) {
                        viewModel.toggleContent(
                            root.context, imageSwitcher, rootLayout
                        )
                    }
                }
            } else {
                // Minus: decrements the quantity by one, clamped at zero. Example: "2,500" becomes
                // 1.5 and is formatted back; "1,000" or "0,500" give 0 or below, so the text
                // becomes "0,000".
                val viewModel = this.viewModel
                if (viewModel != null) {
                    focusView.requestFocus()
                    focusView.hideKeyboardFromView()
                    val viewData = viewModel.viewData
                    val quantity = MathUtils.parseQuantity(viewData.quantity)
                    val newQuantity = MathUtils.subtract(3, quantity, BigDecimal.ONE)
                    val compareTo = newQuantity.compareTo(BigDecimal.ZERO)
                    val orderItem = viewModel.orderItem
                    if (compareTo > 0) {
                        viewData.quantity = PriceFormat.formatQuantity(newQuantity)
                    } else {
                        viewData.quantity = "0,000"
                        // Dropping to zero clears any mark codes of the order item
                        if (orderItem != null &&
                            (!orderItem.origElteTec.isNullOrEmpty() || !orderItem.elteTec.isNullOrEmpty())
                        ) {
                            orderItem.elteTec = LinkedHashSet()
                        }
                    }
                    // The order item's quantity is parsed from the text after recalculate, so it
                    // matches what the view data holds after recomputing.
                    viewData.recalculate(false)
                    if (orderItem != null) {
                        orderItem.quantity = MathUtils.parseQuantity(viewData.quantity)
                    }
                    if (orderItem != null) {
                        // toInt truncates, so any quantity below one unit, such as 0.5 or 0, stops
                        // here without checking mark codes.
                        val itemQuantity = orderItem.quantity
                        if (itemQuantity != null && itemQuantity.toInt() == 0) {
                            return
                        }
                    }
                    // Also stops when the whole-number quantity equals the number of mark codes,
                    // for example 2 units with 2 codes.
                    if (orderItem != null) {
                        val itemQuantity = orderItem.quantity
                        if (itemQuantity != null) {
                            val intValue = itemQuantity.toInt()
                            val elteTec = orderItem.elteTec
                            if (elteTec != null && intValue == elteTec.size) {
                                return
                            }
                        }
                    }
                    val elteTec = orderItem?.elteTec
                    // Navigates to mark code editing only when more codes remain than whole units,
                    // for example 3 codes after going from 3 to 2 units. Fewer codes than units
                    // leave the screen as it is.
                    if (orderItem != null && elteTec != null && elteTec.isNotEmpty()) {
                        val markCodesCount = orderItem.elteTec?.size
                        if (markCodesCount!! > orderItem.quantity!!.toInt()) {
                            focusView.findNavController()
                                .navigate(ReceiptItemToEditMarkCodesDirections(orderItem))
                        }
                    }
                }
            }
        } else {
            // Plus: adds one to the quantity. Empty text counts as 0.000, so "" becomes 1 and
            // "1,500" becomes 2.5, each formatted before recalculating. Unlike minus, this path
            // never touches the order item or its mark codes.
            val viewModel = this.viewModel
            if (viewModel != null) {
                focusView.requestFocus()
                focusView.hideKeyboardFromView()
                var quantity: BigDecimal = BigDecimal.ZERO.setScale(3, RoundingMode.HALF_UP)
                val viewData = viewModel.viewData
                if (viewData.quantity.length > 0) {
                    quantity = MathUtils.parseQuantity(viewData.quantity)
                }
                val newQuantity = MathUtils.sum(3, quantity, BigDecimal.ONE)
                viewData.quantity = PriceFormat.formatQuantity(newQuantity)
                viewData.recalculate(false)
            }
        }
    }

    /**
     * Replaces all pending bits with the rebind-everything bit, then schedules a pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including the -1 start value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Accepts only variable id 617, the view model. Any other id returns false, so the caller
     * knows the variable was not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setViewModel(variable as ReceiptItemViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x2 and notifies id 617. Every view data mask includes 0x2, so a new view model
     * rereads every field. Bit 0x2 alone also matches mask 0x200002, which rebinds the save button
     * listener.
     */
    override fun setViewModel(viewModel: ReceiptItemViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Only local field 0 is observed. executeBindings registers the current view data under that
     * id, so any other source is refused with false.
     */
    public override fun onFieldChange(localFieldId: Int, ignored: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModelViewData(ignored as ReceiptItemViewData?, fieldId)
    }

    // fieldId values are the BR ids of the ReceiptItemViewData properties
    private fun onChangeViewModelViewData(viewData: ReceiptItemViewData?, fieldId: Int): Boolean {
        // Each recognized property id sets one bit and returns true to request a rebind. fieldId 0
        // sets 0x1, which is in every view data mask, so it refreshes every field. Unknown ids
        // return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 306) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 305) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 386) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 383) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 382) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 583) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 167) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 438) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 620) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 437) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 349) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 346) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 612) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        } else if (fieldId == 608) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        } else if (fieldId == 302) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        } else if (fieldId == 300) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        } else if (fieldId == 301) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        } else if (fieldId == 30) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        } else if (fieldId != 26) {
            return false
        }
        // Reached only for fieldId 26. Bit 0x100000 is checked only by mask 0x300003, which drives
        // quantityLayout visibility.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        return true
    }

    /**
     * Takes the pending bits, computes each value whose mask intersects them, then writes only the
     * matching views. Most masks are 0x200000 plus 0x3 plus the bit of the property read, so a
     * full rebind, a new view model or new view data refreshes each one; otherwise only its own
     * property does. Example: after discountWatcher notifies 167, flags are 0x100, so only mask
     * 0x200103 matches and only sumInput gets new text.
     */
    public override fun executeBindings() {
        // Copying and clearing the flags under the lock means a change reported during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: ReceiptItemViewModel? = this.viewModel
        var priceText: String? = null
        var totalText: String? = null
        var valueVisibility = 0
        var quantityDigits: String? = null
        var markTypes: List<MarkType>? = null
        var priceError: String? = null
        var priceInputVisibility = 0
        var paymentSubjectText: String? = null
        var quantityError: String? = null
        var clickListener: ReceiptItemClickListener? = null
        var priceHint: String? = null
        var discountText: String? = null
        var selectedListener: ItemSelectedListener? = null
        var markTypeText: String? = null
        var vatRateText: String? = null
        var markTypeVisibility = 0
        var quantityText: String? = null
        var paymentSubjects: List<PaymentSubject>? = null
        var vatRates: List<Vat>? = null
        var nameError: String? = null
        var nameText: String? = null
        var markTypeEnabled = false

        // 0x3fffff covers all 22 bits, so the value reading below is skipped only when nothing is
        // pending.
        if ((dirtyFlags and 0x3fffffL) != 0L) {
            // The selection listener is shared by the three dropdown lists, so its mask combines
            // their bits 0x1000, 0x4000 and 0x10000.
            if ((dirtyFlags and 0x215003L) != 0L && viewModel != null) {
                var listener = itemSelectedListenerHolder
                if (listener == null) {
                    listener = ItemSelectedListener()
                    itemSelectedListenerHolder = listener
                }
                listener.viewModel = viewModel
                selectedListener = listener
            }
            val viewData: ReceiptItemViewData? = viewModel?.viewData
            // Registers the current view data as local field 0, so its property changes reach
            // onFieldChange. With no view model it registers null.
            updateRegistration(0, viewData)
            if ((dirtyFlags and 0x208003L) != 0L && viewData != null) {
                vatRateText = viewData.note
            }
            if ((dirtyFlags and 0x200083L) != 0L && viewData != null) {
                totalText = viewData.total
            }
            // Defaults to GONE until the check below decides.
            markTypeVisibility = View.GONE
            if ((dirtyFlags and 0x300003L) != 0L) {
                val agentName = viewData?.totalText
                if (viewModel != null) {
                    // totalText controls quantityLayout: empty or null hides it. With no view
                    // model the value stays 0, which is View.VISIBLE.
                    priceInputVisibility = if (agentName.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
            if ((dirtyFlags and 0x280003L) != 0L) {
                val agentType = viewData?.quantityText
                if (viewModel != null) {
                    // Same rule for priceLayout, driven by quantityText.
                    valueVisibility = if (agentType.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
            if ((dirtyFlags and 0x200403L) != 0L) {
                val weighted = viewData?.isBusy ?: false
                if (viewModel != null) {
                    // When isBusy is true unitInput also accepts "." and ","; otherwise only
                    // digits can be typed.
                    quantityDigits = if (weighted) "0123456789.," else "0123456789"
                }
            }
            if ((dirtyFlags and 0x200007L) != 0L && viewData != null) {
                // itemCode is used here as the error text of commentLayout.
                // ReceiptItemClickListener writes the empty-field message into it, and
                // itemNameWatcher clears it.
                nameError = viewData.itemCode
            }
            if ((dirtyFlags and 0x200043L) != 0L && viewData != null) {
                priceText = viewData.price
            }
            // A null view model or order item keeps sumLayout visible whatever markTypeText holds.
            if ((dirtyFlags and 0x220003L) != 0L) {
                markTypeText = viewData?.errorMessage
                // An order item with an unknown mark type hides the mark type field
                if (viewModel == null || viewModel.orderItem == null || markTypeText != MarkType.UNKNOWN.desc) {
                    markTypeVisibility = View.VISIBLE
                }
            } else {
                markTypeVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0x201003L) != 0L && viewData != null) {
                paymentSubjects = viewData.paymentSubjects
            }
            if ((dirtyFlags and 0x20000bL) != 0L && viewData != null) {
                nameText = viewData.itemName
            }
            if ((dirtyFlags and 0x202003L) != 0L && viewData != null) {
                paymentSubjectText = viewData.description
            }
            if ((dirtyFlags and 0x210003L) != 0L && viewData != null) {
                markTypes = viewData.markTypes
            }
            if ((dirtyFlags and 0x200203L) != 0L && viewData != null) {
                quantityError = viewData.quantityError
            }
            if ((dirtyFlags and 0x200803L) != 0L && viewData != null) {
                quantityText = viewData.quantity
            }
            if ((dirtyFlags and 0x240003L) != 0L && viewData != null) {
                markTypeEnabled = viewData.isEditable
            }
            if ((dirtyFlags and 0x200023L) != 0L && viewData != null) {
                priceError = viewData.priceError
            }
            if ((dirtyFlags and 0x204003L) != 0L && viewData != null) {
                vatRates = viewData.vatRates
            }
            if ((dirtyFlags and 0x200103L) != 0L && viewData != null) {
                discountText = viewData.discount
            }
            if ((dirtyFlags and 0x200013L) != 0L && viewData != null) {
                priceHint = viewData.unitLabel
            }
            // The save listener depends only on the view model, not on its view data, so its mask
            // lacks the 0x1 bit.
            if ((dirtyFlags and 0x200002L) != 0L && viewModel != null) {
                var listener = clickListenerHolder
                if (listener == null) {
                    listener = ReceiptItemClickListener()
                    clickListenerHolder = listener
                }
                listener.viewModel = viewModel
                clickListener = listener
            }
        }

        // Attached only under the full-rebind bit, which init sets; later property changes never
        // reattach them.
        if ((dirtyFlags and 0x200000L) != 0L) {
            productImage.setOnClickListener(plusListener)
            contentLayout.setOnClickListener(additionalContentListener)
            TextViewBindingAdapter.setTextWatcher(quantityInput, null, null, null, priceInputWatcher)
            TextViewBindingAdapter.setTextWatcher(priceInput, null, null, null, valueWatcher)
            TextViewBindingAdapter.setTextWatcher(sumInput, null, null, null, discountWatcher)
            TextViewBindingAdapter.setTextWatcher(paymentSubjectEditText, null, null, null, paymentSubjectWatcher)
            TextViewBindingAdapter.setTextWatcher(vatRateEditText, null, null, null, vatRateWatcher)
            TextViewBindingAdapter.setTextWatcher(markTypeEditText, null, null, null, markTypeWatcher)
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, itemNameWatcher)
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, amountWatcher)
            TextViewBindingAdapter.setTextWatcher(unitInput, null, null, null, quantityWatcher)
            deleteImage.setOnClickListener(minusListener)
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, totalWatcher)
        }
        // Three views show the same price text, and each writes it back through its own watcher.
        if ((dirtyFlags and 0x200043L) != 0L) {
            TextViewBindingAdapter.setText(quantityInput, priceText)
            TextViewBindingAdapter.setText(priceInput, priceText)
            TextViewBindingAdapter.setText(codeInput, priceText)
        }
        if ((dirtyFlags and 0x300003L) != 0L) {
            quantityLayout.visibility = priceInputVisibility
        }
        if ((dirtyFlags and 0x280003L) != 0L) {
            priceLayout.visibility = valueVisibility
        }
        if ((dirtyFlags and 0x200103L) != 0L) {
            TextViewBindingAdapter.setText(sumInput, discountText)
        }
        // sumLayout carries the mark type field: this sets its visibility and markTypeEditText
        // text, and the mark type list is bound to it below.
        if ((dirtyFlags and 0x220003L) != 0L) {
            sumLayout.visibility = markTypeVisibility
            TextViewBindingAdapter.setText(markTypeEditText, markTypeText)
        }
        if ((dirtyFlags and 0x210003L) != 0L) {
            // Each setItems call pairs a label formatter and the shared selection listener with
            // one layout and its list; a null list is passed as empty.
            BindingAdapters.setItems(MarkTypeLabelFormatter, selectedListener, sumLayout, markTypes.orEmpty())
        }
        if ((dirtyFlags and 0x202003L) != 0L) {
            TextViewBindingAdapter.setText(paymentSubjectEditText, paymentSubjectText)
        }
        if ((dirtyFlags and 0x208003L) != 0L) {
            TextViewBindingAdapter.setText(vatRateEditText, vatRateText)
        }
        if ((dirtyFlags and 0x240003L) != 0L) {
            markTypeEditText.isEnabled = markTypeEnabled
        }
        if ((dirtyFlags and 0x20000bL) != 0L) {
            TextViewBindingAdapter.setText(commentInput, nameText)
        }
        if ((dirtyFlags and 0x200007L) != 0L) {
            BindingAdapters.setError(commentLayout, nameError)
        }
        if ((dirtyFlags and 0x201003L) != 0L) {
            BindingAdapters.setItems(
                PaymentSubjectLabelFormatter, selectedListener, codeLayout, paymentSubjects.orEmpty()
            )
        }
        if ((dirtyFlags and 0x200013L) != 0L) {
            unitLayout.hint = priceHint
        }
        if ((dirtyFlags and 0x200023L) != 0L) {
            BindingAdapters.setError(unitLayout, priceError)
        }
        if ((dirtyFlags and 0x200403L) != 0L) {
            TextViewBindingAdapter.setDigits(unitInput, quantityDigits)
        }
        if ((dirtyFlags and 0x200803L) != 0L) {
            TextViewBindingAdapter.setText(unitInput, quantityText)
        }
        if ((dirtyFlags and 0x200203L) != 0L) {
            BindingAdapters.setError(discountLayout, quantityError)
        }
        if ((dirtyFlags and 0x200002L) != 0L) {
            saveButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x200083L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, totalText)
        }
        if ((dirtyFlags and 0x204003L) != 0L) {
            BindingAdapters.setItems(VatLabelFormatter, selectedListener, nameLayout, vatRates.orEmpty())
        }
    }

    /**
     * Given to all three dropdown lists. onValue only checks that a view model is attached, and
     * checkNotNull throws IllegalStateException when it is not.
     */
    class ItemSelectedListener : ValueCallback<Any> {
        var viewModel: ReceiptItemViewModel? = null

        override fun onValue(value: Any) {
            checkNotNull(viewModel)
        }
    }

    /**
     * Save button handler. It marks each empty required field with the field_empty_error text and
     * notifies its id so executeBindings shows it: name via itemCode (306, commentLayout), price
     * via priceError (383, unitLayout), quantity via quantityError (438, discountLayout).
     */
    class ReceiptItemClickListener : View.OnClickListener {
        var viewModel: ReceiptItemViewModel? = null

        override fun onClick(view: View) {
            val viewModel: ReceiptItemViewModel = viewModel!!
            val data: ReceiptItemViewData = viewModel.viewData
            val context = viewModel.context
            var valid = true
            if (data.itemName.length == 0) {
                data.itemCode = context.getString(R.string.field_empty_error)
                data.notifyPropertyChanged(306)
                valid = false
            }
            if (data.price.length == 0) {
                data.priceError = context.getString(R.string.field_empty_error)
                data.notifyPropertyChanged(383)
                valid = false
            }
            // An empty quantity shows its error but never reaches the save branch; a missing name
            // or price also blocks saving through valid.
            if (data.quantity.length == 0) {
                data.quantityError = context.getString(R.string.field_empty_error)
                data.notifyPropertyChanged(438)
            } else if (valid) {
                // Example: initial quantity 5 and new text "3,000" give 5.000 > 3. Without the
                // DELETE_REDUCE_WITHOUT_REASON permission and with no reason on the order item
                // yet, the user is sent to pick a reason and nothing is saved. A null initial
                // quantity or an unreduced quantity skips the check.
                val initialQuantity: BigDecimal? = viewModel.quantity
                if (initialQuantity != null && !viewModel.userContext
                        .hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON)
                ) {
                    // Reducing the quantity without the permission requires a reason
                    if (initialQuantity.setScale(3).compareTo(MathUtils.parseQuantity(data.quantity)) > 0) {
                        if (viewModel.orderItem?.reason == null) {
                            view.findNavController()
                                .navigate(ReceiptItemToReasonDeleteDirections())
                            return
                        }
                    }
                }
                // Reached when all fields are filled and either no reason is needed or one is
                // already set on the order item.
                viewModel.saveItem(null)
            }
        }
    }

    /**
     * Views with ids but no binding expressions, mapped to slots 23 to 28 of the array built by
     * mapBindings. Slots 27 and 28 become the ImageSwitcher and ConstraintLayout passed to the
     * superclass.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.sectionTitleTextView, 23)
            sViewsWithIds.put(R.id.totalTextInputLayout, 24)
            sViewsWithIds.put(R.id.discountTextInputLayout, 25)
            sViewsWithIds.put(R.id.additionalTextView, 26)
            sViewsWithIds.put(R.id.additionalImageSwitcher, 27)
            sViewsWithIds.put(R.id.additionalContentConstraintLayout, 28)
        }
    }
}
