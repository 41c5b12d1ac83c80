/*
 * Describes the navigation action from the pririfen list screen to the barcode scanner, with one
 * optional receiptType argument. No constructor fills the map. When the key is absent,
 * getArguments writes ReceiptType.SALE as the default. equals, hashCode and toString read the
 * value through getReceiptType.
 */
package app.pririfen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ListPririFenToScanBarcodeDirections implements NavDirections {
  /**
   * Empty on construction; getReceiptType returns null until a caller puts a value under the
   * receiptType key.
   */
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Picks the Bundle method by what ReceiptType implements. A Parcelable type, or a null
      // value, goes through putParcelable. A Serializable type, which covers any enum, goes
      // through putSerializable. Anything else throws.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no key present, SALE is written as a Serializable, so the receiving screen gets a
      // value even when none was set.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_listPririFenFragment_to_scanBarcodeFragment;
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
    ListPririFenToScanBarcodeDirections that = (ListPririFenToScanBarcodeDirections) object;
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    // Equality needs both the same key presence and equal values; a missing key and an explicit
    // null agree on the value but differ on presence, so they are not equal.
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionListPririFenFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){" +
        "receiptType=" + getReceiptType() +
        "}";
  }
}
