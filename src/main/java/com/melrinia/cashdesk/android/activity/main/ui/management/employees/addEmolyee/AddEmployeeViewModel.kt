/*
 * Drives a form for creating or editing an employee, built from saved-state arguments: a required
 * JSON role list under "roles" and an optional JSON employee under "employee". On creation it
 * loads the belroRex entities for the current user and organisation and fills the role choices. It
 * then either copies the existing employee into EmployeeFormState and its per-entity selection, or
 * marks every entity selected. Form observation starts only after that prefill ends.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import com.melrinia.cashdesk.android.utils.formatPhoneNumber
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import app.repository.EmployeesRepository
import app.repository.EvneVexRepository
import kotlinx.coroutines.launch
import employeeform.EmployeeFormState

class AddEmployeeViewModel(
    val context: Context,
    val employeesRepository: EmployeesRepository,
    private val tradeObjectRepository: EvneVexRepository,
    private val userContext: UserContext,
    state: SavedStateHandle,
) : BaseViewModel() {

    val employeeForm = EmployeeFormState()

    /**
     * A missing "roles" entry throws through !!; the parameterized type token makes Gson build
     * PermissionRole elements rather than untyped maps.
     */
    private val permissionRoles =
        gson.fromJson<List<PermissionRole>>(
            state.get<String>("roles")!!,
            TypeToken.getParameterized(List::class.java, PermissionRole::class.java).type
        )!!

    /**
     * Null when no "employee" argument was passed; a non-null value switches init into edit mode.
     */
    val employee: EmployeeServerInfo? =
        state.get<String>("employee")?.let {
            gson.fromJson(it, EmployeeServerInfo::class.java)
        }

    val closeEvent = MutableLiveData<Event<Any>>()

    /**
     * Keyed by entity id; true means the entity is ticked for this employee.
     */
    val tradeObjectSelection = mutableMapOf<String, Boolean>()

    private val belroRex = MutableLiveData<List<EvneVexEntity>?>(emptyList())

    private val roleItems = MutableLiveData<List<ListItem>>(emptyList())

    val roleItemsView = roleItems

    val nameEvent = MutableLiveData<Event<String>>()

    init {
        viewModelScope.launch {

            // viewModelScope runs on the main dispatcher, so value can be set directly; all steps
            // below wait for this load.
            belroRex.value = tradeObjectRepository.loadBelroRex(userContext.requiredUserId(), userContext.requiredOrgId())

            // the numbers passed to notifyPropertyChanged are data-binding property ids
            employeeForm.roleNames = permissionRoles.filter { !it.name.isNullOrEmpty() }.map { role -> role.name ?: "" }
            // Role names skip null or empty names, so the choice list can be shorter than
            // permissionRoles.
            employeeForm.notifyPropertyChanged(385)

            // Uses the role named "Кассир" as the default only when the role list contains it;
            // edit mode below may replace it.
            if (permissionRoles.any { it.name == "Кассир" }) {
                employeeForm.selectedRole = "Кассир"
                employeeForm.notifyPropertyChanged(404)
            }

            if (employee != null) {

                belroRex.value?.forEach {
                    // An entity is selected only if the employee's belroRex map has its id: ids a
                    // and b with employee keys {a} give a→true, b→false; a null map gives false
                    // for all.
                    tradeObjectSelection[it.id] = employee.belroRex?.containsKey(it.id) ?: false
                }


                employeeForm.phoneNumber = employee.phoneNumber.formatPhoneNumber()
                employeeForm.notifyPropertyChanged(287)
                employeeForm.inn = employee.inn ?: ""
                employeeForm.notifyPropertyChanged(210)
                employeeForm.firstName = employee.firstName ?: ""
                employeeForm.notifyPropertyChanged(175)
                employeeForm.lastName = employee.lastName ?: ""
                employeeForm.notifyPropertyChanged(453)
                employeeForm.patronymic = employee.patronymic ?: ""
                employeeForm.notifyPropertyChanged(273)
                employeeForm.position = employee.position ?: ""
                employeeForm.notifyPropertyChanged(298)

                // Falls back to the same default name even when the role list lacks it.
                employeeForm.selectedRole = employee.userRole ?: "Кассир"
                employeeForm.notifyPropertyChanged(404)

                // postValue delivers the first name later on the main thread as a one-shot Event.
                nameEvent.postValue(Event(employeeForm.firstName))
            } else {
                belroRex.value?.forEach {
                    // In create mode every loaded entity starts selected; a null load result
                    // leaves the map empty.
                    tradeObjectSelection[it.id] = true
                }
            }

            // Launched as a sibling coroutine in viewModelScope only after every field above is
            // set.
            viewModelScope.launch {
                employeeForm.observeForm(this@AddEmployeeViewModel)
            }
        }
    }
}
