/*
 * Holds the arguments for one navigation action in a raw HashMap keyed by argument name, and
 * returns the inventories-to-inventory action id for it. The constructor stores the required sent
 * flag. The inventory id and number exist only if a caller puts them into the public map.
 * getArguments copies the map into a Bundle, and equals, hashCode and toString read the same
 * entries through the typed getters.
 */
package app.inventories;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionInventoriesToInventory implements NavDirections {
  /**
   * Untyped store shared by every method. Each getter casts its entry, so a value of the wrong
   * type put here fails with ClassCastException only when it is read.
   */
  public final HashMap arguments = new HashMap();

  public ActionInventoriesToInventory(boolean sent) {
    arguments.put("sent", sent);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A missing inventory id or number is still written as a null string, so the receiving side
    // always finds both keys.
    if (arguments.containsKey("inventory_id")) {
      String inventoryId = (String) arguments.get("inventory_id");
      __result.putString("inventory_id", inventoryId);
    } else {
      __result.putString("inventory_id", null);
    }
    if (arguments.containsKey("inventoryNumber")) {
      String inventoryNumber = (String) arguments.get("inventoryNumber");
      __result.putString("inventoryNumber", inventoryNumber);
    } else {
      __result.putString("inventoryNumber", null);
    }
    // The constructor puts sent, so this branch runs unless the entry was later removed from the
    // public map.
    if (arguments.containsKey("sent")) {
      boolean sent = (boolean) arguments.get("sent");
      __result.putBoolean("sent", sent);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_inventoriesFragment_to_inventoryFragment;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getInventoryId() {
    return (String) arguments.get("inventory_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getInventoryNumber() {
    return (String) arguments.get("inventoryNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean isSent() {
    // Unboxes the stored Boolean, so this throws NullPointerException if the sent entry has been
    // removed from the map.
    return (boolean) arguments.get("sent");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionInventoriesToInventory that = (ActionInventoriesToInventory) object;
    // Presence is compared before value because a missing key and a key mapped to null both read
    // as null through the getter.
    if (arguments.containsKey("inventory_id") != that.arguments.containsKey("inventory_id")) {
      return false;
    }
    if (getInventoryId() != null ? !getInventoryId().equals(that.getInventoryId()) : that.getInventoryId() != null) {
      return false;
    }
    if (arguments.containsKey("inventoryNumber") != that.arguments.containsKey("inventoryNumber")) {
      return false;
    }
    if (getInventoryNumber() != null ? !getInventoryNumber().equals(that.getInventoryNumber()) : that.getInventoryNumber() != null) {
      return false;
    }
    if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
      return false;
    }
    return isSent() == that.isSent();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with both strings null and sent true, result goes 1, 31, 961, 29792, then 923552
    // plus the action id.
    result = 31 * result + (getInventoryId() != null ? getInventoryId().hashCode() : 0);
    result = 31 * result + (getInventoryNumber() != null ? getInventoryNumber().hashCode() : 0);
    result = 31 * result + (isSent() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionInventoriesFragmentToInventoryFragment(actionId=" + getActionId() + "){"
        + "inventoryId=" + getInventoryId()
        + ", inventoryNumber=" + getInventoryNumber()
        + ", sent=" + isSent()
        + "}";
  }
}
