/*
 * Packs the arguments for one navigation action into a Bundle. The constructor stores a required
 * receiptType in the shared arguments map. getArguments reads that map back, writing "clear" as
 * false when it is absent and choosing Parcelable or Serializable storage for receiptType by its
 * class. The getters, equals, hashCode and toString all read the same map, so a key put into it
 * later changes all of them together.
 */
package app.calretec.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class CalculationParamCallback implements NavDirections {
  /**
   * Raw, public map keyed by argument name; apart from the constructor, only outside code can put
   * "clear" here.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public CalculationParamCallback(@NonNull ReceiptType receiptType) {
    // Checked before the put, so the constructor never leaves a null receiptType in the map.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_syncRefsDialog;
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // An absent "clear" is still written, as false, so the bundle always holds the key.
    if (arguments.containsKey("clear")) {
      boolean clear = (boolean) arguments.get("clear");
      __result.putBoolean("clear", clear);
    } else {
      __result.putBoolean("clear", false);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The branch depends on ReceiptType's class, not on the value; a null value takes the
      // putParcelable route because Class.cast(null) returns null.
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

  /**
   * Unboxes the stored value. If "clear" was never put, returns false, matching the bundle
   * default. equals, hashCode and toString all call this.
   */
  public boolean isClear() {
    if (!arguments.containsKey("clear")) {
      return false;
    }
    return (boolean) arguments.get("clear");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CalculationParamCallback that = (CalculationParamCallback) object;
    // Key presence is compared before values, so an object with "clear" put as false is not equal
    // to one without the key, though isClear gives false for both.
    if (arguments.containsKey("clear") != that.arguments.containsKey("clear")) {
      return false;
    }
    if (isClear() != that.isClear()) {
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
  public int hashCode() {
    int result = 1;
    // Example with "clear" absent and receiptType null: result goes 1, then 31, then 961, then
    // 29791 plus the action id.
    result = 31 * result + (isClear() ? 1 : 0);
    result = 31 * result + ((getReceiptType() != null ? getReceiptType().hashCode() : 0));
    result = 31 * result + (getActionId());
    return result;
  }

  @Override
  public String toString() {
    return "ActionCalretecFragmentToSyncRefsDialog(actionId=" + getActionId() + "){"
        + "clear=" + isClear()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
