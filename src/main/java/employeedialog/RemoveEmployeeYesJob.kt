package employeedialog

import app.base.Event

class RemoveEmployeeYesJob(private val viewModel: RemoveEmployeeViewModel) {

    /**
     * The result is only posted when the repository reports a successful delete; a failed delete
     * posts nothing.
     */
    suspend fun execute() {
        if (viewModel.employeesRepository.deleteEmployee(
                viewModel.employeeId,
                listOf(viewModel.evneVex)
            )
        ) {
            viewModel.removeResult.postValue(Event(Any()))
        }
    }
}
