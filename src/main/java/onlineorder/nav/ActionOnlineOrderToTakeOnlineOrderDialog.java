/*
 * Carries a single long id as the argument of one navigation action. The constructor stores it in
 * a map, and getArguments copies it into a fresh Bundle. equals, hashCode and toString read it
 * back through getId.
 */
package onlineorder.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionOnlineOrderToTakeOnlineOrderDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionOnlineOrderToTakeOnlineOrderDialog(long id) {
    this.arguments.put("id", id);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      // The cast unboxes the stored Long; the constructor always stores one, so the Bundle always
      // has an id.
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_onlineOrderFragment_to_takeOnlineOrderDialog;
  }

  @SuppressWarnings("unchecked")
  public final long getId() {
    return (long) arguments.get("id");
  }

  @Override
  public final boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionOnlineOrderToTakeOnlineOrderDialog that = (ActionOnlineOrderToTakeOnlineOrderDialog) object;
    // Both sides hold an id after construction, so the comparison comes down to the two longs.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For id 7 this gives 31*1+7 = 38 before the action id is mixed in.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionOnlineOrderFragmentToTakeOnlineOrderDialog(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + "}";
  }
}
