/*
 * Describes a navigation action whose one required argument, an OnlineOrderItem, is checked and
 * put by the constructor. getArguments adds the optional newQuantity and isAdding, writing null
 * and false when they are missing. The class has no setter for them, so they come only from direct
 * writes to the public map. All methods are final, and each reads the same map.
 */
package app.receiptitem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public final class ReceiptItemToEditMarkCodesDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptItemToEditMarkCodesDirections(@NonNull OnlineOrderItem item) {
    // The null check runs before the put, so this constructor never leaves a null item in the map.
    if (item == null) {
      throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("item", item);
  }

  @SuppressWarnings({"unchecked","CastCanBeRemovedNarrowingVariableType"})
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      OnlineOrderItem item = (OnlineOrderItem) arguments.get("item");
      // Parcelable is checked on the declared OnlineOrderItem class first and Serializable second.
      // A class with neither throws UnsupportedOperationException when the bundle is built, not
      // when the object is constructed.
      if (Parcelable.class.isAssignableFrom(OnlineOrderItem.class) || item == null) {
        __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
        __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
      } else {
        throw new UnsupportedOperationException(OnlineOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("newQuantity")) {
      String newQuantity = (String) arguments.get("newQuantity");
      __result.putString("newQuantity", newQuantity);
    } else {
      // A missing newQuantity is written as a null string, so the key stays present for the
      // receiver.
      __result.putString("newQuantity", null);
    }
    if (arguments.containsKey("isAdding")) {
      // The cast unboxes the stored value, so anything put under isAdding must be a non-null
      // Boolean.
      boolean isAdding = (boolean) arguments.get("isAdding");
      __result.putBoolean("isAdding", isAdding);
    } else {
      __result.putBoolean("isAdding", false);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int getActionId() {
    return R.id.action_receiptItemFragment_to_editElteTecScanFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final OnlineOrderItem getItem() {
    return (OnlineOrderItem) arguments.get("item");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getNewQuantity() {
    return (String) arguments.get("newQuantity");
  }

  @SuppressWarnings("unchecked")
  public final boolean isAdding() {
    // Reads false when isAdding was never put into the map. No setter is shown, so equals,
    // hashCode and toString all reach this call with it absent.
    return Boolean.TRUE.equals(arguments.get("isAdding"));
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
    ReceiptItemToEditMarkCodesDirections that = (ReceiptItemToEditMarkCodesDirections) object;
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    if (arguments.containsKey("newQuantity") != that.arguments.containsKey("newQuantity")) {
      return false;
    }
    if (getNewQuantity() != null ? !getNewQuantity().equals(that.getNewQuantity()) : that.getNewQuantity() != null) {
      return false;
    }
    // Presence of isAdding is compared before its value, because isAdding alone reports false both
    // for a missing entry and for a stored false.
    if (arguments.containsKey("isAdding") != that.arguments.containsKey("isAdding")) {
      return false;
    }
    return isAdding() == that.isAdding();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int hashCode() {
    int result = 1;
    // Presence is not hashed. With a non-null item and both optional values missing, the result is
    // 29791 times (31 plus the item's hash), plus the action id, in int arithmetic.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    result = 31 * result + (getNewQuantity() != null ? getNewQuantity().hashCode() : 0);
    result = 31 * result + (isAdding() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final String toString() {
    return "ActionReceiptItemFragmentToEditElteTecScanFragment(actionId=" + getActionId() + "){"
        + "item=" + getItem()
        + ", newQuantity=" + getNewQuantity()
        + ", isAdding=" + isAdding()
        + "}";
  }
}
