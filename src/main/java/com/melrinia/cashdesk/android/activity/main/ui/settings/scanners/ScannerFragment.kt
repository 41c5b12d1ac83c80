/*
 * Shows the scanner settings screen bound to ScannerViewModel and turns its one-shot events into
 * side effects. Error and info messages go to FileLogger. A close event refreshes MainViewModel
 * and leaves the screen. A connect event passes the selected USB device to the activity's scanner
 * service. When the view is torn down, the activity's default scanner is reconnected if scanning
 * is enabled.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.MainActivity
import app.main.MainViewModel
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import app.common.log.FileLogger
import java.util.Locale
import kotlinx.coroutines.launch
import binding.FragmentScannerBinding
import evnevex.BaseFragment
import app.base.EventObserver

class ScannerFragment : BaseFragment() {
    private val scannerViewModel by viewModels<ScannerViewModel>()

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentScannerBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = scannerViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logging needs the activity as context, so events that arrive while the fragment is
        // detached are dropped.
        scannerViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            activity?.let { activity -> FileLogger.error(activity, it) }
        })
        scannerViewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            activity?.let { activity -> FileLogger.info(activity, it) }
        })
        scannerViewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            // Launched in the activity-scoped model's scope so the refresh keeps running after
            // navigateUp destroys this fragment.
            mainViewModel.viewModelScope.launch {
                mainViewModel.refresh()
            }
            findNavController().navigateUp()
            // A true payload also sends an empty "RefreshResult" bundle so the previous screen can
            // react.
            if (it) {
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
        // For example, vendorId 1234 and productId 5678 give "1234:5678". A missing artifactId
        // becomes an empty string, and a null uiState.device throws.
        scannerViewModel.connectEvent.observe(viewLifecycleOwner, EventObserver {
            // Идентификатор устройства в виде "vendorId:productId".
            (requireActivity() as MainActivity).getScannerService().execute(ScannerSettings(
                String.format(Locale.getDefault(), "%d:%d",
                    scannerViewModel.uiState.device!!.vendorId,
                    scannerViewModel.uiState.device!!.productId
                ),
                it.artifactId ?: ""),
                requireActivity(),
                ConnectSuccessCallback(this),
                CertificateArrayFactory(this),
                ConnectFinishedCallback(this)
            )
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, not only after a close event, whenever the activity reports
        // that scanning is enabled.
        if ((activity as MainActivity).scannerEnabled) {
            mainViewModel.connectDefaultScanner((activity as MainActivity).getScannerService())
        }
    }
}
