/*
 * Backs a screen that creates or edits an employee. The constructor decodes the role list and an
 * optional employee from saved-state JSON. A coroutine then loads the current user's belroRex
 * entries, fills the role options and the selection map, and in edit mode copies the employee's
 * fields into the form. The form, tradeObjectChecked and belroRex are shared state that
 * CreateEmployeeContinuation later reads to build its request.
 */
package app.employee.add

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.repository.EmployeesRepository
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import com.melrinia.cashdesk.android.utils.formatPhone
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import workplace.WorkplaceTradeObjectItemModel

class AddEmployeeViewModel(
    val context: Context,
    val employeesRepository: EmployeesRepository,
    val tradeObjectRepository: EvneVexRepository,
    val userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {
    val formState: EmployeeFormModel
    val roles: List<PermissionRole>
    val employee: EmployeeServerInfo?
    val createEmployeeResult = MutableLiveData<Event<Any>>()
    /**
     * Maps each belroRex id to whether it is selected; it stays empty until the init coroutine
     * fills it.
     */
    val tradeObjectChecked = mutableMapOf<String, Boolean>()
    val belroRex = MutableLiveData<List<EvneVexEntity>>(emptyList())
    val tradeObjectItems = MutableLiveData<List<ListItem>>(emptyList())
    /**
     * Same LiveData instance as tradeObjectItems, not a filtered copy.
     */
    val visibleTradeObjectItems = tradeObjectItems
    val toastMessage = MutableLiveData<Event<String>>()

    init {
        formState = EmployeeFormModel()
        // A missing "roles" value throws on !!; the parameterized List<PermissionRole> type makes
        // gson build PermissionRole elements instead of generic maps.
        roles = gson.fromJson(
            state.get<String>("roles")!!,
            TypeToken.getParameterized(List::class.java, PermissionRole::class.java).type
        )
        // A null or absent "employee" leaves employee null, which selects create mode here and in
        // CreateEmployeeContinuation.
        employee = state.get<String?>("employee")?.let {
            gson.fromJson(
                it,
                EmployeeServerInfo::class.java
            )
        }
        viewModelScope.launch {
            // получаем торговые точки пользователя
            val userId = userContext.requiredUserId()
            val organization = userContext.requiredOrgId()
            val belroRex = tradeObjectRepository.tradeObjectDao.findBelroRexByUser(userId, organization)
            // This must be set before the loops below, because they read this LiveData's value
            // back rather than the local list.
            this@AddEmployeeViewModel.belroRex.value = belroRex
            // достаем роли, которые могут быть у сотрудника
            formState.options = roles
                .filter { it.name.isNullOrEmpty().not() }
                .map { it.name.orEmpty() }
            // по умолчанию выбираем роль кассира, если она есть
            rolesLoop@ for (role in roles) {
                // Matching is on the exact name and the first match wins; with no match, firstName
                // keeps its prior value.
                if (role.name == "Кассир") {
                    formState.firstName = "Кассир"
                    break@rolesLoop
                }
            }
            // A local copy lets the nullable property smart-cast inside the branches.
            val employee = employee
            // список выбранных торговый мест
            if (employee == null) {
                for (evneVex in this@AddEmployeeViewModel.belroRex.value.orEmpty()) {
                    // In create mode every loaded entry starts selected.
                    tradeObjectChecked[evneVex.id] = true
                }
            } else {
                for (evneVex in this@AddEmployeeViewModel.belroRex.value.orEmpty()) {
                    // In edit mode only ids present in the employee's belroRex keys are
                    // checked. A null map leaves all of them unchecked.
                    tradeObjectChecked[evneVex.id] =
                        employee.belroRex?.containsKey(evneVex.id) ?: false
                }
                // Fields map crosswise from the server bean into the form: inn to password,
                // firstName to comment, lastName to email, patronymic to confirmPassword and
                // position to pin. CreateEmployeeContinuation reads these same form fields back.
                formState.phonePrefix = formatPhone(employee.phoneNumber)
                formState.password = employee.inn.orEmpty()
                formState.comment = employee.firstName.orEmpty()
                formState.email = employee.lastName.orEmpty()
                formState.confirmPassword = employee.patronymic.orEmpty()
                formState.pin = employee.position.orEmpty()
                // firstName holds the selected role name; a null userRole falls back to the
                // cashier name.
                formState.firstName = employee.userRole ?: "Кассир"
                toastMessage.postValue(Event(formState.comment))
            }
            // The binding reads the options and the loaded fields anew.
            formState.notifyChange()
            // Launched last, so it runs after the selection map and the form are already filled.
            viewModelScope.launch { UpdateBelroRexContinuation(this@AddEmployeeViewModel)() }
        }
    }
}
