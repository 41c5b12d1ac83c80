package app.nomenclature.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

/**
 * Navigation from the calretec scan screen to the calretec list dialog.
 */
public final class ActionCalretecScanToListDialog implements NavDirections {
  // Navigation arguments, here containing the calretec as a single String
  public final HashMap arguments = new HashMap();

  /**
   * The value is stored as given; a null is kept and later put in the Bundle as null.
   */
  public ActionCalretecScanToListDialog(String calretec) {
    // Store the calretec argument
    this.arguments.put("calretec", calretec);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // Create a Bundle and add all arguments (e.g., calretec) to be passed to the destination
    Bundle __result = new Bundle();
    // Always true after construction, since the only constructor puts this key.
    if (arguments.containsKey("calretec")) {
      String calretec = (String) arguments.get("calretec");
      __result.putString("calretec", calretec);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Return the action ID that navigates from the scan fragment to the calretec list dialog
    return R.id.action_calretecScanFragment_to_calretecListDialog;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getCalretec() {
    // Retrieve the "calretec" argument from the arguments map
    return (String) arguments.get("calretec");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass() comparison rather than instanceof keeps equals symmetric.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionCalretecScanToListDialog that = (ActionCalretecScanToListDialog) object;
    // Key presence is compared separately from value, so an absent key and a null value differ.
    if (arguments.containsKey("calretec") != that.arguments.containsKey("calretec")) {
      return false;
    }
    if (getCalretec() != null ? !getCalretec().equals(that.getCalretec()) : that.getCalretec() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a null argument gives 31*1+0 = 31, then 31*31 + actionId.
    int result = 1;
    // Include the hash code of the "calretec" argument if it exists
    result = 31 * result + (getCalretec() != null ? getCalretec().hashCode() : 0);
    // Include the action ID in the hash computation
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionCalretecScanFragmentToCalretecListDialog(actionId=" + getActionId() + "){"
        + "calretec=" + getCalretec()
        + "}";
  }
}
