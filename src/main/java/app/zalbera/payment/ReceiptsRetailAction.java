/*
 * Describes a navigation from the payment screen to the retail receipts screen, with receiptType
 * set through a fluent setter instead of the constructor. Until setReceiptType runs, the map is
 * empty and getReceiptType returns null. In that case getArguments writes ReceiptType.SALE, so the
 * destination always receives a receiptType. equals and hashCode compare the map contents, not the
 * Bundle.
 */
package app.zalbera.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ReceiptsRetailAction implements NavDirections {
  public final HashMap arguments = new HashMap();

	/**
	 * Starts with an empty argument map.
	 */
	public ReceiptsRetailAction() {
	}

  @NonNull
  @SuppressWarnings("unchecked")
  public ReceiptsRetailAction setReceiptType(@NonNull ReceiptType receiptType) {
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ReceiptType getReceiptType() {
    // Returns null until setReceiptType has been called.
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptsRetailAction that = (ReceiptsRetailAction) object;
    // An unset action and one set to ReceiptType.SALE are unequal, even though both produce a
    // bundle holding SALE.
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
    // For an unset action with action id a: 31 * (31 + 0) + a = 961 + a.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionZalbeRaPaymentFragmentToReceiptsRetailFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_zalbeRaPaymentFragment_to_ReceiptsRetailFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Chooses putParcelable or putSerializable from ReceiptType's class; a type that is neither
      // throws.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outBundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outBundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default when receiptType was never set; Serializable.class.cast throws
      // ClassCastException if SALE is not Serializable.
      __outBundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(ReceiptType.SALE));
    }
    return __outBundle;
  }
}
