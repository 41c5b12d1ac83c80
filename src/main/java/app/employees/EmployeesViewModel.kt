/*
 * Loads an organization's employees and permission roles on a background coroutine and publishes
 * them as LiveData for the UI. Each employee becomes a list row whose callback posts that
 * employee, wrapped in an Event, to selectedEmployee. Loading starts in init, so constructing the
 * view model triggers the first fetch.
 */
package app.employees

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.repository.EmployeesRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmployeesViewModel(
    context: Context,
    private val employeesRepository: EmployeesRepository,
    val userContext: UserContext
) : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<ListItem>>(listOf())
    val items = mutableItems

    val permissionRoles = MutableLiveData<List<PermissionRole>>()

    val selectedEmployee = MutableLiveData<Event<EmployeeServerInfo>>()

    fun loadData(onFinish: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            val listItems = mutableListOf<ListItem>()

            val employees = employeesRepository.getEmployees(userContext.requiredOrgId())

            permissionRoles.postValue(
                employeesRepository.getRoles(userContext.requiredOrgId())
            )

            listItems.addAll(
                employees.map {
                    EmployeeItemModel(it) {
                        // The selection is posted rather than set because the callback may run off
                        // the main thread.
                        selectedEmployee.postValue(Event(it))
                    }
                }
            )

            mutableItems.postValue(listItems)
            // onFinish runs on the IO thread before loading is cleared, and postValue delivers the
            // list to observers later, so the new items may not be visible yet when it runs.
            onFinish()

            loading.set(false)
        }
    }

    init {
        loadData {}
    }
}
