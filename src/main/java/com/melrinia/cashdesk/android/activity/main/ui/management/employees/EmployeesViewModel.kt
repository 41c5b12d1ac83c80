/*
 * Loads an organisation's employees and permission roles on the IO dispatcher and exposes them as
 * live data for a list screen. Each employee becomes an EmployeeItemModel whose click callback
 * posts that employee as a one-shot Event on selectedEmployee. Loading starts once at construction
 * and can be rerun through loadData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import app.repository.EmployeesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.employees.EmployeeItemModel

class EmployeesViewModel(
    context: Context,
    private val employeesRepository: EmployeesRepository,
    private val userContext: UserContext
) : BaseViewModel() {

    private val employeeItems = MutableLiveData<List<ListItem>>(emptyList())

    /**
     * Exposes the same MutableLiveData instance, not a read-only copy.
     */
    val employeeItemsView = employeeItems

    val roles = MutableLiveData<List<PermissionRole>?>()

    val selectedEmployee = MutableLiveData<Event<EmployeeServerInfo>>()

    init {
        loadData {
        }
    }

    /**
     * Roles are requested only after the employee list returns, and the item list is posted once
     * at the end, so observers never see a partly built list.
     */
    fun loadData(onFinish: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val mutable = mutableListOf<ListItem>()

            employeesRepository.getEmployees(userContext.requiredOrgId()).let {
                roles.postValue(
                    employeesRepository.getRoles(userContext.requiredOrgId())
                )
                mutable.addAll(
                    it.map { employee ->
                        EmployeeItemModel(employee) {
                            selectedEmployee.postValue(Event(employee))
                        }
                    }
                )
            }

            employeeItems.postValue(mutable)
            // onFinish runs on the IO dispatcher, before the loading flag is cleared, so callers
            // that touch views must switch threads themselves.
            onFinish()
            loading.set(false)
        }
    }
}
