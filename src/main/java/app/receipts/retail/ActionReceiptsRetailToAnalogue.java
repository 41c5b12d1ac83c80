/*
 * Navigation direction from the retail receipts screen to the analogue screen carrying one string,
 * data. The constructor stores it in the map and getArguments copies it into the Bundle. equals,
 * hashCode and toString use that same value, and hashCode also mixes in the action id.
 */
package app.receipts.retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionReceiptsRetailToAnalogue implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptsRetailToAnalogue(@NonNull String data) {
        // There is no null check, so a null string is kept as a present key holding null and is
        // written to the Bundle that way.
        this.arguments.put("data", data);
    }

    @NonNull
    public String getData() {
        return (String)this.arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionReceiptsRetailToAnalogue that = (ActionReceiptsRetailToAnalogue)object;
            if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            } else {
                // Null-safe: two null data strings are equal, and null against text is not.
                return this.getData() != null ? this.getData().equals(that.getData()) : that.getData() == null;
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_receiptsRetailFragment_to_analogueFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("data")) {
            __result.putString("data", (String)this.arguments.get("data"));
        }

        return __result;
    }

    public int hashCode() {
        int result = 1;
        // A null data string adds 0, giving 31 * (31 * 1 + 0) + actionId, that is 961 plus the
        // action id.
        result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
        result = 31 * result + R.id.action_receiptsRetailFragment_to_analogueFragment;
        return result;
    }

    public String toString() {
        return "ActionReceiptsRetailFragmentToAnalogueFragment(actionId=" + R.id.action_receiptsRetailFragment_to_analogueFragment + "){data=" + this.getData() + "}";
    }
}
