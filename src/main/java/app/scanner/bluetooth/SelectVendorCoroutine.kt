/*
 * Picks the first loaded scanner whose vendor name equals vendor, or clears the selection.
 */
package app.scanner.bluetooth

internal class SelectVendorCoroutine(
    private val viewModel: BluetoothScannerViewModel,
    private val vendor: Any?,
) {

    fun selectVendor() {
        viewModel.selectedScanner = viewModel.scanners.firstOrNull { it.vendor.name == vendor as String }
    }
}
