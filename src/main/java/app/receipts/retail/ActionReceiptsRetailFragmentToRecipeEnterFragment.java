/*
 * Holds a receipt id and a ReceiptItem for the navigation action to the recipe entry screen, both
 * set once by the constructor. getArguments writes them into a fresh Bundle under "receiptId" and
 * "receiptItem". The getters, equals, hashCode and toString read the same argumentMap, and
 * getActionId supplies the action's resource id.
 */
package app.receipts.retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionReceiptsRetailFragmentToRecipeEnterFragment implements NavDirections {
  public final HashMap argumentMap =  new HashMap();

  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToRecipeEnterFragment(long receiptId,
      @NonNull ReceiptItem receiptItem) {
    // The key here is "receiptId" in camel case, and getArguments, getReceiptId and equals all
    // look it up by that same spelling.
    argumentMap.put("receiptId", receiptId);
    // A null item is refused with IllegalArgumentException. The id is already in the map by then,
    // but the object is never returned.
    if (receiptItem == null) {
      throw new IllegalArgumentException("Argument \"receiptItem\" is marked as non-null but was passed a null value.");
    }
    argumentMap.put("receiptItem", receiptItem);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (argumentMap.containsKey("receiptId")) {
      long receiptId = (Long) argumentMap.get("receiptId");
      __outBundle.putLong("receiptId", receiptId);
    }
    if (argumentMap.containsKey("receiptItem")) {
      ReceiptItem receiptItem = (ReceiptItem) argumentMap.get("receiptItem");
      // Uses putParcelable when ReceiptItem implements Parcelable or the value is null, and
      // putSerializable when the class is Serializable. Otherwise it throws, so ReceiptItem must
      // be one of the two for getArguments to succeed.
      if (Parcelable.class.isAssignableFrom(ReceiptItem.class) || receiptItem == null) {
        __outBundle.putParcelable("receiptItem", (Parcelable) Parcelable.class.cast(receiptItem));
      } else if (Serializable.class.isAssignableFrom(ReceiptItem.class)) {
        __outBundle.putSerializable("receiptItem", (Serializable) Serializable.class.cast(receiptItem));
      } else {
        throw new UnsupportedOperationException(ReceiptItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return com.melrinia.cashdesk.android.activity.R.id.action_receiptsRetailFragment_to_recipeEnterFragment;
  }

  @SuppressWarnings("unchecked")
  public long getReceiptId() {
    return (Long) argumentMap.get("receiptId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptItem getReceiptItem() {
    return (ReceiptItem) argumentMap.get("receiptItem");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToRecipeEnterFragment that = (ActionReceiptsRetailFragmentToRecipeEnterFragment) object;
    // Key presence is compared before each value. Since the constructor sets both keys, these
    // checks differ only if the public map was edited.
    if (argumentMap.containsKey("receiptId") != that.argumentMap.containsKey("receiptId")) {
      return false;
    }
    if (getReceiptId() != that.getReceiptId()) {
      return false;
    }
    if (argumentMap.containsKey("receiptItem") != that.argumentMap.containsKey("receiptItem")) {
      return false;
    }
    if (getReceiptItem() != null ? !getReceiptItem().equals(that.getReceiptItem()) : that.getReceiptItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // This is the same folding as Long.hashCode. For receiptId 7 the step gives 31*1 + 7 = 38.
    result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getReceiptItem() != null ? getReceiptItem().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptsRetailFragmentToRecipeEnterFragment(actionId="  + getActionId() + "){"
        + "receiptId=" + getReceiptId()
        + ", receiptItem=" + getReceiptItem()
        + "}";
  }
}
