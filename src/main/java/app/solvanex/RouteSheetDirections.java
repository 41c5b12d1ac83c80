/*
 * Navigation directions for action_solvaNexFragment_to_lorreRenFragment, carrying a long id and a
 * non-null documentNumber string in the arguments map; getArguments copies both into a Bundle
 * under the same keys, and equals, hashCode and toString are all built from these two values.
 */
package app.solvanex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class RouteSheetDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public RouteSheetDirections(long id, @NonNull String documentNumber) {
    arguments.put("id", id);
    // A null documentNumber ends construction with IllegalArgumentException, so an instance leaves
    // the constructor only with a non-null string.
    if (documentNumber == null) {
      throw new IllegalArgumentException("Argument \"documentNumber\" is marked as non-null but was passed a null value.");
    }
    arguments.put("documentNumber", documentNumber);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    // Both keys are put by the constructor, so the Bundle gets both entries unless the public map
    // was edited.
    if (arguments.containsKey("documentNumber")) {
      String documentNumber = (String) arguments.get("documentNumber");
      __result.putString("documentNumber", documentNumber);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_solvaNexFragment_to_lorreRenFragment;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDocumentNumber() {
    return (String) arguments.get("documentNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RouteSheetDirections that = (RouteSheetDirections) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("documentNumber") != that.arguments.containsKey("documentNumber")) {
      return false;
    }
    // Document numbers are compared by content, so two directions built from equal ids and equal
    // strings are equal.
    if (getDocumentNumber() != null ? !getDocumentNumber().equals(that.getDocumentNumber()) : that.getDocumentNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    // The 0 branch is reached only if documentNumber was removed from the map; for id 1 the sum
    // runs 31 + 1 = 32, then 31 * 32 + its hash, then 31 times that plus actionId.
    result = 31 * result + (getDocumentNumber() != null ? getDocumentNumber().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSolvaNexFragmentToLorreRenFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", documentNumber=" + getDocumentNumber()
        + "}";
  }
}
