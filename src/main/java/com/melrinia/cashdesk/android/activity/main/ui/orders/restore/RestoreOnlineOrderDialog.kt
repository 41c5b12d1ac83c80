/*
 * Shows the online-order restore dialog and navigates back once the view model reports the
 * outcome. On success it returns to the online orders list and asks that list to refresh through a
 * fragment result. On failure it only closes itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogOnlineOrderRestoreBindingImpl
import app.base.EventObserver
import app.nav.restoreorder.RestoreOnlineOrderDialogBase
import app.nav.restoreorder.RestoreOnlineOrderViewModel

class RestoreOnlineOrderDialog() : RestoreOnlineOrderDialogBase() {
    val viewModel: RestoreOnlineOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<DialogOnlineOrderRestoreBindingImpl>(
                inflater,
                R.layout.dialog_online_order_restore,
                container,
                false
            ).apply { setModel(viewModel) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.restoreResultView.observe(viewLifecycleOwner, EventObserver{
            if (it) {
                // With inclusive set to false, onlineOrdersFragment stays as the current
                // destination. The call returns false when nothing was popped, for example when
                // that destination is not in the back stack. The refresh flag is sent only when
                // the call returns true.
                if(findNavController().popBackStack(R.id.onlineOrdersFragment, false))
                    setFragmentResult(
                        "OrdersListRefreshResult",
                        bundleOf("refresh" to it)
                    )
                else{
                    // Orders list is not in the back stack: pop two entries instead
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                }
            } else {
                // A false result closes only this dialog and sends nothing to the orders list.
                findNavController().popBackStack()
            }
        })
    }
}
