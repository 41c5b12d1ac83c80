/*
 * Describes the navigation action from the organizations management screen to the edit
 * organization screen, carrying one organization id. The constructor puts the id into the
 * arguments map. getArguments copies it into a Bundle under "org_id", while equals, hashCode and
 * toString read it through getOrgId.
 */
package app.management.organizations;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class EditOrganizationDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; a null id is still stored, so containsKey and the value can
   * differ.
   */
  public final HashMap arguments = new HashMap();

  public EditOrganizationDirections(String orgId) {
    this.arguments.put("org_id", orgId);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is missing only if it was removed from this public map; a null id is passed to the
    // Bundle as null.
    if (arguments.containsKey("org_id")) {
      String orgId = (String) arguments.get("org_id");
      __result.putString("org_id", orgId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_organizationsManagementFragment_to_editOrganizationFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOrgId() {
    return (String) arguments.get("org_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditOrganizationDirections that = (EditOrganizationDirections) object;
    // Two instances with the same id and key presence are equal, since the class fixes the action
    // id.
    if (this.arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
      return false;
    }
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For id "a" (hash 97): 31+97 = 128, then 128*31 + actionId = 3968 + actionId.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOrganizationsManagementFragmentToEditOrganizationFragment(actionId=" + getActionId() + "){"
        + "orgId=" + getOrgId()
        + "}";
  }
}
