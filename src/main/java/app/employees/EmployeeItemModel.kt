/*
 * Pairs an employee record with a detail callback as a list row for the employee layout.
 */
package app.employees

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo

data class EmployeeItemModel(
    val employee: EmployeeServerInfo,
    val detail: () -> Unit
) : ListItem {
    override val layoutId get() = R.layout.item_employee

    override val spanSize: Int get() = 0
}
