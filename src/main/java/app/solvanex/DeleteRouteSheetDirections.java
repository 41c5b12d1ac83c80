/*
 * Navigation directions for the action action_solvaNexFragment_to_deleteLorreRenDialog, carrying a
 * single long id that is held in the arguments map and written into a Bundle under the key "id".
 */
package app.solvanex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class DeleteRouteSheetDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public DeleteRouteSheetDirections(long id) {
    arguments.put("id", id);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is always put by the constructor, so this check fails only if the public map was
    // edited.
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_solvaNexFragment_to_deleteLorreRenDialog;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    // Unboxing a missing id would throw here.
    return (long) arguments.get("id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Same class means same action id, so equality rests on the id alone.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DeleteRouteSheetDirections that = (DeleteRouteSheetDirections) object;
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
    // The id's high and low 32 bits are XORed into one int; for id 7: 31 * 1 + 7 = 38, then 31 *
    // 38 + actionId.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSolvaNexFragmentToDeleteLorreRenDialog(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + "}";
  }
}
