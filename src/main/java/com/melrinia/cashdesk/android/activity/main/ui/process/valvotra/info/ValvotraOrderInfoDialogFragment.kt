/*
 * Shows a non-cancellable dialog with the status of a Valvotra order, bound by data binding to
 * ValvotraStatusViewModel and tinted by the order's receipt type. The view model drives the flow
 * through one-shot events that are observed while the view exists. Errors raise a snackbar, and
 * refresh goes to the retail receipts screen. Cancel opens obvimex linked to the order, retry
 * hands a result back to the opener and closes, and print requests go to the activity's
 * cash-register service.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogValvotraOrderInfoBinding
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import app.valvotra.info.ActionValvotraOrderInfoToObvimexFragment
import app.valvotra.info.ActionValvotraOrderInfoToRetailReceiptsFragment
import app.valvotra.info.HiltDialogFragment
import app.valvotra.info.ValvotraStatusViewModel
import app.util.ReceiptTypeStyles
import app.util.showErrorSnackbar

class ValvotraOrderInfoDialogFragment : HiltDialogFragment() {
    private val viewModel: ValvotraStatusViewModel by viewModels()

    private lateinit var binding: DialogValvotraOrderInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        // The dialog's accent colour follows the receipt type
        val themeResId = ReceiptTypeStyles[viewModel.receiptType]


        // Cloning the inflater with a themed wrapper applies the receipt-type theme only to this
        // dialog's views, leaving the activity's theme unchanged.
        binding = DialogValvotraOrderInfoBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(context, themeResId)),
            container,
            false
        )

        binding.setItem(viewModel)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh
        // as the view model changes.
        binding.lifecycleOwner = viewLifecycleOwner
        // Back and outside taps cannot close the dialog, so it closes only through the navigation
        // or retry events below.
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { error ->
            activity?.showErrorSnackbar(error)
        })

        viewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver {
            val action = ActionValvotraOrderInfoToRetailReceiptsFragment(viewModel.receiptType)
            findNavController().navigate(action)
        })

        viewModel.cancelEvents.observe(viewLifecycleOwner, EventObserver {
            // Opens obvimex as a retail process tied to this order, so the receipt is
            // handled in the context of the order's cancellation.
            val action = ActionValvotraOrderInfoToObvimexFragment(
                viewModel.receiptId,
                viewModel.receiptType
            )
                .setIsRetailProcess(true)
                .setValvotraOrderId(viewModel.orderId)
            findNavController().navigate(action)
        })

        viewModel.retryEvents.observe(viewLifecycleOwner, EventObserver {
            // The bundle is empty, so the opener must listen under this exact key.
            setFragmentResult("REPEAT_REQUEST_RESULT", Bundle.EMPTY)
            dismiss()
        })

        // If the fragment has no activity, nothing prints and no error is shown.
        viewModel.printRequests.observe(viewLifecycleOwner, EventObserver { doc ->
            (activity as MainActivity?)?.kkmService?.execute(
                { connection, _ -> connection.print(doc) },
                { error, _ ->
                    activity?.showErrorSnackbar(error.message)
                })
        })
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog4dp
}
