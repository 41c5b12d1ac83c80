/*
 * Fills a WorkplaceViewModel with the current organization's workplace: a template label, its
 * name, an ID line and a list of checkable trade object items. loadData reads the workplace first,
 * because the label and loadBelroRex both depend on it; loadBelroRex then marks which of the
 * user's objects are already linked to this workplace, keeps those flags in checkedBelroRex and
 * posts the items. Each item's callback writes its new checked state back into checkedBelroRex,
 * which the save step reads.
 */
package workplace

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity

internal class LoadWorkplaceDataContinuation(private val viewModel: WorkplaceViewModel) {
    suspend fun loadData() {
        viewModel.apply {
            workplace = workplaceRepository.loadWorkplace(userContext.currentOrganization!!)
            val templateId = workplace?.templateId
            // With no template id, model.code is left as it was.
            templateId?.let {
                val template = workplaceTemplateRepository.loadWorkplaceTemplate(it)
                // A missing template and a template with an empty name both show the custom
                // settings text; otherwise the text is the label, a colon and the template name.
                if (template?.name.isNullOrEmpty()) {
                    model.code =
                        "${context.getString(R.string.workplace_template_name)}: ${context.getString(R.string.workplace_custom_settings)}"
                } else {
                    model.code = "${context.getString(R.string.workplace_template_name)}: ${template?.name}"
                }
            }

            workplace!!.let {
                // originalName is kept so saving can tell whether the name changed.
                originalName = it.name
                model.name = it.name
                // For a sequenceId of 42 this gives the ID label followed by " 42".
                model.address = context.getString(R.string.workplace_id) + " " + it.sequenceId.toString()
            }
            // The user's objects in this organization decide which items appear.
            loadBelroRex(tradeObjectRepository.tradeObjectDao.findBelroRexByUser(userContext.requiredUserId(), userContext.requiredOrgId()))
        }


    }

    private suspend fun loadBelroRex(objects: List<EvneVexEntity>) {
        val ids = objects.map { it.id }
        val allBelroRex = viewModel.run {
            tradeObjectRepository.tradeObjectDao.getAllBelroRex()
        }
        val belroRexIds = viewModel.run {
            tradeObjectRepository.tradeObjectDao.findBelroRexByUserWorkplace(
                userContext.requiredUserId(),
                viewModel.workplace!!.id, userContext.requiredOrgId()
            )
        }.map { it.id }

        // Keeps entries whose id is among the user's objects; user ids {1, 3} against all {1, 2,
        // 3} keeps 1 and 3.
        val resultObjects = allBelroRex.filter { ids.contains(it.id) }
        resultObjects.map {
            // An object is checked when it is already linked to this workplace.
            viewModel.checkedBelroRex[it.id] = belroRexIds.contains(it.id)
            WorkplaceTradeObjectItemModel(it.name, viewModel.checkedBelroRex[it.id]!!, true) { me ->
                viewModel.checkedBelroRex[it.id] = me
            }
        }.apply { viewModel.items.postValue(this) }
    }
}
