package app.ui.orders

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.activity.R

/** Opens an online order from the orders list; OnlineOrderFragmentArgs reads id, externalId and status. */
data class ActionNavOnlineOrdersToOnlineOrderFragment(val id: Long, val externalId: String?, val status: String?) : NavDirections {
    override val actionId get() = R.id.action_nav_online_orders_to_onlineOrderFragment
    override val arguments get() = bundleOf("id" to id, "externalId" to externalId, "status" to status)
}
