/*
 * Holds the one String argument for the navigation action to the calretec list dialog and turns it
 * into a Bundle when getArguments is called. The value sits in argumentMap from construction on,
 * and the getter, equals, hashCode and toString all read it from there, while getActionId names
 * the action's resource id.
 */
package app.receipts.retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation directions for the calretec list dialog; the single argument travels under the
 * key "calretec".
 */
public final class ActionReceiptsRetailFragmentToCalretecListDialog
    implements NavDirections {
  /**
   * Every accessor reads this public, mutable map when it is called, so an entry put here after
   * construction shows up in the next Bundle.
   */
  public final HashMap argumentMap =  new HashMap();

  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToCalretecListDialog(String calretec) {
    argumentMap.put("calretec", calretec);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The constructor always stores this key, so the string is copied under "calretec" whether it
    // is null or not.
    if (argumentMap.containsKey("calretec")) {
      String calretec = (String) argumentMap.get("calretec");
      __outBundle.putString("calretec", calretec);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return com.melrinia.cashdesk.android.activity.R.id.action_receiptsRetailFragment_to_calretecListDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCalretec() {
    return (String) argumentMap.get("calretec");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToCalretecListDialog that = (ActionReceiptsRetailFragmentToCalretecListDialog) object;
    // The action id is not compared, because the class check above already fixes it. Key presence
    // is checked before the value, so a missing key and a stored null count as different.
    if (argumentMap.containsKey("calretec") != that.argumentMap.containsKey("calretec")) {
      return false;
    }
    if (getCalretec() != null ? !getCalretec().equals(that.getCalretec()) : that.getCalretec() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null calretec this step gives 31*1+0 = 31, and the next gives 961 + actionId.
    result = 31 * result + (getCalretec() != null ? getCalretec().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptsRetailFragmentToCalretecListDialog(actionId="  + getActionId() + "){"
        + "calretec=" + getCalretec()
        + "}";
  }
}
