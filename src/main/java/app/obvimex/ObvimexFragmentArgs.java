/*
 * Reads a navigation destination's arguments out of a Bundle into a string-keyed map and exposes
 * them through typed getters, equals, hashCode and toString. fromBundle is the only method here
 * that fills the map. id and receiptType are required and make it throw when absent. orderId and
 * valvotraOrderId default to null, and the three boolean flags default to false. The getters cast
 * stored objects back, so they rely on fromBundle having stored each key with the right type.
 */
package app.obvimex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ObvimexFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. After a successful fromBundle it holds all seven keys, with
   * boxed Long and Boolean values.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ObvimexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ObvimexFragmentArgs __result = new ObvimexFragmentArgs();
    // Uses this class's loader so the Bundle can unmarshal app types such as ReceiptType when they
    // are read.
    bundle.setClassLoader(ObvimexFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      long id;
      // Bundle.getLong returns 0 when the key holds a value of another type, so only a missing key
      // makes fromBundle throw.
      id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      // A missing key is stored as an explicit null, so containsKey stays true and equals treats a
      // missing value and a null value alike.
      __result.arguments.put("orderId", null);
    }
    if (bundle.containsKey("valvotraOrderId")) {
      String valvotraOrderId;
      valvotraOrderId = bundle.getString("valvotraOrderId");
      __result.arguments.put("valvotraOrderId", valvotraOrderId);
    } else {
      __result.arguments.put("valvotraOrderId", null);
    }
    if (bundle.containsKey("isRetailProcess")) {
      boolean isRetailProcess;
      isRetailProcess = bundle.getBoolean("isRetailProcess");
      __result.arguments.put("isRetailProcess", isRetailProcess);
    } else {
      // A missing flag defaults to false; postponed and successHoReCaPayment follow the same rule
      // below.
      __result.arguments.put("isRetailProcess", false);
    }
    if (bundle.containsKey("postponed")) {
      boolean postponed;
      postponed = bundle.getBoolean("postponed");
      __result.arguments.put("postponed", postponed);
    } else {
      __result.arguments.put("postponed", false);
    }
    if (bundle.containsKey("successHoReCaPayment")) {
      boolean successHoReCaPayment;
      successHoReCaPayment = bundle.getBoolean("successHoReCaPayment");
      __result.arguments.put("successHoReCaPayment", successHoReCaPayment);
    } else {
      __result.arguments.put("successHoReCaPayment", false);
    }
    if (bundle.containsKey("receiptType")) {
      ReceiptType receiptType;
      // The test is on the ReceiptType class, not on the value, so it gives the same answer on
      // every call.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
        receiptType = (ReceiptType) bundle.get("receiptType");
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike orderId, a key that is present but holds null is rejected instead of stored.
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptType", receiptType);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getId() {
    // Unboxes the stored Long, so the key must be present in the map.
    return (long) arguments.get("id");
  }

  public boolean isRetailProcess() {
    return (boolean) arguments.get("isRetailProcess");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getValvotraOrderId() {
    return (String) arguments.get("valvotraOrderId");
  }

  public boolean isPostponed() {
    return (boolean) arguments.get("postponed");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  public boolean isSuccessHoReCaPayment() {
    return (boolean) arguments.get("successHoReCaPayment");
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
    ObvimexFragmentArgs that = (ObvimexFragmentArgs) object;
    // Each key is compared first for presence and then for value, in the same order fromBundle
    // stores them.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    // Strings compare with equals, and two nulls count as equal.
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("valvotraOrderId") != that.arguments.containsKey("valvotraOrderId")) {
      return false;
    }
    if (getValvotraOrderId() != null ? !getValvotraOrderId().equals(that.getValvotraOrderId()) : that.getValvotraOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
      return false;
    }
    if (isRetailProcess() != that.isRetailProcess()) {
      return false;
    }
    if (arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
      return false;
    }
    if (isPostponed() != that.isPostponed()) {
      return false;
    }
    if (arguments.containsKey("successHoReCaPayment") != that.arguments.containsKey("successHoReCaPayment")) {
      return false;
    }
    if (isSuccessHoReCaPayment() != that.isSuccessHoReCaPayment()) {
      return false;
    }
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For example, id
    // 0x100000005 gives 0x100000004, which casts to 4.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getValvotraOrderId() != null ? getValvotraOrderId().hashCode() : 0);
    // Each flag adds 1 or 0 before the next multiply by 31.
    result = 31 * result + (isRetailProcess() ? 1 : 0);
    result = 31 * result + (isPostponed() ? 1 : 0);
    result = 31 * result + (isSuccessHoReCaPayment() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so a null orderId prints as the text null.
    return "ObvimexFragmentArgs{"
        + "id=" + getId()
        + ", orderId=" + getOrderId()
        + ", valvotraOrderId=" + getValvotraOrderId()
        + ", isRetailProcess=" + isRetailProcess()
        + ", postponed=" + isPostponed()
        + ", successHoReCaPayment=" + isSuccessHoReCaPayment()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
