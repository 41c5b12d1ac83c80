/*
 * Describes the navigation action from the keg opening list to the barcode scanning screen, with
 * one receiptType argument. Callers set the value in the public arguments map. getArguments writes
 * it into the Bundle, supplying ReceiptType.SALE when no value is set.
 */
package app.talsalin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ToScanBarcodeDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outArguments = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The storage call is chosen from the ReceiptType class at runtime. A Parcelable type, or a
      // null value, goes in as a parcelable. Otherwise a Serializable type is stored as
      // serializable, and a type that is neither throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outArguments.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outArguments.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no entry the Bundle gets SALE, while getReceiptType on the same object still returns
      // null.
      __outArguments.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_listBeerKegOpeningFragment_to_scanBarcodeFragment;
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
    @SuppressWarnings("unchecked")
    ToScanBarcodeDirections that = (ToScanBarcodeDirections) object;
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
    // With no receiptType set, the hash is 31 times 31 plus the action id, that is 961 plus the
    // id.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionListBeerKegOpeningFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
