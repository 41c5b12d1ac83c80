/*
 * Describes the navigation action from the terminals list to the add-terminal screen, carrying a
 * terminalId and a firstLaunch flag. The constructor fills both entries, with firstLaunch fixed to
 * false. getArguments copies each present entry into a Bundle as a long or a boolean.
 */
package app.terminals;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class TerminalsToAddTerminalDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public TerminalsToAddTerminalDirections(long terminalId) {
        // terminalId is autoboxed to Long, and getTerminalId and getArguments cast it back. A
        // value of another type stored under this key makes those casts throw.
        this.arguments.put("terminalId", terminalId);
        this.arguments.put("firstLaunch", Boolean.FALSE);
    }

    public final long getTerminalId() {
        // Unboxes the stored Long, which the constructor always puts in.
        return (Long) this.arguments.get("terminalId");
    }

    public final boolean isFirstLaunch() {
        return (Boolean) this.arguments.get("firstLaunch");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            TerminalsToAddTerminalDirections that = (TerminalsToAddTerminalDirections) object;
            if (this.arguments.containsKey("terminalId") != that.arguments.containsKey("terminalId")) {
                return false;
            }
            // Presence of each key is checked before its value, so comparing values here only runs
            // when both sides agree on whether the key exists.
            if (this.getTerminalId() != that.getTerminalId()) {
                return false;
            }
            if (this.arguments.containsKey("firstLaunch") != that.arguments.containsKey("firstLaunch")) {
                return false;
            }
            return this.isFirstLaunch() == that.isFirstLaunch();
        } else {
            return false;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_terminalsFragment_to_addTerminalFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("terminalId")) {
            bundle.putLong("terminalId", (Long) this.arguments.get("terminalId"));
        }
        if (this.arguments.containsKey("firstLaunch")) {
            bundle.putBoolean("firstLaunch", (Boolean) this.arguments.get("firstLaunch"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR of its upper and lower halves. Id 5 gives 5. Id
        // 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (this.getTerminalId() ^ (this.getTerminalId() >>> 32));
        result = 31 * result + (this.isFirstLaunch() ? 1 : 0);
        // Example: with id 5 and firstLaunch false, 31 + 5 = 36, then 36 * 31 + 0 = 1116, then
        // 1116 * 31 + actionId = 34596 + actionId.
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionTerminalsFragmentToAddTerminalFragment(actionId=" + this.getActionId() + "){terminalId=" + this.getTerminalId() + ", firstLaunch=" + this.isFirstLaunch() + "}";
    }
}
