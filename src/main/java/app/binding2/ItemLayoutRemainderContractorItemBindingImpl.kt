/*
 * Binds the RemainderContractorItemViewModel held in details to a contractor row: inventory count,
 * contractor name and formatted total purchase price. It also sets a touch listener on the name
 * text that receives the model. setVariable and invalidateAll set dirty bits and request a rebind.
 * executeBindings reads and clears the bits under the object lock, then writes all four views
 * together.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.popup.ContractorPopupTouchListener
import app.popup.RemainderContractorItemViewModel
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlin.jvm.internal.Ref
import java.math.BigDecimal

class ItemLayoutRemainderContractorItemBindingImpl : ItemLayoutRemainderContractorItemBinding {
    /**
     * Starts at 0 and the constructor does not invalidate, so the row stays unbound until
     * setVariable or invalidateAll runs. Bit 1 marks a new model and bit 2 a full rebind.
     */
    var mDirtyFlags: Long = 0

    constructor(bindingComponent: Any?, root: View, firstText: TextView, secondText: TextView, container: ConstraintLayout, footerText: TextView) : super(bindingComponent, root, firstText, secondText, container, footerText)

    override fun executeBindings() {
        var price: String?
        val dirtyFlags: Long = synchronized(this) {
            val j = this.mDirtyFlags
            this.mDirtyFlags = 0L
            j
        }
        val remainderContractorItemViewModel = this.details

        // Defaults used when the model or its report is null: the first text reads 0, the name is
        // null and the price is formatted from null.
        var inventory: Long = 0L
        var contractorName: String? = null
        var purchasePrice: BigDecimal? = null
        if ((dirtyFlags and 3L) != 0L) {
            var report: GlobalDashboardContractorStockReport? = null
            if (remainderContractorItemViewModel != null) {
                val context = this.root.context
                val secondText = this.secondText

                // Fresh, empty holders are made on each rebind and handed to the new listener,
                // which replaces the previous one on the name text.
                val inflaterRef = Ref.ObjectRef<LayoutInflater?>()
                val popupViewRef = Ref.ObjectRef<View?>()
                val offsetXRef = Ref.ObjectRef<Int?>()
                val offsetYRef = Ref.ObjectRef<Int?>()
                val popupRef = Ref.ObjectRef<PopupWindow?>()

                secondText.setOnTouchListener(ContractorPopupTouchListener(inflaterRef, context, popupViewRef, offsetXRef, offsetYRef, popupRef, remainderContractorItemViewModel))
                report = remainderContractorItemViewModel.item
            }
            if (report != null) {
                contractorName = report.contractorName
                inventory = report.inventory
                purchasePrice = report.totalPurchasePrice
            }
            price = PriceFormat.format(purchasePrice)
        } else {
            price = null
        }
        if ((dirtyFlags and 3L) != 0L) {
            // inventory is a Long written with toString; for example, 12 becomes the text 12.
            TextViewBindingAdapter.setText(this.firstText, inventory.toString())
            TextViewBindingAdapter.setText(this.secondText, contractorName)
            this.secondText.setVisibility(View.VISIBLE)
            TextViewBindingAdapter.setText(this.footerText, price)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        this.requestRebind()
    }

    /**
     * No observable fields are registered, so changes inside the model are never seen here.
     */
    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 266 is accepted. It sets bit 1, notifies observers of the property and
        // schedules a rebind; any other id returns false.
        if (266 == variableId) {
            this.details = value as RemainderContractorItemViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            this.notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }
}
