/*
 * Reads the receipt item screen's navigation arguments out of a Bundle. fromBundle fills the map
 * and requires both an order item and an order id, throwing IllegalArgumentException if either key
 * is missing. The getters, equals, hashCode and toString then read the stored values.
 */
package app.receiptitem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public final class ReceiptItemFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptItemFragmentArgs __result = new ReceiptItemFragmentArgs();
    // Sets the class loader before any get, so the stored OnlineOrderItem can be unmarshalled with
    // this app's classes.
    bundle.setClassLoader(ReceiptItemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderItem")) {
      // The check is on the class, not the value, so a key that is present but holds null still
      // yields a null orderItem.
      if (Parcelable.class.isAssignableFrom(OnlineOrderItem.class) || Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
        OnlineOrderItem orderItem = (OnlineOrderItem) bundle.get("orderItem");
        __result.arguments.put("orderItem", orderItem);
      } else { throw new UnsupportedOperationException(OnlineOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum."); }
    } else {
      throw new IllegalArgumentException("Required argument \"orderItem\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      // Key presence is checked first because getLong alone returns 0 for a missing key, which
      // would hide the error.
      long orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
    // The unboxing cast succeeds for instances built by fromBundle, which always store orderId; a
    // map without the key throws NullPointerException here.
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings({"unchecked","CastCanBeRemovedNarrowingVariableType"})
  @Nullable
  public final OnlineOrderItem getOrderItem() {
    return (OnlineOrderItem) arguments.get("orderItem");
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
    ReceiptItemFragmentArgs that = (ReceiptItemFragmentArgs) object;
    if (arguments.containsKey("orderItem") != that.arguments.containsKey("orderItem")) {
      return false;
    }
    if (getOrderItem() != null ? !getOrderItem().equals(that.getOrderItem()) : that.getOrderItem() != null) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderItem() != null ? getOrderItem().hashCode() : 0);
    // Folds the 64-bit id into an int by XORing its high and low halves: id 5 gives 5, and id 1L
    // << 32 gives 1.
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final String toString() {
    return "ReceiptItemFragmentArgs{"
        + "orderItem=" + getOrderItem()
        + ", orderId=" + getOrderId()
        + "}";
  }
}
