package onlineorder.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/** Arguments of the order card: the order's id, its external number and status for the toolbar. */
data class OnlineOrderFragmentArgs(val id: Long, val externalId: String?, val status: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            OnlineOrderFragmentArgs(bundle.getLong("id"), bundle.getString("externalId"), bundle.getString("status"))
    }
}

/** Age check before an order action; the dialog resumes that action. */
data class ActionOnlineOrderFragmentToCheckPassportDialog(var orderAction: OrderAction? = null) : NavDirections {
    fun setOrderAction(orderAction: OrderAction?) = apply { this.orderAction = orderAction }
    override val actionId get() = R.id.action_onlineOrderFragment_to_checkPassportDialog
    override val arguments get() = bundleOf("orderAction" to orderAction)
}

/** Confirms the refund of a payment given as JSON. */
data class ActionOnlineOrderFragmentToConfirmRefundDialog(val receipt: String) : NavDirections {
    override val actionId get() = R.id.action_onlineOrderFragment_to_confirmRefundDialog
    override val arguments get() = bundleOf("receipt" to receipt)
}

/** Edits the buyer's e-mail of the order (requisites as JSON). */
data class ActionOnlineOrderFragmentToEmailEditDialog(val elnoNex: String) : NavDirections {
    override val actionId get() = R.id.action_onlineOrderFragment_to_EmailEditDialog
    override val arguments get() = bundleOf("elnoNex" to elnoNex)
}

/** Edits the buyer's phone of the order (requisites as JSON). */
data class ActionOnlineOrderFragmentToPhoneEditDialog(val elnoNex: String) : NavDirections {
    override val actionId get() = R.id.action_onlineOrderFragment_to_phoneEditDialog
    override val arguments get() = bundleOf("elnoNex" to elnoNex)
}

/** Asks whether to print the receipt of the given type. */
data class ActionOnlineOrderFragmentToPrintReceiptDialog(val receiptType: ReceiptType, var orderId: String? = null) : NavDirections {
    fun setOrderId(orderId: String?) = apply { this.orderId = orderId }
    override val actionId get() = R.id.action_onlineOrderFragment_to_PrintReceiptDialog
    override val arguments get() = bundleOf("receiptType" to receiptType, "orderId" to orderId)
}

/** To the order edit screen; EditOnlineOrderFragmentArgs reads externalId, status and id. */
data class ActionOnlineOrderFragmentToEditOnlineOrderFragment(val externalId: String?, val status: String?, val id: Long) : NavDirections {
    override val actionId get() = R.id.action_onlineOrderFragment_to_editOnlineOrderFragment
    override val arguments get() = bundleOf("externalId" to externalId, "status" to status, "id" to id)
}

/** To the drop-loyalty dialog; DropLoyaltyFromOrderViewModel reads orderId. */
data class ActionOnlineOrderFragmentToDropLoyaltyDialog(val orderId: Long) : NavDirections {
    override val actionId get() = R.id.action_onlineOrderFragment_to_dropLoyaltyDialog
    override val arguments get() = bundleOf("orderId" to orderId)
}

/** To the order's loyalty screen; LoyaltyOnlineOrderViewModel reads id. */
data class ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment(val id: Long) : NavDirections {
    override val actionId get() = R.id.action_onlineOrderFragment_to_loyaltyOnlineOrderFragment
    override val arguments get() = bundleOf("id" to id)
}
