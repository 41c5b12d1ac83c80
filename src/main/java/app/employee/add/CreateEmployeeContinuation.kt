/*
 * Validates the employee form and, when it is valid, sends a create or update request built from
 * the shared AddEmployeeViewModel state. Each empty required input puts an error string into a
 * different form field; the method then notifies the binding and returns. Otherwise it raises the
 * loading flag, collects the selected belroRex ids and calls the repository, choosing update only
 * when the view model holds an existing employee.
 */
package app.employee.add

import app.base.Event
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo

class CreateEmployeeContinuation(
    private val viewModel: AddEmployeeViewModel,
) {
    suspend operator fun invoke() {
        val formState = viewModel.formState
        val context = viewModel.context
        // All four checks run before the early return, so every empty field gets its error at
        // once. For example, an empty phonePrefix and an empty comment set both phone and login.
        var valid = true
        // проверка обязательных полей
        if (formState.phonePrefix.isEmpty()) {
            formState.phone = context.getString(R.string.error_empty_field)
            valid = false
        }
        if (formState.comment.isEmpty()) {
            formState.login = context.getString(R.string.error_empty_field)
            valid = false
        }
        if (formState.email.isEmpty()) {
            formState.position = context.getString(R.string.error_empty_field)
            valid = false
        }
        if (formState.firstName.isEmpty()) {
            formState.middleName = context.getString(R.string.error_empty_field)
            valid = false
        }
        if (valid.not()) {
            formState.notifyChange()
            return
        }
        // Cleared after the repository call returns, whatever its boolean result.
        viewModel.loading.set(true)
        // Only ids mapped to true are sent, each with an empty-string value, and an id absent from
        // tradeObjectChecked counts as unselected. For example, {a=true, b=false} with entries a,
        // b and c yields {a=""}.
        val belroRexIds = hashMapOf<String, String>()
        viewModel.belroRex.value?.forEach {
            if (viewModel.tradeObjectChecked.containsKey(it.id) && viewModel.tradeObjectChecked.getValue(
                    it.id
                )
            ) {
                belroRexIds[it.id] = ""
            }
        }
        val employee = viewModel.employee
        // Id 0 is sent when creating.
        val employeeId = employee?.id ?: 0
        // formState.firstName must equal the name of one of the roles, since permissions come from
        // roles.first, which throws when nothing matches.
        val info = EmployeeServerInfo(
            employeeId,
            null,
            formState.comment,
            formState.email,
            formState.confirmPassword,
            null,
            AppSettings.normalizePhone(formState.phonePrefix),
            null,
            viewModel.userContext.currentOrganization,
            formState.firstName,
            viewModel.roles.first { it.name == formState.firstName }.permissions,
            null,
            belroRexIds,
            formState.pin,
            formState.password
        )
        val result = if (employee == null) {
            viewModel.employeesRepository.createEmployee(info)
        } else {
            viewModel.employeesRepository.updateEmployee(info)
        }
        // A false result posts nothing, so the form stays open as it is.
        if (result) {
            viewModel.createEmployeeResult.postValue(Event(Any()))
        }
        viewModel.loading.set(false)
    }
}
