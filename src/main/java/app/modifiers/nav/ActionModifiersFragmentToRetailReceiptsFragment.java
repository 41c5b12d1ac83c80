/*
 * Navigation direction from the modifiers screen to the retail-receipts screen, with one optional
 * argument, receiptType. The constructor puts nothing into the map. getArguments therefore writes
 * ReceiptType.SALE as the default unless an entry was put into the public map. getReceiptType
 * reads only the map and never sees that default.
 */
package app.modifiers.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionModifiersFragmentToRetailReceiptsFragment implements NavDirections {
  /**
   * Raw, public and mutable map of arguments; empty after construction.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionModifiersFragmentToRetailReceiptsFragment() {
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The class decides the path: Parcelable first, then Serializable, otherwise
      // UnsupportedOperationException; a null value goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outBundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outBundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no entry, the destination still receives SALE. The putSerializable call compiles only
      // because ReceiptType is Serializable.
      __outBundle.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_modifiersFragment_to_retailReceiptsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    // Returns null while the map has no receiptType entry.
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionModifiersFragmentToRetailReceiptsFragment that = (ActionModifiersFragmentToRetailReceiptsFragment) object;
    // Presence and value of receiptType are both compared; the action id is the same for every
    // instance of this class, so it is not checked.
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
    // Starting from 1: (31 + hash of receiptType, or 0 if null) * 31 + actionId; with no entry
    // this is 961 + actionId.
    int result = 1;
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionModifiersFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
