/*
 * Navigates from the order edit fragment to one of two nomenclature screens once an order
 * container is delivered. Both paths pass the container converted by toCalretecWrapper, along with
 * the order's organizationId and evneVexId. EditOrderClickListener registers code 0 for its button
 * 2 and code 1 for any other value.
 */
package app.orders.edit

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderFragment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

/**
 * Navigates to the nomenclature screens with the current order's data; [action] selects the target.
 */
class EditOrderDataObserver(
    private val fragment: EditOnlineOrderFragment,
    private val action: Int
) :
    Observer<OnlineOrderContainer> {
    override fun onChanged(it: OnlineOrderContainer) {
        when (action) {
            0 -> {
                with(fragment) {

                    findNavController().navigate(
                        ActionEditOnlineOrderToCalretec().apply {
                            // These keys are plain strings, unlike the typed constructor used
                            // below, so the compiler does not check their spelling.
                            arguments["calretecData"] = toCalretecWrapper(it)
                            arguments["organizationId"] = it.onlineOrder.organizationId
                            arguments["evneVexId"] = it.onlineOrder.evneVexId
                        }
                    )
                }
            }
            else -> {
                with(fragment) {

                    // The arguments are positional: the wrapper, then evneVexId, then
                    // organizationId.
                    findNavController().navigate(
                        ActionEditOnlineOrderToCalretecScan(
                            toCalretecWrapper(it),
                            it.onlineOrder.evneVexId,
                            it.onlineOrder.organizationId
                        )
                    )
                }
            }
        }
    }
}
