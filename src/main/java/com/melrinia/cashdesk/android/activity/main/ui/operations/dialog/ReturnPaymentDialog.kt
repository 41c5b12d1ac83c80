/*
 * Asks the user to confirm a return payment for the total held by ReceiptViewModel and reports the
 * chosen receipt back to the operations list. A receiptIds event is written as a fragment result
 * under "RETURN_PAYMENT_KEY", and then the dialog navigates up. A dismiss event navigates up
 * without any result. The layout is bound to the view model with the view lifecycle as owner.
 */
package com.melrinia.cashdesk.android.activity.main.ui.operations.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.DataBindingUtil
import app.binding2.DialogReturnPaymentBinding
import app.base.EventObserver
import app.dialog.payment.HiltReturnPaymentDialogBase
import app.dialog.payment.ReceiptViewModel

@AndroidEntryPoint
class ReturnPaymentDialog : HiltReturnPaymentDialogBase() {

    private lateinit var binding: DialogReturnPaymentBinding
    /**
     * The owner lambda scopes the view model to this dialog, so each dialog instance gets its own.
     */
    private val viewModel by viewModels<ReceiptViewModel>({ this })

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DialogReturnPaymentBinding>(
            /* inflater = */ inflater,
            R.layout.dialog_return_payment,
            /* parent = */ container,
            /* attachToParent = */ false
        ).also { it.setViewModel(viewModel) }
            .also { it.lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The total is formatted by PriceFormat and placed into the string's format placeholder.
        // The label is set once and does not follow later changes to the total.
        binding.labelText.text = String.format(
            getString(R.string.return_payment_ask),
            PriceFormat.format(viewModel.total)
        )
        // The result is set before navigating up, so the operations fragment's listener receives
        // it once it is started again.
        viewModel.receiptIds.observe(
            viewLifecycleOwner,
            EventObserver { id ->
                setFragmentResult(
                    /* requestKey = */ "RETURN_PAYMENT_KEY",
                    /* result = */ bundleOf("RETURN_PAYMENT_RECEIPT_ID" to id)
                )
                findNavController().navigateUp()
            }
        )
        // Leaving without a result means revertReceipt is not called.
        viewModel.dismissEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigateUp()
            }
        )
    }
}
