/*
 * Describes one navigation action that carries an organization id and a second id under the key
 * trade_object_id. The constructor fills the arguments map, getArguments copies it into a Bundle
 * for the navigation framework, and the getters, equals, hashCode and toString all read that same
 * map, so any change to the public map shows up in every one of them.
 */
package belrorex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionBelroRexOrganizationFragmentToEditBelroRexFragment implements NavDirections {
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionBelroRexOrganizationFragmentToEditBelroRexFragment(@Nullable String orgId,
      @Nullable String evneVexId) {
    // Both keys are stored even when the value is null, so a freshly built instance reports both
    // keys as present.
    this.arguments.put("org_id", orgId);
    this.arguments.put("trade_object_id", evneVexId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only if the map holds it; a null value still goes into the Bundle as a
    // null string.
    if (arguments.containsKey("org_id")) {
      String orgId = (String) arguments.get("org_id");
      __result.putString("org_id", orgId);
    }
    if (arguments.containsKey("trade_object_id")) {
      String evneVexId = (String) arguments.get("trade_object_id");
      __result.putString("trade_object_id", evneVexId);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_belroRexOrganizationFragment_to_editBelroRexFragment;
  }

  @Nullable
  public final String getOrgId() {
    return (String) arguments.get("org_id");
  }

  @Nullable
  public final String getEvneVexId() {
    return (String) arguments.get("trade_object_id");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    ActionBelroRexOrganizationFragmentToEditBelroRexFragment that = (ActionBelroRexOrganizationFragmentToEditBelroRexFragment) object;
    // Key presence is compared before the value, so a map holding a null value is unequal to one
    // missing the key, though both hash alike.
    if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) return false;
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) return false;
    if (arguments.containsKey("trade_object_id") != that.arguments.containsKey("trade_object_id")) return false;
    if (getEvneVexId() != null ? !getEvneVexId().equals(that.getEvneVexId()) : that.getEvneVexId() != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
    // The action id is one constant for every instance. With both ids null the result is
    // 31*(31*1+0)+0 = 961, then 961*31 plus the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Example: orgId "1", evneVexId null gives "...(actionId=<id>){orgId=1,
    // evneVexId=null}".
    return "ActionBelroRexOrganizationFragmentToEditBelroRexFragment(actionId=" + getActionId() + "){"
        + "orgId=" + getOrgId()
        + ", evneVexId=" + getEvneVexId()
        + "}";
  }
}
