/*
 * Navigation action from the EvriLio scan screen to the retail receipts screen with one
 * receiptType argument. setReceiptType stores the value in the arguments map and returns this for
 * chaining. getArguments turns the map into a Bundle and puts in SALE when nothing was set.
 */
package app.evrilio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class EvriLioToReceiptsRetailDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // A null value always takes the Parcelable branch, so putParcelable records an explicit null
      // under the key. A non-null value is stored as Parcelable or Serializable depending on what
      // ReceiptType implements, and any other type throws.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No type was set, so a sale receipt is passed on
      __result.putSerializable("receiptType", (Serializable) ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_evriLioFragment_to_ReceiptsRetailFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EvriLioToReceiptsRetailDirections setReceiptType(@NonNull ReceiptType receiptType) {
    this.arguments.put("receiptType", receiptType);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    // Returns null until setReceiptType is called, even though getArguments supplies SALE in that
    // case.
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
    EvriLioToReceiptsRetailDirections that = (EvriLioToReceiptsRetailDirections) object;
    // An unset instance never equals one that was set explicitly, even to null, because key
    // presence is compared first.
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
    // When unset this is 31, and the final hash is 961 plus the action id, the same as for an
    // explicit null.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionEvriLioFragmentToReceiptsRetailFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
