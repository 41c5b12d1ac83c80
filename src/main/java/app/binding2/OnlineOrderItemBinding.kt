/*
 * Binds one online order row to an OnlineOrderRetailItem. setItem stores the item, marks bit 2 and
 * requests a rebind, and executeBindings then derives the number, time, status, amount and icon
 * and writes them into the five views. invalidateAll marks bit 4, and the two bits together form
 * the mask 0x6 that gates both computing and applying. No property listener is registered, so a
 * change inside the item appears only after setItem is called again or the binding is invalidated.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.onlineorders2.OnlineOrderRetailItemModel as OnlineOrderRetailItem
import app.onlineorders2.OnlineOrdersRetailViewModel
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

/**
 * Slot 0 of os is the root, slots 1 to 5 are the bound views handed to the base class, and slot 6
 * is a layout-only view from viewIds.
 */
class OnlineOrderItemBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ItemLayoutOnlineOrderRetailBinding(component, view, os[1] as ImageView?, os[2] as TextView?, os[3] as TextView?, os[5] as TextView?, os[4] as TextView?) {
    private var dirtyFlags: Long = -1L

    /**
     * Seven slots cover indices 0 to 6, which the init block uses.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIds))

    init {
        // layout-only view is type-checked but not kept
        os[6] as View?
        icon.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        valueText.setTag(null)
        subtitleText.setTag(null)
        footerText.setTag(null)
        setRootTag(view)
        // Replaces the all-bits start value with bit 4, so the first pass fills every view.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirty: Long
        // The flags are copied and cleared under the lock, so bits set by setItem during a pass
        // wait for the next pass.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val retailItem: OnlineOrderRetailItem? = mInfo
        // When there is no status type, the status text stays null and subtitleText is cleared.
        val defaultStatus: String? = null
        var basketDrawable: Drawable? = null
        var numberText: String? = null
        val itemDirty: Long = dirty and 0x6L
        var amountText: String? = null
        var timeText: String? = null
        var statusText: String? = null
        if (itemDirty != 0L) {
            // An order counts as the user's own when the login matches the responsible person's
            // login, compared case-sensitively. A null
            // item is never treated as own.
            val ownOrder: Boolean =
                if (retailItem != null) retailItem.userContext.login.equals(
                    retailItem.onlineOrder.responsiblePersonLogin,
                    false
                ) else false
            // Example: an external id of 1024 yields "№ 1024"; a null item gives null and clears
            // the title.
            numberText = if (retailItem != null) "№ ".plus(retailItem.onlineOrder.externalId) else null
            val order: OnlineOrder? = if (retailItem != null) retailItem.onlineOrder else null
            if (itemDirty != 0L) {
                dirty = dirty or (if (ownOrder) 16L else 8L)
            }
            // Own orders get the starred basket and all others, including a null item, get the
            // round basket; both are loaded with the icon view's context.
            basketDrawable =
                if (ownOrder) AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_basket_star_40dp) else AppCompatResources.getDrawable(
                    this.icon.getContext(),
                    R.drawable.ic_basket_round_40dp
                )
            val orderTime: Long?
            val totalAmount: BigDecimal?
            val currentStatusType: OnlineOrderStatusType?
            if (order != null) {
                totalAmount = order.totalAmount
                orderTime = order.orderTime
                currentStatusType = order.currentStatusType
            } else {
                totalAmount = null
                orderTime = null
                currentStatusType = null
            }
            // Amount and time are formatted even when null, so a missing order passes null to both
            // formatters.
            amountText = PriceFormat.format(totalAmount)
            timeText = AppSettings.formatDateTime(orderTime)
            statusText = if ((currentStatusType != null)) currentStatusType.description else defaultStatus
        }
        // All five views are written together whenever bit 2 or bit 4 is set; no view is updated
        // on its own.
        if ((dirty and 0x6L) != 0L) {
            with (this.icon) {
                setImageDrawable(basketDrawable)
            }
            TextViewBindingAdapter.setText(this.titleText, numberText)
            TextViewBindingAdapter.setText(this.valueText, timeText)
            TextViewBindingAdapter.setText(this.subtitleText, statusText)
            TextViewBindingAdapter.setText(this.footerText, amountText)
        }
    }

    /**
     * Stays true until executeBindings has read and cleared the pending bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Nothing is registered for observation, so every field change is reported as not handled.
     */
    public override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variables 617 and 266 are reported as handled; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled: Boolean = true
        if (617 == variableId) {
            val viewModel: OnlineOrdersRetailViewModel? = value as OnlineOrdersRetailViewModel?
        } else if (266 == variableId) {
            setItem(value as OnlineOrderRetailItem?)
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Setting bit 2 before requesting the rebind makes the next pass recompute all text and the
     * icon.
     */
    fun setItem(item: OnlineOrderRetailItem?) {
        this.mInfo = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(266)
        super.requestRebind()
    }

    companion object {
        /**
         * Places the view with layout id view5 at slot 6, so mapBindings finds it even though it
         * has no binding.
         */
        private val viewIds: SparseIntArray = SparseIntArray()

        init {
            viewIds.put(R.id.view5, 6)
        }
    }
}
