/*
 * Describes the navigation action toward the scan destination; the constructor puts its three
 * arguments into the map. getArguments copies only the names present in the map, with no defaults,
 * so a bundle from a freshly built object carries all three. The getters, equals, hashCode and
 * toString all read the same map.
 */
package app.orders.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionEditOnlineOrderToCalretecScan implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionEditOnlineOrderToCalretecScan(
      @NonNull CalretecDataWrapper calretecData, @NonNull String evneVexId,
      @NonNull String organizationId) {
    // Unlike the two strings after it, calretecData is stored without a null check even
    // though it is marked NonNull.
    this.arguments.put("calretecData", calretecData);
    // Each string is checked before it is put. If the check throws, the half-filled object is
    // never returned, because the constructor does not complete.
    if (evneVexId == null) {
      throw new IllegalArgumentException("Argument \"evneVexId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("evneVexId", evneVexId);
    if (organizationId == null) {
      throw new IllegalArgumentException("Argument \"organizationId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("organizationId", organizationId);
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // There is no else branch: a name missing from the map is left out of the bundle rather than
    // given a default.
    if (arguments.containsKey("calretecData")) {
      CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
      // CalretecDataWrapper is written as Parcelable if it implements Parcelable, otherwise
      // as Serializable, and any other type throws UnsupportedOperationException at navigation
      // time.
      if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
        __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
      } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
        __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
      } else {
        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("evneVexId")) {
      String evneVexId = (String) arguments.get("evneVexId");
      // putString receives the value as stored. The constructor's checks keep the two strings
      // non-null unless other code changes the public map.
      __result.putString("evneVexId", evneVexId);
    }
    if (arguments.containsKey("organizationId")) {
      String organizationId = (String) arguments.get("organizationId");
      __result.putString("organizationId", organizationId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_editOnlineOrderFragment_to_calretecScanFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CalretecDataWrapper getCalretecData() {
    // Marked NonNull, but returns whatever the map holds, including null if the entry was replaced
    // or removed through the public field.
    return (CalretecDataWrapper) arguments.get("calretecData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEvneVexId() {
    return (String) arguments.get("evneVexId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrganizationId() {
    return (String) arguments.get("organizationId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEditOnlineOrderToCalretecScan that = (ActionEditOnlineOrderToCalretecScan) object;
    // Presence is compared before value for each of the three names, so a missing entry and an
    // entry holding null are unequal.
    if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
      return false;
    }
    if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
      return false;
    }
    if (arguments.containsKey("evneVexId") != that.arguments.containsKey("evneVexId")) {
      return false;
    }
    if (getEvneVexId() != null ? !getEvneVexId().equals(that.getEvneVexId()) : that.getEvneVexId() != null) {
      return false;
    }
    if (arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
      return false;
    }
    if (getOrganizationId() != null ? !getOrganizationId().equals(that.getOrganizationId()) : that.getOrganizationId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes values only, counting null as 0, then adds the action id. Example: with all three
    // values null, the result is 31 cubed, times 31, plus the action id, which is 923521 plus the
    // id.
    result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
    result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
    result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The printed label is fixed text, independent of the class name.
    return "ActionEditOnlineOrderFragmentToCalretecScanFragment(actionId=" + getActionId() + "){"
        + "calretecData=" + getCalretecData()
        + ", evneVexId=" + getEvneVexId()
        + ", organizationId=" + getOrganizationId()
        + "}";
  }
}
