/*
 * Navigation action from editing an online order to the mark-code scan screen. The constructor
 * stores the required order item. newQuantity and isAdding have no setters and reach the map only
 * through direct writes to the public arguments field. getArguments turns the map into a Bundle
 * with defaults for those two. equals, hashCode and toString read the values through the getters.
 */
package app.orders.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionEditOnlineOrderToEditMarkCodesScan implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionEditOnlineOrderToEditMarkCodesScan(@NonNull OnlineOrderItem item) {
    // The item is stored as given; a null item is kept and is later written as a null Parcelable.
    this.arguments.put("item", item);
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      OnlineOrderItem item = (OnlineOrderItem) arguments.get("item");
      // Parcelable is preferred, and a null item also takes this branch, so the key is always
      // written when the map holds it.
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
      // An absent quantity is sent as an explicit null string, so the receiver always finds the
      // key.
      __result.putString("newQuantity", null);
    }
    if (arguments.containsKey("isAdding")) {
      // This is an unboxing cast: a non-Boolean value under the key throws ClassCastException, and
      // a null one throws NullPointerException.
      boolean isAdding = (boolean) arguments.get("isAdding");
      __result.putBoolean("isAdding", isAdding);
    } else {
      __result.putBoolean("isAdding", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_editOnlineOrderFragment_to_editElteTecScanFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OnlineOrderItem getItem() {
    return (OnlineOrderItem) arguments.get("item");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getNewQuantity() {
    return (String) arguments.get("newQuantity");
  }

  @SuppressWarnings("unchecked")
  public boolean isAdding() {
    // Reads false while "isAdding" is absent from the map, as getArguments writes it; equals,
    // hashCode and toString all call this getter.
    return Boolean.TRUE.equals(arguments.get("isAdding"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEditOnlineOrderToEditMarkCodesScan that = (ActionEditOnlineOrderToEditMarkCodesScan) object;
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
    // Presence is compared before value, so a map holding false and a map lacking the key are
    // unequal, although both read as false.
    if (arguments.containsKey("isAdding") != that.arguments.containsKey("isAdding")) {
      return false;
    }
    return isAdding() == that.isAdding();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with a null item, a null quantity and isAdding false: 1 becomes 31, then 961, then
    // 29791, and finally 923521 + actionId.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    result = 31 * result + (getNewQuantity() != null ? getNewQuantity().hashCode() : 0);
    result = 31 * result + (isAdding() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionEditOnlineOrderFragmentToEditElteTecScanFragment(actionId=" + getActionId() + "){"
        + "item=" + getItem()
        + ", newQuantity=" + getNewQuantity()
        + ", isAdding=" + isAdding()
        + "}";
  }
}
