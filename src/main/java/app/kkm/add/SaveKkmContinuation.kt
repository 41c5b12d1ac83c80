/*
 * Saves the selected KKM device through the view model's devices repository, then updates the
 * screen's save state and tells data binding about the change.
 */
package app.kkm.add

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.core.utils.BuildUtils

class SaveKkmContinuation(
    private val viewModel: AddKkmViewModel,
) {
    suspend fun save() {
        // The artifact id comes from BuildUtils while busy and from the KKM driver otherwise, so
        // kkmDriver is read only when not busy. Errors reported during the save are posted to
        // errorMessage.
        if (
            viewModel.devicesRepository.save(
                viewModel.userContext,
                viewModel.userContext.requiredOrgId(),
                viewModel.settings,
                if (viewModel.busy)
                    BuildUtils.sigmaArtifactId()
                else
                    viewModel.kkmDriver!!.driverInfo().artifactId,
                viewModel.selectedKkm!!
            ) { postMessage(it, viewModel.errorMessage) }
        ) {
            // A true event is posted only when the repository reports success.
            viewModel.saveEnabledState.postValue(Event(true))
        }
        // Runs whether or not the save succeeded.
        viewModel.paramState.saveEnabled = false
        // 398 is the data binding id of the changed property
        viewModel.paramState.notifyPropertyChanged(398)
    }
}
