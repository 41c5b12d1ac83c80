/*
 * Carries an id, a ReceiptType, a terminal id and an isSbp flag for a navigation action that is
 * identified by a resource id. The constructor fills a public string-keyed map, and the typed
 * getters cast its entries back. getArguments writes each key that is present into a Bundle with
 * the matching typed put. equals and hashCode go through the same getters, so equal values give
 * equal instances with equal hashes.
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

public final class ActionEvriTorV2FragmentToPaymentCardHorecaRetailFragment implements NavDirections {
  /**
   * Holds boxed Long, Boolean and ReceiptType values under the Bundle keys; the getters for id,
   * terminalId and isSbp unbox, so removing one of those keys makes its getter throw
   * NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionEvriTorV2FragmentToPaymentCardHorecaRetailFragment(long id, ReceiptType receiptType,
      long terminalId, boolean isSbp) {
    // Only receiptType is checked for null; the three primitives are boxed as stored, so zero or
    // negative ids are accepted.
    this.arguments.put("id", id);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
    this.arguments.put("terminalId", terminalId);
    this.arguments.put("isSbp", isSbp);
  }

  public final long getId() {
    return (long) this.arguments.get("id");
  }

  public final boolean getIsSbp() {
    // The stored Object is unboxed through Boolean.
    return (boolean) this.arguments.get("isSbp");
  }

  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) this.arguments.get("receiptType");
  }

  public final long getTerminalId() {
    return (long) this.arguments.get("terminalId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final Bundle getArguments() {
    // Primitives go in with putLong and putBoolean; only receiptType needs the
    // Parcelable-or-Serializable choice, and it throws UnsupportedOperationException if
    // ReceiptType is neither.
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      long id = (long) this.arguments.get("id");
      __result.putLong("id", id);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("terminalId")) {
      long terminalId = (long) this.arguments.get("terminalId");
      __result.putLong("terminalId", terminalId);
    }
    if (arguments.containsKey("isSbp")) {
      boolean isSbp = (boolean) this.arguments.get("isSbp");
      __result.putBoolean("isSbp", isSbp);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_evriTorV2Fragment_to_paymentCardHorecaRetailFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEvriTorV2FragmentToPaymentCardHorecaRetailFragment that = (ActionEvriTorV2FragmentToPaymentCardHorecaRetailFragment) object;
    // Each key's presence is checked before its value, so a key removed from one map alone makes
    // the pair unequal.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    if (arguments.containsKey("terminalId") != that.arguments.containsKey("terminalId")) {
      return false;
    }
    if (getTerminalId() != that.getTerminalId()) {
      return false;
    }
    if (arguments.containsKey("isSbp") != that.arguments.containsKey("isSbp")) {
      return false;
    }
    // The last field is a primitive boolean, compared directly to end the chain.
    return getIsSbp() == that.getIsSbp();
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Both longs are folded by XORing their 32-bit halves: id 7 gives 7, while id 4294967303 (7
    // plus 1L<<32) gives 6; isSbp then adds 1 for true and 0 for false.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (int) (getTerminalId() ^ (getTerminalId() >>> 32));
    result = 31 * result + (getIsSbp() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionEvriTorV2FragmentToPaymentCardHorecaRetailFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", receiptType=" + getReceiptType()
        + ", terminalId=" + getTerminalId()
        + ", isSbp=" + getIsSbp()
        + "}";
  }
}
