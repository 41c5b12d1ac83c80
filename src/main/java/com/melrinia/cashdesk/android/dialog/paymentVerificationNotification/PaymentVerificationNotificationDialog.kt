/*
 * Shows a payment-verification notice that back presses and outside taps cannot close, and closes
 * it once the view model signals a result. onCreateView builds the binding and locks dismissal,
 * then onViewCreated observes mutableResult, which sends an empty "PAYMENT_VERIFICATION" result to
 * the caller and navigates up.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.injection.dialog.InjectableBindingDialog
import app.injection.dialog.ScannerSettingsViewModel
import app.binding2.DialogPaymentVerificationNotificationBindingImpl

class PaymentVerificationNotificationDialog: InjectableBindingDialog() {

    private val viewModel by viewModels<ScannerSettingsViewModel>()
    lateinit var binding: DialogPaymentVerificationNotificationBindingImpl

    // region Creation
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPaymentVerificationNotificationBindingImpl.inflate(
            inflater,
            parent,
            false
        ).apply {
            pickerState = viewModel
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
            lifecycleOwner = viewLifecycleOwner
        }
        // The non-null assertion throws if this fragment is not showing a dialog.
        dialog!!.setCancelable(false)

        return binding.root
    }

    override fun onViewCreated(root: View, state: Bundle?) {
        super.onViewCreated(root, state)

        // Reports the confirmation with an empty result and closes the dialog
        viewModel.mutableResult.observe(viewLifecycleOwner, EventObserver {
            // The empty bundle carries no data; the result's arrival alone tells the caller the
            // user confirmed.
            setFragmentResult(
                "PAYMENT_VERIFICATION",
                bundleOf()
            )
            findNavController().navigateUp()
        })
    }
    // endregion
}
