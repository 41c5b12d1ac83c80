/*
 * Rebuilds the mark type options and the weighted flag according to contractorsLoaded, then
 * refreshes units for the selected mark type.
 */
package app.nomenclature.create

import com.melrinia.cashdesk.android.core.enums.MarkType

suspend fun NomenclatureCreateViewModel.weightedClick() {
    val list = MarkType.values().toMutableList()
    // When contractorsLoaded is false, every MarkType is offered, weightedUnit and weighted are
    // cleared, and the method returns early.
    if (!formState.contractorsLoaded) {
        formState.markTypeItems = list.map { it.desc }
        formState.notifyPropertyChanged(302)
        formState.weightedUnit = ""
        formState.weighted = false
        formState.notifyPropertyChanged(365)
        updateUnitsForMarkType(MarkType.fromDescription(formState.unitType))
        return
    }
    list.remove(MarkType.ALCOHOL)
    formState.markTypeItems = list.map { it.desc }
    formState.notifyPropertyChanged(302)
    formState.weighted = true
    formState.notifyPropertyChanged(365)
    // For OTHER, selectedAgent takes the name of the unit found by code 166, which also clears
    // agentInn through its setter.
    val cis = unitRepository.findByCode(166)
    if (formState.unitType == MarkType.OTHER.desc && cis != null) {
        formState.selectedAgent = cis.name
    }
    updateUnitsForMarkType(MarkType.fromDescription(formState.unitType))
}
