/*
 * Turns a click into one of twelve actions chosen by the integer kind, and each action casts
 * target to the fragment or snackbar that kind expects. Most kinds go back or forward with the
 * target fragment's NavController, and some also set a fragment result for the previous screen.
 * The others toggle the scanner torch, clear a search or dismiss a snackbar. Whoever creates the
 * listener must pair kind with a matching target, because a mismatched pair throws
 * ClassCastException on the click, and a kind outside 0..11 does nothing.
 */
package app.box.scan

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.tallaro.KkmsToAddKkmDirections
import app.navigation.printers.ActionPrintersFragmentToAddPrinterFragment
import app.terminals.TerminalsToAddTerminalDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.scan.BoxScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.scan.ScanLorreRenFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_elrelia.ReceiptElreLiaBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsFragment
import com.melrinia.cashdesk.android.core.toJson
import com.google.android.material.snackbar.Snackbar
import app.scan.BarcodeScanFragment
import app.scan.SearchScanFragment

/**
 * Обработчик нажатий, выполняющий действие с [target] в зависимости от [kind].
 */
class ScreenClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                val fragment = target as BoxScanFragment
                fragment.findNavController().navigateUp()
                // A result is set only when at least one barcode was scanned, and the list travels
                // as a JSON string under "barcodes". With an empty list the screen just closes.
                if (fragment.viewModel.scannedBarcodes.isNotEmpty()) {
                    fragment.setFragmentResult("BoxScanFragmentResult", bundleOf("barcodes" to fragment.viewModel.scannedBarcodes.toJson()))
                }
            }
            1 -> {
                val fragment = target as ScanLorreRenFragment
                fragment.findNavController().navigateUp()
            }
            2 -> {
                val fragment = target as ScanBarcodeFragment
                fragment.findNavController().navigateUp()
            }
            3 -> {
                val fragment = target as ElreLiaBarcodeFragment
                // The result depends on which screen opened this one.
                val n = fragment.viewModel.previousFragmentId
                // Coming from addBoxFragment or jaldaTorFragment returns the MULTI_SCAN_DONE flag
                // and marks resultSent. Any other origin, including a null previous id, gets an
                // empty RefreshResult instead.
                if (n != null && (n == R.id.addBoxFragment || n == R.id.jaldaTorFragment)) {
                    fragment.findNavController().navigateUp()
                    fragment.setFragmentResult(
                            "MULTI_SCAN_DONE",
                            bundleOf("MULTI_SCAN_DONE" to true)
                    )
                    // resultSent is set only on the multi-scan path, not after RefreshResult.
                    fragment.resultSent = true
                } else {
                    fragment.findNavController().navigateUp()
                    fragment.setFragmentResult("RefreshResult", bundleOf())
                }
            }
            4 -> {
                val fragment = target as ReceiptElreLiaBarcodeFragment
                fragment.findNavController().navigateUp()
                // As with kind 3's fallback, the previous screen receives an empty RefreshResult
                // bundle, which acts only as a signal to reload.
                fragment.setFragmentResult("RefreshResult", bundleOf())
            }
            5 -> {
                val fragment = target as KkmsFragment
                fragment.findNavController().navigate(KkmsToAddKkmDirections(-1L))
            }
            6 -> {
                val fragment = target as PrintersFragment
                fragment.findNavController().navigate(ActionPrintersFragmentToAddPrinterFragment(0L))
            }
            7 -> {
                val fragment = target as ScanAddDeviceFragment
                fragment.findNavController().navigateUp()
            }
            8 -> {
                val fragment = target as TerminalsFragment
                fragment.findNavController().navigate(TerminalsToAddTerminalDirections(0L))
            }
            9 -> {
                val fragment = target as BarcodeScanFragment
                // scanEnabled serves as the torch state here. Each click flips the torch and the
                // flag together, so they stay in step. When camera is null, only the flag changes.
                if(fragment.scanEnabled){
                    fragment.camera?.cameraControl?.enableTorch(false)
                    fragment.scanEnabled = false
                }else{
                    fragment.camera?.cameraControl?.enableTorch(true)
                    fragment.scanEnabled = true
                }
            }
            10 -> {
                val fragment = target as SearchScanFragment
                fragment.onSearchCleared()
            }
            11 -> {
                val snackbar = target as Snackbar
                snackbar.dismiss()
            }
        }
    }
}
