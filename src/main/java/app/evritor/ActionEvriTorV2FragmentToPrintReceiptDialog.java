/*
 * Carries a required ReceiptType and an optional orderId for a navigation action that is
 * identified by a resource id. The constructor stores only receiptType. No method in this class
 * puts orderId, so getOrderId returns null unless a caller adds that key to the public map
 * directly. getArguments, equals and hashCode all read the values through the getters.
 */
package app.evritor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionEvriTorV2FragmentToPrintReceiptDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionEvriTorV2FragmentToPrintReceiptDialog(ReceiptType receiptType) {
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @Nullable
  public final String getOrderId() {
    // Returns null when the key is absent, as it is in a freshly constructed instance.
    return (String) this.arguments.get("orderId");
  }

  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) this.arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // orderId is always written, as null when it is absent, so the receiver always finds that key;
    // receiptType is written only when present.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) this.arguments.get("orderId");
      __result.putString("orderId", orderId);
    } else {
      __result.putString("orderId", null);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
      // ReceiptType goes in as Parcelable when its class implements it and otherwise as
      // Serializable; if it is neither, building the Bundle throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_evriTorV2Fragment_to_PrintReceiptDialog;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEvriTorV2FragmentToPrintReceiptDialog that = (ActionEvriTorV2FragmentToPrintReceiptDialog) object;
    // When orderId is absent from both maps, the presence checks match and both getters return
    // null, so the pair is equal on that field.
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
    // A null orderId contributes 0: for a fresh instance the first step gives 31*1+0 = 31, before
    // receiptType and the action id are mixed in.
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionEvriTorV2FragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
        + "orderId=" + getOrderId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
