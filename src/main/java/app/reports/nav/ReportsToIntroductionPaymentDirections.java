/*
 * Describes the navigation action to an introduction-payment screen, carrying one boolean
 * argument, isEntryCash. The constructor seeds it as true, and the class has no setter, so every
 * instance reports true. getArguments copies it into a Bundle, and equals, hashCode and toString
 * read it through isEntryCash.
 */
package app.reports.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ReportsToIntroductionPaymentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ReportsToIntroductionPaymentDirections() {
    // Seeding the key here is what keeps the unboxing in isEntryCash from seeing null.
    arguments.put("isEntryCash", Boolean.TRUE);
  }

  public boolean isEntryCash() {
    // Unboxes the stored Boolean, so it throws NullPointerException if the key is missing from the
    // public map.
    return (boolean) arguments.get("isEntryCash");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReportsToIntroductionPaymentDirections that = (ReportsToIntroductionPaymentDirections) object;
    if (arguments.containsKey("isEntryCash") != that.arguments.containsKey("isEntryCash")) {
      return false;
    }
    // Presence is checked first, then the values are compared as primitive booleans.
    if (isEntryCash() != that.isEntryCash()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true contributes 1, giving 31*(31+1)+actionId for a fresh instance.
    result = 31 * result + (isEntryCash() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReportsFragmentToIntroductionPaymentFragment(actionId=" + getActionId() + "){"
        + "isEntryCash=" + isEntryCash()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_reportsFragment_to_introductionPaymentFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is written only while present, which the constructor ensures.
    if (arguments.containsKey("isEntryCash")) {
      __result.putBoolean("isEntryCash", (boolean) arguments.get("isEntryCash"));
    }
    return __result;
  }
}
