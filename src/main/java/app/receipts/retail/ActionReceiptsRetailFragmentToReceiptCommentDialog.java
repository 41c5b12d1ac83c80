/*
 * Carries a receipt id and a ReceiptType for the navigation action to the receipt comment dialog.
 * The constructor fills argumentMap and rejects a null type. getArguments copies both entries into
 * a new Bundle under "receipt_id" and "receiptType", and the getters, equals, hashCode and
 * toString read the same map.
 */
package app.receipts.retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionReceiptsRetailFragmentToReceiptCommentDialog implements NavDirections {
  public final HashMap argumentMap =  new HashMap();

  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToReceiptCommentDialog(long receiptId,
      @NonNull ReceiptType receiptType) {
    // The key is "receipt_id", with an underscore, and every reader in this class uses that exact
    // spelling. The id is boxed to Long here and cast back by the getter and by getArguments.
    argumentMap.put("receipt_id", receiptId);
    // The check runs before the put, so a null type never enters the map through the constructor.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    argumentMap.put("receiptType", receiptType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (argumentMap.containsKey("receipt_id")) {
      long receiptId = (Long) argumentMap.get("receipt_id");
      __outBundle.putLong("receipt_id", receiptId);
    }
    if (argumentMap.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) argumentMap.get("receiptType");
      // The tests are on the class, not on the value, so the branch is fixed for every non-null
      // value. A Parcelable class, or a null value, goes through putParcelable. A Serializable
      // class falls back to putSerializable. Any other class makes getArguments throw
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

  @Override
  public int getActionId() {
    return com.melrinia.cashdesk.android.activity.R.id.action_receiptsRetailFragment_to_receiptCommentDialog;
  }

  @SuppressWarnings("unchecked")
  public long getReceiptId() {
    // The constructor always stores this key, so the Long cast and unboxing find a value unless
    // the entry is removed from the public map.
    return (Long) argumentMap.get("receipt_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) argumentMap.get("receiptType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToReceiptCommentDialog that = (ActionReceiptsRetailFragmentToReceiptCommentDialog) object;
    if (argumentMap.containsKey("receipt_id") != that.argumentMap.containsKey("receipt_id")) {
      return false;
    }
    if (getReceiptId() != that.getReceiptId()) {
      return false;
    }
    if (argumentMap.containsKey("receiptType") != that.argumentMap.containsKey("receiptType")) {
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
    // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id 5 gives
    // 5, and id 4294967296 (high half 1, low half 0) gives 1.
    result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptsRetailFragmentToReceiptCommentDialog(actionId="  + getActionId() + "){"
        + "receiptId=" + getReceiptId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
