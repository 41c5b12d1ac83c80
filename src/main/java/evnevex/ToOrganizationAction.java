/*
 * Navigation directions that carry a required org_id and an optional isWizard flag to the
 * trade-object creation screen. The constructor fills only org_id. isWizard falls back to false
 * both in its getter and in getArguments, while equals still tells an absent flag apart from a
 * stored one.
 */
package evnevex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ToOrganizationAction implements NavDirections{
    public final HashMap argValues = new HashMap();

    public ToOrganizationAction(@NonNull String orgId) {
            this.argValues.put("org_id", orgId);
    }


    public boolean isWizard() {
        // Short-circuits on a missing key, so absent reads as false instead of failing on the
        // unboxing cast.
        return this.argValues.containsKey("isWizard") && (boolean) this.argValues.get("isWizard");
    }

    @NonNull
    public String getOrgId() {
        return (String) this.argValues.get("org_id");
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
        ToOrganizationAction that = (ToOrganizationAction) object;
        if (this.argValues.containsKey("org_id") != that.argValues.containsKey("org_id")) {
            return false;
        }
        if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
            return false;
        }
        // Presence is compared before value, so an instance with isWizard stored as false is not
        // equal to one with no isWizard key, though both report false.
        if (this.argValues.containsKey("isWizard") != that.argValues.containsKey("isWizard")) {
            return false;
        }
        if (isWizard() != that.isWizard()) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectEvneVexFragment_to_create_trade_object;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argValues.containsKey("org_id")) {
            String orgId = (String) this.argValues.get("org_id");
            __result.putString("org_id", orgId);
        }
        if (this.argValues.containsKey("isWizard")) {
            boolean isWizard = (boolean) this.argValues.get("isWizard");
            __result.putBoolean("isWizard", isWizard);
        } else {
            // A missing flag is written as false, so the Bundle always contains isWizard.
            __result.putBoolean("isWizard", false);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
        // For example, org id "a" (hash 97) with no flag gives 31*(31*1+97)+0 = 3968, then
        // 31*3968+actionId = 123008 + actionId.
        result = 31 * result + (isWizard() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSelectEvneVexFragmentToCreateEvneVex(actionId=" + getActionId() + "){"
                + "orgId=" + getOrgId()
                + ", isWizard=" + isWizard()
                + "}";
    }

}
