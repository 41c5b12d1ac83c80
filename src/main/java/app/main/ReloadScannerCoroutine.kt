/*
 * Replaces MainViewModel's scanner settings with those stored for the current organization, which
 * must be non-null.
 */
package app.main

internal class ReloadScannerCoroutine(
    private val viewModel: MainViewModel,
) {

    suspend operator fun invoke() {
        viewModel.run {
            scannerSettings =
                    devicesRepository.scannersDao.getScanners(userContext.currentOrganization!!)
        }
    }
}
