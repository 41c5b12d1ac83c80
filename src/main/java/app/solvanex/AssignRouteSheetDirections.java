/*
 * Navigation directions for the action action_solvaNexFragment_to_assignLorreRenDialog with one
 * long argument, id, kept in the arguments map and copied into a Bundle when the navigator asks
 * for it.
 */
package app.solvanex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class AssignRouteSheetDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public AssignRouteSheetDirections(long id) {
    arguments.put("id", id);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor puts id, so the key is present unless the public map was changed afterwards.
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_solvaNexFragment_to_assignLorreRenDialog;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    // Unboxes the stored Long; with the key removed this throws.
    return (long) arguments.get("id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Instances of the same class share one action id, so only the id argument is compared.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AssignRouteSheetDirections that = (AssignRouteSheetDirections) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its halves; id 5 gives 31 + 5 = 36, then 31 * 36 +
    // actionId.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSolvaNexFragmentToAssignLorreRenDialog(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + "}";
  }
}
