/*
 * Packs a BigDecimal total, a receipt id and a ReceiptType into a navigation action that is
 * identified by a resource id. The constructor checks the values and stores them in a string-keyed
 * map. The typed getters cast the entries back, and getArguments copies each one into a Bundle
 * under the same key. equals and hashCode read the same getters, so two instances holding equal
 * values compare equal and hash alike.
 */
package app.evritor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public final class ActionEvriTorV2FragmentToEvriLioFragment implements NavDirections {
  /**
   * Public and mutable, holding boxed values under the Bundle key names; getReceiptId unboxes its
   * entry, so removing that key makes it throw NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionEvriTorV2FragmentToEvriLioFragment(BigDecimal total, long receiptId,
      ReceiptType receiptType) {
    // total and receiptType are rejected when null; receiptId is a primitive long, boxed to Long
    // on insertion, and needs no check.
    if (total == null) {
      throw new IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("total", total);
    this.arguments.put("receiptId", receiptId);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  public final long getReceiptId() {
    // The stored Object is unboxed through Long.
    return (long) this.arguments.get("receiptId");
  }

  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) this.arguments.get("receiptType");
  }

  @NonNull
  public final BigDecimal getTotal() {
    return (BigDecimal) this.arguments.get("total");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final Bundle getArguments() {
    // Each key is copied only when it is present in the map; an instance filled only by the
    // constructor has all three.
    Bundle __result = new Bundle();
    if (arguments.containsKey("total")) {
      BigDecimal total = (BigDecimal) this.arguments.get("total");
      // BigDecimal does not implement Parcelable but is Serializable through Number, so total
      // takes the putSerializable branch; the null test only matters if a null was put into the
      // public map.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || total == null) {
        __result.putParcelable("total", Parcelable.class.cast(total));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("total", Serializable.class.cast(total));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("receiptId")) {
      long receiptId = (long) this.arguments.get("receiptId");
      // Written as a primitive long, so the receiver reads it with the long accessor under the
      // same key.
      __result.putLong("receiptId", receiptId);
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
    return R.id.action_evriTorV2Fragment_to_evriLioFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEvriTorV2FragmentToEvriLioFragment that = (ActionEvriTorV2FragmentToEvriLioFragment) object;
    // Key presence is compared before values, so an instance missing a key never equals one that
    // holds it, even where both getters would return null.
    if (arguments.containsKey("total") != that.arguments.containsKey("total")) {
      return false;
    }
    if (getTotal() != null ? !getTotal().equals(that.getTotal()) : that.getTotal() != null) {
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
    // A 31-based polynomial over the fields, then the action id. The long id is folded by XORing
    // its high and low halves: receiptId 5 gives 5, and 1L<<32 gives 1.
    result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
    result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionEvriTorV2FragmentToEvriLioFragment(actionId=" + getActionId() + "){"
        + "total=" + getTotal()
        + ", receiptId=" + getReceiptId()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
