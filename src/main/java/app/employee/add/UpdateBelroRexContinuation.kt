package app.employee.add

import app.base.ListItem
import workplace.WorkplaceTradeObjectItemModel

/**
 * Draws the trade-object checkboxes from evneVexChecked; they are disabled while formState.valid
 * (the administrator role, which serves every trade object). A tap writes back into the map.
 */
class UpdateBelroRexContinuation(private val viewModel: AddEmployeeViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        evneVexItems.postValue(
            belroRex.value!!.map<_, ListItem> { entity ->
                WorkplaceTradeObjectItemModel(entity.name, evneVexChecked[entity.id] ?: false, formState.valid.not()) {
                    evneVexChecked[entity.id] = it
                }
            }
        )
    }
}
