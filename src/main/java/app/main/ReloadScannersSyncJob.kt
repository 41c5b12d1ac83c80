/*
 * Refetches scanner settings for the current organization, which must be non-null, into the view
 * model.
 */
package app.main

class ReloadScannersSyncJob(private val mainViewModel: MainViewModel) {
    suspend fun run() {
        with(mainViewModel) {
            scannerSettings =
                devicesRepository.dataSource.getOnvimesKPKs(userContext.getCurrentOrganization()!!)
        }
    }
}
