/*
 * Describes the navigation action from the organizations management screen to the BelroRex
 * organization screen, carrying one organization id. The constructor stores the id in the
 * arguments map. getArguments copies it into a Bundle under "org_id", and equals, hashCode and
 * toString all read it back through getOrgId.
 */
package app.management.organizations;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class BelroRexOrganizationDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; a null id is still stored, so key presence and value are
   * tracked separately.
   */
  public final HashMap arguments = new HashMap();

  public BelroRexOrganizationDirections(String orgId) {
    this.arguments.put("org_id", orgId);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is present unless it was removed from this public map; a null id goes into the
    // Bundle as null.
    if (arguments.containsKey("org_id")) {
      String orgId = (String) arguments.get("org_id");
      __result.putString("org_id", orgId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_organizationsManagementFragment_to_belroRexOrganizationFragment;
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
    BelroRexOrganizationDirections that = (BelroRexOrganizationDirections) object;
    // The action id needs no comparison, since the same class always returns the same id.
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
    // With a null id: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOrganizationsManagementFragmentToBelroRexOrganizationFragment(actionId=" + getActionId() + "){"
        + "orgId=" + getOrgId()
        + "}";
  }
}
