/*
 * Binds one selected online order from the map screen's view model to a sliding panel. The panel
 * shows the order's status, number, client, address, delivery time, amount left to pay, item list
 * and payment history, plus call and take-order buttons. Change requests are tracked in
 * mDirtyFlags and consumed together in executeBindings. Bit 0x1 comes from the selectedContainer
 * LiveData through onFieldChange, 0x2 from setViewModel and 0x4 from invalidateAll.
 * executeBindings derives every display value from the container and writes it to the views. The
 * click handlers read the current view model at click time rather than the values captured during
 * binding.
 */
package app.binding2

import android.content.Intent
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersMapViewModel
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.tabs.TabLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.util.MoneyFormatter
import app.util.AppSettings
import app.format.BindingAdapters
import app.ui.text.CustomTypefaceSpan
import app.onlineorders.ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog
import app.orders.edit.OnlineOrderDescriptionComparator
import app.base.Event
import app.callback.ClickCallback
import onlineorder.nav.OnlineOrderItemViewModel
import onlineorder.nav.OnlineOrderPaymentItemViewModel
import java.math.BigDecimal

/**
 * The bindings array comes from ViewDataBinding.mapBindings with 30 slots, and each index cast
 * here must match the slot that view was mapped into. Slots 19 to 29 are filled through
 * sViewsWithIds, and slot 0 holds the root ConstraintLayout that init handles separately.
 */
class FragmentOrdersMapBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OrdersMapBinding(
    component,
    root,
    bindings[5] as TextView?,
    bindings[4] as TextView?,
    bindings[10] as Button?,
    bindings[7] as TextView?,
    bindings[6] as TextView?,
    bindings[3] as TextView?,
    bindings[12] as ConstraintLayout?,
    bindings[27] as ConstraintLayout?,
    bindings[26] as ImageSwitcher?,
    bindings[14] as RecyclerView?,
    bindings[13] as TextView?,
    bindings[1] as TextView?,
    bindings[15] as ConstraintLayout?,
    bindings[29] as ConstraintLayout?,
    bindings[28] as ImageSwitcher?,
    bindings[17] as RecyclerView?,
    bindings[16] as TextView?,
    bindings[9] as TextView?,
    bindings[8] as TextView?,
    bindings[22] as NestedScrollView?,
    bindings[20] as SlidingUpPanelLayout?,
    bindings[2] as TextView?,
    bindings[19] as TabLayout?,
    bindings[11] as Button?,
    bindings[18] as TextView?
), ClickCallback.Listener {
    /**
     * This instance is created lazily in executeBindings and then reused, so a new view model only
     * replaces its value and no new listener object is built.
     */
    @JvmField
    var callListener: CallListener? = null
    /**
     * Bit 0x1 means the selected container's LiveData changed, 0x2 that a view model was set, and
     * 0x4 that everything must rebind. The starting value -1 has every bit set until init calls
     * invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    var navigateListener: NavigateListener? = null
    
    /**
     * The two callbacks route clicks back into onCallbackClick with positions 1 and 2.
     * executeBindings attaches them to noteLabel and statusLabel.
     */
    @JvmField
    val mCallback1: ClickCallback?
    
    @JvmField
    val mCallback2: ClickCallback?

    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 30, null, sViewsWithIds))
    
    /**
     * Clears each bound view's tag and tags the root. The callbacks are created before
     * invalidateAll so that the first executeBindings can attach them.
     */
    init {
        this.countLabel.setTag(null)
        this.dateLabel.setTag(null)
        this.actionButton.setTag(null)
        this.emptyLabel.setTag(null)
        this.footerLabel.setTag(null)
        this.hintLabel.setTag(null)
        this.topContainer.setTag(null)
        this.topList.setTag(null)
        this.noteLabel.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.priceLabel.setTag(null)
        this.bottomContainer.setTag(null)
        this.bottomList.setTag(null)
        this.statusLabel.setTag(null)
        this.subtitle.setTag(null)
        this.sumLabel.setTag(null)
        this.title.setTag(null)
        this.secondaryButton.setTag(null)
        this.totalLabel.setTag(null)
        this.setRootTag(root)
        this.mCallback1 = ClickCallback(this, 1)
        this.mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }
    
    /**
     * Any set bit, including the initial all-ones value, counts as a pending binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                return mDirtyFlags != 0L
        }
    }
    
    /**
     * Assigns 0x4 instead of OR-ing it in. 0x4 falls inside every mask that executeBindings checks
     * (0x7, 0x6 and 0x4), so all three apply blocks run on the next pass.
     */
    override fun invalidateAll() {
          synchronized(this) {
              mDirtyFlags = 0x4L
          }
        requestRebind()
    }

    /**
     * Only local field 0 is handled, which is the id used in updateLiveDataRegistration for
     * selectedContainer. Every other id returns false and causes no rebind.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?,fieldId: Int ) : Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSelectedContainer(`object` as LiveData<OnlineOrderContainer>?, fieldId)
            }
        }
        return false
    }
    /**
     * Field id 0 signals that the LiveData value changed. Only bit 0x1 is set, so the text and
     * visibility block reruns, but the click listeners under mask 0x6 are not reassigned.
     */
    private fun onChangeViewModelSelectedContainer(ViewModelSelectedContainer: LiveData<OnlineOrderContainer>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    
    /**
     * Only variable id 617 is accepted. Any other id returns false, which tells the caller this
     * binding did not take the variable.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        var variableSet:Boolean = true
                if (617 == variableId) {
                    setViewModel (variable as OnlineOrdersMapViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Sets bit 0x2, which lies in both the 0x7 and 0x6 masks, so the next pass refreshes both the
     * displayed values and the call and navigate listeners.
     */
    override fun setViewModel(ViewModel: OnlineOrdersMapViewModel? ) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }
    
    /**
     * The flags are read and cleared in one synchronized step, so a change that arrives while the
     * views are being written sets fresh bits and schedules another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // Only the low three bits decide whether anything is recomputed. The higher bits OR-ed in
        // below record which branch each condition took.
        val bindingFlags = dirtyFlags and 0x7L
        val itemsTitle: String?
        val paymentItems: List<OnlineOrderPaymentItemViewModel>?
        val phone: String?
        val fio: String?
        val orderNumberMargin: Float
        val orderItems: List<OnlineOrderItemViewModel>?
        val toPayVisibility: Int
        val callVisibility: Int
        var takeOrderVisibility: Int
        val deliveryTimeText: String?
        val address: String?
        val statusColor: Int
        val navigateListener: NavigateListener?
        val statusText: String?
        val orderNumberText: SpannableString?
        val paymentHistoryVisibility: Int
        val deliveryTimeVisibility: Int
        val toPayText: String?
        val orderInfoVisibility: Int
        val addressVisibility: Int
        val callListener: CallListener?
        val phoneVisibility: Int
        if (bindingFlags != 0L) {
            val selectedContainer = viewModel?.selectedContainer
            // Registers the view model's container LiveData under local id 0, so that later value
            // changes reach onFieldChange.
            updateLiveDataRegistration(0, selectedContainer)
            // The value is null when no order is selected, and every derived field then falls back
            // to null, false or empty.
            val container = selectedContainer?.value
            val onlineOrderItems: List<OnlineOrderItem>?
            val showPhone: Boolean
            val client: Client?
            val onlineOrderPayments: List<OnlineOrderPayment>?
            val onlineOrder: OnlineOrder?
            if (container != null) {
                onlineOrderItems = container.onlineOrderItems
                showPhone = container.showPhone()
                client = container.client
                onlineOrderPayments = container.onlineOrderPayments
                onlineOrder = container.onlineOrder
            } else {
                onlineOrderItems = null
                showPhone = false
                client = null
                onlineOrderPayments = null
                onlineOrder = null
            }
            if (bindingFlags != 0L) {
                dirtyFlags = dirtyFlags or if (showPhone) 0x10L else 0x8L
            }
            val phoneCallAvailable: Boolean
            if (viewModel != null) {
                // Status text: paid state for distributed orders, the status description otherwise
                val statusContext = root.context
                if (container != null) {
                    // The check paid == true treats a null paid flag as not paid.
                    if (container.onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
                        statusText = statusContext.getString(
                            if (container.onlineOrder.paid == true) R.string.paid else R.string.not_paid
                        )
                    } else {
                        statusText = container.onlineOrder.currentStatusType.description
                    }
                } else {
                    statusText = ""
                }
                // Order number followed by the count of items with a non-zero quantity
                val orderNumberContext = root.context
                if (container != null) {
                    // Keeps items whose quantity is null or non-zero. For example, quantities 2, 0
                    // and null give a count of 2.
                    val size = container.onlineOrderItems.filter {
                        val quantity = it.quantity
                        !(quantity != null && quantity.compareTo(BigDecimal.ZERO) == 0)
                    }.size
                    // Both spans run from prefix.length to the end of the text, so only the count
                    // suffix gets the regular font and the small text size. For externalId "A17",
                    // the prefix has 5 characters and the spans start at index 5.
                    val prefix = "\u2116 " + container.onlineOrder.externalId
                    val text = SpannableString(prefix + " (" + size + " \u043f\u043e\u0437\u0438\u0446.)")
                    // The !! assertion throws if the regular font resource cannot be loaded.
                    val font = ResourcesCompat.getFont(orderNumberContext, R.font.regular)!!
                    text.setSpan(CustomTypefaceSpan(font), prefix.length, text.length, 18)
                    val textSize = AppSettings.getSmallTextSize(orderNumberContext)
                    text.setSpan(AbsoluteSizeSpan(textSize), prefix.length, text.length, 18)
                    orderNumberText = text
                } else {
                    orderNumberText = SpannableString("")
                }
                val dialContext = root.context
                // A call is offered only when an order is selected, the container allows showing
                // the phone, and some activity can handle ACTION_DIAL on this device.
                phoneCallAvailable = container != null && container.showPhone() &&
                        AppSettings.isIntentResolvable(dialContext, Intent(Intent.ACTION_DIAL))
                val colorContext = root.context
                if (container != null) {
                    // The when covers every status and has no else branch. NEW, ACCEPTED, REFUSED,
                    // REFUND and DISTRIBUTED get the dimmed color, and ISSUED, DELETED and
                    // FINISHED get green.
                    statusColor = when (container.onlineOrder.currentStatusType) {
                        OnlineOrderStatusType.NEW,
                        OnlineOrderStatusType.ACCEPTED,
                        OnlineOrderStatusType.REFUSED,
                        OnlineOrderStatusType.REFUND,
                        OnlineOrderStatusType.DISTRIBUTED -> ContextCompat.getColor(colorContext, R.color.dark50Text)
                        OnlineOrderStatusType.ISSUED,
                        OnlineOrderStatusType.DELETED,
                        OnlineOrderStatusType.FINISHED -> ContextCompat.getColor(colorContext, R.color.greenText)
                    }
                } else {
                    statusColor = ContextCompat.getColor(colorContext, R.color.dark50Text)
                }
            } else {
                phoneCallAvailable = false
                statusColor = 0
                orderNumberText = null
                statusText = null
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or if (phoneCallAvailable) 0x100L else 0x80L
            }
            if (viewModel != null) {
                // itemsCount stays null when the container has no item list, and that null is
                // passed as the format argument to items_title.
                val itemsCount: Int? = if (onlineOrderItems != null) {
                    onlineOrderItems.filter {
                        val quantity = it.quantity
                        !(quantity != null && quantity.compareTo(BigDecimal.ZERO) == 0)
                    }.size
                } else {
                    null
                }
                itemsTitle = root.context.getString(R.string.items_title, itemsCount)
                // Zero-quantity items are dropped, the rest are ordered by
                // OnlineOrderDescriptionComparator, and each is wrapped for the top list.
                if (onlineOrderItems != null && !onlineOrderItems.isEmpty()) {
                    orderItems = onlineOrderItems
                        .filter {
                            val quantity = it.quantity
                            !(quantity != null && quantity.compareTo(BigDecimal.ZERO) == 0)
                        }
                        .sortedWith(OnlineOrderDescriptionComparator<Any>())
                        .map { OnlineOrderItemViewModel(it) }
                } else {
                    orderItems = emptyList()
                }
                if (onlineOrderPayments != null && !onlineOrderPayments.isEmpty()) {
                    paymentItems = onlineOrderPayments.map {
                        OnlineOrderPaymentItemViewModel(it, false, false, false, false)
                    }
                } else {
                    paymentItems = emptyList()
                }
                // The values 0 and 8 are View.VISIBLE and View.GONE. The amount to pay is shown
                // for every selected order except ISSUED and FINISHED ones, and is hidden when no
                // order is selected.
                if (onlineOrder != null && onlineOrder.currentStatusType != OnlineOrderStatusType.ISSUED
                    && onlineOrder.currentStatusType != OnlineOrderStatusType.FINISHED) {
                    toPayVisibility = 0
                } else {
                    toPayVisibility = 8
                }
                // The button starts out visible. It is switched to GONE further down unless the
                // status is ACCEPTED.
                takeOrderVisibility = 0
                if (onlineOrder == null) {
                    toPayText = ""
                } else {
                    val context = root.context
                    if (onlineOrderPayments != null) {
                        // Remaining amount: total minus the sum of payments, never below zero
                        val toPay = context.getString(R.string.to_pay)
                        val totalAmount = onlineOrder.totalAmount
                        // Each payment's total is asserted non-null. For a total of 1000 and
                        // payments of 300 and 800, rest is -100, so MathUtils.max shows 0.
                        var paid = BigDecimal.valueOf(0L)
                        for (payment in onlineOrderPayments) {
                            paid = paid.add(payment.total!!)
                        }
                        val rest = MathUtils.subtract(totalAmount, paid)
                        toPayText = toPay + MoneyFormatter.formatMoney(MathUtils.max(rest, BigDecimal.ZERO))
                    } else {
                        // With no payment list at all, the full order total is shown as the amount
                        // to pay.
                        toPayText = context.getString(R.string.to_pay) + MoneyFormatter.formatMoney(onlineOrder.totalAmount)
                    }
                }
            } else {
                // With no view model, these fallbacks make the lists null and leave both the
                // amount and the take-order button visible.
                takeOrderVisibility = 0
                itemsTitle = null
                toPayText = null
                orderItems = null
                paymentItems = null
                toPayVisibility = 0
            }
            phoneVisibility = if (showPhone) View.VISIBLE else View.GONE
            paymentHistoryVisibility = AppSettings.listEmptyVisibility(onlineOrderPayments)
            orderInfoVisibility = AppSettings.objectEmptyVisibility(onlineOrder)
            callVisibility = if (phoneCallAvailable) View.VISIBLE else View.GONE
            if (client != null) {
                phone = client.phone
                fio = client.fio()
            } else {
                phone = null
                fio = null
            }
            val currentStatusType: OnlineOrderStatusType?
            val deliveryTime: Long?
            val lorreRenDocumentNumber: String?
            if (onlineOrder != null) {
                currentStatusType = onlineOrder.currentStatusType
                deliveryTime = onlineOrder.deliveryTime
                address = onlineOrder.address
                lorreRenDocumentNumber = onlineOrder.lorreRenDocumentNumber
            } else {
                currentStatusType = null
                deliveryTime = null
                lorreRenDocumentNumber = null
                address = null
            }
            // accepted is false when no order is selected, because currentStatusType is then null.
            val accepted = currentStatusType == OnlineOrderStatusType.ACCEPTED
            deliveryTimeVisibility = AppSettings.objectEmptyVisibility(deliveryTime)
            deliveryTimeText = AppSettings.formatDateTime(deliveryTime)
            addressVisibility = AppSettings.objectEmptyVisibility(address)
            val routeSheetEmpty = AppSettings.isEmptyValue(lorreRenDocumentNumber)
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or if (accepted) 0x40L else 0x20L
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or if (routeSheetEmpty) 0x400L else 0x200L
            }
            // Only an ACCEPTED order shows the take-order button, so a missing order hides it as
            // well.
            if (!accepted) {
                takeOrderVisibility = 8
            }
            val resources = this.priceLabel.resources
            // When AppSettings.isEmptyValue reports lorreRenDocumentNumber as empty, the order
            // number gets margin_normal. Otherwise it gets margin_48dp.
            val marginRes = if (routeSheetEmpty) R.dimen.margin_normal else R.dimen.margin_48dp
            orderNumberMargin = resources.getDimension(marginRes)
            // The listeners are refreshed only under bits 0x2 or 0x4 and only with a view model
            // present. After a pure LiveData change (0x1), the locals become null, but the 0x6
            // block below does not run, so the attached listeners stay in place.
            if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
                var navigate = this.navigateListener
                if (navigate == null) {
                    navigate = NavigateListener()
                    this.navigateListener = navigate
                }
                navigate.value = viewModel
                navigateListener = navigate
                var call = this.callListener
                if (call == null) {
                    call = CallListener()
                    this.callListener = call
                }
                call.value = viewModel
                callListener = call
            } else {
                navigateListener = null
                callListener = null
            }
        } else {
            // Nothing set here reaches a view. These values are only assigned when the low three
            // bits are clear, and in that case the 0x7 block below is skipped.
            orderNumberMargin = 0.0f
            deliveryTimeText = null
            orderNumberText = null
            deliveryTimeVisibility = 0
            itemsTitle = null
            orderInfoVisibility = 0
            callVisibility = View.VISIBLE
            paymentHistoryVisibility = 0
            paymentItems = null
            address = null
            addressVisibility = 0
            phone = null
            fio = null
            navigateListener = null
            callListener = null
            toPayText = null
            statusText = null
            orderItems = null
            phoneVisibility = View.VISIBLE
            statusColor = 0
            takeOrderVisibility = 0
            toPayVisibility = 0
        }
        // Every displayed value is rewritten together, so a change to any single source refreshes
        // the whole panel.
        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.countLabel, address)
            this.countLabel.setVisibility(addressVisibility)
            this.dateLabel.setVisibility(addressVisibility)
            this.actionButton.setVisibility(callVisibility)
            TextViewBindingAdapter.setText(this.emptyLabel, deliveryTimeText)
            this.emptyLabel.setVisibility(deliveryTimeVisibility)
            this.footerLabel.setVisibility(deliveryTimeVisibility)
            TextViewBindingAdapter.setText(this.hintLabel, fio)
            this.topContainer.setVisibility(orderInfoVisibility)
            BindingAdapters.bindRecyclerItems(this.topList, orderItems, null, null, false, false, null, null)
            TextViewBindingAdapter.setText(this.noteLabel, itemsTitle)
            TextViewBindingAdapter.setText(this.priceLabel, orderNumberText)
            val orderNumberView: View = this.priceLabel
            // The layout params must be MarginLayoutParams or the cast throws. The float dimension
            // is truncated, so 72.6 pixels becomes a left margin of 72.
            val priceLabelLayoutParams = orderNumberView.layoutParams as ViewGroup.MarginLayoutParams
            priceLabelLayoutParams.leftMargin = orderNumberMargin.toInt()
            orderNumberView.setLayoutParams(priceLabelLayoutParams)
            this.bottomContainer.setVisibility(paymentHistoryVisibility)
            BindingAdapters.bindRecyclerItems(this.bottomList, paymentItems, null, null, false, false, null, null)
            TextViewBindingAdapter.setText(this.subtitle, phone)
            this.subtitle.setVisibility(phoneVisibility)
            this.sumLabel.setVisibility(phoneVisibility)
            TextViewBindingAdapter.setText(this.title, statusText)
            this.title.setTextColor(statusColor)
            this.secondaryButton.setVisibility(takeOrderVisibility)
            TextViewBindingAdapter.setText(this.totalLabel, toPayText)
            this.totalLabel.setVisibility(toPayVisibility)
        }
        // Listeners are reattached on a new view model or a full invalidate. When no view model is
        // set, both buttons receive a null listener.
        if ((dirtyFlags and 0x6L) != 0L) {
            this.actionButton.setOnClickListener(callListener)
            this.secondaryButton.setOnClickListener(navigateListener)
        }
        // The callbacks do not depend on the view model, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.noteLabel.setOnClickListener(this.mCallback1)
            this.statusLabel.setOnClickListener(this.mCallback2)
        }
    }

    /**
     * Posts the client's phone wrapped in an Event to errorMessage3. Every step asserts non-null:
     * the view model, the selected container, its client and the phone all have to be present at
     * click time or the click throws.
     */
    class CallListener:View.OnClickListener {
        @JvmField
        var value:OnlineOrdersMapViewModel? = null
        
        override fun onClick(view:View ) {
            val viewModel = value!!
            val callEvents = viewModel.errorMessage3
            val client = viewModel.selectedContainer.value!!.client!!
            val phone = client.phone!!
            callEvents.postValue(Event(phone))
        }
    }
    /**
     * Reads the selected order's id at click time and navigates to the take-order dialog with it.
     * The button is visible only for ACCEPTED orders, but a null view model or container still
     * throws.
     */
    class NavigateListener:View.OnClickListener {
        @JvmField
        var value:OnlineOrdersMapViewModel? = null
        
        override fun onClick(view:View ) {
            val viewModel = value!!
            val controller = view.findNavController()
            val id = viewModel.selectedContainer.value!!.onlineOrder.id
            controller.navigate(ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(id))
        }
    }
    
    /**
     * Position 1 toggles the top switcher and leftContainer only when the view model, its
     * LiveData, the selected container and its item list are all non-null. Position 2 toggles the
     * bottom switcher and rightContainer whenever a view model exists.
     */
    override fun onCallbackClick(position:Int, view:View ) {
        when(position) {
            1 -> {
                // Items block: toggled only when the selected order has an item list
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val selectedContainer = viewModel.selectedContainer
                    if (selectedContainer != null) {
                        val container = selectedContainer.value
                        if (container != null) {
                            val onlineOrderItems = container.onlineOrderItems
                            if (onlineOrderItems != null) {
                                onlineOrderItems.size
                                viewModel.toggleContent(this.topSwitcher, this.leftContainer)
                            }
                        }
                    }
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.toggleContent(this.bottomSwitcher, this.rightContainer)
                }
            }
        }
    }

    /**
     * Maps view ids that carry no bound expressions to slots 19 through 29 of the bindings array.
     * Each slot must match the index the primary constructor reads for that view.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tab_layout, 19)
            sViewsWithIds.put(R.id.sliding_layout, 20)
            sViewsWithIds.put(R.id.map, 21)
            sViewsWithIds.put(R.id.scroll_view, 22)
            sViewsWithIds.put(R.id.separator, 23)
            sViewsWithIds.put(R.id.clientLinesConstraintLayout, 24)
            sViewsWithIds.put(R.id.fioTitleTextView, 25)
            sViewsWithIds.put(R.id.itemsImageSwitcher, 26)
            sViewsWithIds.put(R.id.itemsContentConstraintLayout, 27)
            sViewsWithIds.put(R.id.paymentHistoryImageSwitcher, 28)
            sViewsWithIds.put(R.id.paymentHistoryContentConstraintLayout, 29)
        }
    }
}
