/*
 * Binds one purchase-order row: delivery date, provider name and total price go to three labels,
 * and the order status drives the title, text colour and background of a separate status view. The
 * secondary constructor asks mapBindings for a six-slot view array, which the private constructor
 * splits between the base class, statusTextView and one more slot. init then clears the view tags
 * and forces a first full bind. setVariable and invalidateAll set dirty bits and request a rebind;
 * executeBindings takes the bits under lock and, when bit 1 or 2 is set, recomputes every value
 * from the view model and writes all five views.
 */
package app.binding2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.filter.EdoPurchaseOrderItemViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal
import java.util.Date

class ItemLayoutEdoPurchaseOrderItemBindingImpl private constructor(_bindingComponent: DataBindingComponent?, _root: View, _os: Array<Any?>) : ItemLayoutEdoPurchaseOrderItemBinding(_bindingComponent, _root, _os[0] as ConstraintLayout, _os[1] as TextView, _os[2] as TextView, _os[3] as TextView) {
    @JvmField
    var _dirtyFlags = -1L
    @JvmField
    val statusTextView: TextView

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are copied and zeroed in one locked step, so a concurrent setVariable is either
        // included here or triggers another pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }

        val viewModel = this.viewModel

        val javaLangStringFirstLabelAndViewModelGetDateFormatted: String?

        val viewModelItemStatus: GlobalPurchaseOrderStatus?

        var getStatusColorValue : Int = 0

        var getStatusColoredDrawableValue: Drawable? = null

