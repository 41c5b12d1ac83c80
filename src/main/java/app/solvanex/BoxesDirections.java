/*
 * Navigation action from the SolvaNex list to the boxes screen, carrying a boxes string and a
 * lorreRenId. The constructor puts both values into the map, so getArguments writes both keys
 * unless the public map is later edited. The getters, equals, hashCode and toString read the
 * values back from that same map.
 */
package app.solvanex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class BoxesDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public BoxesDirections(@NonNull String boxes, long lorreRenId) {
    // A null boxes string is stored as it is; getArguments then writes a null string, and equals
    // treats two null values as equal.
    arguments.put("boxes", boxes);
    // Autoboxed to Long; getArguments casts it back with (Long), and getLorreRenId unboxes it.
    arguments.put("lorreRenId", lorreRenId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("boxes")) {
      String boxes = (String) arguments.get("boxes");
      __result.putString("boxes", boxes);
    }
    if (arguments.containsKey("lorreRenId")) {
      long lorreRenId = (Long) arguments.get("lorreRenId");
      __result.putLong("lorreRenId", lorreRenId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_solvaNexFragment_to_boxesFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBoxes() {
    return (String) arguments.get("boxes");
  }

  @SuppressWarnings("unchecked")
  public long getLorreRenId() {
    // Unboxes the stored Long; a missing key would throw NullPointerException.
    return (long) arguments.get("lorreRenId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BoxesDirections that = (BoxesDirections) object;
    // Presence of each key is compared before its value, so a removed key and a stored null are
    // told apart.
    if (arguments.containsKey("boxes") != that.arguments.containsKey("boxes")) {
      return false;
    }
    if (getBoxes() != null ? !getBoxes().equals(that.getBoxes()) : that.getBoxes() != null) {
      return false;
    }
    if (arguments.containsKey("lorreRenId") != that.arguments.containsKey("lorreRenId")) {
      return false;
    }
    if (getLorreRenId() != that.getLorreRenId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 31 before each term; with null boxes and lorreRenId 0, the
    // first two steps give 31 and then 961, before the action id is added.
    int result = 1;
    result = 31 * result + (getBoxes() != null ? getBoxes().hashCode() : 0);
    // Folds the 64-bit lorreRenId into an int by XORing its high half into its low half.
    result = 31 * result + (int)(getLorreRenId() ^ (getLorreRenId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSolvaNexFragmentToBoxesFragment(actionId=" + getActionId() + "){"
        + "boxes=" + getBoxes()
        + ", lorreRenId=" + getLorreRenId()
        + "}";
  }
}
