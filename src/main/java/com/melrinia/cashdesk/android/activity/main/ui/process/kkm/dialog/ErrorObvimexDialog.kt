/*
 * Shows a fiscal-error dialog bound to its view model and turns that view model's one-shot events
 * into navigation. A proceed event publishes the receipt id as a fragment result under
 * "ProceedCancelResult" and then navigates up twice. An order event pops the back stack down
 * through the online order destination. Both observers are tied to viewLifecycleOwner, so they
 * live only as long as the dialog's view, which onCreateView builds before onViewCreated attaches
 * them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogFiscalErrorBinding
import app.dialog.BaseDialogFragment
import app.base.EventObserver

class ErrorObvimexDialog : BaseDialogFragment() {

    /**
     * The default factory hands the fragment arguments to the view model's SavedStateHandle, which
     * is where it reads "id".
     */
    private val viewModel by viewModels<ErrorObvimexViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            proceedResult.observe(viewLifecycleOwner, EventObserver {
                // The result is stored before any navigation, so the listener can receive it after
                // this dialog is gone.
                setFragmentResult(
                    "ProceedCancelResult",
                    bundleOf(
                        "ReceiptId" to receiptId
                    )
                )
                // Leaves both this dialog and the previous destination
                findNavController().navigateUp()
                findNavController().navigateUp()
            })

            navigateToOrder.observe(viewLifecycleOwner, EventObserver {
                // With inclusive set to true, the online order destination is removed too, along
                // with everything above it, including this dialog.
                findNavController().popBackStack(R.id.onlineOrderFragment, true)
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DialogFiscalErrorBinding.inflate(inflater, container, false).apply {
                this.viewModel = this@ErrorObvimexDialog.viewModel
            }

        return binding.root
    }
}
