/*
 * Saves the view model's additional settings and picks one of three paths based on the loaded
 * template. A visible template is replaced on the server by a new hidden template built from the
 * current values, and the local template and workplace rows are then rewritten to the new id. A
 * hidden template is updated in place under its existing id. With no template, the workplace
 * values are sent directly and the workplace is reloaded. Each successful path applies the
 * settings to the user context and posts Event(true); any exception posts its message and
 * Event(false).
 */
package app.additionalsettings

import app.base.Event
import app.base.postEvent
import app.util.ApiCallWrapper
import app.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateContainer

suspend fun AdditionalSettingsViewModel.saveWorkplaceSettings() {
    try {
        workplaceTemplate?.let { template ->
            val container = WorkplaceTemplateContainer()

            if (template.visible) {
                // The visible template is dropped locally and a new template is created from the current values
                val oldTemplateId = template.id!!
                // Clearing id, visible and name sends the container as a new hidden template; the
                // saved old id is used later to delete its local row.
                template.id = null
                template.visible = false
                template.name = null
                container.workplaceTemplate = workplaceTemplate
                container.workplaceTemplateValueList = AdditionalSettingsViewModel.buildTemplateValueList(this)
                // The response value is cast to Number and converted to Long to get the new
                // template id, so a null or non-numeric value throws into the catch.
                val templateId = (ApiCallWrapper.safeApiCall {
                    workplaceApi.createWorkplaceTemplate(container).await()
                }.value as Number).toLong()
                // The old local template row is deleted only after the create call has returned an
                // id.
                workplaceTemplateDao.deleteById(oldTemplateId)
                val workplace = workplace!!
                workplace.templateValueMap = settingValues
                workplace.templateId = templateId
                workplaceDao.update(
                    workplaceRepository.toWorkplaceEntity(
                        workplace,
                        settingValues
                    )
                )
                template.id = templateId
                template.changed = System.currentTimeMillis()
                workplaceTemplateDao.insert(workplaceTemplatesRepository.toWorkplaceTemplateEntity (template))
                // Points this workplace at the new template id on the server.
                ApiCallWrapper.safeApiCall { workplaceApi.updateTemplateId(templateId, listOf(workplace.id!!)).await() }
                AdditionalSettingsViewModel.applySettingsToUserContext(this)
                // Replacing templateValues with settingValues makes both maps match after the
                // save.
                templateValues.clear()
                templateValues.putAll(settingValues)
                events.postValue(Event(true))
                return
            }

            container.workplaceTemplate = template
            container.workplaceTemplateValueList = AdditionalSettingsViewModel.buildTemplateValueList(this)

            // A hidden template keeps its id, so the workplace below is linked to template.id
            // unchanged.
            ApiCallWrapper.safeApiCall { workplaceApi.updateWorkplaceTemplate(container).await() }
            val workplace = workplace!!
            workplace.templateValueMap = settingValues
            workplace.templateId = template.id
            workplaceDao.update(
                workplaceRepository.toWorkplaceEntity(
                    workplace,
                    settingValues
                )
            )
            template.changed = System.currentTimeMillis()
            workplaceTemplateDao.update( workplaceTemplatesRepository.toWorkplaceTemplateEntity(template))
            AdditionalSettingsViewModel.applySettingsToUserContext(this)
            templateValues.clear()
            templateValues.putAll(settingValues)
            events.postValue(Event(true))
            return
        } ?: run {
            // Errors from sendWorkplace go to errorMessage through the callback, and the sync runs
            // only when it returns true.
            if (workplaceRepository.sendWorkplace(workplace?.id!!, settingValues) { postEvent(it, errorMessage) }) {
                workplaceRepository.executeTasksAndSyncWorkplace(
                    workplaceRepository.loadWorkplace(
                        userContext.currentOrganization!!
                    )!!, context
                )
            }
            // The workplace is reloaded whether or not the send succeeded.
            workplace =
                WorkplaceRepository.toWorkplace(workplaceRepository.loadWorkplace(userContext.currentOrganization!!)!!)
        }

        if (workplace?.templateId != null) {
            val settingsValues = workplace!!.templateValueMap
            // A null or empty value map skips the reload and leaves workplaceTemplate and both
            // maps as they were.
            if (!settingsValues.isNullOrEmpty()) {
                isLoadingTemplate = true
                val templateEntity = workplaceTemplatesRepository.loadWorkplaceTemplate( workplace!!.templateId!!)
                workplaceTemplate = templateEntity?.let { workplaceTemplatesRepository.toWorkplaceTemplate(it) }
                templateValues.clear()
                settingValues.clear()
                // Both maps are refilled from the same reloaded workplace values.
                templateValues.putAll(workplace!!.templateValueMap!!)
                workplace!!.templateValueMap?.let { settingValues.putAll(it) }
            }
        }
        AdditionalSettingsViewModel.applySettingsToUserContext(this)
        events.postValue(Event(true))
    } catch (ex: Exception) {
        // Falls back to toString when the exception has no message.
        errorMessage.postValue(Event(ex.message ?: ex.toString()))
        events.postValue(Event(false))
    }
}
