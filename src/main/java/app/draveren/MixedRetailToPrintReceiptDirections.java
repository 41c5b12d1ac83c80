/*
 * Describes the navigation action returned by getActionId with a required ReceiptType and an
 * optional orderId string. Both live in the arguments map under their bundle keys. getArguments
 * writes orderId as null when it is absent and writes receiptType as Parcelable or Serializable
 * according to its class, while equals and hashCode work from the same map through the getters.
 */
package app.draveren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class MixedRetailToPrintReceiptDirections implements NavDirections {
  /**
   * The constructor puts only receiptType; orderId is present only if other code puts it into this
   * public map.
   */
  public final HashMap arguments = new HashMap();

  public MixedRetailToPrintReceiptDirections(@NonNull ReceiptType receiptType) {
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Absent orderId still produces the key, mapped to null, so the bundle always holds it.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    } else {
      __result.putString("orderId", null);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Class-level test: Parcelable types and null values go through putParcelable; otherwise
      // Serializable types, including every enum, go through putSerializable.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class)
          || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        // Thrown only for a non-null value whose class implements neither interface.
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_draveRenFragment_to_PrintReceiptDialog;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOrderId() {
    // Null when orderId was never put, or was put as null.
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MixedRetailToPrintReceiptDirections that = (MixedRetailToPrintReceiptDirections) object;
    // Compares key presence first: an object without orderId and one with orderId mapped to null
    // are unequal even though getOrderId returns null for both; hashCode gives both the same
    // value, which the equals contract allows.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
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
    // Example: no orderId (hash 0) and receipt hash h give (31*31 + h)*31 + actionId = 29791 +
    // 31*h + actionId, wrapping on overflow.
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDraveRenFragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
        + "orderId=" + getOrderId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
