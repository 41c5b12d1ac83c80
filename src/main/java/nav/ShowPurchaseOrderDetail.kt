package nav

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.activity.R

/** Opens a purchase order from the list; PurchaseOrderFragmentArgs reads purchase_order_id and purchaseOrderNumber. */
data class ShowPurchaseOrderDetail(val purchaseOrderId: Long, val purchaseOrderNumber: String?) : NavDirections {
    override val actionId get() = R.id.action_nav_accounting_documents_to_purchaseOrderFragment
    override val arguments get() = bundleOf("purchase_order_id" to purchaseOrderId, "purchaseOrderNumber" to purchaseOrderNumber)
}
