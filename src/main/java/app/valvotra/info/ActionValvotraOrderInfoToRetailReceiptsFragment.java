/*
 * Carries the single receiptType argument for a navigation action. The constructor stores it in a
 * map, and getArguments copies it into a Bundle, falling back to ReceiptType.SALE when the key is
 * missing. equals, hashCode and toString read the same map through getReceiptType.
 */
package app.valvotra.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionValvotraOrderInfoToRetailReceiptsFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * No null check runs here, so a null receiptType is stored as a present key and later written
   * with putParcelable as null.
   */
  public ActionValvotraOrderInfoToRetailReceiptsFragment(@NonNull ReceiptType receiptType) {
    this.arguments.put("receiptType", receiptType);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The branch depends on ReceiptType's declared class, so it is fixed for all calls; a null
      // value takes the Parcelable path.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Used only when the map has no receiptType entry, for example after the entry was removed
      // from the public map.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_valvotraOrderInfoFragment_to_retailReceiptsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    // Returns whatever the constructor stored, null included.
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public final boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionValvotraOrderInfoToRetailReceiptsFragment that = (ActionValvotraOrderInfoToRetailReceiptsFragment) object;
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Mixes the receiptType's hash with the action id, with null counting as 0.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionValvotraOrderInfoFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
