/*
 * Runs the receipt-send screen: onCreateView inflates a data-bound layout tied to the fragment's
 * view model, and onViewCreated observes two of its event streams, showing info messages in a
 * snackbar and leaving the screen once a send result arrives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding2.FragmentReceiptSendBinding
import app.base.EventObserver
import app.nav.receipt.ReceiptFragmentArgs
import app.ui.receiptsend.ReceiptSendFragmentBase
import app.ui.receiptsend.ReceiptSendViewModel
import app.util.showMessageSnackbar

class ReceiptSendFragment : ReceiptSendFragmentBase() {

    private val viewModel: ReceiptSendViewModel by viewModels()

    @Suppress("unused")
    private val args: ReceiptFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentReceiptSendBinding.inflate(inflater, container, false)
                .apply {
                    viewModel = this@ReceiptSendFragment.viewModel
                    // The view's lifecycle owner stops bound updates when the view is destroyed,
                    // even while the fragment itself survives on the back stack.
                    lifecycleOwner = viewLifecycleOwner
                }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no activity when a message arrives, that message is not shown.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { act ->
                showMessageSnackbar(act, message)
            }
        })
        viewModel.sendResult.observe(viewLifecycleOwner, EventObserver {
            // Any send result, whatever its content, closes this screen.
            findNavController().navigateUp()
        })
    }

}
