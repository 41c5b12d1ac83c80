/*
 * Holds the module status, a flag that is true while the status is reread, and the repository.
 */
package app.settingsstate

import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import app.repository.CrptRepository

class LocalModuleSettingsViewModel(
    internal val crptRepository: CrptRepository? = null,
) : BaseViewModel() {

    val status = LocalModuleStatus()

    val state = ObservableBoolean(false)
}
