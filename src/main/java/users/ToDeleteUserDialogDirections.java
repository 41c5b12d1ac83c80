/*
 * Navigation directions to the delete-user dialog action, carrying one userId. The constructor
 * puts the id into the arguments map, and getArguments copies it into a Bundle under the same key.
 * equals, hashCode and toString read the id back through getUserId.
 */
package users;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ToDeleteUserDialogDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ToDeleteUserDialogDirections(long userId) {
        arguments.put("userId", Long.valueOf(userId));
    }

    @Override
    public final @NonNull Bundle getArguments() {
        Bundle __result = new Bundle();
        // Checking for the key lets a map without userId yield an empty Bundle instead of failing.
        if (arguments.containsKey("userId")) {
            long userId = (Long) arguments.get("userId");
            __result.putLong("userId", userId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.to_deleteUserDialog;
    }

    public final long getUserId() {
        // The raw map value is cast and unboxed, so a removed userId key makes this throw
        // NullPointerException.
        return (long) arguments.get("userId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
        	return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToDeleteUserDialogDirections that = (ToDeleteUserDialogDirections) object;
        // The action id is not compared, since it is the same constant for every instance of this
        // class.
        if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
            return false;
        }
        if (getUserId() != that.getUserId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // A userId of 5 gives 31*(31+5) + action id = 1116 + action id.
        result = 31 * result + ((int)(getUserId() ^ (getUserId() >>> 32)));
        result = 31 * result + R.id.to_deleteUserDialog;
        return result;
    }

    @Override
    public final String toString() {
        return "ToDeleteUserDialog(actionId=" + R.id.to_deleteUserDialog + "){"
            + "userId=" + getUserId()
        + "}";
    }
}
