/*
 * Reads the add-terminal screen's two required arguments, terminalId and firstLaunch, from a
 * navigation Bundle into a map, and offers typed getters for them. fromBundle throws
 * IllegalArgumentException when either key is absent. equals, hashCode and toString compare or
 * print both values.
 */
package app.terminal.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddTerminalFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddTerminalFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddTerminalFragmentArgs __result = new AddTerminalFragmentArgs();
        // Set before reading, so values are unmarshalled with this app's class loader.
        bundle.setClassLoader(AddTerminalFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("terminalId")) {
            // Checked with containsKey because getLong would quietly give 0 for a missing key, and
            // getBoolean false.
            __result.arguments.put("terminalId", bundle.getLong("terminalId"));
        } else {
            throw new IllegalArgumentException("Required argument \"terminalId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("firstLaunch")) {
            __result.arguments.put("firstLaunch", bundle.getBoolean("firstLaunch"));
        } else {
            throw new IllegalArgumentException("Required argument \"firstLaunch\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getTerminalId() {
        // Unboxes the map entry, so on an instance not filled by fromBundle this throws
        // NullPointerException.
        return (long) arguments.get("terminalId");
    }

    @SuppressWarnings("unchecked")
    public boolean getFirstLaunch() {
        // Same unboxing rule as getTerminalId.
        return (boolean) arguments.get("firstLaunch");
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
        AddTerminalFragmentArgs that = (AddTerminalFragmentArgs) object;
        // Each key's presence is compared before its value is read.
        if (arguments.containsKey("terminalId") != that.arguments.containsKey("terminalId")) {
            return false;
        }
        if (getTerminalId() != that.getTerminalId()) {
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
        // The shift folds the high 32 bits of the id into the low ones. For terminalId 7 and
        // firstLaunch true: 31 * 1 + 7 = 38, then 38 * 31 + 1 = 1179.
        result = 31 * result + (int) (getTerminalId() ^ (getTerminalId() >>> 32));
        result = 31 * result + (getFirstLaunch() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddTerminalFragmentArgs{"
                + "terminalId=" + getTerminalId()
                + ", firstLaunch=" + getFirstLaunch()
                + "}";
    }
}
