/*
 * Navigation action from the UPD list to one UPD screen, carrying a single string argument under
 * the key new_upd that is copied into a Bundle when navigation reads the arguments.
 */
package app.accounting.newupds;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class NewUpdsToNewUpdDirections implements NavDirections {
    /**
     * Raw map from argument name to value; entries are added only in the constructor.
     */
    public final HashMap arguments = new HashMap();

    public NewUpdsToNewUpdDirections(String newUpd) {
        arguments.put("new_upd", newUpd);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always stores this key, so the string, null included, is always written.
        if (arguments.containsKey("new_upd")) {
            __result.putString("new_upd", (String) arguments.get("new_upd"));
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newUpdsFragment_to_newUpdFragment;
    }

    @NonNull
    public final String getNewUpd() {
        return (String) arguments.get("new_upd");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewUpdsToNewUpdDirections that = (NewUpdsToNewUpdDirections) object;
        if (arguments.containsKey("new_upd") != that.arguments.containsKey("new_upd")) {
            return false;
        }
        // Null-safe compare: two null values are equal, while a null and a non-null value are not.
        if (getNewUpd() != null ? !getNewUpd().equals(that.getNewUpd()) : that.getNewUpd() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For a null argument this gives 31*1+0=31, then 31*31 plus the action id.
        result = 31 * result + (getNewUpd() != null ? getNewUpd().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionNewUpdsFragmentToNewUpdFragment(actionId=" + getActionId() + "){"
                + "newUpd=" + getNewUpd()
                + "}";
    }
}
