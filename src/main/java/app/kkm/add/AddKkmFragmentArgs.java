/*
 * Reads the add-KKM screen's navigation arguments from a Bundle into a map and returns them
 * through typed getters. fromBundle fills the map, and the getters, equals, hashCode and toString
 * read it back, each expecting both kkmId and firstLaunch to be present.
 */
package app.kkm.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddKkmFragmentArgs implements NavArgs {
    /**
     * Keys are argument names and values are boxed Long and Boolean. A default-constructed
     * instance has an empty map, and then every getter throws NullPointerException when it unboxes
     * null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddKkmFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddKkmFragmentArgs __result = new AddKkmFragmentArgs();
        // The class loader is set before any read, so values unparcelled from the bundle resolve
        // against this class's loader.
        bundle.setClassLoader(AddKkmFragmentArgs.class.getClassLoader());
        // Both arguments are required and have no default, so a missing key throws
        // IllegalArgumentException and no partial instance is returned.
        if (bundle.containsKey("kkmId")) {
            long kkmId = bundle.getLong("kkmId");
            __result.arguments.put("kkmId", kkmId);
        } else {
            throw new IllegalArgumentException("Required argument \"kkmId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("firstLaunch")) {
            __result.arguments.put("firstLaunch", bundle.getBoolean("firstLaunch"));
        } else {
            throw new IllegalArgumentException("Required argument \"firstLaunch\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getKkmId() {
        return (long) arguments.get("kkmId");
    }

    @SuppressWarnings("unchecked")
    public boolean getFirstLaunch() {
        return (boolean) arguments.get("firstLaunch");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddKkmFragmentArgs that = (AddKkmFragmentArgs) object;
        if (arguments.containsKey("kkmId") != that.arguments.containsKey("kkmId")) {
            return false;
        }
        if (getKkmId() != that.getKkmId()) {
            return false;
        }
        if (arguments.containsKey("firstLaunch") != that.arguments.containsKey("firstLaunch")) {
            return false;
        }
        if (getFirstLaunch() != that.getFirstLaunch()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The 64-bit id is folded into 32 bits by XOR of its two halves. With kkmId 5 and
        // firstLaunch true the result goes 1, 36, then 1117; an id of -1 folds to 0.
        result = 31 * result + (int) (getKkmId() ^ (getKkmId() >>> 32));
        result = 31 * result + (getFirstLaunch() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddKkmFragmentArgs{"
                + "kkmId=" + getKkmId()
                + ", firstLaunch=" + getFirstLaunch()
                + "}";
    }
}
