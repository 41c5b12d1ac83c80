/*
 * Injection hook that the add-employee base fragment calls once on first attach, passing itself.
 */
package app.employee.add;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment;

public interface AddEmployeeEntryPoint {
    void inject(AddEmployeeFragment addEmployeeFragment);
}
