/*
 * Describes the navigation action from the loyalty client edit screen to the barcode scanner, with
 * one argument, receiptType, kept in an untyped map. getArguments turns the map into a Bundle,
 * putting ReceiptType.SALE when the map has no entry. Equality and hashing compare both whether
 * the key is present and its value, and hashing also folds in the action id.
 */
package app.loyalty.editclient;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionEditLoyaltyClientFragmentToScanBarcodeFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Parcelable is tested first, and a null value also takes this branch, so a null receiptType
      // is stored with putParcelable; a non-Parcelable Serializable type goes to putSerializable.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no entry, the destination still receives SALE.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_editLoyaltyClientFragment_to_scanBarcodeFragment;
  }

  @NonNull
  public final ReceiptType getReceiptType() {
    // Reads the map directly, so it returns null when no entry was put, even though getArguments
    // sends SALE in that case.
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
    ActionEditLoyaltyClientFragmentToScanBarcodeFragment that = (ActionEditLoyaltyClientFragmentToScanBarcodeFragment) object;
    // A key mapped to null and an absent key both give a null getReceiptType, so only this
    // presence check tells them apart.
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
    // For example, a null receiptType gives 31 * (31 * 1 + 0) + actionId, that is 961 + actionId.
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionEditLoyaltyClientFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
        + "receiptType=" + getReceiptType()
        + "}";
  }
}
