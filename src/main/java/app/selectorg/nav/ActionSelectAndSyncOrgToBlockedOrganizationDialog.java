/*
 * Represents one navigation action as an AndroidX NavDirections that carries a single required
 * string argument, error. The constructor rejects null and stores the string in argMap.
 * getArguments copies argMap into a new Bundle, and getActionId supplies the resource id that the
 * navigation controller looks up. equals, hashCode and toString read the same map.
 */
package app.selectorg.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSelectAndSyncOrgToBlockedOrganizationDialog implements NavDirections {
  /**
   * A raw map keyed by argument name. Because it is public, other code can add, replace or remove
   * entries, and getArguments, equals and hashCode will then see those changes.
   */
  public final HashMap argMap = new HashMap();

  public ActionSelectAndSyncOrgToBlockedOrganizationDialog(@NonNull String error) {
    if (error == null) {
      throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
    }
    this.argMap.put("error", error);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The constructor puts this key in the map, so it is missing only if someone removed it from
    // the public map; in that case the Bundle comes back empty.
    if (argMap.containsKey("error")) {
      String error = (String) argMap.get("error");
      __outBundle.putString("error", error);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_select_and_sync_org_to_blockedOrganizationDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getError() {
    return (String) argMap.get("error");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSelectAndSyncOrgToBlockedOrganizationDialog that = (ActionSelectAndSyncOrgToBlockedOrganizationDialog) object;
    // Equality compares whether the key is present and then the string value. The action id is not
    // compared, because both objects are this class and so share its fixed id.
    if (argMap.containsKey("error") != that.argMap.containsKey("error")) {
      return false;
    }
    if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // If the error string has hash h, this gives 31*1+h; the next line then gives
    // 31*(31+h)+actionId.
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSelectAndSyncOrgToBlockedOrganizationDialog(actionId=" + getActionId() + "){"
        + "error=" + getError()
        + "}";
  }
}
