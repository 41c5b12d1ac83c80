/*
 * Describes one navigation action as an action id plus a key-value map of arguments. The
 * constructor stores the required id and receiptType, and two setters add optional values.
 * getArguments turns the map into a Bundle and fills defaults for every optional key left unset.
 * The typed getters, equals, hashCode and toString all read the same map. For the boolean getters,
 * absent keys count as false.
 */
package app.evrilio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

// Navigation action from the Valvotra scan screen to the obvimex screen.
public final class EvriLioToObvimexDirections implements NavDirections {
  /**
   * id and receiptType are put by the constructor; the setters put valvotraOrderId and
   * isRetailProcess; the other keys fall back to defaults in getArguments.
   */
  public final HashMap arguments = new HashMap();

  /**
   * id is stored before the null check, but an IllegalArgumentException still prevents any
   * instance from being returned.
   */
  public EvriLioToObvimexDirections(long id, @NonNull ReceiptType receiptType) {
    arguments.put("id", id);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @NonNull
  public EvriLioToObvimexDirections setValvotraOrderId(@Nullable String valvotraOrderId) {
    this.arguments.put("valvotraOrderId", valvotraOrderId);
    return this;
  }

  @NonNull
  public EvriLioToObvimexDirections setIsRetailProcess(boolean isRetailProcess) {
    this.arguments.put("isRetailProcess", isRetailProcess);
    return this;
  }

  @Override
  public final int getActionId() {
    // Each instance maps to this single action id. hashCode also mixes it in.
    return R.id.action_evriLioFragment_to_obvimexFragment;
  }

  @NonNull
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Always present because the constructor stores it. The cast unboxes the stored Long.
    if (arguments.containsKey("id")) {
      long id = (long) arguments.get("id");
      __result.putLong("id", id);
    }
    // No method in this class puts orderId, so the else branch writes a null string.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    } else {
      __result.putString("orderId", null);
    }
    if (arguments.containsKey("valvotraOrderId")) {
      String valvotraOrderId = (String) arguments.get("valvotraOrderId");
      __result.putString("valvotraOrderId", valvotraOrderId);
    } else {
      __result.putString("valvotraOrderId", null);
    }
    // Absent booleans are written as false. For example, if only the constructor ran,
    // isRetailProcess, postponed and successHoReCaPayment are all written as false.
    if (arguments.containsKey("isRetailProcess")) {
      boolean isRetailProcess = (boolean) arguments.get("isRetailProcess");
      __result.putBoolean("isRetailProcess", isRetailProcess);
    } else {
      __result.putBoolean("isRetailProcess", false);
    }
    if (arguments.containsKey("postponed")) {
      boolean postponed = (boolean) arguments.get("postponed");
      __result.putBoolean("postponed", postponed);
    } else {
      __result.putBoolean("postponed", false);
    }
    if (arguments.containsKey("successHoReCaPayment")) {
      boolean successHoReCaPayment = (boolean) arguments.get("successHoReCaPayment");
      __result.putBoolean("successHoReCaPayment", successHoReCaPayment);
    } else {
      __result.putBoolean("successHoReCaPayment", false);
    }
    // The branch is chosen by the declared type, not by the value. A Parcelable ReceiptType uses
    // putParcelable. A type that is only Serializable, which includes any enum, uses
    // putSerializable.
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // A null value also takes the Parcelable path, since a null can be cast to any type.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        // Reached only if ReceiptType is neither Parcelable nor Serializable, and then on every
        // call that carries this key.
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  public final long getId() {
    // Unboxes the stored Long. That works here because the constructor always stores id.
    return (long) arguments.get("id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getOrderId() {
    // Returns null when the key is absent, since HashMap.get yields null for a missing key.
    return (String) arguments.get("orderId");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getValvotraOrderId() {
    return (String) arguments.get("valvotraOrderId");
  }

  public final boolean isRetailProcess() {
    // Checking containsKey first avoids unboxing a missing value and gives the same false default
    // that getArguments writes.
    return arguments.containsKey("isRetailProcess") && (boolean) arguments.get("isRetailProcess");
  }

  public final boolean isPostponed() {
    return arguments.containsKey("postponed") && (boolean) arguments.get("postponed");
  }

  public final boolean isSuccessHoReCaPayment() {
    return arguments.containsKey("successHoReCaPayment") && (boolean) arguments.get("successHoReCaPayment");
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
    EvriLioToObvimexDirections that = (EvriLioToObvimexDirections) object;
    // Each key is compared by presence and then by value. So an unset flag and one explicitly set
    // to false are not equal, even though both read as false.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("valvotraOrderId") != that.arguments.containsKey("valvotraOrderId")) {
      return false;
    }
    if (getValvotraOrderId() != null ? !getValvotraOrderId().equals(that.getValvotraOrderId()) : that.getValvotraOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
      return false;
    }
    if (isRetailProcess() != that.isRetailProcess()) {
      return false;
    }
    if (arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
      return false;
    }
    if (isPostponed() != that.isPostponed()) {
      return false;
    }
    if (arguments.containsKey("successHoReCaPayment") != that.arguments.containsKey("successHoReCaPayment")) {
      return false;
    }
    if (isSuccessHoReCaPayment() != that.isSuccessHoReCaPayment()) {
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
    // Folds the 64-bit id into 32 bits. For example, id 5 gives 5, while id 4294967297 gives
    // 4294967297 ^ 1 = 4294967296, which casts to 0.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getValvotraOrderId() != null ? getValvotraOrderId().hashCode() : 0);
    result = 31 * result + (isRetailProcess() ? 1 : 0);
    result = 31 * result + (isPostponed() ? 1 : 0);
    result = 31 * result + (isSuccessHoReCaPayment() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // Mixes in the action id last, so the hash covers both the arguments and the destination.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Lists every argument by getter, so absent booleans show as false and an absent orderId shows
    // as null.
    return "ActionEvriLioFragmentToObvimexFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", orderId=" + getOrderId()
        + ", valvotraOrderId=" + getValvotraOrderId()
        + ", isRetailProcess=" + isRetailProcess()
        + ", postponed=" + isPostponed()
        + ", successHoReCaPayment=" + isSuccessHoReCaPayment()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
