/*
 * Carries the navigation from the good-info screen to the print-price dialog with one long id. The
 * constructor stores the id in the arguments map, getArguments copies it into a Bundle under the
 * same "id" key for the navigation library, and equals, hashCode and toString read it back through
 * getId.
 */
package app.goodinfo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionGoodInfoFragmentToPrintPriceDialog implements NavDirections {

    public final HashMap arguments = new HashMap<>();

    public ActionGoodInfoFragmentToPrintPriceDialog(long id) {
        arguments.put("id", id);
    }

    
    public long getId() {
        return (long) arguments.get("id");
    }

    @Override
    public int getActionId() {
        return R.id.action_goodInfoFragment_to_PrintPriceDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
            __result.putLong("id", id);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGoodInfoFragmentToPrintPriceDialog that = (ActionGoodInfoFragmentToPrintPriceDialog) object;
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int as Long.hashCode does: id 5 gives 5 and a result of 36,
        // while id 2^32 folds to 1. The action id is mixed in last; equals skips it because both
        // sides share the class and so the same action id.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoodInfoFragmentToPrintPriceDialog(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + "}";
    }
}
