/*
 * Describes the navigation action to the order info screen. It carries three required arguments:
 * an order id string, a receipt id and a receipt type. The constructor rejects a null string or
 * type and fills the argument map. getArguments copies the map into a Bundle, choosing Parcelable
 * or Serializable storage for the type. equals, hashCode and toString are all derived from the
 * same three map entries.
 */
package app.evrilio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

// Navigation action from the Valvotra scan screen to the Valvotra order info screen.
public final class EvriLioToValvotraOrderInfoDirections implements NavDirections {
  /**
   * Filled only by the constructor, so every instance holds exactly the orderId, receiptId and
   * receiptType keys.
   */
  public final HashMap arguments = new HashMap();

  public EvriLioToValvotraOrderInfoDirections(@NonNull String orderId, long receiptId,
      @NonNull ReceiptType receiptType) {
    // The null check comes before the put, so a rejected call leaves no orderId in the map.
    if (orderId == null) {
      throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
    }
    arguments.put("orderId", orderId);
    arguments.put("receiptId", receiptId);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @Override
  public final int getActionId() {
    return R.id.action_evriLioFragment_to_valvotraOrderInfoFragment;
  }

  @NonNull
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The presence checks always pass for instances built through the constructor, so all three
    // keys reach the Bundle.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("receiptId")) {
      long receiptId = (long) arguments.get("receiptId");
      __result.putLong("receiptId", receiptId);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Picks the Bundle method from the declared class. A Serializable-only type, such as an
      // enum, goes through putSerializable, and a Parcelable type through putParcelable.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        // Thrown only when ReceiptType implements neither interface, and then on every call.
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getOrderId() {
    return (String) arguments.get("orderId");
  }

  public final long getReceiptId() {
    // Unboxes the stored Long. The constructor always puts this key, so the unboxing does not meet
    // a null.
    return (long) arguments.get("receiptId");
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
    EvriLioToValvotraOrderInfoDirections that = (EvriLioToValvotraOrderInfoDirections) object;
    // Each key is compared first by presence and then by value, the same pattern used for the
    // other directions.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
      return false;
    }
    if (getReceiptId() != that.getReceiptId()) {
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
    // Folds the long into an int by XOR-ing its high half into its low half. For example,
    // receiptId 1 gives 1.
    result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // Includes the action id, so equal argument sets still hash by destination.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Prints the action id followed by each argument, in declaration order.
    return "ActionEvriLioFragmentToValvotraOrderInfoFragment(actionId=" + getActionId() + "){"
        + "orderId=" + getOrderId()
        + ", receiptId=" + getReceiptId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
