/*
 * Carries the arguments for one navigation action as NavDirections. The constructor stores id and
 * receiptType in a map, and two chained setters add isRetailProcess and valvotraOrderId.
 * getArguments then copies the map into a Bundle for the destination. Keys that were never put in
 * the map still reach the Bundle with a default, null for strings and false for flags; id and
 * receiptType are written only when present. The getters, equals, hashCode and toString all read
 * the same map, so each of them treats an unset optional as null or false.
 */
package app.valvotra.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionValvotraOrderInfoToObvimexFragment implements NavDirections {
  /**
   * Raw map from argument name to boxed value. It is public and mutable, so any write to it
   * changes what getArguments, equals and hashCode see.
   */
  public final HashMap arguments = new HashMap();

  /**
   * A null receiptType throws IllegalArgumentException, so a built instance always holds both
   * required keys. The id is autoboxed to a Long, which getArguments and getId unbox again.
   */
  public ActionValvotraOrderInfoToObvimexFragment(long id, @NonNull ReceiptType receiptType) {
    this.arguments.put("id", id);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @NonNull
  public final ActionValvotraOrderInfoToObvimexFragment setIsRetailProcess(boolean isRetailProcess) {
    this.arguments.put("isRetailProcess", isRetailProcess);
    return this;
  }

  @NonNull
  public final ActionValvotraOrderInfoToObvimexFragment setValvotraOrderId(@Nullable String valvotraOrderId) {
    this.arguments.put("valvotraOrderId", valvotraOrderId);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public final Bundle getArguments() {
    // Builds a fresh Bundle on each call, so setter calls made before navigation are reflected in
    // what the destination reads.
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      long id = (Long) arguments.get("id");
      __result.putLong("id", id);
    }
    // Written even when absent: null here and false for the flags below, so the destination always
    // finds these keys.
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
    if (arguments.containsKey("isRetailProcess")) {
      boolean isRetailProcess = (Boolean) arguments.get("isRetailProcess");
      __result.putBoolean("isRetailProcess", isRetailProcess);
    } else {
      __result.putBoolean("isRetailProcess", false);
    }
    if (arguments.containsKey("postponed")) {
      boolean postponed = (Boolean) arguments.get("postponed");
      __result.putBoolean("postponed", postponed);
    } else {
      __result.putBoolean("postponed", false);
    }
    if (arguments.containsKey("successHoReCaPayment")) {
      boolean successHoReCaPayment = (Boolean) arguments.get("successHoReCaPayment");
      __result.putBoolean("successHoReCaPayment", successHoReCaPayment);
    } else {
      __result.putBoolean("successHoReCaPayment", false);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The test looks at the declared class, not the value, so the same branch runs on every
      // call; a null value always goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_valvotraOrderInfoFragment_to_obvimexFragment;
  }

  @SuppressWarnings("unchecked")
  public final long getId() {
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderId() {
    // Nothing in this class writes orderId, so this returns null unless the public map was filled
    // directly.
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getValvotraOrderId() {
    return (String) arguments.get("valvotraOrderId");
  }

  @SuppressWarnings("unchecked")
  public final boolean getRetailProcess() {
    // Returns false when the flag was never put into the map, matching what getArguments sends.
    return Boolean.TRUE.equals(arguments.get("isRetailProcess"));
  }

  @SuppressWarnings("unchecked")
  public final boolean getPostponed() {
    // Same as getRetailProcess: an unset flag reads as false.
    return Boolean.TRUE.equals(arguments.get("postponed"));
  }

  @SuppressWarnings("unchecked")
  public final boolean getSuccessHoReCaPayment() {
    // Reads as false when the flag is absent.
    return Boolean.TRUE.equals(arguments.get("successHoReCaPayment"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    // The constructor rejects null, so this returns the value passed to it.
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public final boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionValvotraOrderInfoToObvimexFragment that = (ActionValvotraOrderInfoToObvimexFragment) object;
    // Each key is checked for presence first and then for value, so an explicitly stored null does
    // not equal an absent key.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    // Null-safe comparison: two nulls match, and a null against a string does not.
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
    // Reached only when both maps hold the flag or both lack it; if both lack it, both getters
    // return false.
    if (getRetailProcess() != that.getRetailProcess()) {
      return false;
    }
    if (arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
      return false;
    }
    if (getPostponed() != that.getPostponed()) {
      return false;
    }
    if (arguments.containsKey("successHoReCaPayment") != that.arguments.containsKey("successHoReCaPayment")) {
      return false;
    }
    if (getSuccessHoReCaPayment() != that.getSuccessHoReCaPayment()) {
      return false;
    }
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    // ReceiptType's own equals decides this step.
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the usual multiply-by-31 chain. The id term folds the long by XORing its high and low
    // halves, so id 5 gives 5 and id 4294967296 gives 1.
    int result = 1;
    // Hash reads every getter; an unset boolean flag counts as false.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getValvotraOrderId() != null ? getValvotraOrderId().hashCode() : 0);
    result = 31 * result + (getRetailProcess() ? 1 : 0);
    result = 31 * result + (getPostponed() ? 1 : 0);
    result = 31 * result + (getSuccessHoReCaPayment() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // Mixes in the action id, so directions for a different action with equal arguments usually
    // hash differently.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Prints values through the getters, so unset optionals appear as null or false.
    return "ActionValvotraOrderInfoFragmentToObvimexFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", orderId=" + getOrderId()
        + ", valvotraOrderId=" + getValvotraOrderId()
        + ", isRetailProcess=" + getRetailProcess()
        + ", postponed=" + getPostponed()
        + ", successHoReCaPayment=" + getSuccessHoReCaPayment()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
