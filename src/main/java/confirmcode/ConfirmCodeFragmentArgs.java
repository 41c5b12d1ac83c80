/*
 * Reads navigation arguments for the confirm-code screen out of a Bundle into a map. phone is
 * required and cannot be null; sessionId must be present but may be null. The getters, equals,
 * hashCode and toString all read from that one map.
 */
package confirmcode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ConfirmCodeFragmentArgs implements NavArgs {
  @NonNull
  public static ConfirmCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmCodeFragmentArgs __result = new ConfirmCodeFragmentArgs();
    // The class loader is set before any reads, so the Bundle's values can be unparcelled.
    bundle.setClassLoader(ConfirmCodeFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("phone")) {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    String phone;
    phone = bundle.getString("phone");
    // A phone key holding null is rejected here, which keeps getPhone non-null.
    if (phone == null) {
      throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("phone", phone);
    // sessionId must be present as a key but is stored even when null. For example, {phone:"1",
    // sessionId:null} gives getSessionId() == null, while a bundle with no sessionId key throws.
    if (!bundle.containsKey("sessionId")) {
      throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
    }
    String sessionId;
    sessionId = bundle.getString("sessionId");
    __result.arguments.put("sessionId", sessionId);
    return __result;
  }

  /**
   * Raw map filled only by fromBundle, keyed by argument name; the getters cast its values to
   * String.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getPhone() {
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getSessionId() {
    return (String) arguments.get("sessionId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmCodeFragmentArgs that = (ConfirmCodeFragmentArgs) object;
    // Key presence is compared first, so a missing key and a key holding null count as different.
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
      return false;
    }
    if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Starts at 1 and folds in each value with 31; null adds 0, so two null values give
    // 31*(31*1+0)+0 = 961.
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ConfirmCodeFragmentArgs{"
        + "phone=" + getPhone()
        + ", sessionId=" + getSessionId()
        + "}";
  }
}
