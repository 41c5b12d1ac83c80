/*
 * Navigation action that carries one long id from the online-orders map screen to the take-order
 * dialog. The constructor puts the id into a raw map. getArguments copies it into a Bundle under
 * "id", and getActionId names the action resource, so a NavController gets both from one object.
 * Equality uses the id; the hash uses the id and the action id.
 */
package app.onlineorders;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor always puts "id", so the key is present on
   * every instance.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(long id) {
    this.arguments.put("id", id);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      long id;
      // The value was autoboxed to Long when stored, so this cast unboxes it back to a primitive.
      id = (long) arguments.get("id");
      __result.putLong("id", id);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_onlineOrdersGoogleMapFragment_to_takeOnlineOrderDialog;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    return (long) arguments.get("id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog that = (ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog) object;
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
    // Folds the 64-bit id into an int by XORing its high and low halves; for id 1 this gives 1, so
    // result becomes 31*1+1 = 32 before the action id is mixed in.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + "}";
  }
}
