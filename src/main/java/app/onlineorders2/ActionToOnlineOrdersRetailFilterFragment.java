/*
 * Describes the navigation action from the retail online orders list to its filter screen, passing
 * an optional array of status codes through a map that getArguments turns into a Bundle.
 */
package app.onlineorders2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class ActionToOnlineOrdersRetailFilterFragment implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionToOnlineOrdersRetailFilterFragment(@Nullable int[] status) {
        // The array is stored by reference, so later changes to the caller's array show up in the
        // bundle and the hash; null is allowed and kept under the key.
        this.arguments.put("status", status);
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_online_orders_retail_to_onlineOrdersRetailFilterFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("status")) {
            int[] status = (int[]) arguments.get("status");
            // putIntArray accepts null, so a null status still creates the key in the bundle.
            __result.putIntArray("status", status);
        }
        return __result;
    }

    @Nullable
    public int[] getStatus() {
        return (int[]) arguments.get("status");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToOnlineOrdersRetailFilterFragment that = (ActionToOnlineOrdersRetailFilterFragment) object;
        if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the contents and gives 0 for a null array, and the action id is
        // then mixed in with the usual factor 31.
        result = 31 * result + java.util.Arrays.hashCode(getStatus());
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionNavOnlineOrdersRetailToOnlineOrdersRetailFilterFragment(actionId=" + getActionId() + "){"
                + "status=" + getStatus()
                + "}";
    }
}
