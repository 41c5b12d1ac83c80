/*
 * Navigation direction from the retail receipts screen to the add-KKM screen that takes no caller
 * input. The constructor fills in the defaults kkmId -1 and firstLaunch true, and getArguments
 * writes them into a Bundle as a long and a boolean. equals and hashCode compare the same two
 * values, and hashCode also mixes in the action id.
 */
package app.receipts.retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionReceiptsRetailToAddKkm implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptsRetailToAddKkm() {
        // The long literal keeps the boxed value a Long, which getKkmId casts to; an Integer
        // stored here would throw ClassCastException there.
        this.arguments.put("kkmId", -1L);
        this.arguments.put("firstLaunch", true);
    }

    @SuppressWarnings("unchecked")
    public boolean isFirstLaunch() {
        return (Boolean)this.arguments.get("firstLaunch");
    }

    @SuppressWarnings("unchecked")
    public long getKkmId() {
        return (Long)this.arguments.get("kkmId");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionReceiptsRetailToAddKkm that = (ActionReceiptsRetailToAddKkm)object;
            if (this.arguments.containsKey("kkmId") != that.arguments.containsKey("kkmId")) {
                return false;
            } else if (this.getKkmId() != that.getKkmId()) {
                return false;
            } else if (this.arguments.containsKey("firstLaunch") != that.arguments.containsKey("firstLaunch")) {
                return false;
            } else {
                // Both keys are always present from the constructor, so this reduces to comparing
                // the two flags.
                return this.isFirstLaunch() == that.isFirstLaunch();
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_receiptsRetailFragment_to_addKkmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("kkmId")) {
            __result.putLong("kkmId", (Long)this.arguments.get("kkmId"));
        }

        if (this.arguments.containsKey("firstLaunch")) {
            __result.putBoolean("firstLaunch", (Boolean)this.arguments.get("firstLaunch"));
        }

        return __result;
    }

    public int hashCode() {
        int result = 1;
        // For the default -1 every bit is set, so -1 XOR (-1 >>> 32) leaves only the high 32 bits
        // set, and the int cast keeps the low half, 0; result stays 31 * 1 + 0 = 31.
        result = 31 * result + (int)(this.getKkmId() ^ this.getKkmId() >>> 32);
        // A boolean adds 1 for true and 0 for false, so the default adds 1.
        result = 31 * result + (this.isFirstLaunch() ? 1 : 0);
        result = 31 * result + R.id.action_receiptsRetailFragment_to_addKkmFragment;
        return result;
    }

    public String toString() {
        return "ActionReceiptsRetailFragmentToAddKkmFragment(actionId=" + R.id.action_receiptsRetailFragment_to_addKkmFragment + "){kkmId=" + this.getKkmId() + ", firstLaunch=" + this.isFirstLaunch() + "}";
    }
}
