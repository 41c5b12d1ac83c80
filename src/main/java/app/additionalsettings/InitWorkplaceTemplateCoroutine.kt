/*
 * Runs in the view model's coroutine to load the current organization's workplace and seed the
 * view model's value maps. The maps come from the workplace's template values when it has a
 * template id and a non-empty map, and from all local preferences otherwise.
 */
package app.additionalsettings

import app.repository.WorkplaceRepository

class InitWorkplaceTemplateCoroutine(private val viewModel: AdditionalSettingsViewModel) {
    suspend fun run() {
        viewModel.workplace = with(viewModel.workplaceRepository) {
            // Throws if no organization is current or no workplace is stored for it.
            WorkplaceRepository.toWorkplace(loadWorkplace(viewModel.userContext.currentOrganization!!)!!)
        }
        if (viewModel.workplace?.templateId != null && viewModel.workplace!!.templateValueMap?.isNotEmpty() == true) {
            viewModel.isLoadingTemplate = true
            // workplaceTemplate stays null if no template with this id is stored locally.
            val localWorkplaceTemplate = viewModel.workplaceTemplatesRepository.loadWorkplaceTemplate(viewModel.workplace!!.templateId!!)
            viewModel.workplaceTemplate = with(viewModel.workplaceTemplatesRepository) { localWorkplaceTemplate?.let { toWorkplaceTemplate(it) } }
            viewModel.templateValues.putAll(viewModel.workplace!!.templateValueMap!!)
            viewModel.workplace!!.templateValueMap?.let { viewModel.settingValues.putAll(it) }
        } else {
            // The workplace has no template values, so the local preferences are used
            val map = viewModel.prefs.getAllPreferences()
            viewModel.templateValues.putAll(map)
            viewModel.settingValues.putAll(map)
            viewModel.isLoadingTemplate = false
        }
    }
}
