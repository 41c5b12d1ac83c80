/*
 * Represents a navigation action that carries one required string argument, expireContent, to the
 * destination of its action id. The constructor rejects null and stores the value in argMap.
 * getArguments copies it into a new Bundle under the same key. equals and hashCode depend on this
 * one value.
 */
package app.selectorg.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSelectAndSyncOrgToExpiredTariffOrganizationDialog implements NavDirections {
  /**
   * A public raw map from argument name to value, which other code can also change. Every other
   * method reads the argument back from this map.
   */
  public final HashMap argMap = new HashMap();

  public ActionSelectAndSyncOrgToExpiredTariffOrganizationDialog(@NonNull String expireContent) {
    if (expireContent == null) {
      throw new IllegalArgumentException("Argument \"expireContent\" is marked as non-null but was passed a null value.");
    }
    // The null check above lets getExpireContent return a non-null value, as long as no one
    // overwrites this entry through the public map.
    this.argMap.put("expireContent", expireContent);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Copies the value only when the key exists, so removing it from the map leaves the Bundle
    // empty and leaves no default in its place.
    if (argMap.containsKey("expireContent")) {
      String expireContent = (String) argMap.get("expireContent");
      __outBundle.putString("expireContent", expireContent);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_select_and_sync_org_to_expiredTariffOrganizationDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExpireContent() {
    return (String) argMap.get("expireContent");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSelectAndSyncOrgToExpiredTariffOrganizationDialog that = (ActionSelectAndSyncOrgToExpiredTariffOrganizationDialog) object;
    // Equality requires the key to be present in both maps or in neither, and then requires equal
    // strings; two null values also count as equal.
    if (argMap.containsKey("expireContent") != that.argMap.containsKey("expireContent")) {
      return false;
    }
    if (getExpireContent() != null ? !getExpireContent().equals(that.getExpireContent()) : that.getExpireContent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a value whose hashCode is h, the result is 31*(31+h)+actionId. A null value contributes
    // 0, which gives 961+actionId.
    result = 31 * result + (getExpireContent() != null ? getExpireContent().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSelectAndSyncOrgToExpiredTariffOrganizationDialog(actionId=" + getActionId() + "){"
        + "expireContent=" + getExpireContent()
        + "}";
  }
}
