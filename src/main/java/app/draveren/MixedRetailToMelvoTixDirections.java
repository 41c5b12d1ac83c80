/*
 * Describes the navigation action returned by getActionId together with one required ReceiptType
 * argument. The constructor stores it in the arguments map, getArguments copies it into a Bundle
 * as Parcelable or Serializable depending on its class, and equals, hashCode and toString read it
 * back through getReceiptType.
 */
package app.draveren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class MixedRetailToMelvoTixDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public MixedRetailToMelvoTixDirections(@NonNull ReceiptType receiptType) {
    // Null is rejected at construction with IllegalArgumentException, so the key is present from
    // the start.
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
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Picks the bundle form from the declared class: Parcelable first, then Serializable, which
      // every Java enum satisfies; a null value takes the Parcelable branch and never reaches the
      // exception.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class)
          || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        // Reached only when the value is non-null and its class implements neither interface.
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_draveRenFragment_to_MelvoTixDialog;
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
    MixedRetailToMelvoTixDirections that = (MixedRetailToMelvoTixDirections) object;
    // Presence is compared before the value, so a map without the key and a map holding null for
    // it are unequal.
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
    // With receipt hash h the result is 31*(31 + h) + actionId, that is 961 + 31*h + actionId in
    // int arithmetic.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDraveRenFragmentToMelvoTixDialog(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
