/*
 * Reads the inventory screen's arguments from its Bundle into a map through fromBundle, which is
 * the only path that fills it. The optional inventory id and number default to null. The "sent"
 * flag is required, and its absence makes fromBundle throw. Getters, equals, hashCode and toString
 * all read back from that map.
 */
package app.inventory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class InventoryFragmentArgs implements NavArgs {
    /**
     * Stays empty for an instance built with the implicit constructor, so that instance's getSent
     * throws on unboxing.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static InventoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InventoryFragmentArgs __result = new InventoryFragmentArgs();
        // Sets the class loader before any read, so any values unparcelled from the Bundle resolve
        // classes through this app's loader.
        bundle.setClassLoader(InventoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("inventory_id")) {
            String inventoryId;
            inventoryId = bundle.getString("inventory_id");
            __result.arguments.put("inventory_id", inventoryId);
        } else {
            // Missing optional keys are stored as null, so the getters return null and equals sees
            // the key as present.
            __result.arguments.put("inventory_id", null);
        }
        if (bundle.containsKey("inventoryNumber")) {
            String inventoryNumber;
            inventoryNumber = bundle.getString("inventoryNumber");
            __result.arguments.put("inventoryNumber", inventoryNumber);
        } else {
            __result.arguments.put("inventoryNumber", null);
        }
        if (bundle.containsKey("sent")) {
            // The boolean is boxed into the map and unboxed by getSent.
            __result.arguments.put("sent", bundle.getBoolean("sent"));
        } else {
            // "sent" has no default, so a Bundle without it fails here instead of producing a
            // half-filled object.
            throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getInventoryId() {
        return (String) arguments.get("inventory_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getInventoryNumber() {
        return (String) arguments.get("inventoryNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getSent() {
        // Unboxing works only after fromBundle has put "sent"; an empty map gives a
        // NullPointerException.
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
        InventoryFragmentArgs that = (InventoryFragmentArgs) object;
        // Checks presence before values; after fromBundle all three keys are always present, so
        // only the values decide.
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
        if (getSent() != that.getSent()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getInventoryId() != null ? getInventoryId().hashCode() : 0);
        result = 31 * result + (getInventoryNumber() != null ? getInventoryNumber().hashCode() : 0);
        // Maps true to 1 and false to 0 in the running hash.
        result = 31 * result + (getSent() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InventoryFragmentArgs{"
                + "inventoryId=" + getInventoryId()
                + ", inventoryNumber=" + getInventoryNumber()
                + ", sent=" + getSent()
                + "}";
    }
}
