/*
 * Navigation action that carries one description string to the mark action dialog. The constructor
 * stores the string in the arguments map, getArguments copies it into a Bundle, and getActionId
 * supplies the navigation id.
 */
package app.zenvitro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionMarkCodesScanFragmentToMarkActionDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionMarkCodesScanFragmentToMarkActionDialog(String descriptionArg) {
    // The key is stored even when descriptionArg is null, so the description entry is always
    // present.
    arguments.put("description", descriptionArg);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // This holds after construction, so the Bundle always gets a description entry, which may be
    // null.
    if (arguments.containsKey("description")) {
      String metaDescription = (String) arguments.get("description");
      __result.putString("description", metaDescription);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_elteTecScanFragment_to_markActionDialog;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getDescription() {
    return (String) arguments.get("description");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // The exact class must match, so subclasses never compare equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMarkCodesScanFragmentToMarkActionDialog that = (ActionMarkCodesScanFragmentToMarkActionDialog) object;
    if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
      return false;
    }
    // This is a null-safe comparison, so two null descriptions are equal.
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // A null description adds 0, so result is 31 here, and the action id is then added as 31 * 31
    // + id.
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + R.id.action_elteTecScanFragment_to_markActionDialog;
    return result;
  }

  @Override
  public final String toString() {
    return "ActionElteTecScanFragmentToMarkActionDialog(actionId=" + R.id.action_elteTecScanFragment_to_markActionDialog + "){"
        + "description=" + getDescription()
        + "}";
  }
}
