/*
 * Navigation action from the add-employee screen to the remove-employee dialog. It carries an
 * employee id and a string stored under the trade_object key. The constructor fills a map of
 * arguments, and getArguments copies that map into a Bundle under the same keys. equals, hashCode
 * and toString read the values back through the typed getters.
 */
package app.employee.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class AddEmployeeToRemoveDirections implements NavDirections {
  /**
   * Keyed by bundle key. The constructor always stores both keys, so the getters' casts always
   * find a value, and getEmployeeId has a value to unbox.
   */
  public final HashMap arguments = new HashMap();

  public AddEmployeeToRemoveDirections(long employeeId, String evneVex) {
        arguments.put("employee_id", employeeId);
        arguments.put("trade_object", evneVex);
  }

  @Override
  public int getActionId() {
    return R.id.action_addEmployeeFragment_to_removeEmployeeDialog;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
        if (arguments.containsKey("employee_id")) {
    // The long was autoboxed into a Long when stored; this cast unboxes it back to a primitive.
    long employeeId = (long) arguments.get("employee_id");
          __result.putLong("employee_id", employeeId);
        }
        if (arguments.containsKey("trade_object")) {
          String evneVex = (String) arguments.get("trade_object");
          __result.putString("trade_object", evneVex);
        }
    return __result;
  }

  public long getEmployeeId() {
    return (long) arguments.get("employee_id");
  }

  @NonNull
  public String getEvneVex() {
    return (String) arguments.get("trade_object");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddEmployeeToRemoveDirections that = (AddEmployeeToRemoveDirections) object;
        if (arguments.containsKey("employee_id") != that.arguments.containsKey("employee_id")) {
      return false;
    }
        if (getEmployeeId() != that.getEmployeeId()) {
      return false;
    }
        if (arguments.containsKey("trade_object") != that.arguments.containsKey("trade_object")) {
      return false;
    }
        // Null-safe comparison: two null strings count as equal, but a null against a non-null
        // does not.
        if (getEvneVex() != null ? !getEvneVex().equals(that.getEvneVex()) : that.getEvneVex() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
        // Folds the 64-bit id into 32 bits by XORing its high half onto its low half. For example,
        // id 5 gives 5 ^ 0 = 5, so result becomes 31 * 1 + 5 = 36.
        result = 31 * result + (int)(getEmployeeId() ^ (getEmployeeId() >>> 32));
        result = 31 * result + (getEvneVex() != null ? getEvneVex().hashCode() : 0);
        // The action id is mixed in even though equals does not compare it; it is the same
        // constant for every instance.
        result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAddEmployeeFragmentToRemoveEmployeeDialog(actionId=" + getActionId() + "){"
        + "employeeId=" + getEmployeeId()
        + ", evneVex=" + getEvneVex()
        + "}";
  }
}
