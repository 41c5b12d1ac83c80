/*
 * Describes the navigation action from the add-KKM screen to the add-terminal screen, with a
 * terminalId and a firstLaunch flag. The constructor fills both with defaults and the class has no
 * setters, so any other values would have to be put into the public arguments map directly.
 * getArguments turns the map into a Bundle, and equals, hashCode and toString read the same two
 * keys.
 */
package app.kkm.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class AddKkmToAddTerminalDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public AddKkmToAddTerminalDirections() {
        // The defaults are terminalId 0 and firstLaunch true. They are stored boxed as Long and
        // Boolean, and the getters' casts unbox them.
        this.arguments.put("terminalId", 0L);
        this.arguments.put("firstLaunch", true);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A key removed from the public map is simply left out of the Bundle and does not cause a
        // failure.
        if (arguments.containsKey("terminalId")) {
            long terminalId = (long) arguments.get("terminalId");
            __result.putLong("terminalId", terminalId);
        }
        if (arguments.containsKey("firstLaunch")) {
            boolean firstLaunch = (boolean) arguments.get("firstLaunch");
            __result.putBoolean("firstLaunch", firstLaunch);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_addKkmFragment_to_addTerminalFragment;
    }

    @SuppressWarnings("unchecked")
    public long getTerminalId() {
        return (long) arguments.get("terminalId");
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
        AddKkmToAddTerminalDirections that = (AddKkmToAddTerminalDirections) object;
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
        // With the defaults the hash goes 1, 31, 962, then 29822 plus the action id. The XOR folds
        // the long's two halves into an int.
        result = 31 * result + (int) (getTerminalId() ^ (getTerminalId() >>> 32));
        result = 31 * result + (getFirstLaunch() ? 1 : 0);
        result = 31 * result + R.id.action_addKkmFragment_to_addTerminalFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddKkmFragmentToAddTerminalFragment(actionId=" + R.id.action_addKkmFragment_to_addTerminalFragment + "){"
                + "terminalId=" + getTerminalId()
                + ", firstLaunch=" + getFirstLaunch()
                + "}";
    }
}
