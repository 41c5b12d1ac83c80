/*
 * Replaces MainViewModel's scale settings with those stored for the current organization, which
 * must be non-null.
 */
package app.main

internal class ReloadScalesCoroutine(
    private val viewModel: MainViewModel,
) {

    suspend operator fun invoke() {
        viewModel.run {
            scaleSettings = devicesRepository.scalesDao.getScales(userContext.currentOrganization!!)
        }
    }
}
