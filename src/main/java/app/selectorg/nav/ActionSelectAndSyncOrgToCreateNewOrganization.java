/*
 * Represents a navigation action with one optional boolean argument, isWizard. The constructor
 * stores nothing, so getArguments writes false into the Bundle unless an entry was first put into
 * the public argMap. equals and hashCode work from that map and from the getter's default.
 */
package app.selectorg.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSelectAndSyncOrgToCreateNewOrganization implements NavDirections {
  public final HashMap argMap = new HashMap();

  public ActionSelectAndSyncOrgToCreateNewOrganization() {
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The cast unboxes the stored object, so a null or non-Boolean entry under this key throws an
    // exception here.
    if (argMap.containsKey("isWizard")) {
      boolean isWizard = (boolean) argMap.get("isWizard");
      __outBundle.putBoolean("isWizard", isWizard);
    } else {
      __outBundle.putBoolean("isWizard", false);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_select_and_sync_org_to_createNewOrganization;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsWizard() {
    // Nothing in this class stores isWizard, so the default false is returned when it is
    // absent.
    return argMap.containsKey("isWizard") && (boolean) argMap.get("isWizard");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSelectAndSyncOrgToCreateNewOrganization that = (ActionSelectAndSyncOrgToCreateNewOrganization) object;
    // Two instances with the same effective value are still unequal when only one has an explicit
    // entry; an explicit false differs from the default false.
    if (argMap.containsKey("isWizard") != that.argMap.containsKey("isWizard")) {
      return false;
    }
    if (getIsWizard() != that.getIsWizard()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With isWizard false, this gives 31*1+0 = 31, and the next line gives 31*31+actionId =
    // 961+actionId.
    result = 31 * result + (getIsWizard() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSelectAndSyncOrgToCreateNewOrganization(actionId=" + getActionId() + "){"
        + "isWizard=" + getIsWizard()
        + "}";
  }
}
