/*
 * Serves as a coroutine body that deletes the dialog's employee for the one-element list holding
 * evneVex. It posts removeResult only when the repository returns true. If the call throws or
 * returns false, nothing is posted.
 */
package employeedialog

import app.base.Event
import kotlinx.coroutines.CoroutineScope

class RemoveEmployeeYesJob(private val viewModel: RemoveEmployeeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()


    suspend fun execute() {
        if (runCatching {
                viewModel.employeesRepository.deleteEmployee(
                    viewModel.employeeId,
                    listOf(viewModel.evneVex)
                )
            }.getOrDefault(false)
        ) {
            viewModel.removeResult.postValue(Event(Any()))
        }
    }
}
