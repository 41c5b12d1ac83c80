/*
 * Carries the two string arguments of one navigation action toward a warning dialog, held in a map
 * keyed by argument name. The constructor fills both keys and rejects null, getArguments copies
 * them into a Bundle for the navigation library, and the getters, equals, hashCode and toString
 * all read back through that same map.
 */
package app.edo.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionEdoFragmentToRemainderWarningDialog implements NavDirections {
  /**
   * Keys are "positive" and "negative"; the constructor puts both, so after construction both are
   * present unless the public map is edited directly.
   */
  public final HashMap arguments = new HashMap();

  public ActionEdoFragmentToRemainderWarningDialog(@NonNull String positive, @NonNull String negative) {
    // The @NonNull annotation is not enforced at runtime, so Java callers could still pass null;
    // each key is put right after its own check, and the first null aborts construction.
    if (positive == null) {
      throw new IllegalArgumentException("Argument \"positive\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("positive", positive);
    if (negative == null) {
      throw new IllegalArgumentException("Argument \"negative\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("negative", negative);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The containsKey guard means a key removed from the public map is left out of the Bundle
    // rather than stored as null.
    if (arguments.containsKey("positive")) {
      String positive = (String) arguments.get("positive");
      __result.putString("positive", positive);
    }
    if (arguments.containsKey("negative")) {
      String negative = (String) arguments.get("negative");
      __result.putString("negative", negative);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_edoFragment_to_remainderWarningDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPositive() {
    return (String) arguments.get("positive");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNegative() {
    return (String) arguments.get("negative");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEdoFragmentToRemainderWarningDialog that = (ActionEdoFragmentToRemainderWarningDialog) object;
    // Presence is compared before value because the null-safe value test alone cannot tell a
    // missing key from one mapped to null.
    if (arguments.containsKey("positive") != that.arguments.containsKey("positive")) {
      return false;
    }
    if (getPositive() != null ? !getPositive().equals(that.getPositive()) : that.getPositive() != null) {
      return false;
    }
    if (arguments.containsKey("negative") != that.arguments.containsKey("negative")) {
      return false;
    }
    if (getNegative() != null ? !getNegative().equals(that.getNegative()) : that.getNegative() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // This uses the usual 31-multiplier hash, with null adding 0; with both strings null the
    // result is 31 after positive, 961 after negative, then 29791 plus the action id.
    result = 31 * result + (getPositive() != null ? getPositive().hashCode() : 0);
    result = 31 * result + (getNegative() != null ? getNegative().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionEdoFragmentToRemainderWarningDialog(actionId=" + getActionId() + "){"
        + "positive=" + getPositive()
        + ", negative=" + getNegative()
        + "}";
  }
}
