/*
 * Describes the navigation action from the related-goods screen to the retail receipts screen,
 * carrying one optional receipt type. Values live in the public arguments map, which nothing here
 * fills, so getArguments supplies ReceiptType.SALE when the key is absent. equals, hashCode and
 * toString all read the map through getReceiptType.
 */
package app.nomenclature.related;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public final class RelatedGoodsToRetailReceiptsDirections implements NavDirections {
  /**
   * A raw map keyed by argument name; whether a key is present counts in equals, not just the
   * value stored under it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    // Returns null while the key is absent, even though getArguments sends SALE in that case.
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RelatedGoodsToRetailReceiptsDirections that = (RelatedGoodsToRetailReceiptsDirections) object;
    // Two instances differ if only one of them has the key, even when both would read as null.
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int getActionId() {
    return R.id.action_relatedGoodsFragment_to_retailReceiptsFragment;
  }

  @SuppressWarnings({"unchecked","CastCanBeRemovedNarrowingVariableType"})
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // A null value also takes the Parcelable branch, so the key is written as null instead of
      // reaching the Serializable check.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // This default is used when the receipt type was never put into the map.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int hashCode() {
    int result = 1;
    // With no receipt type, result goes from 1 to 31 * 1 + 0 = 31, then to 31 * 31 + actionId =
    // 961 + actionId.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final String toString() {
    return "ActionRelatedGoodsFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
