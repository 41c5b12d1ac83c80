package app.orders.edit

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderFragment
import com.melrinia.cashdesk.android.utils.observeLiveData
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Shared click handler of the online order edit screen; [action] selects the button it serves.
 */
class EditOrderClickListener(
    val fragment: EditOnlineOrderFragment,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        // 0 hides the sliding panel, 1 opens the item screen for a new item of the order, and 2 or any other value
        // opens a nomenclature screen with the current order data.
        when (action) {
            0 -> {
                with(fragment.binding) {
                    slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                }
            }
            1 -> {
                with(fragment) {
                    // The actions menu is collapsed at once, before navigating away, so no
                    // animation runs during the transition.
                    binding.actionsMenu.collapseImmediately()
                    // The !! throws if order holds no value yet.
                    findNavController().navigate(
                        EditOnlineOrderToReceiptItemDirections(
                            null,
                            viewModel.order.value!!.onlineOrder.id
                        )
                    )
                }
            }
            2 -> {
                with(fragment) {
                    binding.actionsMenu.collapseImmediately()
                    // observeLiveData delivers a single value, so later order updates do not trigger a
                    // second navigation.
                    viewModel.order.observeLiveData(
                        requireActivity(),
                        EditOrderDataObserver(this, 0)
                    )
                }
            }
            else -> {
                with(fragment) {

                    binding.actionsMenu.collapseImmediately()
                    viewModel.order.observeLiveData(
                        requireActivity(),
                        EditOrderDataObserver(fragment, 1)
                    )
                }
            }
        }


    }

}
