/*
 * Describes one navigation action, whose id comes from getActionId, carrying an optional
 * receiptType argument. setReceiptType stores the value in the arguments map, and getArguments
 * turns that map into a Bundle. When nothing was set, getArguments writes ReceiptType.SALE.
 * equals, hashCode and toString all read the same map through getReceiptType.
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

public final class DraveRenToReceiptsDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; in this class only "receiptType" is ever put.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public DraveRenToReceiptsDirections setReceiptType(@NonNull ReceiptType receiptType) {
    // @NonNull is only an annotation, so this runtime check is what keeps a null out of the map.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
    // Returning this lets a caller chain the setter onto construction.
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ReceiptType getReceiptType() {
    // Returns null when setReceiptType was never called, even though getArguments would write SALE
    // in that case.
    return (ReceiptType) arguments.get("receiptType");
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
    DraveRenToReceiptsDirections that = (DraveRenToReceiptsDirections) object;
    // Key presence is compared before values, so an unset direction never equals one explicitly
    // set to SALE, even though both produce the same Bundle.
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
    // A null or unset receiptType contributes 0, and the fixed action id is folded in after it.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDraveRenFragmentToReceiptsRetailFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_draveRenFragment_to_ReceiptsRetailFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The Parcelable test is made on the class, not the value, and a null value also takes this
      // branch, so the key is written with a null value.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Without an explicit receiptType the Bundle still carries SALE, so the destination always
      // gets a value.
      __result.putSerializable("receiptType", (Serializable) ReceiptType.SALE);
    }
    return __result;
  }
}
