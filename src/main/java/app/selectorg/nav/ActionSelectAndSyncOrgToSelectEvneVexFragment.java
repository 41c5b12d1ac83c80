/*
 * Represents a navigation action with one optional boolean argument, popBackStack, which defaults
 * to true. The constructor stores nothing, so the Bundle from getArguments holds true unless an
 * entry was first placed in the public argMap. equals, hashCode and toString all go through
 * getPopBackStack.
 */
package app.selectorg.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSelectAndSyncOrgToSelectEvneVexFragment implements NavDirections {
  public final HashMap argMap = new HashMap();

  public ActionSelectAndSyncOrgToSelectEvneVexFragment() {
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (argMap.containsKey("popBackStack")) {
      boolean popBackStack = (boolean) argMap.get("popBackStack");
      __outBundle.putBoolean("popBackStack", popBackStack);
    } else {
      // When the key is absent, this writes the same default of true that getPopBackStack returns,
      // so the Bundle and the getter always agree.
      __outBundle.putBoolean("popBackStack", true);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_select_and_sync_org_to_selectEvneVexFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getPopBackStack() {
    // Nothing in this class stores the value, so the default true is returned when the
    // entry is missing.
    if (!argMap.containsKey("popBackStack")) {
      return true;
    }
    // Unboxes the stored object, so a null or non-Boolean entry throws here.
    return (boolean) argMap.get("popBackStack");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSelectAndSyncOrgToSelectEvneVexFragment that = (ActionSelectAndSyncOrgToSelectEvneVexFragment) object;
    // An explicit true and the default true are unequal, because presence of the key is compared
    // before the value.
    if (argMap.containsKey("popBackStack") != that.argMap.containsKey("popBackStack")) {
      return false;
    }
    if (getPopBackStack() != that.getPopBackStack()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the default true, this gives 31*1+1 = 32, and the next line gives 31*32+actionId =
    // 992+actionId.
    result = 31 * result + (getPopBackStack() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSelectAndSyncOrgToSelectEvneVexFragment(actionId=" + getActionId() + "){"
        + "popBackStack=" + getPopBackStack()
        + "}";
  }
}
