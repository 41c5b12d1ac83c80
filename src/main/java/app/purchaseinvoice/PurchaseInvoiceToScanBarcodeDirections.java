/*
 * Describes the navigation action from the purchase-invoice screen to the barcode scanner, with
 * one optional receiptType argument. The map starts empty. getArguments falls back to
 * ReceiptType.SALE when no value was put, and getActionId names the action. equals, hashCode and
 * toString all go through getReceiptType, which returns the raw map entry.
 */
package app.purchaseinvoice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class PurchaseInvoiceToScanBarcodeDirections implements NavDirections {
  /**
   * Empty on construction; getReceiptType returns null until a caller adds the receiptType key.
   */
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // A Parcelable type, or a null value, is stored with putParcelable. A Serializable type,
      // which covers any enum, uses putSerializable. Any other type throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no key present, the receiving screen still gets SALE, stored as a Serializable.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_purchaseInvoiceFragment_to_scanBarcodeFragment;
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
    PurchaseInvoiceToScanBarcodeDirections that = (PurchaseInvoiceToScanBarcodeDirections) object;
    // A directions object with the key set, even to null, is not equal to one without the key.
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
    // Folds the receipt type's hash (0 for null) and then the action id into a running value,
    // multiplying by 31 before each step.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionPurchaseInvoiceFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){" +
        "receiptType=" + getReceiptType() +
        "}";
  }
}
