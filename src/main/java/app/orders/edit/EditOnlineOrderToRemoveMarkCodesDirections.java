/*
 * Describes the navigation action from the online-order edit screen to the destination named by
 * action_editOnlineOrderFragment_to_evveVexFragment, carrying a string of mark codes and a weight
 * flag. The constructor stores both under fixed keys in the arguments map, getArguments copies
 * them unchanged into the Bundle, and equals, hashCode and toString read them back through the
 * getters.
 */
package app.orders.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class EditOnlineOrderToRemoveMarkCodesDirections implements NavDirections {
    public final HashMap arguments = new HashMap();
    public EditOnlineOrderToRemoveMarkCodesDirections(String markCodesForRemoveList, boolean isWeight) {
        // The mark codes string is stored under the key elteTecForRemoveList, which is also the
        // Bundle key and the name toString prints, though the getter and parameter use another
        // name.
        arguments.put("elteTecForRemoveList", markCodesForRemoveList);
        arguments.put("isWeight", isWeight);
    }

    public boolean isWeight() {
        // Unboxes the Boolean the constructor autoboxed.
        return (Boolean) arguments.get("isWeight");
    }

    @NonNull
    public String getMarkCodesForRemoveList() {
        return (String) arguments.get("elteTecForRemoveList");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditOnlineOrderToRemoveMarkCodesDirections that = (EditOnlineOrderToRemoveMarkCodesDirections) object;
        // Key presence is compared first, so a map lacking the key never equals one holding it as
        // null, though both getters would return null.
        if (arguments.containsKey("elteTecForRemoveList") != that.arguments.containsKey("elteTecForRemoveList")) {
            return false;
        }
        if (getMarkCodesForRemoveList() != null ? !getMarkCodesForRemoveList().equals(that.getMarkCodesForRemoveList()) : that.getMarkCodesForRemoveList() != null) {
            return false;
        }
        return arguments.containsKey("isWeight") == that.arguments.containsKey("isWeight")
                && isWeight() == that.isWeight();
    }

    @Override
    public int getActionId() {
        return R.id.action_editOnlineOrderFragment_to_evveVexFragment;
    }

    @Override
    @SuppressWarnings("unchecked")

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("elteTecForRemoveList")) {
            String markCodesForRemoveList = (String) arguments.get("elteTecForRemoveList");
            __result.putString("elteTecForRemoveList", markCodesForRemoveList);
        }
        if (arguments.containsKey("isWeight")) {
            boolean isWeightA = (Boolean) arguments.get("isWeight");
            __result.putBoolean("isWeight", isWeightA);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMarkCodesForRemoveList() != null ? getMarkCodesForRemoveList().hashCode() : 0);
        // True contributes 1 and false 0, so two directions with the same codes differ in hash by
        // exactly 31 once the action id is mixed in.
        result = 31 * result + (isWeight() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionEditOnlineOrderFragmentToEvveVexFragment(actionId="+ R.id.action_editOnlineOrderFragment_to_evveVexFragment +"){"
                + "elteTecForRemoveList=" + getMarkCodesForRemoveList()
                + ", isWeight=" + isWeight()
                + "}";
    }
}
