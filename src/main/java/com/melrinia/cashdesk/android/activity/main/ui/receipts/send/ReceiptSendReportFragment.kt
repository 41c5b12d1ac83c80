/*
 * Shows a receipt report screen bound to ReceiptExportViewModel and turns its observed events into
 * snackbars or a mailed CSV file. onCreateView hands the binding the view model and the view
 * lifecycle owner. onViewCreated then observes info, error and export events. Each export event
 * writes the view model's exportColumns text to a file in app storage and passes it to ShareUtils
 * along with viewModel.selectedItems and a subject built from the report's date range.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.FragmentReceiptSendReportBinding
import app.nav.receiptsend.HiltReceiptSendReportFragment
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.ShareUtils
import java.io.File

class ReceiptSendReportFragment : HiltReceiptSendReportFragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel by viewModels<ReceiptExportViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): View {
        val binding: FragmentReceiptSendReportBinding = FragmentReceiptSendReportBinding.inflate(inflater, container, false)
        return binding.root.also {
            binding.viewModel = this.viewModel
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            binding.lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observe with the view lifecycle as owner, so they stop with this fragment's view,
        // like the send event below.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showMessageSnackbar(it)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // Writes the report to a CSV file and offers it for sending by mail
        viewModel.exportResult.observe(viewLifecycleOwner, EventObserver { event ->
            val actionCode = DEFAULT_CODE

            // The text is read from the view model when the event arrives, not from the event
            // itself.
            val data = viewModel.exportColumns.csvText
            val dir = File(requireContext().filesDir, "drivers9")
            // Creates the folder on the first export and leaves an existing one as it is.
            dir.mkdirs()
            val file = File(dir, "receipts_report.csv")

            // writer() overwrites any earlier file and writes UTF-8, so the file holds only the
            // latest report; use closes it even if writing throws.
            file.writer().use {
                it.write(data)
            }
            if (file.exists()) {
                // The subject is the string resource, a space, then dateFrom and dateTo in the
                // same date format, joined by " - ".
                val subject =
                    getString(R.string.receipt_history_report_email_subject) + " " +
                            DateUtils.getDateMonthYearFormat().format(viewModel.exportColumns.dateFrom) + " - " +
                            DateUtils.getDateMonthYearFormat().format(viewModel.exportColumns.dateTo)
                // The mail body is passed as an empty string.
                ShareUtils.sendMultipleMailWithFile(
                    requireContext(),
                    viewModel.selectedItems,
                    subject,
                    "",
                    file
                )
            } else {
                activity?.showMessageSnackbar(getString(R.string.email_send_report_error))
            }

        })
    }
}
