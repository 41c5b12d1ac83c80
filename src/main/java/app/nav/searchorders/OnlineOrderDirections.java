/*
 * Navigation action from the order search screen to the online order screen, with its arguments
 * held in a raw HashMap. The constructor fills id, externalId and status and rejects null strings.
 * getArguments copies the map into a Bundle for the navigation controller, and the typed getters,
 * equals, hashCode and toString all read the same map. The optional onlineOrderWithoutChanges
 * entry is always written to the Bundle, as null when the map lacks it.
 */
package app.nav.searchorders;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class OnlineOrderDirections implements NavDirections {
  /**
   * Untyped map keyed by argument name; it is public and mutable, and it is the only route this
   * class offers for setting onlineOrderWithoutChanges.
   */
  public final HashMap arguments = new HashMap();

  public OnlineOrderDirections(long id, @NonNull String externalId, @NonNull String status) {
    // Autoboxed to Long; getArguments casts it back with (Long) and getId unboxes it with (long).
    arguments.put("id", id);
    if (externalId == null) {
      // Throws before the object exists, so no instance ever holds a null externalId from this
      // constructor.
      throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
    }
    arguments.put("externalId", externalId);
    if (status == null) {
      throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
    }
    arguments.put("status", status);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    if (arguments.containsKey("externalId")) {
      String externalId = (String) arguments.get("externalId");
      __result.putString("externalId", externalId);
    }
    if (arguments.containsKey("status")) {
      String status = (String) arguments.get("status");
      __result.putString("status", status);
    }
    if (arguments.containsKey("onlineOrderWithoutChanges")) {
      String onlineOrderWithoutChanges = (String) arguments.get("onlineOrderWithoutChanges");
      __result.putString("onlineOrderWithoutChanges", onlineOrderWithoutChanges);
    } else {
      // A missing key still produces an explicit null entry, so the destination always finds
      // onlineOrderWithoutChanges in the Bundle.
      __result.putString("onlineOrderWithoutChanges", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_searchOrdersFragment_to_onlineOrderFragment;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    // Unboxing the stored Long; if the id key were removed from the public map, this would throw
    // NullPointerException.
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExternalId() {
    return (String) arguments.get("externalId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStatus() {
    return (String) arguments.get("status");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOnlineOrderWithoutChanges() {
    return (String) arguments.get("onlineOrderWithoutChanges");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OnlineOrderDirections that = (OnlineOrderDirections) object;
    // Key presence is compared before the values, so a map holding a key with a null value and a
    // map lacking that key are unequal, even though both getters return null.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
      return false;
    }
    if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
      return false;
    }
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (arguments.containsKey("onlineOrderWithoutChanges") != that.arguments.containsKey("onlineOrderWithoutChanges")) {
      return false;
    }
    if (getOnlineOrderWithoutChanges() != null ? !getOnlineOrderWithoutChanges().equals(that.getOnlineOrderWithoutChanges()) : that.getOnlineOrderWithoutChanges() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A long id is folded to an int by XORing its high half into its low half; for example, id
    // 0x100000002 gives low 2 XOR high 1, which is 3.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getOnlineOrderWithoutChanges() != null ? getOnlineOrderWithoutChanges().hashCode() : 0);
    // The action id is mixed in last, after the four arguments, each weighted by a further factor
    // of 31.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSearchOrdersFragmentToOnlineOrderFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", externalId=" + getExternalId()
        + ", status=" + getStatus()
        + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges()
        + "}";
  }
}
