package app.employees;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment;

// Component that injects the employees fragment
public interface EmployeesFragmentInjector {
    /**
     * Called once per fragment, from onAttach.
     */
    void inject(EmployeesFragment employeesFragment);
}
