/*
 * Navigation directions that carry a required organizationPromotions string to the organization
 * promotions screen. The constructor stores the value in a name-keyed map. getArguments copies it
 * into a Bundle. equals compares its presence and value, and hashCode also folds in the fixed
 * action id.
 */
package evnevex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionToOrganizationPromotions implements NavDirections{
    public final HashMap argValues = new HashMap();

    public ActionToOrganizationPromotions(@NonNull String organizationPromotions) {
            this.argValues.put("organizationPromotions", organizationPromotions);
    }


    @NonNull
    public String getOrganizationPromotions() {
        // Declared non-null, but it returns null if the key is absent or was stored as null,
        // because the constructor stores its argument without a check.
        return (String) this.argValues.get("organizationPromotions");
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
        ActionToOrganizationPromotions that = (ActionToOrganizationPromotions) object;
        // Presence is checked before value so that a missing key and a null value are not treated
        // as equal.
        if (this.argValues.containsKey("organizationPromotions") != that.argValues.containsKey("organizationPromotions")) {
            return false;
        }
        if (getOrganizationPromotions() != null ? !getOrganizationPromotions().equals(that.getOrganizationPromotions()) : that.getOrganizationPromotions() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectEvneVexFragment_to_organizationPromotionsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // When the key is absent nothing is written, so the Bundle lacks it entirely.
        if (this.argValues.containsKey("organizationPromotions")) {
            String organizationPromotions = (String) this.argValues.get("organizationPromotions");
            __result.putString("organizationPromotions", organizationPromotions);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null string this gives 31*(31*1+0)+actionId = 961 + actionId.
        result = 31 * result + (getOrganizationPromotions() != null ? getOrganizationPromotions().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSelectEvneVexFragmentToOrganizationPromotionsFragment(actionId=" + getActionId() + "){"
                + "organizationPromotions=" + getOrganizationPromotions()
                + "}";
    }

}
