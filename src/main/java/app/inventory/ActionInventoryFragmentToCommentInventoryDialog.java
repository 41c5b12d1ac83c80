/*
 * Describes the navigation action that opens the inventory comment dialog with one required
 * inventory id. The id is kept in a map, copied into a Bundle as a long by getArguments, and read
 * back through getInventoryId by equals, hashCode and toString.
 */
package app.inventory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionInventoryFragmentToCommentInventoryDialog implements NavDirections {
    /**
     * Raw map keyed by the Bundle key names; the constructor always puts "inventory_id".
     */
    public final HashMap arguments = new HashMap();

    public ActionInventoryFragmentToCommentInventoryDialog(long inventoryId) {
        arguments.put("inventory_id", inventoryId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("inventory_id")) {
            // Unboxing cast: a null or non-Long value placed in the public map throws here.
            long inventoryId = (long) arguments.get("inventory_id");
            __result.putLong("inventory_id", inventoryId);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.action_inventoryFragment_to_commentInventoryDialog;
    }

    @SuppressWarnings("unchecked")
    public long getInventoryId() {
        return (long) arguments.get("inventory_id");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionInventoryFragmentToCommentInventoryDialog that = (ActionInventoryFragmentToCommentInventoryDialog) object;
        if (arguments.containsKey("inventory_id") != that.arguments.containsKey("inventory_id")) {
            return false;
        }
        if (getInventoryId() != that.getInventoryId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by XORing its halves, e.g. id 1 gives 1 and id
        // 4294967296 also gives 1.
        result = 31 * result + (int) (getInventoryId() ^ (getInventoryId() >>> 32));
        // Mixing in the action id makes this hash depend on the destination as well as the
        // argument.
        result = 31 * result + R.id.action_inventoryFragment_to_commentInventoryDialog;
        return result;
    }

    @Override
    public String toString() {
        return "ActionInventoryFragmentToCommentInventoryDialog(actionId=" + R.id.action_inventoryFragment_to_commentInventoryDialog + "){"
                + "inventoryId=" + getInventoryId()
                + "}";
    }
}
