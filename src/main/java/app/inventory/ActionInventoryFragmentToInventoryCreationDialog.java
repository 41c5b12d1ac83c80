/*
 * Describes the navigation action that opens the inventory creation dialog. The constructor
 * requires only the create flag. The optional document number and date are written as null when
 * unset. getArguments, equals, hashCode and toString all read the same argument map through the
 * getters.
 */
package app.inventory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionInventoryFragmentToInventoryCreationDialog implements NavDirections {
    /**
     * Maps Bundle key names to boxed values; only "create" is put by the constructor.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The boolean is autoboxed into the map, and getCreate unboxes it later.
     */
    public ActionInventoryFragmentToInventoryCreationDialog(boolean create) {
        arguments.put("create", create);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An unset document number or date is still written as a null string, so the destination
        // finds the keys present.
        if (arguments.containsKey("documentNumber")) {
            String documentNumber = (String) arguments.get("documentNumber");
            __result.putString("documentNumber", documentNumber);
        } else {
            __result.putString("documentNumber", null);
        }
        if (arguments.containsKey("documentDate")) {
            String documentDate = (String) arguments.get("documentDate");
            __result.putString("documentDate", documentDate);
        } else {
            __result.putString("documentDate", null);
        }
        if (arguments.containsKey("create")) {
            // Unboxing assumes the map holds a Boolean under "create".
            boolean create = (boolean) arguments.get("create");
            __result.putBoolean("create", create);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.action_inventoryFragment_to_inventoryCreationDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentNumber() {
        return (String) arguments.get("documentNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentDate() {
        return (String) arguments.get("documentDate");
    }

    @SuppressWarnings("unchecked")
    public boolean getCreate() {
        // Relies on the constructor having put "create"; if the key is removed from the public
        // map, unboxing null throws NullPointerException.
        return (boolean) arguments.get("create");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionInventoryFragmentToInventoryCreationDialog that = (ActionInventoryFragmentToInventoryCreationDialog) object;
        // Presence is checked first, so an unset documentNumber differs from one explicitly put as
        // null, even though both getters return null.
        if (arguments.containsKey("documentNumber") != that.arguments.containsKey("documentNumber")) {
            return false;
        }
        if (getDocumentNumber() != null ? !getDocumentNumber().equals(that.getDocumentNumber()) : that.getDocumentNumber() != null) {
            return false;
        }
        if (arguments.containsKey("documentDate") != that.arguments.containsKey("documentDate")) {
            return false;
        }
        if (getDocumentDate() != null ? !getDocumentDate().equals(that.getDocumentDate()) : that.getDocumentDate() != null) {
            return false;
        }
        if (arguments.containsKey("create") != that.arguments.containsKey("create")) {
            return false;
        }
        if (getCreate() != that.getCreate()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDocumentNumber() != null ? getDocumentNumber().hashCode() : 0);
        result = 31 * result + (getDocumentDate() != null ? getDocumentDate().hashCode() : 0);
        // Encodes the flag as 1 or 0 so true and false contribute different hash values.
        result = 31 * result + (getCreate() ? 1 : 0);
        // The action id is mixed in last, making the hash depend on the destination.
        result = 31 * result + R.id.action_inventoryFragment_to_inventoryCreationDialog;
        return result;
    }

    @Override
    public String toString() {
        return "ActionInventoryFragmentToInventoryCreationDialog(actionId=" + R.id.action_inventoryFragment_to_inventoryCreationDialog + "){"
                + "documentNumber=" + getDocumentNumber()
                + ", documentDate=" + getDocumentDate()
                + ", create=" + getCreate()
                + "}";
    }
}
