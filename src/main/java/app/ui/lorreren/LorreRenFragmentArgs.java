/*
 * Holds a fragment's two navigation arguments, a long id and a non-null document number, in a map
 * keyed by their names. fromBundle is the checked way in: it copies both values out of a Bundle
 * and throws IllegalArgumentException if either is missing or the number is null. The typed
 * getters, equals, hashCode and toString all read back from that map.
 */
package app.ui.lorreren;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class LorreRenFragmentArgs implements NavArgs {

    /**
     * Raw map: values are boxed on put and cast back in the getters. An instance made with the
     * no-arg constructor starts empty.
     */
    public final HashMap arguments = new HashMap();

    public LorreRenFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static LorreRenFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LorreRenFragmentArgs __result = new LorreRenFragmentArgs();
        // Set before any read so the bundle unparcels its values with this class's loader.
        bundle.setClassLoader(LorreRenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            long id;
            id = bundle.getLong("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("documentNumber")) {
            String documentNumber;
            documentNumber = bundle.getString("documentNumber");
            if (documentNumber == null) {
                throw new IllegalArgumentException("Argument \"documentNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("documentNumber", documentNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"documentNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getId() {
        // Unboxes the stored Long; if no id was ever put, unboxing the null throws
        // NullPointerException.
        return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDocumentNumber() {
        return (String) arguments.get("documentNumber");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LorreRenFragmentArgs that = (LorreRenFragmentArgs) object;
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("documentNumber") != that.arguments.containsKey("documentNumber")) {
            return false;
        }
        // Uses equals, not identity, so equal number strings from separate bundles match.
        if (getDocumentNumber() != null ? !getDocumentNumber().equals(that.getDocumentNumber()) : that.getDocumentNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its two halves: id 4294967296 gives 1, so
        // result is 32 before the number's hash is mixed in.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getDocumentNumber() != null ? getDocumentNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LorreRenFragmentArgs{"
                + "id=" + getId()
                + ", documentNumber=" + getDocumentNumber()
                + "}";
    }
}
