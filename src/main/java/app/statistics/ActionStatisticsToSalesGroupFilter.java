/*
 * Describes one navigation step from the statistics screen to the sales group filter, carrying a
 * single "groups" string. The constructor stores the value in argMap, getArguments copies it into
 * a fresh Bundle under the same key, and getActionId names the action, so a navigation controller
 * can use both together. Equality and hashing look only at the groups value, because the action id
 * is the same for every instance.
 */
package app.statistics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionStatisticsToSalesGroupFilter implements NavDirections {
  public final HashMap argMap = new HashMap();

  public ActionStatisticsToSalesGroupFilter(String groups) {
    argMap.put("groups", groups);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // After normal construction the key is present, so the Bundle gets a "groups" entry even when
    // the stored value is null.
    if (argMap.containsKey("groups")) {
      String groups = (String) argMap.get("groups");
      __result.putString("groups", groups);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_statisticsFragment_to_salesGroupFilterFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getGroups() {
    return (String) argMap.get("groups");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionStatisticsToSalesGroupFilter that = (ActionStatisticsToSalesGroupFilter) object;
    if (argMap.containsKey("groups") != that.argMap.containsKey("groups")) {
      return false;
    }
    if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Worked example: with groups null, result becomes 31 * 1 + 0 = 31, and the next step gives 31
    // * 31 + actionId = 961 + actionId.
    result = 31 * result + (getGroups() != null ? getGroups().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionStatisticsFragmentToSalesGroupFilterFragment(actionId=" + getActionId() + "){"
        + "groups=" + getGroups() +
        "}";
  }
}
