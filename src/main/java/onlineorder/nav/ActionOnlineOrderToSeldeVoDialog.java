/*
 * Carries the arguments for one navigation action: a required id set by the constructor, and an
 * optional orderPaymentId read from the same map. getArguments always writes orderPaymentId, as
 * null when the map lacks it, so the destination sees the key either way; id is written only when
 * present.
 */
package onlineorder.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionOnlineOrderToSeldeVoDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionOnlineOrderToSeldeVoDialog(long id) {
    // The long is autoboxed to a Long; getArguments and getId unbox it again.
    this.arguments.put("id", id);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    if (arguments.containsKey("orderPaymentId")) {
      String orderPaymentId = (String) arguments.get("orderPaymentId");
      __result.putString("orderPaymentId", orderPaymentId);
    } else {
      // An explicit null keeps the key present in the Bundle when no orderPaymentId was stored.
      __result.putString("orderPaymentId", null);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_onlineOrderFragment_to_seldeVoOnlineOrderDialog;
  }

  @SuppressWarnings("unchecked")
  public final long getId() {
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderPaymentId() {
    // No method here stores orderPaymentId, so this returns null unless the public map was written
    // directly.
    return (String) arguments.get("orderPaymentId");
  }

  @Override
  public final boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionOnlineOrderToSeldeVoDialog that = (ActionOnlineOrderToSeldeVoDialog) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    // Presence is checked before value, so a stored null differs from an absent key even though
    // both read as null.
    if (arguments.containsKey("orderPaymentId") != that.arguments.containsKey("orderPaymentId")) {
      return false;
    }
    if (getOrderPaymentId() != null ? !getOrderPaymentId().equals(that.getOrderPaymentId()) : that.getOrderPaymentId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its halves; for id 4294967297 that is 4294967297 ^
    // 1, which casts to 0.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getOrderPaymentId() != null ? getOrderPaymentId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionOnlineOrderFragmentToSeldeVoOnlineOrderDialog(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", orderPaymentId=" + getOrderPaymentId()
        + "}";
  }
}
