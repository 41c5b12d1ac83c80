package app.settingsstate

/**
 * Корутина кнопки обновления в блоке локального модуля: перечитывает статус модуля.
 */
class UpdateLocalModuleSettingsCoroutine(private val viewModel: LocalModuleSettingsViewModel) {

    suspend operator fun invoke() {
        // While the status is read the button is hidden and the progress bar shows.
        viewModel.state.set(true)
        val czStatus = viewModel.crptRepository!!.getCzLocalModuleStatus()
        viewModel.status.apply {
            moduleStatus = czStatus?.name.orEmpty()
            notifyChange()
        }
        viewModel.state.set(false)
    }
}
