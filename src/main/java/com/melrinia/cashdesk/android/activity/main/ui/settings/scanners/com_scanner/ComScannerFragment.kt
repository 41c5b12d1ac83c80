/*
 * Runs the settings screen for a COM/USB scanner, driven by a fragment-scoped ComScannerViewModel
 * that is bound into the layout. Error and info events become snackbars, and a save reloads
 * MainViewModel's scanner settings, navigates back and, if the scanner connected, posts
 * "RefreshResult". A chosen setting plus the selected USB device are turned into ScannerSettings
 * and handed to the activity's scanner service. A passing connection check marks the shared state
 * as connected. When the view is destroyed, the default scanner is reconnected if the activity
 * reports its service as bound.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentComScannerBinding
import app.main.MainViewModel
import app.scanner.ComScannerFragmentBase
import app.scanner.ComScannerViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import kotlinx.coroutines.launch
import java.util.Locale

class ComScannerFragment : ComScannerFragmentBase() {

    /**
     * Resolves to this fragment, so scannerViewModel is kept in the fragment's own store rather
     * than the activity's.
     */
    private val scannerOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The owner's creation extras and factory are used when it provides them; otherwise empty
     * extras and this fragment's default factory are used.
     */
    val scannerViewModel: ComScannerViewModel by createViewModelLazy(
        viewModelClass = ComScannerViewModel::class,
        storeProducer = { scannerOwner.viewModelStore },
        {
            (scannerOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (scannerOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })

    /**
     * Scoped to the hosting activity, so this instance outlives the fragment and is the same one
     * other fragments of that activity get.
     */
    private val settingsViewModel: MainViewModel by createViewModelLazy(MainViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentComScannerBinding>(
            inflater, R.layout.fragment_com_scanner, container, false
        )

        binding.viewConfig = scannerViewModel
        // Lets LiveData read by the layout update the views only while this fragment's view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The host is cast to MainActivity, which supplies both the bound flag and the service.
        if ((activity as MainActivity).scannerBound) {
            settingsViewModel.connectDefaultScanner((activity as MainActivity).getScannerService())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scannerViewModel.errorMessage.observe(viewLifecycleOwner,
            EventObserver {
                activity?.let { safeActivity -> showErrorSnackbar(safeActivity, it) }
            }
        )
        scannerViewModel.infoMessage.observe(viewLifecycleOwner,
            EventObserver {
                activity?.let { safeActivity -> showMessageSnackbar(safeActivity, it) }
            }
        )
        scannerViewModel.saveResult.observe(viewLifecycleOwner,
            EventObserver { scannerConnected ->
                settingsViewModel.viewModelScope.launch { settingsViewModel.reloadScannerSettings() }
                // The reload was launched in MainViewModel's scope, so it keeps running after this
                // fragment leaves.
                findNavController().navigateUp()
                if (scannerConnected) {
                    // Sent with an empty bundle, and only when the save reports a connected
                    // scanner.
                    setFragmentResult(
                        "RefreshResult",
                        bundleOf()
                    )
                }
            })

        scannerViewModel.settingLiveData.observe(viewLifecycleOwner,
            EventObserver { setting ->
                val activity = requireActivity() as MainActivity
                val scannerService = activity.getScannerService()
                // The id is vendorId and productId in decimal with Locale.ROOT, for example 1155
                // and 22336 give "1155:22336". A null usbDevice throws here, and a null artifactId
                // becomes an empty string.
                val scannerSettings = ScannerSettings(
                    String.format(
                        Locale.ROOT, "%d:%d",
                        scannerViewModel.state.usbDevice!!.vendorId,
                        scannerViewModel.state.usbDevice!!.productId
                    ),
                    setting.artifactId ?: ""
                )
                scannerService.execute(
                    scannerSettings,
                    requireActivity(),
                    { connection ->
                        if (connection.checkConnection()) {
                            // State changes only when the connection check passes; notifyChange
                            // pushes the new flags to the bound views.
                            scannerViewModel.state.apply {
                                isScanning = false
                                isConnected = true
                                notifyChange()
                            }
                        }
                    },
                    { exception, _ ->
                        exception.printStackTrace()
                        // The activity may be gone when the failure arrives, and then no snackbar
                        // is shown.
                        this@ComScannerFragment.activity?.let {
                            // An exception without a message is shown by its string form.
                            showErrorSnackbar(it, exception.message ?: exception.toString())

                        }
                    }, {
                        // Results are forwarded only while something observes scannerResult;
                        // postValue allows the callback to come from any thread.
                        if (settingsViewModel.scannerResult.hasActiveObservers())
                            settingsViewModel.scannerResult.postValue(it)
                    }
                )
            })
    }
}
