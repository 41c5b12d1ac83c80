/*
 * Navigation action that carries two string arguments, roles and employee, to the add-employee
 * destination. The constructor stores both in a map, and getArguments copies each present key into
 * a fresh Bundle. equals, hashCode and toString are defined over the action id plus both values,
 * so two actions built from the same strings compare equal.
 */
package app.employees;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionEmployeesFragmentToAddEmployeeFragment implements NavDirections {
    /**
     * Untyped argument store keyed by argument name; the constructor puts both keys even when a
     * value is null, so containsKey stays true for each unless an entry is removed later.
     */
    public final HashMap arguments = new HashMap();

    public ActionEmployeesFragmentToAddEmployeeFragment(String roles, String employee) {
        this.arguments.put("roles", roles);
        this.arguments.put("employee", employee);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A key that maps to null still passes this check, so the Bundle then holds that key with
        // a null string.
        if (this.arguments.containsKey("roles")) {
            bundle.putString("roles", (String) this.arguments.get("roles"));
        }
        if (this.arguments.containsKey("employee")) {
            bundle.putString("employee", (String) this.arguments.get("employee"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_employeesFragment_to_addEmployeeFragment;
    }

    @Nullable
    public String getEmployee() {
        return (String) this.arguments.get("employee");
    }

    @NonNull
    public String getRoles() {
        return (String) this.arguments.get("roles");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            ActionEmployeesFragmentToAddEmployeeFragment actionEmployeesFragmentToAddEmployeeFragment = (ActionEmployeesFragmentToAddEmployeeFragment) o;
            // Key presence is compared before values, so a missing key and a key holding null
            // count as different.
            if (this.arguments.containsKey("roles") != actionEmployeesFragmentToAddEmployeeFragment.arguments.containsKey("roles")) {
                return false;
            } else if (getRoles() != null ? !getRoles().equals(actionEmployeesFragmentToAddEmployeeFragment.getRoles()) : actionEmployeesFragmentToAddEmployeeFragment.getRoles() != null) {
                return false;
            } else if (this.arguments.containsKey("employee") != actionEmployeesFragmentToAddEmployeeFragment.arguments.containsKey("employee")) {
                return false;
            } else if (getEmployee() != null ? !getEmployee().equals(actionEmployeesFragmentToAddEmployeeFragment.getEmployee()) : actionEmployeesFragmentToAddEmployeeFragment.getEmployee() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern seeded with 1: with both arguments null it yields
        // (31*31)*31 = 29791 plus the action id, and int arithmetic wraps on overflow.
        return (((((getRoles() != null ? getRoles().hashCode() : 0) + 31) * 31) + (getEmployee() != null ? getEmployee().hashCode() : 0)) * 31) + R.id.action_employeesFragment_to_addEmployeeFragment;
    }

    @Override
    public String toString() {
        return "ActionEmployeesFragmentToAddEmployeeFragment(actionId=" + R.id.action_employeesFragment_to_addEmployeeFragment + "){roles=" + getRoles() + ", employee=" + getEmployee() + "}";
    }
}
