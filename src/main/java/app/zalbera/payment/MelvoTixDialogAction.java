/*
 * Describes a navigation from the payment screen to a dialog, carrying one required receiptType
 * argument. The argument is kept in a map that getArguments turns into a Bundle for the navigation
 * library. equals, hashCode and toString all read that argument through getReceiptType.
 */
package app.zalbera.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class MelvoTixDialogAction implements NavDirections {
  /**
   * Keyed by argument name; the constructor fills receiptType, and every other method reads it
   * from here.
   */
  public final HashMap arguments = new HashMap();

  public MelvoTixDialogAction(
      @NonNull ReceiptType receiptType) {
    // Null is refused at construction, so a normally built action always holds a receiptType.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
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
    MelvoTixDialogAction that = (MelvoTixDialogAction) object;
    // Presence of the key is compared before the value. The action id needs no comparison, because
    // it is fixed per class and getClass equality already covers it.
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
    // With receiptType hash h and action id a, the result is 31 * (31 + h) + a, that is 961 + 31h
    // + a.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionZalbeRaPaymentFragmentToMelvoTixDialog(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_zalbeRaPaymentFragment_to_MelvoTixDialog;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The test is on the declared class, not the value: a Parcelable ReceiptType uses
      // putParcelable, else a Serializable one uses putSerializable, and any other type throws.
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
