/*
 * Fragment arguments holding one popBackStack flag read from a Bundle. fromBundle always puts the
 * key into the map, defaulting to true, so for instances built that way the getter's unboxing cast
 * never meets a missing value.
 */
package evnevex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EvneVexFragmentArgs implements NavArgs{
    public final HashMap argValues = new HashMap();

    public EvneVexFragmentArgs() {
    }

    @NonNull
    public static EvneVexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EvneVexFragmentArgs __result = new EvneVexFragmentArgs();
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(EvneVexFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("popBackStack")) {
            __result.argValues.put("popBackStack", bundle.getBoolean("popBackStack"));
        } else {
            // A bundle without the key yields true; for example, an empty Bundle gives
            // popBackStack=true.
            __result.argValues.put("popBackStack", true);
        }
        return __result;
    }


    public boolean getPopBackStack() {
        return (boolean) argValues.get("popBackStack");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EvneVexFragmentArgs that = (EvneVexFragmentArgs) object;
        if (argValues.containsKey("popBackStack") != that.argValues.containsKey("popBackStack")) {
            return false;
        }
        if (getPopBackStack() != that.getPopBackStack()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 32 for true (31*1+1) and 31 for false.
        result = 31 * result + (getPopBackStack() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectEvneVexFragmentArgs{"
                + "popBackStack=" + getPopBackStack()
                + "}";
    }
}
