/*
 * Reads a management fragment's navigation arguments from a Bundle into a map holding one required
 * org_id string, exposed through getOrgId, equals, hashCode and toString.
 */
package belrorex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class BelroRexManagementFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static BelroRexManagementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BelroRexManagementFragmentArgs __result = new BelroRexManagementFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(BelroRexManagementFragmentArgs.class.getClassLoader());
    // The key must be present but its value may be null: a bundle mapping org_id to null yields
    // null from getOrgId, while a missing key throws IllegalArgumentException.
    if (bundle.containsKey("org_id")) {
      String orgId;
      orgId = bundle.getString("org_id");
      __result.arguments.put("org_id", orgId);
    } else {
      throw new IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  public final String getOrgId() {
    return (String) arguments.get("org_id");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    BelroRexManagementFragmentArgs that = (BelroRexManagementFragmentArgs) object;
    if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) return false;
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: a null orgId gives 31*1+0 = 31; otherwise 31 plus the string's hash.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BelroRexManagementFragmentArgs{"
        + "orgId=" + getOrgId()
        + "}";
  }
}
