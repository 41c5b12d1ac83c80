/*
 * Describes a navigation from the payment screen to the print-receipt dialog. It has a required
 * receiptType set in the constructor and an optional orderId read from the same argument map.
 * equals, hashCode, toString and getArguments all go through the two getters. getArguments builds
 * the Bundle that the navigation library hands to the destination.
 */
package app.zalbera.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class PrintReceiptDialogAction implements NavDirections {
  /**
   * The constructor puts only receiptType here; orderId is read only if the key exists.
   */
  public final HashMap arguments = new HashMap();

  public PrintReceiptDialogAction(
      @NonNull ReceiptType receiptType) {
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getOrderId() {
    // Returns null when the orderId key is absent or mapped to null.
    return (String) arguments.get("orderId");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ReceiptType getReceiptType() {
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
    PrintReceiptDialogAction that = (PrintReceiptDialogAction) object;
    // Key presence is compared before the value, so an absent orderId and one mapped to null count
    // as different.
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
    // Without an orderId, receiptType hash h and action id a give 31 * (31 * 31 + h) + a, that is
    // 29791 + 31h + a.
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionZalbeRaPaymentFragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
        + "orderId=" + getOrderId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_zalbeRaPaymentFragment_to_PrintReceiptDialog;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // orderId is always written, as null when absent, so the destination bundle always contains
    // the key.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __outBundle.putString("orderId", orderId);
    } else {
      __outBundle.putString("orderId", null);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The branch depends on ReceiptType's class: Parcelable first, then Serializable, otherwise
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outBundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outBundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }
}
