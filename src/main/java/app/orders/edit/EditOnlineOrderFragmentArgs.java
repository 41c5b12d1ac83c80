/*
 * Parses three required arguments from a Bundle into a public map that the getters, equals,
 * hashCode and toString read. fromBundle checks each name in turn and throws
 * IllegalArgumentException if one is missing or if a string is null. It returns the object only
 * after all three names have been checked and put.
 */
package app.orders.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditOnlineOrderFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditOnlineOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditOnlineOrderFragmentArgs __result = new EditOnlineOrderFragmentArgs();
    // Sets the class loader on the caller's own bundle, so values it unmarshals afterwards use
    // this class's loader.
    bundle.setClassLoader(EditOnlineOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("externalId")) {
      String externalId;
      // getString yields null both for a null value and for a value of another type, so both cases
      // reach the throw below.
      externalId = bundle.getString("externalId");
      if (externalId == null) {
        throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("externalId", externalId);
    } else {
      throw new IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("status")) {
      String status;
      status = bundle.getString("status");
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("id")) {
      long id;
      // getLong returns 0 instead of failing when the stored value is not a long, so a wrongly
      // typed id is read as 0.
      id = bundle.getLong("id");
      // Stored boxed as a Long. getId unboxes it, so getId relies on fromBundle having put the
      // key.
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getExternalId() {
    return (String) arguments.get("externalId");
  }

  @NonNull
  public String getStatus() {
    return (String) arguments.get("status");
  }

  public long getId() {
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditOnlineOrderFragmentArgs that = (EditOnlineOrderFragmentArgs) object;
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
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    // Folds the 64-bit id into an int by XORing its high half into its low half. Example: id
    // 4294967297 (2 to the 32, plus 1) has high half 1 and low half 1, so the fold gives 0 and the
    // id adds nothing to the hash.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "EditOnlineOrderFragmentArgs{"
        + "externalId=" + getExternalId()
        + ", status=" + getStatus()
        + ", id=" + getId()
        + "}";
  }
}
