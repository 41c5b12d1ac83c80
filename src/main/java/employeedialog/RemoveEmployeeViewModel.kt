/*
 * Holds the remove-employee dialog's two arguments, read from saved state, where both are required
 * or the !! throws. It also holds the LiveData on which removal and pending results are posted,
 * wrapped in Event.
 */
package employeedialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.EmployeesRepository

class RemoveEmployeeViewModel(
    val employeesRepository: EmployeesRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val evneVex = state.get<String>("trade_object")!!

    val employeeId = state.get<Long>("employee_id")!!

    val removeResult = MutableLiveData<Event<Any>>()

    val pendingResult = MutableLiveData<Event<Any>>()
}
