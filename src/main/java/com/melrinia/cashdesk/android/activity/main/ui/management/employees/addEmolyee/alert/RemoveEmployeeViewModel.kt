/*
 * Holds the arguments and outgoing one-shot events for a dialog that removes an employee, reading
 * both arguments from saved state at construction.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.repository.EmployeesRepository

class RemoveEmployeeViewModel(
    private val employeesRepository: EmployeesRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Both keys must be present in the saved state, because a missing one throws when the view
     * model is created.
     */
    val evneVex: String = state["trade_object"]!!
    val employeeId: Long = state["employee_id"]!!

    val removeResult = MutableLiveData<Event<Any>>()
    val removeEvent = MutableLiveData<Event<Any>>()

}
