/*
 * Describes the navigation from the payment amounts screen to the print receipt dialog, carrying a
 * required receiptType and an optional String orderId. The constructor checks and stores only
 * receiptType. getArguments writes both keys into a Bundle, with orderId as null when the map
 * lacks it, and getActionId names the action. equals, hashCode and toString all read the map
 * through the two getters.
 */
package app.payment.amounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPaymentAmountsFragmentToPrintReceiptDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionPaymentAmountsFragmentToPrintReceiptDialog(@NonNull ReceiptType receiptType) {
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The key is written in both branches, so the receiving side always finds an orderId key. An
    // instance built only by the constructor takes the else branch.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __outBundle.putString("orderId", orderId);
    } else {
      __outBundle.putString("orderId", null);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The branch is chosen by the declared class of ReceiptType, not by the value. Null also
      // goes to putParcelable, where casting null succeeds.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outBundle.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outBundle.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_paymentAmountsFragment_to_PrintReceiptDialog;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderId() {
    // Returns null both when no orderId was stored and when null was stored explicitly; equals
    // tells these apart through containsKey.
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionPaymentAmountsFragmentToPrintReceiptDialog that = (ActionPaymentAmountsFragmentToPrintReceiptDialog) object;
    // Key presence is compared before the values, so an absent orderId and a stored null make
    // instances unequal even though both getters return null.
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
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // With orderId null and receiptType hash r, the steps give 31, then 961 + r, then 29791 + 31r
    // plus the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionPaymentAmountsFragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
        + "orderId=" + getOrderId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
