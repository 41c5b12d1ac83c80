/*
 * Bundles a receipt id and a ReceiptType for a navigation action that is identified by a resource
 * id. The constructor stores both in a public string-keyed map, and the getters cast them back.
 * getArguments writes receiptId with putLong, and writes receiptType as Parcelable or Serializable
 * depending on what ReceiptType implements. equals and hashCode use the same getters, so instances
 * with equal values compare equal and hash alike.
 */
package app.evritor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionEvriTorV2FragmentToValvotraRefundFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionEvriTorV2FragmentToValvotraRefundFragment(long receiptId, ReceiptType receiptType) {
    // receiptId is boxed without any range check, so zero or negative ids are accepted;
    // receiptType is rejected when null.
    this.arguments.put("receiptId", receiptId);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  public final long getReceiptId() {
    // Unboxes through Long, so this throws NullPointerException if the key was removed from the
    // public map.
    return (long) this.arguments.get("receiptId");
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
    // Keys are copied only when present; the constructor always puts both.
    if (arguments.containsKey("receiptId")) {
      long receiptId = (long) this.arguments.get("receiptId");
      __result.putLong("receiptId", receiptId);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
      // This throws UnsupportedOperationException when ReceiptType is neither Parcelable nor
      // Serializable.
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
    return R.id.action_evriTorV2Fragment_to_valvotraRefundFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEvriTorV2FragmentToValvotraRefundFragment that = (ActionEvriTorV2FragmentToValvotraRefundFragment) object;
    // Presence is compared before value, so an instance missing a key never equals one that has
    // it.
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
    // The long is folded by XORing its halves: receiptId 3 gives 3, so the first step yields
    // 31*1+3 = 34, before receiptType and the action id are added.
    result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionEvriTorV2FragmentToValvotraRefundFragment(actionId=" + getActionId() + "){"
        + "receiptId=" + getReceiptId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
