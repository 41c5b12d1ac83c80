/*
 * Loads the current organization's devices and stores them as displaySettings.
 */
package app.main

suspend fun MainViewModel.reloadDisplay() {
    val data = devicesRepository.devicesApi.loadDevices(userContext.currentOrganization!!)
    displaySettings = data
}
