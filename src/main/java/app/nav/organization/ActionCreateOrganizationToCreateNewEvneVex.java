/*
 * Navigation action that carries a required org_id string and an optional isWizard flag in an
 * untyped map, and turns them into a Bundle in getArguments. The constructor rejects a null org
 * id, and setIsWizard adds the flag. getIsWizard and getArguments both treat an absent flag as
 * false. equals compares key presence as well as values, while hashCode mixes in the values and
 * the action id.
 */
package app.nav.organization;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionCreateOrganizationToCreateNewEvneVex implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionCreateOrganizationToCreateNewEvneVex(@NonNull String orgId) {
        // @NonNull isn't enforced at run time, so a null org id is rejected here before it reaches
        // the map.
        if (orgId == null) {
            throw new IllegalArgumentException("Argument \"org_id\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("org_id", orgId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("org_id")) {
            String orgId = (String) arguments.get("org_id");
            __result.putString("org_id", orgId);
        }
        if (arguments.containsKey("isWizard")) {
            boolean isWizard = (boolean) arguments.get("isWizard");
            __result.putBoolean("isWizard", isWizard);
        } else {
            // The receiving Bundle always gets isWizard, set to false when setIsWizard was never
            // called.
            __result.putBoolean("isWizard", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_create_organization_to_createNewEvneVex;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrgId() {
        return (String) arguments.get("org_id");
    }

    @SuppressWarnings("unchecked")
    public void setIsWizard(boolean isWizard) {
        this.arguments.put("isWizard", isWizard);
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWizard() {
        // Returns false when "isWizard" was never put into the map, like getArguments which
        // substitutes false.
        return arguments.containsKey("isWizard") ? (boolean) arguments.get("isWizard") : false;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionCreateOrganizationToCreateNewEvneVex that = (ActionCreateOrganizationToCreateNewEvneVex) object;
        if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
            return false;
        }
        if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
            return false;
        }
        // Presence is compared first, so an action with isWizard set to false is not equal to one
        // where it was never set, although getIsWizard returns false for both.
        if (arguments.containsKey("isWizard") != that.arguments.containsKey("isWizard")) {
            return false;
        }
        if (getIsWizard() != that.getIsWizard()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
        result = 31 * result + (getIsWizard() ? 1 : 0);
        // Example: org id "a" (hash 97) with isWizard true gives 31 + 97 = 128, then 128 * 31 + 1
        // = 3969, then 3969 * 31 plus the action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionCreateOrganizationToCreateNewEvneVex(actionId=" + getActionId() + "){"
                + "orgId=" + getOrgId()
                + ", isWizard=" + getIsWizard()
                + "}";
    }

}
