/*
 * Stores a picked start timestamp unchanged as the view model's filter start.
 */
package app.kkt.operations

class StartOfDayHandler(private val viewModel: KktOperationsViewModel) : (Long) -> Unit {
    override fun invoke(startValue: Long) {
        viewModel.dateFilter.dateFrom = startValue
    }
}
