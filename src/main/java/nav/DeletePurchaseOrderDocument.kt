package nav

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.activity.R

/** Opens the delete dialog of an unsent purchase order; DeletePurchaseOrderViewModel reads purchaseOrderId. */
data class DeletePurchaseOrderDocument(val purchaseOrderId: Long) : NavDirections {
    override val actionId get() = R.id.action_nav_accounting_documents_to_deletePurchaseOrderDialog
    override val arguments get() = bundleOf("purchaseOrderId" to purchaseOrderId)
}
