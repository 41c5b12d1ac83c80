/*
 * A dialog that cannot be cancelled binds LoyaltyUpdateViewModel to its layout and turns the view
 * model's one-shot events into navigating back plus a fragment result. An applied loyalty goes
 * back under "CHANGE_LOYALTY_KEY", with the manual discount from the nav args added for orders
 * that are not online orders. An exit event sends the container as JSON under
 * "DELETE_LOYALTY_KEY". An error shows a snackbar and only navigates back. All three observers are
 * tied to the view lifecycle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.toJson
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogLoyaltyUpdateBindingImpl
import app.loyalty.LoyaltyUpdateDialogBase
import app.loyalty.LoyaltyUpdateViewModel
import scan.loyalty.ScanLoyaltyArgs
import app.util.showErrorSnackbar

class LoyaltyUpdateDialog : LoyaltyUpdateDialogBase() {

    private val viewModel: LoyaltyUpdateViewModel by viewModels()
    private val navArgs: ScanLoyaltyArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<DialogLoyaltyUpdateBindingImpl>(inflater, R.layout.dialog_loyalty_update, container, false).run {
        setVariable(617, viewModel)
        // Setting the lifecycle owner lets LiveData bound in the layout update while the view
        // exists.
        lifecycleOwner = viewLifecycleOwner
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog, so it closes only through one
        // of the three events below, each of which navigates up.
        isCancelable = false

        viewModel.loyaltyResult.observe(viewLifecycleOwner, EventObserver { result: AppliedLoyalty ->
            if (navArgs.isOnlineOrder) {
                findNavController().navigateUp()
                setFragmentResult(
                    "CHANGE_LOYALTY_KEY",
                    bundleOf("appliedLoyalty" to result)
                )
            } else {
                findNavController().navigateUp()
                // Here the receiver gets the manual discount from the nav args along with the
                // loyalty. The online branch sends only the loyalty.
                setFragmentResult(
                    "CHANGE_LOYALTY_KEY",
                    bundleOf("MANUAL_DISCOUNT" to navArgs.manualDiscount, "appliedLoyalty" to result)
                )
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
            findNavController().navigateUp()
        })

        viewModel.exitEvent.observe(
            viewLifecycleOwner,
            EventObserver { container ->
                findNavController().navigateUp()
                // The container is sent as a JSON string, not as a parcelable object.
                setFragmentResult("DELETE_LOYALTY_KEY", bundleOf("actualContainer" to container.toJson()))
            }
        )
    }
}