        val viewModelGetProviderName: String?
        val viewModelGetEntityFormattedPrice: String?
        if((dirtyFlags and 0x3L) != 0L) {
            // With a view model, a missing delivery date gives an empty first label; without one
            // the label is set to null.
            javaLangStringFirstLabelAndViewModelGetDateFormatted = if(viewModel != null) {
                var itemDeliveryDate = viewModel.item.deliveryDate
                var itemDeliveryDateVal = if(itemDeliveryDate != null) {
                    DateUtils.getDateMonthShortYearFormat().format(Date(itemDeliveryDate))
                }
                else { 
                    ""
                }
                itemDeliveryDateVal
            }
            else {
                null
            }
            // The colour stays 0 when no view model is bound, and 0 as an ARGB colour is fully
            // transparent.
            viewModel?.let { viewModelVal ->
                getStatusColorValue = let_getStatusColorValue(viewModelVal)
            }
            viewModelItemStatus = viewModel?.item?.status
            // With no view model the drawable stays null, which removes the status background.
            viewModel?.let { viewModelVal ->
                getStatusColoredDrawableValue = let_getStatusColoredDrawableValue(viewModelVal)
            }
            
            
            viewModelGetProviderName = viewModel?.providerName
            // The item total, which may be null, goes straight to PriceFormat.formatIntCurrency; a
            // null view model also passes null here.
            viewModelGetEntityFormattedPrice = run {
                
                
                val viewModelItemTotalAmount : BigDecimal? = viewModel?.item?.totalAmount
                
                
                val viewModelItemTotalAmountValue = viewModelItemTotalAmount
                
                
                PriceFormat.formatIntCurrency(viewModelItemTotalAmountValue)
            }
        }
        else {
            // Assigned only so every val is definitely initialised; the write block below uses the
            // same mask, so these values are never shown.
            javaLangStringFirstLabelAndViewModelGetDateFormatted = null
            viewModelGetProviderName = null
            viewModelItemStatus = null
            viewModelGetEntityFormattedPrice = null
            getStatusColorValue = 0
            getStatusColoredDrawableValue = null
        }
        var viewModelItemStatusValue = viewModelItemStatus
        
        
        if((dirtyFlags and 0x3L) != 0L) {
            ViewBindingAdapter.setBackground(statusTextView, getStatusColoredDrawableValue)
            val viewModelItemStatusValueNonNull = viewModelItemStatusValue?.let { viewModelItemStatusValue }
            // without a view model the status title stays unset
            var getStatusTitleValueTemp : String? = if (viewModel != null) "" else null
            // Statuses without a title case here, COMPLETED included, keep the empty title set
            // above but still get a colour and background from the helper methods. Example: a null
            // status with a view model gives an empty title, white text and no background.
            when(viewModelItemStatusValueNonNull) {
                GlobalPurchaseOrderStatus.DRAFT -> {
                    getStatusTitleValueTemp = "Черновик"
                }
                GlobalPurchaseOrderStatus.SENT -> {
                    getStatusTitleValueTemp = "Отправлен"
                }
                GlobalPurchaseOrderStatus.PLAN -> {
                    getStatusTitleValueTemp = "План"
                }
                GlobalPurchaseOrderStatus.IN_WORK -> {
                    getStatusTitleValueTemp = "В работе"
                }
                GlobalPurchaseOrderStatus.CONFIRMED -> {
                    getStatusTitleValueTemp = "Подтвержден"
                }
                GlobalPurchaseOrderStatus.CONFIRMED_WITH_CHANGES -> {
                    // CONFIRMED_WITH_CHANGES reuses the confirmed title with an asterisk, while its colour
                    // and background (blue) differ from CONFIRMED (purple).
                    getStatusTitleValueTemp = "Подтвержден*"
                }
                GlobalPurchaseOrderStatus.COMPLETED -> {
                }
                null -> {
                }
                else -> {
                }
            }
            var getStatusTitleValue = getStatusTitleValueTemp
            
            
            // Example: status SENT writes its title in edoOrange on the light orange cell
            // background set above.
            TextViewBindingAdapter.setText(statusTextView, getStatusTitleValue)
            statusTextView.setTextColor(getStatusColorValue)
            TextViewBindingAdapter.setText(this.firstLabel, javaLangStringFirstLabelAndViewModelGetDateFormatted)
            TextViewBindingAdapter.setText(this.secondLabel, viewModelGetProviderName)
            TextViewBindingAdapter.setText(this.thirdLabel, viewModelGetEntityFormattedPrice)
        }
    }
    
    
    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 2 rather than OR-ing them, which still satisfies the 0x3
            // mask in executeBindings.
            _dirtyFlags = 2L
        }
        requestRebind()
    }
    
    public override fun onFieldChange(
            localFieldId: Int,
            localFieldObj: Any?,
            localFieldId2: Int): Boolean {
        // No observable fields are registered, so field changes never dirty this binding; only
        // setVariable and invalidateAll do.
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when(variableId) {
            // 266 is the only variable id accepted here; any other id returns false so the caller
            // knows it was not handled, and a value of another type fails the cast.
            266 -> {
                viewModel = variable as EdoPurchaseOrderItemViewModel?
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * COMPLETED shares the light green background with PLAN; unlisted statuses get no
     * background at all.
     */
    private fun let_getStatusColoredDrawableValue(viewModelParam: EdoPurchaseOrderItemViewModel) : Drawable?  {
        // Resolves drawables through the root view's context. IN_WORK and CONFIRMED share the
        // purple background, and a null status falls to the else branch and gets no drawable.
        val viewModelGetRootContext : Context = root.context
        var listenerUtilsGetListenerValueTemp : Drawable? = null
        val viewModelItemStatus = viewModelParam.item.status
        when(viewModelItemStatus) {
            GlobalPurchaseOrderStatus.COMPLETED -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.cell_light_green_text_bg)
            }
            GlobalPurchaseOrderStatus.DRAFT -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.cell_gray_text_bg)
            }
            GlobalPurchaseOrderStatus.SENT -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.cell_light_orange_text_bg)
            }
            GlobalPurchaseOrderStatus.PLAN -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.cell_light_green_text_bg)
            }
            GlobalPurchaseOrderStatus.IN_WORK -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.cell_light_purple_text_bg)
            }
            GlobalPurchaseOrderStatus.CONFIRMED -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.cell_light_purple_text_bg)
            }
            GlobalPurchaseOrderStatus.CONFIRMED_WITH_CHANGES -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.cell_light_blue_text_bg)
            }
            else -> {
                listenerUtilsGetListenerValueTemp = null
            }
        }
        return listenerUtilsGetListenerValueTemp
    }
    
    private fun let_getStatusColorValue(viewModelParam: EdoPurchaseOrderItemViewModel) : Int  {
        // Mirrors the drawable mapping with text colours: COMPLETED and PLAN are green, IN_WORK
        // and CONFIRMED purple. Any other status, null included, falls back to white rather than
        // the 0 used when no view model is bound.
        val viewModelGetRootContext : Context = root.context
        val listenerUtilsGetListenerValueTemp : Int
        val viewModelItemStatus = viewModelParam.item.status
        when(viewModelItemStatus) {
            GlobalPurchaseOrderStatus.COMPLETED -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.edoGreen)
            }
            GlobalPurchaseOrderStatus.DRAFT -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.colorIconNormal)
            }
            GlobalPurchaseOrderStatus.SENT -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.edoOrange)
            }
            GlobalPurchaseOrderStatus.PLAN -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.edoGreen)
            }
            GlobalPurchaseOrderStatus.IN_WORK -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.edoPurple)
            }
            GlobalPurchaseOrderStatus.CONFIRMED -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.edoPurple)
            }
            GlobalPurchaseOrderStatus.CONFIRMED_WITH_CHANGES -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.edoBlue)
            }
            else -> {
                listenerUtilsGetListenerValueTemp = ContextCompat.getColor(viewModelGetRootContext, R.color.white)
            }
        }
        
        return listenerUtilsGetListenerValueTemp
    }
    
    companion object {
        
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().also { sparseIntArray ->
            sparseIntArray.put(R.id.statusTextView, 5)
        }
    }
    init {
        // the view registered under statusTextView is expected to be a LinearLayout
        _os[5] as LinearLayout?
        this.rootLayout.setTag(null)
        // Assigned before invalidateAll below, so the val is set before any binding pass can read
        // it.
        statusTextView = _os[4] as TextView
        // The view tags are cleared once the views have been taken from the array.
        this.statusTextView.setTag(null)
        this.firstLabel.setTag(null)
        this.secondLabel.setTag(null)
        this.thirdLabel.setTag(null)
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(_root)
        invalidateAll()
    }
    
    /**
     * mapBindings collects six views from the root, placing id-bearing views by sViewsWithIds, and
     * hands the array to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))
}
