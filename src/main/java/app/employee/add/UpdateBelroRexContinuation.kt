package app.employee.add

import app.base.ListItem
import workplace.WorkplaceTradeObjectItemModel

/**
 * Draws the trade-object checkboxes from tradeObjectChecked; they are disabled while formState.valid
 * (the administrator role, which serves every trade object). A tap writes back into the map.
 */
class UpdateBelroRexContinuation(private val viewModel: AddEmployeeViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        tradeObjectItems.postValue(
            belroRex.value!!.map<_, ListItem> { entity ->
                WorkplaceTradeObjectItemModel(entity.name, tradeObjectChecked[entity.id] ?: false, formState.valid.not()) {
                    tradeObjectChecked[entity.id] = it
                }
            }
        )
    }
}
