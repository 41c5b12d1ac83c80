/*
 * Shows a report dialog whose layout is data-bound to a fragment-scoped ValvotraReportViewModel,
 * and reacts to two one-shot events from it. A print event hands the prepared document to the host
 * MainActivity's kkmService2, which prints it over the supplied connection. Success or failure of
 * the print, and any info message, close the dialog and show a snackbar on the activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import androidx.databinding.DataBindingUtil
import app.binding2.DialogValvotraReportBinding
import app.base.EventObserver
import valvotra.report.ValvotraReportDialogBase
import valvotra.report.ValvotraReportViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class ValvotraReportDialogFragment : ValvotraReportDialogBase() {

  /**
   * Scoped to this fragment, so the same instance survives configuration changes but is not shared
   * with the activity.
   */
  val viewModel by viewModels<ValvotraReportViewModel>()

  override fun getTheme() = R.style.RoundedCornersDialog4dp

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return DataBindingUtil.inflate<DialogValvotraReportBinding>(inflater, R.layout.dialog_valvotra_report, container, false)
      .also {
        it.setData(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        it.lifecycleOwner = viewLifecycleOwner
      }
      .root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A null host, such as a detached fragment, turns print events into no-ops, while a host of
    // another type throws ClassCastException here.
    val activity = activity as MainActivity?

    with(viewModel) {
      // Prints the prepared report document on the cash register and reports the outcome
      printDocumentsLive.observe(viewLifecycleOwner, EventObserver { document ->
        activity?.let { act ->
          act.kkmService2.execute(
            task = { connection, _ ->
              dismiss()
              connection.print(document)
              act.showMessageSnackbar(getString(R.string.operation_done))
            },
            onFail = { error, _ ->
              dismiss()
              act.showErrorSnackbar(error.message)
            })
        }
      })
      // The dialog closes before the snackbar is shown, so the message appears on the activity.
      infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
        dismiss()
        activity?.showMessageSnackbar(message)
      })
    }
  }
}
