package app.settingsstate

import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel

class LocalModuleSettingsViewModel : BaseViewModel() {

    val status = LocalModuleStatus()

    val state = ObservableBoolean(false)
}
