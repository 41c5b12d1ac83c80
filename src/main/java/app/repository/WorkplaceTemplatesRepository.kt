/*
 * Loads workplace template entities through a DAO and maps between them and the WorkplaceTemplate
 * model by copying the same five fields in order. Any failure while loading goes to the file
 * logger and becomes a null result.
 */
package app.repository

import app.common.log.FileLogger
import app.db.dao.WorkplaceTemplateDao
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplate
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity

class WorkplaceTemplatesRepository(
    private val api: WorkplaceTemplateDao,
    private val logInterceptor: FileLogger
) {
    suspend fun loadWorkplaceTemplate(id: Long): WorkplaceTemplateEntity? {
        return try {
            api.getById(id)
        } catch (ex: Throwable) {
            // A null exception message still logs, as the text "null", rather than failing.
            logInterceptor.write(ex.message.toString())
            null
        }
    }

    fun toWorkplaceTemplate(entity: WorkplaceTemplateEntity) =
        WorkplaceTemplate(
            entity.id,
            entity.organizationId,
            entity.name,
            entity.changed,
            entity.visible
        )

    /**
     * A template whose id is null throws NullPointerException before the entity is built.
     */
    fun toWorkplaceTemplateEntity(workplaceTemplate: WorkplaceTemplate) =
        WorkplaceTemplateEntity(
            workplaceTemplate.id!!,
            workplaceTemplate.organizationId,
            workplaceTemplate.name,
            workplaceTemplate.changed,
            workplaceTemplate.visible
        )
}
