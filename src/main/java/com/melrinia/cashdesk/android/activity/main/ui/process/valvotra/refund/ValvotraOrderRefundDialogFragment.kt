/*
 * Shows a refund dialog styled by receipt type and bound to its view model, then turns the view
 * model's event streams into snackbars, navigation, printing and keyboard hiding. onCreateView
 * builds the themed view and wires data binding. onViewCreated subscribes each stream to the view
 * lifecycle, and navigation actions read the receipt id and type from the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DialogValvotraOrderRefundBinding
import app.valvotra.refund.ActionValvotraOrderRefundToObvimex
import app.valvotra.refund.ActionValvotraOrderRefundToRetailReceipts
import app.valvotra.refund.HiltValvotraRefundDialogFragment
import app.valvotra.refund.ValvotraOrderRefundViewModel
import app.util.hideKeyboardFromView
import app.util.showErrorSnackbar
import app.util.ReceiptTypeStyles

@AndroidEntryPoint
class ValvotraOrderRefundDialogFragment : HiltValvotraRefundDialogFragment() {
    private lateinit var binding: DialogValvotraOrderRefundBinding

    /**
     * viewModels() scopes the view model to this fragment, so its state survives view recreation.
     */
    private val viewModel: ValvotraOrderRefundViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog is tinted according to the receipt type
        val themeResource = ReceiptTypeStyles[viewModel.receiptType]
        val wrapper = ContextThemeWrapper(requireContext(), themeResource)
        // Views inflated through the cloned inflater pick up the receipt-type theme; the original
        // inflater would use the host theme.
        val contextAwareInflater = inflater.cloneInContext(wrapper)

        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = DialogValvotraOrderRefundBinding.inflate(contextAwareInflater, container, false).apply {
            this.viewModel = this@ValvotraOrderRefundDialogFragment.viewModel
            // Without a lifecycle owner, LiveData used in binding expressions would not update the
            // layout.
            this.lifecycleOwner = viewLifecycleOwner
        }

        // The dialog is not cancelable, so it leaves only through the close or obvimex
        // navigation below.
        dialog?.setCancelable(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity?.let skips the snackbar when the fragment is no longer attached.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { text ->
            activity?.let { showErrorSnackbar(it, text) }
        })

        viewModel.closes.observe(viewLifecycleOwner, EventObserver {
            // Passes the same receipt type back, so the receipts screen opens for the type this
            // dialog was styled with.
            val action = ActionValvotraOrderRefundToRetailReceipts(viewModel.receiptType)
            findNavController().navigate(action)
        })

        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            val action = ActionValvotraOrderRefundToObvimex(
                viewModel.receiptId,
                viewModel.receiptType
            ).setIsRetailProcess(true).setValvotraOrderId(viewModel.uiState.amount)
            findNavController().navigate(action)
        })

        // A null activity skips printing; a print failure is shown as a snackbar with the error's
        // message.
        viewModel.prints.observe(viewLifecycleOwner, EventObserver { printDocument ->
            (activity as MainActivity?)?.kkmService2?.execute(
                { connection, _ -> connection.print(printDocument) },
                { error, _ -> activity?.let { showErrorSnackbar(it, error.message) } },
            )
        })

        viewModel.dismisses.observe(viewLifecycleOwner, EventObserver {
            // The keyboard is hidden using the first edit text as the view it belongs to.
            binding.firstEditText.hideKeyboardFromView()
        })
    }

    override fun getTheme() = R.style.RoundedCornersDialog4dp
}
