/*
 * Navigation directions for one action whose only argument, a required long document item id, is
 * boxed into a HashMap by the constructor. getArguments copies it into a Bundle with putLong.
 */
package app.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSupplyDocumentToAddSupplyItemsMethodDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionSupplyDocumentToAddSupplyItemsMethodDialog(long documentItemId) {
    arguments.put("document_item_id", documentItemId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always stores the key, so this branch runs unless the entry was removed from
    // the public map. No null fallback is written for a primitive.
    if (arguments.containsKey("document_item_id")) {
      long documentItemId = (long) arguments.get("document_item_id");
      __result.putLong("document_item_id", documentItemId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_supplyDocumentFragment_to_addSupplyItemsMethodDialog;
  }

  @SuppressWarnings("unchecked")
  public long getDocumentItemId() {
    // Unboxes the stored Long, so this throws NullPointerException if the entry has been removed.
    return (long) arguments.get("document_item_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionSupplyDocumentToAddSupplyItemsMethodDialog that = (ActionSupplyDocumentToAddSupplyItemsMethodDialog) object;
    if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
      return false;
    }
    // A plain primitive comparison is enough here once the presence check above has matched.
    if (getDocumentItemId() != that.getDocumentItemId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long into an int by XOR of its high and low halves. For 1L<<32 this gives 1, for 5
    // it gives 5, so the result is 36 times 31 plus the action id.
    result = 31 * result + (int) (getDocumentItemId() ^ (getDocumentItemId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSupplyDocumentFragmentToAddSupplyItemsMethodDialog(actionId=" + getActionId() + "){"
        + "documentItemId=" + getDocumentItemId()
        + "}";
  }
}
