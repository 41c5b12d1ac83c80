/*
 * Applies an agent type chosen by description. An unknown description disables contractor
 * selection, while a known one loads that activity's contractors for the current organisation.
 * Either way contractorNames is rebuilt afterwards.
 */
package app.nomenclature.create

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType

suspend fun NomenclatureCreateViewModel.selectAgentType(agentTypeArg: Any?) {
    // The cast means a non-null argument that is not a String throws ClassCastException.
    val agentType = ContractorActivityType.fromDescription(agentTypeArg as String)
    if (agentType == null) {
        formState.searchText = ""
        formState.contractorsAvailable = false
    } else {
        formState.errorMessage = ""
        formState.notifyPropertyChanged(127)
        formState.agentType = agentType.description
        formState.notifyPropertyChanged(30)
        val type = ContractorActivityType.fromDescription(formState.agentType)
        contractors = contractorRepository.findContractorsByActivity(
            type!!, userContext.requiredOrgId()
        )
        formState.contractorsAvailable = true
        formState.searchText = ""
        if (contractors.isNullOrEmpty())
            errorMessage.postValue(
                Event(context.getString(R.string.calretec_toast_error_empty_contractor))
            )
    }
    // contractors is not reset in the unknown-type branch, so the names shown come from the last
    // lookup, or form an empty list if there was none.
    formState.contractorNames = contractors?.map { it.info.shortName }?.toMutableList()
        ?: mutableListOf()
    formState.notifyPropertyChanged(130)
}
