/*
 * Navigation directions for the action from the card payment screen to the retail receipts screen,
 * carrying one optional receiptType argument. getArguments turns the stored argument into a Bundle
 * and falls back to ReceiptType.SALE when it was never set. equals compares whether the argument
 * is set and its value, while hashCode mixes the value with the action id.
 */
package app.cardpayment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionCardPaymentToReceiptsRetail implements NavDirections {
  /**
   * Only the receiptType key is ever read; an absent key and a key mapped to null behave
   * differently in getArguments and equals.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // A key present with a null value takes this branch, so null is stored as a Parcelable
      // rather than falling to the Serializable branch or the exception.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Default argument value when none was set
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_cardPaymentFragment_to_ReceiptsRetailFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionCardPaymentToReceiptsRetail that = (ActionCardPaymentToReceiptsRetail) object;
    // An unset argument and one set to null compare unequal here, even though the value check
    // below would see both as null.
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
    // With receiptType unset or null this gives 31*(31+0)+actionId, that is 961 plus the action
    // id.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder item = new StringBuilder("ActionCardPaymentFragmentToReceiptsRetailFragment(actionId=" + getActionId() + "){");
    item.append("receiptType=")
        .append(getReceiptType())
        .append("}");
    return item.toString();
  }

}
