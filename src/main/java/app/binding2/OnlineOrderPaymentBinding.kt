/*
 * Fills one row of an online order payment list from an OnlineOrderPaymentItemViewModel: the
 * payment time, the calculation method description, the payment method, the total and a refund
 * control. setVariable and invalidateAll record pending work as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the same lock, works out every text, colour
 * and visibility from the view model, then writes them to the views.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import app.format.BindingAdapters
import app.util.MoneyFormatter
import app.util.AppSettings
import onlineorder.nav.OnlineOrderPaymentItemViewModel

class OnlineOrderPaymentBinding private constructor(root: View, bindings: Array<Any?>, bindingComponent: DataBindingComponent?) :
        OnlineOrderPaymentBindingBase(root,
                bindings[2] as ImageView, bindings[5] as TextView, bindings[1] as TextView, bindings[4] as TextView,
                bindings[3] as TextView, bindingComponent) {
    /**
     * Returns false for every field id, so no observed field ever triggers a rebind; only
     * setVariable and invalidateAll mark work.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjId: Int): Boolean {
        return false
    }

    /**
     * Pending-work bits: 0x1 is set when the view model is assigned and 0x2 by invalidateAll. The
     * value starts at -1, with every bit set, until init replaces it.
     */
    var mDirtyFlags: Long = -1

    /**
     * Clears the tags on the mapped views, registers this binding on root, then schedules the
     * first bind through invalidateAll.
     */
    init {
        dateView.setTag(null)
        descriptionView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        refundView.setTag(null)
        paymentMethodView.setTag(null)
        totalView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings collects 6 views from root, and the private constructor casts them by index, so
     * the layout must supply matching view types at those positions.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null), bindingComponent) {
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only id 266 is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (266 == variableId) {
            mViewModel = variable as OnlineOrderPaymentItemViewModel?
            synchronized(this) {
                // Set under the lock that executeBindings uses to take the flags, so a bind
                // running at the same time cannot lose this bit.
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so an earlier 0x1 is dropped; this is harmless because
            // executeBindings treats both bits the same way.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing while the lock is held means any flag set during this pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // Either bit rebinds every view; there is no per-view skipping.
        if ((dirtyFlags and 0x3L) != 0L) {
            var viewModelPayment: OnlineOrderPayment? = null
            var paymentMethodString: String? = null
            var textColor: Int = 0
            var viewModelPaymentCalculationMethodDescription: String? = null
            var refundVisible: Boolean = false
            // With no view model, the texts stay null, the colour stays 0, the refund view stays
            // hidden and the payment method row stays visible.
            if (viewModel != null) {
                // read viewModel.item.paymentMethod
                val paymentMethod = viewModel.item.paymentMethod
                // A null payment method becomes "", which hides its row below.
                paymentMethodString = if (paymentMethod != null) OnlineOrderPaymentMethod.convertToString(paymentMethod) else ""
                // read context.getColor(viewModel.hasUnloadedReceipts || viewModel.refund || viewModel.allSumRefunded ? R.color.gray : R.color.black)
                textColor = if (!viewModel.hasUnloadedReceipts && !viewModel.refund && !viewModel.allSumRefunded)
                    ContextCompat.getColor(root.context, R.color.black)
                else
                    ContextCompat.getColor(root.context, R.color.gray)
                val payment = viewModel.item
                viewModelPayment = payment
                // read viewModel.item.calculationMethod.description + ((viewModel.refund || viewModel.allSumRefunded) ? " (Возврат)" : "")
                val calculationMethod = payment.calculationMethod
                // If refund or allSumRefunded is true, the refund suffix is appended to the
                // description.
                viewModelPaymentCalculationMethodDescription = if (!viewModel.refund && !viewModel.allSumRefunded) {
                    calculationMethod?.description
                } else {
                    calculationMethod?.description + " (Возврат)"
                }
                // read viewModel.lastPayment && !viewModel.refund && !viewModel.hasUnloadedReceipts && !viewModel.allSumRefunded
                refundVisible = viewModel.lastPayment && !viewModel.refund && !viewModel.hasUnloadedReceipts && !viewModel.allSumRefunded
            }
            // the payment method row is hidden only when its text is empty
            val paymentMethodVisibility = if (paymentMethodString != null && paymentMethodString.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            val viewModelPaymentTotalString = MoneyFormatter.formatMoney(viewModelPayment?.total)
            val viewModelPaymentTimeString = AppSettings.formatDateTime(viewModelPayment?.paymentTime)

            TextViewBindingAdapter.setText(dateView, viewModelPaymentTimeString)
            descriptionView.setTextColor(textColor)
            TextViewBindingAdapter.setText(descriptionView, viewModelPaymentCalculationMethodDescription)
            BindingAdapters.bindVisibility(refundView, refundVisible)
            TextViewBindingAdapter.setText(paymentMethodView, paymentMethodString)
            paymentMethodView.setVisibility(paymentMethodVisibility)
            totalView.setTextColor(textColor)
            TextViewBindingAdapter.setText(totalView, viewModelPaymentTotalString)
        }
    }
}
