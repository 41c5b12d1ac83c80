/*
 * Describes one navigation action: the action id to follow and the receiptType argument it
 * carries. actionObvimexToRetail stores the type in a map. getArguments turns that map into a
 * Bundle, choosing Parcelable or Serializable storage by the ReceiptType class, and falls back to
 * SALE when the key is absent. equals, hashCode and toString all work from the same stored value.
 */
package app.obvimex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ObvimexToReceiptsRetailDirections implements NavDirections {
  /**
   * Raw argument map; the factory method puts receiptType into it.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public static ObvimexToReceiptsRetailDirections actionObvimexToRetail(@NonNull ReceiptType receiptType) {
    ObvimexToReceiptsRetailDirections directions = new ObvimexToReceiptsRetailDirections();
    directions.arguments.put("receiptType", receiptType);
    return directions;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // A null value takes this branch whatever the class implements, so it is written as a null
      // Parcelable entry.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Default for a missing key. The factory method always sets the key, so this branch applies
      // only to instances built some other way.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_obvimexFragment_to_ReceiptsRetailFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    // Returns whatever the map holds, which can be null if null was passed to the factory.
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ObvimexToReceiptsRetailDirections that = (ObvimexToReceiptsRetailDirections) object;
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    // Compares with equals and treats two nulls as equal.
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // Unlike ObvimexFragmentArgs, the hash also mixes in the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Labels the output with the action id, followed by the argument value.
    return "ActionObvimexFragmentToReceiptsRetailFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
